/*
 * Shows a service-reservation form prefilled from the local vehicle, vehicle-status and user
 * tables for the current user and VIN, then either submits it or passes it on to a recommendation
 * screen. On creation the best-dealer presenter is asked for a suggested dealer, which comes back
 * through refreshDiagnoseBestDealer and sets dealerCode and the provider text. Provider and
 * arrival time are picked in child activities whose results land in onActivityResult and are held
 * in dealerCode, orderDate, orderTime and orderDiscount. A time can be picked only once a provider
 * is shown, and a change of provider clears the time. commit runs checkNull, which also copies the
 * form into the one reusable reservationRequest, and the commit button's text, set from the
 * reservation-type menu, decides which path is taken.
 */
package com.bravobex.truck.business.mine.reservation.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.reservation.model.GetBestDealerPresenter;
import com.bravobex.truck.business.mine.reservation.model.SSOReservationServiceAppointRequest;
import com.bravobex.truck.business.mine.reservation.presenter.SSOReservationPresenter;
import com.bravobex.truck.business.mine.view.login.LoginActivity;
import com.bravobex.truck.database.user.UserBo;
import com.bravobex.truck.database.user.UserTableMgr;
import com.bravobex.truck.database.vehicle.VehicleBo;
import com.bravobex.truck.database.vehicle.VehicleMgr;
import com.bravobex.truck.database.vehicle.VehicleStatusBo;
import com.bravobex.truck.database.vehicle.VehicleStatusTableMgr;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.ToastUtil;
import com.bravobex.truck.widget.CustomTitleView;
import com.bravobex.truck.widget.LastInputEditText;

public class ReservationActivity extends BaseActivity implements IReservationView {

    /**
     * Request codes that tell the two child-activity results apart in onActivityResult.
     */
    private static final int REQUEST_TIME_TO_SHOP = 1;
    private static final int REQUEST_STATION = 2;
    @BindView(R.id.tv_arrival_mode)
    TextView tvArrivalMode;
    private GetBestDealerPresenter ssoDiagnoseBestDealerPresenter;

