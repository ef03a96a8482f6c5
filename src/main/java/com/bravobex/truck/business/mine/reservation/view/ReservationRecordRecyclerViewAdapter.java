/*
 * Binds a caller-supplied list of OrderHistoryListBean reservation records into RecyclerView rows
 * inflated from reservation_record_item. The caller sets the list through setData or updateData
 * and registers one OnItemClickListener. onBindViewHolder reads the record at each row, decides
 * which action buttons show from its status and then its evaluate flag, and forwards taps to that
 * listener with the row position and record. The list is held by reference, not copied, so
 * deleteItem removes the record from the caller's list as well.
 */
package com.bravobex.truck.business.mine.reservation.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravobex.truck.R;
import com.bravobex.truck.business.mine.reservation.model.OrderHistoryListBean;
import com.bravobex.truck.tools.AppTools;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**Adapter for the reservation record list
 */
public class ReservationRecordRecyclerViewAdapter extends RecyclerView.Adapter<ReservationRecordRecyclerViewAdapter.ViewHolder> {

    /**
     * Assigned by reference in setData or updateData; null means no rows, which getItemCount
     * reports as 0.
     */
    private List<OrderHistoryListBean> mData;
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Status codes compared with getStatue() in onBindViewHolder; a value matched by none of the
     * checks there, such as "2", is shown by the final branch as pending.
     */
    private final String STATUS_TO_BE_CONFIRMED = "0";//待确认
    private final String STATUS_CONFIRMED = "1";//已确认
    private final String STATUS_OPEN_ORDER = "2";//已开单
    private final String STATUS_ALREADY_IN = "3";//已进站
    private final String STATUS_CANCEL = "4";//已取消

