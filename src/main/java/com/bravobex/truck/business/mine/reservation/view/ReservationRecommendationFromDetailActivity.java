/*
 * Shows a maintenance recommendation for one mileage entry. onCreate binds the views, reads the
 * "mile" extra and asks GetMaintainPresenter to load recommendations for it. refreshView, the view
 * callback, does not use its argument: it takes the entry at the "selectPos" extra from the shared
 * AppCache list and fills the mileage and name labels and two RecyclerViews, one of check items
 * and one of parts to replace. The project arrow and commit button are hidden. A bottom-sheet mile
 * picker and onActivityResult both send a chosen index back through the presenter's
 * doProjectClick.
 */
package com.bravobex.truck.business.mine.reservation.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.reservation.model.MaintenanceGuideBean;
import com.bravobex.truck.business.mine.reservation.presenter.GetMaintainPresenter;
import com.bravobex.truck.dialog.CommonDialog;
import com.bravobex.truck.tools.ToastUtil;
import com.bravobex.truck.widget.CustomTitleView;

import java.util.List;

public class ReservationRecommendationFromDetailActivity extends BaseActivity implements IGetMaintenanceGuideView {

    @BindView(R.id.custom_title)
    CustomTitleView customTitleMaintenanceguide;
    @BindView(R.id.tv_reservation_mile)
    TextView tvReservationMile;
    @BindView(R.id.scroll_maintenance_content_layout)
    NestedScrollView scrollMaintenanceContentLayout;
    @BindView(R.id.rv_recommendation_check)
    RecyclerView rvRecommendationCheck;
    @BindView(R.id.rv_recommendation_replace)
    RecyclerView rvRecommendationReplace;
    @BindView(R.id.tv_reservation_time)
    TextView tvReservationTime;
    @BindView(R.id.rll_serve_maintenanceguide_project_content)
    RelativeLayout rllServeMaintenanceguideProjectContent;
    @BindView(R.id.maintenance_checkitem_title_tv)
    TextView maintenanceCheckitemTitleTv;
    @BindView(R.id.maintenance_content_layout)
    LinearLayout maintenanceContentLayout;
    @BindView(R.id.maintenanceguide_drawerlayout)
    RelativeLayout maintenanceguideDrawerlayout;
    @BindView(R.id.rl_recommendation_content)
    RelativeLayout rlRecommendationContent;
    @BindView(R.id.iv_serve_maintenanceguide_project_arrow)
    ImageView ivProjectArrow;
    @BindView(R.id.btn_recommendation_commit)
    Button btnCommit;

    /**
     * Index last picked in the mile bottom sheet; stays -1 until a MileHolder is clicked.
     */
    private int selectPos = -1;
    /**
     * Starts as "0" but onCreate replaces it with the "mile" extra, which is null when the extra
     * is absent; the value goes to the presenter unchanged.
     */
    private String mile = "0";
    private GetMaintainPresenter maintenanceGuidePresenter;
    /**
     * Index into the AppCache list of the entry being shown; refreshView reloads it from the
     * "selectPos" extra each time.
     */
    private int pos;
    private CheckAdapter mCheckAdapter;
    private ReplaceAdapter mReplaceAdapter;
    private BottomSheetDialog mMileDialog;
    private MileAdapter mMileAdapter;
    private CommonDialog commonDialog;

    @Override
    public int getContentViewId() {
        return R.layout.activity_reservation_recommendation_from_detail_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Makes the scrolling content visible before any data has arrived.
        setResultViewVisible(true);

        // The presenter gets this activity as its IGetMaintenanceGuideView, so its results arrive
        // in refreshView and its errors in showErrMsg.
        maintenanceGuidePresenter = new GetMaintainPresenter(ReservationRecommendationFromDetailActivity.this);
        customTitleMaintenanceguide.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The extra must be read before the request below, because the request is made with this
        // value.
        mile = getIntent().getStringExtra("mile");
        maintenanceGuidePresenter.initMaintenceGuideRecommend(mile);
    }


