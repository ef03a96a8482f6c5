/*
 * Declares an empty public class that has no fields or methods.
 */
package com.bravobex.truck.base.unifiedset;

public class FunctionIntent {}
