/*
 * Drives a six-box code entry, moving focus one box forward after each single character and
 * assembling the code once the last box gets one. For each change, onTextChanged unlocks the next
 * box for focus, then afterTextChanged locks the current box and moves focus on, so boxes become
 * unfocusable left to right. Any text change clears the stored code and disables the next button
 * until box six is filled again.
 */
package com.bravobex.truck.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.bravobex.truck.R;
import com.bravobex.truck.tools.KeyboardTool;

import java.util.List;

/**
 * 六个输入框逐位输入，输满后拼接结果并启用下一步按钮
 */
public class IdCardTextWather implements TextWatcher {
    private Context mContext;
    /**
     * Assembled code, empty until the sixth box is filled and reset by every text change.
     */
    private String idCardC = "";
    private Button btn_next;
    private List<EditText> editTexts;

    /**
     * The list must hold at least six boxes in entry order, since indexes 0 to 5 are read
     * directly.
     */
    public IdCardTextWather(Context mContext, Button btn_next, List<EditText> editTexts) {
        this.mContext = mContext;
        this.btn_next = btn_next;
        this.editTexts = editTexts;
    }

    public String getIdCardC() {
        return idCardC;
    }

    public void setIdCardC(String idCardC) {
        this.idCardC = idCardC;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Deletions reset too, so the button is re-enabled only by the last box completing.
        idCardC = "";
        btn_next.setClickable(false);
        btn_next.setBackgroundResource(R.drawable.button_not_selector);
        if (charSequence.length() == 1) {
            // The first box still focusable is the one being typed in, since earlier ones were
            // locked in afterTextChanged. Example: with boxes 0 and 1 filled, box 2 is first, so
            // box 3 is unlocked.
            if (editTexts.get(0).isFocusable()) {
                editTexts.get(1).setFocusable(true);
                editTexts.get(1).setFocusableInTouchMode(true);
            } else if (editTexts.get(1).isFocusable()) {
                editTexts.get(2).setFocusable(true);
                editTexts.get(2).setFocusableInTouchMode(true);
            } else if (editTexts.get(2).isFocusable()) {
                editTexts.get(3).setFocusable(true);
                editTexts.get(3).setFocusableInTouchMode(true);
            } else if (editTexts.get(3).isFocusable()) {
                editTexts.get(4).setFocusable(true);
                editTexts.get(4).setFocusableInTouchMode(true);
            } else if (editTexts.get(4).isFocusable()) {
                editTexts.get(5).setFocusable(true);
                editTexts.get(5).setFocusableInTouchMode(true);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.toString().length() == 1) {
            // Locking the filled box stops focus returning to it, and requestFocus succeeds
            // because onTextChanged already made the next box focusable.
            if (editTexts.get(0).isFocused()) {
                editTexts.get(0).setFocusable(false);
                editTexts.get(1).requestFocus();
            } else if (editTexts.get(1).isFocused()) {
                editTexts.get(1).setFocusable(false);
                editTexts.get(2).requestFocus();
            } else if (editTexts.get(2).isFocused()) {
                editTexts.get(2).setFocusable(false);
                editTexts.get(3).requestFocus();
            } else if (editTexts.get(3).isFocused()) {
                editTexts.get(3).setFocusable(false);
                editTexts.get(4).requestFocus();
            } else if (editTexts.get(4).isFocused()) {
                editTexts.get(4).setFocusable(false);
                editTexts.get(5).requestFocus();
            } else if (editTexts.get(5).isFocused()) {
                // setText re-fires this watcher, which would clear the code and rerun this branch
                // endlessly, so the listener is detached around the upper-casing.
                editTexts.get(5).removeTextChangedListener(this);
                String str = editTexts.get(5).getText().toString().toUpperCase();
                editTexts.get(5).setText(str);
                editTexts.get(5).setSelection(str.length());
                editTexts.get(5).addTextChangedListener(this);
                KeyboardTool.hideSoftInput(mContext, editTexts.get(5));
                idCardC = getEditNumber();
                btn_next.setClickable(true);
                btn_next.setBackgroundResource(R.drawable.button_selector_red);
            }
        }
    }


    /**
     * Joins the box texts in list order, so an empty box makes the result shorter than six
     * characters.
     */
    private String getEditNumber() {
        StringBuilder s = new StringBuilder(editTexts.get(0).getText().toString());
        s.append(editTexts.get(1).getText().toString());
        s.append(editTexts.get(2).getText().toString());
        s.append(editTexts.get(3).getText().toString());
        s.append(editTexts.get(4).getText().toString());
        s.append(editTexts.get(5).getText().toString());
        return s.toString();
    }
}
