/*
 * Shape of the reply to a rear-defrost setting request. Its body and header fields are typed with
 * AirConditionSettingResponse's nested classes, so parsing fills those types.
 */
package com.bravobex.truck.business.drive.data.remote.model;

public class DefrostSettingResponse {

    public AirConditionSettingResponse.BodyBean body;
    public AirConditionSettingResponse.HeaderBean header;

    public static class BodyBean {

        public String errorCount;
    }

    public static class HeaderBean {

        public int c;
        public String fn;
        public String m;
        public String reqTs;
        public String ts;
    }
}
