package com.bravobex.truck.event;

public class UploadUserInfoEvent extends BaseEvent {

    private boolean isSuccess;

    @Override
    protected void setEventType() {
        // Uses the same code as UploadIconEvent, so getEventType alone cannot tell the two apart.
        eventType = EVENT_UPLOAD_ICON;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
