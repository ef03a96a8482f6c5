/*
 * Supplies rows of share records to an adapter-backed list. setData swaps in the list and
 * refreshes, getCount reports its size, and getView fills a new or recycled row from the record at
 * that position. For each row it loads the vehicle for the current user and the record's vin,
 * whose ownership code decides which avatar is shown and which action buttons appear. It also maps
 * the status and service-type codes to labels and formats the validity dates. Taps on the row and
 * its buttons are passed, with the position and the record, to an optional
 * OnShareListItemClickListener; when none is set, taps do nothing.
 */
package com.bravobex.truck.business.service.carmanage.view.sharecar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.business.drive.view.widget.CircleImageView;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.response.GetShareResponse;
import com.bravobex.truck.database.vehicle.VehicleBo;
import com.bravobex.truck.database.vehicle.VehicleMgr;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.TimeUtils;

import java.util.List;

public class ShareListAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, read colours and drawables, build the vehicle lookup and start Glide
     * loads.
     */
    private Context mContext;
    /**
     * Stored by reference from setData; while null, getCount reports 0.
     */
    private List<GetShareResponse.ShareBean> shareBeanList;
    /**
     * Optional; each click handler reads it at tap time, so it can be set or replaced after the
     * rows are built.
     */
    private OnShareListItemClickListener onShareListItemClickListener;

    public OnShareListItemClickListener getOnShareListItemClickListener() {
        return onShareListItemClickListener;
    }

    public void setOnShareListItemClickListener(OnShareListItemClickListener onShareListItemClickListener) {
        this.onShareListItemClickListener = onShareListItemClickListener;
    }
    public ShareListAdapter(Context context){
        this.mContext = context;
    }

    /**
     * The list is stored as passed, not copied; notifyDataSetChanged makes the list view ask
     * getCount and getView again.
     */
    public void setData(List<GetShareResponse.ShareBean> shareBeans) {
        this.shareBeanList = shareBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (shareBeanList == null) ? 0 : shareBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so callers get the record through the listener
        // callbacks instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to a record only while the list
        // order is unchanged.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated and its children are looked up once, then cached in the tag; a
        // recycled row reuses that holder, so every property below has to be set on each pass or
        // the previous record's values would remain.
        ShareHolder holder = null;
        if(convertView == null) {
            convertView =  LayoutInflater.from(mContext).inflate(R.layout.carinformation_share_list_item, null);
            holder = new ShareHolder();
            holder.rllRoot =  convertView.findViewById(R.id.rll_sharelist_item);
            holder.tvSharestatus =  convertView.findViewById(R.id.tv_sharelist_sharestatus);
            holder.tvShareTime =  convertView.findViewById(R.id.tv_sharelist_share_time);
            holder.ivIconImageId =  convertView.findViewById(R.id.iv_sharelist_iconImageId);
            holder.tvName =  convertView.findViewById(R.id.tv_sharelist_name);
            holder.tvSharelistContents =  convertView.findViewById(R.id.tv_sharelist_contents);
            holder.llyBottombtn =  convertView.findViewById(R.id.lly_sharelist_bottombtn);
            holder.btnDelete =  convertView.findViewById(R.id.btn_sharelist_delete);
            holder.btnRelieve =  convertView.findViewById(R.id.btn_sharelist_relieve);
            holder.btnModify =  convertView.findViewById(R.id.btn_sharelist_modify);
            convertView.setTag(holder);
        }
        else {
            holder = (ShareHolder) convertView.getTag();
        }

        final GetShareResponse.ShareBean shareBean = shareBeanList.get(position);
        String vin = shareBean.getVin();
        // The vehicle is read for the signed-in user and this record's vin; its ownership code
        // drives both the avatar choice and the buttons further down.
        VehicleBo vehicleBo = new VehicleMgr(mContext).getVehicle(AppConfig.getInstance().getUserId(), vin);
         //0、已分享 1、已解除  2、已过期  3、未生效
        if (shareBean != null) {
            // Visibility is reset first because a recycled row may have been made INVISIBLE by the
            // branch for other statuses.
            holder.tvSharestatus.setVisibility(View.VISIBLE);
            if ("0".equals(shareBean.getStatus())) {
                holder.tvSharestatus.setText("已分享");
                holder.tvSharestatus.setTextColor(mContext.getResources().getColor(R.color.common_08C600));

            } else if ("1".equals(shareBean.getStatus())||"4".equals(shareBean.getStatus())) {
                // Status 4 shows the same released label and grey colour as status 1.
                holder.tvSharestatus.setText("已解除");
                holder.tvSharestatus.setTextColor(mContext.getResources().getColor(R.color.common_919191));

            } else if ("2".equals(shareBean.getStatus())) {
                holder.tvSharestatus.setText("已过期");
                holder.tvSharestatus.setTextColor(mContext.getResources().getColor(R.color.common_FA4283));
            } else if ("3".equals(shareBean.getStatus())) {
                holder.tvSharestatus.setText("未生效");
                holder.tvSharestatus.setTextColor(mContext.getResources().getColor(R.color.common_red));
            } else {
                // Other status codes hide the label while keeping its space, because INVISIBLE
                // still takes up layout room.
                holder.tvSharestatus.setVisibility(View.INVISIBLE);
            }

            // For example, an ownership of "0" loads getIconImageIdShared(), while any other
            // value, including null, loads getIconImageIdOwner().
            String iconImageId = "";
            if ("0".equals(vehicleBo.getOwnership())) {
                 //是分享者
                 iconImageId = shareBean.getIconImageIdShared();
            } else {
                 //是被分享者
                 iconImageId = shareBean.getIconImageIdOwner();
            }
             // Cancels any pending Glide load on this recycled ImageView and resets it to the
             // default image, so an earlier row's avatar cannot arrive late or linger when this
             // record has no icon.
             Glide.with(mContext).clear(holder.ivIconImageId);
             holder.ivIconImageId.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.my_2_2));
            if (!StringUtils.isEmpty(iconImageId)) {
                // The image is cropped to a circle, with the default image used as the placeholder
                // and on error; dontAnimate shows it without a transition.
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop()).error(R.drawable.my_2_2)
                        .placeholder(R.drawable.my_2_2);
                Glide.with(mContext)
                        .load(iconImageId)
                        .apply(requestOptions)
                        .dontAnimate()
                        .into(holder.ivIconImageId);
            }
            // Both ends are formatted date-only and joined with " 至 ", so the time of day is not
            // shown.
            String startTime =  TimeUtils.longToString( shareBean.getStarttime(),"yyyy-MM-dd");
            String endTime =  TimeUtils.longToString(shareBean.getStoptime(),"yyyy-MM-dd");
             holder.tvShareTime.setText(startTime + " 至 " + endTime);
             holder.tvName.setText(shareBean.getShowName());

            // An unknown or null service type leaves the text empty, which also clears the
            // previous row's text.
            String content = "";
            if ("0".equals(shareBean.getServiceType())) {
                //"服务类型 0、蓝牙钥匙 1、尊享服务  2、蓝牙钥匙&尊享服务"
                content = "蓝牙钥匙";
            } else if ("1".equals(shareBean.getServiceType())) {
                content = "尊享服务";
            } else if ("2".equals(shareBean.getServiceType())) {
                content = "蓝牙钥匙&尊享服务";
            }
            holder.tvSharelistContents.setText(content);

            // Statuses 0 and 3 hide delete and show relieve, and they show modify only when the
            // ownership code is "0"; every other status, including 4, shows delete alone. Each
            // branch sets all three buttons, so recycled rows show no stale buttons.
            if ("0".equals(shareBean.getStatus())||"3".equals(shareBean.getStatus())) {
                holder.btnDelete.setVisibility(View.GONE);
                if ("0".equals(vehicleBo.getOwnership())) {
                     //是分享者,可以解除和修改
                     holder.btnRelieve.setVisibility(View.VISIBLE);
                     holder.btnModify.setVisibility(View.VISIBLE);
                } else {
                     holder.btnRelieve.setVisibility(View.VISIBLE);
                     //是被分享者,只可以解除
                     holder.btnModify.setVisibility(View.GONE);
                }
            } else {
                holder.btnDelete.setVisibility(View.VISIBLE);
                holder.btnRelieve.setVisibility(View.GONE);
                 holder.btnModify.setVisibility(View.GONE);
            }
            //删除
            holder.btnDelete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The listeners are rebound on each getView; position and shareBean are
                    // captured finals, so a tap reports this row's current record.
                    if (onShareListItemClickListener != null) {
                        onShareListItemClickListener.onDeleteShareClick(position, shareBean);
                    }
                }
            });
            //解除
            holder.btnRelieve.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (onShareListItemClickListener != null) {
                        onShareListItemClickListener.onRelieveShareClick(position, shareBean);
                    }
                }
            });
            //修改
            holder.btnModify.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (onShareListItemClickListener != null) {
                        onShareListItemClickListener.onModifyShareClick(position, shareBean);
                    }
                }
            });
            // A tap anywhere else on the row goes to onItemClick with the same position and
            // record.
            holder.rllRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onShareListItemClickListener != null) {
                        onShareListItemClickListener.onItemClick(position,shareBean);
                    }
                }
            });
        }

        return convertView;
    }

    /**
     * Caches the row's child views so that findViewById runs only when a row is inflated.
     */
    public final class ShareHolder {
        private RelativeLayout rllRoot;
        private TextView tvSharestatus;
        private TextView tvShareTime;
        private CircleImageView ivIconImageId;
        private TextView tvName;
        private TextView tvSharelistContents;
        private LinearLayout llyBottombtn;
        private Button btnDelete;
        private Button btnRelieve;
        private Button btnModify;
    }

    /**
     * Callbacks for the row's delete, relieve and modify buttons and for the row itself, each
     * given the row position and its record.
     */
    public interface OnShareListItemClickListener {
         void onDeleteShareClick(int position, GetShareResponse.ShareBean shareInfoBean);
         void onRelieveShareClick(int position, GetShareResponse.ShareBean shareInfoBean);
         void onModifyShareClick(int position, GetShareResponse.ShareBean shareInfoBean);
         void onItemClick(int position, GetShareResponse.ShareBean shareInfoBean);
    }
}
