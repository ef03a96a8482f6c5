/*
 * Pins the cursor to the end of the text, so typing only ever appends.
 */
package com.bravobex.truck.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.bravobex.truck.R;

public class LastInputEditText extends AppCompatEditText {

    public LastInputEditText(Context context) {
        this(context, null);
    }

    public LastInputEditText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public LastInputEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Places the cursor after any text present at construction.
        setSelection(getText().length());
    }


    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // Any cursor move, by tap or by code, is undone by sending it back to the end.
        super.onSelectionChanged(selStart, selEnd);
        // 判断光标位置变化之后处于哪个位置之后，重新设置处于最后一位
        setSelection(getText().length());

    }
}
