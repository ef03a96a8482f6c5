package com.bravobex.truck.business.mine.dirvetest.model;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * Phone number for the test-drive / enquiry SMS code; the model URL-encodes it into the query.
 */
public class GetCodeRequest extends JsonBaseRequest {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
