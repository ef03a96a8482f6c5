package com.bravobex.truck.business.main.gethomepagemodalhref;

import com.bravobex.truck.network.base.JsonBaseResponse;

public class GetHomePageModalHrefResponse extends JsonBaseResponse {

    /**
     * The modal's link; stays null when the JSON has no object field.
     */
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * isLink "0" native page, "1" H5, "4" third-party H5; target is the url or app:// tag.
     */
    public static class ObjectBean {
        private String isLink;
        private String target;

        public String getIsLink() {
            return isLink;
        }

        public void setIsLink(String isLink) {
            this.isLink = isLink;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }
    }
}
