/*
 * Shows the maintenance recommendation for a reservation being modified, lets the user switch to
 * another mileage interval, and submits the modified request. onCreate reads the request from the
 * intent, builds the guide and modify presenters, and asks for the recommendation at the request's
 * mileage. refreshView receives a MaintenanceGuideBean and redraws the mileage and name labels and
 * the check and replace lists. Tapping the project row opens a bottom sheet of intervals taken
 * from AppCache, and picking one calls doProjectClick and records selectPos. Commit copies
 * selectPos into the request as maintainNum when it is set and sends the request, and a failure
 * can open a retry dialog that resends the same object.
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
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.reservation.model.MaintenanceGuideBean;
import com.bravobex.truck.business.mine.reservation.model.SSOOrderHistoryModifyRequest;
import com.bravobex.truck.business.mine.reservation.presenter.GetMaintainPresenter;
import com.bravobex.truck.business.mine.reservation.presenter.OrderHistoryModifyPresenter;
import com.bravobex.truck.dialog.CommonDialog;
import com.bravobex.truck.tools.ToastUtil;
import com.bravobex.truck.widget.CustomTitleView;

import java.util.List;

/**
 * 维修保养推荐页面，用于修改预约记录时选择保养项目并提交修改
 */
public class ReservationRecommendationFromModifyActivity extends BaseActivity implements IGetMaintenanceGuideView,
        IMaintainHistoryModifyView {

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
    private CheckAdapter mCheckAdapter;
    private ReplaceAdapter mReplaceAdapter;
    private MileAdapter mMileAdapter;
    private GetMaintainPresenter maintenanceGuidePresenter;

    private BottomSheetDialog mMileDialog;
    /**
     * Index of the chosen interval, with -1 meaning none. refreshView reloads it from AppCache and
     * a tap in the bottom sheet overwrites it. While it stays -1, commit leaves the request's
     * maintainNum exactly as it came in.
     */
    private int selectPos = -1;
    private CommonDialog commonDialog;
    private OrderHistoryModifyPresenter orderHistoryModifyPresenter;

    /**
     * Comes from the intent and stays owned by this screen. Commit mutates it, and both commit and
     * the retry dialog send this same instance.
     */
    private SSOOrderHistoryModifyRequest modifyRequest;

    @Override
    public int getContentViewId() {
        return R.layout.activity_reservation_recommendation_from_modify_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        // The result area is shown before any data arrives, so the labels and empty lists are
        // visible until refreshView fills them.
        setResultViewVisible(true);

        maintenanceGuidePresenter = new GetMaintainPresenter(this);

        customTitleMaintenanceguide.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The caller must put a SSOOrderHistoryModifyRequest under "request". Its mileage is read
        // a few lines below with no null check.
        modifyRequest = (SSOOrderHistoryModifyRequest) getIntent().getSerializableExtra("request");

        ivProjectArrow.setVisibility(View.VISIBLE);
        btnCommit.setVisibility(View.VISIBLE);

        orderHistoryModifyPresenter = new OrderHistoryModifyPresenter(this);

        // Asks for the recommendation matching the reservation's current mileage, so the first
        // screen reflects the existing booking.
        maintenanceGuidePresenter.initMaintenceGuideRecommend(modifyRequest.getMile());
    }

    public void setResultViewVisible(boolean isSetVisible) {
        if (isSetVisible) {
            scrollMaintenanceContentLayout.setVisibility(View.VISIBLE);
        } else {
            scrollMaintenanceContentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshView(MaintenanceGuideBean selectMaintenanceGuideBean) {
        setResultViewVisible(true);
        ivProjectArrow.setVisibility(View.VISIBLE);
        btnCommit.setVisibility(View.VISIBLE);

        // Taking the cached recommendation index here means commit sends a maintainNum even if the
        // user never opens the bottom sheet.
        selectPos = AppCache.getInstance().getMaintenanceGuideRecommend();

        // For example, a mile of 5000 is shown as "5000km".
        tvReservationMile.setText(selectMaintenanceGuideBean.getMile() + "km");
        tvReservationTime.setText(selectMaintenanceGuideBean.getName());

        //设置检查项目列表
        rvRecommendationCheck.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list does not scroll by itself and moves with the outer
        // NestedScrollView, so both lists scroll as one page.
        rvRecommendationCheck.setNestedScrollingEnabled(false);
        // A fresh adapter is built on every refresh, replacing the previous list rather than
        // updating it.
        mCheckAdapter = new CheckAdapter(selectMaintenanceGuideBean.getCheckItemsList());
        rvRecommendationCheck.setAdapter(mCheckAdapter);

        //设置更换项目列表
        rvRecommendationReplace.setLayoutManager(new LinearLayoutManager(this));
        rvRecommendationReplace.setNestedScrollingEnabled(false);
        mReplaceAdapter = new ReplaceAdapter(selectMaintenanceGuideBean.getChangeItemsList());
        rvRecommendationReplace.setAdapter(mReplaceAdapter);
    }

    @Override
    public void showErrMsg(String errMsg) {
        ToastUtil.show(this, errMsg);
    }

    /**
     * ButterKnife attaches this handler to both ids and the switch tells them apart, so a new
     * clickable id must be added to the annotation and to the switch.
     */
    @OnClick({R.id.rll_serve_maintenanceguide_project_content, R.id.btn_recommendation_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rll_serve_maintenanceguide_project_content:
                showMileDialog();
                break;

            case R.id.btn_recommendation_commit:
                if (selectPos != -1) {
                    // The index becomes a string, so a selectPos of 2 is sent as "2".
                    modifyRequest.setMaintainNum(selectPos + "");
                }
                orderHistoryModifyPresenter.orderHistoryModify(modifyRequest);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is handled. data is read without a null check, and a missing
        // "selectId" extra falls back to position 0.
        if (resultCode == 1) {
            //项目选择
            int position = data.getIntExtra("selectId", 0);
            maintenanceGuidePresenter.doProjectClick(position);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is destroyed so a still-showing dialog does
        // not outlive its window.
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void showErrorDialog(final String errstr, final boolean isExit) {
        // The dialog is created once and reused. Its listener, text and buttons are set again on
        // every call, so the latest call decides what retry does.
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this, R.style.ActionSheetDialogStyle);
        }

        // The dialog cannot be closed by the back key or by an outside tap, so the user must
        // answer it with one of its two buttons.
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);
        commonDialog.show();

        commonDialog.setOnDialogCommonClickListener(new CommonDialog.OnDialogCommonClickListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                // Retry resends the same modifyRequest unchanged, including any maintainNum
                // written earlier. The left button adds no action of its own in this listener.
                orderHistoryModifyPresenter.orderHistoryModify(modifyRequest);
            }
        });
        commonDialog.setContentStr(errstr);
        commonDialog.setDialogBtnStr("取消", "重试");
        commonDialog.settingLayout(R.dimen.dimen_common_270, R.dimen.dimen_common_153);
    }

    /**
     * A new bottom sheet and adapter are built on every tap, each reading the interval list from
     * AppCache at that moment. mMileDialog always points at the newest sheet, which is the one a
     * row click dismisses.
     */
    private void showMileDialog() {
        mMileDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_reservation_recommendation_layout_mile, null);
        RecyclerView mileRecyclerView = view.findViewById(R.id.rv_dialog_mile);
        mileRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mMileAdapter = new MileAdapter(AppCache.getInstance().getMaintenanceGuideBeanList());
        mileRecyclerView.setAdapter(mMileAdapter);

        mMileDialog.setContentView(view);
        mMileDialog.show();
    }

    /**
     * A row in the interval sheet. It remembers its bound position so a click can report which
     * interval was picked.
     */
    private class MileHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvMileItem;
        private TextView tvTimeItem;
        private int position;

        private MaintenanceGuideBean maintenanceGuideBean;

        public MileHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.dialog_reservation_recommendation_layout_mile_item,
                    parent, false));

            itemView.setOnClickListener(this);

            tvMileItem = itemView.findViewById(R.id.tv_dialog_item_mile);
            tvTimeItem = itemView.findViewById(R.id.tv_dialog_item_time);
        }

        public void bind(MaintenanceGuideBean maintenanceGuideBean, int position) {
            this.maintenanceGuideBean = maintenanceGuideBean;
            this.position = position;
            tvMileItem.setText(maintenanceGuideBean.getMile() + "km");
            tvTimeItem.setText(maintenanceGuideBean.getName());
        }

        @Override
        public void onClick(View v) {
            // selectPos is set after doProjectClick, so the tapped position wins even if that call
            // reaches refreshView synchronously, since refreshView reloads selectPos from
            // AppCache.
            maintenanceGuidePresenter.doProjectClick(position);
            selectPos = position;
            mMileDialog.dismiss();
        }
    }

    /**
     * Holds the caller's list reference as is. setMileItemss only swaps that reference and sends
     * no change notification.
     */
    private class MileAdapter extends RecyclerView.Adapter<MileHolder> {

        private List<MaintenanceGuideBean> mMileItemss;

        public MileAdapter(List<MaintenanceGuideBean> mileItems) {
            mMileItemss = mileItems;
        }

        @NonNull
        @Override
        public MileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(ReservationRecommendationFromModifyActivity.this);
            return new MileHolder(inflater, parent);
        }

        @Override
        public void onBindViewHolder(@NonNull MileHolder holder, int position) {
            MaintenanceGuideBean maintenanceGuideBean = mMileItemss.get(position);
            holder.bind(maintenanceGuideBean, position);
        }

        @Override
        public int getItemCount() {
            return mMileItemss.size();
        }

        public void setMileItemss(List<MaintenanceGuideBean> mileItemss) {
            mMileItemss = mileItemss;
        }
    }

    /**
     * A row in the replace list, using the same item layout as the check list.
     */
    private class ReplaceHolder extends RecyclerView.ViewHolder {

        private TextView tvReplaceItem;
        private String sReplaceName;

        public ReplaceHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.reservation_recommendation_item, parent, false));

            tvReplaceItem = itemView.findViewById(R.id.tv_reservation_recommendation);
        }

        public void bind(String sReplaceName, int position) {
            this.sReplaceName = sReplaceName;
            tvReplaceItem.setText(sReplaceName);
            // Rows alternate in colour: positions 0, 2, 4 get the first colour and odd positions
            // get the second, so neighbouring rows stand apart.
            if (position % 2 == 0) {
                tvReplaceItem.setBackgroundColor(Color.parseColor("#ffebf2f9"));
            } else {
                tvReplaceItem.setBackgroundColor(Color.parseColor("#ffffffff"));
            }
        }

    }

    private class ReplaceAdapter extends RecyclerView.Adapter<ReplaceHolder> {

        private List<String> mReplaceItemss;

        public ReplaceAdapter(List<String> replaceItemss) {
            mReplaceItemss = replaceItemss;
        }

        @NonNull
        @Override
        public ReplaceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(ReservationRecommendationFromModifyActivity.this);
            return new ReplaceHolder(inflater, parent);
        }

        @Override
        public void onBindViewHolder(@NonNull ReplaceHolder holder, int position) {
            String sReplaceName = mReplaceItemss.get(position);
            holder.bind(sReplaceName, position);
        }

        @Override
        public int getItemCount() {
            return mReplaceItemss.size();
        }

        public void setReplaceItemss(List<String> replaceItemss) {
            mReplaceItemss = replaceItemss;
        }
    }

    /**
     * Same layout and striping as ReplaceHolder but with a different colour on even rows, which
     * keeps the check list visually distinct from the replace list.
     */
    private class CheckHolder extends RecyclerView.ViewHolder {

        private TextView tvCheckItem;
        private String sCheckName;

        public CheckHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.reservation_recommendation_item, parent, false));

            tvCheckItem = itemView.findViewById(R.id.tv_reservation_recommendation);
        }

        public void bind(String sCheckName, int position) {
            this.sCheckName = sCheckName;
            tvCheckItem.setText(sCheckName);
            if (position % 2 == 0) {
                tvCheckItem.setBackgroundColor(Color.parseColor("#ffeffaf7"));
            } else {
                tvCheckItem.setBackgroundColor(Color.parseColor("#ffffffff"));
            }
        }

    }

    /**
     * Shows the check item names in order, holding the list it was given. setCheckItems swaps the
     * reference without notifying the RecyclerView.
     */
    private class CheckAdapter extends RecyclerView.Adapter<CheckHolder> {

        private List<String> mCheckItems;

        public CheckAdapter(List<String> checkItems) {
            mCheckItems = checkItems;
        }

        @NonNull
        @Override
        public CheckHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(ReservationRecommendationFromModifyActivity.this);
            return new CheckHolder(inflater, parent);
        }

        @Override
        public void onBindViewHolder(@NonNull CheckHolder holder, int position) {
            String sCheckName = mCheckItems.get(position);
            holder.bind(sCheckName, position);
        }

        @Override
        public int getItemCount() {
            return mCheckItems.size();
        }

        public void setCheckItems(List<String> checkItems) {
            mCheckItems = checkItems;
        }
    }

}
