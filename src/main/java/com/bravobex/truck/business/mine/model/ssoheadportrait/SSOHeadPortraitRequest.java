/*
 * Carries the avatar as a Base64 string; uploadIcon sends base64Code as the avatar field, and
 * phone is not part of that body.
 */
package com.bravobex.truck.business.mine.model.ssoheadportrait;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * @Description 更换头像请求体
 */
public class SSOHeadPortraitRequest extends JsonBaseRequest {
    private String base64Code;
    private String phone;


    public String getBase64Code() {
        return base64Code;
    }

    public void setBase64Code(String base64Code) {
        this.base64Code = base64Code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
