/*
 * Shows a paged list of followers in a RecyclerView inside a SmartRefreshLayout, and lets the user
 * follow back or open a follower's homepage. onCreateView binds the views, builds the adapter and
 * asks FansPresenter for the first page with cursor "0". Results come back through showFansList,
 * and errors through showErrorMsg. The shared field loadType tells showFansList whether to replace
 * the list or append to it. Pull to refresh resets the cursor, while load more uses the last row's
 * follow ID as the cursor. A status tap goes through ForcusPresenter, and its forcusSuccess
 * reloads from the first page.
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

public class FansFragment extends BaseFragment implements IFansView,IForcusView{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    Unbinder unbinder;

    /**
     * Paging cursor: "0" requests the first page, and for load more it holds the follow ID of the
     * last loaded item.
     */
    private String followId ="0";
    /**
     * Page size, sent to the presenter as the string "10".
     */
    private int count = 10;
    private List<FansResponse.ListBean> fansItems;
    private FansAdapter fansAdapter;
    private FansPresenter fansPresenter;
    /**
     * Set to the tapped row's follow value when its status button is pressed.
     */
    private String sUserId;
    private ForcusPresenter forcusPresenter;
    /**
     * Total count reported by the last response, compared with the loaded size to decide whether
     * load more may request another page.
     */
    private int total = 0;

    private final int LOAD_TYPE_NORMAL = 0;
    private final int LOAD_TYPE_REFRESH = 1;
    private final int LOAD_TYPE_LOADMORE = 2;
    /**
     * Kind of request in flight, set just before each presenter call so showFansList knows whether
     * to replace (NORMAL, REFRESH) or append (LOADMORE).
     */
    private int loadType = 0;

    /**
     * Stores the page position and serviceId in the arguments bundle under the keys
     * "page_position" and "serviceId".
     */
    public static FansFragment newInstance(int pagerPosition,int serviceId) {
        FansFragment fragment = new FansFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page_position", pagerPosition);
        bundle.putInt("serviceId", serviceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_fans,container,false);
        // Binding must come before initView and initRefreshLayout, which dereference recyclerView
        // and refreshLayout.
        unbinder = ButterKnife.bind(this,contentView);
        lazyLoad();
        initView();
        initRefreshLayout();
        fansPresenter = new FansPresenter(this);
        loadType = LOAD_TYPE_NORMAL;
        // The first load uses the loading variant of the request and cursor "0", and fansPresenter
        // must exist before this call.
        fansPresenter.getFansList("1",count+"",followId);
        // Created before any row can exist to be tapped, since FansHolder.onClick calls it.
        forcusPresenter = new ForcusPresenter(this);
        return contentView;
    }

    @Override
    protected void lazyLoad() {}

    private void initView() {
        LinearLayoutManager manager =new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        // The adapter starts out sharing this empty list, and showFansList later swaps fansItems
        // for the response list.
        fansItems = new ArrayList<>();
        fansAdapter = new FansAdapter(fansItems);
        recyclerView.setAdapter(fansAdapter);
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        refreshLayout.setHeaderHeight(69f);
        CustomRefreshFooter footer = new CustomRefreshFooter(mContext);
        // A finish duration of 0 lets the footer close without a delay once loading ends.
        footer.setFinishDuration(0);
        refreshLayout.setRefreshFooter(footer);
        //刷新加载监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both listeners post their work 200 ms later on the layout's view, so it runs on
                // the main thread.
                FansFragment.this.refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the list and resetting the cursor makes the reply load page
                        // one, and LOAD_TYPE_REFRESH makes showFansList replace rather than
                        // append.
                        fansItems.clear();
                        followId ="0";
                        loadType =LOAD_TYPE_REFRESH;
                        fansPresenter.getFansListNoLoading("1",count+"",followId);
                    }
                },200);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                FansFragment.this.refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Requests another page only when some rows exist and fewer than total are
                        // loaded. With total 25 and 20 rows the cursor becomes row 19's follow ID,
                        // while with 25 rows the footer shows no more data.
                        if (fansItems.size() > 0 && fansItems.size() < total){
                            followId = fansItems.get(fansItems.size()-1).getFollowID();
                            loadType = LOAD_TYPE_LOADMORE;
                            fansPresenter.getFansListNoLoading("1",count+"",followId);
                        }else {
                            FansFragment.this.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                },200);
            }
        });
    }

    @Override
    public void showFansList(FansResponse fansResponse) {
        // Ends whichever spinner is active before the null check, and both conditions test
        // refreshLayout for null themselves.
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing){
            refreshLayout.finishRefresh();
        }
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Loading){
            refreshLayout.finishLoadMore();
        }
        // refreshLayout is null once onDestroyView has unbound the views, so a late reply is
        // dropped here.
        if (refreshLayout == null){
            return;
        }
        //总条数
        total = fansResponse.getTotal();
        // The comparison uses the size before this page is merged. On a first load with total 10,
        // size 0 leaves no-more-data off, and the next load-more attempt then sees 10 < 10 fail
        // and finishes with no more data.
        if(total <= fansItems.size()){
            refreshLayout.setNoMoreData(true);
        }else {
            refreshLayout.setNoMoreData(false);
        }
        // An empty page on a first load or refresh shows the no-data view, resets total to 0 and
        // disables both gestures. An empty load-more page keeps the list as it is.
        if (fansResponse.getList().size() == 0){
            if(loadType == LOAD_TYPE_REFRESH || loadType==LOAD_TYPE_NORMAL){
                total = 0;
                rlNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableLoadMore(false);
            }else {
                rlNoData.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(true);
            }
        }else {
            if(loadType==LOAD_TYPE_REFRESH ||loadType==LOAD_TYPE_NORMAL){
                // Replaces the list reference with the response list, so fansItems stops being the
                // adapter's own list object.
                fansItems = fansResponse.getList();
            }else {
                fansItems.addAll(fansResponse.getList());
            }
            rlNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            if (fansAdapter == null){
                fansAdapter = new FansAdapter(fansItems);
                recyclerView.setAdapter(fansAdapter);
            }else {
                // Pushes the current rows into the adapter, which redraws every row.
                fansAdapter.setListBeanss(fansItems);
            }
        }
    }

    @Override
    public void forcusSuccess(ForcusResponse forcusResponse) {
        if (refreshLayout == null){
            return;
        }
        // Closes any open header or footer before the full reload, because a follow change can
        // alter any row's status.
        refreshLayout.closeHeaderOrFooter();
        fansItems.clear();
        followId ="0";
        loadType = LOAD_TYPE_NORMAL;
        fansPresenter.getFansList("1",count + "",followId);
    }

    /**
     * Keeps its own list reference, and setListBeanss refills that list in place instead of
     * replacing the reference.
     */
    private class FansAdapter extends RecyclerView.Adapter<FansHolder>{
        private List<FansResponse.ListBean> mListBeans;

        public FansAdapter(List<FansResponse.ListBean> listBeans){
            mListBeans =listBeans;
        }

        @NonNull
        @Override
        public FansHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            return new FansHolder(inflater,parent);
        }

        @Override
        public void onBindViewHolder(@NonNull FansHolder holder, int position) {
            holder.bind(mListBeans.get(position),position);
        }

        @Override
        public int getItemCount() {
            return mListBeans.size();
        }

        public void setListBeanss(List<FansResponse.ListBean> items) {
            // Empties the adapter's list, refills it with items and redraws the whole list without
            // row-level diffing.
            mListBeans.clear();
            mListBeans.addAll(items);
            this.notifyDataSetChanged();
        }
    }

    /**
     * Serves as click listener for both the status label and the whole row, and onClick tells them
     * apart by view id.
     */
    private class FansHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private FansResponse.ListBean fansItem;
        /**
         * These initializers run after the super(...) call in the constructor, so itemView is
         * already inflated when findViewById runs.
         */
        private ImageView ivAvatar = itemView.findViewById(R.id.iv_avatar);
        private TextView tvNickname = itemView.findViewById(R.id.tv_nickname);
        private TextView tvStatus = itemView.findViewById(R.id.tv_status);
        public FansHolder(@NonNull LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.fans_list_item,parent,false));
            tvStatus.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }
        public void bind(FansResponse.ListBean fansItem,int position) {
            this.fansItem = fansItem;
            Glide.with(itemView).load(fansItem.getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())
                            .error(R.mipmap.mine_avatar_default)
                            .placeholder(R.mipmap.mine_avatar_default))
                    .into(ivAvatar);
            tvNickname.setText(fansItem.getNick());
            // A concern of "0" shows the add icon with the label selected, "1" shows the mutual
            // icon, and any other value falls to default with the bingo icon. Only "0" leaves the
            // label selected.
            switch (fansItem.getConcern()){
                case "0":
                    tvStatus.setText("关注");
                    tvStatus.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.fans_list_item_add),null,null,null);
                    tvStatus.setSelected(true);
                    break;
                case "1":
                    tvStatus.setText("互关注");
                    tvStatus.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.fans_list_item_mutual),null,null,null);
                    tvStatus.setSelected(false);
                    break;
                default:
                    tvStatus.setText("已关注");
                    tvStatus.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.fans_list_item_bingo),null,null,null);
                    tvStatus.setSelected(false);
                    break;
            }
        }

        @Override
        public void onClick(View view) {
            // A status tap sends "1" when concern is "0" and "0" otherwise, and the list reloads
            // through forcusSuccess. A tap anywhere else opens the homepage of that row's follow
            // user.
            if(view.getId() == R.id.tv_status){
                sUserId = fansItem.getFollow();
                if ("0".equals(fansItem.getConcern())){
                    forcusPresenter.forcus(fansItem.getFollow(),"1");
                }else {
                    forcusPresenter.forcus(fansItem.getFollow(),"0");
                }
            }else {
                Intent intent = UserHomepageActivity.newIntent(mContext,fansItem.getFollow());
                startActivity(intent);
            }
        }
    }

    /**
     * Ends any active refresh or load-more spinner so the user can retry, then shows the message
     * as a toast.
     */
    @Override
    public void showErrorMsg(String msg) {
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing){
            refreshLayout.finishRefresh();
        }
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Loading){
            refreshLayout.finishLoadMore();
        }
        ToastUtil.show(getActivity(),msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, which is why the callbacks check refreshLayout
        // for null.
        unbinder.unbind();
    }
}
