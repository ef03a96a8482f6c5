/*
 * Drives the square tab: a refreshable page with an image banner, a post button and a pager of
 * tabs, where each tab is a dynamic-feed fragment for one flag. onCreateView registers with
 * EventBus, binds views and asks the presenter for banner data. getSquareSuccess then loads the
 * banner, sets click handlers and rebuilds the tab fragments from the returned flags.
 * Pull-to-refresh, a "200" string event and login or logout events all repeat the same request.
 * The momentFlag and fragments lists are shared with the inner pager adapter, which reads them on
 * every call.
 */
package com.bravobex.truck.business.find.square.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseFragment;
import com.bravobex.truck.business.find.news.view.NewsDetailsActivity;
import com.bravobex.truck.business.find.square.SquareMVP.SquareModel.SquareRequest;
import com.bravobex.truck.business.find.square.SquareMVP.SquareModel.SquareResponse;
import com.bravobex.truck.business.find.square.SquareMVP.SquareNewListener.SquarePresenter;
import com.bravobex.truck.business.find.square.SquareMVP.SquareNewListener.SquareView;
import com.bravobex.truck.business.find.square.fragment.SquareDynamicFragment;
import com.bravobex.truck.business.mine.view.login.LoginActivity;
import com.bravobex.truck.event.login.SSOLoginEvent;
import com.bravobex.truck.event.login.SSOLoginOutEvent;
import com.bravobex.truck.tools.CustomRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SquareFragment extends BaseFragment implements SquareView {


    @BindView(R.id.tablayout_square)
    TabLayout tablayoutSquare;
    @BindView(R.id.vp_square)
    ViewPager vpSquare;
    @BindView(R.id.fab_post)
    ImageView fabPost;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.rll_no_more)
    FrameLayout rllNoMore;
    private SquarePresenter squarePresenter;
    /**
     * Banner image paths in carousel order, so a banner position indexes both this list and the
     * carousel list.
     */
    private ArrayList<String> listPath;



    /**
     * 标识fragment视图已经初始化完毕
     */
    private boolean isPrepared;
    /**
     * The same list object is handed to MyPagerAdapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Starts empty, so the pager shows no tabs until the first successful response. getCount and
     * getPageTitle read it directly.
     */
    private List<SquareResponse.ObjectBean.MomentFlagBean> momentFlag = new ArrayList<>();

    private MyPagerAdapter adapter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_square, container, false);
        unbinder = ButterKnife.bind(this, view);
        isPrepared = true;
        // Pairs with the unregister in onDestroyView, so each created view registers once.
        EventBus.getDefault().register(this);
        squarePresenter = new SquarePresenter(this, getActivity());
        // The request is sent before initView, and its reply uses the pager adapter and refresh
        // layout that initView sets up.
        SquareRequest squareRequest = new SquareRequest("0");
        squarePresenter.getBanner(squareRequest,false);
        xbanner.setAutoPlayAble(true);
        initView();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String message) {
        if (message == null) {
            return;
        }
        if (message.equals("200")) {
            refreshData();// 处理事件
        }

    }



    @Override
    protected void lazyLoad() {
        // Returns early unless the view is prepared and not visible. After that check the method
        // has no further body.
        if (!isPrepared || isVisible) {
            return;
        }


    }

    public void initView() {

        rllNoMore.setVisibility(View.GONE);
        smartRefreshLayout.setRefreshHeader(new CustomRefreshHeader(mContext));
        smartRefreshLayout.setHeaderHeight(69f);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        // Load-more is off, so pull-to-refresh is the only refresh gesture here.
        smartRefreshLayout.setEnableLoadMore(false);
        // Behavior 1 is FragmentPagerAdapter's resume-only-current-fragment mode, so only the
        // selected tab's fragment is resumed.
        adapter = new MyPagerAdapter(getChildFragmentManager(), 1, fragments);
        vpSquare.setAdapter(adapter);
        // Tabs take their count and titles from the pager adapter, which follows momentFlag.
        tablayoutSquare.setupWithViewPager(vpSquare);
        tablayoutSquare.setTabGravity(TabLayout.GRAVITY_FILL);
        tablayoutSquare.setTabMode(TabLayout.MODE_SCROLLABLE);
        tablayoutSquare.setSelectedTabIndicatorHeight(0);


    }

    /**
     * 刷新数据
     */
    private void refreshData(){
        // Sends the same request as the first load, and the result arrives through
        // getSquareSuccess.
        SquareRequest squareRequest = new SquareRequest("0");
        squarePresenter.getBanner(squareRequest,false);
    }



    /**
     * Stores the two ints in the arguments under page_position and serviceId.
     */
    public static SquareFragment newInstance(int title, int serviceId) {
        SquareFragment fragment = new SquareFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page_position", title);
        bundle.putInt("serviceId", serviceId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void getSquareSuccess(SquareResponse bean) {
        if (bean != null) {
            // momentFlag is replaced before the fragments are rebuilt below. Once the loop ends
            // both lists hold one entry per flag, which keeps getCount and getItem in step.
            momentFlag = bean.getObject().getMomentFlag();
            List<SquareResponse.ObjectBean.CarouselListBean> carouselList = bean.getObject().getCarouselList();
            listPath = new ArrayList<>();
            for (int i = 0; i < carouselList.size(); i++) {
                listPath.add(carouselList.get(i).getImg());
            }
            // The paths go to the banner as data, and the adapter below loads each one by position
            // with Glide, center-cropped.
            xbanner.setData(listPath, null);
            xbanner.setmAdapter(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    ImageView imageView = (ImageView) view;
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(getActivity())
                            .load(listPath.get(position))
                            .into(imageView);

                }
            });
            xbanner.setPageChangeDuration(1000);
            // The post button's handler is set only here, so it works only after a non-null
            // response has arrived. Logged-in users go to the post screen and others go to login.
            fabPost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(AppConfig.getInstance().isSSOLogin()){
                        Intent intent = new Intent(mContext, PostActivity.class);
                        getActivity().startActivity(intent);
                    }else {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        getActivity().startActivity(intent);
                    }

                }
            });
            xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    // Reads the clicked slide from the same response by position and passes its
                    // target as url, plus its share fields, to the details screen.
                    String target = bean.getObject().getCarouselList().get(position).getTarget();
                    Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                    intent.putExtra("url",target);
                    intent.putExtra("shareUrl", bean.getObject().getCarouselList().get(position).getShareUrl());
                    intent.putExtra("shareIcon", bean.getObject().getCarouselList().get(position).getShareIcon());
                    intent.putExtra("shareContent", bean.getObject().getCarouselList().get(position).getContent());
                    intent.putExtra("shareTitle", bean.getObject().getCarouselList().get(position).getTitle());
                    getActivity().startActivity(intent);
                }
            });
            // Clearing in place keeps the adapter's reference valid.
            fragments.clear();

            // For example, two flags yield two pages: newInstance(0, first flag id) and
            // newInstance(1, second flag id).
            for (int i = 0; i < momentFlag.size(); i++) {
                fragments.add(SquareDynamicFragment.newInstance(i, momentFlag.get(i).getFlagID()));
            }
            // Because getItemPosition returns POSITION_NONE, this drops all old pages and asks for
            // new ones.
            adapter.notifyDataSetChanged();
            // A non-null response finishes the refresh header here. A null one finishes it after
            // the toast.
            smartRefreshLayout.finishRefresh();
        } else {
            Toast.makeText(mContext, "网络有误", Toast.LENGTH_SHORT).show();
            smartRefreshLayout.finishRefresh();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView, so the subscriptions end when the view is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Replaced in the constructor by the fragment's shared list.
         */
        private List<Fragment> fragments = new ArrayList<Fragment>();

        public MyPagerAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments) {
            super(fm, behavior);
            this.fragments = fragments;

        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from momentFlag, not from the fragments list. The two match after
            // each successful response.
            return momentFlag.size();
        }


        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return momentFlag.get(position).getFlagName();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE marks every page as changed, so each data change rebuilds all pages.
            return POSITION_NONE;
        }

        @Override
        public long getItemId(int position) {
            // Each fragment instance gets its own tag, so a rebuilt list is not matched to old pages.
            return System.identityHashCode(fragments.get(position));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SSOLoginOutEvent event) {

        refreshData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SSOLoginEvent event) {
        refreshData();
    }

}
