/*
 * Caps the text length of an EditText at the android:maxLength attribute, or 200 when it is
 * absent, using one InputFilter that trims over-long input and shows a short toast naming the
 * limit. init runs after the superclass constructor and calls setFilters, which replaces every
 * filter set before it, including any length filter built from the same XML attribute.
 */
package com.bravobex.truck.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that stops input at its maximum length (android:maxLength, 200 when not set) and tells
 * the user so, instead of silently dropping the extra characters.
 */
public class MaxLengthEditText extends AppCompatEditText {
    private static final int DEFAULT_MAX_LENGTH = 200;

    private int maxLength = DEFAULT_MAX_LENGTH;

    public MaxLengthEditText(Context context) {
        super(context);
        init(null);
    }

    public MaxLengthEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MaxLengthEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            // Reads the raw attribute value; a layout without android:maxLength keeps the default
            // of 200.
            maxLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android",
                    "maxLength", DEFAULT_MAX_LENGTH);
        }
        setFilters(new InputFilter[]{new MaxLengthFilter()});
    }

    private class MaxLengthFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Room left once the replaced range of dest is taken out: with maxLength 10, dest
            // length 8 and 2 characters being replaced, 10 - (8 - 2) = 4 characters still fit.
            int keep = maxLength - (dest.length() - (dend - dstart));
            if (keep >= end - start) {
                // Returning null lets the whole source through unchanged.
                return null;
            }
            Toast.makeText(getContext(), "最多输入" + maxLength + "个字", Toast.LENGTH_SHORT).show();
            if (keep <= 0) {
                return "";
            }
            // Turns the count into an end index into source, so subSequence(start, keep) keeps
            // exactly that many characters.
            keep += start;
            // Keeps a surrogate pair whole. If the last kept char is a high surrogate, it is
            // dropped as well; if nothing is left, the input is refused.
            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                --keep;
                if (keep == start) {
                    return "";
                }
            }
            return source.subSequence(start, keep);
        }
    }
}
