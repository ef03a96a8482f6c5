/*
 * Plain holder of five login strings with getters and setters. It extends no base request.
 */
package com.bravobex.truck.business.mine.model.login.ssologin;

/**
 * Plain JSON of the login request before encryption.
 */
public class SSOLoginEncryptionRequest {

    private String account;
    /**
     * Holds the password as given. This class does not encrypt or hash it.
     */
    private String password;
    private String phone;
    private String captcha;
    /**
     * pushId travels with the login values and stays null unless it is set.
     */
    private String pushId;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

}
