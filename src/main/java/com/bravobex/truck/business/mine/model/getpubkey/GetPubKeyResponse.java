/*
 * Reply holding a single key string inside a nested object. Readers go through
 * getObject().getPub() and check both levels for null.
 */
package com.bravobex.truck.business.mine.model.getpubkey;

import com.bravobex.truck.network.base.JsonBaseResponse;

/**
 * Reply of sso/get-public-key: object.pub is the RSA public key.
 */
public class GetPubKeyResponse extends JsonBaseResponse {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * It is static, so it can be built without an outer instance.
     */
    public static class ObjectBean {
        private String pub;

        public String getPub() {
            return pub;
        }

        public void setPub(String pub) {
            this.pub = pub;
        }

    }

}
