/*
 * Links ReservationActivity and GetBestDealerModel. getSSOBestDealerRequest builds a request from
 * the stored VIN and last location and passes itself as the listener. The model then calls
 * onGetBestDealerResponse, which on errorCode 0 shows the recommended dealer and one bookable time
 * slot, and otherwise shows the error message.
 */
package com.bravobex.truck.business.mine.reservation.model;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.business.mine.reservation.presenter.GetBestDealerListener;
import com.bravobex.truck.business.mine.reservation.view.ReservationActivity;
import com.bravobex.truck.dialog.NetProgressDialog;

/**
 * 诊断获得最佳推荐服务经销商和预约时间Presenter层
 */
public class GetBestDealerPresenter implements GetBestDealerListener {

    private ReservationActivity reservationActivity;

    private GetBestDealerModel ssoDiagnoseBestDealerModel;

    public GetBestDealerPresenter(ReservationActivity reservationActivity) {
        this.reservationActivity = reservationActivity;
        this.ssoDiagnoseBestDealerModel = new GetBestDealerModel(reservationActivity);
    }

    /**
     * Without a stored location, city, lat and lon are sent as empty strings. With one, latitude
     * and longitude are turned into text by appending "".
     */
    public void getSSOBestDealerRequest() {
        GetBestDealerRequest ssoDiagnoseBestDealerRequest = new GetBestDealerRequest();
        ssoDiagnoseBestDealerRequest.setVin(AppConfig.getInstance().getVin());
        if (AppConfig.getInstance().getLocation() != null) {
            ssoDiagnoseBestDealerRequest.setCity(AppConfig.getInstance().getLocation().getCity());
            ssoDiagnoseBestDealerRequest.setLat(AppConfig.getInstance().getLocation().getLatitude() + "");
            ssoDiagnoseBestDealerRequest.setLon(AppConfig.getInstance().getLocation().getLongitude() + "");
        } else {
            ssoDiagnoseBestDealerRequest.setCity("");
            ssoDiagnoseBestDealerRequest.setLat("");
            ssoDiagnoseBestDealerRequest.setLon("");
        }
        ssoDiagnoseBestDealerModel.getBestDealer(ssoDiagnoseBestDealerRequest, this);
    }

    @Override
    public void onGetBestDealerResponse(GetBestDealerResponse response, NetProgressDialog dialog) {
        // The dialog argument is not used here because the model's callback has already hidden it.
        if (response == null) return;
        int errorCode = response.getErrorCode();
        String errorMsg = response.getErrorMsg();
        if (errorCode == 0) {
            reservationActivity.refreshDiagnoseBestDealer(response.getObject().getCode(), response.getObject().getDealerName(), response.getObject().getType());
            if(response.getList().size()!=0){
                dates:
                for (GetBestDealerResponse.ListBean listBean : response.getList()) {
                    for (GetBestDealerResponse.ListBean.TimeListBean tem : listBean.getTimeList()) {
                        // 取每天第一个可预约的时间段
                        if (tem.getNumber().equals("-1") || Integer.parseInt(tem.getLastNumber()) > 0) {
                            String formatString = listBean.getDate();
                            String time = tem.getTime();
                            String discountResult = listBean.getDiscount();
                            reservationActivity.refreshServiceTimeView(formatString, time, discountResult);
                            // The first open slot of the earliest date is the one shown.
                            break dates;
                        }
                    }
                }
            }
        } else {
            reservationActivity.showErrMsg(errorMsg);
        }
    }
}
