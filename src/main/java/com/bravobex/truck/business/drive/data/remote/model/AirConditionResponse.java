/*
 * Shape of the air-conditioning status reply: switch states and levels as strings, temperature,
 * run time and flags as ints, plus a reply header.
 */
package com.bravobex.truck.business.drive.data.remote.model;

public class AirConditionResponse {

    public BodyBean body;
    public HeaderBean header;

    public static class BodyBean {

        public String coldSwitch;
        public String heatSwitch;
        public String temperatureLevel;
        public String airVolumeLevel;
        public String airVolumeMode;
        /**
         * Declared as int, so a missing key leaves 0.
         */
        public int temp;
        public int runTime;
        public int hasAppt;
        public int engineControl;
    }

    public static class HeaderBean {

        public int c;
        public String fn;
        public String m;
        public String reqTs;
        public String ts;
    }
}
