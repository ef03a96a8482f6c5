/*
 * Drives a date and time picker for a reservation. getServiceDate sends a request for one dealer
 * through the model and passes this presenter as the listener. The response callback stores the
 * returned dates, preselects the first date and hands the lists to the activity. Later taps on a
 * date or a time update the shared selection fields curDate, curTime and curDiscount.
 * onFinishClick returns that selection to the caller, but only once a time has been chosen.
 */
package com.bravobex.truck.business.mine.reservation.presenter;

import android.app.Activity;
import android.content.Intent;

import com.bravobex.truck.business.mine.reservation.model.TimeToShopDateBean;
import com.bravobex.truck.business.mine.reservation.model.TimeToShopDateModel;
import com.bravobex.truck.business.mine.reservation.model.TimeToShopDateRequest;
import com.bravobex.truck.business.mine.reservation.model.TimeToShopDateResponse;
import com.bravobex.truck.business.mine.reservation.model.TimeToShopTimeBean;
import com.bravobex.truck.business.mine.reservation.view.TimeToShopActivity;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TimeToShopPresenter implements TimeToShopDateListener {

    private TimeToShopDateModel timeToShopDateModel;
    private TimeToShopActivity timeToShopActivity;
    /**
     * Replaced by the list from each successful response, so the indexes passed to onDateClick
     * refer to that latest list.
     */
    private List<TimeToShopDateBean> dateList;
    private List<TimeToShopTimeBean> appointDetailList;
    /**
     * Selection state read by onFinishClick; curDate is set both by the first response and by date
     * taps.
     */
    private String curDate;
    private String curOrderStationId;
    private String curTime;
    private String curDiscount;

    public TimeToShopPresenter(TimeToShopActivity timeToShopActivity) {
        this.timeToShopActivity = timeToShopActivity;
        this.timeToShopDateModel = new TimeToShopDateModel(timeToShopActivity);
        this.dateList = new ArrayList<>();
        this.appointDetailList = new ArrayList<>();
    }

    /**
     * 获取日期时间
     * @param orderStationId
     */
    public void getServiceDate(String orderStationId) {
        curOrderStationId = orderStationId;
        TimeToShopDateRequest timeToShopDateRequest = new TimeToShopDateRequest();
        timeToShopDateRequest.setDealerId(curOrderStationId);
        // The model reports the result by calling onSSOOrderServiceDateResponse on this presenter.
        timeToShopDateModel.getReservationServiceDate(timeToShopDateRequest, this);
    }

    @Override
    public void onSSOOrderServiceDateResponse(TimeToShopDateResponse response, NetProgressDialog ndp) {
        // A null response returns without changing any state or view.
        if(response == null){
            return;
        }
        int errorCode = response.getErrcode();
        String errorMsg = response.getErrmsg();
        // A zero errcode means success; any other value only passes errmsg to the activity for
        // display.
        if (errorCode == 0) {
            this.dateList = response.getList();
            // Example: three dates where the first has an empty time list give curDate equal to
            // the first date and a three-item date adapter, but initTimeView is not called.
            if(dateList != null && dateList.size() > 0){
                this.curDate = dateList.get(0).getDate();
                appointDetailList = this.dateList.get(0).getTimeList();
                timeToShopActivity.initDateAdapter(dateList);
                if(appointDetailList != null && appointDetailList.size() > 0){
                    timeToShopActivity.initTimeView(appointDetailList);
                }
            }
        }else {
            timeToShopActivity.showErrorMsg(errorMsg);
        }
    }

    /**
     * index must be a position in the list from the last successful response. curTime and
     * curDiscount are cleared and stay empty until a time is tapped again.
     */
    public void onDateClick(int index, String date){
        this.curDate = date;
        this.curTime = null;
        this.curDiscount = null;
        // The time list is looked up by position in dateList, not by the date string passed in.
        appointDetailList = this.dateList.get(index).getTimeList();
        timeToShopActivity.refreshTimeView(appointDetailList);
    }

    public void onTimeClick(int index, TimeToShopTimeBean bean){
        // index is not used; the bean's time and discount overwrite any earlier pick.
        this.curTime = bean.getTime();
        this.curDiscount = bean.getDiscount();
    }

    public void onFinishClick(){
        // Only curTime is checked; curDate and curDiscount are sent as they stand, and either may
        // be null.
        if(!StringUtils.isEmpty(curTime)){
            // Reuses the intent that started the activity, so the result also carries every extra
            // the caller passed in.
            Intent intent = timeToShopActivity.getIntent();
            intent.putExtra("orderDate", curDate);
            intent.putExtra("orderTime", curTime);
            intent.putExtra("orderDiscount", curDiscount);
            timeToShopActivity.setResult(Activity.RESULT_OK, intent);
            timeToShopActivity.finish();
        }else {
            // Without a chosen time the screen stays open and a toast asks the user to pick a date
            // and a time.
            ToastUtil.showToast(timeToShopActivity, "请选择日期与时间");
        }


    }
}
