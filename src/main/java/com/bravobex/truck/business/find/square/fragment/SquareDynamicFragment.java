/*
 * Shows one feed of square posts in a RecyclerView and pages through it with a cursor, appending a
 * page each time the SmartRefreshLayout footer asks for more. refreshData builds each request and
 * hands it to SquareFragmentPresenter, which reports back through the SquareFragmentView
 * callbacks; getFragmentSuccess merges the page into listDatas, and refreshListData then sets the
 * empty and end-of-list views and the footer state. Follow and unfollow actions from the adapter
 * go through the same presenter, and the fields sUserId and isFollow carry the target user and the
 * current state into getSquareAttentionSuccess. EventBus events reload the list from the first
 * page or patch like and comment counts in place.
 */
package com.bravobex.truck.business.find.square.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseFragment;
import com.bravobex.truck.business.find.square.SquareAttentionMVP.SquareAttentionModel.SquareAttentionRequest;
import com.bravobex.truck.business.find.square.SquareAttentionMVP.SquareAttentionModel.SquareAttentionResponse;
import com.bravobex.truck.business.find.square.SquareLikeMVP.SquareLikeModel.SquareLikeResponse;
import com.bravobex.truck.business.find.square.adapter.SquareDynamicFragmentAdapter;
import com.bravobex.truck.business.find.square.fragment.SquareFragmentMVP.NewsModelShow.SquareFragmentRequest;
import com.bravobex.truck.business.find.square.fragment.SquareFragmentMVP.NewsModelShow.SquareFragmentResponse;
import com.bravobex.truck.business.find.square.fragment.SquareFragmentMVP.SquareDeleteModel.SquareDeleteResponse;
import com.bravobex.truck.business.find.square.fragment.SquareFragmentMVP.SquareFragmentListener.SquareFragmentPresenter;
import com.bravobex.truck.business.find.square.fragment.SquareFragmentMVP.SquareFragmentListener.SquareFragmentView;
import com.bravobex.truck.business.mine.view.login.LoginActivity;
import com.bravobex.truck.dialog.CommonDialog;
import com.bravobex.truck.event.AttentionEvent;
import com.bravobex.truck.event.SquareCommentEvent;
import com.bravobex.truck.event.SquareDeleteEvent;
import com.bravobex.truck.event.SquareLikeEvent;
import com.bravobex.truck.tools.CustomRefreshFooter;
import com.bravobex.truck.tools.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/*
 *
 * 动态广场动态列表
 */
