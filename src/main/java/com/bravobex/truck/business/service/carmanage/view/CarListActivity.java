/*
 * Shows the signed-in user's cars in a RecyclerView and keeps that list current. The initial
 * request runs from initView with true as its second argument. Later requests pass false:
 * pull-to-refresh, each resume once a first response has arrived, and a return from the detail
 * screen that asks for an update. Each response comes back through getCarListSuccess. It stores
 * the bean and rebuilds the adapter. It also ends the refresh animation unless this is the first
 * response. The isFirst flag ties these together, so the first load and later reloads finish
 * differently.
 */
package com.bravobex.truck.business.service.carmanage.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravobex.truck.R;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.service.carmanage.listener.ICarListView;
import com.bravobex.truck.business.service.carmanage.model.getcarList.GetCarListRequest;
import com.bravobex.truck.business.service.carmanage.model.getcarList.GetCarListResponse;
import com.bravobex.truck.business.service.carmanage.model.unbindcar.UnBindCarResponse;
import com.bravobex.truck.business.service.carmanage.presenter.CarListPresenter;
import com.bravobex.truck.business.service.carmanage.view.carbind.VinIdentificationActivity;
import com.bravobex.truck.tools.CustomRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CarListActivity extends BaseActivity implements ICarListView {
    @BindView(R.id.paddingView)
    View paddingView;
    @BindView(R.id.btn_activity_editor_name_back)
    ImageButton btnActivityEditorNameBack;
    @BindView(R.id.rll_title_name)
    TextView rllTitleName;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.btn_standard)
    ImageView btnStandard;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.layout_custom_title)
    LinearLayout layoutCustormTitle;
    @BindView(R.id.tv_add_car)
    TextView tvAddCar;
    @BindView(R.id.listView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Replaced with a new instance on each non-null response, not updated in place.
     */
    private CarListAdapter carListAdapter;
    /**
     * Stays true until the first getCarListSuccess. Every response that is not null builds the
     * adapter; later responses also end the refresh animation.
     */
    private boolean isFirst = true;
    /**
     * Latest response from getCarListSuccess; may be null, in which case refreshListData leaves
     * the current adapter as it is.
     */
    private GetCarListResponse bean;

    @Override
    public int getContentViewId() {
        return R.layout.activity_car_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, when isFirst is normally still true, so only
        // initView's request goes out then; once a response has arrived, each return to this
        // screen (for example from the add-car flow) reloads the list.
        if (!isFirst) {
            CarListPresenter presenter = new CarListPresenter(this, this);
            GetCarListRequest request = new GetCarListRequest();
            presenter.getCarList(request,false);
        }

    }

    /**
     * Also called again from onActivityResult. Each call builds a fresh presenter, resets the
     * refresh header and listener and sends another request with true.
     */
    private void initView() {
        CarListPresenter presenter = new CarListPresenter(this, this);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);

        refreshLayout.setRefreshHeader(new CustomRefreshHeader(this));
        // Header height passed as a plain number to SmartRefreshLayout; load-more is turned off
        // below, so only the pull-down gesture triggers a request.
        refreshLayout.setHeaderHeight(69);
        refreshLayout.setEnableLoadMore(false);
        // The listener captures this call's presenter, so refreshes use the presenter from the
        // latest initView call.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                GetCarListRequest request = new GetCarListRequest();
                presenter.getCarList(request,false);
            }
        });
        GetCarListRequest request = new GetCarListRequest();
        presenter.getCarList(request,true);

    }

    @OnClick({R.id.btn_activity_editor_name_back, R.id.img_delete, R.id.tv_cancel, R.id.tv_add_car})
    public void onViewClicked(View view) {
        // img_delete and tv_cancel are wired to this method but fall into default, so taps on them
        // have no effect here.
        switch (view.getId()) {
            case R.id.btn_activity_editor_name_back:
                finish();
                break;
            case R.id.tv_add_car:
                Intent intent = new Intent(this, VinIdentificationActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void refreshListData() {
        // Builds the adapter from bean.getList(); with a null bean the RecyclerView keeps whatever
        // adapter it had, or none on the first load.
        if (bean != null) {
            carListAdapter = new CarListAdapter(bean.getList());
            mRecyclerView.setAdapter(carListAdapter);
        }
    }

    @Override
    public void unBindSuccess(UnBindCarResponse response) {
        // A non-null unbind result closes this screen; a null result leaves it open.
        if (response != null) {
            finish();
        }
    }

    @Override
    public void getCarListSuccess(GetCarListResponse bean) {
        this.bean = bean;
        if (isFirst) {
            refreshListData();
        } else {
            // A null response on a later request ends the refresh as failed (finishRefresh(false))
            // and keeps the old rows visible.
            if (bean == null) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(false);
                }
            } else {
                // When refreshLayout is null the list is not rebuilt either, even though the new
                // bean has already been stored above.
                if (refreshLayout != null) {
                    refreshListData();
                    refreshLayout.finishRefresh();
                }
            }
        }
        // Cleared even when the first response is null, so a later response ends the refresh as well.
        isFirst = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the car detail screen opened by CarListAdapter. With RESULT_OK and no data
        // the list closes. With data, the list reloads only when the boolean extra "isUpdata" is
        // true, for example after the car was changed there.
        if (requestCode == MyCarActivity.SetCarListActivity_RequestCode && resultCode == RESULT_OK) {
            if (data != null) {
                boolean isUpDatas = data.getBooleanExtra("isUpdata", false);
                if (isUpDatas) {
                    initView();
                }
            } else {
                finish();
            }
        }
        // A cancelled result reloads only if the detail screen still set "isUpdata" to true;
        // without data nothing happens.
        if (requestCode == MyCarActivity.SetCarListActivity_RequestCode && resultCode == RESULT_CANCELED) {
            if (data != null) {
                boolean isUpDatas = data.getBooleanExtra("isUpdata", false);
                if (isUpDatas) {
                    initView();
                }
            }
        }

    }
}
