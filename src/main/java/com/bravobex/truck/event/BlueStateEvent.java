/*
 * Data-free event tagged EVENT_BLUE_STATE_CHANGE for Bluetooth state changes.
 */
package com.bravobex.truck.event;

public class BlueStateEvent extends BaseEvent {
    @Override
    protected void setEventType() {
        eventType = EVENT_BLUE_STATE_CHANGE;
    }
}
