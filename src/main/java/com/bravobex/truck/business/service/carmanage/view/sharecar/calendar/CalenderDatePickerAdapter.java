/*
 * Draws CalendarActivity's date list, where each CalenderDate is either a day cell (type 1) or a
 * month header (type 2). onCreateViewHolderCustomInSelectMode picks the layout by viewType, and
 * onBindViewHolder casts the holder according to the item's type. The view type used for a
 * position must therefore match that item's getType, or the cast fails. Day cells show the select
 * state as a label and background color and grey out disabled days.
 */
package com.bravobex.truck.business.service.carmanage.view.sharecar.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravobex.truck.R;
import com.bravobex.truck.business.service.carmanage.view.sharecar.dtatapicker.BaseSelectDataPickerAdapter;
import com.bravobex.truck.business.service.carmanage.view.sharecar.dtatapicker.BaseSelectDatePickerViewHolder;

import java.util.Calendar;

/**
 *
 * 类名：CalenderDatePickerAdapter
 */
public class CalenderDatePickerAdapter extends BaseSelectDataPickerAdapter<CalenderDatePickerAdapter.BaseSampleViewHolder> {

    /**
     * Used only to resolve color resources while binding.
     */
    private Context mContext;

    public CalenderDatePickerAdapter(Context context) {
        this.mContext = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BaseSampleViewHolder holder, int position) {
        // mDateList comes from the base adapter and is assumed to hold CalenderDate items only.
        CalenderDate sampleDate = (CalenderDate) mDateList.get(position);
        // type 1: date item, type 2: month title
        switch (sampleDate.getType()) {
            case 1:
                CalenderDatePickerAdapter.SampleViewHolder sampleViewHolder = (CalenderDatePickerAdapter.SampleViewHolder) holder;
                Calendar todayCal = Calendar.getInstance();
                // select state 2: start, 3: end, 4: start and end on the same day
                switch (sampleDate.getSelectState()) {
                    // State 1 gets the lighter fill and no label; states 2 to 4 use the darker
                    // fill with their own label.
                    case 1:
                        sampleViewHolder.datePromptTv.setVisibility(View.INVISIBLE);
                        sampleViewHolder.backgroundRl.setBackgroundColor(mContext.getResources().getColor(R.color.common_7FC8FC));
                        break;
                    case 2:
                        sampleViewHolder.datePromptTv.setVisibility(View.VISIBLE);
                        sampleViewHolder.datePromptTv.setText("开始");
                        sampleViewHolder.backgroundRl.setBackgroundColor(mContext.getResources().getColor(R.color.common_0092FA));
                        break;
                    case 3:
                        sampleViewHolder.datePromptTv.setVisibility(View.VISIBLE);
                        sampleViewHolder.datePromptTv.setText("结束");
                        sampleViewHolder.backgroundRl.setBackgroundColor(mContext.getResources().getColor(R.color.common_0092FA));
                        break;
                    case 4:
                        sampleViewHolder.datePromptTv.setVisibility(View.VISIBLE);
                        sampleViewHolder.datePromptTv.setText("当天");
                        sampleViewHolder.backgroundRl.setBackgroundColor(mContext.getResources().getColor(R.color.common_0092FA));
                        break;
                    // Unselected days show "今天" only when the cell is today. The transparent fill
                    // also clears any color left on a recycled holder.
                    default:
                        if (isSameDay(todayCal, sampleDate.getDate())) {
                            sampleViewHolder.datePromptTv.setVisibility(View.VISIBLE);
                            sampleViewHolder.datePromptTv.setText("今天");
                        } else {
                            sampleViewHolder.datePromptTv.setVisibility(View.INVISIBLE);
                        }

                        sampleViewHolder.backgroundRl.setBackgroundColor(Color.TRANSPARENT);
                        break;
                }
                // Days CalendarActivity marked as disabled (those before today) are turned off and
                // drawn in the secondary black.
                sampleViewHolder.itemView.setEnabled(sampleDate.isEnable());
                sampleViewHolder.dateTv.setTextColor(sampleDate.isEnable() ? mContext.getResources().getColor(R.color.common_black) : mContext.getResources().getColor(R.color.common_black_second));
                // Shows only the day of the month, for example 7.
                sampleViewHolder.dateTv.setText(String.valueOf(sampleDate.getDate().get(Calendar.DAY_OF_MONTH)));
                break;
            case 2:
                CalenderDatePickerAdapter.SampleMonthViewHolder sampleMonthViewHolder = (CalenderDatePickerAdapter.SampleMonthViewHolder) holder;
                Calendar monthCal = sampleDate.getDate();
                // MONTH is zero-based, so index 0 shows as "1月".
                sampleMonthViewHolder.tvTitle.setText(monthCal.get(Calendar.YEAR) + "年 " + (monthCal.get(Calendar.MONTH) + 1) + "月");
                break;
            // Any other type leaves the holder as it was, showing stale content if it was
            // recycled.
            default:
                break;
        }
    }

    /**
     * Compares only year, month and day, so two times on the same day match.
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
                && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected BaseSampleViewHolder onCreateViewHolderCustomInSelectMode(ViewGroup parent, int viewType) {
        View itemView;
        RecyclerView.ViewHolder holder;
        // Every viewType except 2 gets the day layout, so unknown types bind as day cells.
        if (viewType != 2) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.share_calender_date_picker_item, parent, false);
            holder = new CalenderDatePickerAdapter.SampleViewHolder(itemView);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.share_calender_month_title_item, parent, false);
            holder = new CalenderDatePickerAdapter.SampleMonthViewHolder(itemView);
        }
        // This cast holds because both holder classes extend BaseSampleViewHolder.
        return (BaseSampleViewHolder) holder;
    }

    class SampleViewHolder extends BaseSampleViewHolder {
        TextView datePromptTv;
        TextView dateTv;
        RelativeLayout backgroundRl;

        SampleViewHolder(View itemView) {
            super(itemView);
            datePromptTv = itemView.findViewById(R.id.tv_share_calender_date_picker_item_date_prompt);
            dateTv = itemView.findViewById(R.id.tv_share_calender_date_picker_item_date);
            backgroundRl = itemView.findViewById(R.id.rl_share_calender_date_picker_item_background);
        }
    }

    class SampleMonthViewHolder extends BaseSampleViewHolder {
        TextView tvTitle;

        SampleMonthViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_share_calender_month_title);
        }
    }

    /**
     * Common base that lets the adapter's single generic type cover both day and month holders.
     */
    class BaseSampleViewHolder extends BaseSelectDatePickerViewHolder {
        BaseSampleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
