/*
 * Fragment that shows the activity list with pull-to-refresh and paged loading. onCreateView binds
 * the views, picks the user type and requests page 1 through ActivitiesPresenter, then sets up the
 * refresh layout and the adapter. Refresh and load-more requests both go through refreshData, and
 * every answer arrives in getActivitiesSuccess. That method merges the page into the list, steps
 * the page back after a failed load-more, and lets refreshListData switch the no-more, no-content
 * and load-more states. The list object is shared with the adapter.
 */
package com.bravobex.truck.business.find.activities.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.bean.ShareBean;
import com.bravobex.truck.base.unifiedset.WebUrlIntent;
import com.bravobex.truck.base.view.BaseFragment;
import com.bravobex.truck.business.find.activities.model.ActivitiesShowRequest;
import com.bravobex.truck.business.find.activities.model.ActivitiesShowResponse;
import com.bravobex.truck.business.find.activities.presenter.ActivitiesPresenter;
import com.bravobex.truck.tools.CustomRefreshFooter;
import com.bravobex.truck.tools.CustomRefreshHeader;
import com.bravobex.truck.tools.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class ActivitesFragment extends BaseFragment implements ActivitiesView {

    @BindView(R.id.rv_square)
    RecyclerView rvSquare;
    @BindView(R.id.srh_activities)
    SmartRefreshLayout srhActivities;
    @BindView(R.id.activit_no_more)
    FrameLayout activitNoMore;
    @BindView(R.id.activit_no_network)
    ConstraintLayout activitNoNetwork;
    @BindView(R.id.activity_no_content)
    ConstraintLayout activityNoContent;
    private boolean isPrepared;
    /**
     * Page size sent with each request, both as a constructor argument and through setCount.
     */
    private int count = 10;
    /**
     * The first load uses 1 and pull-to-refresh resets this to 1. getActivitiesSuccess treats 1 as
     * the first page.
     */
    private int pageCrr = 1;
    /**
     * Total reported by the server; 0 keeps the no-more footer hidden.
     */
    private int maxItem = 0;
    private ArrayList<ActivitiesShowResponse.ListBean> list = new ArrayList<>();
    private ActivitesFragmentAdapter activitesFragmentAdapter;
    /**
     * Passed to the model with the first request only; refreshData clears it after sending.
     */
    private boolean isFirst = true;
    private ActivitiesPresenter activitiesPresenter;
    private String userType;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activities, container, false);
        unbinder = ButterKnife.bind(this, view);
        // userType goes into every request: "1" when logged in by SSO, "0" otherwise.
        if (AppConfig.getInstance().isSSOLogin()) {
            userType = "1";
        } else {
            userType = "0";
        }

        isPrepared = true;
        activitiesPresenter = new ActivitiesPresenter(this, getActivity());
        // The first request is sent before initView builds the adapter; if the answer comes back
        // at once, as on the no-network path, refreshListData finds the adapter still null and
        // skips it.
        refreshData(pageCrr);
        lazyLoad();
        initView();
        return view;

    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || isVisible) {
            return;
        }
    }

    /**
     * 实例化对象
     */
    public static ActivitesFragment newInstance(int page_position, int serviceId) {
        // Packs page_position and serviceId into the fragment arguments so they survive
        // recreation.
        ActivitesFragment f = new ActivitesFragment();
        Bundle args = new Bundle();
        args.putInt("page_position", page_position);
        args.putInt("serviceId", serviceId);
        f.setArguments(args);
        return f;
    }

    /**
     * 设置view
     */
    private void initView() {
        activitNoNetwork.setVisibility(View.GONE);
        activitNoMore.setVisibility(View.GONE);
        activityNoContent.setVisibility(View.GONE);
        activitesFragmentAdapter = new ActivitesFragmentAdapter(mContext);
        srhActivities.setRefreshHeader(new CustomRefreshHeader(mContext));
        srhActivities.setHeaderHeight(69);
        CustomRefreshFooter refreshFooter = new CustomRefreshFooter(mContext);
        refreshFooter.setFinishDuration(0);
        srhActivities.setRefreshFooter(refreshFooter);
        srhActivities.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request and stepped back if the response is
                // null.
                pageCrr++;
                refreshData(pageCrr);
            }
        });
        srhActivities.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared before the request so page 1 starts from empty;
                // getActivitiesSuccess then appends to it.
                list.clear();
                pageCrr = 1;
                refreshData(pageCrr);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSquare.setLayoutManager(layoutManager);
        rvSquare.setAdapter(activitesFragmentAdapter);

        activitesFragmentAdapter.setWebShare(new ActivitesFragmentAdapter.WebShare() {
            @Override
            public void share(ActivitiesShowResponse.ListBean bean) {
                String status = bean.getStatus();
                // Status "1" opens the target URL; "0" shows a not-started toast, "2" an ended
                // toast, and any other value a toast saying the list is being published.
                if (status.equals("1")) {
                    ShareBean shareBean = null;
                    String imgurl = bean.getTarget();
                    // A ShareBean is built when there is a share URL or an id; with neither, null
                    // goes to urlSkip.
                    if (!TextUtils.isEmpty(bean.getShareUrl())) {
                        shareBean = new ShareBean();
                        shareBean.setUrl(bean.getShareUrl());
                        shareBean.setTitle(bean.getTitle());
                        shareBean.setContent(bean.getContent());
                    }

                    if (!TextUtils.isEmpty(bean.getId())) {
                        if (shareBean == null) {
                            shareBean = new ShareBean();
                        }
                        shareBean.setId(bean.getId());
                    }
                    // isLink "1" and "4" become the same type codes; any other value leaves type 0
                    // for urlSkip.
                    int type = 0;
                    if (bean.getIsLink().equals("1")) {
                        type = 1;
                    }
                    if (bean.getIsLink().equals("4")) {
                        type = 4;
                    }


                    // Without a target URL nothing opens, even if share data was built.
                    if(TextUtils.isEmpty(imgurl)){
                        return;
                    }
                    WebUrlIntent.urlSkip(getActivity(), imgurl, bean.getTitle(), type, shareBean);
                } else if (status.equals("0")) {
                    ToastUtil.show(mContext, "活动未开始");

                } else if (status.equals("2")) {
                    ToastUtil.show(mContext, "活动已结束");
                } else {
                    ToastUtil.show(mContext, "名单公布中");
                }

            }
        });
    }

    private void refreshData(int start) {
        // Page number and count go as strings; for example, a load-more after page 1 sends "2" and
        // "10".
        ActivitiesShowRequest request = new ActivitiesShowRequest("" + start, "" + count, userType);
        request.setCount("" + count);
        activitiesPresenter.getActivities(request, isFirst);
        isFirst=false;
    }

    @Override
    public void getActivitiesSuccess(ActivitiesShowResponse response) {
        try {
            // Page 1 is the first load or a refresh. A null getList here adds nothing.
            if (pageCrr == 1) {
                // A failed page 1 leaves maxItem at 0 and, after a refresh, an empty list, so
                // refreshListData shows the no-content view; pageCrr stays 1.
                maxItem = 0;
                if (response != null) {
                    if (response.getList() != null) {
                        list.addAll(response.getList());
                    }
                    maxItem = response.getTotal();
                }
            } else {
                if (response != null) {
                    maxItem = response.getTotal();
                    if (response.getList() != null && response.getList().size() > 0) {
                        list.addAll(response.getList());
                    }
                } else {
                    // Stepping back undoes the increment in onLoadMore, so the next load-more asks
                    // for the same page; if page 3 fails, pageCrr returns to 2 and the next
                    // attempt requests 3 again.
                    pageCrr--;
                }
            }
            refreshListData();

            // The layout is closed according to the state it is in, so one handler serves both a
            // pull-to-refresh answer and a load-more answer.
            if (srhActivities.getState() == RefreshState.Refreshing) {
                srhActivities.finishRefresh();
            }
            if (srhActivities.getState() == RefreshState.Loading) {
                srhActivities.finishLoadMore();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        isFirst=false;

    }

    private void refreshListData() {
        // All state views are reset first, then switched on by the checks below.
        activitNoMore.setVisibility(View.GONE);
        activityNoContent.setVisibility(View.GONE);
        srhActivities.setEnableLoadMore(true);
        activitNoNetwork.setVisibility(View.GONE);


        /****已加载全部数据时，显示没更多了*****/
        if (list != null && maxItem <= list.size() && maxItem != 0) {
            // With a total of 25 and a page size of 10, the list holds 25 after page 3, so 25 <=
            // 25 turns on the footer and stops load-more; a total of 0 never counts as complete.
            activitNoMore.setVisibility(View.VISIBLE);
            srhActivities.setNoMoreData(true);
            srhActivities.setEnableLoadMore(false);
        } else {
            srhActivities.setNoMoreData(false);
        }
        if (activitesFragmentAdapter != null) {
            activitesFragmentAdapter.setAlist(list);
        }

        // An empty list shows the no-content view and disables load-more, overriding the enable
        // set at the top.
        if (list == null || list.size() < 1) {
            activityNoContent.setVisibility(View.VISIBLE);
            srhActivities.setEnableLoadMore(false);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
