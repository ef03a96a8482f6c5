/* Stand-in for Tencent Bugly (com.tencent.bugly.crashreport.CrashReport): the crash-report service can't be reached, so the values are only kept. */
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class CrashReport {

    private static final Map<String, String> userData = new HashMap<>();
    private static boolean developmentDevice;
    private static String appId;
    private static boolean debug;
    private static String userId;

    private CrashReport() {
    }

    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
        developmentDevice = isDevelopmentDevice;
    }

    public static void initCrashReport(Context context, String crashReportAppID, boolean isDebug) {
        appId = crashReportAppID;
        debug = isDebug;
    }

    /** Returns the removed value, or null. */
    public static synchronized String removeUserData(Context context, String key) {
        return userData.remove(key);
    }

    public static void setUserId(String id) {
        userId = id;
    }
}
