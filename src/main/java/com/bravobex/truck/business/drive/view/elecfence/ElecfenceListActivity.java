/*
 * Lists the stored electronic fences by observing the view model's fence list and rebuilding a
 * vertical RecyclerView from it, one ElecFenceItem per entity. Clicking a row routes to the fence
 * info screen with that fence's id and operation 0, which makes the info screen load the fence.
 * The adapter and the view-model factory are injected before super.onCreate, and initRecylerView
 * runs after it because it needs mViewModel.
 */
package com.bravobex.truck.business.drive.view.elecfence;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.data.local.entity.ElecfenceEntity;
import com.bravobex.truck.business.drive.di.VehicleAndroidInjection;
import com.bravobex.truck.business.drive.di.ViewModelFactory;
import com.bravobex.truck.business.drive.view.BaseActivity;
import com.bravobex.truck.business.drive.view.widget.MultiTypeAdapter;
import com.bravobex.truck.business.drive.viewmodel.ElecfenceViewModel;
import com.bravobex.truck.databinding.VehicleElecFenceActivityBinding;

import javax.inject.Inject;

@Route(path = "/vehicle/elecfence/list")
public class ElecfenceListActivity extends BaseActivity<VehicleElecFenceActivityBinding, ElecfenceViewModel> {
    private static final String TAG = "ElecfenceListActivity";
    @Inject
    ViewModelFactory mFactory;
    @Inject
    MultiTypeAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.vehicle_elec_fence_activity;
    }

    @Override
    public int getBindingVariable() {
        return 24;
    }

    @Override
    public ElecfenceViewModel getViewModel() {
        return ViewModelProviders.of(this, mFactory).get(ElecfenceViewModel.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        VehicleAndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        initRecylerView();
    }

    private void initRecylerView() {
        RecyclerView recyclerView = mViewDataBinding.mainRecyclerView;
        // A fixed size means adapter changes don't make the RecyclerView re-measure itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(mAdapter);
        mViewModel.getElecfenceList().observe(this, list -> {
            // A null list is ignored and keeps the current rows, while an empty list clears them.
            if (list == null) return;
            // Clearing first replaces the whole list on each emission instead of appending
            // duplicate rows.
            mAdapter.clearItems();
            for (ElecfenceEntity entity : list) {
                ElecFenceItem item = new ElecFenceItem(entity);
                // Each lambda captures its own loop entity, so every row opens its own fence.
                item.setOnClickListener(v -> ARouter.getInstance()
                        .build("/vehicle/elecfence/info")
                        .withString("extra_elecfence_id", entity.getId())
                        .withInt("extra_elecfence_operation", 0)
                        .navigation());
                mAdapter.addItem(item);
            }
            // One full refresh after all rows are added.
            mAdapter.notifyDataSetChanged();
        });
    }
}
