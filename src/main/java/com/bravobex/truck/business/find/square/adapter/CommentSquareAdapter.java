/*
 * Binds a list of square comments to RecyclerView rows. Each row shows the commenter's avatar,
 * nick, time, content and like count, plus a like or unlike icon chosen from the row's isLike
 * flag. Below that it previews up to three replies and shows a link to the full reply list. The
 * adapter owns its backing list: setList copies the caller's items into it, and setItemLikeUpdate
 * and upDateItem edit it in place by comment ID before redrawing every row. Taps are forwarded
 * through four listener interfaces that the host sets beforehand; only the "view all" link acts
 * directly, by starting SquareAllReplyActivity.
 */
package com.bravobex.truck.business.find.square.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bravobex.truck.R;
import com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsModel.SquareDetailsResponse;
import com.bravobex.truck.business.find.square.view.SquareAllReplyActivity;
import com.bravobex.truck.tools.TextTool;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are matched by comment ID in the update methods. The position captured by each click
 * listener indexes into list when the tap happens, not when the row was bound.
 */
public class CommentSquareAdapter extends RecyclerView.Adapter<CommentSquareAdapter.ViewHolder> {
    /**
     * Scratch copy of the like flag for the row currently being bound. Every bind overwrites it,
     * and the value only steers that bind's icon choice.
     */
    private String isLike;
    /**
     * Like count parsed from the most recently bound row, overwritten on every bind.
     * Integer.parseInt throws NumberFormatException if getLikeNum is not a plain integer string.
     */
    private int likenums;
    /**
     * The constructor gives this a fresh list, and afterwards it is only cleared and refilled,
     * never reassigned. A caller's list is therefore never held directly, and later changes the
     * caller makes to its own list do not reach the adapter.
     */
    private List<SquareDetailsResponse.ListBean> list = new ArrayList<>();
    /**
     * Used to inflate rows, to start Glide loads, to build TextTool spans and to start the
     * full-reply screen.
     */
    private Context context;
    /**
     * Called when the not-yet-liked icon is tapped. It must be set before rows become tappable, or
     * the tap throws NullPointerException.
     */
    private chuanBack chuanBack;
    /**
     * Called when a row's main content is tapped. It must be set before the user can tap.
     */
    private Commparent commParent;
    /**
     * Called when one of the three reply preview lines is tapped. It must be set before the user
     * can tap.
     */
    private commTopic commTopic;
    /**
     * Called when the already-liked icon is tapped. It must be set before the user can tap.
     */
    private QuBck quBck;

