/*
 * Shows the vehicle picture with door layers and lock and unlock controls, driven by state cached
 * in AppCache. The fragment listens on the event bus from onCreate until onDestroy. A vehicle
 * switch reloads the door images, a status update refreshes the doors and lock buttons, and a
 * remote-control event may play a light-flash animation. startOperation forwards commands to the
 * view model, which is scoped to the host activity.
 */
package com.bravobex.truck.business.drive.view.remotecontrol;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.bean.RemoteControlStatusBean;
import com.bravobex.truck.business.drive.constants.RemoteControlCommand;
import com.bravobex.truck.business.drive.view.BaseFragment;
import com.bravobex.truck.business.drive.view.ImageResourceMapper;
import com.bravobex.truck.business.drive.viewmodel.RemoteControlViewModel;
import com.bravobex.truck.database.user.UserBo;
import com.bravobex.truck.database.vehicle.VehicleBo;
import com.bravobex.truck.database.vehicle.VehicleStatusBo;
import com.bravobex.truck.databinding.VehicleLockFragmentBinding;
import com.bravobex.truck.event.BaseEvent;
import com.bravobex.truck.tools.FileUtils;

import dagger.android.support.AndroidSupportInjection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/vehicle/fragment/lock")
public class LockFragment extends BaseFragment<VehicleLockFragmentBinding, RemoteControlViewModel> {

    private static final String TAG = "LockFragment";

    @Override
    public RemoteControlViewModel getViewModel() {
        // Scoped to the host activity, so other fragments of that activity asking for
        // RemoteControlViewModel get the same instance.
        return ViewModelProviders.of(getBaseActivity(), mFactory).get(RemoteControlViewModel.class);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Sets the inherited mFactory that getViewModel needs.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Exposes this fragment to the layout's binding variable before the first image load.
        mViewDataBinding.setLockFragment(this);
        updateCarImage();
    }

