/*
 * Air-conditioner home screen. It draws the AC and rear-defrost state from the cached vehicle
 * status and sends remote-control commands through an activity-scoped view model. It subscribes to
 * the event bus from onCreate to onDestroy and redraws on resume, on vehicle-status events and on
 * vehicle-switch events. The view helper is created in onActivityCreated, and updateUI and
 * bindEvent depend on it. The AC button opens the settings screen for a result. onActivityResult
 * then either sends a command with the returned password and flag or starts password verification.
 */
package com.bravobex.truck.business.drive.view.remotecontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.business.drive.data.remote.model.AirConditionRequest;
import com.bravobex.truck.business.drive.data.remote.model.RemoteControlResponse;
import com.bravobex.truck.business.drive.view.BaseFragment;
import com.bravobex.truck.business.drive.view.ImageResourceMapper;
import com.bravobex.truck.business.drive.view.remotecontrol.helper.AirConditionViewHelper;
import com.bravobex.truck.business.drive.viewmodel.RemoteControlViewModel;
import com.bravobex.truck.database.vehicle.VehicleStatusBo;
import com.bravobex.truck.databinding.VehicleAirConditionerHomeBinding;
import com.bravobex.truck.event.BaseEvent;
import com.bravobex.truck.tools.ClickUtil;
import com.bravobex.truck.tools.FileUtils;

import dagger.android.support.AndroidSupportInjection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 空调首页
 **/
@Route(path = "/vehicle/fragment/air")
public class AirConditionFragment extends BaseFragment<VehicleAirConditionerHomeBinding, RemoteControlViewModel> {

    private static final String TAG = "AirConditionFragment";
    /**
     * Request codes that onActivityResult uses to tell the results of the two settings screens
     * apart.
     */
    private static final int AIR_CONDITION_REQUEST_CODE = 1;
    private static final int REAR_DEFROST_REQUEST_CODE = 2;

    /**
     * fragment 已附着的 Activity
     */
    private Context mContext;

    //空调辅助类
    private AirConditionViewHelper mViewHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, unlike the resume/pause pairing used by the
        // message fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach and fills mFactory through the generated members
        // injector. getViewModel needs mFactory.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The helper is built once the binding exists, and the display calls below go through it.
        mViewHelper = new AirConditionViewHelper(mViewDataBinding, mContext);
        // Display 0 is applied before any status is read, so onResume's updateUI sets the real
        // state afterwards.
        mViewHelper.changeVehicleDisplay(0);
        updateCarImage();
        //事件
        bindEvent();

        AppCache.getInstance().getCurUserInfo();
        AppCache.getInstance().getCurVehicleInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.vehicle_air_conditioner_home;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public RemoteControlViewModel getViewModel() {
        // Scoped to the hosting activity, so fragments of the same activity get the same view
        // model instance.
        return ViewModelProviders.of(getBaseActivity(), mFactory).get(RemoteControlViewModel.class);
    }



