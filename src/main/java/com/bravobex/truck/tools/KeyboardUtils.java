/*
 * Drives a custom plate-number keyboard for one EditText. The constructor finds or adds a
 * KeyboardView at the bottom of the Activity's content frame and attaches a listener that edits
 * the text at the cursor. After each insert or delete, chooseKeyboard picks the province layout
 * when the cursor is at the start and the letter/number layout otherwise. Callers toggle
 * visibility with showKeyboard and hideKeyboard, and call hideSoftInputMethod so the system
 * keyboard stays away.
 */
package com.bravobex.truck.tools;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.bravobex.truck.R;

/**
 * 车牌号输入键盘：输入框为空（或光标在开头）时显示省份简称键盘，否则显示数字字母键盘。
 * 键盘视图放在 Activity 内容区底部（第一次使用时加入，之后复用）。
 */
public class KeyboardUtils {

    /**
     * Marks the view so later instances find and reuse it instead of adding a second keyboard to
     * the same content frame.
     */
    private static final String KEYBOARD_TAG = "plate_keyboard_view";

    private final Activity activity;
    private final EditText editText;
    private final KeyboardView keyboardView;
    private final Keyboard provinceKeyboard;
    private final Keyboard letterKeyboard;

    public KeyboardUtils(Activity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
        this.provinceKeyboard = new Keyboard(activity, R.xml.keyboard_province);
        this.letterKeyboard = new Keyboard(activity, R.xml.keyboard_letter_number);
        this.keyboardView = obtainKeyboardView(activity);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        // Because the view is shared, each new instance replaces its listener, and keys go to the
        // EditText of the most recently constructed instance.
        keyboardView.setOnKeyboardActionListener(listener);
        // Picks the starting layout only. Visibility is left as it is, which is GONE for a newly
        // added view.
        chooseKeyboard();
    }

    private static KeyboardView obtainKeyboardView(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        View existing = content.findViewWithTag(KEYBOARD_TAG);
        if (existing instanceof KeyboardView) {
            return (KeyboardView) existing;
        }
        KeyboardView view = new KeyboardView(activity, null);
        view.setTag(KEYBOARD_TAG);
        view.setVisibility(View.GONE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        // Added with bottom gravity in a FrameLayout, so the keyboard overlays the content instead
        // of resizing it.
        content.addView(view, lp);
        return view;
    }

    private final KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable editable = editText.getText();
            // getSelectionStart is -1 when there is no cursor. Clamping to 0 makes typing insert
            // at the front.
            int start = Math.max(editText.getSelectionStart(), 0);
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                // Deletes the one character before the cursor; at position 0 nothing happens.
                if (editable != null && start > 0) {
                    editable.delete(start - 1, start);
                }
            } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                hideKeyboard();
                return;
            } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
                // Manual toggle between the two layouts. Returning early keeps chooseKeyboard from
                // overriding it until the next edit.
                keyboardView.setKeyboard(keyboardView.getKeyboard() == provinceKeyboard ? letterKeyboard : provinceKeyboard);
                return;
            } else if (editable != null) {
                // Each key code is inserted as a single char, so codes in the layout XML must be
                // character values; for example, code 65 inserts "A".
                editable.insert(start, String.valueOf((char) primaryCode));
            }
            // For example, in an empty field a province key inserts one character and the cursor
            // moves to 1, so the letter layout follows. Deleting it again brings back the province
            // layout.
            chooseKeyboard();
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };

    private void chooseKeyboard() {
        boolean atStart = editText.getText() == null || editText.getText().length() == 0
                || editText.getSelectionStart() <= 0;
        keyboardView.setKeyboard(atStart ? provinceKeyboard : letterKeyboard);
    }

    public void showKeyboard() {
        chooseKeyboard();
        keyboardView.setVisibility(View.VISIBLE);
        // Raises the view above siblings added later to the content frame, so it draws on top.
        keyboardView.bringToFront();
    }

    public void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
    }

    public boolean isShow() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    /**
     * 不让输入框弹出系统软键盘（光标仍可显示），并收起已弹出的系统软键盘
     */
    public void hideSoftInputMethod() {
        // The EditText still takes focus and shows its cursor, but focusing it no longer opens the
        // system keyboard.
        editText.setShowSoftInputOnFocus(false);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
