/*
 * Turns each message record into an item_message row showing a circle-cropped avatar, nickname,
 * text, time, a "commented" or "replied" label, and the quoted content being answered. A thumbnail
 * appears only when the message has a non-empty URL. A reply tap sends the record's four IDs to
 * the PostReply listener set by the hosting activity. Tapping the row opens SquareDetailsActivity
 * with the moment and replied-user IDs.
 */
package com.bravobex.truck.business.mine.message;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bravobex.truck.R;
import com.bravobex.truck.business.find.square.view.SquareDetailsActivity;
import com.bravobex.truck.business.mine.message.model.GetPostMessageListModel.GetPostMessageListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论消息列表适配器
 */
public class PostMessageListAdapter extends RecyclerView.Adapter<PostMessageListAdapter.ViewHolder> {

    /**
     * Starts as an empty list, so getItemCount is 0 until setPostlist supplies data.
     */
    private List<GetPostMessageListResponse.ListBean> postlist;
    private PostReply reply;
    private Context mContext;

    public PostMessageListAdapter(Context mContext) {
        this.mContext=mContext;
        postlist = new ArrayList<>();
    }

    /**
     * A null argument keeps the current list but still redraws. A non-null list is stored by
     * reference, not copied, so later changes the caller makes show up on the next notify.
     */
    public void setPostlist(   List<GetPostMessageListResponse.ListBean>   postlist ) {
        if (postlist != null) {
            this.postlist = postlist;
        }
        notifyDataSetChanged();
    }
    public void setReply(   PostReply   reply ) {
     this.reply=reply;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_message, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Uses the default avatar both while loading and when the avatar fails to load.
        Glide.with(mContext)
                .load(postlist.get(position).getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .error(R.mipmap.mine_avatar_default)
                        .placeholder(R.mipmap.mine_avatar_default))
                .into(holder.headPostMess);
        holder.namePostMess.setText(postlist.get(position).getNick());
        holder.titlePostMess.setText(postlist.get(position).getContent());
        holder.timePostMess.setText(postlist.get(position).getCreateTime());

        // The thumbnail view is hidden when the thumb object or its URL is null or empty. Glide is
        // still called below with a possibly null URL.
        if (postlist.get(position).getThum()!=null&&postlist.get(position).getThum().getUrl()!=null&&!postlist.get(position).getThum().getUrl().equals("")){
            holder.imageItemPostMess.setVisibility(View.VISIBLE);
        }else {
            holder.imageItemPostMess.setVisibility(View.GONE);
        }
        String thumUrl = postlist.get(position).getThum() != null ? postlist.get(position).getThum().getUrl() : null;
        Glide.with(mContext)
                .load(thumUrl)
                .into(holder.imageItemPostMess);
       // A parentID of "0" marks a direct comment, labelled "评论了你" (commented on you); any other
       // value is labelled "回复了你" (replied to you). parentID must not be null.
       if (postlist.get(position).getParentID().equals("0")){
           holder.commPostMess.setText("评论了你");
       }else {
           holder.commPostMess.setText("回复了你");
       }

          holder.nameItemPostMess.setText(postlist.get(position).getRepliedNick());
          holder.titleItemPostMess.setText(postlist.get(position).getRepliedContent());

        // Reads the record at click time using the position captured at bind. setReply must have
        // been called before any tap, because reply is invoked without a null check.
        holder.replyPostMess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String momentID=postlist.get(position).getMomentID();
                String topicID=postlist.get(position).getTopicID();
                String parentID=postlist.get(position).getParentID();
                String repliedSuserId=postlist.get(position).getRepliedSuserId();

                reply.reply(momentID,topicID,parentID,repliedSuserId);
            }
        });

        // Starts SquareDetailsActivity from the adapter's context with the "momentID" and "userId"
        // extras taken from this record.
        holder.rllPostMess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String momentID=postlist.get(position).getMomentID();

                Intent intent = new Intent(mContext, SquareDetailsActivity.class);
                intent.putExtra("momentID",momentID);
                intent.putExtra("userId",postlist.get(position).getRepliedSuserId());
                mContext.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return postlist.size();
    }

    /**
     * Holds the row's views, looked up once per inflated row so that binding does not repeat
     * findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView namePostMess;
        private TextView timePostMess;
        private TextView replyPostMess;
        private TextView titlePostMess;
        private TextView nameItemPostMess;
        private TextView titleItemPostMess;
        private ImageView headPostMess;
        private ImageView imageItemPostMess;
        private TextView commPostMess;
        private LinearLayout rllPostMess;

        ViewHolder(View itemView) {
            super(itemView);
            namePostMess = itemView.findViewById(R.id.name_post_mess);
            timePostMess = itemView.findViewById(R.id.time_post_mess);

            replyPostMess = itemView.findViewById(R.id.reply_post_mess);
            titlePostMess = itemView.findViewById(R.id.title_post_mess);
            nameItemPostMess = itemView.findViewById(R.id.name_item_post_mess);
            titleItemPostMess = itemView.findViewById(R.id.title_item_post_mess);
            headPostMess = itemView.findViewById(R.id.head_post_mess);
            imageItemPostMess = itemView.findViewById(R.id.image_item_post_mess);
            commPostMess = itemView.findViewById(R.id.comm_post_mess);
            rllPostMess = itemView.findViewById(R.id.rll_post_mess);

        }
    }

    /**
     * Receives the moment, topic, parent and replied-user IDs of the message whose reply button
     * was tapped.
     */
    public interface PostReply {
        void reply(String momentID,String topicID,String parentID,String repliedSuserId);
    }
}
