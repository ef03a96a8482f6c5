/*
 * Books a test drive. The user picks a car type, enters a name, gender and phone, verifies the
 * phone with a code when needed, picks a service station, then submits. Three presenters created
 * in onCreate call back into this activity through the three view interfaces: a car-type list
 * opens a selection dialog, a sent code starts a 60-second resend countdown, and a successful
 * submit closes the screen. The station, its id, the city and the province come back from
 * ReservationStationDriveTestActivity through onActivityResult. They are held in fields until
 * createOrder builds the request. The code row is shown or hidden by comparing the typed phone
 * with the logged-in account phone.
 */
package com.bravobex.truck.business.mine.dirvetest.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.dirvetest.model.GetCarTypesResponse;
import com.bravobex.truck.business.mine.dirvetest.model.GetCodeResponse;
import com.bravobex.truck.business.mine.dirvetest.model.SubmitRequest;
import com.bravobex.truck.business.mine.dirvetest.model.SubmitResponse;
import com.bravobex.truck.business.mine.dirvetest.presenter.GetCarTypesPresenter;
import com.bravobex.truck.business.mine.dirvetest.presenter.GetCodePresenter;
import com.bravobex.truck.business.mine.dirvetest.presenter.SubmitPresenter;
import com.bravobex.truck.dialog.CarReservationDriveDialog;
import com.bravobex.truck.tools.AppTools;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.ToastUtil;

public class DriveTestReservationActivity extends BaseActivity implements IGetCarTypesView, IGetCodeView, ISubmitView {


