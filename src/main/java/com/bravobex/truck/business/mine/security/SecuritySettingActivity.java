/*
 * Security settings screen for the current vehicle. It offers a fingerprint-unlock switch, entry
 * to setting the security password, the security-time settings and the security protocol page.
 * Shared state lives in the AppCache singleton: the current vehicle, whether a security password
 * exists, and the fingerprint flag, which is written through VehicleSettingMgr and then reloaded
 * into the cache. Turning the switch on runs in order: the click checks the password, permission
 * and enrolled fingerprints, then shows a FingerPrintDialog. Its callback opens a password popup,
 * and the popup's input is sent through the ViewModel, whose response decides the switch state.
 */
package com.bravobex.truck.business.mine.security;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.drive.data.remote.ResultConstant;
import com.bravobex.truck.business.drive.view.widget.scypwd.FingerPrintDialog;
import com.bravobex.truck.business.drive.view.widget.scypwd.HintSecurityPwdDialog;
import com.bravobex.truck.business.drive.view.widget.scypwd.ScyPwdPopupWindow;
import com.bravobex.truck.business.mine.view.login.FAQActivity;
import com.bravobex.truck.business.mine.view.login.SendValidationCodeActivity;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.response.SecurityPasswordResponse;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.viewmodel.SecurityPasswordViewModel;
import com.bravobex.truck.business.service.carmanage.view.SettingSecurityTimeActivity;
import com.bravobex.truck.business.service.carmanage.view.carbind.VinIdentificationActivity;
import com.bravobex.truck.database.vehicle.VehicleBo;
import com.bravobex.truck.database.vehicle.VehicleSettingMgr;
import com.bravobex.truck.dialog.CommonDialog;
import com.bravobex.truck.dialog.HintCloseFingerDialog;
import com.bravobex.truck.dialog.HintNoFingerDialog;
import com.bravobex.truck.dialog.RenewIngDialog;
import com.bravobex.truck.dialog.RenewOutDialog;
import com.bravobex.truck.tools.SecurityUtils;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.ToastUtil;

/**
 * ARouter path under which other screens can open this activity.
 */
@Route(path = "/setting/security/password")
public class SecuritySettingActivity extends BaseActivity {

