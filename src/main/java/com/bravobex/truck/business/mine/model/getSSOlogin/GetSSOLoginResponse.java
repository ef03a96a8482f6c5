/*
 * Wraps the reply object, which nests an SSO user, a TSP user and a banner. Callers reach each one
 * through getObject() and must null-check every level.
 */
package com.bravobex.truck.business.mine.model.getSSOlogin;

import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.base.bean.SSO.SSOUserBean;
import com.bravobex.truck.base.bean.SSO.GetLoginResponse;

/**
 * SSO profile refresh reply: SSO user, TSP user and the banner of the "mine" tab.
 */
public class GetSSOLoginResponse extends JsonBaseResponse {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        private BannerBean banner;
        /**
         * The uppercase field names SSO and TSP give the getters getSSO and getTSP, so renaming
         * either field changes the property name.
         */
        private SSOUserBean SSO;
        private GetLoginResponse TSP;

        public BannerBean getBanner() {
            return banner;
        }

        public void setBanner(BannerBean banner) {
            this.banner = banner;
        }

        public SSOUserBean getSSO() {
            return SSO;
        }

        public void setSSO(SSOUserBean SSO) {
            this.SSO = SSO;
        }

        public GetLoginResponse getTSP() {
            return TSP;
        }

        public void setTSP(GetLoginResponse TSP) {
            this.TSP = TSP;
        }

    }

    /**
     * BannerBean declares no fields, so any banner data in the reply is not kept.
     */
    public static class BannerBean {

    }

}
