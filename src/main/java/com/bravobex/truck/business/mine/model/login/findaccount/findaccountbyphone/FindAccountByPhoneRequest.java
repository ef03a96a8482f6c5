/*
 * Request body with the one phone string to check, set through setPhone and not validated here.
 */
package com.bravobex.truck.business.mine.model.login.findaccount.findaccountbyphone;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * Find-account check of a phone.
 */
public class FindAccountByPhoneRequest extends JsonBaseRequest {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
