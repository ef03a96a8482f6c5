/*
 * Feeds a RecyclerView with image tiles, one per URL string, showing at most six. The constructor
 * copies the given list's elements into the adapter's own list, so later edits to the caller's
 * list do not reach the adapter. Each bound tile loads its image with Glide and, once a listener
 * has been set through setClikeSyntony, reports the tapped tile's position to it.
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

import java.util.ArrayList;
import java.util.List;

public class DynamicTiemImag1Adapter extends RecyclerView.Adapter<DynamicTiemImag1Adapter.ViewHolder> {
    private Context context;
    private List<String> img=new ArrayList<>();
    private SquareDetailsImageAdapter.IconSetonClick1 iconSetonClick1;

    /**
     * Tap callback; pp is the adapter position the tapped tile was bound at.
     */
    public interface clikeSyntony{
        void syntony(int pp);
    }
    private DynamicTiemImag1Adapter.clikeSyntony clikeSyntony;
    /**
     * Takes a raw List whose elements are read back as String at bind time, so each element must
     * be a String or the bind fails with a ClassCastException.
     */
    public DynamicTiemImag1Adapter(List img, Context context) {
        this.img.clear();
        this.img.addAll(img);
        this.context = context;
    }

    @NonNull
    @Override
    public DynamicTiemImag1Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.fragment_dynamic_time_imgsan1, parent, false);
        return new DynamicTiemImag1Adapter.ViewHolder(inflate);
    }

    /**
     * The position is captured by the click listener, so a tap reports the position from this
     * bind. The empty check returns before any Glide call.
     */
    @Override
    public void onBindViewHolder(@NonNull DynamicTiemImag1Adapter.ViewHolder holder, int position1) {
        if (img.size()==0){
            return;
        }
        Glide.with(context).load(img.get(position1)).into(holder.timeImg1);
        holder.timeImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clikeSyntony!=null){
                    clikeSyntony.syntony(position1);
                }
            }
        });
    }

    /**
     * Returns the list size capped at six. Sizes 0 through 6 each hit a branch that returns the
     * size itself, and anything larger falls through to 6. For example, nine images give 6, so
     * only the first six are shown.
     */
    @Override
    public int getItemCount() {
        if (img.size()==0){
            return 0;
        }
        if (img.size()==1){
            return 1;
        }
        if (img.size()==2){
            return 2;
        }
        if (img.size()==3){
            return 3;
        }
        if (img.size()==4){
            return 4;
        }
        if (img.size()==5){
            return 5;
        }
        if (img.size()==6){
            return 6;
        }
        return 6;
    }

    /**
     * Looks up the single ImageView once per inflated row, so later binds reuse it without another
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView timeImg1;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            timeImg1 = itemView.findViewById(R.id.time_img1);
        }
    }
    /**
     * The listener field is read when a tap happens, so a listener set after binding still
     * receives taps on tiles that are already shown.
     */
    public void setClikeSyntony(DynamicTiemImag1Adapter.clikeSyntony clikeSyntony) {
        this.clikeSyntony = clikeSyntony;
    }
}