    /**
     * GONE rather than INVISIBLE, so a hidden scroll area takes no layout space.
     */
    public void setResultViewVisible(boolean isShow) {
        if (isShow) {
            scrollMaintenanceContentLayout.setVisibility(View.VISIBLE);
        } else {
            scrollMaintenanceContentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshView(MaintenanceGuideBean maintenanceGuideBean) {
        setResultViewVisible(true);
        // Defaults to -1 when the extra is missing; with a non-empty cache list, get(-1) throws
        // IndexOutOfBoundsException, so callers must pass an index within the list.
        pos = getIntent().getIntExtra("selectPos", -1);
        // The arrow and the commit button are hidden on this screen whatever data arrives.
        ivProjectArrow.setVisibility(View.INVISIBLE);
        btnCommit.setVisibility(View.GONE);

        // With an empty cache list no label or list is filled, and the views keep whatever they
        // showed before.
        if(AppCache.getInstance().getMaintenanceGuideBeanList().size() > 0){
            MaintenanceGuideBean bean = AppCache.getInstance().getMaintenanceGuideBeanList().get(pos);

            // The mileage gets a "km" suffix, for example a mile value of 5000 shows as "5000km".
            tvReservationMile.setText(bean.getMile()+"km");
            tvReservationTime.setText(bean.getName());

            //待检查项
            rvRecommendationCheck.setLayoutManager(new LinearLayoutManager(this));
            // With nested scrolling off, the list scrolls as part of the outer NestedScrollView
            // rather than on its own.
            rvRecommendationCheck.setNestedScrollingEnabled(false);

            // A new adapter is built on every refresh, so the list always shows the current bean's
            // items.
            mCheckAdapter = new CheckAdapter(bean.getCheckItemsList());
            rvRecommendationCheck.setAdapter(mCheckAdapter);

            //建议更换配件
            rvRecommendationReplace.setLayoutManager(new LinearLayoutManager(this));
            rvRecommendationReplace.setNestedScrollingEnabled(false);

            mReplaceAdapter = new ReplaceAdapter(bean.getChangeItemsList());
            rvRecommendationReplace.setAdapter(mReplaceAdapter);

            //默认滚动到顶部
            scrollMaintenanceContentLayout.post(new Runnable() {
                @Override
                public void run() {
                    scrollMaintenanceContentLayout.fullScroll(View.FOCUS_UP);
                }
            });
        }
    }

    @Override
    public void showErrMsg(String msg) {
        ToastUtil.show(this, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1 is a screen-specific result code, not RESULT_OK (-1); data must be non-null here, and
        // a missing "selectId" becomes index 0.
        if (resultCode == 1) {
            //更改选中项的位置
            maintenanceGuidePresenter.doProjectClick(data.getIntExtra("selectId", 0));
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing a showing dialog before the activity is destroyed avoids a leaked-window
        // error.
        if (null != commonDialog && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Builds a fresh bottom sheet listing every cached entry; a row click in MileHolder closes it
     * through mMileDialog.
     */
    private void showMileDialog(){
        mMileDialog = new BottomSheetDialog(ReservationRecommendationFromDetailActivity.this);
        // No parent is given because the BottomSheetDialog supplies the container when
        // setContentView is called.
        View view = getLayoutInflater().inflate(R.layout.dialog_reservation_recommendation_layout_mile,null);
        RecyclerView rvDialogMile = view.findViewById(R.id.rv_dialog_mile);
        rvDialogMile.setLayoutManager(new LinearLayoutManager(this));
        mMileAdapter = new MileAdapter(AppCache.getInstance().getMaintenanceGuideBeanList());
        rvDialogMile.setAdapter(mMileAdapter);

        mMileDialog.setContentView(view);
        mMileDialog.show();
    }

    /**
     * Holds one row of the check-item list; it uses the same row layout as ReplaceHolder but a
     * different stripe colour.
     */
    private class CheckHolder extends RecyclerView.ViewHolder {
        private TextView tvCheckItem;
        private String sCheckName;

        public CheckHolder(LayoutInflater inflater,ViewGroup parent){
            super(inflater.inflate(R.layout.reservation_recommendation_item,parent,false));
            tvCheckItem = itemView.findViewById(R.id.tv_reservation_recommendation);
        }

        public void bind(String checkName, int adapterPosition) {
            sCheckName = checkName;
            tvCheckItem.setText(sCheckName);
            // Rows alternate colours: even positions (0, 2, ...) get the tint and odd positions
            // opaque white.
            if (adapterPosition % 2 == 0) {
                tvCheckItem.setBackgroundColor(Color.parseColor("#ffeffaf7"));
            }else{
                tvCheckItem.setBackgroundColor(Color.parseColor("#ffffffff"));
            }
        }
    }

    /**
     * Keeps a reference to the bean's list, not a copy, and sizes itself from it.
     */
    private class CheckAdapter extends RecyclerView.Adapter<CheckHolder>{

        private List<String> mCheckItems;

        public CheckAdapter(List<String> checkItems){
            mCheckItems = checkItems;
        }

        @NonNull
        @Override
        public CheckHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(ReservationRecommendationFromDetailActivity.this);
            return new CheckHolder(inflater,parent);
        }

        @Override
        public void onBindViewHolder(@NonNull CheckHolder holder, int position) {
            holder.bind(mCheckItems.get(position),position);
        }

        @Override
        public int getItemCount() {
            return mCheckItems.size();
        }

        /**
         * Only swaps the list reference; the caller must call notifyDataSetChanged for the
         * RecyclerView to redraw.
         */
        public void setCheckItems(List<String> checkItems){
            this.mCheckItems = checkItems;
        }
    }


    /**
     * Holds one row of the replacement-parts list; it works like CheckHolder with its own even-row
     * tint.
     */
    private class ReplaceHolder extends RecyclerView.ViewHolder {
        private TextView tvReplaceItem;
        private String sReplaceName;

        public ReplaceHolder(LayoutInflater inflater,ViewGroup parent){
            super(inflater.inflate(R.layout.reservation_recommendation_item,parent,false));
            tvReplaceItem = itemView.findViewById(R.id.tv_reservation_recommendation);
        }

        public void bind(String replaceName,int adapterPosition) {
            sReplaceName = replaceName;
            tvReplaceItem.setText(sReplaceName);
            if (adapterPosition % 2 == 0) {
                tvReplaceItem.setBackgroundColor(Color.parseColor("#ffebf2f9"));
            }else{
                tvReplaceItem.setBackgroundColor(Color.parseColor("#ffffffff"));
            }
        }
    }

    /**
     * Adapter for the replacement-parts list; it shares the bean's list and does not copy it.
     */
    private class ReplaceAdapter extends RecyclerView.Adapter<ReplaceHolder>{

        private List<String> mReplaceItems;

        public ReplaceAdapter(List<String> replaceItems){
            mReplaceItems = replaceItems;
        }

        @NonNull
        @Override
        public ReplaceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(ReservationRecommendationFromDetailActivity.this);
            return new ReplaceHolder(inflater,parent);
        }

        @Override
        public void onBindViewHolder(@NonNull ReplaceHolder holder, int position) {
            holder.bind(mReplaceItems.get(position),position);
        }

        @Override
        public int getItemCount() {
            return mReplaceItems.size();
        }

        /**
         * Like setCheckItems, this does not notify the RecyclerView of the change.
         */
        public void setReplaceItemss(List<String> replaceItems){
            this.mReplaceItems = replaceItems;
        }
    }


    /**
     * Holds one mileage option in the bottom sheet; the whole row is clickable and remembers the
     * index it was bound to.
     */
    private class MileHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvMileItem;
        private TextView tvTimeItem;
        private MaintenanceGuideBean maintenanceGuideBean;
        private int position;

        public MileHolder(LayoutInflater inflater,ViewGroup parent){
            super(inflater.inflate(R.layout.dialog_reservation_recommendation_layout_mile_item,parent,false));
            itemView.setOnClickListener(this);
            tvMileItem = itemView.findViewById(R.id.tv_dialog_item_mile);
            tvTimeItem = itemView.findViewById(R.id.tv_dialog_item_time);
        }

        public void bind(MaintenanceGuideBean bean,int adapterPosition) {
            maintenanceGuideBean = bean;
            // The click handler uses the index stored here, so a recycled holder reports the
            // position of its latest bind.
            position = adapterPosition;
            tvMileItem.setText(maintenanceGuideBean.getMile()+"km");
            tvTimeItem.setText(maintenanceGuideBean.getName());
        }

        @Override
        public void onClick(View v) {
            // Order of steps: the presenter gets the index first, then it is recorded, then the
            // sheet closes; mMileDialog is set because these holders exist only inside the sheet
            // built by showMileDialog.
            maintenanceGuidePresenter.doProjectClick(position);
            selectPos = position;
            mMileDialog.dismiss();
        }
    }

    /**
     * Lists the shared AppCache entries in the picker and passes each row's index to its holder.
     */
    private class MileAdapter extends RecyclerView.Adapter<MileHolder>{

        private List<MaintenanceGuideBean> mMileItems;

        public MileAdapter(List<MaintenanceGuideBean> mileItems){
            this.mMileItems = mileItems;
        }

        @NonNull
        @Override
        public MileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(ReservationRecommendationFromDetailActivity.this);
            return new MileHolder(inflater,parent);
        }

        @Override
        public void onBindViewHolder(@NonNull MileHolder holder, int position) {
            holder.bind(mMileItems.get(position),position);
        }

        @Override
        public int getItemCount() {
            return mMileItems.size();
        }

        /**
         * Replaces the list without notifying the RecyclerView.
         */
        public void setMileItemss(List<MaintenanceGuideBean> mileItems){
            this.mMileItems = mileItems;
        }
    }
}
