/*
 * Turns a list of date beans into a row of date cells, each showing the date as "MM-dd" with a
 * weekday label from TimeUtils.stringForWeek below it. The cell whose position equals
 * selectPostion is drawn with a blue background and white text, and every other cell with no
 * background and black text. The host changes the selection through setSelectPostion, which
 * redraws all rows, and receives taps through OnItemClickListener along with the cell layout, the
 * position and the bean. The two static helpers work on "yyyy-MM-dd" strings.
 */
package com.bravobex.truck.business.mine.reservation.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravobex.truck.R;
import com.bravobex.truck.business.mine.reservation.model.TimeToShopDateBean;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.TimeUtils;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/***
 * 日期
 * */
public class TimeToShopDateAdapter extends RecyclerView.Adapter<TimeToShopDateAdapter.ViewHolder> {

    private List<TimeToShopDateBean> mList;
    private Context context;
    /**
     * A value of -1 highlights no row, because adapter positions start at 0.
     */
    private int selectPostion = -1;
    private TimeToShopDateAdapter.OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int postion, TimeToShopDateBean model);
    }

    public TimeToShopDateAdapter(Context context, List<TimeToShopDateBean> list) {
        this.context = context;
        this.mList = list;
        context.getResources().getDisplayMetrics();
    }

    public void setOnItemClickListener(TimeToShopDateAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public TimeToShopDateAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.timetoshop_date_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TimeToShopDateAdapter.ViewHolder holder, final int position) {

        final TimeToShopDateBean vo = mList.get(position);

        holder.tvTime.setText(combindDate(vo.getDate()));


        try {
            // stringForWeek returns 1 to 7, which map to the labels Monday through Sunday; any
            // other result sets no label. A parsing exception is printed and swallowed, so the row
            // still binds with its date text.
            switch (TimeUtils.stringForWeek(vo.getDate())) {
                case 1:
                    holder.tvTimePrompt.setText("周一");
                    break;
                case 2:
                    holder.tvTimePrompt.setText("周二");
                    break;
                case 3:
                    holder.tvTimePrompt.setText("周三");
                    break;
                case 4:
                    holder.tvTimePrompt.setText("周四");
                    break;
                case 5:
                    holder.tvTimePrompt.setText("周五");
                    break;
                case 6:
                    holder.tvTimePrompt.setText("周六");
                    break;
                case 7:
                    holder.tvTimePrompt.setText("周日");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both branches set the background and both text colours because holders are recycled.
        // Without the else branch, a reused row would keep the highlight of the row it last
        // showed.
        if (selectPostion == position) {
            holder.llyItem.setBackground(context.getResources().getDrawable(R.drawable.button_selector_blue));
            holder.tvTime.setTextColor(Color.WHITE);
            holder.tvTimePrompt.setTextColor(Color.WHITE);
        } else {
            holder.llyItem.setBackground(null);
            holder.tvTime.setTextColor(Color.BLACK);
            holder.tvTimePrompt.setTextColor(Color.BLACK);
        }

        // The listener is attached only if one is set at bind time, so rows bound before
        // setOnItemClickListener stay unclickable until they are bound again. The position and
        // bean passed on are the ones captured at this bind.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(holder.llyItem, position, vo);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTimePrompt, tvTime;
        RelativeLayout llyItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            llyItem = (RelativeLayout) itemView.findViewById(R.id.rl_date_item);
            tvTimePrompt = (TextView) itemView.findViewById(R.id.tv_date_prompt);
            tvTime = (TextView) itemView.findViewById(R.id.tv_date);
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, so the old cell loses its highlight and the new one
     * gains it in the same pass.
     */
    public void setSelectPostion(int selectPostion) {
        this.selectPostion = selectPostion;
        notifyDataSetChanged();
    }

    /**
     * An empty date, as judged by StringUtils.isEmpty, gives an empty label; any other date goes
     * to getTimeByType.
     */
    private String combindDate(String date) {
        if (StringUtils.isEmpty(date)) {
            return "";
        } else {
            return getTimeByType(date);
        }
    }

    /**
     * Turns both the parsed date and the current time into local day numbers: each is shifted by
     * the zone's raw offset, then integer-divided by 86,400,000 ms. Two instants within the same
     * local day therefore get the same number. A difference of 0, 1 or 2 gives today, tomorrow or
     * the day after; past dates and any other difference return "".
     */
    public static String getTodayOrYesterday(String time){
        String str = "";
        long startTime = TimeUtils.getStringToDate(time,"yyyy-MM-dd");
        Calendar mCalendar = Calendar.getInstance();
        TimeZone mTimeZone = mCalendar.getTimeZone();
        int offset = mTimeZone.getRawOffset();
        long tmpTime = System.currentTimeMillis();
        long today = (tmpTime + offset) / (1000 * 60 * 60 * 24);
        long day = (startTime + offset) / (1000 * 60 * 60 * 24)
                - today;
        if (day == 0) {
            str = "今天";
        }else if(day == 1){
            str = "明天";
        }else if(day == 2){
            str = "后天";
        }
        return str;
    }

    /**
     * Takes the characters at indexes 5–6 and 8–9, so "yyyy-MM-dd" becomes "MM-dd". Input shorter
     * than 10 characters throws StringIndexOutOfBoundsException.
     */
    public static String getTimeByType(String date) {
        return date.substring(5, 7) + "-" + date.substring(8,10);
    }
}
