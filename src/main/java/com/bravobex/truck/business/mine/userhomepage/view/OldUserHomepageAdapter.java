/*
 * List adapter for another user's homepage, built on AdvancedRecyclerViewAdapter. The header row
 * shows the profile in headerData, and each content row shows one moment from datas. A moment's
 * thumbnails go into a nested grid whose column count and image adapter depend on how many there
 * are. Tapping a row, or lifting a finger on its grid, opens SquareDetailsActivity for that
 * moment.
 */
package com.bravobex.truck.business.mine.userhomepage.view;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bravobex.truck.R;
import com.bravobex.truck.business.find.square.view.SquareDetailsActivity;
import com.bravobex.truck.business.mine.mymoment.model.ThumbBean;
import com.bravobex.truck.business.mine.userhomepage.model.UserHomepageResponse;

import java.util.List;

public class OldUserHomepageAdapter extends AdvancedRecyclerViewAdapter {

    private Context mContext;
    /**
     * The same list as the activity's listDatas, read by position at bind time and again at click
     * time.
     */
    private List<UserHomepageResponse.ListBean> datas;
    /**
     * Set by the activity before it calls notifyDataSetChanged. While it is null, the header views
     * are not touched.
     */
    private UserHomepageResponse.ObjectBean headerData;

    public OldUserHomepageAdapter(Context context, List<UserHomepageResponse.ListBean> dataList) {
        super(context, dataList);
        mContext = context;
        datas = dataList;
    }

    public void setHeaderData(UserHomepageResponse.ObjectBean headerData) {
        this.headerData = headerData;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.user_homepage_item_moment;
    }

    @Override
    public void onBindHeaderViewHolder(AdvancedRecyclerViewHolder holder, int position) {
        TextView tv_name = holder.get(R.id.tv_name);
        ImageView iv_avatar = holder.get(R.id.iv_avatar);
        TextView tv_status = holder.get(R.id.tv_status);
        TextView tv_forcus_count = holder.get(R.id.tv_forcus_count);
        TextView tv_fans_count = holder.get(R.id.tv_fans_count);

        if (headerData != null) {
            tv_name.setText(headerData.getNick());

            Glide.with(mContext)
                    .load(headerData.getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.mine_avatar_default).placeholder(R.mipmap.mine_avatar_default))
                    .into(iv_avatar);

            // getIsFollow must not be null, since a switch on a null String throws. Values other
            // than "0" and "1" leave tv_status as the reused view had it.
            switch (headerData.getIsFollow()) {
                case "0": {
                    tv_status.setText("关注");
                    tv_status.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.fans_list_item_add), null, null, null);
                    tv_status.setSelected(true);
                    break;
                }
                case "1": {
                    tv_status.setText("已关注");
                    tv_status.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.fans_list_item_bingo), null, null, null);
                    tv_status.setSelected(false);
                    break;
                }
            }
            tv_fans_count.setText(headerData.getFanNum());
            tv_forcus_count.setText(headerData.getFollowNum());
        }
    }

    @Override
    public void onBindEmptyViewHolder(AdvancedRecyclerViewHolder holder, int position) {

    }

    @Override
    public void onBindFooterViewHolder(AdvancedRecyclerViewHolder holder, int position) {

    }

    @Override
    public void onBindContentViewHolder(AdvancedRecyclerViewHolder holder, int positon) {

        TextView tv_name = holder.get(R.id.tv_name);
        ImageView iv_avatar = holder.get(R.id.iv_avatar);
        TextView tv_time = holder.get(R.id.tv_time);
        TextView tv_title = holder.get(R.id.tv_title);
        RecyclerView rv_dynamic = holder.get(R.id.rv_dynamic);
        TextView tv_flag_name = holder.get(R.id.tv_flag_name);
        TextView tv_like_num = holder.get(R.id.tv_like_num);
        TextView tv_comment_num = holder.get(R.id.tv_comment_num);

        tv_name.setText(datas.get(positon).getNick());
        tv_time.setText(datas.get(positon).getCreateTime());

        Glide.with(mContext)
                .load(datas.get(positon).getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.mine_avatar_default).placeholder(R.mipmap.mine_avatar_default))
                .into(iv_avatar);

        tv_title.setText(datas.get(positon).getContent());
        tv_flag_name.setText(datas.get(positon).getFlagName());
        tv_comment_num.setText(datas.get(positon).getCommentNum());
        tv_like_num.setText(datas.get(positon).getLikeNum());

        // With nested scrolling turned off, the inner grid does not take part in the outer list's
        // scrolling.
        rv_dynamic.setNestedScrollingEnabled(false);

        List<ThumbBean> dynamics = datas.get(positon).getThumb();

        // No thumbnails hides the grid. Otherwise the count picks the column count and adapter:
        // 1→1, 2→2, 3→3, 4→2 (two rows of two), 5→3, and 6 or more→3 with Image6Adapter. A new
        // layout manager and adapter are set on each bind because a recycled holder may have held
        // a different count.
        if (dynamics.size() == 0) {
            rv_dynamic.setVisibility(View.GONE);
        } else {
            rv_dynamic.setVisibility(View.VISIBLE);
            if (dynamics.size() == 1) {
                //创建布局管理
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 1);
                rv_dynamic.setLayoutManager(layoutManager);
                Image1Adapter image1Adapter = new Image1Adapter(dynamics, mContext);
                rv_dynamic.setAdapter(image1Adapter);
            } else if (dynamics.size() == 2) {
                //创建布局管理
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
                rv_dynamic.setLayoutManager(layoutManager);
                Image2Adapter image2Adapter = new Image2Adapter(dynamics, mContext);
                rv_dynamic.setAdapter(image2Adapter);
            } else if (dynamics.size() == 3) {
                //创建布局管理
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                rv_dynamic.setLayoutManager(layoutManager);
                Image3Adapter image3Adapter = new Image3Adapter(dynamics, mContext);
                rv_dynamic.setAdapter(image3Adapter);
            } else if (dynamics.size() == 4) {
                //创建布局管理
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
                rv_dynamic.setLayoutManager(layoutManager);
                Image4Adapter image4Adapter = new Image4Adapter(dynamics, mContext);
                rv_dynamic.setAdapter(image4Adapter);
            } else if (dynamics.size() == 5) {
                //创建布局管理
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                rv_dynamic.setLayoutManager(layoutManager);
                Image5Adapter image5Adapter = new Image5Adapter(dynamics, mContext);
                rv_dynamic.setAdapter(image5Adapter);
            } else {
                //创建布局管理
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                rv_dynamic.setLayoutManager(layoutManager);
                Image6Adapter image6Adapter = new Image6Adapter(dynamics, mContext);
                rv_dynamic.setAdapter(image6Adapter);
            }
        }


        // 松手时把点击交给整条目处理
        rv_dynamic.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP forwards a click to the whole row; other touch actions do nothing
                // here.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        holder.itemView.performClick();
                        break;
                }
                // Returning false leaves the event unconsumed, so the grid still handles the touch
                // itself.
                return false;
            }
        });


        // The listener is replaced on every bind, so a recycled holder opens the moment it is
        // showing now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The moment id and its author's user id are read when the tap happens and passed
                // to the details screen as "momentID" and "userId".
                String momentID = datas.get(positon).getMomentID();
                Intent intent = new Intent(mContext, SquareDetailsActivity.class);
                intent.putExtra("momentID", momentID);
                intent.putExtra("userId", datas.get(positon).getSuserId());
                mContext.startActivity(intent);
            }
        });

    }
}
