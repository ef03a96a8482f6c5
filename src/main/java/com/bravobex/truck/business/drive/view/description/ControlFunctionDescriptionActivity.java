/*
 * Shows a help screen that pairs a vertical tab strip with a list of explanation images for five
 * remote vehicle controls. initView builds two parallel lists in the same order: string keys for
 * the list adapter, and MenuBean icon and title entries for the tab adapter. Because of that
 * shared order, a tab index and a list row index refer to the same control. Listeners keep the two
 * views in step: when the list stops scrolling, the tab for its first visible row is selected, and
 * selecting a tab scrolls the list to that row.
 */
package com.bravobex.truck.business.drive.view.description;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;

import com.bravobex.truck.R;
import com.bravobex.truck.base.viewmodel.BaseViewModel;
import com.bravobex.truck.business.drive.view.BaseActivity;
import com.bravobex.truck.databinding.ActivityControlFunctionDescriptionBinding;
import com.bravobex.truck.widget.pulltorefreshandloadview.XListView;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;
import q.rorbin.verticaltablayout.widget.TabView;

/**
 * 控制功能说明页面
 */
public class ControlFunctionDescriptionActivity extends BaseActivity<ActivityControlFunctionDescriptionBinding, BaseViewModel> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Called after super.onCreate because every view here is reached through mViewDataBinding.
     */
    private void initView() {
        mViewDataBinding.customTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        List<String> stringList = new ArrayList<>();
        List<MenuBean> menuBeen = new ArrayList<>();

        // These keys must match the case labels in ControlFunctionDescriptionListAdapter.getView;
        // any other key gets image id 0 there.
        String lock="lock";
        String flash="flash";
        String air="air";
        String engine="engine";
        String deforest="deforest";

        stringList.add(lock);
        stringList.add(flash);
        stringList.add(air);
        stringList.add(engine);
        stringList.add(deforest);

        // Added in the same order as the keys above; reordering one list without the other makes a
        // tab jump to another control's image. Each entry passes its *_on drawable as the selected
        // icon and its *_off drawable as the normal icon.
        menuBeen.add(new MenuBean(R.drawable.control_icon_lock_on, R.drawable.control_icon_lock_off, "解闭锁"));
        menuBeen.add(new MenuBean(R.drawable.control_icon_light_on, R.drawable.control_icon_light_off, "鸣笛闪灯"));
        menuBeen.add(new MenuBean(R.drawable.control_icon_aircon_on, R.drawable.control_icon_aircon_off, "空调"));
        menuBeen.add(new MenuBean(R.drawable.control_icon_engine_on, R.drawable.control_icon_engine_off, "引擎"));
        menuBeen.add(new MenuBean(R.drawable.control_icon_defrost_on, R.drawable.control_icon_defrost_off, "后除霜"));




        mViewDataBinding.verticalLv.setAdapter(new ControlFunctionDescriptionListAdapter(ControlFunctionDescriptionActivity.this, stringList));
        mViewDataBinding.verticalTab.setTabAdapter(new MyTabAdapter(menuBeen));


        mViewDataBinding.verticalLv.setOnScrollListener(new XListView.OnXScrollListener() {
            @Override
            public void onXScrolling(View view) {

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Syncing only at SCROLL_STATE_IDLE leaves the tab alone while a fling is still
                // moving; e.g. a list that comes to rest with row 2 at the top selects the third
                // tab.
                if (scrollState == SCROLL_STATE_IDLE) {
                    mViewDataBinding.verticalTab.setTabSelected(mViewDataBinding.verticalLv.getFirstVisiblePosition());
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        mViewDataBinding.verticalTab.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {

                // The tab position is used directly as the list row, which holds because both
                // lists have five entries in matching order.
                mViewDataBinding.verticalLv.setSelection(position);
            }

            @Override
            public void onTabReselected(TabView tab, int position) {
            }
        });


    }


    /**
     * Turns the MenuBean list into tab data; getCount bounds the positions the other methods
     * receive, so menus.get(position) stays in range.
     */
    private class MyTabAdapter implements TabAdapter {

        List<MenuBean> menus;

        public MyTabAdapter(List<MenuBean> menus) {
            this.menus = menus;
        }

        @Override
        public int getCount() {
            return menus.size();
        }

        @Override
        public ITabView.TabBadge getBadge(int position) {
            // Every tab gets an identical badge built with number 0 and a drag listener that does
            // nothing.
            return new ITabView.TabBadge.Builder()
                    .setBadgeNumber(0)
                    .setBackgroundColor(0xFF2FAAE5)
                    .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                        @Override
                        public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                        }
                    }).build();
        }

        @Override
        public ITabView.TabIcon getIcon(int position) {
            MenuBean menu = menus.get(position);
            // Icon size and margin are given in dp and converted to pixels for the current screen
            // through dp2px.
            return new ITabView.TabIcon.Builder()
                    .setIcon(menu.mSelectIcon, menu.mNormalIcon)
                    .setIconGravity(Gravity.TOP)
                    .setIconMargin(dp2px(2.0f))
                    .setIconSize(dp2px(35.0f), dp2px(35.0f))
                    .build();
        }

        @Override
        public ITabView.TabTitle getTitle(int position) {
            MenuBean menu = menus.get(position);
            return new ITabView.TabTitle.Builder()
                    .setContent(menu.mTitle)
                    .setTextSize(13)
                    .setTextColor(0xFF258FFF, 0xFF666666)
                    .build();
        }

        @Override
        public int getBackground(int position) {
            return -1;
        }
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_control_function_description;
    }

    @Override
    public BaseViewModel getViewModel() {
        return null;
    }


    public class MenuBean{
        public int mSelectIcon;
        public int mNormalIcon;
        public String mTitle;

        public  MenuBean(int mSelectIcon,int mNormalIcon,String mTitle){
            this.mSelectIcon=mSelectIcon;
            this.mNormalIcon=mNormalIcon;
            this.mTitle=mTitle;
        }

    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel: at density 2.75, 35dp gives 35 × 2.75
     * + 0.5 = 96.75, which the cast turns into 96; 2dp gives 5.5 + 0.5 = 6.
     */
    protected int dp2px(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }



}
