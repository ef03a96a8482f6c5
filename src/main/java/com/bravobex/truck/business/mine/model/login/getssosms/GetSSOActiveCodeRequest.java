package com.bravobex.truck.business.mine.model.login.getssosms;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * SMS code request: phone and purpose (1 login, 2 register, 3 password, 4 change phone, 5 security password).
 */
public class GetSSOActiveCodeRequest extends JsonBaseRequest {

    private String account;
    private int dealType;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getDealType() {
        return dealType;
    }

    public void setDealType(int dealType) {
        this.dealType = dealType;
    }

}
