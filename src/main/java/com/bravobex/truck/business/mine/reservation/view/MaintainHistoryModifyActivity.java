/*
 * Edits an existing service reservation. The reservation arrives as a serialized extra; onCreate
 * fills the form from it and seeds a shared request with its dealer, date and time. The user can
 * change the type through a popup menu, and the dealer and arrival time through two picker
 * activities whose results onActivityResult writes back into the same request and into the form.
 * On commit, the form is validated in a fixed order and copied into the request. The request is
 * then either sent through the presenter or handed to the recommendation page, depending on the
 * commit button's label. That label is set in onCreate and in the type menu.
 */
package com.bravobex.truck.business.mine.reservation.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.reservation.model.OrderHistoryListBean;
import com.bravobex.truck.business.mine.reservation.model.SSOOrderHistoryModifyRequest;
import com.bravobex.truck.business.mine.reservation.presenter.OrderHistoryModifyPresenter;
import com.bravobex.truck.business.mine.view.login.LoginActivity;
import com.bravobex.truck.dialog.CommonDialog;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.ToastUtil;
import com.bravobex.truck.widget.CustomTitleView;

/**
 * @document 预约历史维保修改
 */
public class MaintainHistoryModifyActivity extends BaseActivity implements IMaintainHistoryModifyView {

