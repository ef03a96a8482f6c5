/*
 * Carries the values of the key lookup as strings that default to empty, with setters for phone,
 * vehicle and location details.
 */
package com.bravobex.truck.business.main.getmaskedsingerkey;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * Query values of sso/masked-singer. type is the page url that asked for the key; the model
 * URL-encodes it. Unset values are sent as empty strings.
 */
public class GetMaskedSingerKeyRequest extends JsonBaseRequest {
    private String type = "";
    private String phone = "";
    /**
     * vin, plateNo, city and province stay empty unless set; nothing here checks their format.
     */
    private String vin = "";
    private String plateNo = "";
    private String city = "";
    private String province = "";

    /**
     * A null type becomes "", so the model is never handed a null to encode; setType does no such
     * replacement, so setType(null) stores null.
     */
    public GetMaskedSingerKeyRequest(String type) {
        this.type = type == null ? "" : type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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
}
