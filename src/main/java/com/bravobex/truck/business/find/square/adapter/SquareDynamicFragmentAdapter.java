/*
 * Renders a feed of square moments in a RecyclerView, one row per SquareFragmentResponse.ListBean.
 * Each row shows the author's avatar, nickname and time, the text, the comment and like counts, a
 * flag name, a follow state and a grid of images. onBindViewHolder reads everything from the
 * shared sdList; setSdList replaces that list, while changeLikeNum and changeCommentNum edit it in
 * place and then redraw every row. Tapping the avatar opens the author's homepage, and tapping the
 * row or any image opens SquareDetailsActivity. The follow and followed labels pass the author id
 * to the SquareAttention and SquareShield callbacks, which must be registered first for those taps
 * to do anything.
 */
package com.bravobex.truck.business.find.square.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.business.find.square.fragment.SquareFragmentMVP.NewsModelShow.SquareFragmentResponse;
import com.bravobex.truck.business.find.square.view.SquareDetailsActivity;
import com.bravobex.truck.business.mine.userhomepage.view.UserHomepageActivity;

import java.util.ArrayList;
import java.util.List;

public class SquareDynamicFragmentAdapter extends RecyclerView.Adapter<SquareDynamicFragmentAdapter.ViewHolder> {

    /**
     * The caller's list, stored as passed and not copied. Every bind reads it and every count
     * update writes into it, so changes the caller makes to it show up at the next notify.
     */
    private List<SquareFragmentResponse.ListBean> sdList;
    private Context context;
    private chuanBack chuanBack;
    private QuBck quBck;
    /**
     * Holds the like flag of the row bound most recently. Each bind overwrites it, and it is read
     * only within that bind to pick the like icon and colour.
     */
    private String isLike;
    /**
     * Optional callbacks. Both click handlers check them for null, so while they are unset the
     * follow and followed labels do nothing.
     */
    private SquareShield squareShield;
    private SquareAttention squareAttention;

    public void setSquareAttention(SquareAttention squareAttention) {
        this.squareAttention = squareAttention;
    }

