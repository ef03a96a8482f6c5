/*
 * Renders each like message as a row. The row shows a circle-cropped avatar, an optional
 * thumbnail, the time, the liker's nick and the liked item's author. The text is the moment
 * content, or the comment content when the moment content is empty. setDataList swaps in the
 * activity's list and redraws every row.
 */
package com.bravobex.truck.business.mine.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bravobex.truck.R;
import com.bravobex.truck.business.mine.message.model.GetGoodMessageListModel.GetGoodMessageListResponse;
import com.bravobex.truck.tools.GlideApp;
import com.bravobex.truck.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodMessageListAdapter extends RecyclerView.Adapter<GoodMessageListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Starts empty, so the count is 0 before the first setDataList; after that it refers to the
     * list passed in, not a copy.
     */
    private List<GetGoodMessageListResponse.ListBean> dataList = new ArrayList<>();

    public GoodMessageListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_goodmessage,  null);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        GetGoodMessageListResponse.ListBean bean = dataList.get(i);
        // Circle crop with disk caching of the transformed image and no memory cache; the
        // placeholder and error set below replace this launcher placeholder.
        RequestOptions requestOptions = RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(true);
        // The thumbnail is shown only when its URL is non-null and not empty.
        if (dataList.get(i).getThum() != null && dataList.get(i).getThum().getUrl() != null && !dataList.get(i).getThum().getUrl().equals("")){
            viewHolder.messagePhoto.setVisibility(View.VISIBLE);
        }else {
            viewHolder.messagePhoto.setVisibility(View.GONE);
        }
        // Loaded even when hidden, so a bound view always gets this row's source rather than an
        // earlier one.
        GlideApp.with(mContext).load(bean.getThum() != null ? bean.getThum().getUrl() : null).into(viewHolder.messagePhoto);
        GlideApp.with(mContext).load(bean.getAvatar()).apply(requestOptions)
                .placeholder(R.mipmap.personal)
                .error(R.mipmap.personal)
                .into(viewHolder.userPhoto);
        viewHolder.createTime.setText(bean.getCreateTime());
        viewHolder.author.setText(bean.getNick());
        viewHolder.messageAuthor.setText(bean.getLikedNick());
        // Moment text wins; the comment text is used only when the moment text is empty.
        viewHolder.messageText.setText(StringUtils.isEmpty(bean.getMomentContent()) ? bean.getMomentCommentComtent() : bean.getMomentContent());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Stores the reference and redraws every row.
     */
    public void setDataList(ArrayList<GetGoodMessageListResponse.ListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Gives each position its own view type, so a holder is only ever reused for the same
        // position.
        return position;
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_photo)
        ImageView userPhoto;
        @BindView(R.id.author)
        TextView author;
        @BindView(R.id.createTime)
        TextView createTime;
        @BindView(R.id.zan)
        TextView zan;
        @BindView(R.id.message_photo)
        ImageView messagePhoto;
        @BindView(R.id.message_author)
        TextView messageAuthor;
        @BindView(R.id.message_text)
        TextView messageText;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