    public ReservationRecordRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list and redraws every row; setData and updateData do exactly the same thing.
     */
    public void setData(List<OrderHistoryListBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * 更新数据源
     */
    public void updateData(List<OrderHistoryListBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * 添加新数据
     */
    public void addNewItem() {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        notifyItemInserted(0);
    }

    /**
     * Removes the record at position and redraws all rows, so the positions captured by the click
     * listeners are rebound; position must be within 0..size-1 or List.remove throws
     * IndexOutOfBoundsException.
     */
    public void deleteItem(int position) {
        if (mData != null && !mData.isEmpty()) {
            mData.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one; with null, every
     * button tap except navigation does nothing.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    /**
     * Each callback receives the position captured when the row was last bound and the record
     * found at that position.
     */
    public interface OnItemClickListener {//定义接口

        void onItemClick(View view, int position, OrderHistoryListBean orderInfo);

        void onStationClick(View view, int position, OrderHistoryListBean orderInfo);

        void onTelephone(View view, int position, OrderHistoryListBean orderInfo);

        void onModifyClick(View view, int position, OrderHistoryListBean orderInfo);

        void onCancelClick(View view, int position, OrderHistoryListBean orderInfo);

        void onEvaluate(View view, int position, OrderHistoryListBean orderInfo);
    }


    /**
     * Caches the row's child views once per inflated row, so rebinding a recycled row does not
     * repeat the findViewById lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitleName;
        TextView tvOrderrecordStation;
        TextView tvOrderrecordOrdertime;
        TextView tvStatus;
        TextView tvPhone;
        TextView tvNavigation;
        TextView tvSet;
        TextView tvCancle;
        TextView tvEvaluate;
        View layoutLine;
        ImageView ivCommitType;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitleName = (TextView) itemView.findViewById(R.id.tv_name);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            tvOrderrecordStation = (TextView) itemView.findViewById(R.id.tv_station_name);
            tvOrderrecordOrdertime = (TextView) itemView.findViewById(R.id.tv_order_time);
            tvPhone = (TextView) itemView.findViewById(R.id.tv_phone);
            tvNavigation = (TextView) itemView.findViewById(R.id.tv_distance);
            tvSet = (TextView) itemView.findViewById(R.id.tv_modify);
            tvCancle = (TextView) itemView.findViewById(R.id.tv_cancel);
            tvEvaluate = (TextView) itemView.findViewById(R.id.tv_evaluate);
            layoutLine = itemView.findViewById(R.id.layout_line);
            ivCommitType = (ImageView) itemView.findViewById(R.id.iv_commit_type);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout params from the item XML apply.
        View view = LayoutInflater.from(context).inflate(R.layout.reservation_record_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A null entry returns early and leaves the recycled row showing whatever its previous
        // binding set.
        final OrderHistoryListBean orderRecordInfo = mData.get(position);
        if (orderRecordInfo == null) {
            return;
        }

        // Date and time are joined with one space exactly as given; a null part is printed as the
        // text "null" by string concatenation.
        String dateTime = orderRecordInfo.getAppointDate() + " " +  orderRecordInfo.getAppointTime();
        holder.tvOrderrecordOrdertime.setText(dateTime);
        // Prefers the short dealer name and falls back to the full name when the short one is null
        // or empty.
        if (TextUtils.isEmpty(orderRecordInfo.getDealerShortName())) {
            holder.tvOrderrecordStation.setText(orderRecordInfo.getDealerName());
        } else {
            holder.tvOrderrecordStation.setText(orderRecordInfo.getDealerShortName());
        }

        holder.tvTitleName.setText(orderRecordInfo.getTitle());
        // Distance is appended unformatted, so a value of 3.5 shows as "3.5km".
        holder.tvNavigation.setText(orderRecordInfo.getDistance() + "km");

        /* 提交类型为4时显示标识 */
        if ("4".equals(orderRecordInfo.getCommitType())) {
            // Commit type "4" shows the marker image; for any other value INVISIBLE rather than
            // GONE keeps the row layout the same width.
            holder.ivCommitType.setVisibility(View.VISIBLE);
        } else {
            holder.ivCommitType.setVisibility(View.INVISIBLE);
        }

        //获取订单状态
        if (StringUtils.isEmpty(orderRecordInfo.getStatue()) || STATUS_TO_BE_CONFIRMED.equals(orderRecordInfo.getStatue())) {
            // Empty or "0" status is pending: phone, navigation, modify and cancel are shown and
            // evaluate is hidden.
            holder.tvStatus.setText("待确认");
            holder.tvPhone.setVisibility(View.VISIBLE);
            holder.tvNavigation.setVisibility(View.VISIBLE);
            holder.tvSet.setVisibility(View.VISIBLE);
            holder.tvCancle.setVisibility(View.VISIBLE);
            holder.tvEvaluate.setVisibility(View.GONE);
            holder.layoutLine.setVisibility(View.VISIBLE);
        } else if (!StringUtils.isEmpty(orderRecordInfo.getStatue()) && STATUS_CONFIRMED.equals(orderRecordInfo.getStatue())) {
            // Confirmed: modify and cancel become INVISIBLE, keeping their space so phone and
            // navigation do not shift.
            holder.tvStatus.setText("已确认");
            holder.tvPhone.setVisibility(View.VISIBLE);
            holder.tvNavigation.setVisibility(View.VISIBLE);
            holder.tvSet.setVisibility(View.INVISIBLE);
            holder.tvCancle.setVisibility(View.INVISIBLE);
            holder.tvEvaluate.setVisibility(View.GONE);
            holder.layoutLine.setVisibility(View.VISIBLE);
        } else if (!StringUtils.isEmpty(orderRecordInfo.getStatue()) && STATUS_ALREADY_IN.equals(orderRecordInfo.getStatue())) {
            // Status "3": phone, navigation, modify and cancel collapse, leaving the evaluate
            // button and divider.
            holder.tvStatus.setText("已进站");
            holder.tvPhone.setVisibility(View.GONE);
            holder.tvNavigation.setVisibility(View.GONE);
            holder.tvSet.setVisibility(View.GONE);
            holder.tvCancle.setVisibility(View.GONE);
            holder.tvEvaluate.setVisibility(View.VISIBLE);
            holder.layoutLine.setVisibility(View.VISIBLE);
        } else if (!StringUtils.isEmpty(orderRecordInfo.getStatue()) && STATUS_CANCEL.equals(orderRecordInfo.getStatue())) {
            // Cancelled: navigation stays available while phone, the edit buttons and the divider
            // line collapse.
            holder.tvStatus.setText("已取消");
            holder.tvPhone.setVisibility(View.GONE);
            holder.tvNavigation.setVisibility(View.VISIBLE);
            holder.tvSet.setVisibility(View.GONE);
            holder.tvCancle.setVisibility(View.GONE);
            holder.tvEvaluate.setVisibility(View.VISIBLE);
            holder.layoutLine.setVisibility(View.GONE);
        } else {
            // Any other non-empty status, for example "2", is displayed the same way as pending.
            holder.tvStatus.setText("待确认");
            holder.tvPhone.setVisibility(View.VISIBLE);
            holder.tvNavigation.setVisibility(View.VISIBLE);
            holder.tvSet.setVisibility(View.VISIBLE);
            holder.tvCancle.setVisibility(View.VISIBLE);
            holder.tvEvaluate.setVisibility(View.GONE);
            holder.layoutLine.setVisibility(View.VISIBLE);
        }
        /*评价按钮显示*/
        if ("1".equals(orderRecordInfo.getEvaluate())) {
            // The evaluate flag overrides the status decision above: with flag "1" a cancelled row
            // gets its divider back, and without it even a status "3" row hides the evaluate
            // button.
            holder.tvEvaluate.setVisibility(View.VISIBLE);
            holder.layoutLine.setVisibility(View.VISIBLE);
        } else {
            holder.tvEvaluate.setVisibility(View.GONE);
        }

        /*item具体点击事件*/
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The row tap passes a null view, unlike the button callbacks, which pass the
                    // tapped view.
                    onItemClickListener.onItemClick(null, position, orderRecordInfo);
                }
            }
        });

