/*
 * Maps adapter positions to four row kinds in a fixed order: header, empty placeholder, content
 * rows, footer. A section is on when its layout id is non-zero, and getItemCount and
 * getItemViewType derive from the same counts, so both must change together. onCreateViewHolder
 * inflates the layout for the row kind. onBindViewHolder dispatches to the subclass hooks and
 * shifts content positions so the subclass sees indexes into the data list.
 */
package com.bravobex.truck.business.mine.userhomepage.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter with an optional header, an optional empty view (shown while the list is
 * empty), an optional footer and one content row per list item. The list is the caller's own, so
 * the caller changes it and then calls notifyDataSetChanged.
 */
public abstract class AdvancedRecyclerViewAdapter extends RecyclerView.Adapter<AdvancedRecyclerViewHolder> {

    /**
     * All content rows share TYPE_CONTENT, so every content row uses the single layout returned by
     * setContentLayout.
     */
    protected static final int TYPE_HEADER = 1;
    protected static final int TYPE_EMPTY = 2;
    protected static final int TYPE_FOOTER = 3;
    protected static final int TYPE_CONTENT = 4;

    private Context context;
    private List dataList;
    /**
     * A layout id of 0 switches its section off. The add methods switch a section on, and only the
     * empty view has a matching remove method.
     */
    private int headerLayout;
    private int emptyLayout;
    private int footerLayout;

    public AdvancedRecyclerViewAdapter(Context context, List dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Layout of one content row.
     */
    protected abstract int setContentLayout();

    public abstract void onBindHeaderViewHolder(AdvancedRecyclerViewHolder holder, int position);

    public abstract void onBindEmptyViewHolder(AdvancedRecyclerViewHolder holder, int position);

    public abstract void onBindFooterViewHolder(AdvancedRecyclerViewHolder holder, int position);

    /**
     * @param position index into the data list (the header is not counted)
     */
    public abstract void onBindContentViewHolder(AdvancedRecyclerViewHolder holder, int position);

    public void addHeaderView(int layoutRes) {
        headerLayout = layoutRes;
        notifyDataSetChanged();
    }

    public void addEmptyView(int layoutRes) {
        emptyLayout = layoutRes;
        notifyDataSetChanged();
    }

    public void removeEmptyView() {
        emptyLayout = 0;
        notifyDataSetChanged();
    }

    public void addFooterView(int layoutRes) {
        footerLayout = layoutRes;
        notifyDataSetChanged();
    }

    private int getHeaderCount() {
        return headerLayout != 0 ? 1 : 0;
    }

    private int getDataCount() {
        return dataList == null ? 0 : dataList.size();
    }

    private boolean isShowEmpty() {
        // The placeholder shows only when it is set and the list holds no items; once data arrives
        // it gives way to the content rows.
        return emptyLayout != 0 && getDataCount() == 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return TYPE_HEADER;
        }
        // Example with header and footer set and 3 items: position 0 is the header, positions 1 to
        // 3 (rest 0 to 2) are content, and position 4 is the footer. With no data and an empty
        // view set, position 1 is the empty row and position 2 the footer.
        int rest = position - getHeaderCount();
        if (isShowEmpty()) {
            if (rest == 0) {
                return TYPE_EMPTY;
            }
            // Past the empty row only the footer can follow, because the count allows at most one
            // row after it.
            return TYPE_FOOTER;
        }
        if (rest < getDataCount()) {
            return TYPE_CONTENT;
        }
        return TYPE_FOOTER;
    }

    @Override
    public int getItemCount() {
        int count = getHeaderCount();
        // The empty row replaces the data rows rather than adding to them, so an empty list with
        // header, empty view and footer counts 3.
        count += isShowEmpty() ? 1 : getDataCount();
        if (footerLayout != 0) {
            count++;
        }
        return count;
    }

    @NonNull
    @Override
    public AdvancedRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout;
        switch (viewType) {
            case TYPE_HEADER:
                layout = headerLayout;
                break;
            case TYPE_EMPTY:
                layout = emptyLayout;
                break;
            case TYPE_FOOTER:
                layout = footerLayout;
                break;
            // TYPE_CONTENT and any unexpected type fall through to the content layout.
            default:
                layout = setContentLayout();
                break;
        }
        // Inflated against the parent but not attached, so the row keeps its layout params and
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        return new AdvancedRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdvancedRecyclerViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                onBindHeaderViewHolder(holder, position);
                break;
            case TYPE_EMPTY:
                onBindEmptyViewHolder(holder, position);
                break;
            case TYPE_FOOTER:
                onBindFooterViewHolder(holder, position);
                break;
            default:
                // Content positions drop the header offset, so with a header, adapter position 1
                // binds data index 0. The header, empty and footer hooks get the raw adapter
                // position.
                onBindContentViewHolder(holder, position - getHeaderCount());
                break;
        }
    }
}
