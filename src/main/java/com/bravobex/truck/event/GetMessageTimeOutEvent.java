/*
 * Data-free event tagged EVENT_GET_MESSAGE_TIMEOUT, for a message fetch that timed out.
 */
package com.bravobex.truck.event;

public class GetMessageTimeOutEvent extends BaseEvent {

    @Override
    protected void setEventType() {
        eventType = EVENT_GET_MESSAGE_TIMEOUT;
    }
}
