/*
 * An edit screen at the fence edit route that hands a fence name and radius back to its caller.
 * The layout gets this activity through the binding so it can call save. save returns both field
 * texts as result extras and closes, which leaves parsing the radius to the caller.
 */
package com.bravobex.truck.business.drive.view.elecfence;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bravobex.truck.R;
import com.bravobex.truck.base.viewmodel.BaseViewModel;
import com.bravobex.truck.business.drive.view.BaseActivity;
import com.bravobex.truck.databinding.VehicleElecFenceEditActivityBinding;

@Route(path = "/vehicle/elecfence/edit")
public class ElecfenceEditActivity extends BaseActivity<VehicleElecFenceEditActivityBinding,BaseViewModel> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewDataBinding.setFenceEditActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vehicle_elec_fence_edit_activity;
    }

    @Override
    public BaseViewModel getViewModel() {
        return null;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    public void save(){
        Intent intent = new Intent();
        // These extra keys must match the ones ElecfenceInfoActivity reads in onActivityResult;
        // both values go back as raw strings, unchecked.
        intent.putExtra("extra_elecfence_name",mViewDataBinding.etElecfenceNameOrRadiusEditorname.getText().toString());
        intent.putExtra("extra_elecfence_radius",mViewDataBinding.etElecfenceNameOrRadiusEditorradius.getText().toString());
        setResult(RESULT_OK,intent);
        finish();
    }

}
