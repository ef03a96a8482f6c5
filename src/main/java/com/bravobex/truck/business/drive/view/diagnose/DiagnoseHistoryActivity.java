/*
 * Lists past diagnosis reports: Dagger supplies the view-model factory and a MultiTypeAdapter, and
 * the view model's report list feeds that adapter. Each emitted DiagnoseReportBean is wrapped in a
 * DiagnoseHistoryItem and appended before the whole list is redrawn.
 */
package com.bravobex.truck.business.drive.view.diagnose;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.data.bean.DiagnoseReportBean;
import com.bravobex.truck.business.drive.di.VehicleAndroidInjection;
import com.bravobex.truck.business.drive.di.ViewModelFactory;
import com.bravobex.truck.business.drive.view.BaseActivity;
import com.bravobex.truck.business.drive.view.widget.MultiTypeAdapter;
import com.bravobex.truck.business.drive.viewmodel.DiagnoseHistoryViewModel;
import com.bravobex.truck.databinding.VehicleDiagnoseHistoryActivityBinding;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/vehicle/diagnose/history")
public class DiagnoseHistoryActivity extends BaseActivity<VehicleDiagnoseHistoryActivityBinding, DiagnoseHistoryViewModel> {

    @Inject
    ViewModelFactory mFactory;
    @Inject
    MultiTypeAdapter mAdapter;

    @Override
    public DiagnoseHistoryViewModel getViewModel() {
        return ViewModelProviders.of(this, mFactory).get(DiagnoseHistoryViewModel.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so mFactory and mAdapter are set before any
        // base-class setup that asks for the view model.
        VehicleAndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        initRecylerView();
        initSmartRefreshView();
    }

    private void initRecylerView() {
        RecyclerView recyclerView = mViewDataBinding.diagnoseRecyclerView;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(mAdapter);
        // Each emission appends its items and earlier items stay in the adapter;
        // notifyDataSetChanged then redraws every row at once.
        mViewModel.getReportList().observe(this, reportBeans -> {
            for (DiagnoseReportBean bean : reportBeans) {
                DiagnoseHistoryItem historyItem = new DiagnoseHistoryItem(bean);
                mAdapter.addItem(historyItem);
            }
            mAdapter.notifyDataSetChanged();
        });
    }

    private void initSmartRefreshView() {
    }

    @Override
    public int getBindingVariable() {
        return 19;
    }

    @Override
    public int getLayoutId() {
        return R.layout.vehicle_diagnose_history_activity;
    }

}
