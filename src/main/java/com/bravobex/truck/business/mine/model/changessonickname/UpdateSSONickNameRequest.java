/*
 * Request body with the account and the new nickname, both plain strings with no checks.
 */
package com.bravobex.truck.business.mine.model.changessonickname;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * Change of the SSO nickname.
 */
public class UpdateSSONickNameRequest extends JsonBaseRequest {

    private String account;
    /**
     * Left null until set. The class does no trimming or length check.
     */
    private String nickName;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

}
