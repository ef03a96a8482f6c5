/*
 * Shows on the remote-control screen whether the engine is on, using the vehicle status cached in
 * AppCache, and plays a short animation when an engine start succeeds. The display is redrawn on
 * resume, on vehicle-status events, and when a command sent through startOperation returns code 0.
 * The fragment is on the default EventBus from onCreate to onDestroy. Its view model is scoped to
 * the host activity, so it is shared with that activity's other users.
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
import com.bravobex.truck.business.drive.view.widget.VehicleOpenAirOrEngineDialog;
import com.bravobex.truck.business.drive.viewmodel.RemoteControlViewModel;
import com.bravobex.truck.database.vehicle.VehicleSettingMgr;
import com.bravobex.truck.database.vehicle.VehicleStatusBo;
import com.bravobex.truck.databinding.VehicleEngineFragmentBinding;
import com.bravobex.truck.event.BaseEvent;
import com.bravobex.truck.tools.FileUtils;

import dagger.android.support.AndroidSupportInjection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/vehicle/fragment/engine")
public class EngineFragment extends BaseFragment<VehicleEngineFragmentBinding, RemoteControlViewModel> {

    private static final String TAG = EngineFragment.class.getSimpleName();

    /**
     * Command code of the last control status seen in startControlAnim; -1 until one arrives.
     */
    private int command = -1;

    @Override
    public int getBindingVariable() {
        return 23;
    }

    @Override
    public int getLayoutId() {
        return R.layout.vehicle_engine_fragment;
    }

    @Override
    public RemoteControlViewModel getViewModel() {
        return ViewModelProviders.of(getBaseActivity(), mFactory).get(RemoteControlViewModel.class);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Sets the inherited mFactory before getViewModel needs it.
        AndroidSupportInjection.inject(this);
    }

    /**
     * Sends cmd with pin and flag and observes the reply for this fragment's lifecycle. The body
     * is read before the header, so a reply with no body throws first, leaves retCode at -1 and
     * skips the redraw. errorCode is only logged.
     */
    @Override
    public void startOperation(int cmd, String pin, int mFlag) {
        Log.d(TAG, "发送远控命令：cmd = [" + cmd + "], flag = [" + mFlag + "]");
        mViewModel.remoteControl(cmd, pin, mFlag).observe(this, operationResponse -> {
            int retCode = -1;
            int errorCode = -1;
            try {
                errorCode = operationResponse.getBody().getErrorCount();
                retCode = operationResponse.getHeader().getC();
                if (retCode == 0) {
                    updateUI();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d(TAG, "远控命令回调：" + errorCode + " " + retCode);
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewDataBinding.engineCarBody.setImageResource(ImageResourceMapper.getInstance().getImageId("door_img_car_close"));
        // Exposes this fragment to the layout's binding expressions.
        mViewDataBinding.setControlFragment(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so events arrive for the whole created
        // lifetime, not only while resumed.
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
     * Runs on the main thread so views can be touched directly. A vehicle switch only resets the
     * picture to the closed image; it does not reread the status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        switch (event.getEventType()) {
            case BaseEvent.EVENT_GET_VEHICLE_STATUS_SUCCESS:
                Log.v(TAG, "vehicle status changed.");
                updateUI();
                break;

            case BaseEvent.EVENT_REMOTE_CONTROL:
                Log.v(TAG, "control status changed.");
                startControlAnim();
                break;
            case BaseEvent.EVENT_SWITCH_VEHICLE:
                mViewDataBinding.engineCarBody.setImageResource(ImageResourceMapper.getInstance().getImageId("door_img_car_close"));
                break;
            default:
                break;
        }
    }

    /**
     * With no cached status, both areas are unselected and the labels and picture show the off
     * defaults. Otherwise the area for the current state is selected and disabled, and the
     * opposite area is enabled. For example, with the engine on, the open area reads as already on
     * and only the close area is enabled. The status is also logged and saved to a file.
     */
    private void updateUI() {
        VehicleStatusBo statusBo = AppCache.getInstance().getCurVehicleStatusInfo();
        if (statusBo == null) {
            mViewDataBinding.engineCloseArea.setSelected(false);
            mViewDataBinding.engineOpenArea.setSelected(false);
            mViewDataBinding.tvCloseEngine.setText("关闭");
            mViewDataBinding.tvOpenEngine.setText("开启");
            updateCarImage(false);
            return;
        }
        Log.d(TAG, "update ui engine status:" + statusBo.getEngSts());
        FileUtils.saveToFile("update ui engine status:" + statusBo.getEngSts());
        mViewDataBinding.setStatusBo(statusBo);
        mViewDataBinding.engineCloseArea.setSelected(!statusBo.isEngineOn());
        mViewDataBinding.engineCloseArea.setEnabled(statusBo.isEngineOn());
        mViewDataBinding.engineOpenArea.setSelected(statusBo.isEngineOn());
        mViewDataBinding.engineOpenArea.setEnabled(!statusBo.isEngineOn());
        if (statusBo.isEngineOn()) {
            mViewDataBinding.tvOpenEngine.setText("已开启");
            mViewDataBinding.tvCloseEngine.setText("关闭");
        } else {
            mViewDataBinding.tvOpenEngine.setText("开启");
            mViewDataBinding.tvCloseEngine.setText("已关闭");
        }
        updateCarImage(statusBo.isEngineOn());
    }

    /**
     * Engine on shows engine_img_car; otherwise it shows the closed-door picture used at start.
     */
    private void updateCarImage(boolean engineOpen) {
        ImageView imageView = mViewDataBinding.engineCarBody;
        String resName = engineOpen ? "engine_img_car" : "door_img_car_close";
        imageView.setImageResource(ImageResourceMapper.getInstance().getImageId(resName));
    }

    /**
     * Records the cached command code; animates only for a successful open-engine status.
     */
    private void startControlAnim() {
        RemoteControlStatusBean statusBean = AppCache.getInstance().getControlStatusBean();
        command = statusBean.getCmdCode();
        // status 0 with command 15: engine start in progress
        if (statusBean.getStatus() == RemoteControlStatusBean.REMOTE_CONTROL_SUCCESS && statusBean.getCmdCode() == RemoteControlCommand.VEHICLE_COMMAND_OPEN_ENGINE) {
            startEngineAnim(mViewDataBinding.ivEngineMove);
        }
    }

    /**
     * The loaded animation must be an AnimationSet for the cast to hold. After 4000 ms the posted
     * runnable hides the image and clears the animation.
     */
    private void startEngineAnim(ImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
        AnimationSet animationSet = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.vehicle_window_alpha_anim);
        imageView.startAnimation(animationSet);
        imageView.postDelayed(() -> {
            imageView.setVisibility(View.GONE);
            imageView.clearAnimation();
        }, 4000);
    }


    /**
     * Shows a dialog that back or outside taps cannot dismiss. Settings opens the engine settings
     * route. No-more-hint saves the choice through VehicleSettingMgr and reloads the settings into
     * AppCache. Immediate start begins password verification for cmd.
     */
    private void showHintDialog(int cmd) {
        VehicleOpenAirOrEngineDialog callDialog = new VehicleOpenAirOrEngineDialog(getContext(), R.style.ActionSheetDialogStyle, false);
        callDialog.setCanceledOnTouchOutside(false);
        callDialog.setCancelable(false);
        callDialog.setOnOpenAirOrEngineListener(new VehicleOpenAirOrEngineDialog.OnOpenAirOrEngineListener() {
            @Override
            public void onSetting() {
                navigationTo("/vehicle/engine/setting");
            }

            @Override
            public void onNoMoreHint() {
                VehicleSettingMgr mgr = new VehicleSettingMgr(getContext());
                mgr.setNoMoreHintAir();
                AppCache.getInstance().UpdateVehicleSetting(getContext());
            }

            @Override
            public void onImmediateStart() {
                startScyPwdVerify(cmd);
            }
        });
        callDialog.show();
    }

}
