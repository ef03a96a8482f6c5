/*
 * Feeds a list view with car operation records, one row per record showing time, avatar, display
 * name and a sentence describing the operation. setData swaps in the list and triggers a redraw,
 * getCount reads its size, and getView reuses row views through a ShareHolder stored in each row's
 * tag. The sentence comes from the record's type, operate and operateresult codes, with
 * getOperateStr turning an operate code into a verb phrase. getItem returns null, so callers must
 * keep their own reference to the list to reach a record.
 */
package com.bravobex.truck.business.service.carmanage.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.view.widget.CircleImageView;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.response.CarRecordResponse;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.TimeUtils;

import java.util.List;

public class CarRecordAdapter extends BaseAdapter {
    /**
     * Used for inflating rows, starting Glide loads and resolving the default avatar drawable.
     */
    private Context mContext;
    /**
     * Null until setData runs; getCount reports zero in that case, so no rows are asked for.
     */
    private List<CarRecordResponse.BodyBean.RecordsBean> recordBeanList;

    public CarRecordAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The list is kept by reference, so later edits by the caller show up on the next redraw
     * without another call.
     */
    public void setData(List<CarRecordResponse.BodyBean.RecordsBean> data) {
        this.recordBeanList = data;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return recordBeanList == null ? 0 : recordBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null; the record for a row is read straight from the list inside getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //创建item布局对应的类，也是item布局的容器
        ShareHolder shareHolder;
        if (convertView == null) {
            // Inflated without a parent, so the row root's layout attributes from the XML are not
            // applied as list layout params.
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.car_record_list_item, null);
            //首先创建一个内部类对象
            shareHolder = new ShareHolder();
            //将item布局中的子控件对象赋给内部类
            shareHolder.tvTime = (TextView) convertView
                    .findViewById(R.id.tv_car_record_time);
            shareHolder.ivIconImageId = (CircleImageView) convertView
                    .findViewById(R.id.iv_car_record_iconImageId);
            shareHolder.tvName = (TextView) convertView
                    .findViewById(R.id.tv_car_record_name);
            shareHolder.tvContents = (TextView) convertView
                    .findViewById(R.id.tv_car_record_contents);
            // Caching the holder in the tag lets recycled rows skip the four findViewById calls.
            convertView.setTag(shareHolder);

        } else {
            //直接查找容器对象
            shareHolder = (ShareHolder) convertView.getTag();
        }
        // The list view only asks for positions below getCount, so the list is non-null here.
        CarRecordResponse.BodyBean.RecordsBean bean = recordBeanList.get(position);
        // A null entry skips every setter, so a recycled row keeps whatever it showed before.
        if (bean != null) {
            shareHolder.tvTime.setText(TimeUtils.getTimeFormat(bean.createtime));
            // Clearing cancels any load still pending on a recycled view, so an earlier row's
            // image cannot land here, and the default drawable then covers records with no icon.
            Glide.with(mContext).clear(shareHolder.ivIconImageId);
            shareHolder.ivIconImageId.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.my_2_2));
            String iconImageId = bean.iconImageId;
            if (!StringUtils.isEmpty(iconImageId)) {
                // Circle-cropped, with the same default image as placeholder and error, and no
                // fade so recycled rows do not flash.
                Glide.with(mContext).load(iconImageId).apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.drawable.my_2_2).placeholder(R.drawable.my_2_2)).dontAnimate().into(shareHolder.ivIconImageId);
            }
            shareHolder.tvName.setText(bean.showName);

            // With type "0" the text is a fixed sentence for operate 1, 2, 5 or 17; any other
            // operate leaves it empty.
            String contentStr = "";
            if ("0".equals(bean.type)) {
                //下发指令
                if ("1".equals(bean.operate)) {
                    contentStr = "通过蓝牙钥匙下发解锁指令";
                } else if ("2".equals(bean.operate)) {
                    contentStr = "通过蓝牙钥匙下发闭锁指令";
                } else if ("5".equals(bean.operate)) {
                    contentStr = "通过蓝牙钥匙下发鸣笛闪灯指令";
                } else if ("17".equals(bean.operate)) {
                    contentStr = "通过蓝牙钥匙下发开后背门指令";
                }
            } else {
                //用户操作
                String orgStr = "尊享服务";
                if (!StringUtils.isEmpty(orgStr)) {
                    orgStr = "通过" + orgStr;
                }
                // An empty operate leaves no verb, giving just "通过尊享服务" plus the result suffix.
                if (!StringUtils.isEmpty(bean.operate)) {
                    String operateStr = getOperateStr(bean.operate);
                    orgStr += operateStr;
                }
                // Only "0" counts as success and "2" as timeout; any other value, including null,
                // is shown as failure.
                if ("0".equals(bean.operateresult)) {
                    contentStr = orgStr + "成功";
                } else if ("2".equals(bean.operateresult)) {
                    contentStr = orgStr + "超时";
                } else {
                    contentStr = orgStr + "失败";
                }
            }
            shareHolder.tvContents.setText(contentStr);


        }
        return convertView;
    }

    /**
     * Maps operate codes "1" to "22" to verb phrases and returns "" for any other code. A switch
     * on a null String throws NullPointerException, and the only caller passes a value that has
     * passed the StringUtils.isEmpty check.
     */
    private String getOperateStr(String operate) {
        String operateStr = "";

        switch (operate) {
            case "1":
                operateStr = "解锁";
                break;
            case "2":
                operateStr = "闭锁";
                break;
            case "3":
                operateStr = "关窗";
                break;
            case "4":
                operateStr = "开窗";
                break;
            case "5":
                operateStr = "鸣笛闪灯";
                break;
            case "6":
                operateStr = "开空调";
                break;
            case "7":
                operateStr = "关空调";
                break;
            case "8":
                operateStr = "预约空调";
                break;
            case "9":
                operateStr = "取消预约空调";
                break;
            case "10":
                operateStr = "充电设置";
                break;
            case "11":
                operateStr = "停止充电";
                break;
            case "12":
                operateStr = "恢复充电";
                break;
            case "13":
                operateStr = "空调设置";
                break;
            case "14":
                operateStr = "刷新车况";
                break;
            case "15":
                operateStr = "开引擎";
                break;
            case "16":
                operateStr = "关引擎";
                break;
            case "17":
                operateStr = "开后背门";
                break;
            case "18":
                operateStr = "关后背门";
                break;
            case "19":
                operateStr = "鸣笛";
                break;
            case "20":
                operateStr = "闪灯";
                break;
            case "21":
                operateStr = "前除霜";
                break;
            case "22":
                operateStr = "后除霜";
                break;
        }

        return operateStr;
    }


    /**
     * Holds the four child views of one row so getView can fill them without looking them up
     * again.
     */
    public final class ShareHolder {

        //时间
        private TextView tvTime;
        //头像
        private CircleImageView ivIconImageId;
        //显示名称
        private TextView tvName;
        //内容
        private TextView tvContents;

    }
}
