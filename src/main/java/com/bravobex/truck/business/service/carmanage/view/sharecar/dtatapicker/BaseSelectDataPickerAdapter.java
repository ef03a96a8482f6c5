/*
 * Holds the cell list and two positions into it. Together with each cell's select state, these
 * describe the current selection. Taps reach onDateClicked through the listener that
 * onCreateViewHolder attaches. onDateClicked rewrites select states, calls notifyDataSetChanged
 * and passes a complete selection to reportSelected. setDateList resets both positions, so
 * setStartDate has to come after it. NavDataPicker reads getStartPosition when the adapter is
 * attached, so a start must be set before that call to be scrolled to.
 */
package com.bravobex.truck.business.service.carmanage.view.sharecar.dtatapicker;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Date grid adapter of NavDataPicker. Subclasses create and bind the cells; this base keeps the
 * list, handles taps on enabled day cells and sets the cells' select states.
 * Select mode 0: one day (state 4). Select mode 1: a range; the first tap sets the start, a tap on
 * the start again selects that single day, a later day ends the range; a tap before the start or
 * after a complete range drops the selection and is reported through onDateSelectCancel.
 */
public abstract class BaseSelectDataPickerAdapter<VH extends BaseSelectDatePickerViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int SELECT_MODE_SINGLE = 0;
    public static final int SELECT_MODE_RANGE = 1;

    /**
     * Empty, day and month cells are mixed in this list, so every position counts all three kinds.
     */
    protected List<? extends BaseSelectDate> mDateList = new ArrayList<>();
    /**
     * Read on every tap. Any value other than SELECT_MODE_RANGE behaves as single-day mode.
     */
    private int selectMode = SELECT_MODE_SINGLE;
    private OnNavDateSelectListener onDateSelectListener;
    /**
     * -1 means unset. A start with endPosition still -1 is a half-finished range, and both set
     * means a complete selection.
     */
    private int startPosition = -1;
    private int endPosition = -1;

    /**
     * Called for each new holder. The base then sets itemView's click listener, which replaces any
     * click listener the subclass set on itemView.
     */
    protected abstract VH onCreateViewHolderCustomInSelectMode(ViewGroup parent, int viewType);

    public void setDateList(List<? extends BaseSelectDate> dateList) {
        // A null list becomes an empty one, so getItemCount and the lookups below still work.
        this.mDateList = dateList != null ? dateList : new ArrayList<BaseSelectDate>();
        startPosition = -1;
        endPosition = -1;
        notifyDataSetChanged();
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public void setOnDateSelectListener(OnNavDateSelectListener listener) {
        this.onDateSelectListener = listener;
    }

    /**
     * Marks the day cell of this date as the range start (clearing any other selection).
     */
    public void setStartDate(Calendar date) {
        if (date == null) {
            return;
        }
        // Compares year, month and day only, so the argument's time fields do not matter. A date
        // that is not in the list leaves the current selection as it was.
        int position = findDayPosition(date);
        if (position < 0) {
            return;
        }
        clearSelection();
        startPosition = position;
        mDateList.get(position).setSelectState(BaseSelectDate.STATE_START);
        notifyDataSetChanged();
    }

    /** Position of the range start, or -1. */
    public int getStartPosition() {
        return startPosition;
    }

    @NonNull
    @Override
    public final VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final VH holder = onCreateViewHolderCustomInSelectMode(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than bind time, so it stays right
                // after items shift. NO_POSITION is skipped because there is no cell to act on.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onDateClicked(position);
                }
            }
        });
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The cell type serves as the view type, so subclasses receive TYPE_EMPTY, TYPE_DAY or
        // TYPE_MONTH as viewType.
        return mDateList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return mDateList == null ? 0 : mDateList.size();
    }

    private void onDateClicked(int position) {
        BaseSelectDate date = mDateList.get(position);
        // Taps on empty or month cells, disabled days and day cells without a date are ignored.
        if (date.getType() != BaseSelectDate.TYPE_DAY || !date.isEnable() || date.getDate() == null) {
            return;
        }
        // Each tap in single mode replaces the previous selection with the one tapped day and
        // reports it at once.
        if (selectMode != SELECT_MODE_RANGE) {
            clearSelection();
            startPosition = position;
            endPosition = position;
            date.setSelectState(BaseSelectDate.STATE_SAME_DAY);
            notifyDataSetChanged();
            reportSelected();
            return;
        }
        if (startPosition < 0) {
            startPosition = position;
            date.setSelectState(BaseSelectDate.STATE_START);
            notifyDataSetChanged();
            return;
        }
        // Example: start at position 10 and no end yet; tapping 10 again reports the one-day range
        // 10..10.
        if (endPosition < 0 && position == startPosition) {
            endPosition = position;
            date.setSelectState(BaseSelectDate.STATE_SAME_DAY);
            notifyDataSetChanged();
            reportSelected();
            return;
        }
        // Example: start at 10, tap 14. Day cells 11 to 13 become in-range and 14 becomes the end,
        // while a month title between them keeps its state.
        if (endPosition < 0 && position > startPosition) {
            endPosition = position;
            for (int i = startPosition + 1; i < endPosition; i++) {
                BaseSelectDate d = mDateList.get(i);
                if (d.getType() == BaseSelectDate.TYPE_DAY) {
                    d.setSelectState(BaseSelectDate.STATE_IN_RANGE);
                }
            }
            date.setSelectState(BaseSelectDate.STATE_END);
            notifyDataSetChanged();
            reportSelected();
            return;
        }
        // Before the start, or a new tap after a complete range: the selection is dropped.
        clearSelection();
        notifyDataSetChanged();
        if (onDateSelectListener != null) {
            // The listener gets the tapped date, and that cell is left unselected.
            onDateSelectListener.onDateSelectCancel(date.getDate());
        }
    }

    private void reportSelected() {
        // Nothing is reported without a listener or before both ends are set.
        if (onDateSelectListener == null || startPosition < 0 || endPosition < 0) {
            return;
        }
        List<BaseSelectDate> selected = new ArrayList<>();
        // Both ends are inclusive, and empty and month cells in the span are skipped. A range that
        // crosses a month boundary therefore lists only day cells.
        for (int i = startPosition; i <= endPosition; i++) {
            BaseSelectDate d = mDateList.get(i);
            if (d.getType() == BaseSelectDate.TYPE_DAY) {
                selected.add(d);
            }
        }
        onDateSelectListener.onDataSelected(selected);
    }

    private void clearSelection() {
        for (BaseSelectDate d : mDateList) {
            // Every cell is reset, not just the two ends, so in-range cells are cleared too.
            d.setSelectState(BaseSelectDate.STATE_NONE);
        }
        startPosition = -1;
        endPosition = -1;
    }

    private int findDayPosition(Calendar date) {
        // Linear scan from the top, returning the first matching day cell.
        for (int i = 0; i < mDateList.size(); i++) {
            BaseSelectDate d = mDateList.get(i);
            Calendar c = d.getDate();
            if (d.getType() == BaseSelectDate.TYPE_DAY && c != null
                    && c.get(Calendar.YEAR) == date.get(Calendar.YEAR)
                    && c.get(Calendar.MONTH) == date.get(Calendar.MONTH)
                    && c.get(Calendar.DAY_OF_MONTH) == date.get(Calendar.DAY_OF_MONTH)) {
                return i;
            }
        }
        return -1;
    }
}
