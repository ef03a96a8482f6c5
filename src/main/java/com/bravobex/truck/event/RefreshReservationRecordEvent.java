/*
 * Reservation record refresh event holding an int type that is fixed at construction and has no
 * setter.
 */
package com.bravobex.truck.event;

/**
 * 刷新预约记录事件
 */
public class RefreshReservationRecordEvent {

    private int mType = 0;

    public RefreshReservationRecordEvent(int type) {
        mType = type;
    }

    public int getmType() {
        return mType;
    }

}
