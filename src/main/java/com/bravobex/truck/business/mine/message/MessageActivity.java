/*
 * Message center that pages between message fragments with a sliding tab bar. InitView always
 * builds two titles but adds the second fragment only when AppConfig reports isTServiceCar. The
 * pager adapter counts fragments, so with one fragment only the first title appears. The "index"
 * extra picks the page to open.
 */
package com.bravobex.truck.business.mine.message;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.drive.view.message.VehicleMessageFragment;
import com.bravobex.truck.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */

public class MessageActivity extends BaseActivity {
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout tl_2;
    @BindView(R.id.view_pager)
    ViewPager vp;

    private MyMessageFragment communityMsgFragment;// 发现消息
    private VehicleMessageFragment carFederationIMFragment;

    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The unbinder is kept so onDestroy can release the bindings.
        unbinder = ButterKnife.bind(this);
        // Defaults to the first page when the extra is absent.
        index = getIntent().getIntExtra("index", 0);
        InitView();

    }

    void InitView() {
        mTitles.clear();
        mTitles.add("发现消息");
        mTitles.add("车联消息");

        communityMsgFragment = new MyMessageFragment();
        carFederationIMFragment = new VehicleMessageFragment();

        // The lists are cleared before filling, so they never hold duplicate entries.
        mFragments.clear();
        mFragments.add(communityMsgFragment);
        if (AppConfig.getInstance().isTServiceCar()) {
            mFragments.add(carFederationIMFragment);
        }


        // The adapter reads mFragments and mTitles, so both must be filled before this.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        // With a limit of 2, both pages stay alive when switching tabs.
        vp.setOffscreenPageLimit(2);
        // 实现关联
        tl_2.setViewPager(vp);
        tl_2.setSnapOnTabClick(true);

        // ViewPager clamps this, so index 1 with a single fragment opens page 0.
        vp.setCurrentItem(index);
    }

    @OnClick({R.id.iv_back, R.id.rl_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //返回
                MessageActivity.this.finish();
                break;
            // Clicks on the title bar are caught and ignored.
            case R.id.rl_title:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null reset keeps unbind from running twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_message;
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count follows the fragments; only titles with an index below it are read.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
