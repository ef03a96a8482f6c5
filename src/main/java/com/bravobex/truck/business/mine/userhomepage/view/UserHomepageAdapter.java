/*
 * Shows a user's moments as a vertical list in which each row has the author's avatar, name and
 * time, the text, a flag name, like and comment counts, and a grid of thumbnail images. The owner
 * hands in the rows through setSdList, which redraws the whole list. The adapter builds each
 * thumbnail grid fresh on every bind, picking its column count and inner adapter from the number
 * of thumbnails. Tapping a row, or releasing a touch on its image grid, opens the detail screen
 * for that moment.
 */
package com.bravobex.truck.business.mine.userhomepage.view;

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
import com.bravobex.truck.business.mine.mymoment.model.ThumbBean;
import com.bravobex.truck.business.mine.userhomepage.model.UserHomepageResponse;

import java.util.ArrayList;
import java.util.List;

public class UserHomepageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Starts as an empty list, so getItemCount returns 0 until setSdList is called. After that it
     * holds the caller's list itself, so the caller should not change that list without calling
     * setSdList again.
     */
    private List<UserHomepageResponse.ListBean> listDatas;

    public UserHomepageAdapter(Context mContext) {
        this.mContext = mContext;
        listDatas=new ArrayList<>();
    }

    /**
     * Replaces the rows and calls notifyDataSetChanged, so every visible row is rebound, with no
     * per-item animations.
     */
    public void setSdList(List<UserHomepageResponse.ListBean> sdList) {
        this.listDatas = sdList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses this one layout whatever the view type, so the instanceof check in
        // onBindViewHolder always matches. Passing false lets the RecyclerView attach the view
        // itself.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.user_homepage_item_moment, parent, false);
        return new MomentHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserHomepageResponse.ListBean data = listDatas.get(position);
        if (holder instanceof MomentHolder) {
            MomentHolder momentHolder = (MomentHolder) holder;

            momentHolder.tvName.setText(data.getNick());
            momentHolder.tvTime.setText(data.getCreateTime());
            // The avatar is cropped to a circle. The default avatar shows while the image loads
            // and stays if the load fails.
            Glide.with(mContext)
                    .load(data.getAvatar())
                    .apply(RequestOptions
                            .bitmapTransform(new CircleCrop())
                            .error(R.mipmap.mine_avatar_default)
                            .placeholder(R.mipmap.mine_avatar_default))
                    .into(momentHolder.ivAvatar);

            momentHolder.tvTitle.setText(data.getContent());
            momentHolder.tvFlagName.setText(data.getFlagName());
            momentHolder.tvCommentNum.setText(data.getCommentNum());
            momentHolder.tvLikeNum.setText(data.getLikeNum());

            // Turning off nested scrolling stops the inner grid from taking scroll gestures from
            // the outer list.
            momentHolder.rvDynamic.setNestedScrollingEnabled(false);
            List<ThumbBean> thumbs = data.getThumb();
            // Rows are recycled, so both branches set visibility. Without the VISIBLE call, a row
            // that once had no thumbnails would keep its grid hidden.
            if (thumbs.size() == 0) {
                momentHolder.rvDynamic.setVisibility(View.GONE);
            } else {
                momentHolder.rvDynamic.setVisibility(View.VISIBLE);
                // Each count from 1 to 5 gets its own inner adapter. For example, 2 thumbnails use
                // 2 columns in one row, and 4 use 2 columns, making a 2x2 block rather than 3 plus
                // 1. Five use 3 columns, giving a row of 3 and then 2.
                if (thumbs.size() == 1) {
                    momentHolder.rvDynamic.setLayoutManager(new GridLayoutManager(mContext, 1));
                    momentHolder.rvDynamic.setAdapter(new Image1Adapter(thumbs, mContext));
                } else if (thumbs.size() == 2) {
                    momentHolder.rvDynamic.setLayoutManager(new GridLayoutManager(mContext, 2));
                    momentHolder.rvDynamic.setAdapter(new Image2Adapter(thumbs, mContext));
                } else if (thumbs.size() == 3) {
                    momentHolder.rvDynamic.setLayoutManager(new GridLayoutManager(mContext, 3));
                    momentHolder.rvDynamic.setAdapter(new Image3Adapter(thumbs, mContext));
                } else if (thumbs.size() == 4) {
                    momentHolder.rvDynamic.setLayoutManager(new GridLayoutManager(mContext, 2));
                    momentHolder.rvDynamic.setAdapter(new Image4Adapter(thumbs, mContext));
                } else if (thumbs.size() == 5) {
                    momentHolder.rvDynamic.setLayoutManager(new GridLayoutManager(mContext, 3));
                    momentHolder.rvDynamic.setAdapter(new Image5Adapter(thumbs, mContext));
                } else {
                    momentHolder.rvDynamic.setLayoutManager(new GridLayoutManager(mContext, 3));
                    momentHolder.rvDynamic.setAdapter(new Image6Adapter(thumbs, mContext));
                }
            }
            // Taps on the image grid open the moment like taps on the item itself
            momentHolder.rvDynamic.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // The click fires only when the finger lifts. Down and move events are ignored
                    // here.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        momentHolder.itemView.performClick();
                    }
                    // Returning false leaves the event unconsumed, so the inner grid still gets it
                    // too.
                    return false;
                }
            });
            momentHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener captures this bind's data, so a recycled view always opens the
                    // moment it was last bound to.
                    String momentID = data.getMomentID();
                    Intent intent = new Intent(mContext, SquareDetailsActivity.class);
                    intent.putExtra("momentID", momentID);
                    intent.putExtra("userId", data.getSuserId());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return listDatas.size();
    }

    /**
     * Looks up its child views once when it is created, so each bind only sets their values.
     */
    public class MomentHolder extends RecyclerView.ViewHolder{
        private TextView tvName;
        private ImageView ivAvatar;
        private TextView tvTime;
        private TextView tvTitle;
        private RecyclerView rvDynamic;
        private TextView tvFlagName;
        private TextView tvLikeNum;
        private TextView tvCommentNum;

        public MomentHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvTitle = itemView.findViewById(R.id.tv_title);
            rvDynamic = itemView.findViewById(R.id.rv_dynamic);
            tvFlagName = itemView.findViewById(R.id.tv_flag_name);
            tvLikeNum = itemView.findViewById(R.id.tv_like_num);
            tvCommentNum = itemView.findViewById(R.id.tv_comment_num);
        }
    }

}
