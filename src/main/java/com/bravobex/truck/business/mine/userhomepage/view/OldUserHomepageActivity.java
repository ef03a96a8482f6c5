/*
 * Shows another user's homepage: a profile header above a paged list of their moments, inside a
 * SmartRefreshLayout. onCreate builds the list and refresh controls, reads the user id from the
 * "fansItem" intent extra and requests the first page through UserHomepagePresenter.
 * Pull-to-refresh and load-more each post a request 200 ms later, after setting loadType and the
 * momentId cursor. showUserHomepage uses loadType to decide whether to replace or append rows, and
 * uses the response total to decide whether more pages remain. The same listDatas list is shared
 * with OldUserHomepageAdapter, so every change here is followed by a notify call.
 */
package com.bravobex.truck.business.mine.userhomepage.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bravobex.truck.R;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.fans.model.FansResponse;
import com.bravobex.truck.business.mine.fans.model.ForcusResponse;
import com.bravobex.truck.business.mine.fans.presenter.ForcusPresenter;
import com.bravobex.truck.business.mine.fans.view.IForcusView;
import com.bravobex.truck.business.mine.userhomepage.model.UserHomepageResponse;
import com.bravobex.truck.business.mine.userhomepage.presenter.UserHomepagePresenter;
import com.bravobex.truck.tools.CustomRefreshFooter;
import com.bravobex.truck.tools.CustomRefreshHeader;
import com.bravobex.truck.tools.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/*
 * 他人的主页
 *
 * */
public class OldUserHomepageActivity extends BaseActivity implements IUserHomepageView, IForcusView {

    /**
     * These two fields are filled from recycler_view and refresh_layout by
     * OldUserHomepageActivity_ViewBinding and cleared again on unbind.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private UserHomepagePresenter userHomepagePresenter;
    /**
     * This is the same list instance handed to OldUserHomepageAdapter, so the adapter reads rows
     * straight from it.
     */
    private List<UserHomepageResponse.ListBean> listDatas;
    private String sUserId;
    /**
     * Page size, sent as a string with every request.
     */
    private String count = "10";
    /**
     * Paging cursor: "0" asks for the first page, and otherwise it holds the momentID of the last
     * loaded moment.
     */
    private String momentId = "0";
    /**
     * Total moment count from the latest response; load-more compares listDatas.size() against it.
     */
    private int total = 0;
    private View headerView;
    private View emptyView;

    private ForcusPresenter forcusPresenter;
    private FansResponse.ListBean fansItem;

    private OldUserHomepageAdapter oldUserHomepageAdapter;
    private UserHomepageAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_user_homepage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both init calls touch the bound views and create the adapter and list, so they must run
        // before any response can reach showUserHomepage.
        initRecyclerView();
        initRefreshLayout();

        initScrollView();

        // The starting intent must carry a FansResponse.ListBean under "fansItem", because the
        // next line reads its user id without a check.
        fansItem = (FansResponse.ListBean) getIntent().getSerializableExtra("fansItem");

        sUserId = fansItem.getSuserId();

        userHomepagePresenter = new UserHomepagePresenter(this);

        // NORMAL makes showUserHomepage replace the list, the same as a refresh does.
        loadType = LOAD_TYPE_NORMAL;
        userHomepagePresenter.getUserHomepageList(sUserId, count, momentId);

