/*
 * Wraps one nested object with a single avatar string on top of the base reply fields.
 */
package com.bravobex.truck.business.mine.model.ssoheadportrait;

import com.bravobex.truck.network.base.JsonBaseResponse;

/**
 * Change-avatar reply: object.avatar is the new avatar URL.
 */
public class SSOHeadPortraitResponse extends JsonBaseResponse {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * object is null until set, so reading the avatar needs a check of object first.
     */
    public static class ObjectBean {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

    }

}
