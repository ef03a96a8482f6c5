/*
 * Shows a moment's pictures in a RecyclerView: onCreateViewHolder inflates
 * user_homepage_image3_item, the ViewHolder looks up its time_img1 ImageView once, and
 * onBindViewHolder has Glide load the URL of the ThumbBean at that position into it.
 */
package com.bravobex.truck.business.mine.userhomepage.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bravobex.truck.R;
import com.bravobex.truck.business.mine.mymoment.model.ThumbBean;

import java.util.List;

/**
 * Adapter for one moment's image grid when the moment has three thumbnails (three columns). It
 * makes one cell per ThumbBean, and the list passed in is used as given, not copied.
 */
public class Image3Adapter extends RecyclerView.Adapter<Image3Adapter.ViewHolder> {

    /**
     * Must not be null, because getItemCount reads its size; changes made to it later show only
     * after the adapter is notified.
     */
    private List<ThumbBean> thumbBeans;
    private Context context;

    public Image3Adapter(List<ThumbBean> thumbBeans, Context context) {
        this.thumbBeans = thumbBeans;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the returned view itself, while the
        // parent still supplies the layout params.
        View inflate = LayoutInflater.from(context).inflate(R.layout.user_homepage_image3_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        if (thumbBeans.size() == 0) {
            return;
        }else {
            // Glide ties this load to context and replaces any earlier request on the recycled
            // ImageView.
            Glide.with(context).load(thumbBeans.get(position).getUrl()).into(holder.timeImg1);
        }


    }

    @Override
    public int getItemCount() {
        return thumbBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView timeImg1;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            timeImg1 = itemView.findViewById(R.id.time_img1);
        }
    }
}
