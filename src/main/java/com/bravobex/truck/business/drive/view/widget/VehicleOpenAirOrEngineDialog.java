/*
 * Shows a one-off prompt before starting the air conditioning or the engine, asking the user to
 * set preferences first. The boolean given at construction picks the prompt text in onCreate. Each
 * of the three options forwards to the listener and then closes the dialog. The listener is called
 * without a null check, so it must be set before the dialog is shown.
 */
package com.bravobex.truck.business.drive.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravobex.truck.R;

public class VehicleOpenAirOrEngineDialog extends Dialog implements View.OnClickListener {

    private TextView tvNoMoreHint;
    private TextView tvSetting;
    private TextView tvImmediateStart;
    private OnOpenAirOrEngineListener onOpenAirOrEngineListener;
    private TextView tvContent;
    private boolean isAir;

    /**
     * isAir is only read in onCreate, so it fixes the prompt text for the dialog's lifetime.
     */
    public VehicleOpenAirOrEngineDialog(@NonNull Context context, int themeResId,boolean isAir) {
        super(context, themeResId);
        this.isAir = isAir;
    }

    public void setOnOpenAirOrEngineListener(OnOpenAirOrEngineListener onOpenAirOrEngineListener) {
        this.onOpenAirOrEngineListener = onOpenAirOrEngineListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vehicle_open_air_or_engine_alert_dialog);
        tvContent = findViewById(R.id.tv_content);
        tvNoMoreHint = findViewById(R.id.tv_no_more_hint);
        tvSetting = findViewById(R.id.tv_setting);
        tvImmediateStart = findViewById(R.id.tv_immediate_start);
        tvNoMoreHint.setOnClickListener(this);
        tvSetting.setOnClickListener(this);
        tvImmediateStart.setOnClickListener(this);
        //空调或引擎分别显示对应的提示文案
        if(isAir){
            tvContent.setText("请对空调参数进行个性化设置，以便为您提供更舒适的体验");
        }else {
            tvContent.setText("请将引擎持续启动时间设置为常用值");
        }
    }

    /**
     * Any click first notifies the matching listener method and then dismisses, so the dialog
     * closes after every option; other view ids only dismiss.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_no_more_hint) {
            onOpenAirOrEngineListener.onNoMoreHint();
        } else if (id == R.id.tv_setting) {
            onOpenAirOrEngineListener.onSetting();
        } else if (id == R.id.tv_immediate_start) {
            onOpenAirOrEngineListener.onImmediateStart();
        }
        dismiss();
    }


    /**
     * Exactly one of the three callbacks runs per click, right before the dialog is dismissed.
     */
    public interface OnOpenAirOrEngineListener {
        void onNoMoreHint();

        void onSetting();

        void onImmediateStart();
    }
}
