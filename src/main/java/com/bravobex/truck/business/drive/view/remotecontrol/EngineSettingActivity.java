/*
 * Lets the user pick how long the engine should run, from 1 to 30, and sends that value to the
 * vehicle. onCreate asks the view model's get-param provider for the stored value and shows it as
 * a number and a drawn bar. The plus and minus buttons change it one step at a time. Submit sends
 * it using either a cached secure password or a fingerprint hash, or else opens a password prompt
 * whose callback does the sending. mEngineTime is the one value that every path reads and writes.
 */
package com.bravobex.truck.business.drive.view.remotecontrol;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.business.drive.data.remote.model.EngineGetParamRequest;
import com.bravobex.truck.business.drive.data.remote.model.EngineSetParamRequest;
import com.bravobex.truck.business.drive.di.VehicleAndroidInjection;
import com.bravobex.truck.business.drive.view.BaseActivity;
import com.bravobex.truck.business.drive.view.widget.scypwd.ScyPwdUtil;
import com.bravobex.truck.business.drive.viewmodel.VehicleEngineViewModel;
import com.bravobex.truck.business.mine.security.SecuritySettingActivity;
import com.bravobex.truck.databinding.VehicleEngineSettingActivityBinding;
import com.bravobex.truck.tools.SecurityUtils;
import com.bravobex.truck.tools.StringUtils;

import javax.inject.Inject;

/**
 * 远程引擎设置
 */
@Route(path = "/vehicle/engine/setting")
public class EngineSettingActivity extends BaseActivity<VehicleEngineSettingActivityBinding, VehicleEngineViewModel> implements View.OnClickListener {

    @Inject
    ViewModelProvider.Factory mFactory;