    @Override
    public void startOperation(int cmdCode, String scyPwd, int isFpControl) {
        // The response is not used here; the observer is tied to this fragment's lifecycle.
        mViewModel.remoteControl(cmdCode, scyPwd, isFpControl).observe(this, response -> {
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUI();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery is required because every branch touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        switch (event.getEventType()) {
            case BaseEvent.EVENT_SWITCH_VEHICLE:
                updateCarImage();
                break;
            case BaseEvent.EVENT_GET_VEHICLE_STATUS_SUCCESS:
                updateUI();
                break;
            case BaseEvent.EVENT_REMOTE_CONTROL:
                Log.v(TAG, "Lock Fragment control status changed.");
                startControlAnim();
                break;
        }
    }

    /**
     * 根据缓存的远程操作状态来启动相应动画特效
     */
    private void startControlAnim(){
        RemoteControlStatusBean statusBean = AppCache.getInstance().getControlStatusBean();
        // Animates only for a successful light command; other commands and statuses leave the view
        // unchanged.
        if (statusBean.getStatus() == RemoteControlStatusBean.REMOTE_CONTROL_SUCCESS) {
            ImageView ivLightMove = mViewDataBinding.ivLightMove;
            if (statusBean.getCmdCode() == RemoteControlCommand.VEHICLE_COMMAND_LIGHT) {
                startLightAnim(ivLightMove);
            }
        }
    }

    /**
     * 启动闪灯动画特效
     */
    private void startLightAnim(ImageView ivLightMove){
        ivLightMove.setVisibility(View.VISIBLE);
        AnimationSet lightMoveAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.vehicle_window_alpha_anim);
        ivLightMove.startAnimation(lightMoveAnim);
        // Hides and clears the overlay after a fixed 4000 ms, whatever the animation's own length.
        ivLightMove.postDelayed(() -> {
            ivLightMove.setVisibility(View.GONE);
            ivLightMove.clearAnimation();
        }, 4000L);
    }

    /**
     * 更新车辆图片
     */
    private void updateCarImage(){
        // Loads both closed and open images for each door by name; updateUI and the binding only
        // switch between them.
        mViewDataBinding.ivBg.setImageResource(ImageResourceMapper.getInstance().getImageId("car_img_nodoor"));
        mViewDataBinding.ivRlDoorClose.setImageResource(ImageResourceMapper.getInstance().getImageId("car_img_door_close3"));
        mViewDataBinding.ivFlDoorClose.setImageResource(ImageResourceMapper.getInstance().getImageId("car_img_door_close1"));
        mViewDataBinding.ivRrDoorClose.setImageResource(ImageResourceMapper.getInstance().getImageId("car_img_door_close4"));
        mViewDataBinding.ivFrDoorClose.setImageResource(ImageResourceMapper.getInstance().getImageId("car_img_door_close2"));
        mViewDataBinding.ivRlDoor.setImageResource(ImageResourceMapper.getInstance().getImageId("car_img_door_open3"));
        mViewDataBinding.ivFlDoor.setImageResource(ImageResourceMapper.getInstance().getImageId("car_img_door_open1"));
        mViewDataBinding.ivRrDoor.setImageResource(ImageResourceMapper.getInstance().getImageId("car_img_door_open4"));
        mViewDataBinding.ivFrDoor.setImageResource(ImageResourceMapper.getInstance().getImageId("car_img_door_open2"));
    }

    /**
     * 更新UI
     */
    private void updateUI() {
        UserBo userInfo = AppCache.getInstance().getCurUserInfo();
        VehicleBo vehicleBo = AppCache.getInstance().getCurVehicleInfo();
        // With no user or vehicle cached, all doors are drawn closed, neither button is selected
        // and the labels are reset.
        if ((userInfo == null) || (vehicleBo == null)) {
            mViewDataBinding.ivRlDoorClose.setVisibility(View.VISIBLE);
            mViewDataBinding.ivFlDoorClose.setVisibility(View.VISIBLE);
            mViewDataBinding.ivRrDoorClose.setVisibility(View.VISIBLE);
            mViewDataBinding.ivFrDoorClose.setVisibility(View.VISIBLE);

            mViewDataBinding.ivRlDoor.setVisibility(View.GONE);
            mViewDataBinding.ivFlDoor.setVisibility(View.GONE);
            mViewDataBinding.ivRrDoor.setVisibility(View.GONE);
            mViewDataBinding.ivFrDoor.setVisibility(View.GONE);

            mViewDataBinding.lnlLock.setSelected(false);
            mViewDataBinding.lnlUnlock.setSelected(false);

            mViewDataBinding.tvLock.setText("闭锁");
            mViewDataBinding.tvUnlock.setText("解锁");
            return;
        }

        VehicleStatusBo vehicleStatusInfo = AppCache.getInstance().getCurVehicleStatusInfo();
        // Without a cached status the views keep their last state.
        if (vehicleStatusInfo == null) {
            return;
        }

        Log.d(TAG, "update ui lock status:" + vehicleStatusInfo.getDrvDoorLockSts());
        // Also appends the lock status to a file through FileUtils, alongside the log line.
        FileUtils.saveToFile("update ui lock status:" + vehicleStatusInfo.getDrvDoorLockSts());

        mViewDataBinding.setStatusBo(vehicleStatusInfo);

        // 已上锁状态
        mViewDataBinding.lnlLock.setEnabled(vehicleStatusInfo.getDrvDoorLockSts() != 0);
        // A status of 0 selects and disables lock, and 1 selects and disables unlock. Any other
        // value, such as 2, leaves both enabled and neither selected.
        mViewDataBinding.lnlLock.setSelected(vehicleStatusInfo.getDrvDoorLockSts() == 0);

        mViewDataBinding.lnlUnlock.setSelected(vehicleStatusInfo.getDrvDoorLockSts() == 1);
        mViewDataBinding.lnlUnlock.setEnabled(vehicleStatusInfo.getDrvDoorLockSts() != 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vehicle_lock_fragment;
    }

    @Override
    public int getBindingVariable() {
        return 23;
    }
}
