/*
 * Feeds the vehicle main pager from a list of VehiclePagerItem. Each position's fragment is
 * created by ARouter from the item's path and receives the item's name as the fragment_name string
 * argument. That same name is used as the tab title.
 */
package com.bravobex.truck.business.drive.view;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class VehicleMainPagerAdapter extends FragmentPagerAdapter {

    private List<VehiclePagerItem> pagerItems;

    @SuppressLint("WrongConstant")
    public VehicleMainPagerAdapter(FragmentManager fm, List<VehiclePagerItem> pagers) {
        // Only the visible page is resumed; the other pages stop at STARTED.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pagerItems = pagers;
    }

    @Override
    public Fragment getItem(int position) {
        VehiclePagerItem pagerItem = pagerItems.get(position);
        return (Fragment) ARouter.getInstance()
                .build(pagerItem.getPath())
                .withString("fragment_name", pagerItem.getName())
                .navigation();
    }

    @Override
    public int getCount() {
        return pagerItems.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return pagerItems.get(position).getName();
    }

    /**
     * Because super is not called, FragmentPagerAdapter never detaches pages that leave the
     * offscreen range.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        //不销毁页面，保留已创建的 Fragment
    }
}
