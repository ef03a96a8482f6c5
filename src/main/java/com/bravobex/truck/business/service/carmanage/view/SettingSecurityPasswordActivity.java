/*
 * Lets the user set a six-digit security password. The finish button checks both fields and, when
 * the network is up, sends the value returned by SecurityUtils.md5 rather than the raw text
 * through SecurityPasswordViewModel, then watches the returned LiveData. Header code 0 marks the
 * password as set in AppCache and in the local vehicle record via setSuccess, then closes with
 * RESULT_OK. One ResultConstant code posts a ForceQuitEvent on the default EventBus, and any other
 * code shows the server's message. A single NetProgressDialog is created lazily and reused across
 * attempts.
 */
package com.bravobex.truck.business.service.carmanage.view;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.drive.data.remote.ResultConstant;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.response.SettingSecurityPasswordResponse;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.viewmodel.SecurityPasswordViewModel;
import com.bravobex.truck.database.vehicle.VehicleMgr;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.event.ForceQuitEvent;
import com.bravobex.truck.tools.SecurityUtils;
import com.bravobex.truck.tools.ToastUtil;
import com.bravobex.truck.widget.CustomEditText;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：先判断密码设置是否正确，再判断网络请求结果，根据网络请求结果更新页面
 */
public class SettingSecurityPasswordActivity extends BaseActivity {

    private static final String TAG = "SettingSecurityPasswordActivity";
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.et_setting_pwd)
    CustomEditText etSettingPwd;
    @BindView(R.id.et_confirm_pwd)
    CustomEditText etConfirmPwd;
    @BindView(R.id.btn_scy_pwd_finish)
    Button btnScyPwdFinish;
    @BindView(R.id.rll_activity_setting_security_password)
    RelativeLayout rllActivitySettingSecurityPassword;
    private NetProgressDialog dialog;
    private SecurityPasswordViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ViewModelProviders.of(this) returns the same SecurityPasswordViewModel across
        // configuration changes of this activity.
        viewModel = ViewModelProviders.of(this).get(SecurityPasswordViewModel.class);
        // Tapping the page background hides the soft keyboard.
        rllActivitySettingSecurityPassword.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//关闭软键盘
				((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
						//得到InputMethodManager的实例
						.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
		});

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting_security_password;
    }

    @OnClick({R.id.ib_back, R.id.btn_scy_pwd_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                // Back also reports RESULT_OK, the same code as a successful save.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.btn_scy_pwd_finish:
                if (etSettingPwd.getText().toString() != null && etConfirmPwd.getText().toString() != null) {
                    // Checks run in the order length, match, network. "12345" with "123456" stops
                    // here with "密码必须是6位", while "123456" with "123457" passes this check and
                    // stops at the mismatch toast.
                    if ((etSettingPwd.getText().toString().length() == 6) && (etConfirmPwd.getText().toString().length() == 6)) {

                        if (etSettingPwd.getText().toString().equals(etConfirmPwd.getEditableText().toString())){

	                        if (!AppConfig.getInstance().isNetworkConnected()){
	                            ToastUtil.showToast(mContext,"未检测到可用的网络，请检查网络设置");
	                        }else {
		                        String pwd = SecurityUtils.md5(etSettingPwd.getText().toString());
		                        showNeyProgressDialog();
		                        // Each press of finish observes a new LiveData from setScyPwd,
		                        // tied to this activity's lifecycle, so the callback is dropped
		                        // once the activity is destroyed.
		                        viewModel.setScyPwd(pwd).observe(this, new Observer<SettingSecurityPasswordResponse>() {
			                        @Override
			                        public void onChanged(SettingSecurityPasswordResponse settingSecurityPasswordResponse) {
			                        	int code = settingSecurityPasswordResponse.getHeader().getCode();
				                        Log.d("TAG","CODE IS " + code);
			                        	// On success the dialog is given a message and the page
			                        	// then finishes; the other two branches dismiss the dialog
			                        	// before acting.
			                        	switch (code) {
					                        case 0:
						                        dialog.setSuccessInfo("安防密码设置成功");
						                        // AppCache is updated first, then setSuccess writes
						                        // the local vehicle record and closes the page.
						                        AppCache.getInstance().UpdateScyPwdVaild();
						                        setSuccess();
						                        break;
					                        case ResultConstant.NAVINFO_TOKENID_INVALID:
						                        dialog.dismiss();
						                        ForceQuitEvent forceQuitEvent = new ForceQuitEvent();
						                        EventBus.getDefault().post(forceQuitEvent);
						                        break;
					                        default:
						                        dialog.dismiss();
						                        ToastUtil.showToast(SettingSecurityPasswordActivity.this,settingSecurityPasswordResponse.getHeader().getMessage(),Toast.LENGTH_SHORT);
						                        break;
				                        }
			                        }
		                        });
	                        }
                        }else{
                            ToastUtil.showToast(this,"两次密码不一致");
                        }
                    } else {
                        ToastUtil.showToast(this,"密码必须是6位");
                    }
                } else {
                    ToastUtil.showToast(this,"密码不能为空");
                }
            default:
                break;
        }
    }

    private void showNeyProgressDialog() {

        // Creates the dialog once and reuses it on later attempts.
        if (dialog == null) {
            dialog = new NetProgressDialog(this, R.style.NetProgressDialogStyle);
        }
        // show is skipped when the dialog is already visible or the activity is finishing, since a
        // dialog cannot attach to a window that is going away; init runs right after each show.
        if (!dialog.isShowing()&& !isFinishing()) {
            dialog.show();
            dialog.init();
        }
    }

    //设置密码成功后更新车辆信息并返回
    public void setSuccess() {
        VehicleMgr mgr = new VehicleMgr(this);
        // Stores "1" through updateVehicleScyPwd, then has AppCache refresh its vehicle info
        // before returning RESULT_OK.
        mgr.updateVehicleScyPwd("1");
        AppCache.getInstance().UpdateVehicleInfo(mContext);
        setResult(RESULT_OK);
        finish();
    }

}
