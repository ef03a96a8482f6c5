/*
 * Shows a list of images, one ImageView per entry, each loaded with Glide, and reports taps to an
 * optional IconSetonClick1 callback. setImages registers that callback. Each tap passes the tapped
 * index together with the whole images list.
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

public class SquareImageAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<String> file;
    /**
     * A raw list whose entries are turned into load paths with toString, so each entry must be
     * non-null.
     */
    private ArrayList images;

    public SquareImageAdapter(Context context, ArrayList images) {
        this.context = context;
        this.images = images;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with no parent, so the item root's layout attributes are dropped and
        // RecyclerView applies its default layout params.
        View view = View.inflate(context, R.layout.item_square_image_duotu, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        Glide.with(context).load(images.get(position).toString()).into(viewHolder.image_square);
        viewHolder.image_square.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check leaves taps doing nothing until setImages has registered a callback.
                if (iconSetonClick1 != null)
                    iconSetonClick1.oncick(position, images);

            }
        });
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size, so an empty list gives zero rows. The list itself
        // must be non-null.
        if (images.size() == 0) {
            return 0;
        } else {

            return images.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image_square;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image_square = itemView.findViewById(R.id.image_square);
        }
    }

    /**
     * Registers the tap callback only; the images list stays as given to the constructor.
     */
    public void setImages(IconSetonClick1 iconSetonClick1) {
        this.iconSetonClick1 = iconSetonClick1;
    }

    private IconSetonClick1 iconSetonClick1;

    public interface IconSetonClick1 {
        public void oncick(int pos, ArrayList images);
    }
}
