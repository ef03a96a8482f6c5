/*
 * Builds the request that switches rear defrost, with the user, vehicle, credential and duration
 * in the body.
 */
package com.bravobex.truck.business.drive.data.remote.model;

import com.bravobex.truck.tools.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DefrostSettingRequest {

    public BodyBean body;
    public HeaderBean header;

    /**
     * The parameter order differs from the other setting factories: token comes first, then user
     * ID and vin, so positional calls must follow this list.
     */
    public static DefrostSettingRequest obtain(String token, String userID, String vin, int cmdCode, String psw, String userType, String delay) {

        DefrostSettingRequest t = new DefrostSettingRequest();

        t.body = new BodyBean();
        t.header = new HeaderBean();

        t.body.userId = userID;
        t.body.vin = vin;
        t.body.flag = cmdCode;
        // This uses the same split as the other setting requests: 0 sends psw as scyPwd, and
        // anything else sends it as signStr. flag always equals cmdCode.
        if (cmdCode == 0) {
            t.body.scyPwd = psw;
        } else {
            t.body.signStr = psw;
        }
        t.body.userType = userType;
        // The duration passes through as a string, unlike the int runTime of the air-conditioning
        // and engine setting requests.
        t.body.runTime = delay;// 除霜开启时长

        t.header.cVer = CommonUtils.getVersionName();
        t.header.fn = "GW.M.SET_REAR_DEFROST";
        t.header.fv = "0202";
        t.header.rs = "2";
        t.header.tk = token;
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
        t.header.ts = df.format(new Date());

        return t;
    }

    public static class BodyBean {

        public String vin;
        public String userId;
        public String scyPwd;
        public String signStr;
        public String userType;
        public int flag;
        public String runTime;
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
