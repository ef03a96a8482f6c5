/*
 * One notification row of five strings with plain getters and setters. It has the same shape as
 * the notice row but is keyed by notifyID.
 */
package com.bravobex.truck.business.mine.message.model.GetNotifyMessageListModel;

/**
 * One notification of the notification list.
 */
public class NotifyMessageBean {

    /**
     * The class does no check on the id, so a null or duplicate id passes through unchanged.
     */
    private String notifyID;
    private String icon;
    private String title;
    private String time;
    private String notify;

    public String getNotifyID() {
        return notifyID;
    }

    public void setNotifyID(String notifyID) {
        this.notifyID = notifyID;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getNotify() {
        return notify;
    }

    public void setNotify(String notify) {
        this.notify = notify;
    }

}
