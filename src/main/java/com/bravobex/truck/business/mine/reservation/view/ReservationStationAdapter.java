/*
 * Fills ListView rows with service stations, showing the name, address, formatted distance, a
 * dealer badge, an optional phone line, an optional radio button and a detail link. Each row view
 * is inflated once and then reused through a ViewHolder stored in the view's tag. One highlighted
 * row is tracked by selectPostion, which the caller changes through setSelectPostion; that call
 * refreshes the list so the highlight colour moves. Taps on the row, detail link, phone and radio
 * area are only reported through OnStationItemClick. The adapter itself never changes the beans'
 * checked state or the selection.
 */
package com.bravobex.truck.business.mine.reservation.view;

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
import com.bravobex.truck.business.mine.reservation.model.ReservationDealaeListBean;
import com.bravobex.truck.tools.CommonUtils;
import com.bravobex.truck.tools.StringUtils;

import java.util.List;

/**
 * 预约站点适配器
 */
public class ReservationStationAdapter extends BaseAdapter {
    /**
     * Backing data. The caller's list is stored directly, so changes the caller makes to it show
     * up after notifyDataSetChanged.
     */
    private List<ReservationDealaeListBean> infolist;
    /**
     * Position of the highlighted row. The start value -1 matches no row, so nothing is
     * highlighted.
     */
    private int selectPostion = -1;
    private Context context;
    private OnStationItemClick onStationItemClick;

    public OnStationItemClick getOnStationItemClick() {
        return onStationItemClick;
    }

    public void setOnStationItemClick(OnStationItemClick onStationItemClick) {
        this.onStationItemClick = onStationItemClick;
    }

    /**
     * Row mode fixed at construction. A value of -1 hides the radio button; any other value shows
     * it and makes its area clickable.
     */
    private int type;

    public ReservationStationAdapter(Context context, List<ReservationDealaeListBean> infolist, int type) {
        this.context = context;
        this.infolist = infolist;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView never asks for a row while the list is
        // null.
        return infolist == null ? 0 : infolist.size();
    }

