/*
 * RecyclerView adapter that creates one row per string in its list, inflating each row from the
 * news prestrain-time layout. setData replaces the list, hides one RecyclerView and shows the
 * other, then redraws every row.
 */
package com.bravobex.truck.business.find.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravobex.truck.R;

import java.util.ArrayList;

public class PrestrainAdapter extends RecyclerView.Adapter<PrestrainAdapter.ViewHolder> {

    private Context context;

    /**
     * Backing list for getItemCount. It starts empty, so the adapter shows no rows until setData
     * is called.
     */
    private ArrayList<String> prestrain = new ArrayList<>();
    private ArrayList<String> data;

    public PrestrainAdapter(Context context) {
        this.context = context;
    }

    @Override
    public PrestrainAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.fragment_news_prestraintime, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PrestrainAdapter.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return prestrain.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public void setData(ArrayList<String> data, RecyclerView recyclerview01, RecyclerView prestraintime) {
        // Keeps the caller's list object itself, not a copy. data must not be null, because
        // getItemCount calls size() on it.
        this.prestrain = data;
        recyclerview01.setVisibility(View.GONE);
        prestraintime.setVisibility(View.VISIBLE);

        notifyDataSetChanged();
    }
}