        /*立即评价*/
        holder.tvEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onEvaluate(v, position, orderRecordInfo);
                }
            }
        });

        holder.tvNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation bypasses the listener and opens the navigation dialog directly with
                // the record's coordinates and full dealer name.
                AppTools.showCustomerNavigationDialog(context,orderRecordInfo.getLat(),orderRecordInfo.getLon(),orderRecordInfo.getDealerName());
            }
        });

        holder.tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onTelephone(v, position, orderRecordInfo);
                }
            }
        });

        /*修改*/
        holder.tvSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onModifyClick(v, position, orderRecordInfo);
                }
            }
        });

        /*取消*/
        holder.tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onCancelClick(v, position, orderRecordInfo);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null data yields zero rows, so the adapter can be attached before any data has been set.
        return mData == null ? 0 : mData.size();
    }

    private String combindDate(String time, Boolean isHaveYear) {
        if (StringUtils.isEmpty(time)) return "";
        String year;
        String monthOrDay;
        year = time.substring(0, 4);
        String month = time.substring(5, 7);
        String day = time.substring(8, 10);
        monthOrDay = month + "月" +
                day + "日";
        if (isHaveYear && !StringUtils.isEmpty(year)) {
            monthOrDay = year + "年" + monthOrDay;
        }
        return monthOrDay;
    }

    /**
     * 将 yyyyMMdd 格式的日期按 patter 格式化
     */
    public static String getUserDate(String reserveDay, String patter) {
        // Parses reserveDay as yyyyMMdd and reformats it with patter in the default locale, e.g. a
        // pattern of "yyyy/MM/dd" regroups the same digits with slashes.
        Date date = TimeUtils.stringToDate(reserveDay, "yyyyMMdd");
        SimpleDateFormat dateFormat = new SimpleDateFormat(patter);
        return dateFormat.format(date);
    }

}
