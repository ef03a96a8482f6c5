/*
 * Lets the user set an air-conditioner temperature and run time and send them with a security
 * password. If the screen is started with the air conditioner already on, the switch instead
 * returns a request to turn it off. onCreate reads the status extra, then bindData and bindEvent
 * wire one of two modes. In the closed mode, plus and minus buttons step the two values, and the
 * switch gets a password (cached or typed) and calls sendSetAirPrm. A LiveData observer then
 * handles the reply, and on success it caches the values and returns RESULT_OK with the password
 * fields that sendSetAirPrm stored.
 */
package com.bravobex.truck.business.drive.view.remotecontrol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.business.drive.data.remote.ResultConstant;
import com.bravobex.truck.business.drive.data.remote.model.AirConditionResponse;
import com.bravobex.truck.business.drive.data.remote.model.AirConditionSettingRequest;
import com.bravobex.truck.business.drive.di.VehicleAndroidInjection;
import com.bravobex.truck.business.drive.view.BaseActivity;
import com.bravobex.truck.business.drive.view.ImageResourceMapper;
import com.bravobex.truck.business.drive.view.remotecontrol.helper.AirConditionSettingViewHelper;
import com.bravobex.truck.business.drive.view.widget.scypwd.ScyPwdUtil;
import com.bravobex.truck.business.drive.viewmodel.AirConditionSettingViewModel;
import com.bravobex.truck.business.mine.view.login.SendValidationCodeActivity;
import com.bravobex.truck.databinding.VehicleAirConditionerSettingBinding;
import com.bravobex.truck.dialog.HintScypwdErroDialog;
import com.bravobex.truck.event.ForceQuitEvent;
import com.bravobex.truck.tools.CommonUtils;
import com.bravobex.truck.tools.SecurityUtils;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.ToastUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 空调设置
 */
@Route(path = "/vehicle/aircondition/setting")
public class AirConditionSettingActivity extends BaseActivity<VehicleAirConditionerSettingBinding, AirConditionSettingViewModel> {


    private static final String TAG = "AirConditionSettingActivity";
    /**
     * 传入的当前空调状态
     */
    public static final String OPEN_STATUS_EXTRA = "open_ac_status_extra";
    /**
     * 空调将要打开为true，空调将要关闭为false
     */
    public static final String WILL_OPEN_AC_STATUS_RESULT_EXTRA = "open_ac_status_result_extra";
    /**
     * 空调安防密码标记：1 指纹；0 安防密码
     */
    public static final String AC_PWD_FLAG_RESULT_EXTRA = "pwd_flag_result_extra";
    /**
     * 空调安防密码：指纹时为vin与tokenId的MD5，否则为安防密码
     */
    public static final String AC_PWD_RESULT_EXTRA = "pwd_result_extra";
    /**
     * 当前空调状态
     */
    private boolean mOpenStatus;
    /**
     * Set by each sendSetAirPrm call and sent back to the caller only in the success result,
     * together with mPwd.
     */
    private int mPwdFlag;
    private String mPwd;

    /**
     * Placeholder text shown when a value is unset; adjustValue and the switch handler compare the
     * field text against it.
     */
    private String mNoValue;

    /**
     * Filled by AirConditionSettingActivity_MembersInjector and used by getViewModel().
     */
    @Inject
    ViewModelProvider.Factory mFactory;

