/*
 * Shows the user's "like" messages as a paged list inside a pull-to-refresh layout. initView wires
 * the refresh header, footer and adapter, then requests page 1 through the presenter. refreshData
 * pages by cursor: each request asks for 10 items after the LikeID of the last item already
 * loaded. The presenter answers in getGoodMessageListSuccess, which replaces or appends to
 * dataListAll depending on pageCrr. refreshListData then chooses between the empty, no-more and
 * normal states and hands the list to the adapter.
 */
package com.bravobex.truck.business.mine.message;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravobex.truck.R;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.message.listener.IGoodMessageListActivityView;
import com.bravobex.truck.business.mine.message.model.GetGoodMessageListModel.GetGoodMessageListRequest;
import com.bravobex.truck.business.mine.message.model.GetGoodMessageListModel.GetGoodMessageListResponse;
import com.bravobex.truck.business.mine.message.presenter.GoodMessageListActivityPresenter;
import com.bravobex.truck.tools.CustomRefreshFooter;
import com.bravobex.truck.tools.CustomRefreshHeader;
import com.bravobex.truck.tools.Constants;
import com.bravobex.truck.tools.TimeUtils;
import com.bravobex.truck.tools.preferenceHelper.PreferenceHelper;
import com.bravobex.truck.widget.CustomTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class GoodMessageListActivity extends BaseActivity implements IGoodMessageListActivityView {


    @BindView(R.id.custom_title)
    CustomTitleView customTitle;
    @BindView(R.id.recycler_msg)
    RecyclerView recycler_msg;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rll_no_network)
    ConstraintLayout rllNoNetwork;
    @BindView(R.id.rll_no_content)
    ConstraintLayout rllNoContent;
    @BindView(R.id.rll_no_more)
    FrameLayout rllNoMore;

    private GoodMessageListActivityPresenter presenter;
    /**
     * Passed to the presenter as true only on the very first request from initView, then cleared
     * for every later request.
     */
    private boolean isFirst = true;
    private GoodMessageListAdapter adapter;
    /**
     * Set by refreshData before each request; the callback replaces the list when this is 1 and
     * appends for any other value.
     */
    int pageCrr = 0;    //当前页数
    /**
     * Total reported by the server; 0 is treated as unknown, so the no-more footer never shows
     * while it is 0.
     */
    int maxItem = 0;    //item总数

    /**
     * Every item loaded so far; its last element's LikeID is the cursor for the next page, and
     * this same list object is given to the adapter.
     */
    private ArrayList<GetGoodMessageListResponse.ListBean> dataListAll = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Stamps the current time under the like-alert key each time this screen opens.
        PreferenceHelper preferenceHelper = new PreferenceHelper(mContext, "Is_Alert_Type");
        preferenceHelper.putValue(Constants.Is_Alert_Like_Time, TimeUtils.getCurTimeString());
        customTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        // All three state views stay hidden until the first response lets refreshListData pick
        // one.
        rllNoContent.setVisibility(View.GONE);
        rllNoMore.setVisibility(View.GONE);
        rllNoNetwork.setVisibility(View.GONE);
        presenter = new GoodMessageListActivityPresenter(this, this);
        smartRefreshLayout.setRefreshHeader(new CustomRefreshHeader(mContext));
        smartRefreshLayout.setHeaderHeight(69);
        CustomRefreshFooter customRefreshFooter = new CustomRefreshFooter(mContext);
        customRefreshFooter.setFinishDuration(10);
        smartRefreshLayout.setRefreshFooter(customRefreshFooter);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // refreshData writes the same value back into pageCrr; what matters is only that
                // it is not 1, so the result is appended.
                pageCrr++;
                refreshData(pageCrr);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down restarts at page 1, which sends an empty cursor and replaces the whole
                // list.
                refreshData(1);
            }
        });
        // Load-more stays off until the first response; refreshListData turns it on when more
        // items may exist.
        smartRefreshLayout.setEnableLoadMore(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_msg.setLayoutManager(linearLayoutManager);
        adapter = new GoodMessageListAdapter(mContext);
        recycler_msg.setAdapter(adapter);
        refreshData(1);
    }

    private void refreshData(int index) {
        // Stored before the request so the callback knows whether to replace or append.
        pageCrr = index;
        GetGoodMessageListRequest request = new GetGoodMessageListRequest();
        request.setCount("10");
        // Example: after loading items whose LikeIDs end in j, the next request carries j. Page 1
        // or an empty list sends "" to start from the top.
        if (index == 1 || dataListAll == null || dataListAll.size() < 1) {
            request.setLikeID("");
        } else {
            request.setLikeID(dataListAll.get(dataListAll.size() - 1).getLikeID());
        }
        presenter.getGoodMessageList(request, isFirst);
        isFirst = false;
    }

    @Override
    public void getGoodMessageListSuccess(GetGoodMessageListResponse getGoodMessageListResponse) {
        try {
            // maxItem is reset first, so a null page-1 response leaves the total unknown (0).
            if (pageCrr == 1) {
                maxItem = 0;
                if (getGoodMessageListResponse != null) {
                    dataListAll = (ArrayList<GetGoodMessageListResponse.ListBean>) getGoodMessageListResponse.getList();
                    maxItem = getGoodMessageListResponse.getTotal();
                }
            } else {
                if (getGoodMessageListResponse != null) {
                    maxItem = getGoodMessageListResponse.getTotal();
                }
                // A null or empty page leaves the list and cursor unchanged.
                if (getGoodMessageListResponse != null && getGoodMessageListResponse.getList() != null && getGoodMessageListResponse.getList().size() > 0) {
                    dataListAll.addAll(getGoodMessageListResponse.getList());
                }
            }

            refreshListData();
        /* 控制头部刷新状态和底部的加载状态*/
            if (getGoodMessageListResponse == null) {
                if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                    smartRefreshLayout.finishRefresh(false);
                }
                if (smartRefreshLayout.getState() == RefreshState.Loading) {
                    smartRefreshLayout.finishLoadMore(false);
                }
            }

            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh();
            }
            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                smartRefreshLayout.finishLoadMore();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared here as well, so later loads never pass true.
        isFirst = false;
    }

    /**
     * Example: total 25 with 30 items loaded gives 25 <= 30, so the no-more footer shows and
     * load-more turns off; with 20 loaded, 25 > 20 keeps load-more on.
     */
    private void refreshListData() {
        rllNoMore.setVisibility(View.GONE);
        rllNoContent.setVisibility(View.GONE);
        smartRefreshLayout.setEnableLoadMore(true);
        rllNoNetwork.setVisibility(View.GONE);
        if (dataListAll != null && maxItem <= dataListAll.size() && maxItem != 0) {
            rllNoMore.setVisibility(View.VISIBLE);
            smartRefreshLayout.setNoMoreData(true);
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setNoMoreData(false);
        }
        if (adapter != null) adapter.setDataList(dataListAll);
        // An empty list overrides the earlier enable: it shows the no-content view and turns
        // load-more off.
        if (dataListAll == null || dataListAll.size() < 1) {
            rllNoContent.setVisibility(View.VISIBLE);
            smartRefreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * 控件点击事件
     */
    @OnClick({R.id.img_empty, R.id.tv_info, R.id.tv_retry})
    public void onViewClicked(View v) {
        // The empty image, info text and retry button all start a pull-down refresh, which leads
        // to refreshData(1).
        switch (v.getId()) {
            case R.id.img_empty:
            case R.id.tv_info:
            case R.id.tv_retry:
                // Checked because unbinding sets this field to null.
                if (smartRefreshLayout != null)
                    smartRefreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_good_message_list;
    }



}
