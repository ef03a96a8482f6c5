/*
 * Lets a registered RecyclerView inside this ScrollView keep its own touch gestures: touches
 * landing within the list's on-screen bounds are never intercepted, and all others get normal
 * ScrollView handling.
 */
package com.bravobex.truck.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List控件与ScrollView冲突解决
 * 里面有Listview就可以为里面的Listview重新设置一个这个类做管理
 */

public class ListScrollView extends ScrollView {

    private RecyclerView listView;

    public ListScrollView(Context context) {
        super(context);
    }

    public ListScrollView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // With no list set, behaviour is the plain ScrollView's.
        if (listView != null && checkArea(listView, motionEvent)) {
            return false;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    private boolean checkArea(View view, MotionEvent motionEvent) {

        // Raw coordinates are screen-relative, matching getLocationOnScreen. Bounds are strict, so
        // edges count as outside: a list at top 200 with height 600 claims y strictly between 200
        // and 800.
        float x = motionEvent.getRawX();
        float y = motionEvent.getRawY();

        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        int left = viewLocation[0];
        int right = left + view.getWidth();
        int top = viewLocation[1];
        int bottom = top + view.getHeight();
        return left < x && x < right && top < y && y < bottom;
    }

    public RecyclerView getListView() {
        return listView;
    }

    public void setListView(RecyclerView listView) {
        this.listView = listView;
    }
}
