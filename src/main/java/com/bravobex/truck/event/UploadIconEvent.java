/*
 * Event tagged EVENT_UPLOAD_ICON that reports whether the avatar upload succeeded; the flag stays
 * false until setSuccess(true) is called.
 */
package com.bravobex.truck.event;

public class UploadIconEvent extends BaseEvent {

    private boolean isSuccess;

    @Override
    protected void setEventType() {
        eventType = EVENT_UPLOAD_ICON;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
