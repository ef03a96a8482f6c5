/*
 * Data-free event tagged EVENT_REFRESH_STATUS_CHANGED for changes in device receive status.
 */
package com.bravobex.truck.event;

public class RefreshStatusUpdateEvent extends BaseEvent {

    @Override
    protected void setEventType() {
        eventType = EVENT_REFRESH_STATUS_CHANGED;
    }

}
