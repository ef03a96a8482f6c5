/*
 * Wraps one row view and keeps findViewById results per id in a SparseArray, so repeated get calls
 * for the same id while rebinding skip the view-tree search.
 */
package com.bravobex.truck.business.mine.userhomepage.view;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder for AdvancedRecyclerViewAdapter: child views are looked up by id once and cached.
 */
public class AdvancedRecyclerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public AdvancedRecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T get(int id) {
        View view = views.get(id);
        // findViewById returns null for a missing id, and that null is stored; because the cache
        // test is on null, the id is searched again on the next call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast, so asking for the wrong view type fails with ClassCastException where
        // the caller assigns the result.
        return (T) view;
    }
}
