/*
 * Result of the repair-record detail call, filled by fastjson from the response JSON. It holds one
 * object with majorRepairMan and siteName and a list of MaintainRecordPartBean entries, next to
 * the fields inherited from JsonBaseResponse. Either one may be null when the JSON lacks it.
 */
package com.bravobex.truck.business.mine.reservation.model;

import com.bravobex.truck.network.base.JsonBaseResponse;

import java.util.List;

public class SSOMaintainRecordDetailAlreadyStartResponse extends JsonBaseResponse {


    private ObjectBean object;
    private List<MaintainRecordPartBean> list;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public List<MaintainRecordPartBean> getList() {
        return list;
    }

    public void setList(List<MaintainRecordPartBean> list) {
        this.list = list;
    }

    /**
     * Static, so fastjson can create it without an enclosing response instance.
     */
    public static class ObjectBean {

        private String majorRepairMan;
        private String siteName;


        public String getMajorRepairMan() {
            return majorRepairMan;
        }

        public void setMajorRepairMan(String majorRepairMan) {
            this.majorRepairMan = majorRepairMan;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }
    }

}
