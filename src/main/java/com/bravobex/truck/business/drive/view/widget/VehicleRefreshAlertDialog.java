/*
 * Asks the user to confirm a vehicle-status refresh with OK and Cancel actions. Only OK reaches
 * the listener, and only if one has been set. Both actions close the dialog, so a cancelled
 * refresh produces no callback at all.
 */
package com.bravobex.truck.business.drive.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravobex.truck.R;

public class VehicleRefreshAlertDialog extends Dialog implements View.OnClickListener {

    private TextView tvCancel;
    private TextView tvOk;
    private OnHintRefreshVehicleListener onHintRefreshVehicleListener;

    public VehicleRefreshAlertDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setOnForceQuitClickListener(OnHintRefreshVehicleListener onHintRefreshVehicleListener) {
        this.onHintRefreshVehicleListener = onHintRefreshVehicleListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vehicle_refresh_alert_dialog);
        tvOk = findViewById(R.id.tv_ok);
        tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    /**
     * OK notifies the listener if present and then dismisses; Cancel only dismisses. A click from
     * any other view leaves the dialog open.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_ok) {
            if (onHintRefreshVehicleListener != null) {
                onHintRefreshVehicleListener.onRefreshVehicleClick();
            }
            dismiss();
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
    }

    /**
     * Called at most once per dialog, from the OK action, before the dialog is dismissed.
     */
    public interface OnHintRefreshVehicleListener {
        void onRefreshVehicleClick();
    }
}
