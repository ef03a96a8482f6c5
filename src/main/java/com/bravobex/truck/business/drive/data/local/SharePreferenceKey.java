/*
 * Names the shared-preference key that stores the remote control start time.
 */
package com.bravobex.truck.business.drive.data.local;

public class SharePreferenceKey {
    public static final String REMOTE_CONTROL_START_TIME = "vehicle_remote_control_start_time";
}
