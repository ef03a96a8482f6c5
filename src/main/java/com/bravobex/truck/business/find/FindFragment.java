package com.bravobex.truck.business.find;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseFragment;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.business.mine.feedback.model.getisalert.GetIsAlertListener;
import com.bravobex.truck.business.mine.feedback.model.getisalert.GetIsAlertModel;
import com.bravobex.truck.business.mine.feedback.model.getisalert.GetIsAlertRequest;
import com.bravobex.truck.business.mine.feedback.model.getisalert.GetIsAlertResponse;
import com.bravobex.truck.business.mine.message.MessageActivity;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.event.login.SSOLoginEvent;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.widget.tablayout.OnTabSelectListener;
import com.bravobex.truck.widget.tablayout.SlidingTabLayout;
import com.bravobex.truck.widget.tablayout.TabLayoutType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindFragment extends BaseFragment {


    Unbinder unbinder;
    private boolean isPrepared;
    private FindFragmentAdapter fragmentAdapter;

    private List<TabLayoutType> types;

    private String autoIndex = "";

    private int selectPoi = -1;

    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.find_message)
    ImageView findMessage;
    @BindView(R.id.find_nomessage)
    ImageView findNomessage;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find, container, false);
        unbinder = ButterKnife.bind(this, view);
        registerEventBus(this);
        // Runs before initView; a response only toggles the two icons bound above.
        checkNewInformMessahe();
        // isPrepared is still false at this point, so this returns at once.
        lazyLoad();
        initView();

        // Selects the tab whose type string equals autoIndex, then clears it so the request
        // applies only once.
        isPrepared = true;
        if (!autoIndex.isEmpty()) {
            for (int i = 0; i < types.size(); i++) {
                if (autoIndex.equals(types.get(i).getType())) {
                    // Takes the tab id; ids here match list positions 0 and 1.
                    slidingTabLayout.setCurrentTab(types.get(i).getId());
                    autoIndex = "";
                    break;
                }
            }
            autoIndex = "";
        }
        return view;
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || isVisible) {
            return;
        }


    }

    private void initView() {
        //获取状态栏高度
        int statusBarHeight = ((MainActivity) getActivity()).getStatusBarHeight();
        //动态修改状态栏布局高度
        ViewGroup.LayoutParams layoutParams = slidingTabLayout.getLayoutParams();
        // Grows the tab strip by the status bar height and pads its top by the same amount, e.g.
        // 48 px + 24 px = 72 px with 24 px top padding, so the tabs sit below the status bar.
        layoutParams.height = layoutParams.height + statusBarHeight;
        slidingTabLayout.setLayoutParams(layoutParams);
        slidingTabLayout.setPadding(0, statusBarHeight, 0, 0);


        // List order is page order; the adapter is built from this list.
        types = new ArrayList<>();
        types.add(new TabLayoutType(0, "资讯", "recommend"));
        types.add(new TabLayoutType(1, "广场", "post"));

        setViewPager();
    }


    @OnClick({R.id.find_message, R.id.find_nomessage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find_message:
            case R.id.find_nomessage:
                // 消息中心
                Intent intent = new Intent(mContext, MessageActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void setViewPager() {
        fragmentAdapter = new FindFragmentAdapter(getChildFragmentManager(), types);
        viewPager.setAdapter(fragmentAdapter);
        // A limit of 3 exceeds the two pages, so both pages stay alive.
        viewPager.setOffscreenPageLimit(3);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setSnapOnTabClick(true);

        // selectPoi tracks the enlarged title (18) so it can be shrunk back to 15 on the next
        // change.
        selectPoi = 0;
        slidingTabLayout.getTitleView(selectPoi).setTextSize(18);
        //监听事件
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The page listener below does the same swap, so a second call for the same
                // position leaves the title at 18.
                slidingTabLayout.getTitleView(selectPoi).setTextSize(15);
                selectPoi = position;
                slidingTabLayout.getTitleView(position).setTextSize(18);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                slidingTabLayout.getTitleView(selectPoi).setTextSize(15);
                selectPoi = position;
                slidingTabLayout.getTitleView(position).setTextSize(18);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Refreshes the message icon after SSO login; unregistered in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SSOLoginEvent event) {
        checkNewInformMessahe();
    }

    private void checkNewInformMessahe() {
        // When not logged in, the icons keep their current state.
        if (AppConfig.getInstance().isSSOLogin()) {
            GetIsAlertModel model = new GetIsAlertModel(getActivity());
            GetIsAlertRequest request = new GetIsAlertRequest();
            request.setPhone(AppCache.getInstance().getCurSSOUserInfo().getPhone());
            model.getIsAlert(request, new GetIsAlertListener() {
                @Override
                public void onGetIsAlertResponse(GetIsAlertResponse response, NetProgressDialog progress) {
                    boolean zsuccess = null != response;
                    // A null response or a nonzero app error code leaves the icons unchanged.
                    boolean success = zsuccess && (response.getAppErrcode() == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS);

                    if (success) {
                        // All four counts at zero show the no-message icon; any nonzero count
                        // shows the message icon.
                        if (response.getObject().getNoticeAlert() == 0 &&
                                response.getObject().getNotifyAlert() == 0 &&
                                response.getObject().getCommentAlert() == 0 &&
                                response.getObject().getLikeAlert() == 0) {
                            findNomessage.setVisibility(View.VISIBLE);
                            findMessage.setVisibility(View.GONE);
                        } else {
                            findNomessage.setVisibility(View.GONE);
                            findMessage.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments toggled by show/hide get no onResume, so the check also runs here.
        if (!hidden) {
            checkNewInformMessahe();
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, so returning from MessageActivity updates the icon.
        checkNewInformMessahe();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
