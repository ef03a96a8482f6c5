/*
 * Shows up to six images in a RecyclerView, one tile per element of a shared list. The adapter
 * holds the caller's list reference, so it reflects edits after a notify call. Each tile loads the
 * element's string form through Glide, and a tap reports the tile's position to the clikeSyntony
 * listener, if one was set with setClikeSyntony.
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

public class DynamicTiemImag3Adapter extends RecyclerView.Adapter<DynamicTiemImag3Adapter.ViewHolder> {
    private Context context;
    private List img;

    /**
     * Receives the position of the tapped tile.
     */
    public interface clikeSyntony {//点击看大图
        void syntony(int pp);
    }

    private DynamicTiemImag3Adapter.clikeSyntony clikeSyntony;

    /**
     * Keeps the list reference rather than a copy, so the caller controls its contents.
     */
    public DynamicTiemImag3Adapter(List img, Context context) {
        this.img = img;
        this.context = context;
    }

    @NonNull
    @Override
    public DynamicTiemImag3Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.fragment_dynamic_time_imgsan3, parent, false);
        return new DynamicTiemImag3Adapter.ViewHolder(inflate);
    }

    /**
     * The element's toString result is handed to Glide, so the list may hold any objects whose
     * string form is an image address. The click listener closes over this position, and a null
     * listener turns taps into no-ops.
     */
    @Override
    public void onBindViewHolder(@NonNull DynamicTiemImag3Adapter.ViewHolder holder, int position) {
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
     * Returns min(size, 6) through explicit branches: 0 to 6 map to themselves, and any larger
     * size reaches the final return 6. For example, seven elements show six tiles.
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
     * Holds the row's single ImageView, found once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView timeImg1;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            timeImg1 = itemView.findViewById(R.id.time_img1);
        }
    }

    /**
     * Taps read this field at click time, so setting it late still takes effect for tiles already
     * on screen.
     */
    public void setClikeSyntony(DynamicTiemImag3Adapter.clikeSyntony clikeSyntony) {
        this.clikeSyntony = clikeSyntony;
    }
}
