/*
 * Holds twelve string fields, each starting empty and each with a getter and setter. Unless a
 * setter stores null, every key therefore appears in the serialized body, even when its value is
 * empty. The caller's values and the signing values share one flat object, so the signing fields
 * are set on the same instance before it is sent.
 */
package com.bravobex.truck.business.main.getshare;

/**
 * Body of sso/share, posted as JSON (JSON.toJSONString, so every field needs a getter). type is
 * the app:// command without its "app://" prefix; GetShareModel fills sign, time, ptToken and
 * tokenId. Unset values are sent as empty strings.
 */
public class GetShareRequest {
    private String type = "";
    /**
     * advertise and mallToken are sent like the rest, as empty strings unless set.
     */
    private String advertise = "";
    private String phone = "";
    private String mallToken = "";
    private String vin = "";
    private String plateNo = "";
    private String city = "";
    private String province = "";
    /**
     * sign, time, ptToken and tokenId form the signing block and start empty like the others.
     */
    private String sign = "";
    private String time = "";
    private String ptToken = "";
    private String tokenId = "";

    /**
     * The empty constructor leaves type as "", and the one-argument form also turns a null type
     * into "".
     */
    public GetShareRequest() {
    }

    public GetShareRequest(String type) {
        this.type = type == null ? "" : type;
    }

    public String getType() {
        return type;
    }

    /**
     * Stores its argument as given, null included, unlike the constructor.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getAdvertise() {
        return advertise;
    }

    public void setAdvertise(String advertise) {
        this.advertise = advertise;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMallToken() {
        return mallToken;
    }

    public void setMallToken(String mallToken) {
        this.mallToken = mallToken;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPtToken() {
        return ptToken;
    }

    public void setPtToken(String ptToken) {
        this.ptToken = ptToken;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }
}
