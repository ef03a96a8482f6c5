/*
 * Reserves a gap of mDividerHeight under each row through getItemOffsets, and paints a grey bar
 * into the gap in onDrawOver. The bar runs from the left padding plus an indent to the right edge
 * inside the padding. Sizes are given in dp and scaled by the screen density in the constructor.
 */
package com.bravobex.truck.business.service.CityPicker.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Thin divider line under every row of the city list, indented like the city names.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint;
    private final int mDividerHeight;
    private final int mIndent;

    public DividerItemDecoration(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // 0.5 dp scaled, with max keeping at least one pixel. At density 1.5, (int) 0.75 is 0, so
        // 1 is used; at density 3 the result is 1.
        mDividerHeight = Math.max(1, (int) (0.5f * density));
        // 16 dp, for example 48 px at density 3.
        mIndent = (int) (16 * density);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#E6E6E6"));
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final int left = parent.getPaddingLeft() + mIndent;
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        // The loop stops before the last attached child, so the bottom visible row gets no bar
        // even though its gap is reserved.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar starts at the child's bottom plus its margin, which places it in the gap
            // added by getItemOffsets.
            final int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + mDividerHeight, mPaint);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, mDividerHeight);
    }
}
