/*
 * Shape of the engine setting reply. errorCount is an int here, while the air-conditioning reply
 * keeps it as a string.
 */
package com.bravobex.truck.business.drive.data.remote.model;

// 设置发动机状态API接口
public class EngineSetParamResponse {

    public BodyBean body;
    public HeaderBean header;

    public static class BodyBean {

        public int errorCount;
    }

    public static class HeaderBean {

        public int c;
        public String fn;
        public String m;
        public String reqTs;
        public String ts;
    }
}
