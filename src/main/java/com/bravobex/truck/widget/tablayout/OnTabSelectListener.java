package com.bravobex.truck.widget.tablayout;

/**
 * Tab clicks of SlidingTabLayout.
 */
public interface OnTabSelectListener {
    /** Another tab was clicked. */
    void onTabSelect(int position);

    /** The current tab was clicked again. */
    void onTabReselect(int position);
}
