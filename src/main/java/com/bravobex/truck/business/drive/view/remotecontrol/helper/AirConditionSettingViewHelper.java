/*
 * Switches the air-conditioner settings screen between its on and off looks by writing visibility,
 * switch background, icon, text colour and labels into the views of the binding. Each public
 * method passes one fixed set of values to the shared private setter, and no state is kept apart
 * from the binding and context.
 */
package com.bravobex.truck.business.drive.view.remotecontrol.helper;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bravobex.truck.R;
import com.bravobex.truck.databinding.VehicleAirConditionerSettingBinding;

public class AirConditionSettingViewHelper {
    private Context mContext;
    private VehicleAirConditionerSettingBinding mBinding;
    public AirConditionSettingViewHelper(@NonNull VehicleAirConditionerSettingBinding binding, @NonNull Context context) {
        mBinding = binding;
        // The application context is kept and is only used to look up drawables and colours, so
        // the helper does not hold a reference to the caller's Activity.
        mContext = context.getApplicationContext();
    }

    /**
     * In the on state the open image is shown, the adjust buttons are hidden, and the switch is
     * labelled with the "turn off air conditioner" action.
     */
    public void setOpenStatusDisplay() {
        setDisplay(View.VISIBLE, View.GONE,
                R.drawable.air_conditioner_control_open_btn_bg, R.drawable.airconditioner_btn_close_w, R.color.ac_white_txt2,
                "关闭空调", "关闭空调");
    }

    public void setCloseStatusDisplay() {
        setDisplay(View.GONE, View.VISIBLE,
                R.drawable.air_conditioner_control_close_btn_bg, R.drawable.airconditioner_btn_close_r, R.color.ac_red_txt,
                "开启空调", "开启空调");
    }

    /**
     * The colour argument is a resource id, not a colour value, and it is resolved here. Both
     * callers pass the same string for the switch text and the title.
     */
    private void setDisplay(int openAcVisibility, int adjustGroupVisibility,
                            int switchBackgroundRes, int switchIconRes, int switchTxtResColor, String switchTxt, String titleText){
        mBinding.openAcImg.setVisibility(openAcVisibility);
        mBinding.adjustBtnGroup.setVisibility(adjustGroupVisibility);
        mBinding.controlSwitch.setBackground(mContext.getResources().getDrawable(switchBackgroundRes));
        mBinding.switchIcon.setImageResource(switchIconRes);
        mBinding.switchTxt.setTextColor(mContext.getResources().getColor(switchTxtResColor));
        mBinding.switchTxt.setText(switchTxt);
        mBinding.title.setText(titleText);
    }

}
