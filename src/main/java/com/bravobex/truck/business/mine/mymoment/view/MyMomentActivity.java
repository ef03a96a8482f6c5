/*
 * Shows a paged list of moments requested with the flag myMoment, with pull-to-refresh and
 * load-more. Paging is cursor based: momentId starts at "0", and each further page is requested
 * after the last loaded item's momentID, ten items at a time. loadType records why a request was
 * made, so showMomentList can replace the list on the first load or a refresh and append on
 * load-more. The response's total decides when load-more stops.
 */
package com.bravobex.truck.business.mine.mymoment.view;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bravobex.truck.R;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.mymoment.model.MomentListResponse;
import com.bravobex.truck.business.mine.mymoment.presenter.MomentListPresenter;
import com.bravobex.truck.tools.CustomRefreshFooter;
import com.bravobex.truck.tools.CustomRefreshHeader;
import com.bravobex.truck.tools.ToastUtil;
import com.bravobex.truck.widget.CustomTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的动态
 */
public class MyMomentActivity extends BaseActivity implements IMomentListView {

    @BindView(R.id.custom_title)
    CustomTitleView customTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    private MomentListPresenter momentListPresenter;
    private MomentListAdapter momentListAdapter;
    private String momentId = "0";// 锁定的id,起始id =0
    private int count = 10;// 每次加载条目数
    private List<MomentListResponse.ListBean> momentListItems;//动态列表实体集合
    private int total = 0;// 总数

    private final int LOAD_TYPE_NORMAL = 0;// 普通加载
    private final int LOAD_TYPE_REFRESH = 1;// 刷新加载
    private final int LOAD_TYPE_LOADMORE = 2;// 加载更多
    private int loadType = LOAD_TYPE_NORMAL;// 加载类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar's left button closes the screen.
        customTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The list and the refresh controls are set up before the first request so the response
        // finds the adapter and the refresh layout ready.
        initRecyclerView();
        initRefreshLayout();
        loadType = LOAD_TYPE_NORMAL;
        momentListPresenter = new MomentListPresenter(this);
        // First page, shown with the loading dialog: cursor "0" and count 10 sent as the string
        // "10".
        momentListPresenter.getMomentListList("myMoment", momentId, count + "");// 列表请求

    }

    /**
     * 初始化适配器
     */
    private void initRecyclerView() {
        // 创建RecyclerView管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // 给RecyclerView设置适配器
        momentListItems = new ArrayList<>();
        momentListAdapter = new MomentListAdapter(this);
        recyclerView.setAdapter(momentListAdapter);
    }

    /**
     * 初始化刷新加载控件
     */
    private void initRefreshLayout() {
        //自定义头部
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(this));
        refreshLayout.setHeaderHeight(69);
        //自定义底部
        CustomRefreshFooter customRefreshFooter = new CustomRefreshFooter(mContext);
        customRefreshFooter.setFinishDuration(0);
        refreshLayout.setRefreshFooter(customRefreshFooter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Both pull handlers wait 200 milliseconds before starting the request.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After the first showMomentList the adapter holds this same list object,
                        // so a new list is started here instead of emptying the adapter's data.
                        momentListItems = new ArrayList<>();
                        // Resetting total and the cursor makes the request fetch the first page
                        // again, and LOAD_TYPE_REFRESH tells showMomentList to replace rather than
                        // append.
                        total = 0;
                        momentId = "0";
                        loadType = LOAD_TYPE_REFRESH;
                        momentListPresenter.getMomentListListNoLoading("myMoment", momentId, count + "");// 列表请求
                    }
                }, 200);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // More pages exist while fewer items are held than the server total. For
                        // example with total 25: after 10 items the next request starts after item
                        // 10's momentID, after 20 it does so again, and at 25 the check fails and
                        // the footer shows no more data.
                        if (momentListItems.size() < total) {
                            loadType = LOAD_TYPE_LOADMORE;
                            momentId = momentListItems.get(momentListItems.size() - 1).getMomentID();
                            momentListPresenter.getMomentListListNoLoading("myMoment", momentId, count + "");// 列表请求
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }, 200);
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_moment;
    }

    @Override
    public void showMomentList(MomentListResponse sdResponse) {

        // Whichever pull animation is running is finished before the data is applied.
        if (null != refreshLayout && refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        if (null != refreshLayout && refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }

        // total is taken from every response, including load-more pages.
        total = sdResponse.getTotal();

        // The comparison uses the item count before this page is merged; for example on the first
        // load 0 items against total 25 gives setNoMoreData(false).
        if (total <= momentListItems.size()) {
            refreshLayout.setNoMoreData(true);//设置没有更多数据
        } else {
            refreshLayout.setNoMoreData(false);//设置还有更多数据
        }

        // An empty first page or refresh shows the no-data view and disables both pull gestures,
        // so the screen stays empty; an empty load-more page keeps the current list visible and
        // both gestures enabled.
        if (sdResponse.getList().size() == 0) {
            // 集合条目为0
            if (loadType == LOAD_TYPE_REFRESH ||  loadType == LOAD_TYPE_NORMAL) {
                // Resetting total keeps later load-more checks from expecting items beyond those
                // held.
                total = 0;
                rlNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableLoadMore(false);
            } else {
                rlNoData.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(true);
            }
        } else {
            if (loadType == LOAD_TYPE_REFRESH ||  loadType == LOAD_TYPE_NORMAL) {
                // A first page or refresh takes the response list itself as the new item list.
                momentListItems = sdResponse.getList();
            } else {
                // Load-more appends to the list the adapter already holds, so setSdList below
                // mainly triggers the redraw.
                momentListItems.addAll(sdResponse.getList());
            }
            rlNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);

            // initRecyclerView creates the adapter before any request, so the else branch is the
            // usual path.
            if (momentListAdapter == null) {
                momentListAdapter = new MomentListAdapter(this);
                recyclerView.setAdapter(momentListAdapter);
            } else {
                momentListAdapter.setSdList(momentListItems);
            }
        }
    }

    @Override
    public void showErrorMsg(String err) {
        // On error the pull animations are stopped and the message is toasted; the shown list is
        // left unchanged.
        if (null != refreshLayout && refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        if (null != refreshLayout && refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
        ToastUtil.show(this, err);
    }
}
