/*
 * Data-free event tagged EVENT_SWITCH_VEHICLE, for when the current vehicle is switched.
 */
package com.bravobex.truck.event;

public class SwitchVehicleEvent extends BaseEvent{

    @Override
    protected void setEventType() {
        eventType = EVENT_SWITCH_VEHICLE;
    }
}
