/*
 * Shows a password-error message passed in by the caller, with two actions: one leads to setting a
 * new password, the other to trying again. The message is stored at construction and written into
 * the layout in onCreate. Each action notifies the listener if one has been set, then closes the
 * dialog.
 */
package com.bravobex.truck.business.drive.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravobex.truck.R;

public class VehicleScypwdErroDialog extends Dialog implements View.OnClickListener {

    private TextView tvRecome;
    private TextView tvForget;
    private OnHintScypwdErroListener onHintScypwdErroListener;
    private String content;

    /**
     * The text is held until onCreate, because the content view does not exist before
     * setContentView runs there.
     */
    public VehicleScypwdErroDialog(@NonNull Context context, int themeResId,String content) {
        super(context, themeResId);
        this.content = content;
    }

    public void setOnForceQuitClickListener(OnHintScypwdErroListener onHintScypwdErroListener) {
        this.onHintScypwdErroListener = onHintScypwdErroListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vehicle_dialog_scypwd_error);
        tvForget = findViewById(R.id.tv_forget);
        tvRecome = findViewById(R.id.tv_recome);
        tvRecome.setOnClickListener(this);
        tvForget.setOnClickListener(this);
        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText(content);
    }

    /**
     * The forget action maps to onSetScypwd and the retry action to onRecome; each call is skipped
     * if no listener is set, and both actions dismiss the dialog.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_forget) {
            if (onHintScypwdErroListener != null) {
				onHintScypwdErroListener.onSetScypwd();
			}
            dismiss();
        } else if (id == R.id.tv_recome) {
            if (onHintScypwdErroListener != null) {
				onHintScypwdErroListener.onRecome();
            }
            dismiss();
        }
    }

    /**
     * Exactly one of these methods runs per handled click, before the dialog closes.
     */
    public interface OnHintScypwdErroListener {
        void onSetScypwd();

        void onRecome();
    }
}
