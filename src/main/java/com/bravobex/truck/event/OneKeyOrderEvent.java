/*
 * Event tagged EVENT_ONE_KEY_ORDER_SUCCESS that carries a vin string, which is null until setVin
 * is called.
 */
package com.bravobex.truck.event;

public class OneKeyOrderEvent extends BaseEvent {

    @Override
    protected void setEventType() {
        eventType = EVENT_ONE_KEY_ORDER_SUCCESS;
    }

    private String vin;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
