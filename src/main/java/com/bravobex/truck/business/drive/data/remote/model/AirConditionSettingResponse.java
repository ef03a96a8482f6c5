/*
 * Shape of the reply to an air-conditioning setting request: a header plus an errorCount string in
 * the body.
 */
package com.bravobex.truck.business.drive.data.remote.model;

public class AirConditionSettingResponse {

    public BodyBean body;
    public HeaderBean header;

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
