/*
 * Empty abstract base class that makes request types Serializable.
 */
package com.bravobex.truck.network.base;

import java.io.Serializable;

public abstract class BaseRequest implements Serializable {
}