    @BindView(R.id.rl_activity_security_setting_security_password)
    RelativeLayout rlActivitySecuritySettingSecurityPassword;
    @BindView(R.id.rl_activity_security_setting_security)
    RelativeLayout rlActivitySecuritySettingSecurity;
    @BindView(R.id.rl_activity_security_setting_air)
    RelativeLayout rlActivitySecuritySettingAir;
    @BindView(R.id.rl_activity_security_setting_engine)
    RelativeLayout rlActivitySecuritySettingEngine;
    @BindView(R.id.tv_activity_security_setting_security_password)
    TextView tvActivitySecuritySettingSecurityPassword;
    @BindView(R.id.tv_activity_security_setting_air)
    TextView tvActivitySecuritySettingAir;
    @BindView(R.id.tv_activity_security_setting_engine)
    TextView tvActivitySecuritySettingEngine;
    @BindView(R.id.tv_activity_security_setting_charge)
    TextView tvActivitySecuritySettingCharge;
    @BindView(R.id.rl_activity_security_setting_charge)
    RelativeLayout rlActivitySecuritySettingCharge;
    @BindView(R.id.ib_activity_security_setting_back)
    ImageButton ibActivitySecuritySettingBack;
    @BindView(R.id.tv_line_control_setting)
    TextView tvLineControlSetting;
    @BindView(R.id.tv_line_0)
    TextView tvLine0;
    @BindView(R.id.tv_activity_security_setting_security)
    TextView tvActivitySecuritySettingSecurity;
    @BindView(R.id.rll_title_map)
    RelativeLayout rllTitleMap;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.rll_finger)
    RelativeLayout rllFinger;
    @BindView(R.id.paddingView)
    View paddingView;
    @BindView(R.id.tv_content_1)
    TextView tvContent1;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_line_1)
    TextView tvLine1;
    @BindView(R.id.tv_line_2)
    TextView tvLine2;
    @BindView(R.id.tv_setting_fg)
    TextView tvSettingFg;

    /**
     * Log tag used for the error-count and has-car debug lines.
     */
    private static final String TAG = "SecuritySettingActivity";
    /**
     * Created in onCreate; used only to send the password check that confirms enabling fingerprint
     * unlock.
     */
    private SecurityPasswordViewModel viewModel;
    /**
     * Created on the first switch click and reused afterwards; the callback dismisses it, which
     * works because the callback is only registered on this dialog after it exists.
     */
    private FingerPrintDialog fingerPrintDialog;
    /**
     * Assigned only in initView on API 23 and above; the switch handler reads it to check for
     * enrolled fingerprints.
     */
    private FingerprintManager manager;
    /**
     * Created on the first fingerprint success and reused, so its listeners are replaced on every
     * later success.
     */
    private ScyPwdPopupWindow scyPwdPopupWindow;
    private Button cancelBtn;
    private Dialog dialog;
    private Button getLogoffBtn;
    private View inflate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProviders.of(this) scopes the ViewModel to this activity, so it survives
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(SecurityPasswordViewModel.class);
        // Runs once per creation; it decides whether the fingerprint row is shown and clears a
        // stale fingerprint flag.
        initView();
    }


    /**
     * The fingerprint row is hidden below API 23, when no FingerprintManager is returned, or when
     * no hardware is detected. If the permission is missing, the method returns before touching
     * the row, so the row keeps its layout visibility.
     */
    private void initView() {
        // 适配安卓23之后指纹解锁
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The Class overload of getSystemService needs API 23, which the surrounding check
            // guarantees.
            manager = this.getSystemService(FingerprintManager.class);

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            if (manager  != null) {
                if(manager.isHardwareDetected()){
                    rllFinger.setVisibility(View.VISIBLE);
                    boolean fingerPrintPassed = false;
                    try{
                        // Any exception from the enrolment query counts as no fingerprints
                        // enrolled.
                        fingerPrintPassed = manager.hasEnrolledFingerprints();
                    }catch (Exception e){
                        fingerPrintPassed = false;
                    }
                    if(!fingerPrintPassed){
                        if(AppCache.getInstance().isFpControl()){
                            // If fingerprints were removed while the flag was on, the flag is
                            // persisted as false first and then reloaded into the cache, so
                            // onResume shows the off switch.
                            new VehicleSettingMgr(mContext).updateVehicleSettingFPControl(false);
                            AppCache.getInstance().UpdateVehicleSetting(mContext);
                        }
                    }
                }else {
                    rllFinger.setVisibility(View.GONE);
                }
            }else {
                rllFinger.setVisibility(View.GONE);
            }

        }else {
            // 不支持则setGone
            rllFinger.setVisibility(View.GONE);
        }
    }

    /**
     * Returns whether a current vehicle exists and, as a side effect, shows the add-vehicle dialog
     * when it does not; callers use the result as a gate.
     */
    private boolean isHasCar() {
        boolean hasCar = AppCache.getInstance().getCurVehicleInfo() != null;
        if (!hasCar) {
            showNoCarDialog();
        }
        return hasCar;
    }

    /**
     * The dialog can't be dismissed by touch or back. Its right button opens
     * VinIdentificationActivity and its left button runs no code here; text and button labels are
     * set after show().
     */
    private void showNoCarDialog() {
        CommonDialog commonDialog = new CommonDialog(this, R.style.ActionSheetDialogStyle);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);
        commonDialog.show();
        commonDialog.setOnDialogCommonClickListener(new CommonDialog.OnDialogCommonClickListener() {
            @Override
            public void onRightClick() {
                Intent intent = new Intent(SecuritySettingActivity.this, VinIdentificationActivity.class);
                startActivity(intent);
            }

            @Override
            public void onLeftClick() {

            }
        });
        commonDialog.setContentStr("您的帐号下尚无车辆，请先到我的-我的车辆中添加车辆");
        commonDialog.setDialogBtnStr("稍后再说", "去添加");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_security_setting;
    }

    /**
     * Hides every vehicle-dependent row, then shows rows by vehicle. Example: vehicle type 1,
     * service type "3", etype 0 shows the control header, air and engine rows. Because "3" parses
     * to a non-zero value, it also shows the password, security and fingerprint rows with their
     * divider lines.
     */
    private void updateSecurityPasswordData() {
        rllFinger.setVisibility(View.GONE);
        tvLine1.setVisibility(View.GONE);
        tvLine2.setVisibility(View.GONE);
        rlActivitySecuritySettingSecurityPassword.setVisibility(View.GONE);
        rlActivitySecuritySettingSecurity.setVisibility(View.GONE);
        VehicleBo bo = AppCache.getInstance().getCurVehicleInfo();
        if (bo == null) {
            tvLineControlSetting.setVisibility(View.GONE);
            rlActivitySecuritySettingAir.setVisibility(View.GONE);
            rlActivitySecuritySettingEngine.setVisibility(View.GONE);
            rlActivitySecuritySettingCharge.setVisibility(View.GONE);
        } else {
            int vehType = bo.getVehicleType();
            String type = bo.getServiceType();
            // A null service type also counts as showing, since "0".equals(null) is false.
            boolean showRegister = !"0".equals(type);
            int code;
            if ((vehType == 1 || vehType == 2) && showRegister) {
                tvLineControlSetting.setVisibility(View.VISIBLE);
                rlActivitySecuritySettingAir.setVisibility(View.VISIBLE);
                // A non-zero etype shows the charge row instead of the engine row, unless
                // ownership is exactly "1".
                code = bo.getEtype();
                if (code == 0) {
                    rlActivitySecuritySettingEngine.setVisibility(View.VISIBLE);
                } else {
                    String ownship = bo.getOwnership();
                    if (StringUtils.isEmpty(ownship)) {
                        rlActivitySecuritySettingCharge.setVisibility(View.VISIBLE);
                    } else if ("1".equals(ownship)) {
                        rlActivitySecuritySettingCharge.setVisibility(View.GONE);

                    } else {
                        rlActivitySecuritySettingCharge.setVisibility(View.VISIBLE);
                    }
                }
            }

            // A non-numeric service type makes Integer.parseInt throw a NumberFormatException
            // here; an empty or null one skips the block.
            if (!StringUtils.isEmpty(type) && Integer.parseInt(type) != 0) {
                rlActivitySecuritySettingSecurityPassword.setVisibility(View.VISIBLE);
                tvLine1.setVisibility(View.VISIBLE);
                rlActivitySecuritySettingSecurity.setVisibility(View.VISIBLE);
                tvLine2.setVisibility(View.VISIBLE);
                rllFinger.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shared callback for FingerPrintDialog. A successful fingerprint read does not enable the
     * feature on its own; the user must still enter the security password, and the server must
     * accept it.
     */
    private FingerPrintDialog.FingerPrintInputCallback callback = new FingerPrintDialog.FingerPrintInputCallback() {
        @Override
        public void onCancelClick() {
            ToastUtil.showToast(mContext,"已取消验证Touch ID");
        }

        @Override
        public void onFingerSuccess() {
            if(scyPwdPopupWindow == null){
                scyPwdPopupWindow = new ScyPwdPopupWindow(SecuritySettingActivity.this);
            }
            // The popup is told it is not being opened from the control flow.
            scyPwdPopupWindow.setIsFromControl(false);
            scyPwdPopupWindow.setOnPasswordIsTrueListener(new ScyPwdPopupWindow.OnPasswordTrueListener() {
                @Override
                public void onPasswordFinish(String pwd) {
                    // The password is MD5-hashed before sending, together with the configured VIN
                    // and the current vehicle's ownership value.
                    String newPwd = SecurityUtils.md5(pwd);
                    String vin = AppConfig.getInstance().getVin();
                    String ownerShip = AppCache.getInstance().getCurVehicleInfo().getOwnership();
                    // Observing with the activity as lifecycle owner stops delivery once the
                    // activity is destroyed.
                    viewModel.modifyScyPwd(vin, newPwd, ownerShip).observe(SecuritySettingActivity.this, new Observer<SecurityPasswordResponse>() {
                        @Override
                        public void onChanged(SecurityPasswordResponse securityPasswordResponse) {

                            // A null response is reported the same way as a failed fingerprint
                            // check.
                            if (securityPasswordResponse == null) {
                                ToastUtil.showToast(SecuritySettingActivity.this,"指纹校验失败");
                                return;
                            }
                            int code = securityPasswordResponse.getHeader().getCode();
                            int errCount = securityPasswordResponse.getBody().getErrorCount();
                            Log.d(TAG,"errorCount is :"+errCount);
                            // An error count of 5 forces the over-limit code whatever the header
                            // says. Example: a password-error code with errCount 3 produces the
                            // toast with 5-3 = 2 attempts left, while errCount 5 produces the
                            // limit-reached toast.
                            if(errCount ==5){
                                code = ResultConstant.NAVINFO_COMMON_SCYPWD_ERROR_OVER_COUNT;
                            }

                            // Only code 0 turns the switch image on; the flag is persisted and
                            // then reloaded into AppCache so isFpControl reflects it.
                            if (code == 0) {
                                ivSwitch.setImageResource(R.drawable.on_switch);
                                new VehicleSettingMgr(mContext).updateVehicleSettingFPControl(true);
                                AppCache.getInstance().UpdateVehicleSetting(mContext);
                                ToastUtil.showToast(SecuritySettingActivity.this,"指纹密码开启成功");
                            } else if (code == ResultConstant.NAVINFO_COMMON_SCYPWD_ERROR) {
                                ToastUtil.showToast(SecuritySettingActivity.this,"安防密码错误，您还可以尝试" + (5-errCount) + "次");
                            } else if(code == ResultConstant.NAVINFO_COMMON_SCYPWD_ERROR_OVER_COUNT){
                                ToastUtil.showToast(SecuritySettingActivity.this,"安防密码错误次数已达上限，请重置安防密码或明日再试");
                            }else {
                                ToastUtil.showToast(SecuritySettingActivity.this,"指纹校验失败");
                            }
                        }
                    });
                }

                @Override
                public void onCancelClick() {
                    // Cancelling the popup restores the full window alpha that was dimmed when it
                    // was shown.
                    setBackgroundAlpha(1.0f);
                }
            });

            // Dismissing the popup by any route also restores the window alpha.
            scyPwdPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1.0f);
                }
            });
            // The popup is anchored bottom-centre via the switch view's window, and the window is
            // dimmed to half alpha only after it is shown.
            scyPwdPopupWindow.showAtLocation((View) findViewById(R.id.iv_switch), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            setBackgroundAlpha(0.5f);
            // The fingerprint dialog closes once the password popup takes over.
            fingerPrintDialog.dismiss();

            // Set after dismissal, so it applies the next time this reused dialog is shown. Key
            // code 4 is KEYCODE_BACK, and returning false lets the dialog still handle the key
            // normally.
            fingerPrintDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if(keyCode == 4){
                        backgroundAlpha(1.0f);
                    }
                    return false;
                }
            });
        }

        @Override
        public void onFingerError(boolean hasShowError) {
            fingerPrintDialog.dismiss();
        }

        @Override
        public void onFingerFailed() {
        }
    };

    /**
     * Dims or restores the whole activity window through its layout alpha: 1.0 is opaque, 0.5 is
     * the dimmed value used while the popup shows.
     */
    private void setBackgroundAlpha(float alpha) {
        Window window = ((Activity)mContext).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        ((Activity)mContext).getWindow().setAttributes(lp);

    }

    /**
     * Same window-alpha change, applied directly to this activity's window; used by the back-key
     * handler of the fingerprint dialog.
     */
    public void backgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * ButterKnife routes clicks on these ids here; ids without a matching case leave the switch
     * without doing anything.
     */
    @OnClick({R.id.ib_activity_security_setting_back,
            R.id.rl_activity_security_setting_air,
            R.id.rl_activity_security_setting_engine,
            R.id.rl_activity_security_setting_charge,
            R.id.rl_activity_security_setting_security,
            R.id.rl_activity_security_setting_security_password,
            R.id.iv_switch,
            R.id.tv_protocol })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_activity_security_setting_back:
                finish();
                break;
            case R.id.rl_activity_security_setting_security_password:
                // isPermit runs first and may show a renewal dialog. isHasCar may then show the
                // no-car dialog. The account is passed as phoneNumber for sending the validation
                // code.
                if (!isPermit()) {
                    return;
                }
                if (isHasCar()) {
                    Log.d(TAG, "is has car :" + isHasCar());
                    Intent intent = new Intent(SecuritySettingActivity.this, SendValidationCodeActivity.class);
                    intent.putExtra("type", SendValidationCodeActivity.TYPE_Setting_Pwd);
                    intent.putExtra("phoneNumber", AppCache.getInstance().getCurUserInfo().getAccount());
                    startActivity(intent);
                }
                break;
            case R.id.iv_switch:
                // Without a security password, fingerprint unlock can't be configured, so the user
                // is pointed to set one first.
                if(!AppCache.getInstance().isHasScyPwd()){
                    //弹窗提示
                    showHintSecurityPwdDialog();
                    return;
                }

               // When fingerprint unlock is on, a click asks for confirmation and then turns it
               // off. The state is persisted, the cache is reloaded, and the switch image changes
               // only after confirmation.
               if(AppCache.getInstance().isFpControl()){
                   HintCloseFingerDialog dialog = new HintCloseFingerDialog(mContext,R.style.ActionSheetDialogStyle);
                   dialog.setCanceledOnTouchOutside(false);
                   dialog.setCancelable(false);
                   dialog.setOnForceQuitClickListener(new HintCloseFingerDialog.OnCloseFingerListener() {
                       @Override
                       public void onCloseFingerClick() {
                           ivSwitch.setImageResource(R.drawable.off_switch);
                           new VehicleSettingMgr(mContext).updateVehicleSettingFPControl(false);
                           AppCache.getInstance().UpdateVehicleSetting(mContext);
                           ToastUtil.showToast(mContext,"指纹密码关闭成功");
                       }
                   });
                   dialog.show();
               }else {
                       // 适配安卓23之后指纹解锁
                   if (ActivityCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                       return;
                   }
                   if(Build.VERSION.SDK_INT >= 23){
                       // 还没录入指纹
                       if(!manager.hasEnrolledFingerprints()){
                           showDialog();
                           return;
                       }

                       // The dialog is reused, but the callback is set again before every show.
                       if(fingerPrintDialog == null){
                           fingerPrintDialog = new FingerPrintDialog(this,R.style.ActionSheetDialogStyle);
                       }
                       fingerPrintDialog.setFingerPrintInputCallback(callback);
                       fingerPrintDialog.show();
                       fingerPrintDialog.setCanceledOnTouchOutside(false);
                   }
               }
                break;
            // The security-time screen opens only when a security password exists; otherwise the
            // same set-password hint is shown.
            case R.id.rl_activity_security_setting_security:
                if (!isPermit()) {
                    return;
                }
                if (AppCache.getInstance().isHasScyPwd()) {
                    startActivity(new Intent(this, SettingSecurityTimeActivity.class));
                } else {
                    // 未设置过安防密码
                    showHintSecurityPwdDialog();
                }
                break;

            // Opens the FAQ screen in security-protocol mode.
            case R.id.tv_protocol:
                Intent intent = new Intent(this, FAQActivity.class);
                intent.putExtra("type",FAQActivity.TYPE_SECURITY_PROTOCOL);
                startActivity(intent);
                break;
        }
    }

    /**
     * Non-cancellable prompt shown when no fingerprint is enrolled; its button opens the general
     * system settings screen.
     */
    protected void showDialog() {
        HintNoFingerDialog dialog = new HintNoFingerDialog(mContext,R.style.ActionSheetDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnForceQuitClickListener(new HintNoFingerDialog.OnHintNoFingerListener() {
            @Override
            public void onNoFingerClick() {
                Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(settingsIntent);
            }

        });
        dialog.show();
    }

    /**
     * Non-cancellable prompt that leads to SendValidationCodeActivity in set-password mode,
     * passing the current account as the phone number.
     */
    private void showHintSecurityPwdDialog() {
        HintSecurityPwdDialog dialog = new HintSecurityPwdDialog(mContext,R.style.ActionSheetDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnHintSecurityPwdistener(new HintSecurityPwdDialog.OnHintSecurityPwdistener() {
            @Override
            public void onJumpSetSecurityPwd() {
                Intent intent = new Intent(SecuritySettingActivity.this, SendValidationCodeActivity.class);
                intent.putExtra("type", SendValidationCodeActivity.TYPE_Setting_Pwd);
                intent.putExtra("phoneNumber", AppCache.getInstance().getCurUserInfo().getAccount());
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * The switch image is refreshed from the cached flag on every resume, so changes made
     * elsewhere, such as the flag reset in initView, show up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(AppCache.getInstance().isFpControl()){
            ivSwitch.setImageResource(R.drawable.on_switch);
        }else {
            ivSwitch.setImageResource(R.drawable.off_switch);
        }
    }

    /**
     * Returns false with no dialog when there is no current vehicle. Vehicle types "1" and "2"
     * pass only with service status 2: status 6 shows the renewing dialog and any other status
     * shows the expired dialog, both returning false. Example: type "3" passes whatever its
     * status.
     */
    private boolean isPermit() {
        VehicleBo bo = AppCache.getInstance().getCurVehicleInfo();
        if (bo == null) {
            return false;
        }
        if ("1".equals(bo.getType()) || "2".equals(bo.getType())) {
            int tStatus = bo.getTserviceStatus();
            if (tStatus != 2) {
                if (tStatus == 6) {
                    RenewIngDialog dialog = new RenewIngDialog(mContext,R.style.ActionSheetDialogStyle);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.show();
                } else {
                    RenewOutDialog renewOutDialog = new RenewOutDialog(mContext,R.style.ActionSheetDialogStyle);
                    renewOutDialog.setCanceledOnTouchOutside(false);
                    renewOutDialog.setCancelable(false);
                    renewOutDialog.show();
                }

                return false;
            }
        }

        return true;
    }
}
