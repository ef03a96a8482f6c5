package com.bravobex.truck.business.mine.feedback.model.getisalert;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * Unread-message query: the account phone.
 */
public class GetIsAlertRequest extends JsonBaseRequest {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
