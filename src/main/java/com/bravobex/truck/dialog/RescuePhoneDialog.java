/*
 * Asks the user to confirm a phone call. The type passed to the constructor picks the heading, and
 * setPhone fills in the number. The phone button calls the optional OnRescuePhoneListener and then
 * dismisses; cancel only dismisses.
 */
package com.bravobex.truck.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bravobex.truck.R;

public class RescuePhoneDialog extends Dialog implements View.OnClickListener {

    private OnRescuePhoneListener onRescuePhoneListener;
    private TextView phoneTv;
    /**
     * Heading selector. 1 and 2 show one of two customer-service captions, 3 hides the heading,
     * and any other value leaves the layout's default untouched.
     */
    private int type;

    public RescuePhoneDialog(Context context, int theme, int type) {
        super(context, theme);
        this.type = type;
    }

    public void setOnRescuePhoneListener(OnRescuePhoneListener onRescuePhoneListener) {
        this.onRescuePhoneListener = onRescuePhoneListener;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rescue_phone);
        // Both lookups happen only here, so phoneTv stays null until the dialog has been created.
        TextView textView = findViewById(R.id.tv_content);
        phoneTv = findViewById(R.id.tv_content_phone);
        if (type == 1) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("拨打客服电话");
        } else if (type == 2) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("拨打客服热线");
        } else if(type == 3){
            textView.setVisibility(View.GONE);
        }
        // The buttons are not kept in fields; onClick tells them apart by view id.
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_phone).setOnClickListener(this);
    }

    /**
     * phoneTv is assigned only in onCreate, so calling this before show() does nothing. Call it
     * after the dialog is shown for the number to appear.
     */
    public void setPhone(String phone) {
        if(phoneTv != null)
            phoneTv.setText(phone);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_phone:
                // The listener is called before dismiss, so it runs while the dialog is still
                // open; with no listener the button only closes.
                if (onRescuePhoneListener != null) {
                    onRescuePhoneListener.onRescuePhone();
                }
                dismiss();
                break;
        }
    }

    public interface OnRescuePhoneListener {
        void onRescuePhone();
    }
}
