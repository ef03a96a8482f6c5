/*
 * Turns MessageInfoBo rows into list items, reusing row views through a ViewHolder. setDataList
 * swaps the list and redraws. getView takes the title from the type's own table where one exists
 * and falls back to the summary title. It then formats the creation time and, for one-key order
 * messages, shows an action area whose label and click depend on the order's cancel state and age.
 * Clicks on that area go to the host's OnOrderCancelClickListener, which chooses the dialog.
 */
package com.bravobex.truck.business.drive.view.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.constants.MessageType;
import com.bravobex.truck.database.message.ConflictBo;
import com.bravobex.truck.database.message.ConflictTableMgr;
import com.bravobex.truck.database.message.EServiceStatusBo;
import com.bravobex.truck.database.message.EServiceStatusTableMgr;
import com.bravobex.truck.database.message.MassBo;
import com.bravobex.truck.database.message.MassTableMgr;
import com.bravobex.truck.database.message.MessageInfoBo;
import com.bravobex.truck.database.message.OrderBo;
import com.bravobex.truck.database.message.OrderTableMgr;
import com.bravobex.truck.database.message.TServiceStatusBo;
import com.bravobex.truck.database.message.TServiceStatusTableMgr;
import com.bravobex.truck.database.message.VehicleManagerMessageBo;
import com.bravobex.truck.database.message.VehicleManagerTableMgr;
import com.bravobex.truck.tools.TimeUtils;

import java.util.List;

public class MesssageListAdapter extends BaseAdapter {

    private Context mContext;
    private List<MessageInfoBo> mData;
    /**
     * True on category lists, where only electric-fence alarm rows show the arrow; false shows it
     * on every row.
     */
    private boolean isList;
    /**
     * May be null, in which case order-area clicks do nothing.
     */
    private OnOrderCancelClickListener listener;

    public interface OnOrderCancelClickListener{
        /**
         * orderable is true while the order can still be cancelled and false once its time is up;
         * both ids come from the OrderBo.
         */
        void onOrderCancelClick(boolean orderable, String taskRecordId, String messageId);
    }


    public void setListener(OnOrderCancelClickListener listener) {
        this.listener = listener;
    }

