/*
 * Reply to the token refresh: besides the base error fields, it holds an object with ptToken and
 * two expiry values, filled by fastjson from the JSON body.
 */
package com.bravobex.truck.business.mine.model.refreshSSOToken;

import com.bravobex.truck.network.base.JsonBaseResponse;

/**
 * describe:刷新SSO token返回参数
 */
public class GetSSOTokenResponse extends JsonBaseResponse {
    /**
     * Stays null when the reply has no object field, as in replies built by onSetResponseError.
     */
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        private String ptToken;
        /**
         * Expiry values are plain ints taken as the server sends them; no unit conversion happens
         * here.
         */
        private int ptExpireTime;
        private int ptRefreshExpireTime;

        public String getPtToken() {
            return ptToken;
        }

        public void setPtToken(String ptToken) {
            this.ptToken = ptToken;
        }

        public int getPtExpireTime() {
            return ptExpireTime;
        }

        public void setPtExpireTime(int ptExpireTime) {
            this.ptExpireTime = ptExpireTime;
        }

        public int getPtRefreshExpireTime() {
            return ptRefreshExpireTime;
        }

        public void setPtRefreshExpireTime(int ptRefreshExpireTime) {
            this.ptRefreshExpireTime = ptRefreshExpireTime;
        }
    }
}
