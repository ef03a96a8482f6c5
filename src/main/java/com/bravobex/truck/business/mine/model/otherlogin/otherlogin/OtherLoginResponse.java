/*
 * Holds the parsed third-party login reply. On top of the base response fields, it has an object
 * carrying an SSO user bean, a TSP login response and an access token, which fastjson fills from
 * the reply body in OtherLoginModel.
 */
package com.bravobex.truck.business.mine.model.otherlogin.otherlogin;

import com.bravobex.truck.base.bean.SSO.LoginResponse;
import com.bravobex.truck.base.bean.SSO.SSOUserBean;
import com.bravobex.truck.network.base.JsonBaseResponse;

public class OtherLoginResponse extends JsonBaseResponse {


    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Nested payload read from the reply's object field. Any part the server leaves out stays
     * null.
     */
    public class ObjectBean {
        private SSOUserBean SSO;
        private LoginResponse TSP;
        private String accessToken;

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

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }
    }
}
