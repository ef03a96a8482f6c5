/*
 * Fills the week header row of the date picker, giving each cell the string at its position in the
 * array it was handed. onCreateViewHolder inflates one title item per cell, and
 * onBindViewHolderCustom sets its text. The array is stored by reference, so later changes to it
 * show after a rebind.
 */
package com.bravobex.truck.business.service.carmanage.view.sharecar.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravobex.truck.R;
import com.bravobex.truck.business.service.carmanage.view.sharecar.dtatapicker.BaseTitleDatePickerAdapter;

public class WeekTitleAdapter extends BaseTitleDatePickerAdapter<WeekTitleAdapter.TitleViewHolder> {

    private Context mContext;

    /**
     * Keeps the caller's array as passed; the first entry may be blank, as in CalendarActivity.
     */
    private String[] WEEK_DAYS;

    public WeekTitleAdapter(Context context, String[] mWEEK_DAYS) {
        this.mContext = context;
        this.WEEK_DAYS = mWEEK_DAYS;
    }

    @Override
    protected void onBindViewHolderCustom(TitleViewHolder holder, int position) {
        // position indexes the array directly, so the header's item count must not exceed its
        // length.
        holder.tvTitle.setText(WEEK_DAYS[position]);
    }

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView adds the item view itself.
        return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.share_calender_title_item, parent, false));
    }


    class TitleViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;

        TitleViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_share_calender_title);
        }
    }
}
