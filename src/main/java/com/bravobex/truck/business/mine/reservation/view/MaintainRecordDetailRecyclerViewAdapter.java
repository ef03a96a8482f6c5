/*
 * Shows the parts of one maintenance record as a list, one row per MaintainRecordPartBean with its
 * name and its count and unit. The list reference set by setData or updateData is held directly
 * and read on every bind. addNewItem and deleteItem change that same list before telling
 * RecyclerView what moved. Until a list is set, or after null is passed in, the adapter reports
 * zero rows, and every row uses the single layout inflated in onCreateViewHolder.
 */
package com.bravobex.truck.business.mine.reservation.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravobex.truck.R;
import com.bravobex.truck.business.mine.reservation.model.MaintainRecordBean;
import com.bravobex.truck.business.mine.reservation.model.MaintainRecordPartBean;
import com.bravobex.truck.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 保养记录详情的recycleview的adapter
 */
public class MaintainRecordDetailRecyclerViewAdapter extends RecyclerView.Adapter<MaintainRecordDetailRecyclerViewAdapter
        .ViewHolder> {

    /**
     * Null until setData or updateData runs, and may hold null entries pushed by addNewItem;
     * getItemCount treats a null list as empty.
     */
    private List<MaintainRecordPartBean> mData;
    private OnItemClickListener onItemClickListener;

    private Context context;

    public MaintainRecordDetailRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<MaintainRecordPartBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void updateData(List<MaintainRecordPartBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Creates the list on first use, then puts a null placeholder at index 0 and reports only that
     * one insertion, so existing rows shift down by one instead of all rebinding.
     */
    public void addNewItem() {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.add(0, null);
        notifyItemInserted(0);
    }

    /**
     * Guards only against a null or empty list, so position must lie in 0..size-1 or List.remove
     * throws IndexOutOfBoundsException; every row is then rebound because the positions after the
     * removed one change.
     */
    public void deleteItem(int position) {
        if (mData != null && !mData.isEmpty()) {
            mData.remove(position);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView can add the row to parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.maintain_record_detail_part_item_vlayout, parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A null entry, such as the placeholder from addNewItem, skips both setText calls and
        // leaves the holder's views as they are.
        MaintainRecordPartBean bean = mData.get(position);
        if (bean != null) {
            holder.tvPartName.setText(bean.getPartName());
            holder.tvPartNum.setText(bean.getCountNum() + bean.getUnit());
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up the two text views once per inflated row, so binding does not repeat findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvPartName;
        TextView tvPartNum;

        public ViewHolder(View view) {
            super(view);
            tvPartName = (TextView) view.findViewById(R.id.tv_maintain_record_detail_part_item_name);
            tvPartNum = (TextView) view.findViewById(R.id.tv_maintain_record_detail_part_item_num);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, MaintainRecordBean orderBean);

        void onEvaluateClick(View view, int position, MaintainRecordBean orderBean);

        void onViewReportsClick(View view, int position, MaintainRecordBean orderBean);

        void onStationClick(View view, int position, MaintainRecordBean orderBean);
    }

    private String combindDate(String date, Boolean isRealDate) {
        String year = "";
        String month = "";
        String day = "";
        if (StringUtils.isEmpty(date)) {
            return "";
        }
        year = date.substring(0, 4);
        month = date.substring(5, 7);
        day = date.substring(8, 10);
        String datestr = "";
        if (isRealDate && !StringUtils.isEmpty(year)) {
            datestr = year + "年" + month + "月" + day + "日";
        } else {
            datestr = month + "月" + day + "日";
        }
        return datestr;
    }
}
