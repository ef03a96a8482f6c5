/*
 * Binds MaintainRecordBean entries to rows inflated from maintain_record_item. A row tap and an
 * evaluate-button tap are each passed, with the row's position and record, to the one registered
 * OnItemClickListener. The list is held by reference, and setData or updateData swap it in and
 * redraw everything. A row tap passes two gates before reaching the listener: the record's order
 * state and a fast double-tap check from ClickUtil. The evaluate tap is checked only for
 * double-taps.
 */
package com.bravobex.truck.business.mine.reservation.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravobex.truck.R;
import com.bravobex.truck.business.mine.reservation.model.MaintainRecordBean;
import com.bravobex.truck.tools.ClickUtil;
import com.bravobex.truck.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：保养记录</p>
 */
public class MaintainRecordRecyclerViewAdapter extends RecyclerView.Adapter<MaintainRecordRecyclerViewAdapter.ViewHolder> {
    /**
     * May be null until data is set; getItemCount reports zero in that case.
     */
    private List<MaintainRecordBean> mData;
    private Context context;
    private MaintainRecordRecyclerViewAdapter.OnItemClickListener onItemClickListener;

    public MaintainRecordRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Behaves the same as updateData: it replaces the list reference and redraws all rows.
     */
    public void setData(List<MaintainRecordBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void updateData(List<MaintainRecordBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void addNewItem() {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Ignores a null or empty list. Otherwise postion must lie within 0 to size-1, or List.remove
     * throws.
     */
    public void deleteItem(int postion) {
        if (mData == null || mData.isEmpty()) {
            return;
        }
        mData.remove(postion);
        notifyDataSetChanged();
    }

    /**
     * May be left unset; both click handlers check for null before calling it.
     */
    public void setOnItemClickListener(MaintainRecordRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MaintainRecordRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, as RecyclerView expects.
        View view = LayoutInflater.from(context).inflate(R.layout.maintain_record_item, parent, false);
        return new MaintainRecordRecyclerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MaintainRecordRecyclerViewAdapter.ViewHolder holder, int position) {
        // Every field is set again on each bind, because holders are reused for different records.
        MaintainRecordBean maintainRecordBean = mData.get(position);
        holder.tvServicetime.setText(maintainRecordBean.getCreateService());
        // Price gets a yen sign and a space in front, and mileage gets " km" after it; for example
        // price 120 and mileage 3500 show as "¥ 120" and "3500 km".
        holder.tvPrice.setText("¥ " + maintainRecordBean.getPrice());
        holder.tvStation.setText(maintainRecordBean.getSiteName());
        holder.tvMile.setText(maintainRecordBean.getMileage() + " km");
        holder.tvContent.setText(maintainRecordBean.getConsumeType());
        holder.tvAssistant.setText(maintainRecordBean.getServiceAdvisor());
        holder.tvPhone.setText(maintainRecordBean.getTelephone());
        holder.tvStatus.setText(maintainRecordBean.getOrderState());

        // The evaluate button is hidden only when the status is exactly "1"; null or any other
        // value shows it. Visibility is set in both branches because a reused holder may keep the
        // previous row's state.
        if ("1".equals(maintainRecordBean.getEvaluateStatus())) {
            holder.tvEvaluate.setVisibility(View.GONE);
        } else {
            holder.tvEvaluate.setVisibility(View.VISIBLE);
        }

        // A new listener is attached on every bind, capturing this binding's position and record.
        holder.tvEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (onItemClickListener != null) {
                    // The row layout, not the tapped button, is passed as the view.
                    onItemClickListener.onEvaluateClick(holder.rllItemLayout, position, maintainRecordBean);
                }
            }
        });

        holder.rllItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows whose order state equals this literal status ignore taps before the
                // double-tap check, so they never reach onItemClick.
                if (maintainRecordBean.getOrderState().equals("已开单")) {
                    return;
                }
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.rllItemLayout, position, maintainRecordBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    private String combindDate(String strInput, Boolean bNeedYear) {
        if (StringUtils.isEmpty(strInput)) {
            return "";
        }
        String strYear = strInput.substring(0, 4);
        String strMonth = strInput.substring(5, 7);
        String strDate = strInput.substring(8, 10);
        if (bNeedYear && !StringUtils.isEmpty(strYear)) {
            return strYear + "年" + strMonth + "月" + strDate + "日";
        } else {
            return strMonth + "月" + strDate + "日";
        }
    }


    /**
     * Implemented by the fragment: a row tap opens the detail screen and an evaluate tap opens the
     * evaluation screen.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int postion, MaintainRecordBean maintainRecordBean);

        void onEvaluateClick(View view, int postion, MaintainRecordBean maintainRecordBean);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvServicetime;
        RelativeLayout rllItemLayout;
        TextView tvPrice;
        RelativeLayout llyStation;
        TextView tvStation;
        TextView tvMile;
        TextView tvContent;
        TextView tvAssistant;
        TextView tvPhone;
        TextView tvStatus;
        TextView tvEvaluate;

        /**
         * Looks up each child view once per inflated item, so binding does not repeat findViewById
         * calls.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            rllItemLayout = itemView.findViewById(R.id.rll_maintain_record_item_layout);
            tvServicetime = itemView.findViewById(R.id.tv_maintain_record_servicetime);
            tvPrice = itemView.findViewById(R.id.tv_maintain_record_price);
            llyStation = itemView.findViewById(R.id.lly_maintain_record_station);
            tvStation = itemView.findViewById(R.id.tv_maintain_record_station);
            tvMile = itemView.findViewById(R.id.tv_maintain_record_mile);
            tvContent = itemView.findViewById(R.id.tv_maintain_record_content);
            tvEvaluate = itemView.findViewById(R.id.tv_evaluate);
            tvAssistant = itemView.findViewById(R.id.tv_maintain_record_assistant);
            tvPhone = itemView.findViewById(R.id.tv_maintain_record_phone);
            tvStatus = itemView.findViewById(R.id.tv_maintain_record_status);
        }
    }
}
