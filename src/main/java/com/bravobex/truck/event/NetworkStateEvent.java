/*
 * Data-free event tagged EVENT_NETWORK_CHANGE that carries no details of the new network state.
 */
package com.bravobex.truck.event;

public class NetworkStateEvent extends BaseEvent {

    @Override
    protected void setEventType() {
        eventType = EVENT_NETWORK_CHANGE;
    }
}
