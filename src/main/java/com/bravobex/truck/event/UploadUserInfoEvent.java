/*
 * Event tagged EVENT_UPLOAD_USER_INFO that reports the user info upload result as a flag. The flag
 * defaults to false, so failure is assumed unless it is set.
 */
package com.bravobex.truck.event;

public class UploadUserInfoEvent extends BaseEvent {

    private boolean isSuccess;

    @Override
    protected void setEventType() {
        eventType = EVENT_UPLOAD_USER_INFO;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
