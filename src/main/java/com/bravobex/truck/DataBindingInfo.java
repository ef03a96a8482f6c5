/*
 * Declares an empty public class that has no fields or methods.
 */
package com.bravobex.truck;

public class DataBindingInfo {}