    public CommentSquareAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Clears the list first, then copies the items, so repeated calls replace the contents instead
     * of appending. An empty argument leaves zero rows, and a null argument makes addAll throw
     * NullPointerException.
     */
    public void setList(List<SquareDetailsResponse.ListBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Scans from the top and updates only the first row whose comment ID matches. It stores the
     * new count as a string and flips isLike. For example, likeNum 5 on a row whose isLike is "0"
     * leaves likeNum "5" and isLike "1". An unknown ID changes nothing, but every row is still
     * redrawn.
     */
    public void setItemLikeUpdate(int likeNum, String commentID){
        for (int i=0;i<list.size();i++){
            // A row with a null comment ID throws here, because equals is called on the row's
            // value.
            if (list.get(i).getCommentID().equals(commentID)){
                list.get(i).setLikeNum(likeNum+"");
                // Only "1" turns into "0"; every other value, "0" included, becomes "1". A null
                // isLike throws.
                list.get(i).setIsLike(list.get(i).getIsLike().equals("1") ? "0" : "1");
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the row that has the same comment ID, or inserts the item when no row matches, and
     * then redraws the whole list. It is safe to call for a comment that may or may not already be
     * shown.
     */
    public void upDateItem(SquareDetailsResponse.ListBean listBean) {
        boolean isExist = false;
        for (int i = 0; i<   list.size(); i++) {
            if (list.get(i).getCommentID().equals(listBean.getCommentID())) {
                list.set(i, listBean);
                isExist = true;
                break;
            }
        }
        if (!isExist){
            // New items go to the top, which shifts every existing row down by one position.
            list.add(0,listBean);
        }
        notifyDataSetChanged();
    }

    /**
     * Redraws all rows. Use it after the host has changed item objects it shares with the adapter,
     * since those changes are not noticed otherwise.
     */
    public void setnotify() {
        notifyDataSetChanged();
    }

    public void setChuanBack(CommentSquareAdapter.chuanBack chuanBack) {
        this.chuanBack = chuanBack;
    }

    public void setCommParent(CommentSquareAdapter.Commparent commParent) {
        this.commParent = commParent;
    }

    public void setCommTopic(commTopic commTopic) {
        this.commTopic = commTopic;
    }

    public void setQuBck(QuBck quBck) {
        this.quBck = quBck;
    }

    /**
     * Receives the comment ID and the current like count, as a string, when a row that is not yet
     * liked has its like icon tapped.
     */
    public interface chuanBack {
        void chuan(String commentID, String likeNum);
    }

    /**
     * Receives the row's own comment ID as both the topic and the comment argument, plus the
     * author's suserId, when the row's content is tapped.
     */
    public interface Commparent {
        void parent(String topicID, String commentID, String suserId);
    }

    /**
     * Receives the parent row's comment ID as the topic, plus the tapped reply's own comment ID
     * and its author's suserId.
     */
    public interface commTopic {
        void topic(String topicID, String commentID, String suserId);
    }

    /**
     * Receives the comment ID and the current like count when the already-liked icon is tapped.
     */
    public interface QuBck {
        void qu(String commentID, String likeNum);
    }

    @Override
    public CommentSquareAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses one layout, so viewType is ignored. Passing false for attach lets
        // RecyclerView add the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_comment_square, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentSquareAdapter.ViewHolder holder, final int position) {
        // Nothing is bound when the backing list is empty. The size is also written to the log on
        // every bind.
        int size = list.size();
        Log.e("size1",""+size);
        if (size!=0){
            // Crops the avatar to a circle and shows the default avatar both while loading and
            // when loading fails.
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())  //圆形头像
                    .error(R.mipmap.mine_avatar_default)
                    .placeholder(R.mipmap.mine_avatar_default);
            // DiskCacheStrategy.NONE keeps the image out of Glide's disk cache, so a later bind
            // may fetch the image again.
            Glide.with(context).load(list.get(position).getAvatar()).apply(options).dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.rhCommSquare);
            holder.nameCommSquare.setText(list.get(position).getNick());
            holder.timeCommSquare.setText(list.get(position).getCreateTime());
            // This parse runs before the text is set, so a non-numeric like count throws and stops
            // the bind of this row.
            likenums = Integer.parseInt(list.get(position).getLikeNum());
            holder.onlikeNumCommSquare.setText(list.get(position).getLikeNum());
            holder.titleCommSquare.setText(list.get(position).getContent());
            //评论主题
            holder.titleCommSquare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same row ID is read twice, so the listener gets identical topicID and
                    // commentID values.
                    String topicID = list.get(position).getCommentID();
                    String commentID = list.get(position).getCommentID();
                    String suserId = list.get(position).getSuserId();
                    commParent.parent(topicID,commentID,suserId);
                }
            });
            // An isLike of "1" shows the filled icon and a red count; any other value shows the
            // empty icon and a dark count. A null isLike throws here.
            isLike = list.get(position).getIsLike();
            if (isLike.equals("1")) {
                holder.onlikeCommSquare.setVisibility(View.GONE);
                holder.mylikeCommSquare.setVisibility(View.VISIBLE);
                holder.onlikeNumCommSquare.setTextColor(Color.parseColor("#D6000F"));
            } else {
                holder.onlikeCommSquare.setVisibility(View.VISIBLE);
                holder.mylikeCommSquare.setVisibility(View.GONE);
                holder.onlikeNumCommSquare.setTextColor(Color.parseColor("#2F2F2F"));
            }

