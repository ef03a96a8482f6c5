/*
 * Shows the vehicle's maintenance records as a pull-to-refresh list, with an empty-state
 * placeholder when there are none. onCreateView binds the views, sets up the list and refresh
 * header, then creates the presenter and asks it for data. The presenter reports back through
 * onRefreshMaintainRecordView or showErrorDialog. Both of these stop the refresh animation and
 * switch between the list and the placeholder. Tapping a row opens a detail screen, and tapping
 * its evaluate button opens an evaluation screen for a result; an intent returned from that screen
 * triggers a full reload.
 */
package com.bravobex.truck.business.mine.reservation.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.view.BaseFragment;
import com.bravobex.truck.business.mine.reservation.model.MaintainRecordBean;
import com.bravobex.truck.business.mine.reservation.presenter.MaintainRecordPresenter;
import com.bravobex.truck.database.vehicle.VehicleBo;
import com.bravobex.truck.tools.CustomRefreshHeader;
import com.bravobex.truck.tools.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：保养记录</p>
 */
public class MaintainRecordFragment extends BaseFragment {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Holds the ButterKnife binding made in onCreateView. onDestroyView releases it, which sets
     * the three bound views back to null, so later presenter callbacks guard against null views.
     */
    Unbinder unbinder;

    /**
     * Matched in onActivityResult to recognise a return from the evaluation screen.
     */
    private static final int REQUEST_CODE_EVALUATE = 0;

    private MaintainRecordRecyclerViewAdapter maintainRecordAdapter;
    /**
     * The list most recently delivered by the presenter. The adapter is given this same instance,
     * so clearing it on pull-to-refresh also empties the rows on screen. It stays null until the
     * first successful callback.
     */
    private List<MaintainRecordBean> maintainRecordBeanList;
    private MaintainRecordPresenter maintainRecordPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maintain_record, container, false);
        // Binding must happen before initView, because initView configures the bound recyclerView
        // and refreshLayout.
        unbinder = ButterKnife.bind(this, view);
        lazyLoad();
        initView();
        // The adapter already exists at this point, so the presenter's callback can safely hand it
        // data. The first load passes true, as does the reload after an evaluation;
        // pull-to-refresh passes false.
        maintainRecordPresenter = new MaintainRecordPresenter(this);
        maintainRecordPresenter.getSSOMaintainRecordListData(true);
        return view;
    }

    public static MaintainRecordFragment newInstance(int pagePosition, int serviceType) {
        MaintainRecordFragment maintainRecordFragment = new MaintainRecordFragment();
        Bundle b = new Bundle();
        // The page position and type id are stored under the keys "page_position" and "serviceId".
        b.putInt("page_position", pagePosition);
        b.putInt("serviceId", serviceType);
        maintainRecordFragment.setArguments(b);
        return maintainRecordFragment;
    }

    private void initView() {
        initRecyclerView();
        initRefreshLayout();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        maintainRecordAdapter = new MaintainRecordRecyclerViewAdapter(getActivity());
        recyclerView.setAdapter(maintainRecordAdapter);
        maintainRecordAdapter.setOnItemClickListener(new MaintainRecordRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, MaintainRecordBean maintainRecordBean) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The whole record travels to the detail screen as a Serializable under the key
                // "MaintainRecordBean".
                bundle.putSerializable("MaintainRecordBean", maintainRecordBean);
                intent.setClass(mContext, MaintainRecordDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onEvaluateClick(View view, int postion, MaintainRecordBean maintainRecordBean) {
                VehicleBo curVehicleInfo = AppCache.getInstance().getCurVehicleInfo();
                // The brand name of the current vehicle fills the "vtype" extra, so without a
                // cached vehicle the tap does nothing.
                if(curVehicleInfo == null) return;
                Intent intent = new Intent(mContext, MaintainRecordEvaluateInfoActivity.class);
                intent.putExtra("wtsNo",
                        maintainRecordBean.getWtsNo());
                intent.putExtra("fc",
                        maintainRecordBean.getFc());
                intent.putExtra("siteCode",
                        maintainRecordBean.getSiteCode());
                intent.putExtra("consumeType",
                        maintainRecordBean.getConsumeType());
                intent.putExtra("vtype",
                        curVehicleInfo.getBrandName());
                intent.putExtra("createService",
                        maintainRecordBean.getCreateService());
                // Started for a result so that onActivityResult can refresh the list once
                // evaluation finishes.
                startActivityForResult(intent, REQUEST_CODE_EVALUATE);
            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        refreshLayout.setHeaderHeight(69f);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload is posted 200 ms later on the refresh layout's view. When a list has
                // already arrived, it is cleared and the adapter notified first, so old rows
                // disappear while the new request runs.
                MaintainRecordFragment.this.refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (maintainRecordBeanList != null) {
                            maintainRecordBeanList.clear();
                            maintainRecordAdapter.notifyDataSetChanged();
                        }
                        maintainRecordPresenter.getSSOMaintainRecordListData(false);
                    }
                }, 200);
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_EVALUATE) {
            // Only an intent returned from the evaluation screen causes a reload; the result code
            // is not checked, and a null intent leaves the list as it is.
            if (data == null) {
                return;
            }
            maintainRecordPresenter.getSSOMaintainRecordListData(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * 保养记录
     */
    public void onRefreshMaintainRecordView(List<MaintainRecordBean> maintainRecordBeanList) {
        // Ends whichever animation is running: the pull-down refresh or the load-more footer.
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }

        // A null result is treated as an empty list, so the placeholder shows and the adapter
        // never receives null. For example, three records hide the placeholder and show the list,
        // while null or zero records do the reverse.
        if (maintainRecordBeanList == null) {
            maintainRecordBeanList = new ArrayList<>();
        }
        int size = maintainRecordBeanList.size();
        showNoDataView(size);
        this.maintainRecordBeanList = maintainRecordBeanList;
        maintainRecordAdapter.setData(maintainRecordBeanList);
    }

    /**
     * 网络接口请求报错
     *
     * @param message    错误信息
     */
    public void showErrorDialog(String message, boolean needToLogin) {
        // Only a running pull-down refresh is finished here. The placeholder is shown even if rows
        // were already on screen, and the message is then toasted.
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        showNoDataView(0);
        ToastUtil.show(mContext, message);
    }

    private void showNoDataView(int size) {
        // The views are null once onDestroyView has unbound them, so a late callback just returns.
        if (llNoData == null || recyclerView == null) return;
        if (size > 0) {
            llNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            llNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
