/*
 * Binds a list of image addresses to a RecyclerView, one tile per element up to six tiles. The
 * adapter keeps the caller's list by reference, so changes to it show up once the adapter is
 * notified. Each element is turned into a string and loaded with Glide, and a tap on a tile passes
 * that tile's position to the listener registered through setClikeSyntony, if one exists.
 */
package com.bravobex.truck.business.find.square.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bravobex.truck.R;

import java.util.List;

public class DynamicTiemImag2Adapter extends RecyclerView.Adapter<DynamicTiemImag2Adapter.ViewHolder> {
    private Context context;
    private List img;
    private SquareDetailsImageAdapter.IconSetonClick1 iconSetonClick1; // 点击看大图

    /**
     * Tap callback receiving the position of the tapped tile.
     */
    public interface clikeSyntony {//点击看大图
        void syntony(int pp);
    }

    private DynamicTiemImag2Adapter.clikeSyntony clikeSyntony;

    /**
     * The list is stored as given, not copied; getItemCount and binding read it live.
     */
    public DynamicTiemImag2Adapter(List img, Context context) {
        this.img = img;
        this.context = context;
    }

    @NonNull
    @Override
    public DynamicTiemImag2Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.fragment_dynamic_time_imgsan2, parent, false);
        return new DynamicTiemImag2Adapter.ViewHolder(inflate);
    }

    /**
     * Elements are loaded by their toString form, so any object type works as long as its string
     * is a loadable address. The position passed to the listener is the one captured when the tile
     * was bound.
     */
    @Override
    public void onBindViewHolder(@NonNull DynamicTiemImag2Adapter.ViewHolder holder, int position) {
        if (img.size() == 0) {
            return;
        }
        Glide.with(context).load(img.get(position).toString()).into(holder.timeImg1);
        holder.timeImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clikeSyntony != null) {
                    clikeSyntony.syntony(position);
                }
            }
        });
    }

    /**
     * Caps the count at six. Each size from 0 to 6 returns itself, and larger sizes fall through
     * to 6. For example, eight elements give 6 tiles, and elements 6 and 7 are never bound.
     */
    @Override
    public int getItemCount() {
        if (img.size() == 0) {
            return 0;
        }
        if (img.size() == 1) {
            return 1;
        }
        if (img.size() == 2) {
            return 2;
        }
        if (img.size() == 3) {
            return 3;
        }
        if (img.size() == 4) {
            return 4;
        }
        if (img.size() == 5) {
            return 5;
        }
        if (img.size() == 6) {
            return 6;
        }
        return 6;
    }

    /**
     * Caches the row's ImageView so that each bind avoids a lookup.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView timeImg1;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            timeImg1 = itemView.findViewById(R.id.time_img1);
        }
    }

    /**
     * Can be set before or after binding, because each tap reads the field at click time.
     */
    public void setClikeSyntony(DynamicTiemImag2Adapter.clikeSyntony clikeSyntony) {
        this.clikeSyntony = clikeSyntony;
    }
}
