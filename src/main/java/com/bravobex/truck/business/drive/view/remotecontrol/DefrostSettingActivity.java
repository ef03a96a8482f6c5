/*
 * Lets the user turn the vehicle's defrost on or off and hands the chosen state back to the caller
 * as an activity result. A boolean intent extra fixes the mode for the screen's whole life. When
 * defrost is on, the screen shows the run time from the defrost provider, and the switch just
 * returns a close request. When it is off, the user picks a run time, confirms with the security
 * password, and a setting request goes out through the view model. Its outcome returns on the
 * setting provider's LiveData and becomes a result or a toast.
 */
package com.bravobex.truck.business.drive.view.remotecontrol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.business.drive.data.remote.ResultConstant;
import com.bravobex.truck.business.drive.data.remote.model.DefrostResponse;
import com.bravobex.truck.business.drive.data.remote.model.DefrostSettingRequest;
import com.bravobex.truck.business.drive.data.remote.model.DefrostSettingResponse;
import com.bravobex.truck.business.drive.di.VehicleAndroidInjection;
import com.bravobex.truck.business.drive.view.BaseActivity;
import com.bravobex.truck.business.drive.view.ImageResourceMapper;
import com.bravobex.truck.business.drive.view.remotecontrol.helper.DefrostSettingViewHelper;
import com.bravobex.truck.business.drive.view.widget.scypwd.ScyPwdUtil;
import com.bravobex.truck.business.drive.viewmodel.AirConditionSettingViewModel;
import com.bravobex.truck.databinding.VehicleDefrostSettingBinding;
import com.bravobex.truck.event.ForceQuitEvent;
import com.bravobex.truck.tools.StringUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/vehicle/defrost/setting")
public class DefrostSettingActivity extends BaseActivity<VehicleDefrostSettingBinding, AirConditionSettingViewModel> {

    private static final String TAG = DefrostSettingActivity.class.getSimpleName();

    /**
     * Whether defrost is on now; a caller that omits it gets false, so the screen opens in turn-on
     * mode.
     */
    public final static String OPEN_DEFROST_STATUS_EXTRA = "open_defrost_status_extra";

    /**
     * Result extras: the target state, which is always the opposite of the opening state, and the
     * password flag and password, which are added only after a successful setting request.
     */
    public final static String WILL_OPEN_DEFROST_STATUS_RESULT_EXTRA = "defrost_status_result_extra";
    public final static String DF_PWD_FLAG_RESULT_EXTRA = "pwd_flag_result_extra";
    public final static String DF_PWD_RESULT_EXTRA = "pwd_result_extra";

