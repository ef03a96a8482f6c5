/*
 * Relays service-appointment requests from a reservation view to SSOReservationServiceAppointModel
 * and reports the outcome back to that view. Both request methods pass this presenter as the
 * callback. Every answer therefore arrives in onReservationAppointResponse, which calls
 * reservationSuccess or showErrMsg on the view.
 */
package com.bravobex.truck.business.mine.reservation.presenter;

import android.content.Context;

import com.bravobex.truck.business.mine.reservation.model.SSOReservationServiceAppointModel;
import com.bravobex.truck.business.mine.reservation.model.SSOReservationServiceAppointRequest;
import com.bravobex.truck.business.mine.reservation.model.SSOReservationServiceAppointResponse;
import com.bravobex.truck.business.mine.reservation.view.IReservationView;
import com.bravobex.truck.dialog.NetProgressDialog;

public class SSOReservationPresenter implements SSOReservationServiceAppointListener {

    private IReservationView reservationActivity;
    private SSOReservationServiceAppointModel reservationServiceAppointModel;

    /**
     * 构造函数
     *
     * @param reservationView
     */
    public SSOReservationPresenter(IReservationView reservationView) {

        this.reservationActivity = reservationView;
        // The view is cast to Context for the model, so any IReservationView passed here must also
        // be a Context, or the constructor throws ClassCastException.
        reservationServiceAppointModel = new SSOReservationServiceAppointModel((Context) reservationActivity);
    }

    public SSOReservationPresenter(IReservationView reservationView,SSOReservationServiceAppointRequest reqstObj) {

        this.reservationActivity = reservationView;
        reservationServiceAppointModel = new SSOReservationServiceAppointModel((Context) reservationActivity);
    }

    /**
     * 预约服务
     *
     * @param reqObj
     */
    public void onAppointService(SSOReservationServiceAppointRequest reqObj) {

        reservationServiceAppointModel.appointReservationService(reqObj, this);
    }

    /**
     * 预约服务
     *
     * @param reqObj
     */
    public void onAppointServiceRecommend(SSOReservationServiceAppointRequest reqObj) {

        // Makes the same model call as onAppointService, so its answer also lands in
        // onReservationAppointResponse.
        reservationServiceAppointModel.appointReservationService(reqObj, this);
    }

    @Override
    public void onReservationAppointResponse(SSOReservationServiceAppointResponse obj, NetProgressDialog progDialog) {


        // A null response returns silently, and the view gets neither success nor an error
        // message.
        if (obj == null) {
            return;
        }
        int errorCode = obj.getErrorCode();
        String errorMsg = obj.getErrorMsg();
        // Only errorCode 0 counts as success; any other code passes the server's errorMsg to the
        // view.
        if (errorCode == 0) {
            //预约成功
            reservationActivity.reservationSuccess();

        } else {
            reservationActivity.showErrMsg(errorMsg);
        }
    }
}
