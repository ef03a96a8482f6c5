package com.bravobex.truck.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bravobex.truck.R;

/**
 * Bottom dialog with a wheel of choices. initData gives the choices and the one to start on;
 * the extra text (setLoopViewExtra, e.g. a unit) is shown after each choice. The OK button
 * reports the chosen text (without the extra) and its index.
 */
public class WheelDialog extends Dialog implements View.OnClickListener {

    private String okText = "确定";
    private String loopViewExtra = "";
    private String[] items = new String[0];
    private String initValue;
    private OnWheelDialogSelectListener onWheelDialogSelectListener;
    private NumberPicker npWheel;

    public WheelDialog(Context context, int theme) {
        super(context, theme);
    }

    public WheelDialog(Context context, int theme, String okText) {
        super(context, theme);
        if (okText != null) {
            this.okText = okText;
        }
    }

    /**
     * Text shown after every choice on the wheel (e.g. "分钟"); empty for none.
     */
    public void setLoopViewExtra(String loopViewExtra) {
        this.loopViewExtra = loopViewExtra == null ? "" : loopViewExtra;
        if (npWheel != null) {
            applyData();
        }
    }

    /**
     * @param items     the choices
     * @param initValue the choice to start on; the first one when it is not among them
     */
    public void initData(String[] items, String initValue) {
        this.items = items == null ? new String[0] : items;
        this.initValue = initValue;
        if (npWheel != null) {
            applyData();
        }
    }

    public void setOnWheelDialogSelectListener(OnWheelDialogSelectListener onWheelDialogSelectListener) {
        this.onWheelDialogSelectListener = onWheelDialogSelectListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wheel);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tvOk = (TextView) findViewById(R.id.tv_ok);
        npWheel = (NumberPicker) findViewById(R.id.np_wheel);
        npWheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        npWheel.setWrapSelectorWheel(false);
        tvOk.setText(okText);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        applyData();
    }

    private void applyData() {
        String[] shown = new String[Math.max(1, items.length)];
        if (items.length == 0) {
            shown[0] = "";
        }
        int selected = 0;
        for (int i = 0; i < items.length; i++) {
            shown[i] = items[i] + loopViewExtra;
            if (items[i] != null && items[i].equals(initValue)) {
                selected = i;
            }
        }
        // the displayed values must be replaced before the range shrinks
        npWheel.setDisplayedValues(null);
        npWheel.setMinValue(0);
        npWheel.setMaxValue(shown.length - 1);
        npWheel.setDisplayedValues(shown);
        npWheel.setValue(selected);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_ok) {
            if (onWheelDialogSelectListener != null && items.length > 0) {
                int index = npWheel.getValue();
                onWheelDialogSelectListener.onSelect(items[index], index);
            }
            dismiss();
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
    }

    public interface OnWheelDialogSelectListener {
        void onSelect(String str, int selectIndex);
    }
}
