/*
 * Has the user enter part of a document number to confirm identity before the security password
 * can be set. onCreate keeps the verify button unclickable until ClickUtil changes it, chooses the
 * prompt wording from the vehicle's ownership value, and gets the ViewModel. Tapping verify checks
 * the network, calls viewModel.verifyIdentificationNumber and observes the response. Code 0 opens
 * SettingSecurityPasswordActivity for a result, an invalid-token code posts ForceQuitEvent, and
 * any other code shows the server's message. When the started activity returns, this one finishes
 * with result -1, the value of Activity.RESULT_OK.
 */
package com.bravobex.truck.business.service.carmanage.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.drive.data.remote.ResultConstant;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.response.VerifyIdentificationNumberResponse;
import com.bravobex.truck.business.service.carmanage.model.securitypassword.viewmodel.SecurityPasswordViewModel;
import com.bravobex.truck.event.ForceQuitEvent;
import com.bravobex.truck.tools.ClickUtil;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.ToastUtil;
import com.bravobex.truck.widget.CustomEditText;

import org.greenrobot.eventbus.EventBus;

public class VerifyIdentificationNumberActivity extends BaseActivity {

    private static final String TAG = VerifyIdentificationNumberActivity.class.getSimpleName();

    @BindView(R.id.rll_verify_identification_number)
    RelativeLayout rllVerifyIdentificationNumber;
    @BindView(R.id.btn_verify_identification_number)
    Button btnVerifyIdentificationNumber;
    @BindView(R.id.et_verify_identification_number)
    CustomEditText etVerifyIdentificationNumber;
    @BindView(R.id.tv_verify_identification_number)
    TextView tvVerifyIdentificationNumber;

    SecurityPasswordViewModel viewModel;

    @Override
    public int getContentViewId() {
        return R.layout.activity_verify_identification_number;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The button starts unclickable; ClickUtil.setBtnClickable, given the input field and the
        // button, is what changes that.
        btnVerifyIdentificationNumber.setClickable(false);
        ClickUtil.setBtnClickable(etVerifyIdentificationNumber, btnVerifyIdentificationNumber);
        // Tapping the background hides the soft keyboard from the tapped view's window.
        rllVerifyIdentificationNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
        // getCurVehicleInfo must not return null here. Either branch asks for the last six
        // characters of the certificate number; only the wording differs.
        if("0".equals(AppCache.getInstance().getCurVehicleInfo().getOwnership())){   //车主
            tvVerifyIdentificationNumber.setText("请输入购车时提供的身份证号/组织机构代码证等验证身份");
            etVerifyIdentificationNumber.setHint("请输入购车时提供的证件号后6位");
        }else{   //车友
            tvVerifyIdentificationNumber.setText("请输入车主购车时提供的身份证号/组织机构代码证等验证身份");
            etVerifyIdentificationNumber.setHint("请输入车主购车时提供的证件号后6位");
        }
        // A ViewModel from ViewModelProviders is kept across configuration changes such as
        // rotation.
        viewModel = ViewModelProviders.of(this).get(SecurityPasswordViewModel.class);
    }

    @OnClick({R.id.ib_verify_identification_number_back, R.id.btn_verify_identification_number})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_verify_identification_number_back:
                // Back sets -1, the same result code that onActivityResult sets, so the caller
                // receives RESULT_OK on both paths.
                setResult(-1);
                finish();
                break;
            case R.id.btn_verify_identification_number:
                // Empty input returns silently, with no request and no message.
                if (StringUtils.isEmpty(etVerifyIdentificationNumber.getText().toString())) {
                    return;
                }
                if (!AppConfig.getInstance().isNetworkConnected()) {
                    ToastUtil.showToast(mContext, "未检测到可用的网络，请检查网络设置");
                } else {
                    // Each tap starts a new observation tied to this activity's lifecycle, so its
                    // observer stops receiving once the activity is destroyed.
                    viewModel.verifyIdentificationNumber(etVerifyIdentificationNumber.getText().toString())
                            .observe(this, new Observer<VerifyIdentificationNumberResponse>() {
                                @Override
                                public void onChanged(VerifyIdentificationNumberResponse response) {
                                    // This reads the header without a null check, so each response
                                    // must carry one.
                                    int code = response.getHeader().getCode();
                                    Log.d(TAG, "response code is :" + code);
                                    switch (code) {
                                        case 0:
                                            verifySuccess();
                                            break;
                                        // Logout is not handled here; a ForceQuitEvent is posted
                                        // on the default EventBus for its subscribers to act on.
                                        case ResultConstant.NAVINFO_TOKENID_INVALID:
                                            ForceQuitEvent event = new ForceQuitEvent();
                                            EventBus.getDefault().post(event);
                                            break;
                                        default:
                                            Toast.makeText(VerifyIdentificationNumberActivity.this, response.getHeader().getMessage(), Toast.LENGTH_SHORT).show();
                                            break;
                                    }
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    /**
     * The request code is 1, but onActivityResult does not check request or result codes.
     */
    public void verifySuccess() {
        Intent intent = new Intent(this, SettingSecurityPasswordActivity.class);
        startActivityForResult(intent,1);
    }

    /**
     * Any return, including a cancel, finishes this screen with -1, so the user never comes back
     * to the verification step.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        setResult(-1);
        finish();
    }
}