        forcusPresenter = new ForcusPresenter(this);
    }

    private LinearLayout mHeaderContent;
    private ObservableScrollView mObservableScrollView;
    private int mHeight;

    private void initScrollView() {
    }

    /**
     * Tags the pending request so that showUserHomepage knows how to merge its result: NORMAL and
     * REFRESH replace the rows, and LOADMORE appends them.
     */
    private final int LOAD_TYPE_NORMAL = 0;
    private final int LOAD_TYPE_REFRESH = 1;
    private final int LOAD_TYPE_LOADMORE = 2;
    private int loadType = LOAD_TYPE_NORMAL;

    private void initRecyclerView() {

        listDatas = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        oldUserHomepageAdapter = new OldUserHomepageAdapter(this, listDatas);
        recyclerView.setAdapter(oldUserHomepageAdapter);
    }

    private void initRefreshLayout() {

        refreshLayout.setRefreshHeader(new CustomRefreshHeader(this));
        refreshLayout.setHeaderHeight(69);
        CustomRefreshFooter footer = new CustomRefreshFooter(mContext);
        footer.setFinishDuration(0);
        refreshLayout.setRefreshFooter(footer);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // The request runs on the layout 200 ms after the gesture, not inside the listener
                // callback.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The old rows are cleared and redrawn before the request goes out, so the
                        // list is empty until the new page arrives.
                        listDatas.clear();
                        oldUserHomepageAdapter.notifyDataSetChanged();

                        // Resetting the cursor makes the refresh fetch the first page again.
                        momentId = "0";

                        loadType = LOAD_TYPE_REFRESH;
                        userHomepagePresenter.getUserHomepageListNoLoading(sUserId, "" + count, momentId);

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
                        // Example: total 25 with 20 rows loaded sets the cursor to the 20th row's
                        // momentID and asks for 10 more. With 25 rows loaded, no request is made
                        // and the footer shows that there is no more data.
                        if (listDatas.size() < total) {

                            loadType = LOAD_TYPE_LOADMORE;

                            momentId = listDatas.get(listDatas.size() - 1).getMomentID();

                            userHomepagePresenter.getUserHomepageListNoLoading(sUserId, "" + count, momentId);

                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }, 200);
            }
        });

    }

    @Override
    public void showUserHomepage(UserHomepageResponse response) {

        // One handler serves both gestures, so it closes whichever indicator is currently running.
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }

        // The comparison uses the list size that results once this response is merged below.
        total = response.getTotal();
        // Example: a load-more with 20 rows held, 5 received and total 25 gives 25, so no more
        // data. A refresh receiving 10 of 25 counts only those 10, because the old rows are about
        // to be replaced, so more data remains.
        int loadedSize = (loadType == LOAD_TYPE_LOADMORE ? listDatas.size() : 0) + response.getList().size();
        if (total <= loadedSize) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
        if (response.getList().size() == 0) {
            // An empty first page or refresh sets total to 0 and turns off both gestures, so the
            // page cannot be pulled again. An empty load-more keeps both gestures on.
            if (loadType == LOAD_TYPE_REFRESH || loadType == LOAD_TYPE_NORMAL) {
                total = 0;
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(true);
            }
        } else {
            // A first load or refresh replaces the rows, and a load-more appends them.
            if (loadType == LOAD_TYPE_REFRESH || loadType == LOAD_TYPE_NORMAL) {
                listDatas.clear();
                listDatas.addAll(response.getList());
            } else {
                listDatas.addAll(response.getList());
            }
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
        }
        // The empty view is chosen from this response's size alone, not from the total number of
        // rows held.
        if (response.getList().size() > 0) {
            oldUserHomepageAdapter.removeEmptyView();
        } else {
            oldUserHomepageAdapter.addEmptyView(R.layout.user_homepage_item_empty);
        }
        // The header data is stored before the notify call so the header row binds with the new
        // profile.
        oldUserHomepageAdapter.setHeaderData(response.getObject());
        oldUserHomepageAdapter.notifyDataSetChanged();

        oldUserHomepageAdapter.addHeaderView(R.layout.user_homepage_item_header);
    }

    /**
     * On failure the indicators are closed and the message shown. listDatas, momentId and loadType
     * keep the values set when the request was made.
     */
    @Override
    public void showErrorMsg(String msg) {
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
        ToastUtil.show(this, msg);
    }

    @Override
    public void forcusSuccess(ForcusResponse response) {

    }

    private void setHeaderView(RecyclerView recyclerView) {
        headerView = LayoutInflater.from(this).inflate(R.layout.user_homepage_item_header, recyclerView, false);
    }

    private void setEmptyView(RecyclerView recyclerView) {
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.user_homepage_item_empty, recyclerView, false);
    }

    /**
     * Reads from headerView, so setHeaderView must have inflated it first. isFollow "0" shows
     * follow with the add icon and selected state, "1" shows followed with the tick icon and not
     * selected, and any other value leaves tv_status as it was.
     */
    private void setHeaderData(UserHomepageResponse.ObjectBean objectBean) {

        TextView tv_name = headerView.findViewById(R.id.tv_name);
        ImageView iv_avatar = headerView.findViewById(R.id.iv_avatar);
        TextView tv_status = headerView.findViewById(R.id.tv_status);
        TextView tv_forcus_count = headerView.findViewById(R.id.tv_forcus_count);
        TextView tv_fans_count = headerView.findViewById(R.id.tv_fans_count);

        tv_name.setText(objectBean.getNick());

        Glide.with(mContext)
                .load(objectBean.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.mine_avatar_default).placeholder(R.mipmap.mine_avatar_default))
                .into(iv_avatar);

        switch (objectBean.getIsFollow()) {
            case "0": {
                tv_status.setText("关注");
                tv_status.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.fans_list_item_add), null, null, null);
                tv_status.setSelected(true);
                break;
            }
            case "1": {
                tv_status.setText("已关注");
                tv_status.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.fans_list_item_bingo), null, null, null);
                tv_status.setSelected(false);
                break;
            }
        }
        tv_fans_count.setText(objectBean.getFanNum());
        tv_forcus_count.setText(objectBean.getFollowNum());
    }
}
