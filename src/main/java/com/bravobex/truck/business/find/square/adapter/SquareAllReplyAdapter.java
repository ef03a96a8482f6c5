/*
 * Lists replies to a post, each row showing the author's nickname, round avatar, creation time and
 * reply text. The adapter starts with an empty list and shows nothing until setSalist hands it
 * data and triggers a full refresh. Binding picks between plain content and a styled line naming
 * the replied-to user, depending on whether a replied user id is present.
 */
package com.bravobex.truck.business.find.square.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bravobex.truck.R;
import com.bravobex.truck.business.find.square.SquarAllRepiyMVP.SquareAllRepiyModel.SquareAllReplyResponse;
import com.bravobex.truck.tools.TextTool;

import java.util.ArrayList;
import java.util.List;

public class SquareAllReplyAdapter extends RecyclerView.Adapter<SquareAllReplyAdapter.ViewHolder> {
private Context context;
/**
 * Starts as an empty list, so getItemCount returns 0 before any data arrives. It is replaced whole
 * by setSalist.
 */
private List<SquareAllReplyResponse.ObjectBean.CommentListBean> salist;

public SquareAllReplyAdapter(Context context) {
        this.context=context;
        salist=new ArrayList<>();
        }
/**
 * Keeps the caller's list by reference, then redraws every row. The argument must not be null,
 * since getItemCount calls size on it.
 */
public void setSalist(List<SquareAllReplyResponse.ObjectBean.CommentListBean> salist){
    this.salist=salist;
    notifyDataSetChanged();
}
    @NonNull
    @Override
    public SquareAllReplyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.square_all_reply_time, parent, false);
        return new SquareAllReplyAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull SquareAllReplyAdapter.ViewHolder holder, int position) {
        holder.nameReplySquare.setText(salist.get(position).getNick());
        // Crops the avatar to a circle and uses the default avatar both while loading and when
        // loading fails. dontAnimate skips Glide's transition animation.
        Glide.with(context)
                .load(salist.get(position).getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.mipmap.mine_avatar_default)
                .placeholder(R.mipmap.mine_avatar_default)
                .dontAnimate()
                .into((holder.rhReplySquare));
        holder.timeReplySquare.setText(salist.get(position).getCreateTime());
        // An empty replied user id marks a direct comment, shown as plain content. Any other id
        // gets the styled reply line. The id must be non-null because equals is called on it.
        if(salist.get(position).getRepliedSuserId().equals("")){
            holder.titleReplySquare.setText(salist.get(position).getContent());
        }else {
            // Builds the text from four appended pieces, each followed by its own
            // setForegroundColor call, and writes the result into the title view. For example,
            // repliedNick "abc" with content "ok" gives " 回复 abc : ok", with the nick in a colour
            // distinct from the surrounding text.
            TextTool.getBuilder("", context)
                    .append(" 回复 " ).setForegroundColor(Color.parseColor("#7D7D7D"))
                    .append(salist.get(position).getRepliedNick()).setForegroundColor(Color.parseColor("#D6000F"))
                    .append(" : " ).setForegroundColor(Color.parseColor("#6B6161"))
                    .append(salist.get(position).getContent()).setForegroundColor(Color.parseColor("#7D7D7D"))
                    .into(holder.titleReplySquare);

        }
    }

    /**
     * Equals the current list size, so it is 0 until setSalist is called.
     */
    @Override
    public int getItemCount() {
        return salist.size();
    }
    /**
     * Caches the four row views looked up when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        private TextView nameReplySquare;
        private TextView titleReplySquare;
        private TextView timeReplySquare;
        private ImageView rhReplySquare;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameReplySquare = itemView.findViewById(R.id.name_reply_square);
            titleReplySquare = itemView.findViewById(R.id.title_reply_square);
            timeReplySquare = itemView.findViewById(R.id.time_reply_square);
            rhReplySquare = itemView.findViewById(R.id.rh_reply_square);
        }
    }

}
