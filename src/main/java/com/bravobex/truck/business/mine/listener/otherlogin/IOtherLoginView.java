/*
 * Receives the response of a login through another account when it succeeds.
 */
package com.bravobex.truck.business.mine.listener.otherlogin;

import com.bravobex.truck.business.mine.model.otherlogin.otherlogin.OtherLoginResponse;

public interface IOtherLoginView {
    void OtherLoginSuccess(OtherLoginResponse response);
}
