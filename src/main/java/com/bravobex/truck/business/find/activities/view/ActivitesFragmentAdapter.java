/*
 * Shows activity cards in a RecyclerView. The fragment hands in its list through setAlist and a
 * WebShare callback through setWebShare. Each bound row loads its image with Glide, sets its
 * title, content and time, and passes clicks on the whole row to the callback with that row's
 * bean. Rows with a non-empty tag get an icon drawn in front of the title, centred vertically by
 * the inner image span.
 */
package com.bravobex.truck.business.find.activities.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bravobex.truck.R;
import com.bravobex.truck.business.find.activities.model.ActivitiesShowResponse;

import java.util.ArrayList;
import java.util.List;

public class ActivitesFragmentAdapter extends RecyclerView.Adapter<ActivitesFragmentAdapter.ViewHolder> {

    // 设置数据源
    private List<ActivitiesShowResponse.ListBean> alist;
    private Context context;
    private WebShare webShare;


    // 构造方法

    public ActivitesFragmentAdapter(Context context) {
        // The list starts empty so getItemCount works before the first setAlist; later it holds
        // the caller's list object itself, not a copy.
        this.context = context;
        alist=new ArrayList<>();
    }

    /**
     * Replaces the list and redraws all rows; the fragment passes the same list every time, so its
     * own clear and addAll calls change what this adapter reads.
     */
    public void setAlist(List<ActivitiesShowResponse.ListBean> alist) {
        this.alist = alist;
        notifyDataSetChanged();

    }




    public void setWebShare(WebShare webShare) {
        this.webShare = webShare;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_activities_time, parent, false);

        return new ViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Glide.with(context).load(alist.get(position).getListImg()).into(holder.img);
        if (alist.get(position).getTag().equals("")) {
            holder.title.setText(alist.get(position).getTitle());
        } else {
            // A leading space is added so the icon span can cover characters 0 to 1 in place of
            // that space, leaving the title text whole after it.
            SpannableString spannableString = new SpannableString(" " + alist.get(position).getTitle());
            spannableString.setSpan(new CustomImageSpan(context, R.mipmap.welfare), 0,
                    1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.title.setText(spannableString);
        }
        holder.xtitle.setText(alist.get(position).getContent());
        holder.time.setText(alist.get(position).getActivityTime());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is set by the fragment in initView, and it receives the bean at the
                // position captured when this row was bound.
                webShare.share(alist.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return alist.size();
    }

    public class CustomImageSpan extends ImageSpan {
        public CustomImageSpan(Context context, int resourceId) {
            super(context, resourceId);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            //获得要画的Drawable
            Drawable d = getDrawable();

            //获得Text画笔的测量数据
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            // y是基线的位置，转化到图片中心
            int transY = ((fmPaint.descent + y + y + fmPaint.ascent) / 2)
                    - ((d.getBounds().bottom + d.getBounds().top) / 2);

            // 获得将要画的区域大小，并画在其中心位置
            canvas.save();
            // The offset moves the drawable's centre, (top+bottom)/2, onto the line midpoint,
            // (y+ascent+y+descent)/2, so bounds whose top is not 0 are handled too; with ascent
            // -30, descent 8 and y 40 the midpoint is 29, and bounds 0 to 20 give a centre of 10,
            // so drawing starts at 19. restore then undoes the translation for whatever is drawn
            // next.
            canvas.translate(x, transY);
            d.draw(canvas);
            canvas.restore();
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView title, xtitle, time;
        private LinearLayout event;
        private LinearLayout finshi;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            xtitle = (TextView) itemView.findViewById(R.id.xtitle);
            time = (TextView) itemView.findViewById(R.id.time);
            img = (ImageView) itemView.findViewById(R.id.img);
            event = (LinearLayout) itemView.findViewById(R.id.event);
            finshi = (LinearLayout) itemView.findViewById(R.id.finish);
        }

    }


    public interface WebShare {
        void share(ActivitiesShowResponse.ListBean bean);
    }
}
