/*
 * Shows an ID verification layout in the account-conflict flow. Its result dialog either closes
 * the screen with a result for the caller or sends the user to VehicleMaterialActivity to submit
 * materials. showPromptDialog builds a new, non-cancelable dialog on every call. On success,
 * onConflictAccountSucess clears the conflict flag in AppCache before returning. addCarSucess
 * separately posts a TServiceChangedEvent on the default EventBus.
 */
package com.bravobex.truck.business.service.carmanage.view.carbind;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.dialog.CommonDialog;
import com.bravobex.truck.event.TServiceChangedEvent;
import com.bravobex.truck.tools.Constants;
import com.bravobex.truck.widget.CustomEditText;

import org.greenrobot.eventbus.EventBus;

public class ConflictAccountIdcardActivity extends BaseActivity  {

    @BindView(R.id.et_id_verification)
    CustomEditText etIdVerification;
    @BindView(R.id.btn_id_verification_next)
    Button btnIdVerificationNext;
    @BindView(R.id.rll_id_verification)
    RelativeLayout rllIdVerification;
    @BindView(R.id.rll_title_name)
    TextView tvTitle;
    @BindView(R.id.tv_verification_id)
    TextView tvVerificationId;
    @BindView(R.id.tv_id_verification_hint)
    TextView tvIdVerificationHint;

    @Override
    public int getContentViewId() {
        return R.layout.activity_id_verification;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 显示dialog
     */
    public void showPromptDialog(Boolean isSuccess, String dialogContent) {
        // A new dialog is created on each call, so earlier dialogs are neither reused nor
        // dismissed here.
        final CommonDialog commonDialog = new CommonDialog(this, R.style.ActionSheetDialogStyle);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);
        commonDialog.show();
        commonDialog.setOnDialogCommonClickListener(new CommonDialog.OnDialogCommonClickListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                // isSuccess must not be null, because it is unboxed both here and in the label
                // choice below.
                if (isSuccess) {
                    onConflictAccountSucess();
                } else {
                    // The vin comes from the extra this screen was started with, so it is null if
                    // the caller supplied none. Both image URL extras are sent as empty strings.
                    String vin = getIntent().getStringExtra("vin");
                    Intent intent = new Intent(ConflictAccountIdcardActivity.this,VehicleMaterialActivity.class);
                    intent.putExtra("vin",vin);
                    intent.putExtra("idImageUrl","");
                    intent.putExtra("vinImageUrl","");
                    startActivity(intent);
                }
            }
        });
        commonDialog.setContentStr(dialogContent);
        if (isSuccess) {
            commonDialog.setDialogBtnStr("", "确定");
        } else {
            commonDialog.setDialogBtnStr("取消", "提交材料");
        }
        // Unlike the other dialogs in this flow, this one also has its size set from the dp_270
        // and dp_153 dimensions.
        commonDialog.settingLayout(R.dimen.dp_270, R.dimen.dp_153);
    }

    private void onConflictAccountSucess() {
        // The flag is cleared before setResult and finish. The incoming intent itself is returned
        // as the result data, with code Constants.CONFLICT_OWNER_RESULT.
        AppCache.getInstance().setConflictAccount(false);
        setResult(Constants.CONFLICT_OWNER_RESULT, getIntent());
        finish();
    }

    public void addCarSucess(){
        TServiceChangedEvent tServiceChangedEvent = new TServiceChangedEvent();
        EventBus.getDefault().post(tServiceChangedEvent);
    }
}
