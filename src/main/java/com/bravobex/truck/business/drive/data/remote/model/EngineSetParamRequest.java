/*
 * Builds the request that sets the engine state, with the credential, flag and run time in the
 * body.
 */
package com.bravobex.truck.business.drive.data.remote.model;

import com.bravobex.truck.tools.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// 设置发动机状态API接口
public class EngineSetParamRequest {

    public BodyBean body;
    public HeaderBean header;

    /**
     * cmdCode 0 sends psw as scyPwd, and any other value sends it as signStr. For example, cmdCode
     * 2 with psw "x" gives signStr "x" and flag 2.
     */
    public static EngineSetParamRequest obtain(String vin, String token, int cmdCode, String psw, int onTime) {

        EngineSetParamRequest t = new EngineSetParamRequest();

        t.body = new BodyBean();
        t.header = new HeaderBean();

        t.body.vin = vin;
        if (cmdCode == 0) {
            t.body.scyPwd = psw;
        } else {
            t.body.signStr = psw;
        }
        t.body.flag = cmdCode;
        t.body.runTime = onTime;// 发动机开启时长

        t.header.cVer = CommonUtils.getVersionName();
        t.header.fn = "GW.M.SET_ENGINE_PRM";
        t.header.fv = "0202";
        t.header.rs = "2";
        t.header.tk = token;
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
        // Uses the same 17-digit timestamp pattern as the other requests, with the default locale
        // and time zone. brandType is not part of this header.
        t.header.ts = df.format(new Date());

        return t;
    }

    public static class BodyBean {

        public String vin;
        public String scyPwd;
        public String signStr;
        public String userType;
        public int flag;
        /**
         * obtain never sets userType, so it stays null unless a caller assigns it.
         */
        public int runTime;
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
