/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh) RefreshFooter: the view shown below
 * the content while pulling up / loading more.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Shows (or stops showing) the "no more data" state; returns true when the footer supports it. */
    default boolean setNoMoreData(boolean noMoreData) {
        return false;
    }
}
