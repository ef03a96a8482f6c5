/*
 * Screen with two tabs, followers and followed users, shown in a ViewPager that is linked to a
 * SlidingTabLayout. newIntent carries the tab index to open first. onCreate builds the tabs after
 * super.onCreate, and the back button finishes the activity.
 */
package com.bravobex.truck.business.mine.fans.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bravobex.truck.R;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.widget.tablayout.SlidingTabLayout;
import com.bravobex.truck.widget.tablayout.TabLayoutType;

import java.util.ArrayList;
import java.util.List;

public class FansListActivity extends BaseActivity {

    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Index 0 opens the followers tab and 1 opens the followed tab, following the order of the tab
     * list in initView.
     */
    public static Intent newIntent(Context context,int position){
        Intent intent = new Intent(context,FansListActivity.class);
        intent.putExtra("position",position);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_fans_list;
    }



    private void initView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The order of these entries fixes both the tab order and the ids that FansVPAdapter
        // passes to each fragment.
        List<TabLayoutType> tabLayoutTypes = new ArrayList<>();
        tabLayoutTypes.add(new TabLayoutType(0,"粉丝","fans"));
        tabLayoutTypes.add(new TabLayoutType(1,"关注","focus"));
        FansVPAdapter fansVPAdapter = new FansVPAdapter(getSupportFragmentManager(),tabLayoutTypes);
        viewPager.setAdapter(fansVPAdapter);
        // Linking the tabs after the adapter is set lets the tab layout read the page count and
        // titles.
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setSnapOnTabClick(true);
        // When the extra is missing the followers tab, at index 0, is shown.
        setCurTab(getIntent().getIntExtra("position",0));
    }

    private void setCurTab(int i) {
        slidingTabLayout.setCurrentTab(i);
    }
}
