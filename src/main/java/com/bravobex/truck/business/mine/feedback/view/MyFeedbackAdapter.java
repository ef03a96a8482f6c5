/*
 * Shows a list of feedback entries, one row per entry, each with type, time, content, up to four
 * pictures and an optional reply. setData replaces the list and asks the view to redraw.
 * onCreateViewHolder inflates a row, and the holder binds its views. onBindViewHolder then fills a
 * reused holder, resetting each visibility it touches so state from an earlier row does not leak
 * into this one.
 */
package com.bravobex.truck.business.mine.feedback.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravobex.truck.R;
import com.bravobex.truck.business.mine.feedback.model.getfeedbackmodel.GetFeedbackResponse;
import com.bravobex.truck.tools.GlideApp;
import com.bravobex.truck.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MyFeedbackAdapter extends RecyclerView.Adapter<MyFeedbackAdapter.RecyclerHolder> {
    private Context mContext;
    private List<GetFeedbackResponse.ListBean> dataList = new ArrayList<>();

    public MyFeedbackAdapter(Context context) {
        mContext = context;
    }

    public MyFeedbackAdapter(Context context, List<GetFeedbackResponse.ListBean> dataList) {
        mContext = context;
        // The given list is kept as is, not copied, so a later setData clears and refills the
        // caller's own list.
        this.dataList = dataList;
    }


    public void setData(List<GetFeedbackResponse.ListBean> list) {
        // A null list is ignored and the current rows stay.
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }


    @Override
    public MyFeedbackAdapter.RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView adds the row itself.
        View headeView = LayoutInflater.from(mContext).inflate(R.layout.item_my_feedback, parent, false);
        return new RecyclerHolder(headeView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyFeedbackAdapter.RecyclerHolder holder, int position) {
        GetFeedbackResponse.ListBean bean = dataList.get(position);
        holder.tvTitle.setText(bean.getType());
        holder.tvTime.setText(bean.getSubmitTime());
        holder.tvContent.setText(bean.getContent());
        // Hidden first because holders are reused; it is shown again below only when this entry
        // has a reply.
        holder.rllPost.setVisibility(View.GONE);
        // An empty image string means the feedback has no pictures
        String images = bean.getImages();
        // String.split drops trailing empty parts, so "a;b;" gives two urls and fills img1 and
        // img2.
        String[] imgurls = StringUtils.isEmpty(images) ? new String[0] : images.split(";");
        if (imgurls.length > 0) {
            holder.rllImg.setVisibility(View.VISIBLE);
            GlideApp.with(mContext).load(imgurls[0]).placeholder(R.drawable.img_car_loading).centerCrop().into(holder.img1);
            // Slots two to four start INVISIBLE, keeping their space in the row, and each is shown
            // only if a url exists for it; urls past the fourth are never shown.
            holder.img2.setVisibility(View.INVISIBLE);
            holder.img3.setVisibility(View.INVISIBLE);
            holder.img4.setVisibility(View.INVISIBLE);
            if (imgurls.length > 1) {
                GlideApp.with(mContext).load(imgurls[1]).placeholder(R.drawable.img_car_loading).centerCrop().into(holder.img2);
                holder.img2.setVisibility(View.VISIBLE);
            }
            if (imgurls.length > 2) {
                GlideApp.with(mContext).load(imgurls[2]).placeholder(R.drawable.img_car_loading).centerCrop().into(holder.img3);
                holder.img3.setVisibility(View.VISIBLE);
            }
            if (imgurls.length > 3) {
                GlideApp.with(mContext).load(imgurls[3]).placeholder(R.drawable.img_car_loading).centerCrop().into(holder.img4);
                holder.img4.setVisibility(View.VISIBLE);
            }

        } else {
            // With no urls the whole picture row is removed from the layout.
            holder.rllImg.setVisibility(View.GONE);
        }

        // An empty reply leaves the reply block hidden by the reset above.
        if (!StringUtils.isEmpty(bean.getReplyContent())) {
            holder.rllPost.setVisibility(View.VISIBLE);
            holder.tvPost.setText(bean.getReplyContent());
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class RecyclerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rll_top)
        RelativeLayout rllTop;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.img_1)
        ImageView img1;
        @BindView(R.id.img_2)
        ImageView img2;
        @BindView(R.id.img_3)
        ImageView img3;
        @BindView(R.id.img_4)
        ImageView img4;
        @BindView(R.id.rll_img)
        LinearLayout rllImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_post)
        TextView tvPost;
        @BindView(R.id.rll_post)
        RelativeLayout rllPost;


        private RecyclerHolder(View headeView) {
            super(headeView);
            // Fills the annotated fields from the inflated row, so every bound id must be present
            // in item_my_feedback.
            ButterKnife.bind(this, headeView);

        }
    }

}
