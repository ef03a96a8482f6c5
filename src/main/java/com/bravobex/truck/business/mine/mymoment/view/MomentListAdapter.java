/*
 * Renders moments as RecyclerView rows: author name, round avatar, time, text, tag, comment and
 * like counts, plus a nested image grid. The owner replaces the whole list with setSdList. Every
 * bind rebuilds the grid and the click handlers for the recycled holder. Tapping a row, or
 * releasing a touch on its image grid, opens SquareDetailsActivity for that moment.
 */
package com.bravobex.truck.business.mine.mymoment.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bravobex.truck.R;
import com.bravobex.truck.business.find.square.view.SquareDetailsActivity;
import com.bravobex.truck.business.mine.mymoment.model.MomentListResponse;
import com.bravobex.truck.business.mine.mymoment.model.ThumbBean;
import com.bravobex.truck.business.mine.userhomepage.view.Image1Adapter;
import com.bravobex.truck.business.mine.userhomepage.view.Image2Adapter;
import com.bravobex.truck.business.mine.userhomepage.view.Image3Adapter;
import com.bravobex.truck.business.mine.userhomepage.view.Image4Adapter;
import com.bravobex.truck.business.mine.userhomepage.view.Image5Adapter;
import com.bravobex.truck.business.mine.userhomepage.view.Image6Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的动态列表适配器
 */
public class MomentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Starts empty so getItemCount returns 0 until setSdList is called; setSdList keeps the
     * caller's list object itself, so later changes the caller makes to that list show up on the
     * next redraw.
     */
    private List<MomentListResponse.ListBean> listDatas;

    public MomentListAdapter(Context mContext) {
        this.mContext = mContext;
        listDatas = new ArrayList<>();
    }

    public void setSdList(List<MomentListResponse.ListBean> listDatas) {
        this.listDatas = listDatas;
        // Redraws every row, as no per-item changes are tracked.
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Passing the parent with attach false gives the row the parent's layout params while
        // leaving RecyclerView to attach it.
        view = LayoutInflater.from(mContext).inflate(R.layout.user_homepage_item_moment,parent, false);
        // viewType is ignored, so every row uses the same holder type.
        return new MomentListAdapter.MomentHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        final MomentListResponse.ListBean sdData = listDatas.get(position);
        // The cast holds because onCreateViewHolder only ever creates MomentHolder.
        MomentHolder holder = (MomentHolder) viewHolder;

        holder.tvName.setText(sdData.getNick());
        holder.tvTime.setText(sdData.getCreateTime());
        // The avatar is cropped to a circle and shows the default avatar both while loading and
        // when loading fails.
        Glide.with(mContext)
                .load(sdData.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.mine_avatar_default)
                .placeholder(R.mipmap.mine_avatar_default)).into(holder.ivAvatar);
        holder.tvTitle.setText(sdData.getContent());
        holder.tvFlagName.setText(sdData.getFlagName());
        holder.tvCommentNum.setText(sdData.getCommentNum());
        holder.tvLikeNum.setText(sdData.getLikeNum());
        holder.rvDynamic.setNestedScrollingEnabled(false);// 设置不可滑动

        List<ThumbBean> thumb = sdData.getThumb();

        // Visibility is set in both branches because a recycled holder may still carry the state
        // of an earlier row.
        if (thumb.size() == 0) {
            holder.rvDynamic.setVisibility(View.GONE);
        } else {
            holder.rvDynamic.setVisibility(View.VISIBLE);

            // 按图片数量选择列数和图片适配器
            if (thumb.size() == 1) {
                holder.rvDynamic.setLayoutManager(new GridLayoutManager(mContext, 1));
                Image1Adapter image1Adapter = new Image1Adapter(thumb, mContext);
                holder.rvDynamic.setAdapter(image1Adapter);
            } else if(thumb.size() == 2){
                holder.rvDynamic.setLayoutManager(new GridLayoutManager(mContext, 2));
                Image2Adapter image2Adapter = new Image2Adapter(thumb, mContext);
                holder.rvDynamic.setAdapter(image2Adapter);
            }else if(thumb.size() == 3){
                holder.rvDynamic.setLayoutManager(new GridLayoutManager(mContext, 3));
                Image3Adapter image3Adapter = new Image3Adapter(thumb, mContext);
                holder.rvDynamic.setAdapter(image3Adapter);
            } else if(thumb.size() == 4){
                holder.rvDynamic.setLayoutManager(new GridLayoutManager(mContext, 2));
                Image4Adapter image4Adapter = new Image4Adapter(thumb, mContext);
                holder.rvDynamic.setAdapter(image4Adapter);
            } else if(thumb.size() == 5){
                holder.rvDynamic.setLayoutManager(new GridLayoutManager(mContext, 3));
                Image5Adapter image5Adapter = new Image5Adapter(thumb, mContext);
                holder.rvDynamic.setAdapter(image5Adapter);
            } else {
                holder.rvDynamic.setLayoutManager(new GridLayoutManager(mContext, 3));
                Image6Adapter image6Adapter = new Image6Adapter(thumb, mContext);
                holder.rvDynamic.setAdapter(image6Adapter);
            }
        }


        // The inner grid would otherwise take taps meant for the row; on finger release it
        // triggers the row's click, and returning false still lets the grid handle the touch.
        holder.rvDynamic.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP){
                    // 模拟点击父布局
                    holder.itemView.performClick();
                }
                return false;
            }
        });

        // Captures this row's item, so the intent carries that moment's ID and its author's user
        // ID under the keys momentID and userId.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转详情页面
                String momentID = sdData.getMomentID();
                Intent intent = new Intent(mContext, SquareDetailsActivity.class);
                intent.putExtra("momentID", momentID);
                intent.putExtra("userId", sdData.getSuserId());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Row count follows the current list, empty until data arrives.
        return listDatas.size();
    }

    /**
     * Holds the row's views, looked up once per inflated row so binds avoid repeated findViewById
     * calls.
     */
    public class MomentHolder extends RecyclerView.ViewHolder  {
        private TextView tvName;
        private ImageView ivAvatar;
        private TextView tvTime;
        private TextView tvTitle;
        private RecyclerView rvDynamic;
        private TextView tvFlagName;
        private TextView tvLikeNum;
        private TextView tvCommentNum;

        public MomentHolder(@NonNull View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            ivAvatar = view.findViewById(R.id.iv_avatar);
            tvTime = view.findViewById(R.id.tv_time);
            tvTitle = view.findViewById(R.id.tv_title);
            rvDynamic = view.findViewById(R.id.rv_dynamic);
            tvFlagName = view.findViewById(R.id.tv_flag_name);
            tvLikeNum = view.findViewById(R.id.tv_like_num);
            tvCommentNum = view.findViewById(R.id.tv_comment_num);

        }

    }

}
