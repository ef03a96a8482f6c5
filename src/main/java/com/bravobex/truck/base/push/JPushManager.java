/*
 * Wraps JPush SDK calls to start, stop and resume push. It also holds the registration ID and the
 * single listener that JPushReceiver notifies, both shared through getInstance.
 */
package com.bravobex.truck.base.push;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class JPushManager  {

    private String TAG = "JPushManager";

    private Context context;
    private static JPushManager jPushManager;
    private String registrationID;
    private OnJPushReceivedListener listener;

    public JPushManager(Context context) {
        this.context = context;
    }

    /**
     * The context passed on the first call is kept; contexts given later are ignored.
     */
    public static JPushManager getInstance(Context context) {
        if (jPushManager == null) {
            jPushManager = new JPushManager(context);
        }

        return jPushManager;
    }

    public void initJPush() {
        // Forces debug mode on at every init, so setDebug(false) must be called afterwards to turn
        // it off.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(context);
    }

    public void stopJPush() {
        JPushInterface.stopPush(context);
    }

    public void resumeJPush() {
        JPushInterface.resumePush(context);
    }

    public void setDebug(boolean isDebug) {
        JPushInterface.setDebugMode(isDebug);
    }

    public void setRegistrationID(String id) {
        registrationID = id;
    }

    public String getRegistrationID() {
        // Falls back to asking the SDK only while no ID has been stored, then caches that answer.
        if (registrationID == null) {
            registrationID = JPushInterface.getRegistrationID(context);
        }
        return registrationID;
    }

    public void setListener(OnJPushReceivedListener listener) {
        this.listener = listener;
    }

    public OnJPushReceivedListener getListener() {
        return listener;
    }
}
