/*
 * Builds the request that sets air-conditioning parameters. obtain writes the credential, run time
 * and temperature into the body and fills a fixed header.
 */
package com.bravobex.truck.business.drive.data.remote.model;

import com.bravobex.truck.tools.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AirConditionSettingRequest {

    public BodyBean body;
    public HeaderBean header;

    /**
     * cmdCode decides where psw goes: 0 puts it in scyPwd, any other value puts it in signStr, and
     * flag receives cmdCode itself. For example, cmdCode 1 with psw "abc" gives signStr "abc",
     * scyPwd null and flag 1.
     */
    public static AirConditionSettingRequest obtain(String vin, String token, int cmdCode, String psw, int temp, int onTime) {

        AirConditionSettingRequest t = new AirConditionSettingRequest();

        t.body = new BodyBean();
        t.header = new HeaderBean();

        t.body.vin = vin;
        if (cmdCode == 0) {
            t.body.scyPwd = psw;
        } else {
            t.body.signStr = psw;
        }
        t.body.flag = cmdCode;
        // onTime and temp are copied without any range check.
        t.body.runTime = onTime;// 空调开启时长
        t.body.temperature = temp;
        // This factory always sends 0 here. The level, switch, mode and userType fields stay null
        // unless a caller sets them on the public body afterwards.
        t.body.engineControl = 0;

        t.header.cVer = CommonUtils.getVersionName();
        t.header.fn = "GW.M.SET_AIR_PRM";
        t.header.fv = "0202";
        t.header.rs = "2";
        t.header.tk = token;
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
        t.header.ts = df.format(new Date());
        t.header.brandType = "PICKUP";

        return t;
    }

    public static class BodyBean {

        public String vin;
        public String scyPwd;
        public String signStr;
        public String userType;
        public int flag;
        public int runTime;
        public int temperature;
        public int engineControl;
        public String temperatureLevel;
        public String heatSwitch;
        public String coldSwitch;
        public String airVolumeMode;
        public String airVolumeLevel;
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
