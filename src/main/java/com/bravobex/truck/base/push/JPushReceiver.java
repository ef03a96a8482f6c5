/*
 * Receives JPush broadcasts, logs and saves each one with its extras, and routes it by action to
 * the listener held by the shared JPushManager. A registration broadcast stores the new ID in that
 * manager instead. Nothing is forwarded while no listener is set. Any exception thrown while
 * handling is caught and logged.
 */
package com.bravobex.truck.base.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bravobex.truck.tools.FileUtils;
import com.bravobex.truck.tools.LogUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {

    private static final String TAG = "JIGUANG";
    /**
     * Reassigned on every broadcast from the shared instance rather than kept between calls.
     */
    private JPushManager jPushManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null action or extras bundle throws inside this try, and handling then ends with
        // the error logged.
        try {
            // This is the instance whose listener and registration ID are used below.
            jPushManager = JPushManager.getInstance(context);
        
        Bundle bundle = intent.getExtras();
        // The bundle is formatted twice, once for the log and once for the file.
        LogUtils.dInfo(TAG, "[JPushReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
        FileUtils.saveToFile("[JPushReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
        // Action strings must match exactly; anything else falls to the default branch and is only
        // logged.
        switch (intent.getAction()) {
            case "cn.jpush.android.intent.REGISTRATION":
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                LogUtils.dInfo(TAG, "[JPushReceiver] 接收Registration Id : " + regId);
                // Storing the ID here lets getRegistrationID return it without querying the SDK.
                jPushManager.setRegistrationID(regId);
                
                break;
            case "cn.jpush.android.intent.MESSAGE_RECEIVED":
                LogUtils.dInfo(TAG, "[JPushReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                // With no listener set, the event is only logged and then dropped.
                if (jPushManager.getListener() != null) {
                    jPushManager.getListener().onMessageReceived(
                            bundle.getString("cn.jpush.android.MSG_ID"),
                            bundle.getString("cn.jpush.android.TITLE"),
                            bundle.getString("cn.jpush.android.MESSAGE"),
                            bundle.getString("cn.jpush.android.EXTRA"));
                }
                break;
            case "cn.jpush.android.intent.NOTIFICATION_RECEIVED":
                LogUtils.dInfo(TAG, "[JPushReceiver] 接收到推送下来的通知");
                if (jPushManager.getListener() != null) {
                    jPushManager.getListener().onNotificationReceived(
                            bundle.getInt("cn.jpush.android.NOTIFICATION_ID"),
                            bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"),
                            bundle.getString("cn.jpush.android.ALERT"),
                            bundle.getString("cn.jpush.android.EXTRA"));
                }
                break;
            case "cn.jpush.android.intent.NOTIFICATION_OPENED":
                LogUtils.dInfo(TAG, "[JPushReceiver] 用户点击打开了通知");
                // The click branch passes the same four values as the notification branch and
                // differs only in which callback runs.
                if (jPushManager.getListener() != null) {
                    jPushManager.getListener().onNotificationClick(
                            bundle.getInt("cn.jpush.android.NOTIFICATION_ID"),
                            bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"),
                            bundle.getString("cn.jpush.android.ALERT"),
                            bundle.getString("cn.jpush.android.EXTRA"));
                }
                break;
            case "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK":
                LogUtils.dInfo(TAG, "[JPushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
                if (jPushManager.getListener() != null) {
                    jPushManager.getListener().onRickpushCallback(
                            bundle.getString("cn.jpush.android.EXTRA"));
                }
                break;
            case "cn.jpush.android.intent.CONNECTION":
                // Defaults to false when the extra is absent, so a missing flag reads as
                // disconnected.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtils.dInfo(TAG, "[JPushReceiver]" + intent.getAction() + " connected state change to " + connected);
                if (jPushManager.getListener() != null) {
                    // Reads the extra again rather than reusing connected; both reads give the
                    // same value.
                    jPushManager.getListener().onConnectionChange(
                            intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false));
                }
                break;
            default:
                LogUtils.dInfo(TAG, "[JPushReceiver] Unhandled intent - " + intent.getAction());
                break;
        }
        }catch (Exception e){
            // Logs the action and the exception, then returns normally.
            LogUtils.eInfo(TAG, "[JPushReceiver] onReceive failed - " + intent.getAction() + ": " + e);
            
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per bundle key. The notification ID and connection keys are read with
        // typed getters, the extra is expanded as JSON, and all other keys use Bundle.get.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing extra string adds nothing, not even a key line.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtils.iInfo(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Each top-level JSON key becomes its own line under the extra key: extra
                    // {"a":"1","b":"2"} yields two lines ending "value: [a - 1]" and "value: [b -
                    // 2]".
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:").append(key).append(", value: [")
                                .append(myKey).append(" - ")
                                .append(json.optString(myKey))
                                .append("]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON leaves the extra out of the output; the other keys are still
                    // listed.
                    LogUtils.eInfo(TAG, "Get message extra JSON error!");
                }

            } else
                sb.append("\nkey:").append(key).append(", value:").append(bundle.get(key));
        }
        return sb.toString();
    }
}
