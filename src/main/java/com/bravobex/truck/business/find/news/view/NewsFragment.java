/*
 * Shows a paged, pull-to-refresh list of news items and opens a detail screen when one is tapped.
 * Each refresh or load-more sets pageCrr and asks NewsPresenter for that page. The presenter
 * answers through getNewsShowSuccess, which replaces or extends newslist. refreshListData then
 * decides which of the empty, end-of-list and network placeholders show and whether load-more
 * stays on. The adapter holds the same list object as newslist, so edits that setFocusState makes
 * when an InformationReadNumEvent arrives over EventBus appear on the next rebind.
 */
package com.bravobex.truck.business.find.news.view;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.bean.ShareBean;
import com.bravobex.truck.base.view.BaseFragment;
import com.bravobex.truck.business.find.news.model.NewsShowRequest;
import com.bravobex.truck.business.find.news.model.NewsShowResponse;
import com.bravobex.truck.business.find.news.presenter.NewsPresenter;
import com.bravobex.truck.event.InformationReadNumEvent;
import com.bravobex.truck.tools.CustomRefreshFooter;
import com.bravobex.truck.tools.CustomRefreshHeader;
import com.bravobex.truck.tools.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsFragment extends BaseFragment implements NewsView {

    @BindView(R.id.rv_square)
    RecyclerView rvSquare;

    private int page = 1;
    private int count = 5;

    private boolean isPrepared;
    private NewsFragmentAdapter newsFragmentAdapter;
    private List<NewsShowResponse.ListBean> newslist;
    private NewsPresenter newsPresenter;

    @BindView(R.id.rv_square2)
    ImageView prestrain;

    @BindView(R.id.selayout_news)
    SmartRefreshLayout selayoutNews;
    @BindView(R.id.rll_no_network)
    ConstraintLayout rllNoNetwork;
    @BindView(R.id.rll_no_content)
    ConstraintLayout rllNoContent;
    @BindView(R.id.rll_no_more)
    FrameLayout rllNoMore;
    /**
     * pageCrr is the page most recently requested; maxItem is the total item count from the latest
     * response, or 0 when page 1 came back null.
     */
    int pageCrr= 0,maxItem=0;
    boolean isFirst = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        // Guarded so a recreated view does not register the same fragment twice; registration is
        // undone only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binding and creating the presenter must both happen before initView, since initView
        // calls refreshData at once, which uses the bound views and newsPresenter.
        unbinder = ButterKnife.bind(this, view);
        isPrepared = true;
        newsPresenter = new NewsPresenter(this, getActivity());
        lazyLoad();
        initView();
        return view;
    }

    //视图是否加载完毕
    @Override
    protected void lazyLoad() {
        if (!isPrepared || isVisible) {
            return;
        }
    }

    /**
     * Stores the page position and service id in the fragment arguments under the keys
     * page_position and serviceId.
     */
    public static NewsFragment newInstance(int pagePosition, int serviceId) {
        NewsFragment productDetailFragment = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page_position", pagePosition);
        bundle.putInt("serviceId", serviceId);
        productDetailFragment.setArguments(bundle);
        return productDetailFragment;
    }

    private void initView() {

        // Page 1 is requested before the listeners are attached; the response path is what turns
        // load-more on once data arrives.
        refreshData(1);
        rllNoContent.setVisibility(View.GONE);
        rllNoMore.setVisibility(View.GONE);
        rllNoNetwork.setVisibility(View.GONE);
        selayoutNews.setRefreshHeader(new CustomRefreshHeader(mContext));
        selayoutNews.setHeaderHeight(69);
        CustomRefreshFooter classicsFooter = new CustomRefreshFooter(mContext);
        classicsFooter.setFinishDuration(0);
        selayoutNews.setRefreshFooter(classicsFooter);
        selayoutNews.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The pre-increment advances pageCrr before the request, so after page 2 is shown
                // the next pull asks for page 3; a null response rolls it back.
                refreshData(++pageCrr);
            }
        });

        selayoutNews.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshData(1);
            }
        });
        // Load-more stays off until refreshListData runs after the first response, so the footer
        // cannot fire before page 1 has loaded.
        selayoutNews.setEnableLoadMore(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvSquare.setLayoutManager(layoutManager);
        rvSquare.setNestedScrollingEnabled(false);

        newsFragmentAdapter = new NewsFragmentAdapter(getActivity());
        rvSquare.setAdapter(newsFragmentAdapter);

        isNetworkAvailable(getActivity(), rllNoNetwork);

        newsFragmentAdapter.setWebShare(new NewsFragmentAdapter.Webskip() {
            @Override
            public void skip(NewsShowResponse.ListBean url) {
                // A ShareBean, and with it the IsShare and ShareBean extras, is only built when
                // the item has a non-empty href; the url and newsID extras are always added.
                ShareBean shareBean = null;
                if (!TextUtils.isEmpty(url.getHref())) {
                    shareBean = new ShareBean();
                    shareBean.setUrl(url.getHref());     //分享页面地址
                    //分享标题
                    shareBean.setTitle(url.getTitle());
                    //分享描述
                    shareBean.setContent(url.getIntroduction());
                }

                Intent intent = new Intent(getContext(), CommentListInfoActivity.class);
                intent.putExtra("url", url.getHref());
                if (shareBean != null) {
                    if (StringUtils.isEmpty(shareBean.getUrl()) && StringUtils.isEmpty(shareBean.getContent()) && (shareBean.getImgList() == null || shareBean.getImgList().size() <= 0)) {
                        intent.putExtra("IsShare", false);
                    } else {
                        intent.putExtra("IsShare", true);
                    }
                    intent.putExtra("ShareBean", shareBean);
                }
                intent.putExtra("newsID",url.getId());
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void getNewsShowSuccess(NewsShowResponse response) {

        try {
            // Page 1 replaces the list outright, possibly with null, while later pages append to
            // it, so the adapter, which holds the same list, sees the new rows.
            if (pageCrr == 1) {
                maxItem = 0;
                if (response != null) {
                    newslist = response.getList();
                    maxItem = response.getTotal();
                }
            } else {
                if (response != null) {
                    maxItem = response.getTotal();
                    if (response.getList() != null && response.getList().size() > 0)
                        newslist.addAll(response.getList());
                }
            }
            refreshListData();

            // A null response undoes the page step taken by load-more, so the next pull retries
            // the same page: pageCrr 3 becomes 2, then ++ gives 3 again. Page 1 is never lowered.
            if (response == null) {
                if (pageCrr > 1) {
                    pageCrr--;
                }
                if (selayoutNews.getState() == RefreshState.Refreshing) {
                    selayoutNews.finishRefresh(false);
                }
                if (selayoutNews.getState() == RefreshState.Loading) {
                    selayoutNews.finishLoadMore(false);
                }
            }
            // Any state still Refreshing or Loading after the null branch is finished as a
            // success, so the spinner stops whatever the response was.
            if (selayoutNews.getState() == RefreshState.Refreshing) {
                selayoutNews.finishRefresh();
            }
            if (selayoutNews.getState() == RefreshState.Loading) {
                selayoutNews.finishLoadMore();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        isFirst = false;
    }

    private void refreshData(int index) {
        // Every request goes through here, so pageCrr matches the page last requested, which
        // getNewsShowSuccess uses to choose between replace and append.
        pageCrr = index;
        NewsShowRequest request = new NewsShowRequest(pageCrr+"",count+"");
        request.setCount("20");
        AppCache.getInstance().getCurVehicleInfo();
        newsPresenter.getNews(request, isFirst);
        isFirst = false;
        // The returned flag is ignored; only the side effect of showing or hiding rllNoNetwork is
        // used.
        isNetworkAvailable(getActivity(), rllNoNetwork);
    }

    @Override
    public void onDestroy() {
        try {
            // Exceptions from unregistering are printed and swallowed so super.onDestroy still
            // runs.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private void refreshListData() {
        // Every placeholder is hidden and load-more is turned on first, then the checks below
        // switch back on only those that apply.
        rllNoMore.setVisibility(View.GONE);
        rllNoContent.setVisibility(View.GONE);
        selayoutNews.setEnableLoadMore(true);
        rllNoNetwork.setVisibility(View.GONE);
        // The end is reached once the loaded count meets the server total. With a total of 45, 40
        // loaded rows keep load-more on, while 60 rows show the no-more footer. A total of 0 never
        // counts as the end.
        if (newslist != null && maxItem <= newslist.size() && maxItem!=0) {
            rllNoMore.setVisibility(View.VISIBLE);
            selayoutNews.setNoMoreData(true);
            selayoutNews.setEnableLoadMore(false);
        } else {
            selayoutNews.setNoMoreData(false);
        }

        if (newsFragmentAdapter != null) {
            newsFragmentAdapter.setDataList(newslist, prestrain, rvSquare);
        }

        // An empty or null list overrides the earlier enable and shows the no-content view.
        if (newslist == null || newslist.size() < 1) {
            rllNoContent.setVisibility(View.VISIBLE);
            selayoutNews.setEnableLoadMore(false);
        }
    }

    /**
     * 判断网络是否可用
     *
     * @param context 上下文
     * @return 返回判断结果
     */
    public static boolean isNetworkAvailable(Context context, View view) {
        //得到网络连接信息
        //获取手机所有连接管理对象
        boolean isNetWorking = false;
        // With no ConnectivityManager the view is left as it is and false is returned.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        //获取NetworkInfo对象
        if (manager != null) {
            NetworkInfo networkinfo = manager.getActiveNetworkInfo();
            //判断NetworkInfo对象是否为空
            if (networkinfo != null && networkinfo.isConnected()) {
                // A connected network hides the view, and true is returned only when the state is
                // exactly CONNECTED; otherwise the view is shown again and false is returned.
                view.setVisibility(View.GONE);
                //如果有网络
                if (networkinfo.getState() == NetworkInfo.State.CONNECTED) {
                    view.setVisibility(View.GONE);
                    isNetWorking = true;
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }
        return isNetWorking;
    }

    /**
     * Delivered on the main thread, so setFocusState can notify the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InformationReadNumEvent event) {
        setFocusState(event.getAuthorid(), event.getReadNum(), event.getCommentNum());
    }

    public void setFocusState(String id, String readNum, String commentNum) {
        // Does nothing until newslist is loaded. Only the first row with a matching id is updated. An
        // empty readNum keeps the old value, but the row is still refreshed.
        if (newslist == null) {
            return;
        }
        for (int i = 0; i < newslist.size(); i++) {
            if (newslist.get(i).getId().equals(id)) {
                if (!StringUtils.isEmpty(readNum)) {
                    newslist.get(i).setReadNum(readNum);
                }
                // The list size is passed only as the payload object. The adapter has no
                // payload-aware bind, so the whole row is rebound and shows the new read count.
                newsFragmentAdapter.notifyItemChanged(i, newslist.size());
                break;
            }
        }
    }

}
