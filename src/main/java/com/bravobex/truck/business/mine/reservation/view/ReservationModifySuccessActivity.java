/*
 * Shows the confirmation screen after a reservation change and leads the user on to the
 * maintenance record list. The title's back arrow, the tv_btn button and the back key all go
 * through gotoMaintainRecordList, which checks login and the current vehicle before it opens
 * MaintainRecordActivity.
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
import com.bravobex.truck.event.RefreshReservationRecordEvent;
import com.bravobex.truck.event.ShowNoCarEvent;
import com.bravobex.truck.tools.ClickUtil;
import com.bravobex.truck.widget.CustomTitleView;

import org.greenrobot.eventbus.EventBus;

public class ReservationModifySuccessActivity extends BaseActivity {

    @BindView(R.id.custom_title)
    CustomTitleView customTitle;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.layout_custorm_title)
    LinearLayout layoutCustormTitle;
    @BindView(R.id.paddingView)
    View paddingView;
    @BindView(R.id.tmg_1)
    ImageView tmg1;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_btn)
    TextView tvBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoMaintainRecordList();
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_reservation_modify_success;
    }

    @OnClick(R.id.tv_btn)
    public void onViewClicked() {
        gotoMaintainRecordList();
    }

    /**
     * super.onBackPressed is not called, so the back key never simply closes this screen.
     */
    @Override
    public void onBackPressed() {
        gotoMaintainRecordList();
    }

    /**
     * Checks run in order: without a login it opens the login screen, and without a cached vehicle
     * it posts ShowNoCarEvent; in both cases this activity stays open.
     */
    private void gotoMaintainRecordList() {
        //跳转至保养记录列表
        if (!AppConfig.getInstance().isSSOLogin()) {
            ClickUtil.goToLoginActivity(mContext);
            return;
        }

        if (AppCache.getInstance().getCurVehicleInfo() == null) {
            ShowNoCarEvent showNoCarEvent = new ShowNoCarEvent(0);
            EventBus.getDefault().post(showNoCarEvent);
            return;
        }

        // The refresh event is posted before the list opens, and finish removes this screen so
        // that going back from the list does not return here.
        RefreshReservationRecordEvent refreshReservationRecordEvent = new RefreshReservationRecordEvent(0);
        EventBus.getDefault().post(refreshReservationRecordEvent);
        Intent intent = new Intent(mContext, MaintainRecordActivity.class);
        mContext.startActivity(intent);
        finish();
    }
}
