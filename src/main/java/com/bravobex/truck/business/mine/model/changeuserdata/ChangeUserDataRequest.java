/*
 * Request body with two optional strings, sex and birthday. Either one may stay null.
 */
package com.bravobex.truck.business.mine.model.changeuserdata;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * Change of the profile: sex ("MALE"/"FEMALE") or birthday ("y-m-d").
 */
public class ChangeUserDataRequest extends JsonBaseRequest {

    /**
     * Values are not checked here, so a string other than the expected ones is sent as given.
     */
    private String sex;
    private String birthday;

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

}
