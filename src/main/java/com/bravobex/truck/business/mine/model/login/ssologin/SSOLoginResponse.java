/*
 * Wraps the reply object, which nests the SSO user and the TSP login data. Callers reach both
 * through getObject() and check each level for null.
 */
package com.bravobex.truck.business.mine.model.login.ssologin;

import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.base.bean.SSO.SSOUserBean;
import com.bravobex.truck.base.bean.SSO.LoginResponse;

/**
 * Login reply: SSO user and TSP login data.
 */
public class SSOLoginResponse extends JsonBaseResponse {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        /**
         * The uppercase field names give getSSO and getTSP. Here TSP is a LoginResponse, while in
         * GetSSOLoginResponse it is a GetLoginResponse.
         */
        private SSOUserBean SSO;
        private LoginResponse TSP;

        public SSOUserBean getSSO() {
            return SSO;
        }

        public void setSSO(SSOUserBean SSO) {
            this.SSO = SSO;
        }

        public LoginResponse getTSP() {
            return TSP;
        }

        public void setTSP(LoginResponse TSP) {
            this.TSP = TSP;
        }

    }

}
