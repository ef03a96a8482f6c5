/*
 * Stand-in for ScrollLayout's ContentListView (com.yinglan.scrolllayout.content.ContentListView):
 * a ListView that tells its enclosing ScrollLayout about itself (so the layout drags only when the
 * list is at its top) and about its scrolling (OnScrollChangedListener.onChildScroll).
 */
package com.yinglan.scrolllayout.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.ListView;

import com.yinglan.scrolllayout.ScrollLayout;

public class ContentListView extends ListView {

    public ContentListView(Context context) {
        super(context);
    }

    public ContentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ScrollLayout findScrollLayout() {
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof ScrollLayout) {
                return (ScrollLayout) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ScrollLayout scrollLayout = findScrollLayout();
        if (scrollLayout != null) {
            scrollLayout.setAssociatedListView(this);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        ScrollLayout scrollLayout = findScrollLayout();
        if (scrollLayout != null && getChildCount() > 0) {
            scrollLayout.onChildScroll(getChildAt(0).getTop());
        }
    }
}