    /**
     * Shown until the get-param response arrives; the response handler and setTimeChange keep it
     * within 1..30.
     */
    private int mEngineTime = 15;
    /**
     * Ensures the set-param live data gets only one observer per activity, so repeated submits do
     * not add observers that would each show the same toast.
     */
    private boolean mSetParamObserved = false;
    @Override
    public VehicleEngineViewModel getViewModel() {
        return ViewModelProviders.of(this, mFactory).get(VehicleEngineViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injects mFactory before super.onCreate, so the field is set before getViewModel reads
        // it.
        VehicleAndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        initView();

        String mVin = AppConfig.getInstance().getVin();
        String mUserId = AppConfig.getInstance().getTokenId();

        // The request is built from the VIN and token id held in AppConfig, the same pair later
        // used for the set request.
        mViewModel.getParamResponseMutableProvider.setParam(EngineGetParamRequest.obtain(mVin, mUserId));
        mViewModel.getParamResponseMutableProvider.getLiveData().observe(this, response -> {

            // Only a response with a body and header code 0 replaces the value; otherwise the
            // current value (15 on first load) is kept.
            if (response != null && response.body != null && response.header.c == 0) {
                mEngineTime = response.body.runTime;
            }

            // Out-of-range values are forced to the maximum, not the nearest bound: a runTime of 0
            // or 45 both become 30.
            if ((mEngineTime < 1) || (mEngineTime > 30)) {
                mEngineTime = 30;
            }
            mViewDataBinding.tvTime.setText(String.valueOf(mEngineTime));

            // The bar angle is 180 * time / 30, so 30 gives 180 and 15 gives 90; a time of 1 is
            // divided by 60 instead, giving 3 rather than 6.
            if (mEngineTime==1){
                mViewDataBinding.engineSettingBar.DrawHavalSettingBar((float) (180 * StringUtils.toDouble(mEngineTime + "") / 60));
            }else
            {
                mViewDataBinding.engineSettingBar.DrawHavalSettingBar((float) (180 * StringUtils.toDouble(mEngineTime + "") / 30));
            }

        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws from the current value with the same scaling as the response handler, so the
        // view matches mEngineTime after returning to the screen.
        mViewDataBinding.tvTime.setText(String.valueOf(mEngineTime));
        if (mEngineTime==1){
            mViewDataBinding.engineSettingBar.DrawHavalSettingBar((float) (180 * StringUtils.toDouble(mEngineTime + "") / 60));
        }else
        {
            mViewDataBinding.engineSettingBar.DrawHavalSettingBar((float) (180 * StringUtils.toDouble(mEngineTime + "") / 30));
        }
    }

    private void initView() {
        mViewDataBinding.ibBack.setOnClickListener(this);
        mViewDataBinding.btnSubmit.setOnClickListener(this);
        mViewDataBinding.ibLess.setOnClickListener(this);
        mViewDataBinding.ibMore.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.btn_submit:
                saveData();
                break;

            case R.id.ib_back:
                finish();
                break;

            // The lnl ids share the step behaviour of the matching ib buttons.
            case R.id.ib_more:
            case R.id.lnl_more:
                setTimeChange(true);
                break;

            case R.id.ib_less:
            case R.id.lnl_less:
                setTimeChange(false);
                break;
            default:
                break;

        }
    }

    /**
     * Steps by one and clamps to 1..30, so pressing more at 30 or less at 1 leaves the value
     * unchanged, then redraws text and bar.
     */
    private void setTimeChange(boolean isAdd) {
        if (isAdd) {
            mEngineTime++;
            if (mEngineTime > 30) {
                mEngineTime = 30;
            }
        } else {
            mEngineTime--;
            if (mEngineTime < 1) {
                mEngineTime = 1;
            }
        }

        mViewDataBinding.tvTime.setText(String.valueOf(mEngineTime));
        if (mEngineTime==1){
            mViewDataBinding.engineSettingBar.DrawHavalSettingBar((float) (180 * StringUtils.toDouble(mEngineTime + "") / 60));
        }else
        {
            mViewDataBinding.engineSettingBar.DrawHavalSettingBar((float) (180 * StringUtils.toDouble(mEngineTime + "") / 30));
        }

    }

    /**
     * Sends directly when the cached secure password is still valid; otherwise asks for it first.
     */
    private void saveData() {
        // 判断当前是否为可用状态,用于二次确认
        if (AppCache.getInstance().isScyPwdVaild()) {
            // In fingerprint mode the flag is 1 and the password field carries the md5 of VIN plus
            // token id; otherwise the flag is 0 with the cached password.
            if (AppCache.getInstance().isFpControl()) {
                sendEngineAirPrm(1, SecurityUtils.md5(AppConfig.getInstance().getVin() + AppConfig.getInstance().getTokenId()));
            } else {
                sendEngineAirPrm(0, AppCache.getInstance().getScyPwd());
            }
        } else {
            // 启动校验密码
            startScyPwdVerify();
        }
    }

    /**
     * 安全密码校验
     */
    private void startScyPwdVerify() {
        ScyPwdUtil singleInstance = ScyPwdUtil.getInstance(this);
        singleInstance.initScyPwd(R.id.btn_submit);
        // The prompt passes its input mode and password straight through as the flag and password
        // of the set request.
        singleInstance.setSafetyPasswordUtilListener((password, inputMode) -> sendEngineAirPrm(inputMode, password));
        singleInstance.setOpenFingerListener(() -> startActivity(new Intent(EngineSettingActivity.this, SecuritySettingActivity.class)));
    }

    private void sendEngineAirPrm(int isFpControl, String password) {
        // With no current vehicle cached, submit does nothing and shows no message.
        if (AppCache.getInstance().getCurVehicleInfo() == null) {
            return;
        }

        new EngineSetParamRequest();
        String mVin = AppConfig.getInstance().getVin();
        String mUserId = AppConfig.getInstance().getTokenId();
        // Sends whatever mEngineTime holds at this moment.
        mViewModel.setParamResponseMutableProvider.setParam(EngineSetParamRequest.obtain(mVin, mUserId, isFpControl, password, mEngineTime));

        if (!mSetParamObserved) {
            mSetParamObserved = true;
            mViewModel.setParamResponseMutableProvider.getLiveData().observe(this, response -> {
                // A null response shows the failure toast; a non-null response with a non-zero
                // code shows nothing.
                if (response == null) {
                    showDialog("设置引擎参数失败");
                    return;
                }

                if (response.header.c == 0) {
                    showDialog("设置引擎参数成功");
                }
            });
        }

    }


    private void showDialog(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.vehicle_engine_setting_activity;
    }
}
