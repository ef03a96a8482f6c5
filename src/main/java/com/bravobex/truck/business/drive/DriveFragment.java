/*
 * Shows one fixed, centered text label as its whole view, built in code rather than from a layout;
 * the lazyLoad hook is left empty.
 */
package com.bravobex.truck.business.drive;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravobex.truck.base.view.BaseFragment;

public class DriveFragment extends BaseFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getContext() is non-null while onCreateView runs, because the fragment is attached by
        // then.
        TextView textView = new TextView(getContext());
        textView.setText("我是一辆车");
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    @Override
    protected void lazyLoad() {

    }
}
