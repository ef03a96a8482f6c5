/*
 * Receives the bind query response when the request succeeds.
 */
package com.bravobex.truck.business.mine.listener.otherlogin;

import com.bravobex.truck.business.mine.model.otherlogin.getbind.GetBindResponse;

public interface IGetBindView {
    void GetBindSuccess(GetBindResponse response);
}
