/*
 * Holds a list of platform/appId pairs on top of the base reply fields.
 */
package com.bravobex.truck.business.mine.model.otherlogin.getbind;

import com.bravobex.truck.network.base.JsonBaseResponse;

import java.util.List;

/**
 * Bound third-party accounts (JSON "list"): platform "wechat"/"weibo"/"qq" and appId.
 */
public class GetBindResponse extends JsonBaseResponse {

    /**
     * list is null until set, which is not the same as an empty list; callers that loop over it
     * need to tell the two apart.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Nothing here limits platform to particular values.
         */
        private String platform;
        private String appId;

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

    }

}
