/*
 * Binds news items to rows showing a picture loaded with Glide, the read count, the source and the
 * title, and reports row taps through the Webskip callback. The list it draws is the very list
 * handed to setDataList, so changes the caller makes to that list appear after a notify call.
 */
package com.bravobex.truck.business.find.news.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bravobex.truck.R;
import com.bravobex.truck.business.find.news.model.NewsShowResponse;

import java.util.ArrayList;
import java.util.List;

//热点资讯
public class NewsFragmentAdapter extends RecyclerView.Adapter<NewsFragmentAdapter.MyViewHolder> {

    private Context context;
    /**
     * Starts empty so getItemCount returns 0 until setDataList is first called.
     */
    private List<NewsShowResponse.ListBean>dataList = new ArrayList<>();
    private Webskip webskip;

    public NewsFragmentAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_news_time, parent, false);

        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // The Linear view is hidden only on the first row; the else branch is needed because a
        // recycled holder may still carry the hidden state.
        if(position==0){
            holder.Linear.setVisibility(View.GONE);
        }else {
            holder.Linear.setVisibility(View.VISIBLE);
        }
        Glide.with(context).load(dataList.get(position).getPic()).into(holder.img);
        holder.num.setText(dataList.get(position).getReadNum());
        holder.source.setText(dataList.get(position).getRoles());
        holder.title.setText(dataList.get(position).getTitle());
        dataList.get(position).getHref();

        // setWebShare must be called before any tap, since the listener calls webskip without a
        // check; the item is looked up by the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webskip.skip(dataList.get(position));
            }
        });

    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView title,source,num;
        private ImageView img;
        private View Linear;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
            source = itemView.findViewById(R.id.source);
            num = itemView.findViewById(R.id.num);
            img = itemView.findViewById(R.id.img);
            Linear = itemView.findViewById(R.id.Linear);
        }
    }

    /**
     * Keeps the caller's list rather than a copy, shows the list view, hides the placeholder image
     * and rebinds every row.
     */
    public void setDataList(List<NewsShowResponse.ListBean> dataList, ImageView prestrain, RecyclerView rvSquare) {
        this.dataList = dataList;
        rvSquare.setVisibility(View.VISIBLE);
        prestrain.setVisibility(View.GONE);
        notifyDataSetChanged();
    }
    public interface Webskip{
        void skip(NewsShowResponse.ListBean url);
    }
    public void  setWebShare(Webskip webskip){
        this.webskip = webskip;
    }
}
