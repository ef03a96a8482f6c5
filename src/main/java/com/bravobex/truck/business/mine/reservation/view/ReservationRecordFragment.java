/*
 * Lists the user's reservation records with pull-to-refresh and a no-data placeholder.
 * onCreateView binds the views, registers for EventBus, sets up the list and refresh header, then
 * starts three presenters. One loads cancel reasons into mCancelReasons, one cancels a record from
 * the reason dialog, and one loads the records. Results come back through setCancelReasonList,
 * onRefreshOrderHistoryListView, onOrderHistoryCancelSuccess and showErrMsg. The list reloads on
 * pull-down, from onOrderHistoryCancelSuccess, on RefreshReservationRecordEvent and when the
 * evaluation screen returns RESULT_OK. Row callbacks open the detail, map, modify or evaluation
 * screens, or a phone dialog.
 */
package com.bravobex.truck.business.mine.reservation.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bravobex.truck.R;
import com.bravobex.truck.base.view.BaseFragment;
import com.bravobex.truck.business.drive.view.map.MapMainActivity;
import com.bravobex.truck.business.mine.reservation.model.OrderHistoryListBean;
import com.bravobex.truck.business.mine.reservation.presenter.GetCancelReasonPresenter;
import com.bravobex.truck.business.mine.reservation.presenter.OrderHistoryCancelPresenter;
import com.bravobex.truck.business.mine.reservation.presenter.ReservationRecordPresenter;
import com.bravobex.truck.event.RefreshReservationRecordEvent;
import com.bravobex.truck.tools.AppTools;
import com.bravobex.truck.tools.CustomRefreshHeader;
import com.bravobex.truck.tools.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ReservationRecordFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.btn_reservation)
    Button btnReservation;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;

    private OrderHistoryCancelPresenter orderHistoryCancelPresenter;
    private GetCancelReasonPresenter orderHistoryCancelReasonPresenter;
    private ReservationRecordPresenter reservationRecordPresenter;
    private ReservationRecordRecyclerViewAdapter reservationRecordAdapter;
    /**
     * Stays null until setCancelReasonList is called, and onCancelClick ignores taps while it is
     * null or empty.
     */
    private List<String> mCancelReasons;

    /**
     * Replaced by each delivered result and cleared before a pull-refresh reload.
     */
    private List<OrderHistoryListBean> orderHistoryListBeenList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reservation_record, container, false);
        // Binding must come first because initRecyclerView and initRefreshLayout use the bound
        // views.
        unbinder = ButterKnife.bind(this, view);

        // Registration is what lets event receive RefreshReservationRecordEvent.
        registerEventBus(this);
        lazyLoad();

        initRecyclerView();
        initRefreshLayout();

        // Cancel reasons are requested as soon as the view is created, so the cancel dialog can
        // offer them once they arrive.
        orderHistoryCancelReasonPresenter = new GetCancelReasonPresenter(this);
        orderHistoryCancelReasonPresenter.orderHistoryCancelReason();

        orderHistoryCancelPresenter = new OrderHistoryCancelPresenter(this);
        reservationRecordPresenter = new ReservationRecordPresenter(this);
        // The initial load passes true, and pull-refresh passes false.
        reservationRecordPresenter.getSSOOrderHistoryListData(true);
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Puts position and serviceId into the arguments Bundle under the keys page_position and
     * serviceId.
     */
    public static ReservationRecordFragment newInstance(int position, int serviceId) {
        ReservationRecordFragment fragment = new ReservationRecordFragment();
        Bundle args = new Bundle();

        args.putInt("page_position", position);
        args.putInt("serviceId", serviceId);
        fragment.setArguments(args);

        return fragment;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        reservationRecordAdapter = new ReservationRecordRecyclerViewAdapter(mContext);
        recyclerView.setAdapter(reservationRecordAdapter);

        // Every callback receives the tapped row's record.
        reservationRecordAdapter.setOnItemClickListener(new ReservationRecordRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, OrderHistoryListBean orderRecordInfo) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // This key must match the one ReservationRecordDetailActivity reads in onCreate.
                bundle.putSerializable("OrderHistoryListBean", orderRecordInfo);
                intent.setClass(mContext, ReservationRecordDetailActivity.class);
                intent.putExtras(bundle);

                startActivity(intent);
            }

            @Override
            public void onStationClick(View view, int position, OrderHistoryListBean orderRecordInfo) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The map screen gets the dealer's code and name as plain strings, not the whole
                // record.
                bundle.putString("DealerCode", orderRecordInfo.getDealerCode());
                bundle.putString("DealerName", orderRecordInfo.getDealerName());
                intent.setClass(mContext, MapMainActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onCancelClick(View view, int position, OrderHistoryListBean orderRecordInfo) {
                // With no reasons loaded, the dialog would have nothing to offer, so the tap does
                // nothing.
                if (mCancelReasons == null || mCancelReasons.size() == 0) {
                    return;
                }

                ReservationCancelDialog reservationCancelDialog = new ReservationCancelDialog(mContext, R.style.ActionSheetDialogStyle, mCancelReasons);
                reservationCancelDialog.setCancelable(true);
                reservationCancelDialog.setCanceledOnTouchOutside(true);
                reservationCancelDialog.show();

                reservationCancelDialog.setOnDialogCommonClickListener(new ReservationCancelDialog.OnDialogCommonClickListener() {
                    @Override
                    public void onReasonClick(String reason) {
                        // The record id comes from the row captured when the dialog was opened.
                        // onOrderHistoryCancelSuccess, when called, reloads the list.
                        orderHistoryCancelPresenter.orderHistoryCancel(orderRecordInfo.getId(), reason);
                    }
                });
            }

            @Override
            public void onModifyClick(View view, int position, OrderHistoryListBean orderRecordInfo) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("OrderHistoryListBean", orderRecordInfo);
                intent.setClass(mContext, MaintainHistoryModifyActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onTelephone(View view, int position,OrderHistoryListBean orderRecordInfo) {

                AppTools.showCustomerSelectPhoneDialog(mContext, orderRecordInfo.getTelphone());

            }

            @Override
            public void onEvaluate(View view, int position, OrderHistoryListBean orderRecordInfo) {
                // Builds the same date plus space plus time text that the detail screen shows, for
                // example "2020-01-02 09:00".
                String createService = orderRecordInfo.getAppointDate() + " " + orderRecordInfo.getAppointTime();
                Intent intent = new Intent(mContext, MaintainHistoryEvaluateInfoActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("appointID", orderRecordInfo.getId());
                intent.putExtra("consumeType", orderRecordInfo.getTitle());
                intent.putExtra("createService", createService);
                // The result comes back through onActivityResult with request code 0, whose value
                // is not checked there.
                startActivityForResult(intent, 0);
            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        refreshLayout.setHeaderHeight(69);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reload starts 200 ms after the pull.
                ReservationRecordFragment.this.refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the local list does not touch the adapter, so the old rows stay
                        // visible until a result arrives.
                        orderHistoryListBeenList.clear();
                        reservationRecordPresenter.getSSOOrderHistoryListData(false);
                    }
                }, 200);
            }
        });
    }
    @OnClick(R.id.btn_reservation)
    public void onViewClicked() {
        // Opens a new reservation from the button shown in the no-data view.
        startActivity(new Intent(mContext, ReservationActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An evaluated record no longer offers 评价, so the list is fetched again.
        if (resultCode == Activity.RESULT_OK) {
            reservationRecordPresenter.getSSOOrderHistoryListData(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls refreshLayout and the other views, which is why the result handlers
        // check for null.
        unbinder.unbind();
    }

    public void setCancelReasonList(List<String> reasonsList) {
        mCancelReasons = reasonsList;
    }

    public void showErrMsg(String errorMsg) {
        ToastUtil.show(mContext, errorMsg);
    }


    /**
     * Returns early once the views are unbound. Otherwise it ends any running refresh or load-more
     * animation. A null list is treated as empty, so null shows the no-data view and gives the
     * adapter an empty list.
     */
    public void onRefreshOrderHistoryListView(List<OrderHistoryListBean> orderRecordInfos) {
        if (refreshLayout == null || reservationRecordAdapter == null) {
            return;
        }

        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }

        if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }

        if (orderRecordInfos == null)
            orderRecordInfos = new ArrayList<>();

        showNoDataView(orderRecordInfos.size());
        this.orderHistoryListBeenList = orderRecordInfos;
        reservationRecordAdapter.setData(orderRecordInfos);
    }

    /**
     * Also returns early after unbind. A size of 0 or less shows the placeholder and makes the
     * list INVISIBLE, so it keeps its layout space; any positive size reverses this.
     */
    private void showNoDataView(int dataSize) {
        if (llNoData == null || recyclerView == null)
            return;

        if (dataSize <= 0) {
            llNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        } else {
            llNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public void onOrderHistoryCancelSuccess() {
        // Reloads with the same argument as the first load, so the cancelled record's new state is
        // fetched.
        reservationRecordPresenter.getSSOOrderHistoryListData(true);
    }

    /**
     * Any RefreshReservationRecordEvent triggers a full reload; the event's contents are not read.
     */
    @Subscribe
    public void event(RefreshReservationRecordEvent event){
        reservationRecordPresenter.getSSOOrderHistoryListData(true);
    }
}