    /**
     * Values captured when the request is sent; on success they are written into AppCache instead
     * of being re-read from the views.
     */
    private int mAirTemperature;
    private int mAirTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection has to come first so that mFactory is set whenever getViewModel() runs.
        VehicleAndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        AirConditionSettingViewHelper helper = new AirConditionSettingViewHelper(mViewDataBinding, this);
        mOpenStatus = getIntent().getBooleanExtra(OPEN_STATUS_EXTRA, false);
        // The car image is set to the closed picture in both modes; the helper then applies the
        // status-specific display.
        mViewDataBinding.airCarImage.setImageResource(ImageResourceMapper.getInstance().getImageId("airconditioner_img_car_closed"));
        if (mOpenStatus) {
            helper.setOpenStatusDisplay();
        } else {
            helper.setCloseStatusDisplay();
        }
        mNoValue = getString(R.string.no_value);
        bindData();
        bindEvent();
    }

    private void bindData() {
        if (mOpenStatus) {
            //如果空调已开启则隐藏其他布局
            mViewDataBinding.temperatureTxt.setVisibility(View.GONE);
            mViewDataBinding.centigradeText.setVisibility(View.GONE);
            mViewDataBinding.timeTxt.setVisibility(View.GONE);
            mViewDataBinding.runtimeMinText.setVisibility(View.GONE);
            mViewDataBinding.tzTxt.setVisibility(View.GONE);
            mViewDataBinding.dividerView.setVisibility(View.GONE);
            mViewDataBinding.yyTxt.setVisibility(View.GONE);
        } else {
            // The observer is registered only in closed mode, so in open mode no reply from the
            // settings provider is ever handled here.
            mViewModel.mAirConditionSettingProvider.getLiveData().observe(this, response -> {
                if (response == null) {
                    //设置参数失败
                    showDialog("设置空调参数失败");
                } else {
                    int resultcode = response.header.c;
                    Log.d(TAG, "空调设置参数结果返回：" + resultcode);
                    // Any failure, including a missing body or a non-numeric count, leaves -1,
                    // which matches neither the lock check nor a real count.
                    int errorCount = -1;
                    try {
                        errorCount = Integer.parseInt(response.body.errorCount);
                    } catch (Exception e) {
                        errorCount = -1;
                    }
                    // 错误次数达到5次视为安防密码锁定
                    if (errorCount == 5) {
                        // For example, a reply with errorCount "5" is handled as the lock case,
                        // whatever header code the server sent.
                        resultcode = ResultConstant.NAVINFO_COMMON_SCYPWD_ERROR_OVER_COUNT;
                    }
                    switch (resultcode) {
                        //tokenId失效
                        case ResultConstant.NAVINFO_TOKENID_INVALID:
                            // ForceQuitEvent is posted on the default EventBus before the toast is
                            // shown.
                            ForceQuitEvent event = new ForceQuitEvent();
                            EventBus.getDefault().post(event);
                            showDialog("当前tokenId无效");
                            break;
                        //接口请求成功
                        case ResultConstant.NAVINFO_RESULT_SUCCESS:
                            AirConditionResponse acResponse = new AirConditionResponse();
                            acResponse.body = new AirConditionResponse.BodyBean();
                            acResponse.body.runTime = mAirTime;
                            acResponse.body.temp = mAirTemperature;
                            AppCache.getInstance().setAirConditionResponse(acResponse);

                            showDialog("设置空调参数成功");
                            // After a 400 ms delay, the result is set and the screen finishes. The
                            // WILL_OPEN value is always true here, because this observer exists
                            // only when mOpenStatus is false.
                            new Handler().postDelayed(() -> {
                                Intent intent = new Intent();
                                intent.putExtra(WILL_OPEN_AC_STATUS_RESULT_EXTRA, !mOpenStatus);
                                intent.putExtra(AC_PWD_FLAG_RESULT_EXTRA, this.mPwdFlag);
                                intent.putExtra(AC_PWD_RESULT_EXTRA, this.mPwd);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }, 400);
                            break;
                        //安防密码校验错误
                        case ResultConstant.NAVINFO_COMMON_SCYPWD_ERROR:
                            // The dialog gets the parsed error count and cannot be dismissed by
                            // back or outside touch, so the user must pick reset or retry.
                            HintScypwdErroDialog forceQuitDialog = new HintScypwdErroDialog(this, R.style.ActionSheetDialogStyle, errorCount);
                            forceQuitDialog.setCanceledOnTouchOutside(false);
                            forceQuitDialog.setCancelable(false);
                            forceQuitDialog.setOnForceQuitClickListener(new HintScypwdErroDialog.OnHintScypwdErroListener() {
                                @Override
                                public void onSetScypwd() {
                                    // Opens the validation-code screen in password-reset mode for
                                    // the current account.
                                    ARouter.getInstance().build("/send/validation/code/activity").withInt("type", SendValidationCodeActivity.TYPE_Resetting_Pwd).withString("phoneNumber", AppCache.getInstance().getCurUserInfo().getAccount()).navigation();

                                }

                                @Override
                                public void onRecome() {
                                    // Shows the password input again in the settings container; a
                                    // new entry goes through sendSetAirPrm, which sends a fresh
                                    // request.
                                    ScyPwdUtil scyPwdUtil = ScyPwdUtil.getInstance(AirConditionSettingActivity.this);
                                    scyPwdUtil.initScyPwd(R.id.ac_setting_container);
                                    scyPwdUtil.setSafetyPasswordUtilListener((pwd, flag) -> sendSetAirPrm(flag, pwd));
                                    scyPwdUtil.setOpenFingerListener(() -> navigationTo("/setting/security/password"));
                                }
                            });
                            forceQuitDialog.show();
                            break;
                        //安防密码锁定
                        case ResultConstant.NAVINFO_COMMON_SCYPWD_ERROR_OVER_COUNT:
                            showDialog("安防密码错误次数已达上限，请重置安防密码或明日再试");
                            break;

                        default:
                            // Falls back to the server's message when it has one, otherwise to the
                            // generic failure text.
                            if (!StringUtils.isEmpty(response.header.m)) {
                                showDialog(response.header.m);
                            } else {
                                showDialog("设置空调参数失败");
                            }
                            break;
                    }
                }
            });
        }
    }

    private void bindEvent() {
        if (mOpenStatus) {
            // Open mode sends nothing from this screen: after the network check it only returns
            // WILL_OPEN false with RESULT_OK.
            mViewDataBinding.controlSwitch.setOnClickListener(v -> {
                if (!CommonUtils.isNetworkConnected(this)) {
                    ToastUtil.showToast(AppContext.getInstance().getApplicationContext(), "未检测到可用的网络，请检查网络设置");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(WILL_OPEN_AC_STATUS_RESULT_EXTRA, !mOpenStatus);
                setResult(Activity.RESULT_OK, intent);
                finish();
            });
        } else {
            mViewDataBinding.controlSwitch.setOnClickListener(v -> {
                if (!CommonUtils.isNetworkConnected(this)) {
                    ToastUtil.showToast(AppContext.getInstance().getApplicationContext(), "未检测到可用的网络，请检查网络设置");
                    return;
                }
                String tcStr = mViewDataBinding.temperatureTxt.getText().toString();
                String tcTime = mViewDataBinding.timeTxt.getText().toString();
                // Both values must have been set with the buttons, because each starts as, or can
                // drop back to, the placeholder.
                if (tcStr.equals(mNoValue) || tcTime.equals(mNoValue)) {
                    showDialog("设置参数为空");
                } else {
                    // With a valid cached security password the request goes out at once, using
                    // fingerprint or password credentials as the constants above describe.
                    // Otherwise the user is asked for a password first.
                    if (AppCache.getInstance().isScyPwdVaild()) {
                        int flag;
                        String pwd;
                        if (AppCache.getInstance().isFpControl()) {
                            flag = 1;
                            pwd = SecurityUtils.md5(AppConfig.getInstance().getVin() + AppConfig.getInstance().getTokenId());
                        } else {
                            flag = 0;
                            pwd = AppCache.getInstance().getScyPwd();
                        }
                        sendSetAirPrm(flag, pwd);
                    } else {
                        ScyPwdUtil scyPwdUtil = ScyPwdUtil.getInstance(this);
                        scyPwdUtil.initScyPwd(R.id.ac_setting_container);
                        // The typed password and its flag reach the same sendSetAirPrm path as the
                        // cached case.
                        scyPwdUtil.setSafetyPasswordUtilListener((pwd, flag) -> sendSetAirPrm(flag, pwd));
                        scyPwdUtil.setOpenFingerListener(() -> navigationTo("/setting/security/password"));
                    }
                }
            });
            // Temperature steps within 17..31 and time within 1..30.
            mViewDataBinding.temperatureAddBtn.setOnClickListener(v -> adjustValue(mViewDataBinding.temperatureTxt, true, 17, 31));
            mViewDataBinding.temperatureReduceBtn.setOnClickListener(v -> adjustValue(mViewDataBinding.temperatureTxt, false, 17, 31));
            mViewDataBinding.timeAddBtn.setOnClickListener(v -> adjustValue(mViewDataBinding.timeTxt, true, 1, 30));
            mViewDataBinding.timeReduceBtn.setOnClickListener(v -> adjustValue(mViewDataBinding.timeTxt, false, 1, 30));
        }
        // Back finishes without setting a result in both modes.
        mViewDataBinding.backBtn.setOnClickListener(v -> finish());
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.vehicle_air_conditioner_setting;
    }

    @Override
    public AirConditionSettingViewModel getViewModel() {
        // Builds the ViewModel through the injected factory, so mFactory must already be set.
        return ViewModelProviders.of(this, mFactory).get(AirConditionSettingViewModel.class);
    }

    private void adjustValue(@NonNull TextView valueView, boolean isAdd, int min, int max) {
        int value;
        String text = valueView.getText().toString();
        // The placeholder is treated as min - 1. For example, with min 17, plus gives 17 and minus
        // gives 15.
        value = Integer.parseInt(text.equals(mNoValue) ? String.valueOf(min - 1) : text);
        if (isAdd) {
            value += 1;
        } else {
            value -= 1;
        }
        // Values above max are clamped to max, for example 31 + 1 shows 31. Values below min
        // become the placeholder again, for example 17 - 1 shows the no-value text.
        valueView.setText(value > max ? String.valueOf(max) : value < min ? mNoValue : String.valueOf(value));
    }

    /**
     * Stores the credentials for the success result, then reads the two values from the views and
     * builds the request.
     */
    final void sendSetAirPrm(int flag, String pwd) {
        this.mPwd = pwd;
        this.mPwdFlag = flag;
        String vid = AppConfig.getInstance().getVin();
        String tokenId = AppConfig.getInstance().getTokenId();
        try {
            mAirTemperature = Integer.parseInt(mViewDataBinding.temperatureTxt.getText().toString());
            mAirTime = Integer.parseInt(mViewDataBinding.timeTxt.getText().toString());
        } catch (Exception e) {
            // If either field does not parse, both values fall back to 25 and 15.
            mAirTemperature = 25;
            mAirTime = 15;
        }

        Log.d(TAG, "发送空调设置参数：flag = [" + flag + "]"+
                "mAirTemperature = [" + mAirTemperature + "], mAirTime = [" + mAirTime + "]"+
         "vin = [" + vid + "]");
        // Hands the request to the same provider whose LiveData bindData observes for the reply.
        mViewModel.mAirConditionSettingProvider.setParam(
                AirConditionSettingRequest.obtain(
                        vid,
                        tokenId,
                        flag,
                        pwd,
                        mAirTemperature,
                        mAirTime
                )
        );
    }

    /**
     * Despite the name, this only shows msg as a short Toast.
     */
    private void showDialog(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
