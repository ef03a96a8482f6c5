/*
 * View callbacks for a reservation failure message or its success.
 */
package com.bravobex.truck.business.mine.reservation.view;

/**
 * 预约
 */
public interface IReservationView {

    void showErrMsg(String msg);

    void reservationSuccess();
}
