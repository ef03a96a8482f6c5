/*
 * Positions run over the photo list followed by at most one add cell, and getItemCount, isAddCell
 * and getItemViewType all derive from the current list size. Any outside change to the list
 * therefore needs a notify call before the grid matches it. The delete mark edits the list itself
 * and sends the notifications before it tells the OnItemClickListener. Taps on a photo or on the
 * add cell only pass on to the listeners.
 */
package com.bravobex.truck.business.find.square.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bravobex.truck.R;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo grid of the post editor: one cell per chosen photo (with a delete mark) and, while fewer
 * than selectMax photos are chosen, a trailing "add" cell. The list passed to setList is kept and
 * edited in place.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * Both types inflate the same layout; onBindViewHolder fills them differently.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context mContext;
    private final LayoutInflater mInflater;
    private List<Photo> list = new ArrayList<>();
    /**
     * Example with the default 9: 8 photos give 9 cells, the last being the add cell, while 9
     * photos give 9 cells and no add cell (9 < 9 is false).
     */
    private int selectMax = 9;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick(View v);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);

        void onItemDeleteClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = onAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * The caller's list is kept, so deletes here change it too, and additions made by the caller
     * show only after a notify call; null counts as empty.
     */
    public void setList(List<Photo> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Example: 3 photos give 4 cells, 3 photos and the add cell.
        int size = list == null ? 0 : list.size();
        return size < selectMax ? size + 1 : size;
    }

    private boolean isAddCell(int position) {
        int size = list == null ? 0 : list.size();
        // The add cell sits just past the last photo; with a full list getItemCount never reaches
        // that position.
        return position == size;
    }

    @Override
    public int getItemViewType(int position) {
        return isAddCell(position) ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_post_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.ivPhoto.setImageResource(R.mipmap.ic_post_add_image);
            holder.ivDel.setVisibility(View.GONE);
            holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick(v);
                    }
                }
            });
            return;
        }
        Photo photo = list.get(position);
        holder.ivDel.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(photo.path).into(holder.ivPhoto);
        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, because earlier deletes shift rows after this holder was
                // bound.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // A full grid had no add cell; it comes back at the end.
                    if (list.size() == selectMax - 1) {
                        notifyItemInserted(list.size());
                    }
                    // Rebinds from the removed index onward so the rows that moved up are redrawn.
                    notifyItemRangeChanged(index, list.size() + 1);
                }
                // The listener is told even when the index was stale and nothing was removed.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemDeleteClick();
                }
            }
        });
        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The position can be NO_POSITION while the row is being removed.
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    /**
     * Both ImageViews come from item_post_grid_image; on the add cell ivDel is hidden.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        ImageView ivDel;

        ViewHolder(View view) {
            super(view);
            ivPhoto = view.findViewById(R.id.iv_post_photo);
            ivDel = view.findViewById(R.id.iv_post_photo_del);
        }
    }
}
