/*
 * Shows a recommended maintenance plan for a mileage: items to check, items to replace, and the
 * interval's name. The user can pick another interval from a bottom sheet or submit a service
 * appointment. onCreate reads the serialized "request" and the "mile" string from the intent and
 * builds two presenters, each given this activity as its view. It then asks GetMaintainPresenter
 * for the recommendation, which arrives through refreshView. The shared field selectPos links the
 * parts: refreshView loads it from AppCache, dialog rows overwrite it, and the commit button
 * copies it into the request before passing the request to SSOReservationPresenter. Results come
 * back through reservationSuccess or showErrMsg.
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
import com.bravobex.truck.business.mine.reservation.model.SSOReservationServiceAppointRequest;
import com.bravobex.truck.business.mine.reservation.presenter.GetMaintainPresenter;
import com.bravobex.truck.business.mine.reservation.presenter.SSOReservationPresenter;
import com.bravobex.truck.tools.ToastUtil;
import com.bravobex.truck.widget.CustomTitleView;

import java.util.List;

public class ReservationRecommendationActivity extends BaseActivity implements IGetMaintenanceGuideView, IReservationView {
    @BindView(R.id.custom_title)
    CustomTitleView customTitleMaintenanceguide;
    @BindView(R.id.tv_reservation_mile)
    TextView tvReservationMile;
    @BindView(R.id.scroll_maintenance_content_layout)
    NestedScrollView scrollMaintenanceContentLayout;
    @BindView(R.id.rv_recommendation_check)//建议检查
            RecyclerView rvRecommendationCheck;
    @BindView(R.id.rv_recommendation_replace)//建议更换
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
    /**
     * Made visible by refreshView together with btnCommit once a recommendation has been shown.
     */
    @BindView(R.id.iv_serve_maintenanceguide_project_arrow)
    ImageView ivProjectArrow;
    @BindView(R.id.btn_recommendation_commit)
    Button btnCommit;

    private ReplaceAdapter mReplaceAdapter;
    private CheckAdapter mCheckAdapter;
    private GetMaintainPresenter maintenanceGuidePresenter;
    private BottomSheetDialog mMileDialog;
    private MileAdapter mMileAdapter;
    private SSOReservationPresenter reservationPresenter;
    /**
     * The appointment request from the intent. The same object is given to the presenter's
     * constructor and later gets maintainNum set before it is submitted on commit.
     */
    private SSOReservationServiceAppointRequest request;
    /**
     * The guide position currently chosen, or -1 when none is known. At -1 the mileage dialog
     * refuses to open.
     */
    private int selectPos = -1;
    private int pos;
    /**
     * Starts as "0" but is replaced in onCreate by the "mile" extra before it is passed to the
     * presenter.
     */
    private String mile = "0";

    @Override
    public int getContentViewId() {
        return R.layout.activity_reservation_recommendation_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the first use of an @BindView field below, since
        // setResultViewVisible already uses scrollMaintenanceContentLayout.
        ButterKnife.bind(this);
        // Read before the presenter is built because the presenter receives it in its constructor.
        request = (SSOReservationServiceAppointRequest) getIntent().getSerializableExtra("request");
        reservationPresenter = new SSOReservationPresenter(this, request);
        setResultViewVisible(true);
        maintenanceGuidePresenter = new GetMaintainPresenter(this);
        customTitleMaintenanceguide.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mile = getIntent().getStringExtra("mile");
        // Starts the load of the recommendation for this mileage; the results come back through
        // refreshView.
        maintenanceGuidePresenter.initMaintenceGuideRecommend(mile);
    }

    /**
     * GONE, rather than INVISIBLE, also removes the scroll area's space from the layout.
     */
    public void setResultViewVisible(boolean isShow) {
        if (isShow) {
            //对其显示 或 隐藏
            scrollMaintenanceContentLayout.setVisibility(View.VISIBLE);
        } else {
            scrollMaintenanceContentLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Each call builds new adapters from the bean's lists, so the lists show only the latest bean.
     * It also reloads selectPos from AppCache, which drops any earlier choice unless something
     * sets selectPos again afterwards.
     */
    @Override
    public void refreshView(MaintenanceGuideBean maintenanceGuideBean) {
        setResultViewVisible(true);
        ivProjectArrow.setVisibility(View.VISIBLE);
        btnCommit.setVisibility(View.VISIBLE);
        selectPos = AppCache.getInstance().getMaintenanceGuideRecommend();
        // For example, a mile value of 5000 is shown as "5000km".
        tvReservationMile.setText(maintenanceGuideBean.getMile() + "km");
        tvReservationTime.setText(maintenanceGuideBean.getName());
        rvRecommendationCheck.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the lists move with the outer NestedScrollView instead of
        // scrolling inside it.
        rvRecommendationCheck.setNestedScrollingEnabled(false);
        mCheckAdapter = new CheckAdapter(maintenanceGuideBean.getCheckItemsList());
        rvRecommendationCheck.setAdapter(mCheckAdapter);
        rvRecommendationReplace.setLayoutManager(new LinearLayoutManager(this));
        rvRecommendationReplace.setNestedScrollingEnabled(false);
        mReplaceAdapter = new ReplaceAdapter(maintenanceGuideBean.getChangeItemsList());
        rvRecommendationReplace.setAdapter(mReplaceAdapter);
        // The scroll runs later through post, after the new lists are laid out, so the page lands
        // at the top of the full content rather than of the old layout.
        scrollMaintenanceContentLayout.post(new Runnable() {
            @Override
            public void run() {
                scrollMaintenanceContentLayout.fullScroll(View.FOCUS_UP);
            }
        });
    }

    /**
     * Both views share this handler, and the view id decides the action.
     */
    @OnClick({R.id.btn_recommendation_commit, R.id.rll_serve_maintenanceguide_project_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rll_serve_maintenanceguide_project_content:
                showMileDialog();
                break;
            case R.id.btn_recommendation_commit:
                // Concatenating with an empty string turns the int into text; for example,
                // selectPos 3 gives "3", and -1 gives "-1".
                request.setMaintainNum(selectPos + "");
                reservationPresenter.onAppointServiceRecommend(request);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On result code 1, the "selectId" position (0 if absent) goes to the presenter just like
        // a dialog pick, but selectPos is left unchanged here.
        if (resultCode == 1) {
            int pos = data.getIntExtra("selectId", 0);
            maintenanceGuidePresenter.doProjectClick(pos);
        }

    }

    @Override
    public void reservationSuccess() {
        // The activity finishes after opening the success screen, so Back does not return to this
        // form.
        Intent intent = new Intent(mContext, ReservationSuccessActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showErrMsg(String msg) {
        ToastUtil.show(this, msg);
    }

    /**
     * A new dialog and adapter are built on each call from the guide list held in AppCache. The
     * dialog is kept in mMileDialog so MileHolder can close it after a pick.
     */
    private void showMileDialog() {
        if (selectPos == -1) {
            // The toast says there is no maintenance guide for this vehicle model yet.
            ToastUtil.show(this, "此车型暂无保养指南");
            return;
        }
        mMileDialog = new BottomSheetDialog(this);
        // The view is inflated with no parent because setContentView places it inside the dialog's
        // own container.
        View view = getLayoutInflater().inflate(R.layout.dialog_reservation_recommendation_layout_mile, null);
        RecyclerView rvDialogMileLayout = view.findViewById(R.id.rv_dialog_mile);
        rvDialogMileLayout.setLayoutManager(new LinearLayoutManager(this));
        mMileAdapter = new MileAdapter(AppCache.getInstance().getMaintenanceGuideBeanList());
        rvDialogMileLayout.setAdapter(mMileAdapter);
        mMileDialog.setContentView(view);
        mMileDialog.show();
    }

    /**
     * Shows the replacement item names. It keeps the caller's list by reference rather than a
     * copy.
     */
    private class ReplaceAdapter extends RecyclerView.Adapter<ReplaceHolder> {
        private List<String> mReplaceItems;

        public ReplaceAdapter(List<String> replaceItems) {
            mReplaceItems = replaceItems;
        }

        @NonNull
        @Override
        public ReplaceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are inflated with the activity as context, so they use its theme.
            LayoutInflater layoutInflater = LayoutInflater.from(ReservationRecommendationActivity.this);
            return new ReplaceHolder(layoutInflater, parent);
        }

        @Override
        public void onBindViewHolder(@NonNull ReplaceHolder holder, int position) {
            String sReplaceName = mReplaceItems.get(position);
            holder.bind(sReplaceName, position);
        }

        @Override
        public int getItemCount() {
            return mReplaceItems.size();
        }

        public void setReplaceItemss(List<String> replaceItems) {
            mReplaceItems = replaceItems;
        }
    }

    /**
     * Uses the same row layout as CheckHolder; only the colour of the even rows differs.
     */
    private class ReplaceHolder extends RecyclerView.ViewHolder {
        private TextView tvReplaceItem;
        private String sReplaceName;

        public ReplaceHolder(LayoutInflater layoutInflater, ViewGroup parent) {
            super(layoutInflater.inflate(R.layout.reservation_recommendation_item, parent, false));
            tvReplaceItem = itemView.findViewById(R.id.tv_reservation_recommendation);
        }

        public void bind(String sReplaceName, int position) {
            this.sReplaceName = sReplaceName;
            tvReplaceItem.setText(sReplaceName);
            // Rows alternate colours: positions 0, 2, 4 get the tint, and 1, 3, 5 get opaque
            // white.
            if (position % 2 == 0) {
                tvReplaceItem.setBackgroundColor(Color.parseColor("#ffebf2f9"));
            } else {
                tvReplaceItem.setBackgroundColor(Color.parseColor("#ffffffff"));
            }
        }
    }


    /**
     * Same structure as ReplaceAdapter, but for the check items.
     */
    private class CheckAdapter extends RecyclerView.Adapter<CheckHolder> {
        private List<String> mCheckItems;

        public CheckAdapter(List<String> checkItems) {
            mCheckItems = checkItems;
        }

        @NonNull
        @Override
        public CheckHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(ReservationRecommendationActivity.this);
            return new CheckHolder(layoutInflater, parent);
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

    private class CheckHolder extends RecyclerView.ViewHolder {
        private TextView tvCheckItem;
        private String sCheckName;

        public CheckHolder(LayoutInflater layoutInflater, ViewGroup parent) {
            super(layoutInflater.inflate(R.layout.reservation_recommendation_item, parent, false));
            tvCheckItem = itemView.findViewById(R.id.tv_reservation_recommendation);
        }

        public void bind(String sCheckName, int position) {
            this.sCheckName = sCheckName;
            tvCheckItem.setText(sCheckName);
            // Even rows get a different tint from the replace list, so the two lists can be told
            // apart.
            if (position % 2 == 0) {
                tvCheckItem.setBackgroundColor(Color.parseColor("#ffeffaf7"));
            } else {
                tvCheckItem.setBackgroundColor(Color.parseColor("#ffffffff"));
            }
        }
    }

    /**
     * Rows are listed in the order of the AppCache guide list, and a row's index is the position
     * reported to the presenter.
     */
    private class MileAdapter extends RecyclerView.Adapter<MileHolder> {
        private List<MaintenanceGuideBean> mMileItems;

        public MileAdapter(List<MaintenanceGuideBean> mileItemss) {
            mMileItems = mileItemss;
        }

        @NonNull
        @Override
        public MileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(ReservationRecommendationActivity.this);
            return new MileHolder(layoutInflater, parent);
        }

        @Override
        public void onBindViewHolder(@NonNull MileHolder holder, int position) {
            holder.bind(mMileItems.get(position), position);
        }

        @Override
        public int getItemCount() {
            return mMileItems.size();
        }

        public void setMileItemss(List<MaintenanceGuideBean> mileItemss) {
            mMileItems = mileItemss;
        }
    }

    /**
     * The click listener is attached once, when the holder is created. Holders are reused for
     * other rows, so the row's data and index are stored again on each bind.
     */
    private class MileHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private MaintenanceGuideBean maintenanceGuideBean;
        private TextView tvMileItem;
        private TextView tvTimeItem;
        /**
         * Needed so that onClick reports the row currently shown and not the row the holder was
         * first made for.
         */
        private int position;

        public MileHolder(LayoutInflater layoutInflater, ViewGroup parent) {
            super(layoutInflater.inflate(R.layout.dialog_reservation_recommendation_layout_mile_item, parent, false));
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

        /**
         * The presenter is told first and selectPos is set after. If doProjectClick leads back
         * into refreshView, the clicked index still wins over the value refreshView reads from
         * AppCache.
         */
        @Override
        public void onClick(View v) {
            maintenanceGuidePresenter.doProjectClick(position);
            selectPos = position;
            // The field holds the dialog opened most recently, which is the one showing this row.
            mMileDialog.dismiss();
        }
    }


}