    @BindView(R.id.tv_fragment_serve_reservation_timetoshop)
    TextView tvFragmentServeReservationTimetoshop;
    @BindView(R.id.iv_fragment_serve_reservation_timetoshop)
    ImageView ivFragmentServeReservationTimetoshop;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_reservation_type)
    TextView tvReservationType;
    @BindView(R.id.et_fragment_serve_reservation_vehiclemile)
    LastInputEditText etFragmentServeReservationVehiclemile;
    @BindView(R.id.et_fragment_serve_reservation_vehiclenumber)
    LastInputEditText etFragmentServeReservationVehiclenumber;
    @BindView(R.id.custom_title)
    CustomTitleView customTitle;
    @BindView(R.id.tv_fragment_serve_reservation_vehicleinfo)
    TextView tvFragmentServeReservationVehicleinfo;
    @BindView(R.id.tv_fragment_serve_reservation_user)
    EditText tvFragmentServeReservationUser;
    @BindView(R.id.tv_fragment_serve_reservation_phone)
    EditText tvFragmentServeReservationPhone;
    @BindView(R.id.tv_best_dealer_prompt)
    TextView tvBestDealerPrompt;
    @BindView(R.id.tv_fragment_serve_reservation_serviceprovider)
    TextView tvFragmentServeReservationServiceprovider;
    @BindView(R.id.tv_fragment_serve_reservation_servicecontent)
    TextView tvFragmentServeReservationServicecontent;
    /**
     * Set from the time-to-shop result, cleared when the provider changes, and copied into the
     * request by checkNull rather than read back from the time text view.
     */
    private String orderDate;
    private String orderTime;
    private PopupWindow popupWindow;
    /**
     * Set either by the best-dealer callback or by the station screen's result. It is passed to
     * TimeToShopActivity and compared with the next station id.
     */
    private String dealerCode;
    private SSOReservationPresenter reservationPresenter;
    /**
     * Created once in onCreate and refilled by every passing checkNull call, so the presenter or
     * the recommendation screen always gets the latest form values.
     */
    private SSOReservationServiceAppointRequest reservationRequest;
    private String orderDiscount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        ssoDiagnoseBestDealerPresenter = new GetBestDealerPresenter(this);
        // Starts the best-dealer lookup once per creation. Its answer arrives through
        // refreshDiagnoseBestDealer.
        ssoDiagnoseBestDealerPresenter.getSSOBestDealerRequest();
        reservationPresenter = new SSOReservationPresenter(this);
        reservationRequest = new SSOReservationServiceAppointRequest();
    }

    private void initView() {
        customTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each prefilled value falls back to "" when the row is missing or the value is empty, so
        // setText is never handed null.
        VehicleMgr vehicleMgr = new VehicleMgr(this);
        VehicleBo vehicle = vehicleMgr.getVehicle(AppConfig.getInstance().getUserId(), AppConfig.getInstance().getVin());
        String brand = "";
        if (vehicle != null) {
            if (!StringUtils.isEmpty(vehicle.getBrandName())) {
                brand = vehicle.getBrandName();
            }
        }
        tvFragmentServeReservationVehicleinfo.setText(brand);
        String carNumber = "";
        if (vehicle != null) {
            if (!StringUtils.isEmpty(vehicle.getCarNumber())) {
                carNumber = vehicle.getCarNumber();
            }
        }
        etFragmentServeReservationVehiclenumber.setText(carNumber);
        VehicleStatusTableMgr vehicleStatusTableMgr = new VehicleStatusTableMgr(this);
        VehicleStatusBo vehicleStatus = vehicleStatusTableMgr.getVehicleStatus(AppConfig.getInstance().getUserId(),
                AppConfig.getInstance().getVin());
        String mile = "";
        if (vehicleStatus != null) {
            if (!StringUtils.isEmpty(vehicleStatus.getMileage())) {
                mile = vehicleStatus.getMileage();
            }
        }
        etFragmentServeReservationVehiclemile.setText(mile);
        // A stored mileage of "0" counts as missing. The hint ("enter mileage") appears whenever
        // the field is empty.
        if (StringUtils.isEmpty(mile) || mile.trim().equals("0")) {
            etFragmentServeReservationVehiclemile.setHint("请输入里程");
        }
        UserTableMgr userTableMgr = new UserTableMgr(this);
        UserBo currentUser = userTableMgr.getCurrentUser();
        String name = "";
        if (currentUser != null) {
            if (!StringUtils.isEmpty(currentUser.getName())) {
                name = currentUser.getName();
            }
        }
        tvFragmentServeReservationUser.setText(name);
        // The phone field is prefilled from the user's account value.
        String account = "";
        if (currentUser != null) {
            if (!StringUtils.isEmpty(currentUser.getAccount())) {
                account = userTableMgr.getCurrentUser().getAccount();
            }
        }
        tvFragmentServeReservationPhone.setText(account);

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_reservation;
    }


    /**
     * One handler serves all four clickable rows and buttons, switching on the view id.
     */
    @OnClick({R.id.ll_select_timetoshop, R.id.ll_reservation_type, R.id.btn_commit, R.id.ll_select_provider})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_provider:
                Intent intent = new Intent();
                intent.setClass(this, ReservationStationActivity.class);
                // Sends the currently shown provider name under "serviceStation". The choice comes
                // back under REQUEST_STATION.
                intent.putExtra("serviceStation", tvFragmentServeReservationServiceprovider.getText().toString());
                startActivityForResult(intent, REQUEST_STATION);
                break;
            case R.id.ll_select_timetoshop:
                // Time selection is blocked until a provider is shown, because TimeToShopActivity
                // is built with dealerCode.
                if (StringUtils.isEmpty(tvFragmentServeReservationServiceprovider.getText().toString())) {
                    ToastUtil.showToast(this, "请先选择服务商");
                } else {
                    startActivityForResult(TimeToShopActivity.newIntent(this, dealerCode), REQUEST_TIME_TO_SHOP);
                }
                break;
            case R.id.ll_reservation_type:
                showReservationTypePopmenu(view);
                break;
            case R.id.btn_commit:
                commit();
                break;
        }
    }

    private void commit() {
        if (StringUtils.isEmpty(AppConfig.getInstance().getTokenId())) {
            //如果未登录,则跳转登录界面
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        // checkNull returns true after it has shown a toast for the first invalid field. On false,
        // reservationRequest has just been filled.
        if (checkNull()) {
            return;
        }
        // The button text works as the mode flag. "提交" (submit), set by choosing general repair,
        // calls the presenter. Any other text, such as "下一步" (next) for regular maintenance, opens
        // the recommendation screen. The request goes in as an extra, so its class must be
        // Serializable or Parcelable.
        if ("提交".equals(btnCommit.getText().toString())) {
            reservationPresenter.onAppointService(reservationRequest);
        } else {
            Intent intent = new Intent(this, ReservationRecommendationActivity.class);
            intent.putExtra("request", reservationRequest);
            intent.putExtra("mile", reservationRequest.getMile());
            startActivity(intent);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure. For example, plate "A123" with
     * mileage "0" shows "请输入里程数" and returns true. Car series and order type are never validated.
     * The request is written only after every check passes.
     */
    private boolean checkNull() {
        String carSeries = tvFragmentServeReservationVehicleinfo.getText().toString();
        String plateNumber = etFragmentServeReservationVehiclenumber.getText().toString();
        String mile = etFragmentServeReservationVehiclemile.getText().toString();
        String customerName = tvFragmentServeReservationUser.getText().toString();
        String telPhone = tvFragmentServeReservationPhone.getText().toString();
        String providerName = tvFragmentServeReservationServiceprovider.getText().toString();
        String timeToShop = tvFragmentServeReservationTimetoshop.getText().toString();
        String orderType = tvReservationType.getText().toString();

        if (StringUtils.isEmpty(plateNumber)) {
            ToastUtil.showToast(this, "请输入车牌号");
            return true;
        }
        // Only an exact "0" after trimming is rejected, so " 0 " fails but "00" passes.
        if (StringUtils.isEmpty(mile) || mile.trim().equals("0")) {
            ToastUtil.showToast(this, "请输入里程数");
            return true;
        }
        if (StringUtils.isEmpty(customerName)) {
            ToastUtil.showToast(this, "请输入预约人");
            return true;
        }
        if (StringUtils.isEmpty(telPhone)) {
            ToastUtil.showToast(this, "请输入预约手机号");
            return true;
        }
        // A non-empty phone must also pass StringUtils.isPhone, or the format toast is shown.
        if (!StringUtils.isPhone(telPhone)) {
            ToastUtil.showToast(this, "预约手机号格式不正确");
            return true;
        }
        if (StringUtils.isEmpty(providerName)) {
            ToastUtil.showToast(this, "请选择服务商");
            return true;
        }
        if (StringUtils.isEmpty(timeToShop)) {
            ToastUtil.showToast(this, "请选择到店时间");
            return true;
        }
        reservationRequest.setCarSeries(carSeries);
        reservationRequest.setMile(mile);
        reservationRequest.setPlateNumber(plateNumber);
        reservationRequest.setCustomerName(customerName);
        reservationRequest.setTelephone(telPhone);
        reservationRequest.setOrderType(orderType);
        // The frame number comes from the stored VIN, not from any form field.
        reservationRequest.setFrameNo(AppConfig.getInstance().getVin());
        reservationRequest.setDate(orderDate);
        reservationRequest.setTime(orderTime);
        reservationRequest.setDealerCode(dealerCode);
        reservationRequest.setDiscount(orderDiscount);
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any non-null returned data is applied. A return without
        // data leaves the current selection unchanged.
        if (requestCode == REQUEST_TIME_TO_SHOP) {
            if (data != null) {
                orderDate = data.getStringExtra("orderDate");
                orderTime = data.getStringExtra("orderTime");
                orderDiscount = data.getStringExtra("orderDiscount");
                // Also toggles the discount icon from the returned discount.
                refreshServiceTimeView(orderDate, orderTime, orderDiscount);
            }
        } else if (requestCode == REQUEST_STATION) {
            if (data != null) {
                String serviceStation = data.getStringExtra("serviceStation");
                String serviceStationId = data.getStringExtra("serviceStationId");
                //去选择服务商回来的时候，和上一次选的服务商不一样了，则把到店时间清空！
                if (!serviceStationId.equals(dealerCode)) {
                    orderDate = "";
                    orderTime = "";
                    orderDiscount = "";
                    refreshServiceTimeView("", "", "");
                }
                // Assigned after the comparison above, so that comparison is made against the
                // previous provider's code.
                dealerCode = serviceStationId;
                tvFragmentServeReservationServiceprovider.setText(serviceStation);
                //关闭弹窗
                hidePopUpWindow();
            }
        }
    }

    /**
     * Dismisses the popup only if it exists and is showing. The best-dealer prompt is hidden in
     * every case.
     */
    public void hidePopUpWindow() {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
        tvBestDealerPrompt.setVisibility(View.GONE);
    }


    /**
     * Updates both the stored fields and the views. Cleared arguments ("", "", "") leave the time
     * text as a single space. The discount icon shows for any non-empty value other than "-1".
     */
    public void refreshServiceTimeView(String date, String time, String discount) {
        orderDate = date;
        orderTime = time;
        orderDiscount = discount;
        tvFragmentServeReservationTimetoshop.setText(date + " " + time);
        if (!StringUtils.isEmpty(discount) && !"-1".equals(discount)) {
            ivFragmentServeReservationTimetoshop.setVisibility(View.VISIBLE);
        } else {
            ivFragmentServeReservationTimetoshop.setVisibility(View.GONE);
        }
    }

    /**
     * Choosing "定期保养" (regular maintenance) sets the button to "下一步". Choosing "一般维修" (general
     * repair) sets it to "提交". commit later reads that text to pick its path.
     */
    private void showReservationTypePopmenu(View view) {
        PopupMenu popup = new PopupMenu(this, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.reservation_type_pop_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                int i = item.getItemId();
                if (i == R.id.regular) {
                    tvReservationType.setText("定期保养");
                    btnCommit.setText("下一步");
                } else if (i == R.id.normal) {
                    tvReservationType.setText("一般维修");
                    btnCommit.setText("提交");
                }
                return true;
            }
        });
        popup.show();
    }

    @Override
    public void reservationSuccess() {
        // Finishing after opening the success screen means back does not return to the submitted
        // form.
        Intent it = new Intent(mContext, ReservationSuccessActivity.class);
        startActivity(it);
        finish();
    }

    @Override
    public void showErrMsg(String errMsg) {
        ToastUtil.show(this, errMsg);
    }

    /**
     * Callback for the suggested dealer. desc "1", "2" and "3" map to the tags "上次到店" (last
     * visited), "距离最近" (nearest) and "购车店" (purchase store). Any other value leaves the tag empty
     * but still visible. Exceptions are caught and printed so a failed update does not crash the
     * screen.
     */
    public void refreshDiagnoseBestDealer(String dealerCode, String name, String desc) {
        try {
            this.dealerCode = dealerCode;
            tvFragmentServeReservationServiceprovider.setText(name);
            String showDealerTypeString = "";
            if (!StringUtils.isEmpty(desc) && "1".equals(desc)) {
                showDealerTypeString = "上次到店";
            } else if (!StringUtils.isEmpty(desc) && "2".equals(desc)) {
                showDealerTypeString = "距离最近";
            } else if (!StringUtils.isEmpty(desc) && "3".equals(desc)) {
                showDealerTypeString = "购车店";
            }
            tvBestDealerPrompt.setVisibility(View.VISIBLE);
            tvBestDealerPrompt.setText(showDealerTypeString);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
