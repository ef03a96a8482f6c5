/*
 * Abstract Serializable response base that inherits error-code and message fields from
 * JsonBaseResponse.
 */
package com.bravobex.truck.network.base;

import java.io.Serializable;

public abstract class BaseResponse extends JsonBaseResponse implements Serializable {
}
