/*
 * Shape of the engine status reply. runTime is an int, so a missing value parses as 0.
 */
package com.bravobex.truck.business.drive.data.remote.model;

// 获取发动机状态API接口
public class EngineGetParamResponse {

    public BodyBean body;
    public HeaderBean header;

    public static class BodyBean {

        public int runTime;
    }

    public static class HeaderBean {

        public int c;
        public String fn;
        public String m;
        public String reqTs;
        public String ts;
    }
}