    private boolean mOpenStatus;
    /**
     * Placeholder shown when no run time is chosen; time text equal to this string means "no
     * value".
     */
    private String mNoValue;
    @Inject
    ViewModelProvider.Factory mFactory;
    /**
     * Saved from the last password entry so the success result can return them; they stay 0 and
     * null until sendSetDefrostPrm runs.
     */
    private int mPwdFlag;
    private String mPwd;

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.vehicle_defrost_setting;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection precedes super.onCreate because getViewModel reads mFactory; the binding and
        // view model are used only after the super call.
        VehicleAndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        mViewDataBinding.defrostCarImg.setImageResource(ImageResourceMapper.getInstance().getImageId("airconditioner_img_car_closed"));
        mOpenStatus = getIntent().getBooleanExtra(OPEN_DEFROST_STATUS_EXTRA, false);
        DefrostSettingViewHelper settingHelper = new DefrostSettingViewHelper(mViewDataBinding, this);
        if (mOpenStatus) {
            settingHelper.setOpenStatusDisplay();
        } else {
            settingHelper.setCloseStatusDisplay();
        }
        // Set before bindData and bindEvent, whose callbacks compare the time text against it.
        mNoValue = getString(R.string.no_value);
        bindData();
        bindEvent();
    }

    private void bindData() {
        // Only one observer is registered per screen: defrost status in open mode, the setting
        // result in closed mode.
        if (mOpenStatus) {
            mViewModel.mDefrostProvider.getLiveData().observe(this, new Observer<DefrostResponse>() {
                @Override
                public void onChanged(DefrostResponse defrostResponse) {
                    String settingTime = "";
                    // A null body or any other exception falls back to the placeholder;
                    // settingTime is only logged.
                    try {
                        if (defrostResponse.body.runTime != null) {
                            settingTime = defrostResponse.body.runTime;
                            mViewDataBinding.timeTxt.setText(defrostResponse.body.runTime);
                        } else {
                            mViewDataBinding.timeTxt.setText(mNoValue);
                        }
                    } catch (Exception e) {
                        mViewDataBinding.timeTxt.setText(mNoValue);
                    }
                    Log.d(TAG, "设置除霜数据（开启状态）：" + settingTime);
                }
            });
        } else {
            mViewModel.mDefrostSettingProvider.getLiveData().observe(this, new Observer<DefrostSettingResponse>() {
                @Override
                public void onChanged(DefrostSettingResponse defrostSettingResponse) {
                    if (defrostSettingResponse == null) {
                        showDialog("设置除霜参数失败");
                        return;
                    }
                    int retCode = defrostSettingResponse.header.c;
                    Log.d(TAG, "空调设置参数结果返回：" + retCode);
                    // errorCode stays -1 if the body or errorCount is missing or not numeric. With
                    // errorCount "3" and the wrong-password code, the toast offers 5 - 3 = 2 more
                    // tries.
                    int errorCode = -1;
                    try {
                        errorCode = Integer.parseInt(defrostSettingResponse.body.errorCount);
                    } catch (Exception ignored) {
                    }
                    // five failed attempts are treated as the limit reached
                    if (errorCode == 5) {
                        retCode = ResultConstant.NAVINFO_COMMON_SCYPWD_ERROR_OVER_COUNT;
                    }
                    switch (retCode) {
                        case ResultConstant.NAVINFO_RESULT_SUCCESS:
                            showDialog("设置除霜参数成功");
                            // new Handler() uses the main looper, since LiveData observers run on
                            // the main thread. The result is set and the screen finished 400 ms
                            // after the success toast starts, carrying the flag and password saved
                            // in sendSetDefrostPrm.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent data = new Intent();
                                    data.putExtra(WILL_OPEN_DEFROST_STATUS_RESULT_EXTRA, !mOpenStatus);
                                    data.putExtra(DF_PWD_FLAG_RESULT_EXTRA, mPwdFlag);
                                    data.putExtra(DF_PWD_RESULT_EXTRA, mPwd);
                                    setResult(Activity.RESULT_OK, data);
                                    finish();
                                }
                            }, 400);
                            break;
                        case ResultConstant.NAVINFO_TOKENID_INVALID:
                            // Other subscribers on the default EventBus handle the ForceQuitEvent;
                            // this screen itself stays open.
                            ForceQuitEvent forceQuitEvent = new ForceQuitEvent();
                            EventBus.getDefault().post(forceQuitEvent);
                            showDialog("当前tokenId无效");
                            break;
                        case ResultConstant.NAVINFO_COMMON_SCYPWD_ERROR_OVER_COUNT:
                            showDialog("安防密码错误次数已达上限，请重置安防密码或明日再试");
                            break;
                        case ResultConstant.NAVINFO_COMMON_SCYPWD_ERROR:
                            showDialog("安防密码错误，您还可以尝试" + (5 - errorCode) + "次");
                            break;
                        default:
                            // Any other code shows the server message from header.m if there is
                            // one, otherwise the generic failure text.
                            if (!StringUtils.isEmpty(defrostSettingResponse.header.m)) {
                                showDialog(defrostSettingResponse.header.m);
                            } else {
                                showDialog("设置除霜参数失败");
                            }
                            break;
                    }
                }
            });
        }
    }

    private void bindEvent() {
        if (mOpenStatus) {// 如果当前为开启状态 应该关闭
            // In open mode no request is sent here; the switch only returns the opposite state to
            // the caller.
            mViewDataBinding.controlSwitch.setOnClickListener(v -> {
                Intent data = new Intent();
                data.putExtra(WILL_OPEN_DEFROST_STATUS_RESULT_EXTRA, !mOpenStatus);
                setResult(Activity.RESULT_OK, data);
                finish();
            });
        } else {// 如果当前为关闭状态 应该开启
            mViewDataBinding.controlSwitch.setOnClickListener(v -> {
                // A placeholder value is rejected before the password prompt appears.
                String timeTxt = mViewDataBinding.timeTxt.getText().toString();
                if (timeTxt.equals(mNoValue)) {
                    showDialog("设置参数为空");
                    return;
                }
                // The password prompt is placed in defrost_setting_container. Its password and
                // flag go to sendSetDefrostPrm, and the open-finger listener opens the
                // security-password settings route instead.
                ScyPwdUtil scyPwdUtil = ScyPwdUtil.getInstance(this);
                scyPwdUtil.initScyPwd(R.id.defrost_setting_container);
                scyPwdUtil.setSafetyPasswordUtilListener((pwd, flag) -> sendSetDefrostPrm(flag, pwd));
                scyPwdUtil.setOpenFingerListener(() -> navigationTo("/setting/security/password"));
            });
            // 增
            mViewDataBinding.timeAddBtn.setOnClickListener(v -> adjustValue(mViewDataBinding.timeTxt, true));
            // 减
            mViewDataBinding.timeReduceBtn.setOnClickListener(v -> adjustValue(mViewDataBinding.timeTxt, false));
        }
        // Finishes without setResult, so the caller gets RESULT_CANCELED in either mode.
        mViewDataBinding.backBtn.setOnClickListener(v -> finish());
    }

    @Override
    public AirConditionSettingViewModel getViewModel() {
        return ViewModelProviders.of(this, mFactory).get(AirConditionSettingViewModel.class);
    }

    /**
     * Steps the run time by one, keeping it within 1..100 or the placeholder. The placeholder plus
     * one gives 1, 1 minus one gives the placeholder, and 100 plus one stays 100. The text must be
     * the placeholder or an integer for Integer.parseInt.
     */
    private void adjustValue(@NonNull TextView textView, boolean increase) {
        String value = textView.getText().toString();
        value = value.equals(mNoValue) ? String.valueOf(0) : value;
        int originValue = Integer.parseInt(value);
        if (increase) {
            originValue++;
        } else {
            originValue--;
        }
        if (originValue > 100) {
            originValue = 100;
            textView.setText(String.valueOf(originValue));
        } else if (originValue < 1) {
            textView.setText(mNoValue);
        } else {
            textView.setText(String.valueOf(originValue));
        }
    }

    /**
     * Saves flag and password for the success result and reads vin, token id and user id from
     * AppConfig. It then sends the trimmed time text as the run time; the observer bindData put on
     * this same provider handles the reply.
     */
    private void sendSetDefrostPrm(int flag, String pwd) {
        this.mPwdFlag = flag;
        this.mPwd = pwd;
        AppConfig appConfig = AppConfig.getInstance();
        String vin = appConfig.getVin();
        String tokenId = appConfig.getTokenId();
        String userId = appConfig.getUserId();
        String mAirTime = mViewDataBinding.timeTxt.getText().toString().trim();
        // Falls back to "0" when no current vehicle info is cached; otherwise it is the vehicle's
        // ownership value.
        String userType = "0";
        if (AppCache.getInstance().getCurVehicleInfo() != null) {
            userType = AppCache.getInstance().getCurVehicleInfo().getOwnership();
        }
        Log.d(TAG, "发送除霜设置参数：flag = [" + flag + "]" + "mAirTime = [" + mAirTime + "]vin = [" + vin + "]," + "userType = [" + userType + "]");
        mViewModel.mDefrostSettingProvider.setParam(DefrostSettingRequest.obtain(tokenId, userId, vin, flag, pwd, userType, mAirTime));
    }

    /**
     * Every message on this screen is shown as a short Toast.
     */
    private void showDialog(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