    public MesssageListAdapter(Context context, boolean isList) {
        this.mContext = context;
        this.isList = isList;
        mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Null is ignored and the previous rows stay; the caller's list object is kept, not copied.
     */
    public void setDataList(List<MessageInfoBo> datas) {
        if (datas == null)
            return;
        this.mData = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Zero rows until setDataList first gets a non-null list.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public MessageInfoBo getItem(int position) {
        // Returns null when nothing is loaded or the position is past the end; getView uses the
        // result without a null check.
        if (mData == null) {
            return null;
        }
        if (position < mData.size()) {
            return mData.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        MessageInfoBo info = getItem(position);
        ViewHolder holder = null;
        if (convertView == null) {
            // attachToRoot is false because the ListView adds the row itself; the holder goes in
            // the view's tag for reuse.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_messagetlist, parent, false);
            holder = new ViewHolder();
            holder.iv_phto_messagetype = convertView.findViewById(R.id.iv_item_messagetype);
            holder.tv_title_messagetype = convertView.findViewById(R.id.tv_type_item_messagetype);
            holder.tv_content_messagetype = convertView.findViewById(R.id.tv_content_item_messagetype);
            holder.tv_time_messagetype = convertView.findViewById(R.id.tv_time_messagetype);
            holder.iv_item_next = convertView.findViewById(R.id.iv_item_next);
            holder.ll_item_order = convertView.findViewById(R.id.ll_item_order);
            holder.tv_item_order = convertView.findViewById(R.id.tv_item_order);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (!isList) {
            holder.iv_item_next.setVisibility(View.VISIBLE);
        } else {
            if (Integer.parseInt(info.getType()) == MessageType.MESSAGE_NEW_ELECFENCE_ALARM){
                //列表中只有电子围栏报警显示箭头
                holder.iv_item_next.setVisibility(View.VISIBLE);
            } else {
                holder.iv_item_next.setVisibility(View.INVISIBLE);
            }
        }
        holder.iv_phto_messagetype.setImageResource(info.getIconId());
        // Reset on every bind because a recycled row may still carry the single-line, ellipsized
        // setting of an earlier mass message.
        holder.tv_content_messagetype.setSingleLine(false);
        holder.tv_content_messagetype.setEllipsize(null);
        // The type string is parsed again for each check, and a non-numeric type throws. T-service
        // types "1" to "8" get fixed titles; a missing record or any other value uses the summary
        // title.
        if (Integer.parseInt(info.getType()) == MessageType.MESSAGE_TYPE_T_SERVICE){
            TServiceStatusTableMgr mgr = new TServiceStatusTableMgr(mContext);
            TServiceStatusBo bo = mgr.getMessageById(info.getId());
            if (bo == null){
                holder.tv_title_messagetype.setText(info.getTitle());
            } else if ("1".equals(bo.getType())){
                holder.tv_title_messagetype.setText("尊享服务即将过期");
            } else if ("2".equals(bo.getType())){
                holder.tv_title_messagetype.setText("尊享服务过期");
            } else if ("3".equals(bo.getType())){
                holder.tv_title_messagetype.setText("基础服务即将过期");
            }  else if ("4".equals(bo.getType())){
                holder.tv_title_messagetype.setText("基础服务过期");
            } else if ("5".equals(bo.getType())){
                holder.tv_title_messagetype.setText("尊享服务续费成功");
            } else if ("6".equals(bo.getType())){
                holder.tv_title_messagetype.setText("尊享服务续费中");
            }  else if ("7".equals(bo.getType())){
                holder.tv_title_messagetype.setText("尊享服务生效");
            }  else if ("8".equals(bo.getType())){
                holder.tv_title_messagetype.setText("悦享服务生效");
            } else{
                holder.tv_title_messagetype.setText(info.getTitle());
            }
        }else if (Integer.parseInt(info.getType()) == MessageType.MESSAGE_TYPE_E_SERVICE){
            EServiceStatusTableMgr mgr = new EServiceStatusTableMgr(mContext);
            EServiceStatusBo bo = mgr.getMessageById(info.getId());
            if (bo == null){
                holder.tv_title_messagetype.setText(info.getTitle());
            } else{
                holder.tv_title_messagetype.setText(bo.getServiceContent());
            }
        } else if (Integer.parseInt(info.getType()) == MessageType.MESSAGE_TYPE_MASS){
            MassTableMgr mgr = new MassTableMgr(mContext);
            MassBo bo = mgr.getMessageById(info.getId());
            if (bo == null){
                holder.tv_title_messagetype.setText(info.getTitle());
            } else{
                holder.tv_title_messagetype.setText(bo.getTitle());
            }
            // valueOf("END") is TruncateAt.END, so mass-message content is cut to one line ending
            // in an ellipsis.
            holder.tv_content_messagetype.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            holder.tv_content_messagetype.setSingleLine();
        } else if (Integer.parseInt(info.getType()) == MessageType.MESSAGE_TYPE_VEHICLE_28){
            VehicleManagerTableMgr mgr = new VehicleManagerTableMgr(mContext);
            VehicleManagerMessageBo bo = mgr.getMessageById(info.getId());
            if (bo == null){
                holder.tv_title_messagetype.setText(info.getTitle());
            } else{
                holder.tv_title_messagetype.setText(bo.getTitle());
            }
        } else if (Integer.parseInt(info.getType()) == MessageType.MESSAGE_TYPE_CONFLICT_ACCOUNT){
            ConflictTableMgr mgr = new ConflictTableMgr(mContext);
            ConflictBo bo = mgr.getMessageById(info.getId());
            if (bo == null){
                holder.tv_title_messagetype.setText(info.getTitle());
            } else{
                holder.tv_title_messagetype.setText(bo.getTitle());
            }
        }else {
            holder.tv_title_messagetype.setText(info.getTitle());
        }
        if (Integer.parseInt(info.getType()) == MessageType.MESSAGE_TYPE_NEW_FEEDBACK_REMIND){
            holder.tv_content_messagetype.setText("您收到了一条新的系统回复");
        } else {
            holder.tv_content_messagetype.setText(info.getContent(mContext));
        }
        String time = "";
        // createTime is accepted either as a date string or as a numeric timestamp; a value that
        // is neither makes parseLong throw.
        boolean isValid = TimeUtils.isValidDate(info.getCreateTime());
        if (isValid) {
            time = TimeUtils.getTimeFormat(TimeUtils.getStringToDate(info.getCreateTime()));
        } else {
            time = TimeUtils.getTimeFormat(Long.parseLong(info.getCreateTime()));
        }
        holder.tv_time_messagetype.setText(time);

        // The area is made visible first and then hidden or filled below, depending on the stored
        // order.
        if (Integer.parseInt(info.getType()) == MessageType.MESSAGE_TYPE_ORDER_45){
            holder.ll_item_order.setVisibility(View.VISIBLE);
            OrderTableMgr mgr = new OrderTableMgr(mContext);
            OrderBo bo = mgr.getMessageById(info.getId());
            if (bo == null){
                // With no order record the row returns early and hides the action area.
                holder.ll_item_order.setVisibility(View.GONE);
                return convertView;
            }
            // With no task record id there is nothing to cancel, so the area is hidden.
            if (TextUtils.isEmpty(bo.getTaskRecordId())){
                holder.ll_item_order.setClickable(false);
                holder.ll_item_order.setVisibility(View.GONE);
            } else {
                // Cancel state "0" gets a clickable area; any other value shows it greyed with a
                // fixed label.
                if ("0".equals(bo.getCancelState())){
                    holder.ll_item_order.setVisibility(View.VISIBLE);
                    long over = TimeUtils.getCurrentTimestamp() - Long.parseLong(bo.getSendTime());
                    // 30 * 60 * 1000 = 1,800,000, which is thirty minutes when both times are in
                    // milliseconds. For an order sent 40 minutes ago, over = 2,400,000, so the
                    // click reports orderable false; at 10 minutes ago, over = 600,000 and it
                    // reports true.
                    if (over > 30 * 60 * 1000){
                        holder.ll_item_order.setClickable(true);
                        holder.tv_item_order.setText("预约已执行");
                        holder.tv_item_order.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                        // bo is captured for this bind, and a later bind of the recycled row sets
                        // a new listener in its place.
                        holder.ll_item_order.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null){
                                    listener.onOrderCancelClick(false, bo.getTaskRecordId(), bo.getMessageId());
                                }
                            }
                        });
                    } else {
                        holder.ll_item_order.setClickable(true);
                        holder.tv_item_order.setText("取消本次预约");
                        holder.tv_item_order.setTextColor(mContext.getResources().getColor(R.color.blue_0077d6));
                        holder.ll_item_order.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null){
                                    listener.onOrderCancelClick(true, bo.getTaskRecordId(), bo.getMessageId());
                                }
                            }
                        });
                    }
                } else {
                    holder.ll_item_order.setVisibility(View.VISIBLE);
                    holder.ll_item_order.setClickable(false);
                    holder.tv_item_order.setText("已取消预约");
                    holder.tv_item_order.setTextColor(mContext.getResources().getColor(R.color.common_999999));
                }
            }
        } else {
            // Hidden explicitly, because a recycled row may last have shown an order.
            holder.ll_item_order.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Caches the row's child views so a reused row skips findViewById.
     */
    class ViewHolder {
        ImageView iv_phto_messagetype;
        TextView tv_title_messagetype;
        TextView tv_content_messagetype;
        TextView tv_time_messagetype;
        ImageView iv_item_next;
        LinearLayout ll_item_order;
        TextView tv_item_order;
    }
}