public class SquareDynamicFragment extends BaseFragment implements SquareFragmentView {
    /* 标识*/
    private String flagId = "all";
    /* 动态*/
    public ArrayList<SquareFragmentResponse.ListBean> listDatas = new ArrayList<>();
    /**
     * Created in onCreateView before initView runs, because initView's first refreshData call
     * already uses it.
     */
    private SquareFragmentPresenter squareFragmentPresenter;
    private boolean isPrepared;
    @BindView(R.id.rv_square)
    RecyclerView rvSquare;
    @BindView(R.id.smartRefreshLayout_square)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Zero-based index of the page last requested; getFragmentSuccess reads it to decide whether
     * to replace or append.
     */
    int pageCrr = 0;
    /*是否显示更多*/
    int maxItem = 0;
    @BindView(R.id.fragment_square_network)    //网络错误显示
    ConstraintLayout fragmentSquareNetwork;
    @BindView(R.id.fragment_square_content)    //无内容显示
    ConstraintLayout fragmentSquareContent;
    @BindView(R.id.fragment_square_more)    //更多显示
    FrameLayout fragmentSquareMore;
    private Unbinder unbinder;
    /*判断是否第一次获取数据*/
    private boolean isFirst = true;
    private SquareDynamicFragmentAdapter squareDynamicFragmentAdapter;
    /**
     * User id of the last follow or unfollow request, kept until getSquareAttentionSuccess matches
     * it against the list.
     */
    private String sUserId;
    /**
     * Follow state of sUserId before the request ("0" from the follow button, "1" from the
     * unfollow dialog); the success callback writes the opposite value.
     */
    private String isFollow;
    private static String data;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Views must be bound before initView, which touches every bound field and starts the
        // first load.
        View view = inflater.inflate(R.layout.fragment_square_dynamic, container, false);
        unbinder = ButterKnife.bind(this, view);
        registerEventBus(this);
        flagId = getArguments().getString("flagId");
        squareFragmentPresenter = new SquareFragmentPresenter(this, mContext);
        // isPrepared is still false here, so lazyLoad returns at once; it is set true only after
        // initView has already loaded.
        lazyLoad();
        initView();
        isPrepared = true;
        return view;
    }

    /**
     * Packs the feed filter into the arguments; onCreateView reads "flagId" back, and
     * "page_position" is stored alongside it.
     */
    public static SquareDynamicFragment newInstance(int page, String flagID) {
        SquareDynamicFragment fragment = new SquareDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page_position", page);
        bundle.putString("flagId", flagID);
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("WrongConstant")
    private void initView() {
        fragmentSquareContent.setVisibility(View.GONE);
        fragmentSquareMore.setVisibility(View.GONE);
        fragmentSquareNetwork.setVisibility(View.GONE);
        // The first request goes out before the adapter is attached; refreshListData checks the
        // adapter for null in case the reply arrives that early.
        refreshData(0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSquare.setLayoutManager(linearLayoutManager);
        rvSquare.setNestedScrollingEnabled(false);
        CustomRefreshFooter classicsFooter = new CustomRefreshFooter(mContext);
        classicsFooter.setFinishDuration(0);
        smartRefreshLayout.setRefreshFooter(classicsFooter);
        squareDynamicFragmentAdapter = new SquareDynamicFragmentAdapter(mContext, listDatas);
        // Stable ids plus no change animations let setSdList and the count updates redraw rows in
        // place, without a cross-fade flicker.
        squareDynamicFragmentAdapter.setHasStableIds(true);//禁止刷新
        RecyclerView.ItemAnimator animator = rvSquare.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        rvSquare.getItemAnimator().setChangeDuration(0);//局部刷新
        rvSquare.setAdapter(squareDynamicFragmentAdapter);
        //关注用户，不需要重新获取数据，
        squareDynamicFragmentAdapter.setSquareAttention(new SquareDynamicFragmentAdapter.SquareAttention() {
            @Override
            public void Attention(String squareAttention) {
                // With no token the user is sent to log in and no request is made.
                if (StringUtils.isEmpty(AppConfig.getInstance().getTokenId())) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    sUserId = squareAttention;
                    isFollow = "0";
                    // Sends "1" for a follow and records isFollow "0", so on success matching rows
                    // flip to "1" without reloading the list.
                    SquareAttentionRequest squareAttentionRequest = new SquareAttentionRequest(squareAttention, "1");
                    squareFragmentPresenter.getSquareAttention(squareAttentionRequest, false);
                }
            }
        });
        //屏蔽
        squareDynamicFragmentAdapter.SquareShield(new SquareDynamicFragmentAdapter.SquareShield() {
            @Override
            public void Shield(String squareShield) {
                if (StringUtils.isEmpty(AppConfig.getInstance().getTokenId())) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // The shield callback needs a login too, then asks for confirmation before
                    // sending its request.
                    showPromptDialog(squareShield);
                }
            }
        });
        // Pull-down refresh is off; new pages come only from the load-more footer.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Loads the next page only while fewer items are held than the server total; for
                // example, with a total of 25 and 20 held it requests the next page, and with 30
                // held it does nothing.
                if (listDatas.size() >= maxItem) {

                } else {
                    refreshData(++pageCrr);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /*获取网络数据*/
    private void refreshData(int pager) {
        // Stored first so getFragmentSuccess knows whether this reply replaces or extends the
        // list.
        pageCrr = pager;
        SquareFragmentRequest request = new SquareFragmentRequest();
        request.setCount("10");
        // The first page, or an empty list, sends an empty cursor; later pages send the last held
        // item's momentID, so each page starts after it.
        if (pageCrr == 0 || listDatas == null || listDatas.size() < 1) {
            request.setMomentID("");
        } else {
            request.setMomentID(listDatas.get(listDatas.size() - 1).getMomentID());
        }
        request.setFlagID(flagId);
        // isFirst is true only for the very first request this fragment sends; it is cleared
        // straight after.
        squareFragmentPresenter.getMomentList(request, isFirst);
        isFirst = false;
    }

    @Override
    protected void lazyLoad() {
        // Returns before doing anything in every case, since the method body ends after this
        // check.
        if (!isPrepared || !isVisible) {
            return;
        }

    }

    /* 关注变化刷新列表*/
    @Subscribe
    public void event(AttentionEvent event) {
        // A follow change elsewhere reloads from page 0, which clears and refills the list.
        refreshData(0);
    }

    @Override
    public void onDestroy() {
        unregisterEventBus(this);
        super.onDestroy();
    }

    @Override
    public void getFragmentSuccess(final SquareFragmentResponse squareFragmentResponse) {
        //更新列表数据
        try {
            // A null reply closes whichever footer or header animation is running as failed and
            // leaves the list unchanged.
            if (squareFragmentResponse == null) {
                if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                    smartRefreshLayout.finishRefresh(false);
                }
                if (smartRefreshLayout.getState() == RefreshState.Loading) {
                    smartRefreshLayout.finishLoadMore(false);
                }
                return;
            }
            // The server total drives both the load-more check and the end-of-list view.
            maxItem = squareFragmentResponse.getTotal();
            // Page 0 clears the list even if the new list is null, so an empty reply shows the
            // empty view; later pages append only when they bring items.
            if (pageCrr == 0) {
                listDatas.clear();
                if (squareFragmentResponse.getList() != null) {
                    listDatas.addAll(squareFragmentResponse.getList());
                }
                maxItem = squareFragmentResponse.getTotal();
            } else if (squareFragmentResponse.getList() != null && squareFragmentResponse.getList().size() > 0) {
                listDatas.addAll(squareFragmentResponse.getList());
            }
            refreshListData();

            if (squareFragmentResponse == null) {
                if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                    smartRefreshLayout.finishRefresh(false);
                }
                if (smartRefreshLayout.getState() == RefreshState.Loading) {
                    smartRefreshLayout.finishLoadMore(false);
                }
            }
            // Finishes the running animation as successful after the list has been updated.
            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh();
            }
            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                smartRefreshLayout.finishLoadMore();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reset even when the reply was null or an exception was caught.
        isFirst = false;
    }

    /*更新列表数据*/
    private void refreshListData() {
        // Hides every status view and re-enables load-more first, then turns on only what the
        // current counts call for.
        fragmentSquareMore.setVisibility(View.GONE);
        fragmentSquareContent.setVisibility(View.GONE);
        smartRefreshLayout.setEnableLoadMore(true);
        fragmentSquareNetwork.setVisibility(View.GONE);
        // End-of-list applies only when a nonzero total is reached; for example, total 10 with 10
        // held shows the "more" view and stops loading, while total 0 falls through to the empty
        // check.
        if (listDatas != null && maxItem <= listDatas.size() && maxItem != 0) {
            fragmentSquareMore.setVisibility(View.VISIBLE);
            smartRefreshLayout.setNoMoreData(true);
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setNoMoreData(false);
        }
        if (squareDynamicFragmentAdapter != null) {
            squareDynamicFragmentAdapter.setSdList(listDatas);
        }
        // An empty list shows the no-content view and disables load-more, overriding the branch
        // above.
        if (listDatas == null || listDatas.size() < 1) {
            fragmentSquareContent.setVisibility(View.VISIBLE);
            smartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void getSquareFragmenLikeSuccess(SquareLikeResponse squareLikeResponse) {

    }

    /*关注刷新列表*/
    @Override
    public void getSquareAttentionSuccess(SquareAttentionResponse squareAttentionResponse) {
        // Every row by the same user is flipped, because one author can have several posts in the
        // list.
        for (SquareFragmentResponse.ListBean listBean : listDatas){
            if (sUserId.equals(listBean.getSuserId())){
                if (isFollow.equals("0")){
                    listBean.setIsFollow("1");
                }else {
                    listBean.setIsFollow("0");
                }
            }
        }
        // Pushes the edited rows to the adapter in place, without a new request.
        squareDynamicFragmentAdapter.setSdList(listDatas);
    }

    @Override
    public void getSquareDeleteSuccess(SquareDeleteResponse squareDeleteResponse) {

    }



    /*点赞刷新列表数据*/
    @Subscribe
    public void event(SquareLikeEvent squareLikeEvent) {
        // Like and comment events update counts by momentID in the adapter only; listDatas is not
        // reloaded.
        squareDynamicFragmentAdapter.changeLikeNum(squareLikeEvent.getTotal(), squareLikeEvent.getMomentID());
    }

    /*评论刷新列表数据*/
    @Subscribe
    public void event(SquareCommentEvent squareCommentEvent) {
        squareDynamicFragmentAdapter.changeCommentNum(squareCommentEvent.getTotal(), squareCommentEvent.getMomentID());
    }

    /*动态删除成功*/
    @Subscribe
    public void event(SquareDeleteEvent squareDeleteEvent) {
        // A deleted post triggers a full reload from the first page instead of removing a single
        // row.
        refreshData(0);
    }


    //确定取消关注Dialog
    public void showPromptDialog(String shiled) {
        // The dialog can't be dismissed by touching outside or by back, so one of its two buttons
        // must be pressed.
        final CommonDialog commonDialog = new CommonDialog(mContext, R.style.ActionSheetDialogStyle);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);
        commonDialog.show();
        commonDialog.setOnDialogCommonClickListener(new CommonDialog.OnDialogCommonClickListener() {
            @Override
            public void onRightClick() {
                // The right button records isFollow "1" and sends "0", so on success matching rows
                // flip to "0"; the left button does nothing.
                sUserId = shiled;
                isFollow = "1";
                SquareAttentionRequest squareAttentionRequest = new SquareAttentionRequest(shiled, "0");
                squareFragmentPresenter.getSquareAttention(squareAttentionRequest, false);
            }

            @Override
            public void onLeftClick() {
            }
        });
        commonDialog.setContentStr("确定取消关注？");
        commonDialog.setDialogBtnStr("取消", "确定");
    }

}
