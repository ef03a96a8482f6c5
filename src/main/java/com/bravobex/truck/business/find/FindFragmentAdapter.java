/*
 * Builds the pages of a ViewPager from a tab list. Only entries whose type is "recommend" or
 * "post" are kept; the rest are dropped. fragments and typeList are filled together in the
 * constructor, so position i means the same tab in getItem, getCount and getPageTitle.
 */
package com.bravobex.truck.business.find;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bravobex.truck.business.find.news.view.NewsFragment;
import com.bravobex.truck.business.find.square.view.SquareFragment;
import com.bravobex.truck.widget.tablayout.TabLayoutType;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：发现页滑动适配器</p>
 * One page per tab type: "recommend" news, "post" square. The page title is the tab's name.
 */
public class FindFragmentAdapter extends FragmentPagerAdapter {

    private List<TabLayoutType> typeList;
    private List<Fragment> fragments = new ArrayList<>();

    public FindFragmentAdapter(FragmentManager fm, List<TabLayoutType> typeList) {
        super(fm);
        // This is a filtered copy. Unknown types get neither a page nor a title, so the caller's
        // list can be longer than getCount.
        this.typeList = new ArrayList<>();
        for (int i = 0; i < typeList.size(); i++) {
            TabLayoutType type = typeList.get(i);
            if ("recommend".equals(type.getType())) {
                // fragments.size() before the add is the new page's index. For types [recommend,
                // video, post], the pages get indices 0 and 1.
                fragments.add(NewsFragment.newInstance(fragments.size(), type.getId()));
                this.typeList.add(type);
            } else if ("post".equals(type.getType())) {
                fragments.add(SquareFragment.newInstance(fragments.size(), type.getId()));
                this.typeList.add(type);
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return typeList.get(position).getName();
    }
}
