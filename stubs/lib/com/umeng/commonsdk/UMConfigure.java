/*
 * Stand-in for Umeng common SDK (com.umeng.commonsdk.UMConfigure): SDK start-up. The Umeng
 * service can't be reached, so the values are only kept. (For the app's start-up service, which
 * initialises the SDKs with AppContext.UMENG_APPID.)
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static boolean logEnabled;
    private static String appKey;
    private static String channel;
    private static boolean initialized;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        appKey = key;
        channel = channelName;
        initialized = true;
    }

}
