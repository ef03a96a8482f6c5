/*
 * Builds its two RecyclerViews in code and stacks them vertically. The header row takes the height
 * of its content, and the date grid fills the rest. The adapters are supplied later.
 * setDataPickerAdapter also installs the grid's layout manager, whose span lookup asks the adapter
 * for each cell's type, and scrolls to the adapter's start position.
 */
package com.bravobex.truck.business.service.carmanage.view.sharecar.dtatapicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calendar view: a fixed week header row above a scrolling seven-column grid of months. Month
 * title cells span the whole row.
 */
public class NavDataPicker extends LinearLayout {
    private static final int COLUMNS = 7;

    private final RecyclerView titleRecyclerView;
    private final RecyclerView dateRecyclerView;

    public NavDataPicker(Context context) {
        this(context, null);
    }

    public NavDataPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavDataPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        titleRecyclerView = new RecyclerView(context);
        titleRecyclerView.setLayoutManager(new GridLayoutManager(context, COLUMNS));
        // The header does not take part in nested scrolling, which leaves scrolling to the date
        // grid.
        titleRecyclerView.setNestedScrollingEnabled(false);
        addView(titleRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        dateRecyclerView = new RecyclerView(context);
        // Height 0 with weight 1 lets the grid take whatever height remains below the header.
        addView(dateRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public void setTitleAdapter(BaseTitleDatePickerAdapter<?> adapter) {
        titleRecyclerView.setAdapter(adapter);
    }

    public void setDataPickerAdapter(final BaseSelectDataPickerAdapter<?> adapter) {
        GridLayoutManager manager = new GridLayoutManager(getContext(), COLUMNS);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A month title fills all seven columns. The day cells after it therefore start a
                // fresh row, where the empty padding cells line them up under their weekdays.
                return adapter.getItemViewType(position) == BaseSelectDate.TYPE_MONTH ? COLUMNS : 1;
            }
        });
        dateRecyclerView.setLayoutManager(manager);
        dateRecyclerView.setAdapter(adapter);
        // Scrolls only for a start position above 0. Position 0 is already at the top after
        // setAdapter, and -1 means no start is set.
        if (adapter.getStartPosition() > 0) {
            manager.scrollToPositionWithOffset(adapter.getStartPosition(), 0);
        }
    }
}
