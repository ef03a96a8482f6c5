/*
 * Shows the progress and outcome of a remote vehicle command in an inflated floating layout made
 * of a status icon, a text line and a failure button. Callers push a RemoteControlStatusBean into
 * updateFloatView, which switches on its status. That picks the icon, starts or stops the spinning
 * animation and shows or hides the button, then hands off to one text method per outcome, keyed by
 * the bean's command code. Both a button tap and a password-error status reset the app-wide
 * control status in AppCache to REMOTE_CONTROL_NULL and report to the OnFailClickListener. The
 * button handler calls that listener without checking it, so setOnFailClickListener must run
 * before the view can be tapped.
 */
package com.bravobex.truck.business.drive.view.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.bean.RemoteControlStatusBean;
import com.bravobex.truck.business.drive.constants.RemoteControlCommand;
import com.bravobex.truck.business.drive.constants.VehicleConstants;
import com.bravobex.truck.business.drive.data.bean.RefreshVehicleStatusBean;

public class VehicleCustomFloatView extends RelativeLayout {
    private static final String TAG = "VehicleCustomFloatView";
    private  Context mContext;
    /**
     * Receives button taps and password-error reports; the click handler calls it unconditionally,
     * while the password-error branch in updateFloatView checks it for null first.
     */
    private  OnFailClickListener onFailClickListener;
    /**
     * Loaded once in the constructor and reused for every START status; updateFloatView clears it
     * from the icon before drawing any other state.
     */
    private RotateAnimation refreshingAnimation;
    private AnimationDrawable autoRefreshingAnimation;
    /**
     * Last bean passed to updateFloatView; updateStartText reads isBle from this field rather than
     * from a parameter, so it must be assigned before the text methods run.
     */
    private RemoteControlStatusBean remoteControlStatusBean;
    private View mView;
    private Button btnFail;
    private ImageView ivStatus;
    private TextView tvContent;

