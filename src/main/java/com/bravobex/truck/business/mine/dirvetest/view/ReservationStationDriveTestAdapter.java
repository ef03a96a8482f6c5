/*
 * Supplies one list row per dealer, showing name, address, formatted distance and sales phone, and
 * passes taps to an OnStationItemClick listener instead of acting on them. Two kinds of selection
 * are kept apart: selectPostion, held here, picks the one row with the highlight colour, while
 * each bean's ischeck flag sets that row's radio button. The type given at construction hides the
 * radio in TYPE_MAP mode. Row views are recycled through a ViewHolder stored as each view's tag.
 */
package com.bravobex.truck.business.mine.dirvetest.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravobex.truck.R;
import com.bravobex.truck.business.mine.dirvetest.model.DriveTestDealerListBean;
import com.bravobex.truck.tools.CommonUtils;
import com.bravobex.truck.tools.StringUtils;

import java.util.List;

/**
 * 描述:服务商选择列表适配器
 */
public class ReservationStationDriveTestAdapter extends BaseAdapter {
    /**
     * Only compared against TYPE_MAP. Any other value shows the radio button.
     */
    private int type;


    /**
     * The caller's list itself is kept, so changes the activity makes to its beans, such as
     * setIscheck, appear at the next redraw.
     */
    private List<DriveTestDealerListBean> infolist;
    private Context context;
    private OnStationItemClick onStationItemClick;
    /**
     * -1 matches no position, so no row is highlighted until a position is set.
     */
    private int selectPostion = -1;

    public ReservationStationDriveTestAdapter(Context context, List<DriveTestDealerListBean> infolist, int type) {
        this.context = context;
        this.infolist = infolist;
        this.type=type;
    }
    public OnStationItemClick getOnStationItemClick() {
        return onStationItemClick;
    }

    public void setOnStationItemClick(OnStationItemClick onStationItemClick) {
        this.onStationItemClick = onStationItemClick;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of failing.
        return infolist == null ? 0 : infolist.size();
    }

    @Override
    public Object getItem(int position) {
        if (infolist == null) {
            return null;
        } else if (position < infolist.size()) {
            return infolist.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across changes to the data.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final DriveTestDealerListBean reservationDealaeListBean = infolist.get(position);

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating against the parent without attaching gives the row the list's layout
            // params.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_reservation_station, parent,false);
            holder.rootLly = convertView.findViewById(R.id.lly_reservation_station_root);
            holder.btnIsdealer = convertView.findViewById(R.id.btn_reservation_station_item_isdealer);
            holder.tvName = convertView.findViewById(R.id.tv_reservation_station_item_name);
            holder.tvAddress = convertView.findViewById(R.id.tv_reservation_station_item_address);
            holder.tvDistance = convertView.findViewById(R.id.tv_reservation_station_item_distance);
            holder.tvTel = convertView.findViewById(R.id.tv_reservation_station_item_tel);
            holder.radioCheck = convertView.findViewById(R.id.radio_check);
            holder.rllRadioCheck = convertView.findViewById(R.id.rll_radio_check);
            holder.tvItemDetail = convertView.findViewById(R.id.tv_reservation_station_item_detail);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (reservationDealaeListBean != null) {
            holder.tvName.setText(reservationDealaeListBean.getStoreName());
            holder.tvAddress.setText(reservationDealaeListBean.getFullAddress());
            //距离
            holder.tvDistance.setText(CommonUtils.kiloMetersFormat(reservationDealaeListBean.getDistance()+""));

            // An empty phone number hides the phone view, and a recycled row shows it again when
            // the next bean has one.
            if(StringUtils.isEmpty(reservationDealaeListBean.getSalePhone())){
                holder.tvTel.setVisibility(View.GONE);
            }else {
                holder.tvTel.setVisibility(View.VISIBLE);
                holder.tvTel.setText(reservationDealaeListBean.getSalePhone());
            }
            //设置单选按钮状态
            if(type==ReservationStationDriveTestActivity.TYPE_MAP){
                holder.radioCheck.setVisibility(View.GONE);
            }else {
                holder.radioCheck.setVisibility(View.VISIBLE);
                // The tap area is the surrounding layout, not the radio button itself.
                holder.rllRadioCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onStationItemClick != null) {
                            onStationItemClick.onRadioClick(position);
                        }
                    }
                });
            }
            // Set on every bind so recycled rows do not keep an old highlight. The highlighted row
            // uses common_CDDCE7, others common_FFFFFF.
            if(getSelectPostion()==position){
                holder.rootLly.setBackgroundColor(context.getResources().getColor(R.color.common_CDDCE7));
            }else{
                holder.rootLly.setBackgroundColor(context.getResources().getColor(R.color.common_FFFFFF));
            }
            // Radio state comes from the bean on each bind, not from the recycled view.
            holder.radioCheck.setChecked(reservationDealaeListBean.isIscheck());
            //点击电话
            holder.tvTel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onStationItemClick != null) {
                        onStationItemClick.onTelClick(reservationDealaeListBean.getSalePhone());
                    }
                }
            });
            holder.rootLly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onStationItemClick != null) {
                        //listview的列表添加item点击事件
                        onStationItemClick.onItemClick(position);
                    }
                }
            });
            //点击详情
            holder.tvItemDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onStationItemClick != null) {
                        onStationItemClick.onItemDetailClick(position);
                    }
                }
            });
        }

        return convertView;
    }


    /**
     * Redraws at once, so the highlight moves without a separate notify from the caller.
     */
    public void setSelectPostion(int position) {
        selectPostion =position;
        notifyDataSetChanged();
    }
    public int getSelectPostion(){
        return selectPostion;
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    class ViewHolder {
        LinearLayout rootLly;
        Button btnIsdealer;
        TextView tvName, tvAddress, tvDistance,tvTel,tvItemDetail;
        RadioButton radioCheck;
        RelativeLayout rllRadioCheck;

    }
    private int getNumIcon(int i){
        return R.drawable.map_6_fill;
    }

    /**
     * Each callback is invoked only when a listener is set, so with none set, taps do nothing.
     */
    public interface OnStationItemClick {
        /**
         * item点击事件
         */
        void onItemClick(int position);

        /**
         * 电话点击事件
         */
        void onTelClick(String tel);

        /**
         * radio点击事件
         */
        void onRadioClick(int postion);

        /**
         * 点击详情
         */
        void onItemDetailClick(int position);

    }

}