            // Only one of the two icons is visible at a time. A tap therefore goes to chuanBack
            // when the row is not liked and to quBck when it is.
            holder.onlikeCommSquare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String commentID = list.get(position).getCommentID();
                    String likeNum = list.get(position).getLikeNum();
                    chuanBack.chuan(commentID,likeNum);
                }
            });

            // Tapped only while the row is liked, because this icon is hidden otherwise.
            holder.mylikeCommSquare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String commentID = list.get(position).getCommentID();
                    String likeNum = list.get(position).getLikeNum();
                    quBck.qu(commentID,likeNum);
                }
            });
            //评论回复
            List<SquareDetailsResponse.ListBean.CommentListBean> commentList = list.get(position).getCommentList();
            // A null reply list throws here, so each row must carry a list, even an empty one.
            int bbsize = commentList.size();
            Log.e("bbsize",""+bbsize);
            // Each reply listener pairs the parent row's comment ID with the tapped reply's own ID
            // and author. Listeners are attached only to lines that have a reply behind them.
            if (bbsize>=1){
                holder.tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String topicID = list.get(position).getCommentID();
                        String commentID = commentList.get(0).getCommentID();
                        String suserId = commentList.get(0).getSuserId();
                        commTopic.topic(topicID,commentID,suserId);
                    }
                });
            }

            // Attached only when a second reply exists, so commentList.get(1) is within range.
            if (bbsize>=2){
                holder.tv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String topicID = list.get(position).getCommentID();
                        String commentID = commentList.get(1).getCommentID();
                        String suserId = commentList.get(1).getSuserId();
                        commTopic.topic(topicID,commentID,suserId);
                    }
                });
            }

            // Attached only when a third reply exists, so commentList.get(2) is within range.
            if (bbsize>=3){
                holder.tv3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String topicID = list.get(position).getCommentID();
                        String commentID = commentList.get(2).getCommentID();
                        String suserId = commentList.get(2).getSuserId();
                        commTopic.topic(topicID,commentID,suserId);
                    }
                });
            }
            // With no replies, the whole preview block, all three lines and the "more" link are
            // hidden.
            if (bbsize == 0) {
                holder.tvMore.setVisibility(View.GONE);
                holder.tv1.setVisibility(View.GONE);
                holder.tv2.setVisibility(View.GONE);
                holder.tv3.setVisibility(View.GONE);
                holder.rllCommunityForumInfo.setVisibility(View.GONE);
            } else {
                holder.rllCommunityForumInfo.setVisibility(View.VISIBLE);
                // The branches below show as many lines as there are replies, up to three. A
                // direct reply is drawn as "nick : content". A reply to someone is drawn as "nick
                // 回复 repliedNick : content", with both nicks in red.
                if (commentList.size() == 1) {
                    holder.tv1.setVisibility(View.VISIBLE);
                    holder.tv2.setVisibility(View.GONE);
                    holder.tv3.setVisibility(View.GONE);
                    // An empty repliedNick marks a direct reply. A null repliedNick throws.
                    if (commentList.get(0).getRepliedNick().equals("")) {
                        TextTool.getBuilder("", context)
                                .append(commentList.get(0).getNick()).setForegroundColor(Color.parseColor("#D6000F"))
                                .append(" : ").setForegroundColor(Color.parseColor("#6B6161"))
                                .append(commentList.get(0).getContent()).setForegroundColor(Color.parseColor("#7D7D7D"))
                                .into(holder.tv1);
                    } else {
                        TextTool.getBuilder("", context)
                                .append(commentList.get(0).getNick()).setForegroundColor(Color.parseColor("#D6000F"))
                                .append(" 回复 ").setForegroundColor(Color.parseColor("#7D7D7D"))
                                .append(commentList.get(0).getRepliedNick()).setForegroundColor(Color.parseColor("#D6000F"))
                                .append(" : ").setForegroundColor(Color.parseColor("#6B6161"))
                                .append(commentList.get(0).getContent()).setForegroundColor(Color.parseColor("#7D7D7D"))
                                .into(holder.tv1);
                    }
                    holder.tvMore.setVisibility(View.GONE);
                } else if (bbsize == 2) {
                    holder.tv1.setVisibility(View.VISIBLE);
                    holder.tv2.setVisibility(View.VISIBLE);
                    holder.tv3.setVisibility(View.GONE);
                    if (commentList.get(0).getRepliedNick().equals("")) {
                        TextTool.getBuilder("", context)
                                .append(commentList.get(0).getNick()).setForegroundColor(Color.parseColor("#D6000F"))
                                .append(" : ").setForegroundColor(Color.parseColor("#6B6161"))
                                .append(commentList.get(0).getContent()).setForegroundColor(Color.parseColor("#7D7D7D"))
                                .into(holder.tv1);
                    } else {
                        TextTool.getBuilder("", context)
                                .append(commentList.get(0).getNick()).setForegroundColor(Color.parseColor("#D6000F"))
                                .append(" 回复 ").setForegroundColor(Color.parseColor("#7D7D7D"))
                                .append(commentList.get(0).getRepliedNick()).setForegroundColor(Color.parseColor("#D6000F"))
                                .append(" : ").setForegroundColor(Color.parseColor("#6B6161"))
                                .append(commentList.get(0).getContent()).setForegroundColor(Color.parseColor("#7D7D7D"))
                                .into(holder.tv1);
                    }
                    if (commentList.get(1).getRepliedNick().equals("")) {
                        TextTool.getBuilder("", context)
                                .append(commentList.get(1).getNick()).setForegroundColor(Color.parseColor("#D6000F"))
                                .append(" : ").setForegroundColor(Color.parseColor("#6B6161"))
                                .append(commentList.get(1).getContent()).setForegroundColor(Color.parseColor("#7D7D7D"))
                                .into(holder.tv2);
                    } else {
                        TextTool.getBuilder("", context)
                                .append(commentList.get(1).getNick()).setForegroundColor(Color.parseColor("#D6000F"))
                                .append(" 回复 ").setForegroundColor(Color.parseColor("#7D7D7D"))
                                .append(commentList.get(1).getRepliedNick()).setForegroundColor(Color.parseColor("#D6000F"))
                                .append(" : ").setForegroundColor(Color.parseColor("#6B6161"))
                                .append(commentList.get(1).getContent()).setForegroundColor(Color.parseColor("#7D7D7D"))
                                .into(holder.tv2);
                    }
                    holder.tvMore.setVisibility(View.GONE);
                } else if (bbsize == 3) {
                    holder.tv1.setVisibility(View.VISIBLE);
                    holder.tv2.setVisibility(View.VISIBLE);
                    holder.tv3.setVisibility(View.VISIBLE);

                    if (commentList.get(0).getRepliedNick().equals("")) {
                        TextTool.getBuilder("", context)
                                .append(commentList.get(0).getNick()).setForegroundColor(Color.parseColor("#D6000F"))
                                .append(" : ").setForegroundColor(Color.parseColor("#6B6161"))
                                .append(commentList.get(0).getContent()).setForegroundColor(Color.parseColor("#7D7D7D"))
                                .into(holder.tv1);
                    } else {
                        TextTool.getBuilder("", context)
                                .append(commentList.get(0).getNick()).setForegroundColor(Color.parseColor("#D6000F"))
                                .append(" 回复 ").setForegroundColor(Color.parseColor("#7D7D7D"))
                                .append(commentList.get(0).getRepliedNick()).setForegroundColor(Color.parseColor("#D6000F"))
                                .append(" : ").setForegroundColor(Color.parseColor("#6B6161"))
                                .append(commentList.get(0).getContent()).setForegroundColor(Color.parseColor("#7D7D7D"))
                                .into(holder.tv1);
                    }
                    if (commentList.get(1).getRepliedNick().equals("")) {
                        TextTool.getBuilder("", context)
                                .append(commentList.get(1).getNick()).setForegroundColor(Color.parseColor("#D6000F"))
                                .append(" : ").setForegroundColor(Color.parseColor("#6B6161"))
                                .append(commentList.get(1).getContent()).setForegroundColor(Color.parseColor("#7D7D7D"))
                                .into(holder.tv2);
                    } else {
                        TextTool.getBuilder("", context)
                                .append(commentList.get(1).getNick()).setForegroundColor(Color.parseColor("#D6000F"))
                                .append(" 回复 ").setForegroundColor(Color.parseColor("#7D7D7D"))
                                .append(commentList.get(1).getRepliedNick()).setForegroundColor(Color.parseColor("#D6000F"))
                                .append(" : ").setForegroundColor(Color.parseColor("#6B6161"))
                                .append(commentList.get(1).getContent()).setForegroundColor(Color.parseColor("#7D7D7D"))
                                .into(holder.tv2);
                    }
                    if (commentList.get(2).getRepliedNick().equals("")) {
                        TextTool.getBuilder("", context)
                                .append(commentList.get(2).getNick()).setForegroundColor(Color.parseColor("#D6000F"))
                                .append(" : ").setForegroundColor(Color.parseColor("#6B6161"))
                                .append(commentList.get(2).getContent()).setForegroundColor(Color.parseColor("#7D7D7D"))
                                .into(holder.tv3);
                    } else {
                        TextTool.getBuilder("", context)
                                .append(commentList.get(2).getNick()).setForegroundColor(Color.parseColor("#D6000F"))
                                .append(" 回复 ").setForegroundColor(Color.parseColor("#7D7D7D"))
                                .append(commentList.get(2).getRepliedNick()).setForegroundColor(Color.parseColor("#D6000F"))
                                .append(" : ").setForegroundColor(Color.parseColor("#6B6161"))
                                .append(commentList.get(2).getContent()).setForegroundColor(Color.parseColor("#7D7D7D"))
                                .into(holder.tv3);
                    }
                    holder.tvMore.setVisibility(View.GONE);
                } else {
                    holder.tv1.setVisibility(View.VISIBLE);
                    holder.tv2.setVisibility(View.VISIBLE);
                    holder.tv3.setVisibility(View.VISIBLE);

                    if (commentList.get(0).getRepliedNick().equals("")) {
                        TextTool.getBuilder("", context)
                                .append(commentList.get(0).getNick()).setForegroundColor(Color.parseColor("#D6000F"))
                                .append(" : ").setForegroundColor(Color.parseColor("#6B6161"))
                                .append(commentList.get(0).getContent()).setForegroundColor(Color.parseColor("#7D7D7D"))
                                .into(holder.tv1);
                    } else {
                        TextTool.getBuilder("", context)
                                .append(commentList.get(0).getNick()).setForegroundColor(Color.parseColor("#D6000F"))
                                .append(" 回复 ").setForegroundColor(Color.parseColor("#7D7D7D"))
                                .append(commentList.get(0).getRepliedNick()).setForegroundColor(Color.parseColor("#D6000F"))
                                .append(" : ").setForegroundColor(Color.parseColor("#6B6161"))
                                .append(commentList.get(0).getContent()).setForegroundColor(Color.parseColor("#7D7D7D"))
                                .into(holder.tv1);
                    }
                    if (commentList.get(1).getRepliedNick().equals("")) {
                        TextTool.getBuilder("", context)
                                .append(commentList.get(1).getNick()).setForegroundColor(Color.parseColor("#D6000F"))
                                .append(" : ").setForegroundColor(Color.parseColor("#6B6161"))
                                .append(commentList.get(1).getContent()).setForegroundColor(Color.parseColor("#7D7D7D"))
                                .into(holder.tv2);
                    } else {
                        TextTool.getBuilder("", context)
                                .append(commentList.get(1).getNick()).setForegroundColor(Color.parseColor("#D6000F"))
                                .append(" 回复 ").setForegroundColor(Color.parseColor("#7D7D7D"))
                                .append(commentList.get(1).getRepliedNick()).setForegroundColor(Color.parseColor("#D6000F"))
                                .append(" : ").setForegroundColor(Color.parseColor("#6B6161"))
                                .append(commentList.get(1).getContent()).setForegroundColor(Color.parseColor("#7D7D7D"))
                                .into(holder.tv2);
                    }
                    if (commentList.get(2).getRepliedNick().equals("")) {
                        TextTool.getBuilder("", context)
                                .append(commentList.get(2).getNick()).setForegroundColor(Color.parseColor("#D6000F"))
                                .append(" : ").setForegroundColor(Color.parseColor("#6B6161"))
                                .append(commentList.get(2).getContent()).setForegroundColor(Color.parseColor("#7D7D7D"))
                                .into(holder.tv3);
                    } else {
                        TextTool.getBuilder("", context)
                                .append(commentList.get(2).getNick()).setForegroundColor(Color.parseColor("#D6000F"))
                                .append(" 回复 ").setForegroundColor(Color.parseColor("#7D7D7D"))
                                .append(commentList.get(2).getRepliedNick()).setForegroundColor(Color.parseColor("#D6000F"))
                                .append(" : ").setForegroundColor(Color.parseColor("#6B6161"))
                                .append(commentList.get(2).getContent()).setForegroundColor(Color.parseColor("#7D7D7D"))
                                .into(holder.tv3);
                    }
                    holder.tvMore.setVisibility(View.VISIBLE);
                }
            }
            // moreNum overrides whatever visibility tvMore was given above. A value of 3 or less
            // hides the link. A larger value shows it with the count in its label, so "5" shows
            // the link with 5 in its text. A non-numeric or null moreNum throws.
            String moreNum = list.get(position).getMoreNum();
            if (Integer.parseInt(moreNum) <= 3) {
                holder.tvMore.setVisibility(View.GONE);
            } else {
                holder.tvMore.setVisibility(View.VISIBLE);
                TextTool.getBuilder("", context)
                        .append("查看 ").setForegroundColor(Color.parseColor("#2F2F2F"))
                        .append("全部" + moreNum + "条评论 >").setForegroundColor(Color.parseColor("#7D7D7D"))
                        .into(holder.tvMore);
                // Opens the full reply screen, passing the row's comment ID as the "topicID" extra
                // and the row's content as the "Content" extra.
                holder.tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context,SquareAllReplyActivity.class);
                        intent.putExtra("topicID",list.get(position).getCommentID());
                        intent.putExtra("Content",list.get(position).getContent());
                        context.startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Row count follows the backing list directly. It is zero until setList or upDateItem adds
     * items.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up each row's views once per inflated layout, so later binds reuse them without
     * calling findViewById again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView rhCommSquare, onlikeCommSquare, mylikeCommSquare;
        private TextView timeCommSquare, nameCommSquare, titleCommSquare;
        private LinearLayout rllCommunityForumInfo;
        private RelativeLayout rl_like;
        private TextView tv1, tv2, tv3, tvMore, onlikeNumCommSquare;

        /**
         * The IDs looked up here must exist in fragment_comment_square; otherwise the field stays
         * null and binding throws.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            //头像
            rhCommSquare = itemView.findViewById(R.id.rh_comm_square);
            //昵称
            nameCommSquare = itemView.findViewById(R.id.name_comm_square);
            //发帖时间
            timeCommSquare = (TextView) itemView.findViewById(R.id.time_comm_square);
            titleCommSquare = (TextView) itemView.findViewById(R.id.title_comm_square);
            //点赞图片
            onlikeCommSquare = itemView.findViewById(R.id.onlike_comm_square);
            // The liked icon and the not-liked icon share one position in the row, and the bind
            // code makes only one of them visible at a time.
            mylikeCommSquare = itemView.findViewById(R.id.like_comm_square);
            // The container for the reply preview lines; it is hidden as a whole when a comment
            // has no replies.
            rllCommunityForumInfo = itemView.findViewById(R.id.rll_community_forum_info);
            //点赞次数
            onlikeNumCommSquare = itemView.findViewById(R.id.onlike_num_comm_square);
            // The three reply preview lines, filled in list order from the first three replies.
            tv1 = itemView.findViewById(R.id.tv_1);
            tv2 = itemView.findViewById(R.id.tv_2);
            tv3 = itemView.findViewById(R.id.tv_3);
            // The tv_4 view holds the "view all replies" link, whose visibility is decided by
            // moreNum.
            tvMore = itemView.findViewById(R.id.tv_4);
        }
    }
}
