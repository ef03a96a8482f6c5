/*
 * Request body for changing the account phone, holding three strings with no checks.
 */
package com.bravobex.truck.business.mine.model.changessophone;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * Change of the account phone: new phone and its SMS code.
 */
public class ChangeSSOPhoneRequest extends JsonBaseRequest {

    private String code;
    private String phone;
    /**
     * ptToken is a third string beside code and phone. The class leaves it null unless it is set.
     */
    private String ptToken;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPtToken() {
        return ptToken;
    }

    public void setPtToken(String ptToken) {
        this.ptToken = ptToken;
    }

}
