/*
 * Switches the rear-defrost settings screen between its on and off looks by writing the
 * adjust-group visibility, switch background, icon, text colour and labels into the binding. The
 * two public methods each pass one fixed value set to the shared private setter. The drawables and
 * colours are the same ones the air-conditioner settings screen uses, but this screen has no open
 * image to toggle.
 */
package com.bravobex.truck.business.drive.view.remotecontrol.helper;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bravobex.truck.R;
import com.bravobex.truck.databinding.VehicleDefrostSettingBinding;

public class DefrostSettingViewHelper {
    private Context mContext;
    private VehicleDefrostSettingBinding mBinding;
    public DefrostSettingViewHelper(@NonNull VehicleDefrostSettingBinding binding,
                                    @NonNull Context context) {
        mBinding = binding;
        mContext = context.getApplicationContext();
    }

    /**
     * In the on state the adjust buttons are hidden and the switch offers the "turn off rear
     * defrost" action. The off state shows the buttons and offers "turn on rear defrost".
     */
    public void setOpenStatusDisplay() {
        setDisplay(View.GONE,
                R.drawable.air_conditioner_control_open_btn_bg, R.drawable.airconditioner_btn_close_w, R.color.ac_white_txt2,
                "关闭后除霜", "关闭后除霜");
    }

    public void setCloseStatusDisplay() {
        setDisplay(View.VISIBLE,
                R.drawable.air_conditioner_control_close_btn_bg, R.drawable.airconditioner_btn_close_r, R.color.ac_red_txt,
                "开启后除霜", "开启后除霜");
    }

    /**
     * The colour argument is a resource id that is resolved through the application context's
     * resources before it is applied.
     */
    private void setDisplay(int adjustGroupVisibility,
                            int switchBackgroundRes, int switchIconRes, int switchTxtResColor, String switchTxt, String titleText){
        mBinding.adjustBtnGroup.setVisibility(adjustGroupVisibility);
        mBinding.controlSwitch.setBackground(mContext.getResources().getDrawable(switchBackgroundRes));
        mBinding.switchIcon.setImageResource(switchIconRes);
        mBinding.switchTxt.setTextColor(mContext.getResources().getColor(switchTxtResColor));
        mBinding.switchTxt.setText(switchTxt);
        mBinding.title.setText(titleText);
    }

}
