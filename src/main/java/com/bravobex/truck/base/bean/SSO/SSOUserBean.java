/*
 * Plain data holder for the SSO user part of a login response, with a no-argument constructor and
 * one getter/setter pair per field that stores and returns values as given. Text fields start
 * null, ptExpireTime starts at 0 and the two boolean flags start false. Several yes/no values,
 * such as isStaff, isCarOwner, dealer and official, are kept as strings and are never interpreted
 * here.
 */
package com.bravobex.truck.base.bean.SSO;

import java.io.Serializable;

/**
 * SSO user of a login response ("SSO" object), stored in the SSO_USER table. isExists/isHavPwd
 * tell the SMS login whether to register or set a password.
 */
public class SSOUserBean implements Serializable {
    /**
     * The fixed serial version keeps stored or passed copies readable after compatible field
     * changes. Changing it breaks deserializing older copies.
     */
    private static final long serialVersionUID = 1L;

    /** SSO session token */
    private String ptToken;
    /** SSO user id */
    private String suserId;
    /** expiry of ptToken */
    private long ptExpireTime;
    private String phone;
    private String nick;
    /** head image url */
    private String avatar;
    private String birth;
    /** "MALE" / "FEMALE" */
    private String gender;
    /**
     * isStaff and isCarOwner are strings, so null (never set) is distinct from any value. The
     * boolean flags isExists and isHavPwd read false both when set false and when never set.
     */
    private String isStaff;
    private String isCarOwner;
    private String mallToken;
    /** is a dealer */
    private String dealer;
    /** is official staff */
    private String official;
    private String staffNo;
    private String dealerCode;
    /** the phone already has an account */
    private boolean isExists;
    /** the account has a password */
    private boolean isHavPwd;

    public SSOUserBean() {
    }

    public String getPtToken() {
        return ptToken;
    }

    public void setPtToken(String ptToken) {
        this.ptToken = ptToken;
    }

    public String getSuserId() {
        return suserId;
    }

    public void setSuserId(String suserId) {
        this.suserId = suserId;
    }

    /**
     * Returns 0 until set, and callers cannot tell that apart from a real zero.
     */
    public long getPtExpireTime() {
        return ptExpireTime;
    }

    public void setPtExpireTime(long ptExpireTime) {
        this.ptExpireTime = ptExpireTime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIsStaff() {
        return isStaff;
    }

    public void setIsStaff(String isStaff) {
        this.isStaff = isStaff;
    }

    public String getIsCarOwner() {
        return isCarOwner;
    }

    public void setIsCarOwner(String isCarOwner) {
        this.isCarOwner = isCarOwner;
    }

    public String getMallToken() {
        return mallToken;
    }

    public void setMallToken(String mallToken) {
        this.mallToken = mallToken;
    }

    public String getDealer() {
        return dealer;
    }

    public void setDealer(String dealer) {
        this.dealer = dealer;
    }

    public String getOfficial() {
        return official;
    }

    public void setOfficial(String official) {
        this.official = official;
    }

    public String getStaffNo() {
        return staffNo;
    }

    public void setStaffNo(String staffNo) {
        this.staffNo = staffNo;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    /**
     * The getter keeps the field's "is" prefix after "get", so bean-style property names derived
     * from the getters are isExists and isHavPwd rather than exists and havPwd.
     */
    public boolean getIsExists() {
        return isExists;
    }

    public void setIsExists(boolean isExists) {
        this.isExists = isExists;
    }

    public boolean getIsHavPwd() {
        return isHavPwd;
    }

    public void setIsHavPwd(boolean isHavPwd) {
        this.isHavPwd = isHavPwd;
    }
}
