/*
 * Shows a paged list of followed users, each row with an avatar, a nickname and a follow-status
 * button. FansPresenter fetches pages by a followID cursor and calls back into showFansList or
 * showErrorMsg. loadType is set just before each request and tells that callback whether to
 * replace or append rows. Tapping a row's status opens a confirm dialog whose confirm button
 * passes the stored sUserId to ForcusPresenter, and forcusSuccess then reloads from the first
 * page. ButterKnife binds the views in onCreateView and nulls them in onDestroyView, so the
 * callbacks check refreshLayout for null.
 */
package com.bravobex.truck.business.mine.fans.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bravobex.truck.R;
import com.bravobex.truck.base.view.BaseFragment;
import com.bravobex.truck.business.mine.fans.model.FansResponse;
import com.bravobex.truck.business.mine.fans.model.ForcusResponse;
import com.bravobex.truck.business.mine.fans.presenter.FansPresenter;
import com.bravobex.truck.business.mine.fans.presenter.ForcusPresenter;
import com.bravobex.truck.business.mine.userhomepage.view.UserHomepageActivity;
import com.bravobex.truck.dialog.CommonDialog;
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

/**
 * 关注者，
 */
public class FocusFragment extends BaseFragment implements IFansView,IForcusView {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;


    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it, and that
     * nulls the three bound views.
     */
    Unbinder unbinder;

    private FansAdapter fansAdapter;
    /**
     * Rows as last set by showFansList; after a first non-empty page this is the response's own
     * list, and the adapter receives copies through setListBeanss.
     */
    private List<FansResponse.ListBean> fansItems;
    private FansPresenter fansPresenter;
    private ForcusPresenter forcusPresenter;

    //查询的最后一个关注者的id
    private String followId="0";
    //查询count
    private int count=10;
    //总条数
    private int total=0;
    /**
     * Id of the user whose status text was last tapped; FansHolder.onClick sets it and the
     * unfollow dialog reads it when confirmed.
     */
    private String sUserId;


    /**
     * Builds the fragment with page_position and serviceId stored in its arguments bundle under
     * those keys.
     */
    public static FocusFragment newInstance(int pagePosition, int serviceId) {
        FocusFragment focusFragment = new FocusFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page_position",pagePosition);
        bundle.putInt("serviceId",serviceId);
        focusFragment.setArguments(bundle);
        return focusFragment;
    }

