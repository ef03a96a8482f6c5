/*
 * Data-free event tagged EVENT_REMOTE_CONTROL for remote control status updates.
 */
package com.bravobex.truck.event;

public class ControlStatusUpdateEvent extends BaseEvent {

    @Override
    protected void setEventType() {
        eventType = EVENT_REMOTE_CONTROL;
    }
}
