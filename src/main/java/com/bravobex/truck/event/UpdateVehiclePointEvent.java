/*
 * Data-free event tagged EVENT_UPDATE_VEHICLE_POINT for vehicle position updates.
 */
package com.bravobex.truck.event;

public class UpdateVehiclePointEvent extends BaseEvent {

    @Override
    protected void setEventType() {
        eventType = EVENT_UPDATE_VEHICLE_POINT;
    }
}
