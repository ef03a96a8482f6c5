/*
 * Binds each ListBean of a car list response to one row of item_car_list. It loads the car image
 * through Glide, marks the row whose VIN matches the one stored in AppConfig, and fills in the
 * purchase date, brand and a combined model text. A row tap opens MyCarActivity for that VIN with
 * startActivityForResult. That result is how CarListActivity learns it must reload.
 */
package com.bravobex.truck.business.service.carmanage.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.service.carmanage.model.getcarList.GetCarListResponse;
import com.bravobex.truck.tools.GlideApp;
import com.bravobex.truck.tools.StringUtils;

import java.util.List;

public class CarListAdapter extends BaseQuickAdapter<GetCarListResponse.ListBean, BaseViewHolder> {

    public CarListAdapter(@Nullable List<GetCarListResponse.ListBean> data) {
        // The list is handed to BaseQuickAdapter as is; CarListActivity builds a new adapter for
        // each response instead of updating this one.
        super(R.layout.item_car_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GetCarListResponse.ListBean item) {
        ImageView img_car = helper.getView(R.id.img_car);
        // The same placeholder image is used while loading and on failure, so a missing or bad
        // icon URL still shows a car picture.
        GlideApp.with(mContext)
                .load(item.getCarIcon())
                .placeholder(R.mipmap.ic_car_list_2)
                .error(R.mipmap.ic_car_list_2)
                .into(img_car);

        // Passes true to setGone for tv_start only when this car's VIN equals the VIN held by
        // AppConfig, false for every other row.
        if (item.getVin().equals(AppConfig.getInstance().getVin())) {
            helper.setGone(R.id.tv_start, true);
        } else {
            helper.setGone(R.id.tv_start, false);
        }

        helper.setText(R.id.tv_car_buy_time, "购买日期:" + item.getPurchaseDate());
        helper.setText(R.id.tv_car_type, item.getBrand());
        // Each part is added only when it is not empty. Year model "A" with config "B" gives
        // "A\nB". Only "A" gives "A\n". Only "B" gives "B". Both empty leaves the text blank.
        if (StringUtils.isEmpty(item.getYearModel()) && StringUtils.isEmpty(item.getConfig())) {
            helper.setText(R.id.tv_msg, "");
        } else {
            helper.setText(R.id.tv_msg, (StringUtils.isEmpty(item.getYearModel()) ? "" : item.getYearModel() + "\n") +
                    (StringUtils.isEmpty(item.getConfig()) ? "" : item.getConfig()));
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras select MyCarActivity's Type_UnSelect mode for this VIN, with a fixed
                // title string.
                Intent intent = new Intent(mContext, MyCarActivity.class);
                intent.putExtra("title", "车辆详情");
                intent.putExtra("type", MyCarActivity.Type_UnSelect);
                intent.putExtra("vin",item.getVin());
                ((BaseActivity) mContext).startActivityForResult(intent, MyCarActivity.SetCarListActivity_RequestCode);
            }
        });
    }

}
