/*
 * Switches a button between clickable and not clickable after each edit, based on the length of
 * the watched text, and swaps the button's background drawable to match.
 */
package com.bravobex.truck.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.bravobex.truck.R;

/**
 * Enables the next-step button only while the VIN field holds a full 17-character VIN.
 */
public class VinTextWather implements TextWatcher {
    private static final int VIN_LENGTH = 17;

    private Button btnNext;

    public VinTextWather(Button btnNext) {
        this.btnNext = btnNext;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // With no button there is nothing to update.
        if (btnNext == null) {
            return;
        }
        // The length is counted after trim, so leading or trailing spaces do not count. Only
        // exactly 17 enables the button; 16 or 18 disables it.
        if (editable != null && editable.toString().trim().length() == VIN_LENGTH) {
            btnNext.setClickable(true);
            btnNext.setBackgroundResource(R.drawable.button_selector);
        } else {
            btnNext.setClickable(false);
            btnNext.setBackgroundResource(R.drawable.button_not_selector);
        }
    }
}
