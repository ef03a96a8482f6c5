/*
 * Shows one vehicle's service plan, either the premium service (type 0) or the basic service (any
 * other type), using the type and vin extras from the starting intent. initView loads the vehicle
 * for the current user and VIN and sets the title, status, remaining-days banner, time limit,
 * service content and the visibility of the store and hint lines. A BaseEvent of type
 * EVENT_T_SERVICE_CHANGED runs initView again, so the screen follows changes to the stored
 * vehicle. The @BindView fields must be bound by the time super.onCreate returns, because initView
 * uses them straight away.
 */
package com.bravobex.truck.business.service.carmanage.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.database.vehicle.VehicleBo;
import com.bravobex.truck.database.vehicle.VehicleMgr;
import com.bravobex.truck.event.BaseEvent;
import com.bravobex.truck.tools.StringUtils;

public class CarServiceInfoActivity extends BaseActivity {


    @BindView(R.id.btn_activity_modify_car_tservice_back)
    ImageButton btnActivityModifyCarTserviceBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_activity_modify_car_tservice_status)
    TextView tvActivityModifyCarTserviceStatus;
    @BindView(R.id.tv_free_days)
    TextView tvFreeDays;
    @BindView(R.id.tv_activity_modify_car_tservice_timelimit)
    TextView tvActivityModifyCarTserviceTimelimit;
    @BindView(R.id.tv_activity_modify_car_tservice_content)
    TextView tvActivityModifyCarTserviceContent;
    @BindView(R.id.lnl_free_days)
    LinearLayout lnlFreeDays;
    @BindView(R.id.tv_activity_modify_car_tservice_store)
    TextView tvActivityModifyCarTserviceStore;
    @BindView(R.id.tv_exp_1)
    TextView tvxp1;
    @BindView(R.id.tv_exp_2)
    TextView tvxp2;
    @BindView(R.id.iv_free_days)
    ImageView ivFreeDays;

    /**
     * Vehicles whose CAN signal type equals this get a premium content text without its last item.
     */
    public static final String VEHICLE_TYPE_CH141E = "CH141E";

    /**
     * Any value other than 0 takes the basic-service branch.
     */
    private int type;//0 尊享服务 1 基础服务
    /**
     * Null when the intent carries no vin extra; it is passed to getVehicle as is.
     */
    private String mVin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        // A missing extra defaults to 0 and so shows the premium service.
        type = intent.getIntExtra("type", 0);
        mVin = intent.getStringExtra("vin");
        initView();
    }

    private void initView() {
        VehicleMgr mVehicleMgr = new VehicleMgr(mContext);
        VehicleBo vehicleBo = mVehicleMgr.getVehicle(AppConfig.getInstance().getUserId(), mVin);
        // With no stored vehicle the views keep what they last showed; on a refresh that means the
        // previous vehicle state stays on screen.
        if (vehicleBo == null) {
            return;
        }
        // Reset to hidden on every call, so a refresh from an expired status to any other hides
        // them again.
        tvActivityModifyCarTserviceStore.setVisibility(View.GONE);
        tvxp1.setVisibility(View.GONE);
        tvxp2.setVisibility(View.GONE);
        if (type == 0) {
            tvTitle.setText("尊享服务");
            // Premium status codes: "6" renewing, "4" expired (shows store and hint lines), "2"
            // active, and anything else, including null, not yet active.
            if ("6".equals(vehicleBo.gettServiceStatus())) {
                tvActivityModifyCarTserviceStatus.setText("续费中");
                lnlFreeDays.setVisibility(View.GONE);
            } else if ("4".equals(vehicleBo.gettServiceStatus())) {
                tvActivityModifyCarTserviceStatus.setText("已过期");
                tvActivityModifyCarTserviceStore.setVisibility(View.VISIBLE);
                tvxp1.setVisibility(View.VISIBLE);
                tvxp2.setVisibility(View.VISIBLE);
                lnlFreeDays.setVisibility(View.GONE);
            } else if ("2".equals(vehicleBo.gettServiceStatus())) {
                //已生效
                tvActivityModifyCarTserviceStatus.setText("已生效");
                String tRemainDays = vehicleBo.gettRemainDays();
                if (StringUtils.isEmpty(tRemainDays)) {
                    lnlFreeDays.setVisibility(View.GONE);
                } else {
                    // The banner shows only for 30 days or fewer: "12" shows it, "45" hides it,
                    // and "abc" hides it through the catch; a negative number also shows it.
                    try {
                        int days = Integer.parseInt(tRemainDays);
                        if (days > 30) {
                            //剩余大于30天
                            lnlFreeDays.setVisibility(View.GONE);
                        } else {
                            lnlFreeDays.setVisibility(View.VISIBLE);
                        }
                    } catch (NumberFormatException e) {
                        lnlFreeDays.setVisibility(View.GONE);
                    }
                }
                // The day text is set even when the banner is hidden; if the value is empty, the
                // old text stays.
                if (!StringUtils.isEmpty(vehicleBo.gettRemainDays())) {
                    tvFreeDays.setText("服务剩余" + vehicleBo.gettRemainDays() + "天");
                }
                ivFreeDays.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.my_15_zunxiang));
            } else {
                tvActivityModifyCarTserviceStatus.setText("未生效");
                lnlFreeDays.setVisibility(View.GONE);
            }
            // "0" means lifetime service; otherwise start and end are joined, and a null end
            // prints as "null".
            if (vehicleBo.getIsTsforever() != null && vehicleBo.getIsTsforever().equals("0")) {
                tvActivityModifyCarTserviceTimelimit.setText("服务时限：终身服务");
            } else {
                tvActivityModifyCarTserviceTimelimit.setText("服务时限：" + vehicleBo.gettServiceStart() + " 一 " + vehicleBo.gettServiceEnd());
            }
            // The constant comes first in equals, so a null signal type falls to the longer
            // content text.
            if (VEHICLE_TYPE_CH141E.equals(vehicleBo.getCanSignalType())) {
                tvActivityModifyCarTserviceContent.setText("服务内容：救援服务(一键道路救援)、安防监控、远程诊断、手机远程控制、专属人工座席");
            } else {
                tvActivityModifyCarTserviceContent.setText("服务内容：救援服务(一键道路救援)、安防监控、远程诊断、手机远程控制、专属人工座席、行车管家");
            }
        } else {
            tvTitle.setText("基础服务");
            // Basic codes differ from premium: "2" here means expired, not active, and any code
            // not listed, including null, counts as active.
            if ("2".equals(vehicleBo.geteCallServiceStatus())) {
                tvActivityModifyCarTserviceStatus.setText("已过期");
                tvActivityModifyCarTserviceStore.setVisibility(View.VISIBLE);
                tvxp1.setVisibility(View.VISIBLE);
                tvxp2.setVisibility(View.VISIBLE);
                lnlFreeDays.setVisibility(View.GONE);
            } else if ("6".equals(vehicleBo.geteCallServiceStatus())) {
                tvActivityModifyCarTserviceStatus.setText("续费中");
                lnlFreeDays.setVisibility(View.GONE);
            } else if ("0".equals(vehicleBo.geteCallServiceStatus())) {
                tvActivityModifyCarTserviceStatus.setText("未生效");
                lnlFreeDays.setVisibility(View.GONE);
            } else {
                tvActivityModifyCarTserviceStatus.setText("已生效");
                // The same 30-day banner rule as the premium branch, applied to the basic
                // service's remaining days.
                String ecallRemainDays = vehicleBo.geteCallRemainDays();
                if (StringUtils.isEmpty(ecallRemainDays)) {
                    lnlFreeDays.setVisibility(View.GONE);
                } else {
                    try {
                        int days = Integer.parseInt(ecallRemainDays);
                        if (days > 30) {
                            //剩余大于30天
                            lnlFreeDays.setVisibility(View.GONE);
                        } else {
                            lnlFreeDays.setVisibility(View.VISIBLE);
                        }
                    } catch (NumberFormatException e) {
                        lnlFreeDays.setVisibility(View.GONE);
                    }
                }
                if (!StringUtils.isEmpty(vehicleBo.geteCallRemainDays())) {
                    tvFreeDays.setText("服务剩余" + vehicleBo.geteCallRemainDays() + "天");
                }
                ivFreeDays.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.my_16_jichu));
            }

            // Lifetime check as for premium, but read from the basic service's forever flag and
            // dates.
            if (vehicleBo.getIsEcallForever() != null && vehicleBo.getIsEcallForever().equals("0")) {
                tvActivityModifyCarTserviceTimelimit.setText("服务时限：终身服务");
            } else {
                tvActivityModifyCarTserviceTimelimit.setText("服务时限：" + vehicleBo.geteCallServiceStart() + " 一 " + vehicleBo.geteCallServiceEnd());
            }
            tvActivityModifyCarTserviceContent.setText("服务内容：紧急救援(365*24实时紧急救援协助、白金10分钟专业救援指导)");

        }
        // Runs after both branches, so an ownership of "1" hides the store and hint lines even for
        // an expired service.
        if (vehicleBo != null && "1".equals(vehicleBo.getOwnership())) {
            tvActivityModifyCarTserviceStore.setVisibility(View.GONE);
            tvxp1.setVisibility(View.GONE);
            tvxp2.setVisibility(View.GONE);
        }
    }

    @Override
    public int getContentViewId() {
        // Layout id handed to BaseActivity, which sets the content view from it.
        return R.layout.activity_car_service;
    }

    @OnClick({R.id.btn_activity_modify_car_tservice_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_activity_modify_car_tservice_back: {
                finish();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        // Calls super first so the base handling still runs; this screen reacts only to the
        // service-changed event and ignores all others.
        super.onEventMainThread(event);
        switch (event.getEventType()) {
            case BaseEvent.EVENT_T_SERVICE_CHANGED:
                initView();
                break;
        }
    }
}
