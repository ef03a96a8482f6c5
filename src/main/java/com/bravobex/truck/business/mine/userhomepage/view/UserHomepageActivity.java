/*
 * Shows one user's homepage: a header with nickname, avatar, fan and follow counts and a follow
 * button, above a list of that user's posts that loads through UserHomepagePresenter and refreshes
 * by pull via SmartRefreshLayout. onCreate reads the userId extra, sets up the list, refresh
 * layout and scroll view, then requests the first page. The presenter answers through
 * showUserHomepage or showErrorMsg. The follow state lives in the isFollow field: setHeaderData
 * fills it from the server, a click on either follow button sends the opposite value through
 * ForcusPresenter, and forcusSuccess flips it and redraws both buttons. Scrolling fades a white
 * title bar in over the header, and a second follow button shows once the header is scrolled past.
 */
package com.bravobex.truck.business.mine.userhomepage.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.fans.model.ForcusResponse;
import com.bravobex.truck.business.mine.fans.presenter.ForcusPresenter;
import com.bravobex.truck.business.mine.fans.view.IForcusView;
import com.bravobex.truck.business.mine.userhomepage.model.UserHomepageResponse;
import com.bravobex.truck.business.mine.userhomepage.presenter.UserHomepagePresenter;
import com.bravobex.truck.tools.CustomRefreshHeader;
import com.bravobex.truck.tools.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户主页
 */
