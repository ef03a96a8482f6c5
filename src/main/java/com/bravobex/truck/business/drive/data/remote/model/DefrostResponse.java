/*
 * Shape of the rear-defrost status reply. runTime arrives as a string here, while the engine
 * status reply reads it as an int.
 */
package com.bravobex.truck.business.drive.data.remote.model;

public class DefrostResponse {

    public BodyBean body;
    public HeaderBean header;

    public static class BodyBean {

        public String runTime;
    }

    public static class HeaderBean {

        public int c;
        public String fn;
        public String m;
        public String reqTs;
        public String ts;
    }
}
