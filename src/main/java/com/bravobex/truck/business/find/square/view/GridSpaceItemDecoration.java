/*
 * Spreads a fixed gap between the cells of a grid RecyclerView so every column gets the same total
 * horizontal inset.
 */
package com.bravobex.truck.business.find.square.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    protected int mSpace = 10;
    private boolean mIncludeEdge = true;

    public GridSpaceItemDecoration(int space) {
        this.mSpace = space;
    }

    public GridSpaceItemDecoration(int space, boolean includeEdge) {
        this.mSpace = space;
        this.mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast assumes the parent uses a GridLayoutManager; any other layout manager throws
        // ClassCastException.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = gridLayoutManager.getSpanCount();
        int itemPosition = parent.getChildLayoutPosition(view);
        int column = itemPosition % spanCount;
        if (mIncludeEdge) {
            // Example with spanCount 3 and mSpace 30: the columns get left/right 30/10, 20/20 and
            // 10/30, so the outer edges and the inner gaps all come to 30.
            outRect.left = mSpace - column * mSpace / spanCount;
            outRect.right = (column + 1) * mSpace / spanCount;

            if (itemPosition < spanCount) {
                outRect.top = mSpace;
            }
            outRect.bottom = mSpace;
        } else {
            // The same example without edges gives 0/20, 10/10 and 20/0: 30 between columns and
            // none outside. Only rows after the first get a top gap.
            outRect.left = column * mSpace / spanCount;
            outRect.right = mSpace - (column + 1) * mSpace / spanCount;
            if (itemPosition >= spanCount) {
                outRect.top = mSpace;
            }
        }
    }
}
