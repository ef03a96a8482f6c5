/*
 * Extends VehicleBaseResponse with a body that holds only errorCount. The outcome itself comes
 * from the header code of the base response.
 */
package com.bravobex.truck.business.service.carmanage.model.securitypassword.response;

import com.bravobex.truck.business.drive.data.remote.base.VehicleBaseResponse;

/**
 * Function:安全密码校验. header code 0 ok, -51 wrong password, -52 frozen; body.errorCount counts failed tries (5 = frozen).
 */
public class SecurityPasswordResponse extends VehicleBaseResponse {
    /**
     * body stays null until set, so readers must null-check it before reading errorCount.
     * errorCount defaults to 0.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private int errorCount;

        public int getErrorCount() {
            return errorCount;
        }

        public void setErrorCount(int errorCount) {
            this.errorCount = errorCount;
        }

    }
}
