/*
 * Data-free event tagged EVENT_CHARGE_SETTING_CONTROL for a charge setting result.
 */
package com.bravobex.truck.event;

public class ChargeSettingUpdateEvent extends BaseEvent {

    @Override
    protected void setEventType() {
        eventType = EVENT_CHARGE_SETTING_CONTROL;
    }
}
