package com.bravobex.truck.business.service.carmanage.model.carbind.ssogetvehiclebyvin;

import com.bravobex.truck.network.base.JsonBaseResponse;

/**
 * Reply to sso/car-bind; object carries the masked ID card number of the owner.
 */
public class SSOGetVehicleByVinResponse extends JsonBaseResponse {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        /** owner ID card number, masked */
        private String idCardNoc;

        public String getIdCardNoc() {
            return idCardNoc;
        }

        public void setIdCardNoc(String idCardNoc) {
            this.idCardNoc = idCardNoc;
        }

    }
}
