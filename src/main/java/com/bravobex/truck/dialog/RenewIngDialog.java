/*
 * A single-button notice that the premium service is not yet usable, with one of four texts chosen
 * from the current vehicle in AppCache. An ownership value of "1" picks wording about "this
 * vehicle"; any other value, or no vehicle, picks wording addressed to the user. A service status
 * of 6 selects the "renewal in progress" text; any other status selects "not yet in effect".
 */
package com.bravobex.truck.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.database.vehicle.VehicleBo;

public class RenewIngDialog extends Dialog implements View.OnClickListener {

    private TextView tvClose;
    private Context mContext;
    private TextView tvContent;

    public RenewIngDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_renew_ing);

        tvClose = (TextView) findViewById(R.id.tv_close);
        tvContent = findViewById(R.id.tv_content);
        // Read in onCreate, so the text reflects the cached vehicle when the dialog is first
        // created.
        VehicleBo mCurVehicle = AppCache.getInstance().getCurVehicleInfo();
        if (mCurVehicle != null && "1".equals(mCurVehicle.getOwnership())) {
            if (mCurVehicle.getTserviceStatus() == 6) {
                tvContent.setText("该车的尊享服务续费中，请耐心等待");
            } else {
                tvContent.setText("该车的尊享服务尚未生效，请耐心等待");
            }
        } else {
            // With no cached vehicle this null check fails, so the user gets the "not yet in
            // effect" text.
            if (mCurVehicle != null && mCurVehicle.getTserviceStatus() == 6) {
                tvContent.setText("您的尊享服务续费中，请耐心等待");
            } else {
                tvContent.setText("您的尊享服务尚未生效，请耐心等待");
            }
        }
        tvClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
        }
    }
}
