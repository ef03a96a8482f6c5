/*
 * Hosts a VehicleMessageFragment under a title bar whose back button finishes the activity.
 */
package com.bravobex.truck.business.drive.view.message;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bravobex.truck.R;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.widget.CustomTitleView;

@Route(path = "/vehicle/message/overview/activity")
public class VehicleMessageActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomTitleView customTitleView = findViewById(R.id.custom_title);
        customTitleView.setLeftClickListener(v -> finish());

        VehicleMessageFragment vehicleMessageFragment = new VehicleMessageFragment();
        // Each onCreate replaces whatever sits in content_layout with a new fragment, tagged and
        // kept off the back stack. commitAllowingStateLoss lets the commit go through even after
        // state was saved, instead of throwing.
        getSupportFragmentManager().beginTransaction().disallowAddToBackStack().replace(R.id.content_layout, vehicleMessageFragment, "VehicleMessageActivity").commitAllowingStateLoss();

    }

    @Override
    public int getContentViewId() {
        return R.layout.vehicle_message_activity;
    }
}
