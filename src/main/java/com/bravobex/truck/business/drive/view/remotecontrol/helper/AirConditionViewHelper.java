/*
 * Drives the air-conditioner home panel's two tiles, air conditioning and rear defrost, from one
 * action code. Each switch case sends fixed resources to one or both private setters. The setters
 * update the tile's views and then record the resulting on/off state in a public flag, so callers
 * can read back the last displayed state. DEFAULT_ACTION resets both tiles, and every other action
 * changes only one of them.
 */
package com.bravobex.truck.business.drive.view.remotecontrol.helper;

import android.content.Context;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.bravobex.truck.R;
import com.bravobex.truck.databinding.VehicleAirConditionerHomeBinding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AirConditionViewHelper {
    private VehicleAirConditionerHomeBinding mBinding;
    private Context mContext;

    /**
     * The action codes are plain consecutive values that the switch compares one by one, so each
     * call handles exactly one action.
     */
    public static final int DEFAULT_ACTION = 0;
    public static final int OPEN_AIR_CONDITION_ACTION = 1;
    public static final int CLOSE_AIR_CONDITION_ACTION = 2;
    public static final int OPEN_REAR_DEFROST_ACTION = 3;
    public static final int CLOSE_REAR_DEFROST_ACTION = 4;

    /**
     * These flags mirror what the panel last showed. They start false in the constructor and
     * change only through the private setters.
     */
    public boolean mIsOpenAirCondition;
    public boolean mIsOpenRearDefrost;
    public boolean mIsOpenFrontDefrost;

    /**
     * SOURCE retention means this annotation only lets lint check arguments at build time and has
     * no effect at run time.
     */
    @IntDef(flag = true, value = {DEFAULT_ACTION, OPEN_AIR_CONDITION_ACTION, CLOSE_AIR_CONDITION_ACTION,
            OPEN_REAR_DEFROST_ACTION, CLOSE_REAR_DEFROST_ACTION })
    @Retention(RetentionPolicy.SOURCE)
    public @interface AirConditionAction{}

    public AirConditionViewHelper(@NonNull VehicleAirConditionerHomeBinding binding, @NonNull Context context){
        mBinding = binding;
        mContext = context.getApplicationContext();
        mIsOpenAirCondition = false;
        mIsOpenRearDefrost = false;
        mIsOpenFrontDefrost = false;
    }

    /**
     * A value that matches no case leaves both the views and the flags unchanged.
     */
    public void changeVehicleDisplay(@AirConditionAction int action){
        switch (action){
            case DEFAULT_ACTION:
                // For example, DEFAULT_ACTION hides both highlight images, shows the normal icons
                // with white labels and sets both flags to false.
                setAirCondition(View.GONE, R.drawable.airconditioner_img_closed_n, "开空调", R.color.ac_white_txt, false);
                setRearDefrost(View.GONE, R.drawable.defrost_img2_n, "后除霜", R.color.ac_white_txt, false);
                break;

            case OPEN_AIR_CONDITION_ACTION:
                setAirCondition(View.VISIBLE, R.drawable.airconditioner_img_closed_h, "已开空调", R.color.ac_red_txt, true);
                break;

            case CLOSE_AIR_CONDITION_ACTION:
                setAirCondition(View.GONE, R.drawable.airconditioner_img_closed_n, "开空调", R.color.ac_white_txt, false);
                break;

            case OPEN_REAR_DEFROST_ACTION:
                setRearDefrost(View.VISIBLE, R.drawable.defrost_img2_h, "已开后除霜", R.color.ac_red_txt, true);
                break;

            case CLOSE_REAR_DEFROST_ACTION:
                setRearDefrost(View.GONE, R.drawable.defrost_img2_n, "后除霜", R.color.ac_white_txt, false);
                break;
        }
    }

    /**
     * The text colour is resolved from a resource id. The flag is assigned after the views, so it
     * always matches the display that was just set.
     */
    private void setAirCondition(int openAcVisibility, int acPicSrcId, String acTxt, int acTxtResColor, boolean isOpenAirCondition){
        mBinding.openAcImg.setVisibility(openAcVisibility);
        mBinding.acIcon.setImageResource(acPicSrcId);
        mBinding.acTxt.setText(acTxt);
        mBinding.acTxt.setTextColor(mContext.getResources().getColor(acTxtResColor));
        mIsOpenAirCondition = isOpenAirCondition;
    }

    /**
     * This does the same for the rear-defrost tile: its highlight image, icon, label and colour,
     * and then mIsOpenRearDefrost.
     */
    private void setRearDefrost(int openRearDefrostVisibility, int rearDefrostPicSrcId, String rearDefrostTxt, int rearDefrostTxtResColor, boolean isOpenRearDefrost){
        mBinding.behindDefrostImg.setVisibility(openRearDefrostVisibility);
        mBinding.behindDefrostIcon.setImageResource(rearDefrostPicSrcId);
        mBinding.behindDefrostTxt.setText(rearDefrostTxt);
        mBinding.behindDefrostTxt.setTextColor(mContext.getResources().getColor(rearDefrostTxtResColor));
        mIsOpenRearDefrost = isOpenRearDefrost;
    }

}
