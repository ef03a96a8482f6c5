/*
 * Data-free event tagged EVENT_MESSAGE_NOTIFY, signalling that a new message has arrived.
 */
package com.bravobex.truck.event;

public class NewMessageEvent extends BaseEvent {

    @Override
    protected void setEventType() {
        eventType = EVENT_MESSAGE_NOTIFY;
    }
}
