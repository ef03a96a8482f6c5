/*
 * Shows the feedback of the account whose id AppConfig returns, as a vertical list. initView
 * builds a request with that id and the app value "pickup" and asks MyFeedbackPresenter to load
 * it. The presenter calls back getFeedbackSuccess, which stores the response in bean and lets
 * refreshListData choose between the list and the empty-state panel. Pull-to-refresh and taps on
 * the empty-state views send the same request again, and isFirst separates the first result from
 * later refresh results.
 */
package com.bravobex.truck.business.mine.feedback.view;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.feedback.listener.IMyFeedbackView;
import com.bravobex.truck.business.mine.feedback.model.getfeedbackmodel.GetFeedbackRequest;
import com.bravobex.truck.business.mine.feedback.model.getfeedbackmodel.GetFeedbackResponse;
import com.bravobex.truck.business.mine.feedback.presenter.MyFeedbackPresenter;
import com.bravobex.truck.tools.CustomRefreshHeader;
import com.bravobex.truck.widget.CustomTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MyFeedbackActivity extends BaseActivity implements IMyFeedbackView {

    @BindView(R.id.recycler_msg)
    RecyclerView mRecyclerView;
    @BindView(R.id.custom_title)
    CustomTitleView customTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rll_no_network)
    ConstraintLayout rllNoNetwork;
    @BindView(R.id.rll_no_content)
    ConstraintLayout rllNoContent;
    @BindView(R.id.rll_no_more)
    FrameLayout rllNoMore;
    private MyFeedbackAdapter adapter;
    /**
     * Last response from the presenter, which is null until the first callback and also when the
     * presenter reports a null response.
     */
    private GetFeedbackResponse bean = null;
    /**
     * True until the first getFeedbackSuccess, which answers the initial load from initView rather
     * than a refresh.
     */
    private boolean isFirst = true;
    private MyFeedbackPresenter myFeedbackPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads the @BindView fields, so they must already be bound when it runs.
        initView();
        customTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        // All three state panels start hidden so none shows before the first response arrives.
        rllNoContent.setVisibility(View.GONE);
        rllNoMore.setVisibility(View.GONE);
        rllNoNetwork.setVisibility(View.GONE);
        myFeedbackPresenter = new MyFeedbackPresenter(this, this);
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // SmartRefreshLayout setters return the layout, so the header height is set on the same
        // instance in the same statement.
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(this)).setHeaderHeight(69);
        // There is no paging, and only pulling down reloads the list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                GetFeedbackRequest getFeedbackRequest = new GetFeedbackRequest();
                getFeedbackRequest.setAccountID(AppConfig.getInstance().getSSOuserId());
                getFeedbackRequest.setApp("pickup");
                // Refreshes pass false where the first load passes true, and the presenter
                // interprets that flag.
                myFeedbackPresenter.getFeedback(getFeedbackRequest, false);
            }
        });
        GetFeedbackRequest getFeedbackRequest = new GetFeedbackRequest();
        getFeedbackRequest.setAccountID(AppConfig.getInstance().getSSOuserId());
        getFeedbackRequest.setApp("pickup");
        // getFeedbackSuccess skips finishRefresh for this result because isFirst is still true
        // when it arrives.
        myFeedbackPresenter.getFeedback(getFeedbackRequest, true);
    }

    @OnClick({R.id.img_empty, R.id.tv_info, R.id.tv_retry})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.img_empty || id == R.id.tv_info || id == R.id.tv_retry) {
            // autoRefresh animates the header and fires the onRefresh listener above, so a retry
            // sends the same request as a pull. The null check covers clicks after the views were
            // unbound.
            if (refreshLayout != null)
                refreshLayout.autoRefresh();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_feedback;
    }

    @Override
    public void getFeedbackSuccess(GetFeedbackResponse getFeedbackResponse) {
        this.bean = getFeedbackResponse;
        if (isFirst) {
            refreshListData();
        } else {
            // A null response ends the refresh animation as failed, and refreshListData still runs
            // so the empty panel appears.
            if (getFeedbackResponse == null) {
                if (refreshLayout != null)
                    refreshLayout.finishRefresh(false);
            } else {
                if (refreshLayout != null)
                    refreshLayout.finishRefresh();
            }
            refreshListData();
        }
        // Set after the first result whatever its content: a first call with an empty list shows
        // the empty panel without touching the header, and every later call ends a refresh.
        isFirst = false;
    }

    private void refreshListData() {
        // Resetting all three panels first means only the one chosen below is visible, and
        // rllNoNetwork is never shown from here.
        rllNoContent.setVisibility(View.GONE);
        rllNoMore.setVisibility(View.GONE);
        rllNoNetwork.setVisibility(View.GONE);
        if (bean == null || bean.getList() == null || bean.getList().size() <= 0) {
            // Dropping the adapter clears rows left from an earlier non-empty result.
            mRecyclerView.setAdapter(null);
            rllNoContent.setVisibility(View.VISIBLE);
        } else {
            // A new adapter is built for every non-empty result, replacing the previous one.
            adapter = new MyFeedbackAdapter(this, bean.getList());
            mRecyclerView.setAdapter(adapter);
            rllNoMore.setVisibility(View.VISIBLE);
        }
    }

}
