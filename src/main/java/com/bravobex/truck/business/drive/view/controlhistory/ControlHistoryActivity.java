/*
 * Screen that lists remote-control history. After super.onCreate, which provides the inherited
 * mViewDataBinding and mViewModel, onCreate wires the title's back button to finish. It then gives
 * the RecyclerView a vertical layout and the single adapter, asks the view model to load all
 * records, and finally chooses between the empty-data image and the list.
 */
package com.bravobex.truck.business.drive.view.controlhistory;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.view.BaseActivity;
import com.bravobex.truck.business.drive.view.widget.MultiTypeAdapter;
import com.bravobex.truck.business.drive.viewmodel.ControlHistoryViewModel;
import com.bravobex.truck.databinding.VehicleControlHistoryActivityBinding;

/**
 * 远程控制历史记录。The screen is not in ActivityModule, so it is not injected: the view model
 * comes from the default factory (its constructor takes only the Application).
 */
@Route(path = "/vehicle/control/history")
public class ControlHistoryActivity extends BaseActivity<VehicleControlHistoryActivityBinding, ControlHistoryViewModel> {

    private final MultiTypeAdapter mAdapter = new MultiTypeAdapter();

    @Override
    public int getBindingVariable() {
        return 12;
    }

    @Override
    public int getLayoutId() {
        return R.layout.vehicle_control_history_activity;
    }

    @Override
    public ControlHistoryViewModel getViewModel() {
        // ViewModelProviders.of(this) keeps one instance across configuration changes, so a
        // rotated screen gets the same view model.
        return ViewModelProviders.of(this).get(ControlHistoryViewModel.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewDataBinding.customTitle.setLeftClickListener(v -> finish());
        RecyclerView recyclerView = mViewDataBinding.controlHistoryRecyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mViewModel.loadAll();
        // The adapter is new and this class adds nothing to it before this check, so the count
        // here is 0 and the empty image shows.
        showEmptyView(mAdapter.getItemCount() == 0);
    }

    /**
     * true shows ivNullData and sets the list to GONE, so it takes no space; false does the
     * reverse.
     */
    private void showEmptyView(boolean empty) {
        mViewDataBinding.ivNullData.setVisibility(empty ? View.VISIBLE : View.GONE);
        mViewDataBinding.controlHistoryRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
