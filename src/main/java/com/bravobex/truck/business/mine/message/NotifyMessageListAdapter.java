/*
 * Lists notify messages in a RecyclerView. Each row inflates item_notify_message and shows the
 * message's icon cropped to a circle, along with its title, time and notify text. The list is kept
 * by reference: setDataList replaces it and redraws every row, while addDataList appends without
 * any notification. A null list is accepted and yields no rows.
 */
package com.bravobex.truck.business.mine.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.bravobex.truck.R;
import com.bravobex.truck.business.mine.message.model.GetNotifyMessageListModel.NotifyMessageBean;
import com.bravobex.truck.tools.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class NotifyMessageListAdapter extends RecyclerView.Adapter<NotifyMessageListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Empty at first, so zero rows are reported before data is set.
     */
    private List<NotifyMessageBean> dataList = new ArrayList<>();

    public NotifyMessageListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Passing null sets the held list to null, which getItemCount reports as empty. Otherwise
     * items are appended, and a new list is created if none is held. Nothing is notified, so the
     * caller has to redraw.
     */
    public void addDataList(ArrayList<NotifyMessageBean> dataList) {
        if (dataList == null) {
            this.dataList = dataList;
        } else {
            if (this.dataList == null) {
                this.dataList = new ArrayList<>();
            }
            this.dataList.addAll(dataList);
        }
    }

    public void setDataList(ArrayList<NotifyMessageBean> dataList) {
        // Stores the caller's list object itself; NotifyMessageListActivity relies on this by
        // appending to the same list before calling here again.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_notify_message, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NotifyMessageBean noticeMessageBean = dataList.get(position);
        // The icon is cropped to a circle, and the notify image stands in while loading and when
        // the load fails.
        GlideApp.with(mContext)
                .load(noticeMessageBean.getIcon())
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.mipmap.ic_notify)
                .error(R.mipmap.ic_notify)
                .into(holder.imgMessage);
        holder.tvTitle.setText(noticeMessageBean.getTitle());
        holder.tvTime.setText(noticeMessageBean.getTime());
        holder.tvContent.setText(noticeMessageBean.getNotify());
    }

    @Override
    public int getItemCount() {
        // a null list (set through setDataList/addDataList) counts as empty
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are only recycled for the position they
        // were made for.
        return position;
    }

    /**
     * ButterKnife fills the annotated fields from the row view when the constructor runs.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_message)
        ImageView imgMessage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rll_title)
        RelativeLayout rllTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
