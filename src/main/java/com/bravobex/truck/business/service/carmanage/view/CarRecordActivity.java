/*
 * Shows the usage records of one vehicle, chosen by the "vin" intent extra, in a pull-to-refresh
 * XListView. Requests go through SecurityPasswordViewModel. Each response, whether from a first
 * load, a load-more or a retry, passes through onProcessResponse. That method sorts out success,
 * an expired login and other errors, then stops the list's refresh and load-more indicators.
 * requestStatus records which kind of request is running: 0 replaces the list, 1 inserts at the
 * front and 2 appends. A wheel dialog picks the record type, and each pick starts a new first
 * load.
 */
package com.bravobex.truck.business.service.carmanage.view;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.drive.data.remote.ResultConstant;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.response.CarRecordResponse;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.viewmodel.SecurityPasswordViewModel;
import com.bravobex.truck.database.vehicle.VehicleBo;
import com.bravobex.truck.database.vehicle.VehicleMgr;
import com.bravobex.truck.dialog.CommonDialog;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.event.ForceQuitEvent;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.widget.CustomTitleView;
import com.bravobex.truck.widget.WheelDialog;
import com.bravobex.truck.widget.pulltorefreshandloadview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarRecordActivity extends BaseActivity implements XListView.IXListViewListener {

    private static final String TAG = "CarRecordActivity";
    @BindView(R.id.ib_left)
    ImageButton btnLeft;
    @BindView(R.id.custom_title)
    CustomTitleView customTitle;
    @BindView(R.id.dropdownlist_share_view_status_tv)
    TextView dropdownlistShareViewStatusTv;
    @BindView(R.id.dropdownlist_record_view_rl)
    RelativeLayout dropdownlistRecordViewRl;
    @BindView(R.id.xlv_car_record_data)
    XListView xlvCarRecordData;
    @BindView(R.id.lly_car_record_nodata)
    LinearLayout llyCarRecordNodata;
    private SecurityPasswordViewModel viewModel;
    /**
     * 0 = replace list, 1 = prepend, 2 = append; firstGetRecord resets it to 0 and getMoreRecord
     * sets 2.
     */
    private int requestStatus = 0;
    private List<CarRecordResponse.BodyBean.RecordsBean> recordBeanList;
    private CarRecordAdapter carRecordAdapter;
    NetProgressDialog netProgressDialog;
    private VehicleBo vehicleBo;
    private CommonDialog commonDialog;
    /**
     * VIN from the launching intent, used with the current user id to read the vehicle from the
     * local database.
     */
    private String mVin;

    @Override
    public int getContentViewId() {
        return R.layout.activity_car_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        viewModel = ViewModelProviders.of(this).get(SecurityPasswordViewModel.class);
        recordBeanList = new ArrayList<>();
        mVin = getIntent().getStringExtra("vin");
        vehicleBo = new VehicleMgr(mContext).getVehicle(AppConfig.getInstance().getUserId(), mVin);
        // "2" is the type used for the first wheel entry, so the initial load matches the default
        // filter.
        firstGetRecord("2");
        initView();
    }

    private void firstGetRecord(String type) {
        //请求刷新
        showNetProgressDialog();
        // The dialog shown just above is kept, so onCreateShareResponse can write the error into
        // it instead of opening a second dialog.
        netProgressDialog = getNetProgressDialog();
        requestStatus = 0;
        // Observes the LiveData returned for this call with the activity as lifecycle owner; each
        // emission goes to onProcessResponse.
        viewModel.doGetCarRecord(type, vehicleBo).observe(this, new Observer<CarRecordResponse>() {
            @Override
            public void onChanged(CarRecordResponse carRecordResponse) {
                onProcessResponse(carRecordResponse);
            }
        });
    }

    private void onProcessResponse(CarRecordResponse carRecordResponse) {
        // Header code 0 is success. The invalid-token code posts ForceQuitEvent so that a listener
        // elsewhere can end the session. The unknown-error code gets the default message. Any
        // other code, or a null response, shows header.m when it is present.
        if (carRecordResponse != null && carRecordResponse.header.c == 0) {
            dismissProgresDialog();
            onGetRecordSuccess(carRecordResponse);
        } else if (carRecordResponse != null && carRecordResponse.header.c == ResultConstant.NAVINFO_TOKENID_INVALID) {
            dismissProgresDialog();
            //需要重新登录
            ForceQuitEvent forceQuitEvent = new ForceQuitEvent();
            EventBus.getDefault().post(forceQuitEvent);
        } else if (carRecordResponse != null && carRecordResponse.header.c == ResultConstant.NAVINFO_RESULT_UNKNOWN_ERROR) {
            onCreateShareResponse("");
        } else {
            onCreateShareResponse(carRecordResponse != null ? carRecordResponse.header.m : "");
        }
        // Runs on every outcome so the list's loading indicators never stay visible after a
        // response.
        onStopRefresh();
    }

    private void dismissProgresDialog() {
        if (netProgressDialog != null) {
            netProgressDialog.dismiss();
        }
    }

    private void onCreateShareResponse(String desc) {
        // Empty or null text falls back to a fixed failure message.
        if (StringUtils.isEmpty(desc)) {
            desc = "获取用车记录失败，请重试";
        }
        // The prompt dialog opens only when no progress dialog is held and the failed request was
        // a first load (requestStatus 0); a failed load-more just stops its indicator.
        if (netProgressDialog != null) {
            netProgressDialog.setErrorInfo(desc);
        } else {
            if (requestStatus == 0) {
                showPromptDialog(desc);
            }
        }
    }

    //远程请求失败--弹框
    private void showPromptDialog(String desc) {
        // One dialog instance is reused for every failure; its listener and text are set again
        // each time it is shown.
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this, R.style.ActionSheetDialogStyle);
        }
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);
        commonDialog.show();
        commonDialog.setOnDialogCommonClickListener(new CommonDialog.OnDialogCommonClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                // Retry asks the view model to repeat its last request and feeds the answer
                // through onProcessResponse, like any other response.
                viewModel.onReLoadRequest().observe(CarRecordActivity.this, new Observer<CarRecordResponse>() {
                    @Override
                    public void onChanged(CarRecordResponse carRecordResponse) {
                        Log.d(TAG, "carRecord response is :" + (carRecordResponse != null ? carRecordResponse.header.c : null));
                        onProcessResponse(carRecordResponse);
                    }
                });
            }
        });
        commonDialog.setContentStr(desc);
        commonDialog.setDialogBtnStr("取消", "重试");
    }

    private void initView() {
        xlvCarRecordData.setPullRefreshEnable(true);
        xlvCarRecordData.setXListViewListener(this);
        xlvCarRecordData.setAutoLoadEnable(false);
        xlvCarRecordData.setHeaderDividersEnabled(false);
        xlvCarRecordData.setFooterDividersEnabled(false);
        xlvCarRecordData.setDividerHeight(0);
        xlvCarRecordData.setNormalPrompt("下拉加载上一页", "上拉加载下一页");
        carRecordAdapter = new CarRecordAdapter(this);
        xlvCarRecordData.setAdapter(carRecordAdapter);
        setOnLoadEnable(false);
        // The record-type selector row is shown only when the vehicle's ownership value is "0".
        if ("0".equals(vehicleBo.getOwnership())) {
            dropdownlistRecordViewRl.setVisibility(View.VISIBLE);
        } else {
            dropdownlistRecordViewRl.setVisibility(View.GONE);
        }
    }

    private void onGetRecordSuccess(CarRecordResponse loadingRecordResponse) {
        boolean isScrollEnd = false;
        if (requestStatus == 0) {
            //清除原始数据
            recordBeanList.clear();
            // After clear, the field refers to the response's own records list, so later prepends
            // and appends modify that list.
            recordBeanList = loadingRecordResponse.body.records;
            isScrollEnd = true;
        } else if (requestStatus == 1) {
            recordBeanList.addAll(0, loadingRecordResponse.body.records);
            isScrollEnd = true;
        } else {
            recordBeanList.addAll(loadingRecordResponse.body.records);
        }
        // Fewer than 20 records means the end was reached. With 20 the footer and pull-up stay on;
        // with 7 they turn off, and a later load-more will not be offered.
        if (loadingRecordResponse.body.records.size() < 20) {
            setOnLoadEnable(false);
        } else {
            setOnLoadEnable(true);
        }
        showShareListView(recordBeanList, isScrollEnd);
    }

    /**
     * 设置可以加载更多
     *
     * @param b
     */
    public void setOnLoadEnable(boolean b) {
        if (b) {
            xlvCarRecordData.showFooter();
            xlvCarRecordData.setPullLoadEnable(true);
        } else {
            xlvCarRecordData.hideFooter();
            xlvCarRecordData.setPullLoadEnable(false);
        }
    }

    private void onStopRefresh() {
        // Both stop calls are wrapped so an error from the list view is logged rather than thrown
        // out of the response handler.
        try {
            xlvCarRecordData.stopLoadMore();
            xlvCarRecordData.stopRefresh();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-down reloads with the type the view model last used, keeping the current filter.
        firstGetRecord(viewModel.getType());
    }

    @Override
    public void onLoadMore() {
        getMoreRecord();
    }

    /**
     * 获取更多用车记录
     */
    private void getMoreRecord() {
        if(recordBeanList != null){
            requestStatus = 2;
            // Uses the createtime of the last row as the paging point for the next page. This
            // needs at least one row, which holds because load-more is only enabled after a
            // response with 20 or more records.
            long mLastTime = recordBeanList.get(recordBeanList.size() - 1).createtime;
            viewModel.doGetMoreRecord(mLastTime).observe(CarRecordActivity.this, new Observer<CarRecordResponse>() {
                @Override
                public void onChanged(CarRecordResponse carRecordResponse) {
                    onProcessResponse(carRecordResponse);
                }
            });
        }
    }

    /**
     * 判断记录是否为空
     */
    public void showShareListView(List<CarRecordResponse.BodyBean.RecordsBean> shareItems, final boolean isAddAll) {
        // A null or empty list swaps the list view for the no-data layout; otherwise the adapter
        // gets the whole list again.
        if (shareItems != null && shareItems.size() > 0) {
            llyCarRecordNodata.setVisibility(View.GONE);
            xlvCarRecordData.setVisibility(View.VISIBLE);
            carRecordAdapter.setData(shareItems);
            if (isAddAll) {
                // Posted so the scroll to the top runs after the list view has handled the new
                // data.
                xlvCarRecordData.post(new Runnable() {
                    @Override
                    public void run() {
                        xlvCarRecordData.setSelection(0);
                    }
                });
            }
        } else {
            llyCarRecordNodata.setVisibility(View.VISIBLE);
            xlvCarRecordData.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ib_left, R.id.dropdownlist_record_view_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_left://返回
                finish();
                break;
            case R.id.dropdownlist_record_view_rl://选择用车记录类型
                showRadiusList();
                break;
        }
    }

    private void showRadiusList() {
        WheelDialog wheelDialog = new WheelDialog(this, R.style.ActionSheetDialogStyle);
        // Display labels; their positions decide the request type in onSelect.
        String[] urgencyLevel = {"全部", "自己", "他人"};
        wheelDialog.setLoopViewExtra("");
        wheelDialog.initData(urgencyLevel, dropdownlistShareViewStatusTv.getText().toString());
        wheelDialog.setOnWheelDialogSelectListener(new WheelDialog.OnWheelDialogSelectListener() {
            @Override
            public void onSelect(String str, int selectIndex) {
                dropdownlistShareViewStatusTv.setText(str);
                // Index 0 requests type "2"; index 1 requests "0" and index 2 requests "1", since
                // the type is selectIndex minus one as a string.
                if (selectIndex == 0) {
                    firstGetRecord("2");
                } else if (selectIndex > 0) {
                    firstGetRecord(selectIndex - 1 + "");
                }
            }
        });
        wheelDialog.show();
    }
}
