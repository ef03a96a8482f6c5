/*
 * Screen for creating a new car share or editing an existing one. onCreate reads an optional
 * serialized share bean and a vin from the launching intent. initData then fills the views and
 * builds either a create request or a modify request, and the text watchers, the calendar result
 * and setValiditedTime keep that request up to date. The share button sends the request through
 * the view model's LiveData. The observer then finishes with a result code and the share bean,
 * posts a force-quit event, or shows a toast or prompt dialog. Dates are picked in a separate
 * calendar screen started for a result.
 */
package com.bravobex.truck.business.service.carmanage.view.sharecar;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.drive.data.remote.ResultConstant;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.request.CreateShareRequest;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.request.ModifyShareRequest;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.response.CreateShareResponse;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.response.GetShareResponse;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.response.ModifyShareResponse;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.viewmodel.SecurityPasswordViewModel;
import com.bravobex.truck.business.service.carmanage.view.sharecar.calendar.CalendarActivity;
import com.bravobex.truck.database.user.UserBo;
import com.bravobex.truck.database.vehicle.VehicleBo;
import com.bravobex.truck.database.vehicle.VehicleMgr;
import com.bravobex.truck.dialog.CommonDialog;
import com.bravobex.truck.event.ForceQuitEvent;
import com.bravobex.truck.tools.ClickUtil;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.TimeUtils;
import com.bravobex.truck.tools.ToastUtil;
import com.bravobex.truck.widget.MarqueeTextView;
import com.bravobex.truck.widget.MaxLengthEditText;

import java.text.ParseException;

import org.greenrobot.eventbus.EventBus;

public class ShareCarInfoActivity extends BaseActivity {

    private static final String TAG = ShareCarInfoActivity.class.getSimpleName();


    @BindView(R.id.btn_activity_modify_share_car_back)
    ImageButton btnActivityModifyShareCarBack;
    @BindView(R.id.tv_share_car_carno)
    TextView tvShareCarCarno;
    @BindView(R.id.tv_share_car_servicetype)
    TextView tvShareCarServicetype;
    @BindView(R.id.tv_share_car_sharedphone)
    MaxLengthEditText tvShareCarSharedphone;
    @BindView(R.id.iv_share_car_sharedphone_arrow)
    ImageView ivShareCarSharedphoneArrow;
    @BindView(R.id.et_share_car_sharedname)
    MaxLengthEditText etShareCarSharedname;
    @BindView(R.id.tv_share_car_validitedtime_starttime)
    TextView tvShareCarValiditedtimeStarttime;
    @BindView(R.id.tv_share_car_validitedtime_endtime)
    TextView tvShareCarValiditedtimeEndtime;
    @BindView(R.id.mtv_share_car_prompt)
    MarqueeTextView mtvShareCarPrompt;
    @BindView(R.id.btn_share_car_toshare)
    Button btnShareCarToshare;
    @BindView(R.id.lly_share_car_sharedname)
    LinearLayout llyShareCarSharedname;


    /**
     * The existing share handed in through the "shareBean" extra. It stays null when creating, and
     * its presence is what switches the screen into modify mode.
     */
    private GetShareResponse.ShareBean shareBean = null;
    /**
     * Same object as shareBean once initData runs. setValiditedTime writes newly picked times into
     * it, and it is returned to the caller on success.
     */
    private GetShareResponse.ShareBean curShareBean;
    /**
     * Created on first use and reused by every later prompt, so each showPromptDialog call
     * replaces its text, buttons and click listener.
     */
    private CommonDialog commonDialog;

    /**
     * Only one of these two requests is built, depending on isModify. The other stays null, and
     * onClick checks for null before sending.
     */
    ModifyShareRequest modifyShareRequest;
    CreateShareRequest createShareRequest;

    SecurityPasswordViewModel viewModel;

    @Override
    public int getContentViewId() {
        return R.layout.activity_share_car_info;
    }


    /**
     * Set in initData exactly when a share bean was passed in. It picks the modify branch in
     * onClick and setValiditedTime.
     */
    private boolean isModify = false;
    /**
     * Taken from the "vin" extra when present, otherwise from the passed share bean. It is used to
     * look up the vehicle for the title and service type.
     */
    private String mVin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Runs before any data is loaded, so the button starts greyed out and not clickable until
        // phone, start and end date are all filled.
        setShareBtnClickEnable();
        viewModel = ViewModelProviders.of(this).get(SecurityPasswordViewModel.class);
        Intent intent = getIntent();
        if (intent.hasExtra("shareBean")) {
            Log.d(TAG, "modify share");
            shareBean = (GetShareResponse.ShareBean) getIntent().getSerializableExtra("shareBean");
        }

