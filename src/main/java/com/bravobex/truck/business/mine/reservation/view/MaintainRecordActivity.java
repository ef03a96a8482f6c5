/*
 * Shows a two-tab pager of reservation records and maintenance records, opening on the tab the
 * caller chooses. newIntent stores the tab index under "position". onCreate builds the pager and
 * tab strip, then selects that index, and the back icon closes the screen.
 */
package com.bravobex.truck.business.mine.reservation.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravobex.truck.R;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.widget.tablayout.SlidingTabLayout;
import com.bravobex.truck.widget.tablayout.TabLayoutType;

import java.util.ArrayList;
import java.util.List;

public class MaintainRecordActivity extends BaseActivity {

    /**
     * Index 0 opens the tab keyed "reservation", 1 the tab keyed "maintain", following the order
     * of titleList in initView.
     */
    public static Intent newIntent(Context context, int position) {
        Intent intent = new Intent(context, MaintainRecordActivity.class);
        intent.putExtra("position", position);
        return intent;
    }

    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        List<TabLayoutType> titleList = new ArrayList<>();
        // The first argument is the tab's index and matches its position in the list, which is
        // what the "position" extra selects.
        titleList.add(new TabLayoutType(0, "预约记录", "reservation"));
        titleList.add(new TabLayoutType(1, "维保记录", "maintain"));
        MaintainRecordVPAdapter myPagerAdapter = new MaintainRecordVPAdapter(getSupportFragmentManager(), titleList);
        viewPager.setAdapter(myPagerAdapter);

        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setSnapOnTabClick(true);
        // Falls back to 0, the first tab, when the intent has no "position" extra, for example
        // when it was not built with newIntent.
        int position = getIntent().getIntExtra("position", 0);
        setCurTab(position);
    }

    private void setCurTab(int position) {
        slidingTabLayout.setCurrentTab(position);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_maintain_record;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
