/*
 * Gson target for a reply made of a header and a body holding a list of records. Unlike the other
 * responses it does not extend VehicleBaseResponse and uses public fields, which Gson fills by
 * exact key name; absent keys leave null or 0.
 */
package com.bravobex.truck.business.service.carmanage.model.securitypassword.response;

import java.util.List;

/**
 * Function:获取车辆绑定记录
 */
public class CarRecordResponse {

    public HeaderBean header;
    public BodyBean body;

    public static class HeaderBean {
        public int c;
        public String ts;
        public String m;
        public String reqTs;
        public String fn;
    }

    public static class BodyBean {
        /**
         * Null, not an empty list, when the reply has no records key.
         */
        public List<RecordsBean> records;

        public static class RecordsBean {
            public String operate;
            public String keyid;
            public String showName;
            public long operatetime;
            public String isdeleted;
            public String vin;
            public String serviceType;
            public String type;
            public long createtime;
            public String ownerid;
            public String userType;
            public String resultMsg;
            public String iconImageId;
            public String operateresult;
            public String cmdSequence;
        }
    }
}