        if(intent.hasExtra("vin")){
            mVin = intent.getStringExtra("vin");
        }else{
            mVin = shareBean.getVin();
        }


        // initData runs before the text watchers below are attached. The text it writes for an
        // existing share therefore does not trigger updatePhoneName, which writes into
        // createShareRequest, and that request is null in modify mode.
        initData();
        if (shareBean != null) {
            btnShareCarToshare.setText("修改");
        } else {
            btnShareCarToshare.setText("分享");
        }

        tvShareCarSharedphone.setEnabled(true);
        tvShareCarSharedphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit of the phone shows or hides the remark row, copies phone and current
                // remark into the create request, and re-checks whether the share button may be
                // clicked.
                setShareRemarkVisible(editable.toString());
                updatePhoneName(editable.toString(), etShareCarSharedname.getText().toString());
                setShareBtnClickEnable();
            }
        });


        etShareCarSharedname.setEnabled(true);
        etShareCarSharedname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty phone leaves the stored phone unchanged, so only the remark is updated
                // here.
                updatePhoneName("", editable.toString());
            }
        });

    }


    /**
     * 更新分享备注手机号
     *
     * @param phone
     * @param sharedRemark
     */
    public void updatePhoneName(String phone, String sharedRemark) {
        // Spaces are stripped before storing. For example, "138 0000 0000" is stored as
        // "13800000000", and that value is what onClick's length and own-account checks see. An
        // empty phone keeps the previously stored value.
        if (!StringUtils.isEmpty(phone)) {
            createShareRequest.setPhone(phone.replaceAll(" ", ""));
        }
        createShareRequest.setSharedRemark(sharedRemark);
    }



    /**
     * 设置分享按钮是否可点击
     */
    private void setShareBtnClickEnable() {
        String sharedPhoneStr = tvShareCarSharedphone.getText().toString();
        String sharedStartTimeStr = tvShareCarValiditedtimeStarttime.getText().toString();
        String sharedEndTimeStr = tvShareCarValiditedtimeEndtime.getText().toString();
        // All three texts must be non-empty. Only then is the button made clickable and given the
        // normal background; otherwise it gets the not-selectable background.
        if (!StringUtils.isEmpty(sharedPhoneStr)
                && !StringUtils.isEmpty(sharedStartTimeStr)
                && !StringUtils.isEmpty(sharedEndTimeStr)) {
            btnShareCarToshare.setClickable(true);
            btnShareCarToshare.setBackgroundResource(R.drawable.button_selector);
        } else {
            btnShareCarToshare.setClickable(false);
            btnShareCarToshare.setBackgroundResource(R.drawable.button_not_selector);
        }
    }

    /**
     * 设置开始时间是否可点击
     *
     * @param isEnable
     */
    public void setStartTimeEnable(boolean isEnable) {
        tvShareCarValiditedtimeStarttime.setEnabled(isEnable);
    }

    /**
     * 设置分享备注是否可见
     *
     * @param sharePhone
     */
    private void setShareRemarkVisible(String sharePhone) {
        // The remark row only appears once a phone number has been entered.
        if (StringUtils.isEmpty(sharePhone)) {
            llyShareCarSharedname.setVisibility(View.GONE);
        } else {
            llyShareCarSharedname.setVisibility(View.VISIBLE);
        }

    }


    public void initData() {
        curShareBean = shareBean;
        // Looks up the vehicle stored for the current user and the chosen vin. Its plate number
        // titles the screen.
        VehicleBo vehicleBo = new VehicleMgr(mContext).getVehicle(AppConfig.getInstance().getUserId(), mVin);
        if (shareBean != null) {
            Log.d(TAG, "from modify");

            isModify = true;

        }
        showCarNoStr("分享车辆" + vehicleBo.getCurVehicleNum());
        String serviceType;
        // Create mode starts a fresh request carrying only the vehicle's vin and takes the service
        // type from the vehicle. Modify mode fills the views from the share and copies its key id,
        // times and remark into the modify request.
        if (!isModify) {
            createShareRequest = new CreateShareRequest();
            createShareRequest.setVin(vehicleBo.getVin());
            serviceType = vehicleBo.getType();
        }else {
            modifyShareRequest = new ModifyShareRequest();
            if (shareBean == null) {
                return;
            }
            setModifySharePhone(shareBean.getSharedPhone());
            setShareName(shareBean.getShowName());
            serviceType = shareBean.getServiceType();
            // The share's start and stop millis are turned into full date-time strings here. The
            // setters then cut them down to the "yyyy-MM-dd" text shown on screen.
            setModifyShareStartTime(TimeUtils.longToString(shareBean.getStarttime(), "yyyy-MM-dd HH:mm:ss"));
            setModifyShareStopTime(TimeUtils.longToString(shareBean.getStoptime(), "yyyy-MM-dd HH:mm:ss"));

            modifyShareRequest.setKeyid(shareBean.getKeyid());
            modifyShareRequest.setStarttime(shareBean.getStarttime());
            modifyShareRequest.setStoptime(shareBean.getStoptime());
            modifyShareRequest.setSharedRemark(shareBean.getSharedRemark());
            //?是否可用当前时间作为开始时间
            if ("0".equals(shareBean.getStatus())) {
                setStartTimeEnable(false);
            } else {
                setStartTimeEnable(true);
            }
        }

        String serviceTypeStr = "";

        // Maps the type code to its label: "0", "1" and "2" each have one. Any other code leaves
        // the label empty, which hides the view in showServiceType.
        if (vehicleBo != null && "0".equals(serviceType)) {//0 蓝牙钥匙
            serviceTypeStr = "蓝牙钥匙";
        } else if (vehicleBo != null && "1".equals(serviceType)) {
            serviceTypeStr = "尊享服务";
        } else if (vehicleBo != null && "2".equals(serviceType)) {
            serviceTypeStr = "蓝牙钥匙&尊享服务";
        }
        showServiceType(serviceTypeStr);
    }

    public void showCarNoStr(String carNo) {
        tvShareCarCarno.setText(carNo);
    }

    public void setModifySharePhone(String sharePhone) {
        // For an existing share the phone and remark are shown read-only: both fields are disabled
        // and made unfocusable, and the arrow is hidden.
        tvShareCarSharedphone.setText(sharePhone);
        ivShareCarSharedphoneArrow.setVisibility(View.GONE);
        setShareRemarkVisible(sharePhone);
        tvShareCarSharedphone.setEnabled(false);
        tvShareCarSharedphone.setFocusable(false);
        etShareCarSharedname.setEnabled(false);
        etShareCarSharedname.setFocusable(false);
        setShareBtnClickEnable();
    }

    public void setShareName(String sharedRemark) {
        // Remarks longer than 10 characters are cut to their first 10. For example, a 12-character
        // remark shows only its first 10 characters.
        if (!StringUtils.isEmpty(sharedRemark) && sharedRemark.length() > 10) {//防止越界
            sharedRemark = sharedRemark.substring(0, 10);
        }
        etShareCarSharedname.setText(sharedRemark);
    }

    public void setModifyShareStartTime(String startTime) {
        tvShareCarValiditedtimeStarttime.setText(TimeUtils.format(startTime, "yyyy-MM-dd"));
        setShareBtnClickEnable();
    }

    public void setModifyShareStopTime(String stopTime) {
        tvShareCarValiditedtimeEndtime.setText(TimeUtils.format(stopTime, "yyyy-MM-dd"));
        setShareBtnClickEnable();
    }

    public void showServiceType(String serviceType) {
        if (StringUtils.isEmpty(serviceType)) {
            tvShareCarServicetype.setVisibility(View.GONE);
        } else {
            tvShareCarServicetype.setVisibility(View.VISIBLE);
            //权限：蓝牙钥匙&尊享服务
            tvShareCarServicetype.setText("权限：" + serviceType);
        }
    }


    @OnClick({R.id.btn_activity_modify_share_car_back, R.id.btn_share_car_toshare, 2131296803,
            R.id.tv_share_car_validitedtime_starttime, R.id.tv_share_car_validitedtime_endtime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_activity_modify_share_car_back://返回
                finish();
                break;
            case R.id.btn_share_car_toshare://申请分享
                Log.d(TAG, "isModify is :" + isModify);
                // Modify mode sends the modify request directly. Create mode first rejects sharing
                // to the logged-in account and phone numbers shorter than 11 characters, showing a
                // single-button prompt in each case.
                if (isModify && modifyShareRequest != null) {
                    doModifyShare(modifyShareRequest);
                }else if (createShareRequest != null){
                    UserBo userBo = AppCache.getInstance().getCurUserInfo();
                    if (createShareRequest.getPhone().equals(userBo.getAccount())) {
                        showPromptDialog("您已拥有该车辆，无法分享给自己", 3);
                        return;
                    }
                    // The length is checked on the space-stripped phone. For example, "138 0000"
                    // becomes "1380000", which has 7 characters and is rejected.
                    if(createShareRequest.getPhone().length() < 11){
                        showPromptDialog("请检查并输入有效的手机号码", 4);
                        return;
                    }
                    doCreateShare(createShareRequest);

                }
                break;
            // Start and end time both open the same calendar, which returns both dates together.
            case R.id.tv_share_car_validitedtime_starttime://开始时间
                jumpToCalendar();
                break;
            case R.id.tv_share_car_validitedtime_endtime://结束时间
                jumpToCalendar();
                break;
        }
    }


    private void doModifyShare(ModifyShareRequest modifyShareRequest) {
        // The observer branches on the header code. 0 finishes with UPDATE_SHARE_SUCESS, and an
        // invalid token posts a ForceQuitEvent. The unknown-error code and a null response show
        // the default toast, and any other code shows the server's message.
        viewModel.doModifyShare(modifyShareRequest).observe(this, new Observer<ModifyShareResponse>() {
            @Override
            public void onChanged(ModifyShareResponse modifyShareResponse) {
                if(modifyShareResponse != null && modifyShareResponse.getHeader().getCode() == 0){
                    doShareSucess(ActivityResultCode.UPDATE_SHARE_SUCESS);
                }else if(modifyShareResponse != null && modifyShareResponse.getHeader().getCode() == ResultConstant.NAVINFO_TOKENID_INVALID){
                    ForceQuitEvent forceQuitEvent = new ForceQuitEvent();
                    EventBus.getDefault().post(forceQuitEvent);
                }else if(modifyShareResponse != null && modifyShareResponse.getHeader().getCode() == ResultConstant.NAVINFO_RESULT_UNKNOWN_ERROR){
                    onModifyShareResponse("");
                }else{
                    onModifyShareResponse(modifyShareResponse == null ? "" : modifyShareResponse.getHeader().getMessage());
                }
            }
        });
    }
    /**
     * Falls back to a generic retry message when the server message is empty.
     */
    private void onModifyShareResponse(String msg) {
        ToastUtil.showToast(this, StringUtils.isEmpty(msg) ? "修改分享失败，请重试" : msg);
    }


    private void doCreateShare(CreateShareRequest createShareRequest) {
        Log.d(TAG, "doCreateShare");
        // Handled like doModifyShare, with one extra case: code -4 starts the
        // unregistered-recipient flow. Failures here show a prompt dialog instead of a toast.
        viewModel.doShareRequest(createShareRequest).observe(this, new Observer<CreateShareResponse>() {
            @Override
            public void onChanged(CreateShareResponse createShareResponse) {
                if(createShareResponse != null && createShareResponse.getHeader().getCode() == 0){
                    doShareSucess(ActivityResultCode.CREATE_SHARE_SUCESS);
                }else if(createShareResponse != null && createShareResponse.getHeader().getCode() == ResultConstant.NAVINFO_TOKENID_INVALID){
                    ForceQuitEvent forceQuitEvent = new ForceQuitEvent();
                    EventBus.getDefault().post(forceQuitEvent);
                }else if(createShareResponse != null && createShareResponse.getHeader().getCode() == -4){
                    onCreateShareUnRegister();
                }else if(createShareResponse != null && createShareResponse.getHeader().getCode() == ResultConstant.NAVINFO_RESULT_UNKNOWN_ERROR){
                    onCreateShareResponse("");
                }else{
                    onCreateShareResponse(createShareResponse == null ? "" : createShareResponse.getHeader().getMessage());
                }
            }
        });
    }


    private void onCreateShareResponse(String msg){
        showPromptDialog(StringUtils.isEmpty(msg) ? "分享失败，请重试" : msg, 3);
    }

    /**
     * Reuses the launching intent as the result data and attaches curShareBean. That bean holds
     * the edited times in modify mode and is null in create mode.
     */
    private void doShareSucess(int resultCode) {

        Intent data = getIntent();

        data.putExtra("shareBean", curShareBean);
        setResult(resultCode, data);
        finish();
    }

    private void onCreateShareUnRegister(){
        //当前用户未注册
        TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        // Without READ_PHONE_STATE permission the method returns and no prompt is shown.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        String subscriberId = tm.getSubscriberId();
        int dialog_mode = 1;
        String contentStr;
        // A non-empty subscriber id selects dialog mode 2, whose right button sends an SMS invite.
        // Otherwise mode 1 shows a single acknowledge button.
        if (subscriberId != null && subscriberId.length() > 0) {
            dialog_mode = 2;
            contentStr = "对方还没有注册长城皮卡，发送短信邀请他吧";
        } else {//没有sim卡
            contentStr = "对方还没有注册长城皮卡，先去邀请他下载并注册吧";
        }
        showPromptDialog(contentStr, dialog_mode);
    }




    private void jumpToCalendar() {
        // A rapid repeat click is ignored so the calendar is not opened twice.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(this, CalendarActivity.class);
        // Only an existing share passes its current dates to the calendar. A new share opens it
        // with no preset range.
        if (shareBean != null) {
            intent.putExtra("startTime", tvShareCarValiditedtimeStarttime.getText().toString());
            intent.putExtra("endTime", tvShareCarValiditedtimeEndtime.getText().toString());
        }
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the calendar's SHARE_CALENDAR_BACK code is handled, whatever the request code. Both
        // dates are shown, converted to millis for the active request, and the share button is
        // re-checked.
        if (resultCode == ActivityResultCode.SHARE_CALENDAR_BACK) {
            if (data != null && data.hasExtra("startTime")) {
                tvShareCarValiditedtimeStarttime.setText(data.getStringExtra("startTime"));
                tvShareCarValiditedtimeEndtime.setText(data.getStringExtra("endTime"));
                setValiditedTime(data.getStringExtra("startTime"), true);
                setValiditedTime(data.getStringExtra("endTime"), false);
                setShareBtnClickEnable();
            }
        }
    }
    /**
     * 显示提示弹框
     *
     * @param content
     */
    public void showPromptDialog(String content, int type) {

        if (commonDialog == null) {
            commonDialog = new CommonDialog(this, R.style.ActionSheetDialogStyle);
        }
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);
        commonDialog.show();
        // The listener is replaced on every call. Only type 2's right button does anything, and
        // that is sending the SMS invite.
        commonDialog.setOnDialogCommonClickListener(new CommonDialog.OnDialogCommonClickListener() {
            @Override
            public void onRightClick() {
                if (type == 2) {//发送邀请
                    sendSms();
                }
            }

            @Override
            public void onLeftClick() {
            }
        });
        commonDialog.setContentStr(content);
        // Types 1, 3 and 4 get a single acknowledge button. Type 2 gets cancel and send. Any other
        // type leaves the dialog's buttons as they were last set.
        if (type == 1 || type == 3 || type == 4) {
            commonDialog.setDialogBtnStr("", "知道了");
        } else if (type == 2) {
            commonDialog.setDialogBtnStr("取消", "发送");
        }
    }

    public void sendSms() {
        VehicleBo curVehicle = AppCache.getInstance().getCurVehicleInfo();
        // Opens the SMS app addressed to the phone stored in the create request, with an
        // invitation text that includes the current vehicle's plate number.
        Uri smsToUri = Uri.parse("smsto:" + createShareRequest.getPhone());
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        String messgaeStr = "我正在使用【长城汽车】长城皮卡App，向你分享车辆" + curVehicle.getCurVehicleNum() + " ，请下载APP注册，登录后使用。下载地址http://app.download.example/CarConnect/connect.html";
        intent.putExtra("sms_body", messgaeStr);
        startActivity(intent);
    }

    /**
     * 设置开始时间和结束时间
     *
     * @param time
     * @param isStartTime
     */
    public void setValiditedTime(String time, boolean isStartTime) {
        // A start date is stretched to the first moment of that day and an end date to its last
        // second, so a range covers whole days. If parsing fails, the stack trace is printed and 0
        // is stored as the time.
        String curDate = isStartTime ? (time + " 00:00:00 000") : (time + " 23:59:59 000");
        long selectTime = 0;
        try {
            selectTime = TimeUtils.stringToLong(curDate, "yyyy-MM-dd HH:mm:ss SSS");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // In modify mode the time goes into both the returned share bean and the modify request.
        // In create mode it goes only into the create request.
        if (isModify) {
            if (isStartTime) {//开始时间
                curShareBean.setStarttime(selectTime);
                modifyShareRequest.setStarttime(selectTime);
            } else {
                curShareBean.setStoptime(selectTime);
                modifyShareRequest.setStoptime(selectTime);
            }
        } else {
            if (isStartTime) {//开始时间
                createShareRequest.setStarttime(selectTime);
            } else {
                createShareRequest.setStoptime(selectTime);
            }
        }
    }
}