    /**
     * onCreate reads these right after super.onCreate, so they must already be bound by then.
     */
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.rll_title_name)
    TextView rllTitleName;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.ed_user_name)
    EditText edUserName;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_famale)
    RadioButton rbFamale;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_send_code_time)
    TextView tvSendCodeTime;
    @BindView(R.id.tv_Reservation_Station)
    TextView tvReservationStation;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.rll_code)
    LinearLayout rllCode;
    private static final int REQUEST_CAR_TYPE = 111;
    /**
     * Filled only by onActivityResult from the station picker and null until a station is chosen.
     * createOrder refuses to submit while serviceStationId is empty.
     */
    private String serviceStation, serviceStationId, city;
    /**
     * Set together with city from the station picker's result and copied into the submit request.
     */
    public String province;


    @Override
    public int getContentViewId() {
        return R.layout.activity_drive_test_reservation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (null != intent) {
            // Without a passed-in type, the placeholder text is shown. The station click later
            // compares against that exact string to mean no type chosen yet.
            String carType = intent.getStringExtra("carType");
            if (StringUtils.isEmpty(carType)) {
                tvCarType.setText("请选择车型");
            } else {
                // A passed-in type fixes the choice. setClickable(false) sticks because the click
                // listener was attached during binding, before this runs; setOnClickListener makes
                // a view clickable again, so attaching it afterwards would undo this.
                tvCarType.setText(carType);
                //已传入车型时，不允许再修改
                tvCarType.setClickable(false);
            }


        }
        //如果用户已经登录
        if (AppConfig.getInstance().isSSOLogin()) {
            // A logged-in user's phone field is prefilled with the account phone. The text watcher
            // is added only below and does not see this setText, so the code row's visibility is
            // set explicitly here.
            edPhone.setText(AppCache.getInstance().getCurAccountPhone());
            //有登录手机号时，默认使用登录手机号，隐藏验证码
            if (!StringUtils.isEmpty(AppCache.getInstance().getCurAccountPhone())) {
                rllCode.setVisibility(View.GONE);
            }
        }
        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every edit. The code row shows when there is no account phone or the
            // typed number differs from it. For example, with account phone "123", typing "124"
            // shows the row and changing it back to "123" hides it.
            @Override
            public void afterTextChanged(Editable s) {
                //没有登录手机号时显示验证码
                if (StringUtils.isEmpty(AppCache.getInstance().getCurAccountPhone())) {
                    rllCode.setVisibility(View.VISIBLE);
                } else {
                    //填写的手机号和登录手机号相等则隐藏验证码
                    if (edPhone.getText().toString().equals(AppCache.getInstance().getCurAccountPhone())) {
                        rllCode.setVisibility(View.GONE);
                    } else {
                        rllCode.setVisibility(View.VISIBLE);

                    }
                }
            }
        });
        initPresenter();
    }

    /**
     * Each presenter gets this activity as its view and reports back through the matching
     * interface method.
     */
    private void initPresenter() {
        getCodePresenter = new GetCodePresenter(this);
        getCarTypesPresenter = new GetCarTypesPresenter(this);
        submitPresenter = new SubmitPresenter(this);
    }

    @OnClick({R.id.ib_back, R.id.tv_Reservation_Station, R.id.tv_car_type, R.id.tv_ok, R.id.tv_send_code_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_Reservation_Station:
                // Matches the placeholder literal set in onCreate, so the two strings must stay
                // identical or this guard stops working.
                if (tvCarType.getText().toString().equals("请选择车型")) {
                    ToastUtil.showToast(mContext, "请先选择车型！");
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(this, ReservationStationDriveTestActivity.class);
                // The reply is recognised in onActivityResult by its result code 2, not by this
                // request code 1.
                intent.putExtra("CustomAllCitiesType", 1);
                intent.putExtra("carType", tvCarType.getText().toString());
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_car_type:
                // Only fetches the list. showCarTypesList opens the picker once the presenter
                // returns it.
                getCarTypesPresenter.getCarTypes();
                break;
            case R.id.tv_ok:
                createOrder();
                break;
            case R.id.tv_send_code_time:
                String phone = edPhone.getText().toString();
                // An invalid number shows a toast, and no code is requested.
                if (!StringUtils.isPhone(phone)) {
                    ToastUtil.showToast(getApplicationContext(), "您的手机号输入有误");
                    return;
                }
                getCodePresenter.getCode(phone);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the request first, then validates in order: car type, name, phone, code, station. It
     * stops with a toast at the first missing value, and submit is called only if every check
     * passes.
     */
    private void createOrder() {
        SubmitRequest submitRequest = new SubmitRequest();
        //手机号
        String phone = edPhone.getText().toString();
        //性别
        String userSex = rbMale.isChecked() ? "先生" : "女士";
        //验证码
        String mobileCode = edCode.getText().toString();
        String userName = edUserName.getText().toString();
        String userType = tvCarType.getText().toString();
        submitRequest.setCarTypeName(userType);
        submitRequest.setStoreId(serviceStationId);
        submitRequest.setStoreName(serviceStation);
        // Fixed values sent with every booking.
        submitRequest.setTestDriveType("1");
        submitRequest.setCity(city);
        submitRequest.setProvince(province);
        submitRequest.setPurchasePlan("一年内");
        if (StringUtils.isEmpty(userType)) {
            ToastUtil.showToast(this, "请选择车型");
            return;
        }
        if (StringUtils.isEmpty(userName)) {
            ToastUtil.showToast(this, "请输入姓名");
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.showToast(this, "请输入手机号");
            return;
        }
        //没有登录手机号时必须填写验证码
        if (StringUtils.isEmpty(AppCache.getInstance().getCurAccountPhone())) {
            if (StringUtils.isEmpty(mobileCode)) {
                ToastUtil.showToast(this, "请输入手机验证码");
                return;
            } else {
                submitRequest.setMobileCode(mobileCode);
            }
        } else {
            //填写的手机号和登录手机号相等时不需要验证码，不等时需要
            if (edPhone.getText().toString().equals(AppCache.getInstance().getCurAccountPhone())) {
                mobileCode = "";
            } else {
                if (StringUtils.isEmpty(mobileCode)) {
                    ToastUtil.showToast(this, "请输入手机验证码");
                    return;
                } else {
                    submitRequest.setMobileCode(mobileCode);
                }
            }
        }

        // Checked last, so a user missing both a name and a station is told about the name first.
        if (StringUtils.isEmpty(serviceStationId)) {
            ToastUtil.showToast(this, "请选择4S店");
            return;
        }
        // Sets the final code value, which is empty when the typed phone equals the account phone.
        submitRequest.setMobileCode(mobileCode);
        submitRequest.setStoreName(serviceStation);
        submitRequest.setUserSex(userSex);
        submitRequest.setUserName(userName);
        submitRequest.setUserMobile(phone);
        submitPresenter.submit(submitRequest);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code only, and 2 means a station was picked. The picker must
        // return a non-null Intent with that code, since data is read directly.
        switch (resultCode) {
            case 2:
                serviceStation = data.getStringExtra("serviceStation");
                serviceStationId = data.getStringExtra("serviceStationId");
                city = data.getStringExtra("city");
                province = data.getStringExtra("province");
                tvReservationStation.setText(serviceStation);
                break;
            default:
                break;
        }
    }

    //---------------车型列表---------------------
    public GetCarTypesPresenter getCarTypesPresenter;
    public CarReservationDriveDialog driveDialog;

    @Override
    public void showCarTypesList(GetCarTypesResponse data) {
        // A new dialog is built on every call, and the current label is handed to it.
        driveDialog = new CarReservationDriveDialog(this);
        driveDialog.setData(data);
        driveDialog.setCarType(tvCarType.getText().toString());
        driveDialog.setUpdate(new CarReservationDriveDialog.CarTypeUpdate() {
            @Override
            public void update(String carType) {
                tvCarType.setText(carType);
                // Once a real type is picked, the label switches to a fixed dark text color.
                tvCarType.setTextColor(Color.parseColor("#2D2D2D"));
                driveDialog.dismiss();
            }
        });

        driveDialog.show();
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // Serves the error path of all three presenters, since each view interface declares this
        // method.
        ToastUtil.show(this, errorMsg);
    }


    //----------------获取验证码----------------------
    private CountDownTimer timer = null;
    public GetCodePresenter getCodePresenter;

    @Override
    public void getCodeSuccess(GetCodeResponse data) {
        // A null response starts no countdown.
        if (null != data) {
            if (null != timer) {
                timer.cancel();
            }
            // Cancels any running countdown first, then runs 60000 ms in 1000 ms steps on the
            // send-code view. Without the cancel, two timers would write to the same view.
            timer = AppTools.countDown(tvSendCodeTime, 60000, 1000, "重新发送");
        }
    }

    //---------------提交-----------------
    public SubmitPresenter submitPresenter;

    @Override
    public void submitSuccess(SubmitResponse data) {
        // Shows the server's message, then closes the screen.
        ToastUtil.show(this, data.getErrmsg());
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelled so that no tick touches the views after the activity is destroyed.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}
