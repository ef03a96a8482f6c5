/*
 * Builds the engine status query as a self-contained header and body. obtain puts the vehicle in
 * the body and puts a fixed function ID, versions, token and timestamp in the header.
 */
package com.bravobex.truck.business.drive.data.remote.model;

import com.bravobex.truck.tools.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// 获取发动机状态API接口
public class EngineGetParamRequest {

    public BodyBean body;
    public HeaderBean header;

    public static EngineGetParamRequest obtain(String vin, String token) {

        EngineGetParamRequest t = new EngineGetParamRequest();

        t.body = new BodyBean();
        t.header = new HeaderBean();

        t.body.vin = vin;

        t.header.cVer = CommonUtils.getVersionName();
        t.header.fn = "GW.M.GET_ENGINE_STS";
        t.header.fv = "0202";
        t.header.rs = "2";
        t.header.tk = token;
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
        // The header has no brandType, so, unlike the air-conditioning requests, no brand value is
        // sent.
        t.header.ts = df.format(new Date());

        return t;
    }

    public static class BodyBean {

        public String vin;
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