    @Override
    public void startOperation(int cmd, String pwd, int flag) {
        // The password is masked in the log, while cmd and flag are logged as they are.
        Log.d(TAG, "发送远控命令：" + "cmd = [" + cmd + "], pwd = [***], flag = [" + flag + "]");
        // The fragment is the lifecycle owner of the returned LiveData, so the observer is removed
        // when the fragment is destroyed.
        mViewModel.remoteControl(cmd, pwd, flag).observe(this, new Observer<RemoteControlResponse>() {
            @Override
            public void onChanged(@Nullable RemoteControlResponse remoteControlResponse) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "空调设置成功");
        switch (requestCode) {
            // Example: RESULT_OK with open_ac_status_result_extra true sends command 6 with the
            // returned password and flag, while false calls startScyPwdVerify(7). A cancelled
            // result or null data does nothing.
            case AIR_CONDITION_REQUEST_CODE:
                //空调设置
                if (resultCode == Activity.RESULT_OK && data != null) {
                    boolean isOpenACStatus = data.getBooleanExtra("open_ac_status_result_extra", false);
                    if (isOpenACStatus) {
                        //发送远控密码
                        final int pwdFlag = data.getIntExtra("pwd_flag_result_extra", 0);
                        final String pwd = data.getStringExtra("pwd_result_extra");
                        mViewModel.remoteControl(6, pwd, pwdFlag)
                                .observe(this, new Observer<RemoteControlResponse>() {
                                    @Override
                                    public void onChanged(@Nullable RemoteControlResponse remoteControlResponse) {
                                    }
                                });
                    } else {
                        //输入密码
                        startScyPwdVerify(7);
                    }
                }
                break;
            // Same pattern as the AC case, using command 26 when the extra is true and
            // verification 27 when it is false.
            case REAR_DEFROST_REQUEST_CODE:
                //后车窗除霜
                if (resultCode == Activity.RESULT_OK && data != null) {
                    boolean isOpenDefrostStatus = data.getBooleanExtra("defrost_status_result_extra", false);
                    if (isOpenDefrostStatus) {
                        int pwdFlag = data.getIntExtra("pwd_flag_result_extra", 0);
                        String pwd = data.getStringExtra("pwd_result_extra");
                        mViewModel.remoteControl(26, pwd, pwdFlag)
                                .observe(this, new Observer<RemoteControlResponse>() {
                                    @Override
                                    public void onChanged(@Nullable RemoteControlResponse remoteControlResponse) {
                                    }
                                });
                    } else {
                        startScyPwdVerify(27);
                    }
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        //更新UI
        updateUI();
    }

    @Override
    public void onDestroy() {
        // Unregistering before the base teardown pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        Log.d(TAG, "Event bus 回调event = [" + event + "]");
        // 事件回调UI
        switch (event.getEventType()) {
            // A status fetch only redraws, while a vehicle switch also resets the car image.
            case BaseEvent.EVENT_GET_VEHICLE_STATUS_SUCCESS:
                updateUI();
                break;
            case BaseEvent.EVENT_SWITCH_VEHICLE:
                updateUI();
                updateCarImage();
                break;
            default:
                break;
        }
    }

    /**
     * 更新首页状态图片
     */
    private void updateCarImage() {
        // Always sets the closed-car image, whatever the current status is.
        mViewDataBinding.vehicleAcImg.setImageResource(ImageResourceMapper.getInstance().getImageId("airconditioner_img_car_closed"));
    }

    /**
     * 界面更新
     */
    private void updateUI() {
        Log.d(TAG, "UI 更新：");
        // A null status falls back to displays 2 and 4. These are the same states shown for a
        // cdngoff of "0" and a rear defrost value other than "1".
        VehicleStatusBo vehicleStatusBo = AppCache.getInstance().getCurVehicleStatusInfo();
        if (vehicleStatusBo != null) {
            String cdngoff = vehicleStatusBo.getCdngoff(); // 空调关闭状态 1为开机状态 0为关闭状态
            FileUtils.saveToFile("update ui air status:" + vehicleStatusBo.getCdngoff());

            // Only the exact value "0" counts as closed. For example, "0" gives display 2 plus a
            // provider request, while "1", an empty string or null gives display 1.
            if (!TextUtils.isEmpty(cdngoff) && "0".equals(cdngoff)) {
                // 空调未打开
                mViewHelper.changeVehicleDisplay(2);
                //查询空调状态
                AirConditionRequest request = AirConditionRequest.obtain(AppConfig.getInstance().getVin(), AppConfig.getInstance().getTokenId());
                // Hands the view model's provider a request built from the configured VIN and
                // token id.
                mViewModel.mAirConditionProvider.setParam(request);
            } else {
                // 空调已打开
                mViewHelper.changeVehicleDisplay(1);
            }

            //后车窗除霜
            String rearDefrostState = vehicleStatusBo.getRearDefrostState(); // 0为关闭，1为打开
            // Only the exact value "1" counts as on. Every update ends with one AC display call (1
            // or 2) followed by one defrost call (3 or 4).
            if (!TextUtils.isEmpty(rearDefrostState) && "1".equals(rearDefrostState)) {
                //打开车窗除霜
                mViewHelper.changeVehicleDisplay(3);
            } else {
                mViewHelper.changeVehicleDisplay(4);
            }
            Log.d(TAG, "updateUI() cdngoff:" + cdngoff + " rearDefrostState:" + rearDefrostState);
        } else {
            mViewHelper.changeVehicleDisplay(2);
            mViewHelper.changeVehicleDisplay(4);
        }
    }

    private void bindEvent() {
        //设置空调
        mViewDataBinding.controlAirConditionBtn.setOnClickListener(v -> {
            // A user who is not logged in through SSO is sent to login, and the settings screen is
            // not opened.
            if (!AppConfig.getInstance().isSSOLogin()) {
                ClickUtil.goToLoginActivity(getContext());
                return;
            }
            // When isCarRegistered returns false, this listener starts nothing.
            if (isCarRegistered()) {
                Intent intent = new Intent(mContext, AirConditionSettingActivity.class);
                // The settings screen starts from the helper's current AC-open flag.
                intent.putExtra("open_ac_status_extra", mViewHelper.mIsOpenAirCondition);
                startActivityForResult(intent, AIR_CONDITION_REQUEST_CODE);
            }
        });

        //设置后车窗除霜
        mViewDataBinding.controlBehindDefrostBtn.setOnClickListener(v -> {
            Toast.makeText(getContext(), "后台开发中，敬请期待。", Toast.LENGTH_LONG).show();
        });

    }

}