    /**
     * Views injected from the layout named by getContentViewId; onCreate uses them right after
     * super.onCreate, so they must be bound by the time that call returns.
     */
    @BindView(R.id.custom_title)
    CustomTitleView customTitle;
    @BindView(R.id.tv_fragment_serve_reservation_vehicleinfo)
    TextView tvFragmentServeReservationVehicleinfo;
    @BindView(R.id.tv_best_dealer_prompt)
    TextView tvBestDealerPrompt;
    @BindView(R.id.et_fragment_serve_reservation_vehiclenumber)
    EditText etFragmentServeReservationVehiclenumber;
    @BindView(R.id.tv_fragment_serve_reservation_vehiclemile)
    EditText tvFragmentServeReservationVehiclemile;
    @BindView(R.id.tv_fragment_serve_reservation_vehiclemile_km)
    TextView tvFragmentServeReservationVehiclemileKm;
    @BindView(R.id.lly_fragment_serve_reservation_vehiclenumber)
    LinearLayout llyFragmentServeReservationVehiclenumber;
    @BindView(R.id.ll_reservation_type)
    LinearLayout llReservationType;
    @BindView(R.id.tv_reservation_type)
    TextView tvReservationType;
    @BindView(R.id.tv_fragment_serve_reservation_user)
    EditText tvFragmentServeReservationUser;
    @BindView(R.id.lly_fragment_serve_reservation_user)
    LinearLayout llyFragmentServeReservationUser;
    @BindView(R.id.lly_fragment_serve_reservation_phone)
    LinearLayout llyFragmentServeReservationPhone;
    @BindView(R.id.tv_fragment_serve_reservation_phone)
    EditText tvFragmentServeReservationPhone;
    @BindView(R.id.lly_fragment_serve_reservation_servicecontent)
    LinearLayout llyFragmentServeReservationServicecontent;
    @BindView(R.id.btn_reservation_orderHistory_again_commit)
    Button btnReservationOrderHistoryAgainCommit;
    @BindView(R.id.ll_reservation_provider)
    LinearLayout llReservationProvider;
    @BindView(R.id.tv_fragment_serve_reservation_serviceprovider)
    TextView tvFragmentServeReservationServiceprovider;
    @BindView(R.id.lly_fragment_serve_reservation_serviceprovider)
    LinearLayout llyFragmentServeReservationServiceprovider;
    @BindView(R.id.ll_arrival_mode)
    LinearLayout llArrivalMode;
    @BindView(R.id.tv_arrival_mode)
    TextView tvArrivalMode;
    @BindView(R.id.lly_fragment_serve_reservation_timetoshop)
    LinearLayout llyFragmentServeReservationTimetoshop;
    @BindView(R.id.iv_fragment_serve_reservation_timetoshop)
    ImageView ivFragmentServeReservationTimetoshop;
    @BindView(R.id.reservation_commit)
    Button reservationCommit;
    @BindView(R.id.reservation_commit_info_rll)
    RelativeLayout reservationCommitInfoRll;
    @BindView(R.id.tv_fragment_serve_reservation_servicecontent)
    TextView     tvFragmentServeReservationServicecontent;
    @BindView(R.id.tv_reservation_promt)
    TextView     tvReservationPromt;
    @BindView(R.id.rlv_reservation_orderHistory)
    RecyclerView rlvReservationOrderHistory;
    @BindView(R.id.rll_reservation_orderHistory)
    RelativeLayout rllReservationOrderHistory;
    @BindView(R.id.tv_fragment_serve_reservation_timetoshop)
    TextView     tvFragmentServeReservationTimetoshop;
    /**
     * Created on the first error and reused for later errors, so repeated failures reconfigure one
     * dialog rather than stacking new ones.
     */
    private CommonDialog commonDialog;
    /**
     * The reservation being edited; it must be present in the starting intent, since onCreate
     * dereferences it at once, and its id is what commit sends back.
     */
    private OrderHistoryListBean mOrderHistoryListBean;
    OrderHistoryModifyPresenter orderHistoryModifyPresenter;
    /**
     * Shared between onCreate (seeding), onActivityResult (dealer, date, time, discount) and
     * commit (form fields); it holds the chosen dealer code, which the form shows only as a name.
     */
    SSOOrderHistoryModifyRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceStateFromChild) {
        super.onCreate(savedInstanceStateFromChild);
        customTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // getOrderType must be non-null too, because contains is called on it just below.
        mOrderHistoryListBean = (OrderHistoryListBean) getIntent().getSerializableExtra("OrderHistoryListBean");
        tvFragmentServeReservationVehicleinfo.setText(mOrderHistoryListBean.getCarTypeName());
        etFragmentServeReservationVehiclenumber.setText(mOrderHistoryListBean.getPlateNum());
        tvFragmentServeReservationVehiclemile.setText(mOrderHistoryListBean.getMile());
        tvReservationType.setText(mOrderHistoryListBean.getOrderType());
        // A substring test, so any type text containing the repair word, such as the "一般维修" menu
        // choice, gets the save label; commit later branches on that label.
        if (mOrderHistoryListBean.getOrderType().contains("维修")) {
            reservationCommit.setText("保存");
        } else {
            reservationCommit.setText("下一步");
        }
        tvFragmentServeReservationUser.setText(mOrderHistoryListBean.getCustomerName());
        tvFragmentServeReservationPhone.setText(mOrderHistoryListBean.getTelephone());
        tvFragmentServeReservationServiceprovider.setText(mOrderHistoryListBean.getDealerShortName());
        // Only the exact string "0" shows the self-arrival text; any other value, null included,
        // shows the pickup text.
        if ("0".equals(mOrderHistoryListBean.getSupportToSiteMode())) {
            tvArrivalMode.setText("自行到店");
        } else {
            tvArrivalMode.setText("上门取送车");
        }
        // The original date D and time T are joined as "D T", the same format onActivityResult
        // writes after a new time is picked.
        tvFragmentServeReservationTimetoshop.setText(mOrderHistoryListBean.getAppointDate() + " "
                + mOrderHistoryListBean.getAppointTime());
        // Seeding dealer, date and time lets a commit without re-picking keep the original slot;
        // the seeded dealer code is also what onActivityResult compares a newly picked dealer
        // against.
        request = new SSOOrderHistoryModifyRequest();
        request.setTime(mOrderHistoryListBean.getAppointTime());
        request.setDate(mOrderHistoryListBean.getAppointDate());
        request.setDealerCode(mOrderHistoryListBean.getDealerCode());
        orderHistoryModifyPresenter = new OrderHistoryModifyPresenter(this);


    }

    @OnClick({ R.id.ll_reservation_type, R.id.ll_reservation_provider, R.id.lly_fragment_serve_reservation_timetoshop,
            R.id.reservation_commit })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_reservation_type:
                showReservationTypePopmenu(view);
                break;
            case R.id.ll_reservation_provider:
                // Request code 2; onActivityResult ignores request codes and dispatches on the
                // result code alone.
                Intent intent = new Intent();
                intent.setClass(this, ReservationStationActivity.class);
                intent.putExtra("serviceStation", tvFragmentServeReservationServiceprovider.getText().toString());
                startActivityForResult(intent, 2);
                break;
            case R.id.lly_fragment_serve_reservation_timetoshop:
                // The check reads the dealer name shown on screen, not the request's dealer code.
                if (StringUtils.isEmpty(tvFragmentServeReservationServiceprovider.getText().toString())) {
                    ToastUtil.showToast(this, "请先选择服务商");
                    return;
                }
                Intent intent1 = new Intent();
                intent1.setClass(this, TimeToShopActivity.class);
                // The time picker receives the request's current dealer code under the key
                // "dealerId", so it offers slots for the dealer last picked.
                intent1.putExtra("dealerId", request.getDealerCode());
                startActivityForResult(intent1, 3);
                break;
            case R.id.reservation_commit:
                // Login is checked before any field; without a token the login page opens and the
                // form is left as it is.
                if (StringUtils.isEmpty(AppConfig.getInstance().getTokenId())) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // Rejects empty text and text that trims to exactly "0"; " 0 " is rejected, while
                // "00" passes this check.
                if (StringUtils.isEmpty(tvFragmentServeReservationVehiclemile.getText().toString()) || tvFragmentServeReservationVehiclemile.getText().toString().trim().equals("0")) {
                    ToastUtil.showToast(this, "请输入里程数");
                    return;
                }
                if (StringUtils.isEmpty(etFragmentServeReservationVehiclenumber.getText().toString())) {
                    ToastUtil.showToast(this, "请输入车牌号");
                    return;
                }
                if (StringUtils.isEmpty(tvFragmentServeReservationUser.getText().toString())) {
                    ToastUtil.showToast(this, "请输入预约人");
                    return;
                }
                if (StringUtils.isEmpty(tvFragmentServeReservationPhone.getText().toString())) {
                    ToastUtil.showToast(this, "请输入预约手机号");
                    return;
                }
                if (StringUtils.isEmpty(tvFragmentServeReservationServiceprovider.getText().toString())) {
                    ToastUtil.showToast(this, "请选择服务商");
                    return;
                }
                // After a dealer change, onActivityResult empties this text, so this check forces
                // a new time to be picked before commit.
                if (StringUtils.isEmpty(tvFragmentServeReservationTimetoshop.getText().toString())){
                    ToastUtil.showToast(this,"请选择到店时间");
                    return;
                }
                // Form values are copied only here, at commit time, so edits made after the last
                // commit are always included. The frame number comes from the app configuration,
                // not from the reservation, and the id ties the request to the existing record.
                request.setTelephone(tvFragmentServeReservationPhone.getText().toString());
                request.setCustomerName(tvFragmentServeReservationUser.getText().toString());
                request.setMile(tvFragmentServeReservationVehiclemile.getText().toString());
                request.setCarSeries(tvFragmentServeReservationVehicleinfo.getText().toString());
                request.setPlateNumber(etFragmentServeReservationVehiclenumber.getText().toString());
                request.setFrameNo(AppConfig.getInstance().getVin());
                request.setOrderType(tvReservationType.getText().toString());
                request.setId(mOrderHistoryListBean.getId());
                request.setOrderType(tvReservationType.getText().toString());
                // The maintenance count is always set to "-1" on this path.
                request.setMaintainNum("-1");
                // Repairs are saved directly; maintenance continues to the recommendation page
                if ("保存".equals(reservationCommit.getText().toString())) {
                    // The presenter sends the modification; failures come back through this view's
                    // interface, such as showErrorDialog.
                    orderHistoryModifyPresenter.orderHistoryModify(request);
                } else {
                    // The whole request travels as an extra, and isFromModify tells the next page
                    // it is editing an existing reservation.
                    Intent intent2 = new Intent(this, ReservationRecommendationFromModifyActivity.class);
                    intent2.putExtra("request", request);
                    intent2.putExtra("isFromModify", true);
                    startActivity(intent2);
                }
                break;
        }
    }

    private void showReservationTypePopmenu(View v) {
        // Each menu choice sets the type text and the commit label together, keeping them
        // consistent with the commit branch; dismissing the menu without a choice changes neither.
        PopupMenu popupMenu = new PopupMenu(this, v);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.reservation_type_pop_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.normal:
                        tvReservationType.setText("一般维修");
                        reservationCommit.setText("保存");
                        break;
                    case R.id.regular:
                        tvReservationType.setText("定期保养");
                        reservationCommit.setText("下一步");
                        break;
                }
                // Returns true for every item, including ids not listed above, which only consumes
                // the click.
                return true;
            }
        });
        popupMenu.show();
    }


    @Override
    protected void onActivityResult(int keyCode, int resultCode, Intent data) {
        super.onActivityResult(keyCode, resultCode, data);
        // resultCode 2: service station picked, RESULT_OK: arrival time picked (TimeToShopPresenter)
        switch (resultCode) {
            // Dispatch is on resultCode, so the picker pages must finish with result 2 or RESULT_OK
            // for their data to be applied. Any other result leaves the form untouched.
            case 2:
                // A null intent, for example from a picker that closes without setting a result,
                // leaves dealer and form unchanged.
                if (data != null) {
                    String serviceStation = data.getStringExtra("serviceStation");
                    String serviceStationId = data.getStringExtra("serviceStationId");
                    // The new dealer is compared with the dealer the request currently holds. On
                    // a change, date, time and discount are cleared because they were
                    // chosen for another dealer. The emptied time text then blocks commit until a
                    // new time is picked.
                    if (!serviceStationId.equals(request.getDealerCode())) {
                        request.setDate("");
                        request.setTime("");
                        request.setDiscount("");
                        tvFragmentServeReservationTimetoshop.setText("");
                    }
                    // Stored even when it matches the current dealer, making the request's dealer
                    // code the last one picked.
                    request.setDealerCode(serviceStationId);
                    tvFragmentServeReservationServiceprovider.setText(serviceStation);
                }
                break;
            case RESULT_OK:
                if (data != null) {
                    // The discount chosen with the time is kept in the request, so a later dealer
                    // change clears it together with the date and time.
                    String orderDate = data.getStringExtra("orderDate");
                    String orderTime = data.getStringExtra("orderTime");
                    String orderDiscount = data.getStringExtra("orderDiscount");
                    request.setDate(orderDate);
                    request.setTime(orderTime);
                    request.setDiscount(orderDiscount);
                    // Uses the same "date time" format as onCreate, so the displayed value looks
                    // the same whether it was loaded or newly picked.
                    tvFragmentServeReservationTimetoshop.setText(orderDate + " " + orderTime);
                }
                break;
        }
    }

    @Override
    public void showErrorDialog(String msg, boolean isNeedRequestAgain) {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this, R.style.ActionSheetDialogStyle);
        }
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);
        commonDialog.show();
        commonDialog.setOnDialogCommonClickListener(new CommonDialog.OnDialogCommonClickListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
            }
        });
        // Content and button labels are set after show, on the dialog already displayed; both
        // branches below set the same labels.
        commonDialog.setContentStr(msg);
        if (isNeedRequestAgain) {
            commonDialog.setDialogBtnStr("取消", "重试");
        } else {
            commonDialog.setDialogBtnStr("取消", "重试");
        }
        // Width and height come from dimension resources and are applied after the content is set.
        commonDialog.settingLayout(R.dimen.dimen_common_270, R.dimen.dimen_common_153);
    }
    /**
     * Supplies the layout whose views are bound to the annotated fields above.
     */
    @Override
    public int getContentViewId() {
        return R.layout.activity_maintain_order_history_modify_layout;
    }
}
