/*
 * Builds the rear-defrost status query, with the vehicle and user IDs in the body and a fixed
 * function ID in the header.
 */
package com.bravobex.truck.business.drive.data.remote.model;

import com.bravobex.truck.tools.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DefrostRequest {

    public BodyBean body;
    public HeaderBean header;

    public static DefrostRequest obtain(String vin, String token, String userId) {

        DefrostRequest t = new DefrostRequest();

        t.body = new BodyBean();
        t.header = new HeaderBean();

        t.body.vin = vin;
        t.body.userId = userId;

        t.header.cVer = CommonUtils.getVersionName();
        t.header.fn = "GW.M.GET_REAR_DEFROST";
        t.header.fv = "0202";
        t.header.rs = "2";
        t.header.tk = token;
        // The timestamp uses the default locale and time zone and is formatted to 17 digits, down
        // to milliseconds.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
        // Unlike the air-conditioning requests, this header has no brandType field, so no brand
        // value is sent.
        t.header.ts = df.format(new Date());

        return t;
    }

    public static class BodyBean {

        public String vin;
        public String userId;
    }

    public static class HeaderBean {

        public String cVer;
        public String fn;
        public String fv;
        public String rs;
        public String tk;
        public String ts;
    }
}
