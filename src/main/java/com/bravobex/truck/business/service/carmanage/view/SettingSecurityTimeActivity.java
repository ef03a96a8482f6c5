/*
 * Lets the user choose how long the security password stays valid, from four options stored as the
 * strings "3", "5", "10" and "0". onCreate reads the saved value for the current user and vehicle
 * through VehicleSettingMgr and shows the check image for the matching option. The time field then
 * follows each row tap in onClick. The save button passes that string to setSecurityPwdTime, which
 * writes it and refreshes AppCache on a background thread. The toast and finish happen at once,
 * without waiting for that write.
 */
package com.bravobex.truck.business.service.carmanage.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.database.vehicle.VehicleSettingBo;
import com.bravobex.truck.database.vehicle.VehicleSettingMgr;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.ToastUtil;

/**
 * Name:安全密码有效期设置界面
 */
public class SettingSecurityTimeActivity extends BaseActivity {

    @BindView(R.id.ib_activity_setting_scy_time_back)
    ImageButton ibActivitySettingScyTimeBack;
    @BindView(R.id.lnl_setting_scy_time_three)
    LinearLayout lnlSettingScyTimeThree;
    @BindView(R.id.lnl_setting_scy_time_five)
    LinearLayout lnlSettingScyTimeFive;
    @BindView(R.id.lnl_setting_scy_time_ten)
    LinearLayout lnlSettingScyTimeTen;
    @BindView(R.id.lnl_setting_scy_time_every)
    LinearLayout lnlSettingScyTimeEvery;
    @BindView(R.id.iv_setting_scy_time_three)
    ImageView ivSettingScyTimeThree;
    @BindView(R.id.iv_setting_scy_time_five)
    ImageView ivSettingScyTimeFive;
    @BindView(R.id.iv_setting_scy_time_ten)
    ImageView ivSettingScyTimeTen;
    @BindView(R.id.iv_setting_scy_time_every)
    ImageView ivSettingScyTimeEvery;
    @BindView(R.id.btn_activity_setting_security_time)
    Button btnActivitySettingSecurityTime;
    /**
     * Created in onCreate and later used from the worker thread started by setSecurityPwdTime.
     */
    private VehicleSettingMgr vehicleSettingMgr;
    private VehicleSettingBo vehicleSettingBo;
    /**
     * Holds the option that will be saved. A row tap sets it to one of the four strings; before
     * any tap it holds whatever value was stored.
     */
    private String time;

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting_security_time;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        time = "0";
        vehicleSettingMgr = new VehicleSettingMgr(this);
        vehicleSettingBo = new VehicleSettingBo();
        // The lookup is keyed by the user id and VIN from AppConfig, and the result may be null.
        vehicleSettingBo = vehicleSettingMgr.getVehicleSetting(AppConfig.getInstance().getUserId(), AppConfig.getInstance().getVin());
        // A missing record and an empty stored value both fall back to "0", so on first use the
        // fourth option shows as selected.
        if(vehicleSettingBo == null||StringUtils.isEmpty(vehicleSettingBo.getScyPwdVaildTime())){
            time = "0";
        }else{
            time = vehicleSettingBo.getScyPwdVaildTime();
        }
        // This only makes the matching image VISIBLE; the other images keep their layout
        // visibility. A stored value outside the four strings ticks nothing, but time keeps it.
        // For example, with "7" stored, no row is marked, and saving without a tap writes "7"
        // back.
        switch (time){
            case "3":
                ivSettingScyTimeThree.setVisibility(View.VISIBLE);
                break;
            case "5":
                ivSettingScyTimeFive.setVisibility(View.VISIBLE);
                break;
            case "10":
                ivSettingScyTimeTen.setVisibility(View.VISIBLE);
                break;
            case "0":
                ivSettingScyTimeEvery.setVisibility(View.VISIBLE);
                break;
        }

        // The listener reads the field at click time, so the most recent row tap is what gets
        // saved.
        btnActivitySettingSecurityTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSecurityPwdTime(time);
                // The toast appears right after the worker thread starts, before the write has
                // run; no result is checked.
                ToastUtil.showToast(mContext,"保存成功");
                finish();
            }
        });

    }

    /**
     * 保存密码有效期
     * @param time
     */
    private void setSecurityPwdTime(String time){
        // The parameter shadows the field, so the thread saves the value passed in, not a later
        // field change. The write and the two AppCache refreshes run in that order on one thread
        // off the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                vehicleSettingMgr.updateVehicleSettingScyPwdVaildTime(time);
                AppCache.getInstance().UpdateVehicleSetting(mContext);
                AppCache.getInstance().UpdateScyPwdVaild();
            }
        }).start();
    }

    /**
     * Each row sets time and shows only its own check image. It hides the other three with
     * INVISIBLE, which keeps their layout space so the rows do not shift.
     */
    @OnClick({R.id.ib_activity_setting_scy_time_back, R.id.lnl_setting_scy_time_three, R.id.lnl_setting_scy_time_five, R.id.lnl_setting_scy_time_ten, R.id.lnl_setting_scy_time_every})
    public void onClick(View view) {
        switch (view.getId()) {
            // Back closes the screen without saving, so a selection made here is dropped.
            case R.id.ib_activity_setting_scy_time_back:
                finish();
                break;
            case R.id.lnl_setting_scy_time_three:
                time = "3";
                ivSettingScyTimeThree.setVisibility(View.VISIBLE);
                ivSettingScyTimeFive.setVisibility(View.INVISIBLE);
                ivSettingScyTimeTen.setVisibility(View.INVISIBLE);
                ivSettingScyTimeEvery.setVisibility(View.INVISIBLE);
                break;
            case R.id.lnl_setting_scy_time_five:
                time = "5";
                ivSettingScyTimeThree.setVisibility(View.INVISIBLE);
                ivSettingScyTimeFive.setVisibility(View.VISIBLE);
                ivSettingScyTimeTen.setVisibility(View.INVISIBLE);
                ivSettingScyTimeEvery.setVisibility(View.INVISIBLE);
                break;
            case R.id.lnl_setting_scy_time_ten:
                time = "10";
                ivSettingScyTimeThree.setVisibility(View.INVISIBLE);
                ivSettingScyTimeFive.setVisibility(View.INVISIBLE);
                ivSettingScyTimeTen.setVisibility(View.VISIBLE);
                ivSettingScyTimeEvery.setVisibility(View.INVISIBLE);
                break;
            case R.id.lnl_setting_scy_time_every:
                time = "0";
                ivSettingScyTimeThree.setVisibility(View.INVISIBLE);
                ivSettingScyTimeFive.setVisibility(View.INVISIBLE);
                ivSettingScyTimeTen.setVisibility(View.INVISIBLE);
                ivSettingScyTimeEvery.setVisibility(View.VISIBLE);
                break;
        }
    }
}
