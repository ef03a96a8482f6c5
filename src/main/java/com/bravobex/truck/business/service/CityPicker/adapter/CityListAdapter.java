/*
 * Feeds a RecyclerView from mData, a City list that the adapter holds by reference and edits in
 * place in updateLocateState. Each row's type comes from its position and its section label. The
 * location row and the hot row get their own layouts, and the hot row holds a nested
 * HotGridAdapter that fills a three-column grid from mHotData. Scrolling to a section and
 * redrawing the location row both need the LinearLayoutManager from setLayoutManager; without it
 * they do nothing. locateState and stateChanged are shared by binding, the click handlers,
 * refreshLocationItem and the delayed redraw in scrollToSection.
 */
package com.bravobex.truck.business.service.CityPicker.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravobex.truck.R;
import com.bravobex.truck.business.service.CityPicker.model.City;
import com.bravobex.truck.business.service.CityPicker.model.HotCity;
import com.bravobex.truck.business.service.CityPicker.model.LocateState;
import com.bravobex.truck.business.service.CityPicker.model.LocatedCity;

import java.util.List;

/**
 * City list of the picker screens. Row 0 is the located city, row 1 the grid of hot cities (both
 * recognised by their section label), every other row one city. Taps go to the InnerListener.
 */
public class CityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Plain rows use super.getItemViewType, which returns 0, so the values 10 and 11 never clash
     * with them.
     */
    private static final int VIEW_TYPE_LOCATION = 10;
    private static final int VIEW_TYPE_HOT = 11;
    /**
     * Column count of the hot-city grid built in HotViewHolder.
     */
    private static final int SPAN_COUNT = 3;

    private Context mContext;
    private List<City> mData;
    private City mCurrentCity;
    private List<HotCity> mHotData;
    /**
     * One of the LocateState values. It decides both the text of the location row and what a tap
     * on it does.
     */
    private int locateState;
    private InnerListener mInnerListener;
    private LinearLayoutManager mLayoutManager;
    /**
     * True while the location row's data has changed but row 0 has not been redrawn yet. It is
     * cleared at the moment notifyItemChanged(0) is called.
     */
    private boolean stateChanged;

    public CityListAdapter(Context context, List<City> data, City currentCity, List<HotCity> hotData, int state) {
        this.mContext = context;
        this.mData = data;
        this.mCurrentCity = currentCity;
        this.mHotData = hotData;
        this.locateState = state;
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        this.mLayoutManager = manager;
    }

    public void setInnerListener(InnerListener listener) {
        this.mInnerListener = listener;
    }

    /**
     * SectionItemDecoration keeps its own list reference, so after this call its setData is needed
     * for the headers to match the new rows.
     */
    public void updateData(List<City> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Replaces the located city (row 0) and redraws it once it is visible.
     */
    public void updateLocateState(LocatedCity location, int state) {
        // The old entry is removed only when row 0 carries the located label. A list without one
        // keeps all its cities and just gains the new entry at the front. With a null list nothing
        // is inserted, but the state is still updated.
        if (mData != null && !mData.isEmpty() && isLocationSection(mData.get(0))) {
            mData.remove(0);
        }
        if (mData != null) {
            mData.add(0, location);
        }
        // The redraw stays pending until row 0 is first visible. This happens either in the
        // refresh below or later through refreshLocationItem or a scroll to the located section.
        stateChanged = true;
        locateState = state;
        refreshLocationItem();
    }

    /**
     * Redraws the located-city row if it changed and it is on screen.
     */
    public void refreshLocationItem() {
        // findFirstVisibleItemPosition returns 0 only while row 0 is at least partly shown. When
        // the list is scrolled down to the B cities it returns a larger index, so nothing is
        // redrawn and stateChanged stays set.
        if (stateChanged && mLayoutManager != null && mLayoutManager.findFirstVisibleItemPosition() == 0) {
            stateChanged = false;
            notifyItemChanged(0);
        }
    }

    /**
     * Scrolls so that the first city of the section whose first character equals the index's
     * first character is at the top.
     */
    public void scrollToSection(String index) {
        if (mData == null || mData.isEmpty() || TextUtils.isEmpty(index) || mLayoutManager == null) {
            return;
        }
        // Only first characters are compared. Index "B" matches section "B", and an index starting
        // with the located label's first character matches the located row. The scan is linear and
        // the first match wins, which is the top row of that section.
        String first = index.substring(0, 1);
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            City city = mData.get(i);
            if (city == null) {
                continue;
            }
            if (TextUtils.equals(first, city.getSection().substring(0, 1))) {
                // An offset of 0 puts the matched row flush with the top of the list.
                mLayoutManager.scrollToPositionWithOffset(i, 0);
                if (TextUtils.equals(first, "定")) {
                    // The location row may have changed while it was off screen.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // stateChanged is read again when the delayed task runs, after 1000 ms
                            // on the main looper. If a refresh already redrew row 0 in the
                            // meantime, it is not redrawn a second time.
                            if (stateChanged) {
                                stateChanged = false;
                                notifyItemChanged(0);
                            }
                        }
                    }, 1000);
                }
                return;
            }
        }
    }

    /**
     * startsWith, not equals, so any label beginning with that character counts as the located
     * section.
     */
    private static boolean isLocationSection(City city) {
        return city != null && city.getSection().startsWith("定");
    }

    private static boolean isHotSection(City city) {
        return city != null && city.getSection().startsWith("热");
    }

    @Override
    public int getItemViewType(int position) {
        City city = mData.get(position);
        // The position and the label must both match. For example, if row 0 is not a located
        // entry, a hot entry at row 0 is drawn as a plain city row.
        if (position == 0 && isLocationSection(city)) {
            return VIEW_TYPE_LOCATION;
        }
        if (position == 1 && isHotSection(city)) {
            return VIEW_TYPE_HOT;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case VIEW_TYPE_LOCATION:
                return new LocationViewHolder(inflater.inflate(R.layout.cp_list_item_location_layout, parent, false));
            case VIEW_TYPE_HOT:
                return new HotViewHolder(inflater.inflate(R.layout.cp_list_item_hot_layout, parent, false));
            default:
                return new DefaultViewHolder(inflater.inflate(R.layout.cp_list_item_default_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DefaultViewHolder) {
            // pos and data are captured by the click listener, so a tap reports the row as it was
            // when it was bound.
            final int pos = holder.getAdapterPosition();
            final City data = mData.get(pos);
            if (data == null) {
                return;
            }
            DefaultViewHolder h = (DefaultViewHolder) holder;
            h.name.setText(data.getName());
            // The row is marked selected when its name equals the current city's name. The
            // comparison is by name only.
            h.name.setSelected(mCurrentCity != null && TextUtils.equals(mCurrentCity.getName(), data.getName()));
            h.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mInnerListener != null) {
                        mInnerListener.dismiss(pos, data);
                    }
                }
            });
        } else if (holder instanceof LocationViewHolder) {
            final int pos = holder.getAdapterPosition();
            final City data = mData.get(pos);
            LocationViewHolder h = (LocationViewHolder) holder;
            // Any other state leaves whatever text the recycled view already shows.
            switch (locateState) {
                case LocateState.LOCATING:
                    h.current.setText(R.string.cp_locating);
                    break;
                case LocateState.SUCCESS:
                    h.current.setText(data.getName());
                    break;
                case LocateState.FAILURE:
                    h.current.setText(R.string.cp_locate_failed);
                    break;
                default:
                    break;
            }
            h.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mInnerListener == null) {
                        return;
                    }
                    // A tap while locating does nothing. After a failure, the row switches to the
                    // locating text right away, and the listener is asked to locate again. The
                    // result comes back through updateLocateState.
                    if (locateState == LocateState.SUCCESS) {
                        mInnerListener.dismiss(pos, data);
                    } else if (locateState == LocateState.FAILURE) {
                        locateState = LocateState.LOCATING;
                        notifyItemChanged(0);
                        mInnerListener.locate();
                    }
                }
            });
        } else if (holder instanceof HotViewHolder) {
            final int pos = holder.getAdapterPosition();
            HotViewHolder h = (HotViewHolder) holder;
            // A new grid adapter is made on every bind, so it always picks up the current mHotData
            // and listener. The row position is passed so that grid taps report the hot row.
            HotGridAdapter adapter = new HotGridAdapter(mContext, mHotData, pos);
            adapter.setInnerListener(mInnerListener);
            h.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return mData == null ? 0 : mData.size();
    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        DefaultViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.cp_list_item_name);
        }
    }

    static class LocationViewHolder extends RecyclerView.ViewHolder {
        FrameLayout container;
        TextView current;

        LocationViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.cp_list_item_location_layout);
            current = itemView.findViewById(R.id.cp_list_item_location);
        }
    }

    static class HotViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        HotViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.cp_hot_list);
            recyclerView.setHasFixedSize(true);
            // The nested grid lays out the hot cities three per row, vertically.
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), SPAN_COUNT, RecyclerView.VERTICAL, false));
        }
    }

    /**
     * Grid of hot cities shown inside the hot row.
     */
    static class HotGridAdapter extends RecyclerView.Adapter<HotGridAdapter.GridViewHolder> {
        private final Context mContext;
        private final List<HotCity> mData;
        /**
         * Position of the hot row in the outer list. Every grid tap reports this value, not the
         * cell's own index.
         */
        private final int mRowPosition;
        private InnerListener mInnerListener;

        HotGridAdapter(Context context, List<HotCity> data, int rowPosition) {
            this.mContext = context;
            this.mData = data;
            this.mRowPosition = rowPosition;
        }

        void setInnerListener(InnerListener listener) {
            this.mInnerListener = listener;
        }

        @NonNull
        @Override
        public GridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GridViewHolder(LayoutInflater.from(mContext).inflate(R.layout.cp_grid_item_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull GridViewHolder holder, int position) {
            // The holder's current adapter position indexes mData, and null entries leave the cell
            // unbound.
            final HotCity data = mData.get(holder.getAdapterPosition());
            if (data == null) {
                return;
            }
            holder.name.setText(data.getName());
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mInnerListener != null) {
                        mInnerListener.dismiss(mRowPosition, data);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData == null ? 0 : mData.size();
        }

        static class GridViewHolder extends RecyclerView.ViewHolder {
            FrameLayout container;
            TextView name;

            GridViewHolder(View itemView) {
                super(itemView);
                container = itemView.findViewById(R.id.cp_grid_item_layout);
                name = itemView.findViewById(R.id.cp_gird_item_name);
            }
        }
    }
}
