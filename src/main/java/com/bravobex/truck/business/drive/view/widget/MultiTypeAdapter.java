/*
 * RecyclerView adapter whose view type is the layout resource id that each item returns.
 * onCreateViewHolder inflates that id through data binding, and onBindViewHolder puts the item
 * into the layout's item variable and binds at once. addItem, clearItems and setItems change the
 * list without notifying the RecyclerView, so callers must call a notify method afterwards. The
 * static imageResource binding adapter lets layouts set an ImageView from a Drawable.
 */
package com.bravobex.truck.business.drive.view.widget;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravobex.truck.BR;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for rows of several kinds: each item names its data-binding layout, which
 * is also its view type, and is bound to the layout's variable "item".
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<MultiTypeAdapter.ItemViewHolder> {

    /**
     * A row: the data-binding layout that shows it.
     */
    public interface IItemType {
        /**
         * Must be a data-binding layout with a variable named item, because the view holder is
         * built from that binding.
         */
        int getLayoutId();
    }

    private List<IItemType> mItems = new ArrayList<>();

    public MultiTypeAdapter() {
    }

    /**
     * Lets a layout write imageResource with a Drawable value; a null drawable clears the image.
     */
    @BindingAdapter("imageResource")
    public static void bindImageResource(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    public void addItem(IItemType item) {
        mItems.add(item);
    }

    public void clearItems() {
        mItems.clear();
    }

    public void setItems(List<IItemType> items) {
        // Keeps the caller's list instead of copying it, so later edits to that list show up here;
        // null becomes an empty list.
        mItems = items == null ? new ArrayList<>() : items;
    }

    public List<IItemType> getItems() {
        // Returns the adapter's own list, so editing it changes the rows.
        return mItems;
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).getLayoutId();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout id from getItemViewType, so it is inflated directly;
        // attachToParent is false because RecyclerView attaches the row itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bind(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding mBinding;

        public ItemViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        public ViewDataBinding getBinding() {
            return mBinding;
        }

        void bind(IItemType item) {
            // executePendingBindings applies the values now instead of on the next frame, so a
            // recycled row does not briefly show the previous item's data.
            mBinding.setVariable(BR.item, item);
            mBinding.executePendingBindings();
        }
    }
}