    @Override
    public Object getItem(int i) {
        if (infolist == null) {
            return null;
        }
        // Positions at or past the end return null instead of throwing.
        if (i < infolist.size())
            return infolist.get(i);
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id follows the row's place in the list, not the
        // station.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Relies on getCount: the ListView only asks for positions below the list size.
        final ReservationDealaeListBean reservationDealaeListBean = infolist.get(position);
        ViewHolder holder;
        //没有view
        if (view == null) {
            //创建view
            view = LayoutInflater.from(context).inflate(R.layout.item_reservation_station, viewGroup, false);
            // View lookups happen once per inflated row. Later binds of a recycled row read the
            // holder back from the tag.
            holder = new ViewHolder();
            holder.rootLly = view.findViewById(R.id.lly_reservation_station_root);//根布局
            holder.btnIsdealer = view.findViewById(R.id.btn_reservation_station_item_isdealer);//是否是经销商
            holder.tvName = view.findViewById(R.id.tv_reservation_station_item_name);
            holder.tvAddress = view.findViewById(R.id.tv_reservation_station_item_address);
            holder.tvDistance = view.findViewById(R.id.tv_reservation_station_item_distance);
            holder.tvTel = view.findViewById(R.id.tv_reservation_station_item_tel);
            holder.radioCheck = view.findViewById(R.id.radio_check);
            holder.rllRadioCheck = view.findViewById(R.id.rll_radio_check);
            holder.tvItemDetail = view.findViewById(R.id.tv_reservation_station_item_detail);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (reservationDealaeListBean != null) {
            holder.tvName.setText(reservationDealaeListBean.getFwzjc());
            holder.tvAddress.setText(reservationDealaeListBean.getAddress());
            holder.tvDistance.setText(CommonUtils.kiloMetersFormat(reservationDealaeListBean.getDistance() + ""));
            // Only the exact string "1" shows the dealer badge; null or any other value hides it.
            if ("1".equals(reservationDealaeListBean.getIsDealer())) {
                holder.btnIsdealer.setVisibility(View.VISIBLE);
            } else {

                holder.btnIsdealer.setVisibility(View.GONE);
            }
            // An empty phone number hides the line, so the phone listener below can only be
            // triggered when a number is shown.
            if (StringUtils.isEmpty(reservationDealaeListBean.getTelephone())){
                holder.tvTel.setVisibility(View.GONE);
            }else{
                holder.tvTel.setVisibility(View.VISIBLE);
                holder.tvTel.setText(reservationDealaeListBean.getTelephone());
            }


            // Rows are reused, so each branch sets visibility explicitly to avoid keeping a
            // previous row's state.
            if (type == -1) {
                holder.radioCheck.setVisibility(View.GONE);
            } else {
                holder.radioCheck.setVisibility(View.VISIBLE);
                // Listeners are reattached on every bind so they capture this call's position, not
                // the position the recycled row first showed.
                holder.rllRadioCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onStationItemClick != null) {

                            onStationItemClick.onRadioClick(position);
                        }
                    }
                });
            }
            //选中
            if (selectPostion == position) {
                // The background is set in both branches so a reused row loses an old highlight.
                holder.rootLly.setBackgroundColor(context.getResources().getColor(R.color.common_CDDCE7));
            } else {
                holder.rootLly.setBackgroundColor(context.getResources().getColor(R.color.common_FFFFFF));
            }
            // The checked state comes only from the bean. A tap on the radio area just reports
            // onRadioClick, so the listener must update isIscheck and refresh the list for the
            // change to show.
            holder.radioCheck.setChecked(reservationDealaeListBean.isIscheck());

            holder.tvTel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onStationItemClick != null) {
                        onStationItemClick.onTelClick(reservationDealaeListBean.getTelephone());
                    }
                }
            });

            holder.rootLly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onStationItemClick != null) {
                        onStationItemClick.onItemClick(position);
                    }
                }
            });

            holder.tvItemDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onStationItemClick != null) {
                        onStationItemClick.onItemDetailClick(position);
                    }
                }
            });

        }
        return view;
    }

    /**
     * Triggers a full refresh so the previously highlighted row is redrawn white and the new one
     * is highlighted. Passing -1 clears the highlight.
     */
    public void setSelectPostion(int selectPostion) {
        this.selectPostion = selectPostion;
        notifyDataSetChanged();
    }

    public int getSelectPostion() {
        return selectPostion;
    }

    /**
     * 所有位置都显示同一个图标
     *
     * @param num
     * @return
     */
    private int getNumIcon(int num) {
        // Ignores num and always returns the same fill drawable.
        switch (num) {
            default:
                //默认显示map_6
                return R.drawable.map_6_fill;
        }
    }

    // ---------holder----------------------------------------------------------------------------------------

    class ViewHolder {
        //根布局
        LinearLayout rootLly;
        //是否是经销商
        Button btnIsdealer;
        //经销商名称
        TextView tvName;
        //经销商地址
        TextView tvAddress;
        //电话
        TextView tvTel;
        //距离
        TextView tvDistance;
        //单选框
        RadioButton radioCheck;
        //单选框布局
        RelativeLayout rllRadioCheck;

        /**
         * The detail link; its taps are the only ones that report onItemDetailClick.
         */
        TextView tvItemDetail;
    }


    //---------item监听-------------------------------------------------------------------------------------

    public interface OnStationItemClick {
        /**
         * item点击监听
         *
         * @param position
         */
        void onItemClick(int position);

        /**
         * Called when a row's detail text is tapped, with that row's position.
         */
        void onItemDetailClick(int position);

        /**
         * 电话点击监听
         *
         * @param tel
         */
        void onTelClick(String tel);

        /**
         * 单选按钮点击监听
         */
        void onRadioClick(int position);
    }

}
