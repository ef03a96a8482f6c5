/*
 * Lets the user enter an identifier and hands it to SSOCarAddByVinNoPresenter, which onCreate
 * builds with this activity. Back and next clicks arrive in OnClick through the view binding, and
 * next forwards the upper-cased text to the presenter's doNext. showPromptDialog shows a
 * non-cancelable dialog that is created once and then reused. Depending on the type code, its
 * right button either retries through the presenter or opens VehicleMaterialActivity.
 */
package com.bravobex.truck.business.service.carmanage.view.carbind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravobex.truck.R;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.service.carmanage.presenter.carbind.SSOCarAddByVinNoPresenter;
import com.bravobex.truck.dialog.CommonDialog;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.widget.CustomAddCarEditText;
import com.bravobex.truck.widget.CustomEditText;

public class CarAddByVinNoActivity extends BaseActivity{
    @BindView(R.id.btn_activity_modify_addcar_byvin_back)
    ImageButton btnActivityModifyAddcarByvinBack;
    @BindView(R.id.et_activity_modify_addcar_byvin)
    CustomEditText etActivityModifyAddcarByvin;
    @BindView(R.id.btn_activity_modify_addcar_byvin_next)
    Button btnActivityModifyAddcarByvinNext;
    @BindView(R.id.rll_title_addcar_byvin)
    RelativeLayout rllTitleAddcarByvin;
    @BindView(R.id.et_activity_modify_addcar_byengin)
    CustomEditText etActivityModifyAddcarByengin;
    @BindView(R.id.et_activity_modify_addcar_byid)
    CustomAddCarEditText etActivityModifyAddcarByid;
    /**
     * Created on the first showPromptDialog call and reused afterwards, so each later call
     * replaces its listener, text and button labels.
     */
    private CommonDialog commonDialog;
    private SSOCarAddByVinNoPresenter carAddByVinNoPresenter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_modify_addcar_byvin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before any click, because OnClick and the retry button both dereference
        // the presenter.
        carAddByVinNoPresenter = new SSOCarAddByVinNoPresenter(this);
    }

    @OnClick({R.id.btn_activity_modify_addcar_byvin_back, R.id.btn_activity_modify_addcar_byvin_next})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_activity_modify_addcar_byvin_back:
                finish();
                break;
            case R.id.btn_activity_modify_addcar_byvin_next:
                // Reads et_activity_modify_addcar_byid, not either of the other two edit texts
                // bound in this class.
                String content = etActivityModifyAddcarByid.getText().toString();
                if (!StringUtils.isEmpty(content)) {
                    // Input that StringUtils.isEmpty reports as empty is ignored with no feedback.
                    // Other input is upper-cased with the default locale, so "ab12" is sent as
                    // "AB12".
                    carAddByVinNoPresenter.doNext(content.toUpperCase());
                }
                break;

            default:
        }
    }

    /**
     * 显示警示框 重新获取 关闭等操作
     */
    public void showPromptDialog(final String dialogContent, final int type) {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this, R.style.ActionSheetDialogStyle);
        }
        // Touch-outside and back-key cancellation are both off, so the user has to answer through
        // the dialog's buttons.
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);
        commonDialog.show();
        // The listener, text and labels are applied after show() on every call. The left button
        // does nothing here, and for types other than 3 and 4 the right button does nothing
        // either.
        commonDialog.setOnDialogCommonClickListener(new CommonDialog.OnDialogCommonClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                if (type == 4) {//重试
                    carAddByVinNoPresenter.reGetCarByVin();
                } else if (type == 3) {
                    // Unlike the next button, this passes the text as typed, without upper-casing,
                    // and sends empty strings for both image URL extras.
                    String vin = etActivityModifyAddcarByid.getText().toString();
                    Intent intent = new Intent(CarAddByVinNoActivity.this, VehicleMaterialActivity.class);
                    intent.putExtra("vin",vin);
                    intent.putExtra("idImageUrl","");
                    intent.putExtra("vinImageUrl","");
                    startActivity(intent);
                }
            }
        });
        commonDialog.setContentStr(dialogContent);
        // Type 4 labels the buttons cancel/retry and type 3 labels them cancel/upload materials.
        // Any other type shows only a confirm button, with an empty left label.
        if (type == 4) {
            commonDialog.setDialogBtnStr("取消", "重试");
        }
        else if(type == 3){
            commonDialog.setDialogBtnStr("取消", "上传材料");
        }
        else {
            commonDialog.setDialogBtnStr("", "确定");
        }
    }
}
