/*
 * Feeds a two-page pager: a reservation-record page at position 0 and this maintenance-record page
 * at position 1. Both fragments are built up front in the constructor using the ids of the first
 * two tab types, and page titles come from the same tab list.
 */
package com.bravobex.truck.business.mine.reservation.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bravobex.truck.widget.tablayout.TabLayoutType;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：预约维修记录、保养记录滑动适配器</p>
 */
public class MaintainRecordVPAdapter extends FragmentStatePagerAdapter {

    private List<TabLayoutType>  typeList;
    private List<Fragment> fragments = new ArrayList<>();

    public MaintainRecordVPAdapter(FragmentManager fm, List<TabLayoutType> typeList) {
        super(fm);
        this.typeList = typeList;
        // typeList must hold at least two entries, or these get(0) and get(1) calls throw
        // IndexOutOfBoundsException.
        fragments.add(ReservationRecordFragment.newInstance(0, typeList.get(0).getId()));
        fragments.add(MaintainRecordFragment.newInstance(1, typeList.get(1).getId()));
    }
    @Override
    public Fragment getItem(int position) {
        // Returns the instances built in the constructor; the pager calls this only when it needs
        // to create a page's fragment.
        return fragments.get(position);
    }
    
    @Override
    public int getCount() {
        // Only two fragments exist, so the count comes from the fragment list rather than typeList.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are looked up by position, so typeList order must match the fragment order:
        // reservation first, maintenance second.
        return typeList.get(position).getName();
    }

}
