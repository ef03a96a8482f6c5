/*
 * Lists bookable time slots and ends with one footer row: getItemCount adds one to the list size,
 * and getItemViewType gives the last position the footer type and every other position the slot
 * type. Each slot row shows its time, a remaining-quota text worked out from getNumber and
 * getLastNumber, and a discount text. A row is disabled when no places remain. Its submit button
 * reports to onItemSubmissionClick only while the row is enabled. setData replaces the list,
 * clears the selection and rebinds every row.
 */
package com.bravobex.truck.business.mine.reservation.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravobex.truck.R;
import com.bravobex.truck.business.mine.reservation.model.TimeToShopTimeBean;
import com.bravobex.truck.tools.StringUtils;

import java.util.List;

/***
 * 时间
 * */
public class TimeToShopTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must not be null, since getItemCount calls size() on it without a check.
     */
    public List<TimeToShopTimeBean> mdatas;
    private Context context;
    /**
     * -1 means nothing is selected; setData resets it to this value.
     */
    private int selectPostion = -1;
    /**
     * Filled by setAmItemNumber as counts of morning and afternoon slots.
     */
    private int amItemNumber = 0;
    private int pmItemNumber = 0;

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int postion, TimeToShopTimeBean model);

        void onItemSubmissionClick(View view, int postion, TimeToShopTimeBean model);
    }

    private TextView themeTitle, themeFooterTitle;

    public void setData(List<TimeToShopTimeBean> list) {
        selectPostion = -1;
        this.mdatas = list;
        notifyDataSetChanged();
    }

    /**
     * Both counters are reset first, so repeated calls do not add up. The hour is the text before
     * the first ':', parsed as an integer; hours up to 12 count as am. For example, "12:30" counts
     * as am and "13:00" as pm. A time whose hour part is not a number throws
     * NumberFormatException.
     */
    private void setAmItemNumber(List<TimeToShopTimeBean> list) {
        amItemNumber = 0;
        pmItemNumber = 0;
        for (int i = 0; i < list.size(); i++) {
            String time = list.get(i).getTime();
            String str[] = time.split(":");

            if (Integer.valueOf(str[0]) <= 12) {
                amItemNumber += 1;
            } else {
                pmItemNumber += 1;
            }
        }
    }

    public TimeToShopTimeAdapter(Context context, List<TimeToShopTimeBean> mdatas) {
        this.context = context;
        this.mdatas = mdatas;
    }

    public void setOnItemClickListener(TimeToShopTimeAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * The ordinals serve as view-type ints: Theme 0, Video 1, Footer 2. getItemViewType produces
     * only Video and Footer.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_Theme,
        ITEM_TYPE_Video,
        ITEM_TYPE_Footer
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.ITEM_TYPE_Video.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.timetoshop_time_content_item, parent, false);
            return new VideoViewHolder(view);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_Footer.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.timetoshop_time_footer_item, parent, false);
            return new FooterVideoHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VideoViewHolder) {
            // With an empty list, the only position is the footer, so this guard protects the get
            // call.
            if (mdatas != null && mdatas.size() > 0) {
                final TimeToShopTimeBean reservationServiceTimeBean = mdatas.get(position);
                ((VideoViewHolder) holder).tvTimeTitle.setText(reservationServiceTimeBean.getTime());

                ((VideoViewHolder) holder).itemView.setEnabled(true);
                ((VideoViewHolder) holder).rlyTimeLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                ((VideoViewHolder) holder).rlyTimeLayout.setAlpha(Float.valueOf("0.9"));
                ((VideoViewHolder) holder).tvTimeSubmission.setBackground(context.getResources().getDrawable(R.drawable.button_selector_blue));

                // A number of "-1", or any text that does not parse, shows "unlimited". Any other
                // negative number disables the row. A non-negative number checks lastNumber: if it
                // is empty or below 1, the row is disabled and shows "余0". For example, number "5"
                // with lastNumber "3" shows "余3" and stays enabled, while lastNumber "0" disables
                // the row. A lastNumber that does not parse falls into the catch, so the row shows
                // "unlimited" and stays enabled.
                String timeNum = reservationServiceTimeBean.getNumber();
                if ("-1".equals(timeNum)) {
                    ((VideoViewHolder) holder).tvTimePrompt.setText("无限制");
                } else {

                    try {
                        int number = Integer.parseInt(timeNum);

                        if (number >= 0) {
                            String lastNum = reservationServiceTimeBean.getLastNumber();
                            if (StringUtils.isEmpty(lastNum) || (Integer.valueOf(lastNum) < 1)) {
                                ((VideoViewHolder) holder).itemView.setEnabled(false);
                                ((VideoViewHolder) holder).tvTimePrompt.setText("余0");
                                ((VideoViewHolder) holder).tvTimeSubmission.setBackground(context.getResources().getDrawable(R.drawable.button_not_selector));

                            } else {
                                ((VideoViewHolder) holder).tvTimePrompt.setText("余" + reservationServiceTimeBean.getLastNumber());
                            }
                        } else {
                            ((VideoViewHolder) holder).itemView.setEnabled(false);

                            ((VideoViewHolder) holder).tvTimePrompt.setText("余0");
                            ((VideoViewHolder) holder).tvTimeSubmission.setBackground(context.getResources().getDrawable(R.drawable.button_not_selector));
                        }

                    } catch (NumberFormatException e) {
                        ((VideoViewHolder) holder).tvTimePrompt.setText("无限制");
                    }

                }


                // A discount of "-1" shows "no discount"; any other value is shown as it is.
                String favourable = reservationServiceTimeBean.getDiscount();
                if ("-1".equals(favourable)) {
                    ((VideoViewHolder) holder).tvTimeFavourable.setText("无优惠");
                } else {
                    ((VideoViewHolder) holder).tvTimeFavourable.setText(favourable);
                }


                ((VideoViewHolder) holder).tvTimeSubmission.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Enabled state is checked at tap time, so rows disabled above ignore taps
                        // even though the listener is always attached. The callback receives the
                        // content layout rather than the button.
                        if (mOnItemClickListener != null && ((VideoViewHolder) holder).itemView.isEnabled()) {
                            mOnItemClickListener.onItemSubmissionClick(((VideoViewHolder) holder).rlyTimeLayout, position, reservationServiceTimeBean);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer, so with N slots the footer sits at index N.
        if (position == getItemCount() - 1) {
            return ITEM_TYPE.ITEM_TYPE_Footer.ordinal();

        } else {
            return ITEM_TYPE.ITEM_TYPE_Video.ordinal();
        }
    }

    @Override
    public int getItemCount() {
        // The extra item is the footer row.
        return mdatas.size() + 1;
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTimeTitle;
        public TextView tvTimeFavourable;
        public TextView tvTimePrompt;
        public TextView tvTimeSubmission;
        public LinearLayout rlyTimeLayout;

        public VideoViewHolder(View itemView) {
            super(itemView);

            rlyTimeLayout = (LinearLayout) itemView.findViewById(R.id.rly_reservation_timetoshop_time_item_content);
            tvTimeFavourable = (TextView) itemView.findViewById(R.id.tv_reservation_timetoshop_time_item_content_favourable);
            tvTimeTitle = (TextView) itemView.findViewById(R.id.tv_reservation_timetoshop_time_item_content_time);
            tvTimePrompt = (TextView) itemView.findViewById(R.id.tv_reservation_timetoshop_time_item_content_prompt);
            tvTimeSubmission = (TextView) itemView.findViewById(R.id.tv_reservation_timetoshop_time_item_submission);
        }
    }

    /**
     * Stores its title view in the adapter's themeFooterTitle field, so that field refers to the
     * most recently created footer.
     */
    public class FooterVideoHolder extends RecyclerView.ViewHolder {

        public FooterVideoHolder(View itemView) {
            super(itemView);

            themeFooterTitle = (TextView) itemView.findViewById(R.id.tv_reservation_timetoshop_time_footer_item_title);
        }
    }

    /**
     * Stores the index and rebinds every row through notifyDataSetChanged.
     */
    public void setSelectPostion(int selectPostion) {
        this.selectPostion = selectPostion;
        notifyDataSetChanged();
    }
}