public class UserHomepageActivity extends BaseActivity implements IUserHomepageView, ObservableScrollView.OnObservableScrollViewListener, IForcusView {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_forcus_count)
    TextView tvForcusCount;
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.tv_header_status)
    TextView tvHeaderStatus;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private ObservableScrollView mObservableScrollView;
    private LinearLayout mHeaderContent;
    //顶部内容与标题栏的高度差，这关系到渐变效果
    private int mHeight;

    /**
     * Both are passed on every list request as the size and the cursor; a pull-to-refresh sets
     * momentId back to "0" before asking again.
     */
    private String count = "100";
    private String momentId = "0";
    private String sUserId;
    /**
     * Total item count reported by the last response, compared with the size of listDatas to set
     * the no-more-data flag.
     */
    private int total = 0;

    private final int LOAD_TYPE_NORMAL = 0;
    private final int LOAD_TYPE_REFRESH = 1;
    private final int LOAD_TYPE_LOADMORE = 2;
    /**
     * Decides in showUserHomepage whether incoming items replace listDatas (NORMAL or REFRESH) or
     * are appended to it (any other value).
     */
    private int loadType = LOAD_TYPE_NORMAL;


    /**
     * Builds the launch intent; onCreate calls equals on the "userId" extra set here without a
     * null check, so the extra must be present.
     */
    public static Intent newIntent(Context mContext, String userId) {
        Intent intent = new Intent(mContext, UserHomepageActivity.class);
        intent.putExtra("userId", userId);
        return intent;
    }

    private UserHomepagePresenter userHomepagePresenter;
    private List<UserHomepageResponse.ListBean> listDatas;

    private UserHomepageAdapter adapter;
    private ForcusPresenter forcusPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These init calls use the @BindView fields, so those views must already be bound when
        // they run.
        initStatusBar();
        initRecyclerView();
        initRefreshLayout();
        initScrollView();
        sUserId = getIntent().getStringExtra("userId");
        // Hides the main follow button when the shown user is the signed-in user; only tvStatus is
        // affected here, not the header copy.
        if (sUserId.equals(AppConfig.getInstance().getSSOuserId())) {
            tvStatus.setVisibility(View.GONE);
        } else {
            tvStatus.setVisibility(View.VISIBLE);
        }
        userHomepagePresenter = new UserHomepagePresenter(this);
        loadType = LOAD_TYPE_NORMAL;
        // The first load uses getUserHomepageList, while a pull-to-refresh uses
        // getUserHomepageListNoLoading.
        userHomepagePresenter.getUserHomepageList(sUserId, count, momentId);
        // forcusPresenter is only used by the follow button click handler and by its forcusSuccess
        // callback.
        forcusPresenter = new ForcusPresenter(this);
    }

    private void initRecyclerView() {
        listDatas = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new UserHomepageAdapter(this);
        recyclerView.setAdapter(adapter);
        // Nested scrolling is turned off so the list scrolls with the enclosing
        // ObservableScrollView, whose offset drives the title bar fade.
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(this));
        refreshLayout.setHeaderHeight(69);
        // Only pull-to-refresh is enabled, and showUserHomepage keeps load-more off as well, so
        // page requests come only from onCreate or a refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload runs 200 ms after the pull; it clears listDatas and resets the cursor
                // first, so the response replaces the list instead of extending it.
                UserHomepageActivity.this.refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listDatas.clear();
                        momentId = "0";
                        loadType = LOAD_TYPE_REFRESH;
                        userHomepagePresenter.getUserHomepageListNoLoading(sUserId, count + "", momentId);
                    }
                }, 200);

            }
        });
    }

    private void initStatusBar() {
        int height = getStatusBarHeight();
        ViewGroup.LayoutParams params = rlTop.getLayoutParams();//设置头的高度为原高度加上状态栏高度
        // The header grows by the status bar height and gets the same amount as top padding, so
        // its content sits below the status bar.
        params.height = params.height + height;
        rlTop.setLayoutParams(params);
        rlTop.setPadding(0, height, 0, 0);
        // The title and the header follow button start hidden; the scroll listener shows them once
        // the header has been scrolled past.
        tvHeaderTitle.setVisibility(View.GONE);
        tvHeaderStatus.setVisibility(View.GONE);
    }

    private void initScrollView() {
        mObservableScrollView = (ObservableScrollView) findViewById(R.id.sv_main_content);
        final ConstraintLayout mTextView = (ConstraintLayout) findViewById(R.id.csl_top_content);
        mHeaderContent = (LinearLayout) findViewById(R.id.ll_header_content);
        // The height difference is known only after layout, so a one-shot global layout listener
        // computes it and then removes itself so it does not run on every later layout.
        ViewTreeObserver vto = mTextView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeight = mTextView.getHeight() - mHeaderContent.getHeight();
                // The scroll listener is attached only here, so no scroll callback runs while
                // mHeight is still 0.
                mObservableScrollView.setOnObservableScrollViewListener(UserHomepageActivity.this);
            }
        });
    }

    @Override
    public void showUserHomepage(UserHomepageResponse userHomepageResponse) {
        // Any running refresh or load-more animation is stopped first, whatever the response
        // holds.
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
        total = userHomepageResponse.getTotal();
        // This check uses the list size from before this response's items are merged. For example,
        // a total of 30 with 0 items held gives setNoMoreData(false).
        if (total <= listDatas.size()) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
        // An empty page on a first load or a refresh zeroes total and turns pull-to-refresh off,
        // leaving only the no-data view.
        if (userHomepageResponse.getList().size() == 0) {
            if (loadType == LOAD_TYPE_REFRESH || loadType == LOAD_TYPE_NORMAL) {
                total = 0;
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            if (loadType == LOAD_TYPE_REFRESH || loadType == LOAD_TYPE_NORMAL) {
                listDatas.clear();
                listDatas.addAll(userHomepageResponse.getList());
            } else {
                listDatas.addAll(userHomepageResponse.getList());
            }
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(false);
        }
        setHeaderData(userHomepageResponse.getObject());
        // The adapter gets the response's list directly, not listDatas.
        adapter.setSdList(userHomepageResponse.getList());
        if (userHomepageResponse.getList().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void forcusSuccess(ForcusResponse forcusResponse) {
        // Flips the local state instead of reading it from the response; a null isFollow is not
        // "0", so it becomes "0". Both buttons are then redrawn: "0" shows the add icon and the
        // selected state, and "1" shows the followed icon.
        if ("0".equals(isFollow)) {
            isFollow = "1";
        } else {
            isFollow = "0";
        }
        switch (isFollow) {
            case "0":
                tvStatus.setText("关注");
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.fans_list_item_add), null, null, null);
                tvStatus.setSelected(true);
                break;
            case "1":
                tvStatus.setText("已关注");
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.fans_list_item_bingo), null, null, null);
                tvStatus.setSelected(false);
                break;
        }
        switch (isFollow) {
            case "0":
                tvHeaderStatus.setText("关注");
                tvHeaderStatus.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.fans_list_item_add), null, null, null);
                tvHeaderStatus.setSelected(true);
                break;
            case "1":
                tvHeaderStatus.setText("已关注");
                tvHeaderStatus.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.fans_list_item_bingo), null, null, null);
                tvHeaderStatus.setSelected(false);
                break;
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        // Stops the pull animation if a refresh is in progress, then shows the message as a toast.
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        ToastUtil.show(UserHomepageActivity.this, msg);
    }

    private void setHeaderData(UserHomepageResponse.ObjectBean object) {
        tvName.setText(object.getNick());
        // Glide crops the avatar to a circle and shows the default avatar while it loads and when
        // loading fails.
        RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.mine_avatar_default).placeholder(R.mipmap.mine_avatar_default);
        Glide.with(mContext).load(object.getAvatar()).apply(mRequestOptions).into(ivAvatar);
        // Each list response overwrites isFollow, so a refresh resets it to the server's value.
        isFollow = object.getIsFollow();
        // Values other than "0" and "1" leave the button's text and icon as they were.
        switch (object.getIsFollow()) {
            case "0":
                tvStatus.setText("关注");
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.fans_list_item_add), null, null, null);
                tvStatus.setSelected(true);
                break;
            case "1":
                tvStatus.setText("已关注");
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.fans_list_item_bingo), null, null, null);
                tvStatus.setSelected(false);
                break;
        }
        tvFansCount.setText(object.getFanNum());
        tvForcusCount.setText(object.getFollowNum());
        tvHeaderTitle.setText(object.getNick());
        switch (object.getIsFollow()) {
            case "0":
                tvHeaderStatus.setText("关注");
                tvHeaderStatus.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.fans_list_item_add), null, null, null);
                tvHeaderStatus.setSelected(true);
                break;
            case "1":
                tvHeaderStatus.setText("已关注");
                tvHeaderStatus.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.fans_list_item_bingo), null, null, null);
                tvHeaderStatus.setSelected(false);
                break;
        }
    }

    //实现监听器
    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
        if (t <= 0) {  //设置标题的背景颜色
            mHeaderContent.setBackgroundColor(Color.argb(0, 255, 255, 255));
            tvHeaderTitle.setVisibility(View.GONE);
            tvHeaderStatus.setVisibility(View.GONE);
        } else if (t > 0 && t < mHeight) { //滑动过程中渐变
            // Between the top and mHeight the bar's alpha rises linearly. With mHeight 300 and t
            // 150, scale is 0.5 and alpha is 127.5, which the cast turns into 127.
            float scale = (float) t / mHeight;
            float alpha = (255 * scale);
            mHeaderContent.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            tvHeaderTitle.setVisibility(View.GONE);
            tvHeaderStatus.setVisibility(View.GONE);
        } else {    //滑动到顶部内容下面设置普通颜色
            // At or past mHeight the bar is fully opaque white and the title and the header follow
            // button appear.
            mHeaderContent.setBackgroundColor(Color.argb(255, 255, 255, 255));
            tvHeaderTitle.setVisibility(View.VISIBLE);
            tvHeaderStatus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_user_homepage_new;
    }

    @OnClick({R.id.iv_header_left, R.id.tv_header_status, R.id.tv_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header_left:
                finish();
                break;
            case R.id.tv_header_status:
            case R.id.tv_status:
                // Sends the opposite of the current state: "1" when isFollow is "0", and "0"
                // otherwise, including while isFollow is still null before the first response.
                if ("0".equals(isFollow)) {
                    forcusPresenter.forcus(sUserId, "1");
                } else {
                    forcusPresenter.forcus(sUserId, "0");
                }
                break;
        }
    }

    /**
     * Follow state as "0" or "1", shared by setHeaderData, forcusSuccess and onViewClicked.
     */
    private String isFollow;
}
