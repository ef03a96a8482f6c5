/*
 * Data-free event tagged EVENT_T_SERVICE_CHANGED for the result of a service change.
 */
package com.bravobex.truck.event;

public class TServiceChangedEvent extends BaseEvent {

    @Override
    protected void setEventType() {
        eventType = EVENT_T_SERVICE_CHANGED;
    }
}
