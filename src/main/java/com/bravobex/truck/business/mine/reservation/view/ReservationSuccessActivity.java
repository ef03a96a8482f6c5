/*
 * Shows the reservation-success screen with two ways out. The title's back action opens
 * MainActivity and closes this screen. The button checks login and vehicle state before opening
 * the maintenance record list.
 */
package com.bravobex.truck.business.mine.reservation.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.event.RefreshReservationRecordEvent;
import com.bravobex.truck.event.ShowNoCarEvent;
import com.bravobex.truck.tools.ClickUtil;
import com.bravobex.truck.widget.CustomTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * 预约成功
 */
public class ReservationSuccessActivity extends BaseActivity {

    @BindView(R.id.paddingView)
    View paddingView;
    @BindView(R.id.custom_title)
    CustomTitleView customTitle;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.layout_custorm_title)
    LinearLayout layoutCustormTitle;
    @BindView(R.id.tmg_1)
    ImageView tmg1;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_btn)
    TextView tvBtn;

    @Override
    public int getContentViewId() {
        return R.layout.activity_reservation_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back action opens MainActivity, and finish then removes this page.
        customTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ReservationSuccessActivity.this,
                        MainActivity.class));
                finish();
            }
        });
    }

    @OnClick(R.id.tv_btn)
    public void onViewClicked() {
        gotoMaintainRecordList();
    }

    /**
     * Checks run in order, and each failing check stops the method. If the user is not logged in,
     * the login screen opens. If there is no current vehicle, ShowNoCarEvent(0) is posted and the
     * user stays on this page. Only when both checks pass is RefreshReservationRecordEvent(0)
     * posted, the record list opened and this page closed.
     */
    private void gotoMaintainRecordList() {
        if (!AppConfig.getInstance().isSSOLogin()) {
            ClickUtil.goToLoginActivity(mContext);
            return;
        }
        //判断是否有车
        if (AppCache.getInstance().getCurVehicleInfo() == null) {
            ShowNoCarEvent event =
                    new ShowNoCarEvent(0);
            EventBus.getDefault().post(event);
            return;
        }


        // Posted before the record screen starts, so any subscriber already registered receives it
        // first.
        RefreshReservationRecordEvent event = new RefreshReservationRecordEvent(0);
        EventBus.getDefault().post(event);

        mContext.startActivity(new Intent(mContext, MaintainRecordActivity.class));
        finish();
    }
}
