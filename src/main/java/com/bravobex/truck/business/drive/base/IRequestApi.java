/*
 * Gives one uniform view of a call result: success flag, payload and error text.
 */
package com.bravobex.truck.business.drive.base;

public interface IRequestApi<ResultType> {

    boolean isSuccessful();

    ResultType getBody();

    String getErrorMsg();
}