    // Sets the new like count and toggles the like state of the matching moment.
    public void changeLikeNum(int size, String momentID) {
        // Scans the list in order and changes only the first moment whose id matches. An unknown
        // id changes nothing and triggers no redraw. For example, a moment with isLike "1" and a
        // count of 5, updated with changeLikeNum(4, id), ends up with count "4" and isLike "0".
        for (int i = 0; i < sdList.size(); i++) {
            if (sdList.get(i).getMomentID().equals(momentID)) {
                sdList.get(i).setLikeNum(size + "");
                String mIsLike = sdList.get(i).getIsLike();
                // getMomentID and getIsLike must be non-null here, because equals is called on
                // them. Any flag other than "1", such as "0" or "", becomes "1".
                if (mIsLike.equals("1")) {
                    sdList.get(i).setIsLike("0");
                } else {
                    sdList.get(i).setIsLike("1");
                }
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Stores the new comment count as text on the first moment whose id matches, then redraws all
     * rows. An unknown id leaves both the list and the views untouched.
     */
    public void changeCommentNum(int size,String momentID) {
        for (int i = 0; i < sdList.size(); i++) {
            if (sdList.get(i).getMomentID().equals(momentID)) {
                sdList.get(i).setCommentNum(size + "");
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Registers the callback that the followed label's click handler calls.
     */
    public void SquareShield(SquareShield squareShield) {
        this.squareShield = squareShield;
    }

    /**
     * getItemCount calls size on this list, so it must not be null.
     */
    public SquareDynamicFragmentAdapter(Context context, List<SquareFragmentResponse.ListBean> sdList) {
        this.context = context;
        this.sdList = sdList;
    }

    public void setChuanBack(com.bravobex.truck.business.find.square.adapter.SquareDynamicFragmentAdapter.chuanBack chuanBack) {
        this.chuanBack = chuanBack;
    }

    public void setQuBck(QuBck quBck) {
        this.quBck = quBck;
    }

    /**
     * Swaps in a new list and redraws every row. The list must be non-null, because getItemCount
     * and each bind read from it.
     */
    public void setSdList(List<SquareFragmentResponse.ListBean> list) {
        this.sdList = list;

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes the parent so the layout params resolve, with attachToRoot set to false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_square_dynamic_time, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        String nickName = sdList.get(position).getNick();

        holder.nameDynamic.setText(nickName);

        String createTime = sdList.get(position).getCreateTime();
        holder.timeDynamic.setText(createTime);

        // Loads the avatar cropped to a circle, showing the default avatar while loading and on
        // error. The disk cache is skipped, so the image is not served from a stored copy on disk.
        Glide.with(context)
                .load(sdList.get(position).getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.mine_avatar_default).placeholder(R.mipmap.mine_avatar_default))
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.rhDynamic);

        holder.titleDynamic.setText(sdList.get(position).getContent());

        // Counts are stored as strings and shown exactly as received or as last written by
        // changeLikeNum or changeCommentNum.
        holder.dynamicCommentNum.setText(sdList.get(position).getCommentNum());
        holder.dynamicNolikeNum.setText(sdList.get(position).getLikeNum());

        holder.dynamicNolikeIssue.setText(sdList.get(position).getFlagName());
        // Each click handler looks up the moment through the bound position when it fires, not
        // when it is created.
        holder.rhDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = UserHomepageActivity.newIntent(context,sdList.get(position).getSuserId());
                context.startActivity(intent);
            }
        });

        // On the user's own posts both follow labels are hidden. On other posts exactly one label
        // shows: "follow" when isFollow is "0", "followed" for any other value. A null ssOuserId
        // falls to the else branch. In that branch getIsFollow must be non-null.
        String ssOuserId = AppConfig.getInstance().getSSOuserId();
        String suserId = sdList.get(position).getSuserId();
        if (ssOuserId!=null&&ssOuserId.equals(suserId)){
            holder.attentionDynamic.setVisibility(View.GONE);
            holder.followedDynamic.setVisibility(View.GONE);
        }else {
            if (sdList.get(position).getIsFollow().equals("0")) {
                holder.attentionDynamic.setVisibility(View.VISIBLE);
                holder.followedDynamic.setVisibility(View.GONE);
            } else {
                holder.attentionDynamic.setVisibility(View.GONE);
                holder.followedDynamic.setVisibility(View.VISIBLE);
            }
        }
        // These listeners are set even when the labels are hidden; a hidden view receives no taps.
        holder.attentionDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (squareAttention != null) {
                    squareAttention.Attention(sdList.get(position).getSuserId());
                }
            }
        });

        // Tapping the followed label hands the author's id to the SquareShield callback.
        holder.followedDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ouserId = sdList.get(position).getSuserId();
                if (squareShield != null) {
                    squareShield.Shield(ouserId);
                }
            }
        });

        // Only "1" counts as liked, which gives the liked icon and red count text. Any other value
        // gets the unliked icon and dark grey text. The flag must be non-null.
        isLike = sdList.get(position).getIsLike();

        if (isLike.equals("1")) {
            holder.dynamicNolikeImg.setBackgroundResource(R.mipmap.mylike);
            holder.dynamicNolikeNum.setTextColor(Color.parseColor("#D6000F"));
        } else {
            holder.dynamicNolikeImg.setBackgroundResource(R.mipmap.nolike);
            holder.dynamicNolikeNum.setTextColor(Color.parseColor("#2F2F2F"));
        }
        // Tapping the row opens the detail screen, passing the moment id and author id as the
        // "momentID" and "userId" extras.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String momentID = sdList.get(position).getMomentID();
                Intent intent = new Intent(context, SquareDetailsActivity.class);
                intent.putExtra("momentID", momentID);
                intent.putExtra("userId",sdList.get(position).getSuserId());
                context.startActivity(intent);
            }
        });

        // A linear layout that refuses vertical scrolling, so the nested list never scrolls on its
        // own inside the feed. A grid replaces it below whenever the moment has at least one
        // image.
        RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        holder.rvDynamic.setLayoutManager(layoutManager1);

        // Collects the image URLs; origin must be non-null. The column count follows the number of
        // images: 1 gives 1 column, 2 gives 2, 3 gives 3, 4 gives 2 (two rows of two), 5 gives 3,
        // and 6 or more gives 3. Each case uses its own image adapter.
        List<SquareFragmentResponse.ListBean.OriginBean> origin = sdList.get(position).getOrigin();
        List<String> images = new ArrayList<>();
        for (int i = 0; i < origin.size(); i++) {
            images.add(origin.get(i).getUrl());
        }
        // With no images the grid is hidden, so a recycled row that showed images earlier now
        // shows none.
        if (origin.size() == 0) {
            holder.rvDynamic.setVisibility(View.GONE);
        } else {
            holder.rvDynamic.setVisibility(View.VISIBLE);
            if (origin.size() == 1) {
                GridLayoutManager mGridLayout = new GridLayoutManager(context, 1);
                holder.rvDynamic.setLayoutManager(mGridLayout);
                DynamicTiemImag1Adapter dynamicTiemImag1Adapter = new DynamicTiemImag1Adapter(images, context);
                // Tapping an image opens the same detail screen as tapping the row. The tapped
                // index position1 is not sent to that screen.
                dynamicTiemImag1Adapter.setClikeSyntony(new DynamicTiemImag1Adapter.clikeSyntony() {

                    @Override
                    public void syntony(int position1) {
                        String momentID = sdList.get(position).getMomentID();

                        Intent intent = new Intent(context, SquareDetailsActivity.class);

                        intent.putExtra("momentID", momentID);
                        intent.putExtra("userId",sdList.get(position).getSuserId());
                        context.startActivity(intent);
                    }
                });
                holder.rvDynamic.setAdapter(dynamicTiemImag1Adapter);
            } else if (origin.size() == 2) {
                GridLayoutManager mGridLayout = new GridLayoutManager(context, 2);
                holder.rvDynamic.setLayoutManager(mGridLayout);
                DynamicTiemImag2Adapter dynamicTiemImag2Adapter = new DynamicTiemImag2Adapter(images, context);
                dynamicTiemImag2Adapter.setClikeSyntony(new DynamicTiemImag2Adapter.clikeSyntony() {

                    @Override
                    public void syntony(int position1) {
                        String momentID = sdList.get(position).getMomentID();

                        Intent intent = new Intent(context, SquareDetailsActivity.class);
                        intent.putExtra("momentID", momentID);
                        intent.putExtra("userId",sdList.get(position).getSuserId());
                        context.startActivity(intent);
                    }
                });
                holder.rvDynamic.setAdapter(dynamicTiemImag2Adapter);
            } else if (origin.size() == 3) {
                GridLayoutManager mGridLayout = new GridLayoutManager(context, 3);
                holder.rvDynamic.setLayoutManager(mGridLayout);
                DynamicTiemImag3Adapter dynamicTiemImag3Adapter = new DynamicTiemImag3Adapter(images, context);
                dynamicTiemImag3Adapter.setClikeSyntony(new DynamicTiemImag3Adapter.clikeSyntony() {

                    @Override
                    public void syntony(int position1) {
                        String momentID = sdList.get(position).getMomentID();
                        Intent intent = new Intent(context, SquareDetailsActivity.class);

                        intent.putExtra("momentID", momentID);
                        intent.putExtra("userId",sdList.get(position).getSuserId());
                        context.startActivity(intent);
                    }
                });
                holder.rvDynamic.setAdapter(dynamicTiemImag3Adapter);
            } else if (origin.size() == 4) {
                GridLayoutManager mGridLayout = new GridLayoutManager(context, 2);
                holder.rvDynamic.setLayoutManager(mGridLayout);
                DynamicTiemImag4Adapter dynamicTiemImag4Adapter = new DynamicTiemImag4Adapter(images, context);
                dynamicTiemImag4Adapter.setClikeSyntony(new DynamicTiemImag4Adapter.clikeSyntony() {

                    @Override
                    public void syntony(int position1) {
                        String momentID = sdList.get(position).getMomentID();

                        Intent intent = new Intent(context, SquareDetailsActivity.class);
                        intent.putExtra("momentID", momentID);
                        intent.putExtra("userId",sdList.get(position).getSuserId());
                        context.startActivity(intent);
                    }
                });
                holder.rvDynamic.setAdapter(dynamicTiemImag4Adapter);
            } else if (origin.size() == 5) {
                GridLayoutManager mGridLayout = new GridLayoutManager(context, 3);
                holder.rvDynamic.setLayoutManager(mGridLayout);
                DynamicTiemImag5Adapter dynamicTiemImag5Adapter = new DynamicTiemImag5Adapter(images, context);
                dynamicTiemImag5Adapter.setClikeSyntony(new DynamicTiemImag5Adapter.clikeSyntony() {

                    @Override
                    public void syntony(int position1) {
                        String momentID = sdList.get(position).getMomentID();

                        Intent intent = new Intent(context, SquareDetailsActivity.class);
                        intent.putExtra("momentID", momentID);
                        intent.putExtra("userId",sdList.get(position).getSuserId());
                        context.startActivity(intent);
                    }
                });
                holder.rvDynamic.setAdapter(dynamicTiemImag5Adapter);
            } else {
                GridLayoutManager mGridLayout = new GridLayoutManager(context, 3);
                holder.rvDynamic.setLayoutManager(mGridLayout);
                DynamicTiemImag6Adapter dynamicTiemImag6Adapter = new DynamicTiemImag6Adapter(images, context);
                dynamicTiemImag6Adapter.setClikeSyntony(new DynamicTiemImag6Adapter.clikeSyntony() {

                    @Override
                    public void syntony(int position1) {
                        String momentID = sdList.get(position).getMomentID();

                        Intent intent = new Intent(context, SquareDetailsActivity.class);
                        intent.putExtra("momentID", momentID);
                        intent.putExtra("userId",sdList.get(position).getSuserId());
                        context.startActivity(intent);
                    }
                });
                holder.rvDynamic.setAdapter(dynamicTiemImag6Adapter);
            }
        }
        // Lets the outer feed handle scroll gestures made over the image grid.
        holder.rvDynamic.setNestedScrollingEnabled(false);
    }

    @Override
    public int getItemCount() {
        return sdList.size();
    }

    /**
     * Looks up the row's views once per inflated row, so binding does not search the view tree
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nameDynamic, timeDynamic, attentionDynamic, followedDynamic, titleDynamic,
                dynamicNolikeNum, dynamicCommentNum, dynamicLikeNum, dynamicNolikeIssue;
        private ImageView rhDynamic, dynamicNolikeImg;
        private RecyclerView rvDynamic;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            nameDynamic = itemView.findViewById(R.id.name_dynamic);
            rhDynamic = itemView.findViewById(R.id.rh_dynamic);
            timeDynamic = itemView.findViewById(R.id.time_dynamic);
            attentionDynamic = itemView.findViewById(R.id.attention_dynamic);
            followedDynamic = itemView.findViewById(R.id.followed_dynamic);
            titleDynamic = itemView.findViewById(R.id.title_dynamic);
            rvDynamic = itemView.findViewById(R.id.rv_dynamic);
            dynamicNolikeNum = itemView.findViewById(R.id.dynamic_nolike_num);
            dynamicNolikeImg = itemView.findViewById(R.id.dynamic_nolike_img);
            dynamicCommentNum = itemView.findViewById(R.id.dynamic_comment_num);
            dynamicNolikeIssue = itemView.findViewById(R.id.dynamic_nolike_issue);
        }
    }

    public interface QuBck {

        void qu(String size);
    }

    public interface chuanBack {
        void chuan(String size);
    }

    /**
     * Receives the author's id when the follow label is tapped.
     */
    public interface SquareAttention {
        void Attention(String ouserid);
    }

    /**
     * Receives the author's id when the followed label is tapped.
     */
    public interface SquareShield {
        void Shield(String ouserId);
    }
}