    public VehicleCustomFloatView(@NonNull Context context,
                                  @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // The cast requires the animation resource's root element to be a rotate animation,
        // otherwise it throws ClassCastException at construction.
        refreshingAnimation = (RotateAnimation)
                AnimationUtils.loadAnimation(context, R.anim.vehicle_float_loading_anim);
        // A linear interpolator keeps the spin at constant speed, so repeated turns of the loading
        // icon have no visible pause or easing.
        refreshingAnimation.setInterpolator(new LinearInterpolator());
        autoRefreshingAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.vehicle_auto_refresh_anim);
        // With attachToRoot true, inflate adds the layout's children directly to this
        // RelativeLayout and returns this view, so the lookups below search this view's own
        // children.
        mView = LayoutInflater.from(context).inflate(R.layout.vehicle_layout_float_view, this, true);
        btnFail = mView.findViewById(R.id.common_control_fail_btn);
        ivStatus = mView.findViewById(R.id.common_control_content_iv);
        tvContent = mView.findViewById(R.id.common_control_content_tv);
        btnFail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "btn fail onclicked.");
                // The shared status is cleared before the listener runs, so anything the listener
                // reads from AppCache already sees no control in progress.
                AppCache.getInstance().setControlStatus(RemoteControlStatusBean.REMOTE_CONTROL_NULL);
                onFailClickListener.onFailClick();
            }
        });

    }

    public void setOnFailClickListener(OnFailClickListener onFailClickListener) {
        this.onFailClickListener = onFailClickListener;
    }

    /**
     * 更新悬浮窗ui
     *
     * @param remoteControlStatusBean 远程控制保存数据
     */
    public void updateFloatView(RemoteControlStatusBean remoteControlStatusBean) {
        // The bean is dereferenced for logging, so a null argument throws here before any UI
        // change.
        Log.d(TAG, "status bean : " + remoteControlStatusBean.toString());
        this.remoteControlStatusBean = remoteControlStatusBean;
        int status = this.remoteControlStatusBean.getStatus();
        // Returning before clearAnimation leaves the previous icon, animation, text and button
        // exactly as they were, so an initial-state bean never wipes an on-screen result.
        if (status == RemoteControlStatusBean.REMOTE_CONTROL_NULL) {/*初始化状态, 直接返回*/
            return;
        }
        // Stops the loading spin from a previous START so it does not keep rotating a result icon;
        // the password-error and unknown statuses also pass through here, so they stop the spinner
        // but keep the old icon and text.
        ivStatus.clearAnimation();
        switch (status) {
            // Start of a command: the button is hidden and the loading icon spins until a later
            // status arrives and the clear above stops it.
            case RemoteControlStatusBean.REMOTE_CONTROL_START://远程控制开始
                btnFail.setVisibility(View.GONE);
                ivStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.home_icon_loading));
                ivStatus.startAnimation(refreshingAnimation);
                updateStartText(this.remoteControlStatusBean.getCmdCode());
                break;
            case RemoteControlStatusBean.REMOTE_CONTROL_SUCCESS:/*远程控制成功*/
                ivStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.vehicle_key_6_right));
                btnFail.setVisibility(View.GONE);
                updateSuccessText(this.remoteControlStatusBean.getCmdCode());
                break;
            case RemoteControlStatusBean.REMOTE_CONTROL_FAIL:/*远程控制失败*/
                ivStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.vehicle_key_8_faild));
                btnFail.setVisibility(View.VISIBLE);
                updateFailText(this.remoteControlStatusBean.getCmdCode(),this.remoteControlStatusBean.getResultMsg());
                break;
            // Another command is still in progress: this reuses the failure icon and button but
            // shows fixed text, ignoring the command code and result message.
            case RemoteControlStatusBean.REMOTE_CONTROL_RUNNING:
                ivStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.vehicle_key_8_faild));
                btnFail.setVisibility(View.VISIBLE);
                updateRunText();
                break;
            case RemoteControlStatusBean.REMOTE_CONTROL_TIME_OUT:/*远程控制超时*/
                ivStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.vehicle_key_8_faild));
                btnFail.setVisibility(View.VISIBLE);
                updateTimeOutText(this.remoteControlStatusBean.getCmdCode());
                break;
            // Combined outcome where the climate part may have worked but the vehicle part failed;
            // the per-command wording is chosen in updateAirFailText.
            case RemoteControlStatusBean.REMOTE_CONTROL_AIR_SUCCESS_VEHICLE_FAIL:/*开关空调，发动机失败*/
                ivStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.vehicle_key_8_faild));
                btnFail.setVisibility(View.VISIBLE);
                updateAirFailText(this.remoteControlStatusBean.getCmdCode());
                break;
            case RemoteControlStatusBean.REMOTE_CONTROL_ALREADY:/*重复指令*/
                ivStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.vehicle_key_8_faild));
                btnFail.setVisibility(View.VISIBLE);
                updateAlreadyText(this.remoteControlStatusBean.getCmdCode(),this.remoteControlStatusBean.getResultMsg());
                break;
            // Both password-error statuses leave the icon, text and button as they were; they only
            // pass the bean's error count to the listener if one is set, then reset the shared
            // control status so the error is not reported again.
            case RemoteControlStatusBean.REMOTE_CONTROL_SCYPWD_ERROR:/*密码错误*/
            case RemoteControlStatusBean.REMOTE_CONTROL_AIR_SCYPWD_ERROR_OVER_COUNT:
                if (onFailClickListener != null) {
                    onFailClickListener.onScyPwdError(this.remoteControlStatusBean.getErrorCount());
                }
                AppCache.getInstance().setControlStatus(RemoteControlStatusBean.REMOTE_CONTROL_NULL);
                break;
            default:
                break;
        }
    }

    /**
     * 密码错误提示
     * @param code 密码错误次数
     */
    private void updateScypwdErrorText(int code) {
        String content;
        if (code == 5) {
            content = mContext.getResources().getString(R.string.common_scy_pwd_error_last);
        } else {
            content = "密码错误,您还可以尝试"+ (5 - code) + "次";
        }
        tvContent.setText(content);
    }

    /**
     * 开关空调，发动失败
     * @param code 远程指令控制code
     */
    private void updateAirFailText(int code) {
        // Defaults to the generic failure text and overrides it per command code. For CLOSE_AIR it
        // reports that the air conditioning was switched off but the engine failed; every other
        // listed code reports a single failed action. Unlisted codes keep the default.
        String content = "远程控制失败";
        if (code == RemoteControlCommand.VEHICLE_COMMAND_OPEN_ENGINE) {
            content = "开引擎失败";
        } else if (code == RemoteControlCommand.VEHICLE_COMMAND_CLOSE_ENGINE) {
            content = "关引擎失败";
        } else if (code == RemoteControlCommand.VEHICLE_COMMAND_OPEN_AIR) {
            content = "开空调失败";
        } else if (code == RemoteControlCommand.VEHICLE_COMMAND_CLOSE_AIR) {
            content = "关空调成功,关引擎失败";
        } else if (code == RemoteControlCommand.VEHICLE_COMMAND_SHUTTING) {
            content = "闭锁失败";
        } else if (code == RemoteControlCommand.VEHICLE_COMMAND_UNLOCKING) {
            content = "解锁失败";
        } else if (code == RemoteControlCommand.VEHICLE_COMMAND_LIGHT) {
            content = "鸣笛闪灯失败";
        }else if (code == RemoteControlCommand.VEHICLE_COMMAND_CLOSE_WINDOW) {
            content = "关窗失败";
        }else if (code == RemoteControlCommand.VEHICLE_COMMAND_OPEN_TRUNK) {
            content = "后背门解锁失败";
        }
        tvContent.setText(content);
    }

    /**
     * A non-empty result message from the bean takes precedence; TextUtils.isEmpty treats null and
     * "" the same, so both fall through to the per-command table. That table says the vehicle is
     * already in the requested state, for example "engine already on" for OPEN_ENGINE. Unlisted
     * codes show the generic failure text.
     */
    private void updateAlreadyText(int code, String resultMsg) {
        if(!TextUtils.isEmpty(resultMsg)){
            tvContent.setText(resultMsg);
            return;
        }
        String content = "远程控制失败";
        if (code == RemoteControlCommand.VEHICLE_COMMAND_OPEN_ENGINE) {
            content = "引擎已开启";
        } else if (code == RemoteControlCommand.VEHICLE_COMMAND_CLOSE_ENGINE) {
            content = "引擎已关闭";
        } else if (code == RemoteControlCommand.VEHICLE_COMMAND_OPEN_AIR) {
            content = "空调已开启";
        } else if (code == RemoteControlCommand.VEHICLE_COMMAND_CLOSE_AIR) {
            content = "空调已关闭";
        } else if (code == RemoteControlCommand.VEHICLE_COMMAND_SHUTTING) {
            content = "车辆已闭锁";
        } else if (code == RemoteControlCommand.VEHICLE_COMMAND_UNLOCKING) {
            content = "车辆已解锁";
        } else if (code == RemoteControlCommand.VEHICLE_COMMAND_LIGHT) {
            content = "鸣笛闪灯失败";
        }else if (code == RemoteControlCommand.VEHICLE_COMMAND_CLOSE_WINDOW) {
            content = "车辆已关窗";
        }else if (code == RemoteControlCommand.VEHICLE_COMMAND_OPEN_TRUNK) {
            content = "后背门已处于解锁状态";
        }
        tvContent.setText(content);
    }

    /**
     * 远程控制指令超时
     * @param code 远程指令控制code
     */
    private void updateTimeOutText(int code) {
        // Maps the command code to a command-specific timeout message and falls back to a generic
        // "command timed out" for any unlisted code.
        String content = "指令执行超时";
        if (code == RemoteControlCommand.VEHICLE_COMMAND_OPEN_ENGINE) {
            content = "开引擎指令执行超时";
        } else if (code == RemoteControlCommand.VEHICLE_COMMAND_CLOSE_ENGINE) {
            content = "关闭引擎指令执行超时";
        } else if (code == RemoteControlCommand.VEHICLE_COMMAND_OPEN_AIR) {
            content = "开空调指令执行超时";
        } else if (code == RemoteControlCommand.VEHICLE_COMMAND_CLOSE_AIR) {
            content = "关空调指令执行超时";
        } else if (code == RemoteControlCommand.VEHICLE_COMMAND_SHUTTING) {
            content = "闭锁指令执行超时";
        } else if (code == RemoteControlCommand.VEHICLE_COMMAND_UNLOCKING) {
            content = "解锁指令执行超时";
        } else if (code == RemoteControlCommand.VEHICLE_COMMAND_LIGHT) {
            content = "鸣笛闪灯指令执行超时";
        }else if (code == RemoteControlCommand.VEHICLE_COMMAND_CLOSE_WINDOW) {
            content = "关窗指令执行超时";
        }else if (code == RemoteControlCommand.VEHICLE_COMMAND_OPEN_TRUNK) {
            content = "开后背门指令执行超时";
        }
        tvContent.setText(content);
    }

    /**
     * A non-empty result message wins, as in updateAlreadyText; otherwise each listed command gets
     * its own failure text and unlisted codes get the generic failure text.
     */
    private void updateFailText(int code,String resultMsg) {
        if(!TextUtils.isEmpty(resultMsg)){
            tvContent.setText(resultMsg);
            return;
        }
        String content = "远程控制失败";
        if (code == RemoteControlCommand.VEHICLE_COMMAND_OPEN_ENGINE) {
            content = "开引擎失败";
        } else if (code == RemoteControlCommand.VEHICLE_COMMAND_CLOSE_ENGINE) {
            content = "关引擎失败";
        } else if (code == RemoteControlCommand.VEHICLE_COMMAND_OPEN_AIR) {
            content = "开空调失败";
        } else if (code == RemoteControlCommand.VEHICLE_COMMAND_CLOSE_AIR) {
            content = "关空调失败";
        } else if (code == RemoteControlCommand.VEHICLE_COMMAND_SHUTTING) {
            content = "闭锁失败";
        } else if (code == RemoteControlCommand.VEHICLE_COMMAND_UNLOCKING) {
            content = "解锁失败";
        } else if (code == RemoteControlCommand.VEHICLE_COMMAND_LIGHT) {
            content = "鸣笛闪灯失败";
        }else if (code == RemoteControlCommand.VEHICLE_COMMAND_CLOSE_WINDOW) {
            content = "关窗失败";
        }else if (code == RemoteControlCommand.VEHICLE_COMMAND_OPEN_TRUNK) {
            content = "后背门解锁失败";
        }
        tvContent.setText(content);
    }

    /**
     * 远程控制开始
     * @param cmd 远程指令控制code
     */
    private void updateStartText(int cmd) {
        // Uses two wording tables depending on isBle on the stored bean. When it is true, the text
        // says the command has already been issued and asks the user to check the vehicle.
        // Otherwise it says the command is being sent. For example, UNLOCKING with isBle true
        // shows "unlock command issued, check the actual vehicle", and with false shows "sending
        // unlock command". OPEN_TRUNK gets the same 30-second prompt to open the tailgate in both
        // tables.
        String text;
        Log.d(TAG, "cmd: " + cmd);
        boolean isBleSuccess = remoteControlStatusBean.isBle();
        if (isBleSuccess) {
            switch (cmd) {
                case RemoteControlCommand.VEHICLE_COMMAND_SHUTTING:
                    text = "闭锁指令已下发，请查看实际车况";
                    break;
                case RemoteControlCommand.VEHICLE_COMMAND_UNLOCKING:
                    text = "解锁指令已下发，请查看实际车况";
                    break;
                case RemoteControlCommand.VEHICLE_COMMAND_LIGHT:
                    text = "鸣笛闪灯指令已下发，请查看实际车况";
                    break;
                case RemoteControlCommand.VEHICLE_COMMAND_OPEN_TRUNK:
                    text = "指令已下发，请30秒内开启后背门";
                    break;
                default:
                    text = "指令已下发，请查看车辆实况";
                    break;
            }
        } else {
            switch (cmd) {
                case RemoteControlCommand.VEHICLE_COMMAND_OPEN_ENGINE:
                    text = "正在发送开引擎指令";
                    break;
                case RemoteControlCommand.VEHICLE_COMMAND_CLOSE_ENGINE:
                    text = "正在发送关引擎指令";
                    break;
                case RemoteControlCommand.VEHICLE_COMMAND_OPEN_AIR:
                    text = "正在发送开空调指令";
                    break;
                case RemoteControlCommand.VEHICLE_COMMAND_CLOSE_AIR:
                    text = "正在发送关空调指令";
                    break;
                case RemoteControlCommand.VEHICLE_COMMAND_SHUTTING:
                    text = "正在发送闭锁指令";
                    break;
                case RemoteControlCommand.VEHICLE_COMMAND_UNLOCKING:
                    text = "正在发送解锁指令";
                    break;
                case RemoteControlCommand.VEHICLE_COMMAND_LIGHT:
                    text = "正在发送鸣笛闪灯指令";
                    break;
                case RemoteControlCommand.VEHICLE_COMMAND_CLOSE_WINDOW:
                    text = "正在发送关窗指令";
                    break;
                case RemoteControlCommand.VEHICLE_COMMAND_OPEN_TRUNK:
                    text = "指令已下发，请30秒内开启后背门";
                    break;
                default:
                    text = "正在执行远程控制";
                    break;
            }
        }
        tvContent.setText(text);
    }

    /**
     * Fixed text saying the send failed because another command is running; it is used for the
     * RUNNING status whatever the command code.
     */
    private void updateRunText() {
        String text = "指令发送失败,有指令正在执行";
        tvContent.setText(text);
    }

    /**
     * 远程指令控制成功文案显示
     * @param cmdCode 远程指令控制code
     */
    private void updateSuccessText(int cmdCode) {
        // Per-command success text with a generic success default. OPEN_TRUNK instead shows the
        // prompt to open the tailgate within 30 seconds, the same text updateStartText uses.
        String content = "远程控制成功";
        if (cmdCode == RemoteControlCommand.VEHICLE_COMMAND_OPEN_ENGINE) {
            content = "开引擎成功";
        } else if (cmdCode == RemoteControlCommand.VEHICLE_COMMAND_CLOSE_ENGINE) {
            content = "关引擎成功";
        } else if (cmdCode == RemoteControlCommand.VEHICLE_COMMAND_OPEN_AIR) {
            content = "开空调成功";
        } else if (cmdCode == RemoteControlCommand.VEHICLE_COMMAND_CLOSE_AIR) {
            content = "关空调成功";
        } else if (cmdCode == RemoteControlCommand.VEHICLE_COMMAND_SHUTTING) {
            content = "闭锁成功";
        } else if (cmdCode == RemoteControlCommand.VEHICLE_COMMAND_UNLOCKING) {
            content = "解锁成功";
        } else if (cmdCode == RemoteControlCommand.VEHICLE_COMMAND_LIGHT) {
            content = "鸣笛闪灯成功";
        }else if (cmdCode == RemoteControlCommand.VEHICLE_COMMAND_CLOSE_WINDOW) {
            content = "关窗成功";
        }else if (cmdCode == RemoteControlCommand.VEHICLE_COMMAND_OPEN_TRUNK) {
            content = "指令已下发，请30秒内开启后背门";
        }
        tvContent.setText(content);
    }

    public void updateFloatView(RefreshVehicleStatusBean statusBean) {
    }

    private void updateRefreshVehicleText(int status, String msg) {
        String text = "正在发送刷新车况指令";
        if (status == VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_SUCCESS) {
            text = "刷新车况成功";
        } else if (status == VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_FAIL) {
            if (!TextUtils.isEmpty(msg)) {
                tvContent.setText(msg);
                return;
            }
            text = "刷新车况失败";
        } else if (status == VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_RUNNING) {
            text = "指令发送失败,有指令正在执行";
        } else if (status == VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_TIME_OUT) {
            text = "刷新车况指令执行超时";
        }
        tvContent.setText(text);
    }

    /**
     * onFailClick fires after a failure-button tap, once the shared status is reset. onScyPwdError
     * receives the bean's error count for either password-error status.
     */
    public interface OnFailClickListener {
        void onFailClick();
        void onScyPwdError(int code);
    }

}
