/*
 * Shows one reservation record that arrives as a serialized OrderHistoryListBean in the launching
 * Intent. onCreate copies the record's customer, dealer, arrival mode, distance and appointment
 * time into the views. When the record carries a maintenance number of zero or more, it shows the
 * project rows and asks GetMaintainPresenter to load guide data, which comes back through
 * refreshView. Taps on the project rows, phone and navigation views all reach onViewClicked. Each
 * of those paths reads mOrderHistoryBean, so it must already have been set by onCreate.
 */
package com.bravobex.truck.business.mine.reservation.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.reservation.model.MaintenanceGuideBean;
import com.bravobex.truck.business.mine.reservation.model.OrderHistoryListBean;
import com.bravobex.truck.business.mine.reservation.presenter.GetMaintainPresenter;
import com.bravobex.truck.tools.AppTools;
import com.bravobex.truck.tools.ToastUtil;
import com.bravobex.truck.widget.CustomTitleView;

public class ReservationRecordDetailActivity extends BaseActivity implements IGetMaintenanceGuideView {

    /**
     * These fields are filled by the binding class when the layout is bound; llProject,
     * llProjectItem, tvPhone and tvNavigation also send their clicks to onViewClicked.
     */
    @BindView(R.id.custom_title)
    CustomTitleView customTitle;
    @BindView(R.id.tv_order_history_project)
    TextView tvOrderHistoryProject;
    @BindView(R.id.ll_project)
    LinearLayout llProject;
    @BindView(R.id.tv_order_history_check_items)
    TextView tvOrderHistoryCheckItems;
    @BindView(R.id.tv_order_history_replace_items)
    TextView tvOrderHistoryReplaceItems;
    @BindView(R.id.ll_project_item)
    LinearLayout llProjectItem;
    @BindView(R.id.tv_order_history_person)
    TextView tvOrderHistoryPerson;
    @BindView(R.id.tv_order_history_phone)
    TextView tvOrderHistoryPhone;
    @BindView(R.id.tv_best_dealer_prompt)
    TextView tvBestDealerPrompt;
    @BindView(R.id.tv_order_history_provider)
    TextView tvOrderHistoryProvider;
    @BindView(R.id.ll_reservation_provider)
    LinearLayout llReservationProvider;
    @BindView(R.id.tv_order_history_arrival_mode)
    TextView tvOrderHistoryArrivalMode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_navigation)
    TextView tvNavigation;
    @BindView(R.id.tv_order_history_time)
    TextView tvOrderHistoryTime;

    /**
     * Set once in onCreate from the Intent extra and read later by onViewClicked and refreshView.
     */
    private OrderHistoryListBean mOrderHistoryBean;

    /**
     * Created only on the branch where the record has a maintenance number, so it stays null when
     * the project rows are hidden.
     */
    private GetMaintainPresenter maintenanceGuidePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReservationRecordDetailActivity.this.finish();
            }
        });
        // The key must match the one ReservationRecordFragment uses when it opens this screen; the
        // screen expects that extra to be present.
        mOrderHistoryBean = (OrderHistoryListBean) getIntent()
                .getSerializableExtra("OrderHistoryListBean");
        // The "-1" and null checks run before parseInt. For example, "3" shows both project rows
        // and starts the guide request, while null or "-1" hides them. Text that is not an integer
        // makes parseInt throw.
        if (mOrderHistoryBean.getMaintainNum() != null && !mOrderHistoryBean.getMaintainNum().equals("-1") &&
                Integer.parseInt(mOrderHistoryBean.getMaintainNum()) >= 0) {
            llProject.setVisibility(View.VISIBLE);
            llProjectItem.setVisibility(View.VISIBLE);
            maintenanceGuidePresenter = new GetMaintainPresenter(this);
            maintenanceGuidePresenter.initMaintenanceInfoData();
        } else {
            llProject.setVisibility(View.GONE);
            llProjectItem.setVisibility(View.GONE);
        }
        tvOrderHistoryPerson.setText(mOrderHistoryBean.getCustomerName());
        tvOrderHistoryPhone.setText(mOrderHistoryBean.getTelephone());

        tvOrderHistoryProvider.setText(mOrderHistoryBean.getDealerShortName());
        // The mode is parsed as an integer: 0 selects the first label, and any other value, such
        // as 1, selects the second.
        if (Integer.parseInt(mOrderHistoryBean.getSupportToSiteMode()) == 0) {
            tvOrderHistoryArrivalMode.setText("自行到店");
        } else {
            tvOrderHistoryArrivalMode.setText("上门取送车");
        }
        // The distance is shown unchanged with a km suffix, so "12.5" becomes "12.5km".
        tvNavigation.setText(mOrderHistoryBean.getDistance() + "km");
        // The date and the time are joined by one space, matching how ReservationRecordFragment
        // builds the same value for evaluation.
        tvOrderHistoryTime.setText(mOrderHistoryBean.getAppointDate() + " " + mOrderHistoryBean.getAppointTime());
    }

    @OnClick({R.id.ll_project, R.id.ll_project_item,  R.id.tv_navigation, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_project:
            case R.id.ll_project_item:
                Intent intent = new Intent(this, ReservationRecommendationFromDetailActivity.class);
                // The record's maintenance number becomes the selected index on the next screen,
                // so "3" is passed as selectPos 3; this branch is reachable only when onCreate
                // made the rows visible.
                intent.putExtra("selectPos", Integer.parseInt(mOrderHistoryBean.getMaintainNum()));
                intent.putExtra("isFromHistoryDetail", true);
                intent.putExtra("mile", mOrderHistoryBean.getMile());
                startActivity(intent);
                break;
            case R.id.tv_phone:

                // Opens the phone picker dialog with the record's getTelphone value rather than
                // the getTelephone value shown in tvOrderHistoryPhone.
                AppTools.showCustomerSelectPhoneDialog(mContext, mOrderHistoryBean.getTelphone());

                break;
            case R.id.tv_navigation:
                // The navigation dialog receives the dealer's coordinates and full name, while the
                // provider text above shows the short name.
                AppTools.showCustomerNavigationDialog(this, mOrderHistoryBean.getLat(), mOrderHistoryBean.getLon(), mOrderHistoryBean.getDealerName());
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_maintain_order_history_detail_layout;
    }


    /**
     * Callback for loaded guide data. It looks up the cached guide list at the index given by
     * maintainNum, so maintainNum "1" picks the second entry and shows, for example, its name and
     * "检查项目4项". maintainNum must be a valid index into that list. An empty cache hides both
     * project rows instead.
     */
    @Override
    public void refreshView(MaintenanceGuideBean maintenanceGuideBean) {
        if (AppCache.getInstance().getMaintenanceGuideBeanList().size() > 0) {
            MaintenanceGuideBean selectMaintananceGuide = AppCache.getInstance().getMaintenanceGuideBeanList().get(Integer.parseInt(mOrderHistoryBean.getMaintainNum()));
            tvOrderHistoryProject.setText(selectMaintananceGuide.getName());
            tvOrderHistoryCheckItems.setText("检查项目" + selectMaintananceGuide.getCheckItemsList().size() + "项");
            tvOrderHistoryReplaceItems.setText("更换项目" + selectMaintananceGuide.getChangeItemsList().size() + "项");
        } else {
            llProjectItem.setVisibility(View.GONE);
            llProject.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrMsg(String msg) {
        // Presenter errors appear only as a toast; the screen keeps whatever it already shows.
        ToastUtil.show(this, msg);
    }

}
