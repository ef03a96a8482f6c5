/*
 * Empty class with no members; subclasses inherit only Object's behavior.
 */
package com.bravobex.truck.network.base;

public class BaseListener {

}
