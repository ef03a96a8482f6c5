/*
 * Event tagged EVENT_GET_VEHICLE_STATUS_SUCCESS that carries an integer result code, which stays 0
 * until setCode is called.
 */
package com.bravobex.truck.event;

public class GetVehicleStatusEvent extends BaseEvent {

    private int code;

    @Override
    protected void setEventType() {
        eventType = EVENT_GET_VEHICLE_STATUS_SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