    @Override
    protected void lazyLoad() {


    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fans, container, false);
        // Views must be bound before initView and initRefreshLayout, which both use the bound
        // recyclerView and refreshLayout.
        unbinder = ButterKnife.bind(this, view);
        lazyLoad();
        initView();
        initRefreshLayout();
        // The presenter must exist before the first request; NORMAL makes showFansList replace the
        // rows, and the request starts from cursor "0" with a page size of "10".
        fansPresenter = new FansPresenter(this);
        //加载关注列表
        loadType = LOAD_TYPE_NORMAL;
        fansPresenter.getFansList("0", count+"",followId);
        // Only the unfollow dialog uses this presenter, so creating it after the first request is
        // enough.
        forcusPresenter = new ForcusPresenter(this);
        return view;
    }


    /**
     * Tells showFansList how to merge the next response: NORMAL and REFRESH replace the list and
     * may show the empty view, LOADMORE appends.
     */
    private final int LOAD_TYPE_NORMAL = 0;
    private final int LOAD_TYPE_REFRESH = 1;
    private final int LOAD_TYPE_LOADMORE = 2;
    private int loadType = LOAD_TYPE_NORMAL;

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        fansItems = new ArrayList<>();
        // The adapter starts on the same empty list object as fansItems.
        fansAdapter = new FansAdapter(fansItems);
        recyclerView.setAdapter(fansAdapter);
    }


    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        refreshLayout.setHeaderHeight(69);
        CustomRefreshFooter functionFooter = new CustomRefreshFooter(mContext);
        // A finish duration of 0 lets the footer close without delay once loading ends.
        functionFooter.setFinishDuration(0);
        refreshLayout.setRefreshFooter(functionFooter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After 200 ms, clears the rows, resets the cursor to "0" and fetches page one
                // through getFansListNoLoading; showFansList later ends the refresh.
                FocusFragment.this.refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fansItems.clear();
                        followId="0";
                        loadType = LOAD_TYPE_REFRESH;
                        fansPresenter.getFansListNoLoading("0", count + "",followId);
                    }
                }, 200);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                FocusFragment.this.refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Pages only when rows exist and fewer than total are held, using the last
                        // row's followID as the cursor. Example: with 10 rows held and total 25,
                        // it asks for 10 more after row 10's followID; with 25 held, the footer is
                        // marked as having no more data instead.
                        if(fansItems.size()>0&&fansItems.size()< total){
                            followId=fansItems.get(fansItems.size()-1).getFollowID();
                            loadType = LOAD_TYPE_LOADMORE;
                            fansPresenter.getFansListNoLoading("0", count + "",followId);
                        } else {
                            FocusFragment.this.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }, 200);
            }
        });

    }



    @Override
    public void showFansList(FansResponse fansResponse) {
        // Each finish call runs only in its matching state, so a NORMAL load leaves the layout's
        // state alone.
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
        total=fansResponse.getTotal();
        // total is stored first; a null refreshLayout means the views were unbound, so no view is
        // touched after that.
        if (refreshLayout == null) {
            return;
        }
        // Compares against the rows held before this page is merged: with total 25 and 20 rows
        // held, more data stays enabled.
        if(total<=fansItems.size()){
            FocusFragment.this.refreshLayout.setNoMoreData(true);
        } else {
            FocusFragment.this.refreshLayout.setNoMoreData(false);
        }
        if (fansResponse.getList().size() == 0) {
            // An empty first or refreshed page shows the empty view and turns off both refresh and
            // load more; an empty LOADMORE page keeps the list shown.
            if (loadType == LOAD_TYPE_REFRESH || loadType == LOAD_TYPE_NORMAL) {
                total=0;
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
            // First load or refresh replaces the rows, otherwise the page is appended; the adapter
            // then copies the result.
            if (loadType == LOAD_TYPE_REFRESH || loadType == LOAD_TYPE_NORMAL) {
                fansItems = fansResponse.getList();
            } else {
                fansItems.addAll(fansResponse.getList());
            }
            rlNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            // If the adapter was never built, a new one wraps the current rows; otherwise the rows
            // are copied into the existing one.
            if(fansAdapter==null){
                fansAdapter = new FansAdapter(fansItems);
                recyclerView.setAdapter(fansAdapter);
            }else {
                fansAdapter.setListBeanss(fansItems);
            }
        }
    }

    @Override
    public void forcusSuccess(ForcusResponse forcusResponse) {

        // Returns when the views are unbound; otherwise closes any open header or footer and
        // reloads from cursor "0" with NORMAL, so the list reflects the change.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.closeHeaderOrFooter();
        fansItems.clear();
        followId="0";
        loadType = LOAD_TYPE_NORMAL;
        fansPresenter.getFansList("0", count + "",followId);


    }



    @Override
    public void showErrorMsg(String errorMsg) {
        // Stops whichever of refresh or load more is running, so the spinner does not stay on,
        // then shows the message as a toast.
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
        ToastUtil.show(getActivity(), errorMsg);
    }

    /**
     * Opens a confirm dialog that cannot be dismissed by a tap outside or by cancel, asking
     * whether to unfollow. The right button sends sUserId to forcusPresenter with "0", and its
     * success lands in forcusSuccess. The left button's handler does nothing.
     */
    public void showPromptDialog() {
        CommonDialog dialog = new CommonDialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        dialog.setOnDialogCommonClickListener(new CommonDialog.OnDialogCommonClickListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                forcusPresenter.forcus(sUserId,"0");
            }
        });
        dialog.setContentStr("确定取消关注？");
        dialog.setDialogBtnStr("取消", "确定");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; presenter callbacks arriving afterwards rely on the refreshLayout
        // null checks.
        unbinder.unbind();
    }

    /**
     * Renders each row from its own list, which setListBeanss refills.
     */
    private class FansAdapter extends RecyclerView.Adapter<FansHolder> {

        private List<FansResponse.ListBean> mListBeans;

        public FansAdapter(List<FansResponse.ListBean> listBeans) {
            this.mListBeans = listBeans;
        }

        @NonNull
        @Override
        public FansHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            return new FansHolder(layoutInflater, parent);
        }

        @Override
        public void onBindViewHolder(@NonNull FansHolder holder, int position) {
            holder.bind(mListBeans.get(position), position);
        }

        @Override
        public int getItemCount() {
            return mListBeans.size();
        }



        /**
         * Copies the given list into the adapter's own list and redraws every row, so later
         * changes to the caller's list show only after the next call.
         */
        public void setListBeanss(List<FansResponse.ListBean> list) {
            mListBeans.clear();
            mListBeans.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Row view showing the avatar, nickname and status text; one click listener serves the whole
     * row.
     */
    private class FansHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView ivAvatar;
        private TextView tvNickname;
        private TextView tvStatus;

        private FansResponse.ListBean fansItem;

        public FansHolder(LayoutInflater layoutInflater, ViewGroup parent) {
            super(layoutInflater.inflate(R.layout.fans_list_item, parent, false));
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvNickname = itemView.findViewById(R.id.tv_nickname);
            tvStatus = itemView.findViewById(R.id.tv_status);
            // One listener serves both the status text and the whole row; onClick tells them apart
            // by view id.
            tvStatus.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        public void bind(FansResponse.ListBean fansItem, int position) {
            // Kept so that onClick acts on the item currently bound, since holders are reused
            // across positions.
            this.fansItem = fansItem;
            // Loads the avatar cropped to a circle, with the default avatar shown while loading
            // and on error.
            Glide.with(itemView)
                    .load(fansItem.getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.mine_avatar_default).placeholder(R.mipmap.mine_avatar_default))
                    .into(ivAvatar);
            tvNickname.setText(fansItem.getNick());
            // Concern "0" shows 已关注 (following), "1" shows 互关注 (mutual), and any other value shows
            // 关注 (follow) with the view selected.
            switch (fansItem.getConcern()) {
                case "0":
                    //已关注
                    tvStatus.setText("已关注");
                    tvStatus.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.fans_list_item_bingo), null, null, null);
                    tvStatus.setSelected(false);
                    break;
                case "1":
                    //互关注
                    tvStatus.setText("互关注");
                    tvStatus.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.fans_list_item_mutual), null, null, null);
                    tvStatus.setSelected(false);
                    break;
                default:
                    //关注
                    tvStatus.setText("关注");
                    tvStatus.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.fans_list_item_add), null, null, null);
                    tvStatus.setSelected(true);

                    break;
            }
        }

        @Override
        public void onClick(View v) {
            // A tap on the status stores this row's user id and asks to unfollow; any other tap
            // opens that user's homepage.
            if (v.getId() == R.id.tv_status) {
                sUserId=fansItem.getSuserId();
                showPromptDialog();
            } else {
                Intent intent = UserHomepageActivity.newIntent(mContext, fansItem.getSuserId());
                startActivity(intent);
            }
        }
    }


}
