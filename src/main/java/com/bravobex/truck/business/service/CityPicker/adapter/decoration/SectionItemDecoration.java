/*
 * Draws section headers for a City list that it holds through its own reference, read by adapter
 * position. getItemOffsets reserves mSectionHeight above each row that starts a section, and
 * onDraw paints the header into that gap. onDrawOver then paints a pinned header for the first
 * visible row's section and pushes it up as the next section arrives. The pinned header works only
 * with a LinearLayoutManager. setData must be called whenever the adapter's list changes, or
 * headers are worked out from the old rows.
 */
package com.bravobex.truck.business.service.CityPicker.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravobex.truck.business.service.CityPicker.model.City;

import java.util.List;

/**
 * Draws a section header (the city's section label) above the first city of each section, and
 * keeps the current section's header pinned at the top of the list.
 */
public class SectionItemDecoration extends RecyclerView.ItemDecoration {
    private List<City> mData;
    private final Paint mBgPaint;
    private final TextPaint mTextPaint;
    private final Rect mBounds;
    private final int mSectionHeight;
    private final int mTextPadding;

    public SectionItemDecoration(Context context, List<City> data) {
        this.mData = data;
        float density = context.getResources().getDisplayMetrics().density;
        // 28 dp header height and 16 dp text inset. At density 2 these are 56 px and 32 px.
        mSectionHeight = (int) (28 * density);
        mTextPadding = (int) (16 * density);

        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setColor(Color.parseColor("#F4F4F4"));

        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // The text size is in sp, so it follows the user's font scale as well as the density.
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                context.getResources().getDisplayMetrics()));
        mTextPaint.setColor(Color.parseColor("#666666"));

        mBounds = new Rect();
    }

    public void setData(List<City> data) {
        this.mData = data;
    }

    private String sectionAt(int position) {
        // Returns null for a null list, an out-of-range position or a null entry, and callers
        // treat null as no header. An example is the -1 (NO_POSITION) that
        // findFirstVisibleItemPosition returns for an empty list.
        if (mData == null || position < 0 || position >= mData.size() || mData.get(position) == null) {
            return null;
        }
        return mData.get(position).getSection();
    }

    private boolean startsSection(int position) {
        String section = sectionAt(position);
        if (section == null) {
            return false;
        }
        // Whole section strings are compared. For the sections A, A, B, positions 0 and 2 start
        // sections.
        return position == 0 || !section.equals(sectionAt(position - 1));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The same layout position is used here and in getItemOffsets, so each header lands in
            // the gap reserved for it.
            int position = params.getViewLayoutPosition();
            if (startsSection(position)) {
                drawSection(c, left, right, child, params, position);
            }
        }
    }

    private void drawSection(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        // The header fills the reserved gap that ends at the child's top edge, minus its top
        // margin.
        int bottom = child.getTop() - params.topMargin;
        int top = bottom - mSectionHeight;
        c.drawRect(left, top, right, bottom, mBgPaint);
        String section = sectionAt(position);
        mTextPaint.getTextBounds(section, 0, section.length(), mBounds);
        // The baseline sits at bottom minus (half the header minus half the text height), which
        // centres the text. With a 56 px header and 20 px of text, the baseline is 18 px above the
        // gap's bottom.
        c.drawText(section, left + mTextPadding,
                bottom - (mSectionHeight / 2f - mBounds.height() / 2f), mTextPaint);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        // The pinned header always shows the section of the first visible row.
        int pos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        String section = sectionAt(pos);
        if (section == null) {
            return;
        }
        // The pinned header is skipped on the location and hot rows, which carry their own title.
        if (section.startsWith("定") || section.startsWith("热")) {
            return;
        }
        View child = parent.findViewHolderForLayoutPosition(pos) != null
                ? parent.findViewHolderForLayoutPosition(pos).itemView : null;
        boolean flag = false;
        String next = sectionAt(pos + 1);
        // The header is pushed up only when the next row starts a different section and the
        // current row's bottom edge (top + height) is above the header's bottom. With height 100,
        // top -80 and header 56, the bottom is at 20, so the canvas shifts by 20 - 56 = -36.
        if (child != null && next != null && !section.equals(next)) {
            if (child.getHeight() + child.getTop() < mSectionHeight) {
                c.save();
                flag = true;
                c.translate(0, child.getHeight() + child.getTop() - mSectionHeight);
            }
        }
        // It is painted at the top padding over the rows in onDrawOver, so it covers whatever row
        // is scrolled beneath it.
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(),
                parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + mSectionHeight, mBgPaint);
        mTextPaint.getTextBounds(section, 0, section.length(), mBounds);
        c.drawText(section, parent.getPaddingLeft() + mTextPadding,
                parent.getPaddingTop() + mSectionHeight - (mSectionHeight / 2f - mBounds.height() / 2f), mTextPaint);
        // restore runs only when save ran, so the save and restore calls always pair up.
        if (flag) {
            c.restore();
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (startsSection(position)) {
            // Only rows that start a section get space, all of it above the row; every other row
            // gets none.
            outRect.set(0, mSectionHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
