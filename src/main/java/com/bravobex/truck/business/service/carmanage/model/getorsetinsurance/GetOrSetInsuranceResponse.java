/*
 * Holds the decoded insurance reply: the base response fields, a list, and an ObjectBean with the
 * insurance and inspection dates, all filled by fastjson through the setters.
 */
package com.bravobex.truck.business.service.carmanage.model.getorsetinsurance;

import com.bravobex.truck.network.base.JsonBaseResponse;

import java.util.List;

public class GetOrSetInsuranceResponse extends JsonBaseResponse {

    /**
     * This is null in the error responses the model builds, so check it before reading any dates.
     */
    private ObjectBean object;
    private List<?> list;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    /**
     * The dates stay as the server's strings with no empty-string defaults, so any of these
     * getters can return null.
     */
    public static class ObjectBean {

        private String insureDate;
        private String insureExpireDate;
        private String registDate;
        private String registExpireDate;

        public String getInsureDate() {
            return insureDate;
        }

        public void setInsureDate(String insureDate) {
            this.insureDate = insureDate;
        }

        public String getInsureExpireDate() {
            return insureExpireDate;
        }

        public void setInsureExpireDate(String insureExpireDate) {
            this.insureExpireDate = insureExpireDate;
        }

        public String getRegistDate() {
            return registDate;
        }

        public void setRegistDate(String registDate) {
            this.registDate = registDate;
        }

        public String getRegistExpireDate() {
            return registExpireDate;
        }

        public void setRegistExpireDate(String registExpireDate) {
            this.registExpireDate = registExpireDate;
        }
    }
}
