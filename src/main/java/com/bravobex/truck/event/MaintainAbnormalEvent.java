/*
 * Data-free event tagged EVENT_YMAINTAIN_ABNORMAL for a maintenance result notification.
 */
package com.bravobex.truck.event;

public class MaintainAbnormalEvent extends BaseEvent {

    @Override
    protected void setEventType() {
        eventType = EVENT_YMAINTAIN_ABNORMAL;
    }
}
