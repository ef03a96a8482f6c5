/*
 * Callbacks that JPushReceiver invokes on the listener stored in JPushManager, one for each
 * handled broadcast kind. Registration broadcasts have no callback here.
 */
package com.bravobex.truck.base.push;

public interface OnJPushReceivedListener {

    /**
     * 收到推流消息
     */
    void onMessageReceived(String msgId, String title, String message, String extra);

    /**
     * 收到推送通知
     */
    void onNotificationReceived(int notificationID, String title, String alert, String extra);

    /**
     * 点击通知
     */
    void onNotificationClick(int notificationID, String title, String alert, String extra);

    /**
     * 收到RICH PUSH CALLBACK
     */
    void onRickpushCallback(String extra);

    /**
     * 连接状态变化回调
     */
    void onConnectionChange(boolean connected);
}
