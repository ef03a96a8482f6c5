/*
 * Holds twelve String fields of a third-party account in a JsonBaseRequest subclass, each written
 * by its setter and read back unchanged by its getter. The field set matches
 * BindOtherAccountRequest one for one, so the same account data can fill either request.
 */
package com.bravobex.truck.business.mine.model.otherlogin.otherlogin;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * Third-party account data sent as "openLogin" for a third-party login.
 */
public class OtherLoginRequest extends JsonBaseRequest {

    private String city;
    private String country;
    private String nick;
    private String province;
    private String gender;
    private String avatar;
    /**
     * expireIn stays a String, so a value such as "60" is never turned into a number here, and a
     * non-numeric or empty value is stored just the same.
     */
    private String expireIn;
    private String appId;
    /**
     * accessToken, openId, refreshToken and unionId get no checks. A null stays null, and setting
     * one twice keeps only the last value.
     */
    private String accessToken;
    private String openId;
    private String refreshToken;
    private String unionId;

    /**
     * Getters have no side effects, so reading a field never changes the request.
     */
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getExpireIn() {
        return expireIn;
    }

    public void setExpireIn(String expireIn) {
        this.expireIn = expireIn;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

}
