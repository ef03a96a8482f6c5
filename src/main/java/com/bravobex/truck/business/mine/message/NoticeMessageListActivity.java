/*
 * Lists notices in a pull-to-refresh list and pages through them. initView wires the refresh
 * layout and adapter and asks for page 1; refreshData builds each request and hands it to the
 * presenter, which reports back through getNoticeMessageListSuccess, possibly with a null
 * response. That callback replaces or extends dataListAll, and refreshListData then sets the
 * empty, no-more and load-more states from it and from maxItem. pageCrr, maxItem, dataListAll and
 * isFirst are shared by these methods and are only changed through them.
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
import com.bravobex.truck.business.mine.message.listener.INoticeMessageListActivityView;
import com.bravobex.truck.business.mine.message.model.GetNoticeMessageListModel.GetNoticeMessageListRequest;
import com.bravobex.truck.business.mine.message.model.GetNoticeMessageListModel.GetNoticeMessageListResponse;
import com.bravobex.truck.business.mine.message.model.GetNoticeMessageListModel.NoticeMessageBean;
import com.bravobex.truck.business.mine.message.presenter.NoticeMessageListActivityPresenter;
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

/**
 * Shows notices (公告) 20 at a time, with pull-to-refresh and load-more. Each later page is
 * requested by the notice id of the last loaded item, not by page number.
 */
public class NoticeMessageListActivity extends BaseActivity implements INoticeMessageListActivityView {
    private NoticeMessageListActivityPresenter presenter;
    @BindView(R.id.recycler_msg)
    RecyclerView recycler_msg;
    private NoticeMessageListAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Only tells page 1 (a fresh load that replaces the list) from later pages (which append);
     * load-more raises it by one and refreshData stores whatever page it is given.
     */
    int pageCrr = 0;
    /**
     * Total count the server reported for the last response; 0 until a response arrives, and reset
     * to 0 when a page-1 response is null.
     */
    int maxItem = 0;
    /**
     * Every loaded item, in order; its last element gives the notice id for the next page, and the
     * same list is handed to the adapter.
     */
    private ArrayList<NoticeMessageBean> dataListAll;

    @BindView(R.id.rll_no_network)
    ConstraintLayout rllNoNetwork;
    @BindView(R.id.rll_no_content)
    ConstraintLayout rllNoContent;

    @BindView(R.id.rll_no_more)
    FrameLayout rllNoMore;
    @BindView(R.id.custom_title)
    CustomTitleView customTitle;
    /**
     * True only until the first request has been passed to the presenter.
     */
    private boolean isFirst = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Stores the current time under Is_Alert_Notice_Time each time this screen is created.
        new PreferenceHelper(mContext, "Is_Alert_Type").putValue(Constants.Is_Alert_Notice_Time, TimeUtils.getCurTimeString());
        customTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        rllNoContent.setVisibility(View.GONE);
        rllNoMore.setVisibility(View.GONE);
        rllNoNetwork.setVisibility(View.GONE);
        presenter = new NoticeMessageListActivityPresenter(this, NoticeMessageListActivity.this);
        smartRefreshLayout.setRefreshHeader(new CustomRefreshHeader(mContext));
        smartRefreshLayout.setHeaderHeight(69.0F);
        CustomRefreshFooter footer = new CustomRefreshFooter(mContext);
        footer.setFinishDuration(0);
        smartRefreshLayout.setRefreshFooter(footer);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageCrr++;//加载更多操作
                refreshData(pageCrr);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新操作
                refreshData(1);
            }
        });
        // Load-more stays off until the first result arrives, because refreshListData turns it
        // back on when there is more to fetch.
        smartRefreshLayout.setEnableLoadMore(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_msg.setLayoutManager(linearLayoutManager);
        adapter = new NoticeMessageListAdapter(mContext);
        recycler_msg.setAdapter(adapter);
        refreshData(1);
    }

    private void refreshData(int pageCrr) {
        this.pageCrr = pageCrr;
        GetNoticeMessageListRequest getNoticeMessageListRequest = new GetNoticeMessageListRequest();
        getNoticeMessageListRequest.setCount("20");
        // An empty type asks for notices of every type.
        getNoticeMessageListRequest.setType("");
        // later pages continue after the last loaded item
        if (pageCrr == 1 || dataListAll == null || dataListAll.size() < 1) {
            getNoticeMessageListRequest.setNoticeID("");
        } else {
            getNoticeMessageListRequest.setNoticeID(dataListAll.get(dataListAll.size() - 1).getNoticeID());
        }
        // isFirst is true only for the request made from initView; every refresh, retry or
        // load-more passes false.
        presenter.getNoticeMessageList(getNoticeMessageListRequest, isFirst);
        isFirst = false;
    }

    @Override
    public void getNoticeMessageListSuccess(GetNoticeMessageListResponse getNoticeMessageListResponse) {
        try {
            // Page 1 replaces the list with the response's own list, so appending later pages
            // grows that same list object; a null response leaves the old list in place.
            if (pageCrr == 1) {
                maxItem = 0;
                if (getNoticeMessageListResponse != null) {
                    dataListAll = (ArrayList<NoticeMessageBean>) getNoticeMessageListResponse.getList();
                    maxItem = getNoticeMessageListResponse.getTotal();
                }
            } else {
                if (getNoticeMessageListResponse != null) {
                    maxItem = getNoticeMessageListResponse.getTotal();
                }
                // An empty or missing page adds nothing, but maxItem is still updated from any
                // non-null response.
                if (getNoticeMessageListResponse != null
                        && getNoticeMessageListResponse.getList() != null
                        && getNoticeMessageListResponse.getList().size() > 0) {
                    dataListAll.addAll(getNoticeMessageListResponse.getList());
                }
            }
            refreshListData();
            // A null response means the request failed, so any pending refresh or load-more is
            // closed as unsuccessful.
            if (getNoticeMessageListResponse == null) {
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
        isFirst = false;
    }


    private void refreshListData() {
        rllNoMore.setVisibility(View.GONE);
        rllNoContent.setVisibility(View.GONE);
        smartRefreshLayout.setEnableLoadMore(true);
        rllNoNetwork.setVisibility(View.GONE);
        // The end of the list is reached once the loaded count meets the reported total. For
        // example, with a total of 45, pages of 20 give 20 and then 40 items with load-more still
        // on; the third page brings 45, so 45 <= 45 shows the no-more row. A total of 0 never
        // counts as the end.
        if (dataListAll != null && maxItem <= dataListAll.size() && maxItem != 0) {
            rllNoMore.setVisibility(View.VISIBLE);
            smartRefreshLayout.setNoMoreData(true);
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setNoMoreData(false);
        }
        if (adapter != null) {
            adapter.setDataList(dataListAll);
        }
        // An empty result shows the no-content view and turns load-more off again, even though it
        // was enabled at the top of this method.
        if (dataListAll == null || dataListAll.size() < 1) {
            rllNoContent.setVisibility(View.VISIBLE);
            smartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_notice_message_list;
    }

    /**
     * The empty and retry views trigger autoRefresh, which runs the OnRefreshListener and so
     * reloads from page 1.
     */
    @OnClick({R.id.img_empty, R.id.tv_info, R.id.tv_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_empty:
            case R.id.tv_info:
            case R.id.tv_retry:
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.autoRefresh();
                }
                break;
            default:
                break;
        }
    }
}
