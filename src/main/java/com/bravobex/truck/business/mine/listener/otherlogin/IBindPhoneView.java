/*
 * Supplies phone, SMS code and flag for binding a phone and receives the success response.
 */
package com.bravobex.truck.business.mine.listener.otherlogin;

import com.bravobex.truck.business.mine.model.otherlogin.bindphone.BindPhoneResponse;

public interface IBindPhoneView {
    String getPhoneNumber();

    String getSms();

    String getFlag();

    void BindPhoneSuccess(BindPhoneResponse response);
}
