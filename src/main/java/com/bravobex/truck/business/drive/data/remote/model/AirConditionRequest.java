/*
 * Builds a self-contained air-conditioning status query with its own header and body, without
 * BaseRequest. obtain fills every field in one call.
 */
package com.bravobex.truck.business.drive.data.remote.model;

import com.bravobex.truck.tools.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AirConditionRequest {

    public BodyBean body;
    public HeaderBean header;

    public static AirConditionRequest obtain(String vin, String token) {

        AirConditionRequest t = new AirConditionRequest();

        t.body = new BodyBean();
        t.header = new HeaderBean();

        t.body.vin = vin;

        // Unlike BaseRequestHeader, this header has no osType, osVer, mobileId or i18n fields, so
        // those values are not sent with this request.
        t.header.cVer = CommonUtils.getVersionName();
        t.header.fn = "GW.M.GET_AIR_STS";
        t.header.fv = "0202";
        t.header.rs = "2";
        t.header.tk = token;
        // Uses the default locale and time zone. A new formatter is made on each call because
        // SimpleDateFormat instances are not thread-safe to share.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
        t.header.ts = df.format(new Date());
        t.header.brandType = "PICKUP";

        return t;
    }

    public static class BodyBean {

        public String vin;
    }

    public static class HeaderBean {

        public String brandType;
        public String cVer;
        public String fn;
        public String fv;
        public String rs;
        public String tk;
        public String ts;
    }
}
