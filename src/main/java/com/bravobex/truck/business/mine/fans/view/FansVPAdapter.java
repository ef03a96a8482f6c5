/*
 * Supplies the two pages of the followers screen: a FansFragment and a FocusFragment, each built
 * once in the constructor with its tab's id. The page count comes from the fragment list, and the
 * page titles come from the tab list by position.
 */
package com.bravobex.truck.business.mine.fans.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bravobex.truck.widget.tablayout.TabLayoutType;

import java.util.ArrayList;
import java.util.List;

public class FansVPAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments =new ArrayList<>();
    private List<TabLayoutType> typeList;
    public FansVPAdapter(FragmentManager fragmentManager, List<TabLayoutType> typeList) {
        super(fragmentManager);
        this.typeList = typeList;
        // typeList must hold at least two entries, or this throws. Any more are ignored, because
        // getCount follows the two fragments.
        fragments.add(FansFragment.newInstance(0,typeList.get(0).getId()));
        fragments.add(FocusFragment.newInstance(1,typeList.get(1).getId()));
    }

    @Override
    public Fragment getItem(int i) {
        // Returns the fragment built in the constructor instead of creating a new one per call.
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read from typeList by the same index as the fragments, so the two lists must
        // stay in the same order.
        return typeList.get(position).getName();
    }
}
