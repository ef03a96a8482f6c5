/*
 * Plain holder of four strings. It extends no base request, unlike the request classes beside it.
 */
package com.bravobex.truck.business.mine.model.login.getssosms;

/**
 * Plain JSON of the SMS code request before encryption (keys phone, cVer, tokenId, flag).
 */
public class GetSSOSMSEncryptionRequest {

    private String phone;
    private String cVer;
    private String tokenId;
    private String flag;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * getcVer and setcVer keep the lowercase c after get and set to match the field cVer, so
     * renaming any of them changes the property name.
     */
    public String getcVer() {
        return cVer;
    }

    public void setcVer(String cVer) {
        this.cVer = cVer;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

}
