/*
 * Event tagged EVENT_CURRENT_VEHICLE_QUIT that carries an ownership string set by the sender after
 * construction; it stays null until setOwnerShip is called.
 */
package com.bravobex.truck.event;

public class DeleteCurrentVehicleEvent extends BaseEvent {


    private String ownership;

    @Override
    protected void setEventType() {
        eventType = EVENT_CURRENT_VEHICLE_QUIT;
    }

    public String getOwnerShip() {
        return ownership;
    }

    public void setOwnerShip(String ownership) {
        this.ownership = ownership;
    }
}
