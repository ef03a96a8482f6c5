package com.bravobex.truck.business.main.getmaskedsingerkey;

import com.bravobex.truck.network.base.JsonBaseResponse;

public class GetMaskedSingerKeyResponse extends JsonBaseResponse {

    /**
     * Holds the page url to load; stays null when the JSON has no object field.
     */
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        private String href;

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }
    }
}
