/*
 * Shows a set of images from an untyped ArrayList, one row per element, each row holding a single
 * ImageView. laodimage loads an element's string form into a row with Glide and wires a tap. The
 * tap reports the position together with the whole list to the IconSetonClick1 listener stored
 * through setImages.
 */
package com.bravobex.truck.business.find.square.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bravobex.truck.R;

import java.util.ArrayList;

public class SquareDetailsImageAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Untyped list; elements are loaded by their toString form, and the same list object is handed
     * to the tap listener.
     */
    private ArrayList images;
    private ArrayList<String> file;
    private IconSetonClick1 iconSetonClick1; // 点击看大图

    /**
     * pp is the tapped position, and images is the adapter's full list, so the receiver can show
     * that image among all of them.
     */
    public interface IconSetonClick1 {
        void oncick(int pp, ArrayList images);
    }

    public SquareDetailsImageAdapter(Context context, ArrayList images) {
        this.context = context;
        this.images = images;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_square_image_duotu, null);
        return new ViewHolder(view);
    }

    /**
     * The adapter is declared without a holder type, so the base holder arrives here. The cast
     * always succeeds because onCreateViewHolder only creates this ViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder1 = (ViewHolder) holder;
    }

    /**
     * A null listener makes the tap a no-op. The position captured here is the one passed back on
     * tap.
     */
    private void laodimage(int position, ViewHolder holder) {
        Glide.with(context).load(images.get(position).toString()).into(holder.image_square);
        holder.image_square.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iconSetonClick1 != null) {
                    iconSetonClick1.oncick(position, images);
                }
            }
        });
    }

    /**
     * Both branches return images.size(), so an empty list gives 0 and a list of five gives 5.
     */
    @Override
    public int getItemCount() {
        if (images.size() == 0) {
            return 0;
        } else {
            return images.size();
        }
    }

    /**
     * Despite its name, stores the tap listener and leaves images unchanged.
     */
    public void setImages(IconSetonClick1 iconSetonClick1) {
        this.iconSetonClick1 = iconSetonClick1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image_square;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image_square = itemView.findViewById(R.id.image_square);
        }
    }

}
