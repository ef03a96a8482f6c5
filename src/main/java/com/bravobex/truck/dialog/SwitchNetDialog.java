/*
 * Lets the user choose one of three backend environments, each tied to an AppContext network
 * constant. It preselects the radio button that matches AppContext.NET_CUR and tracks later
 * choices in cur_net. On submit it writes the choice back to AppContext.NET_CUR, saves it in
 * preferences, and then runs doUpdateCert and doUpdateSSOCert. Cancel dismisses without touching
 * the global value; submit leaves the dialog open.
 */
package com.bravobex.truck.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.business.mine.model.getpubkey.GetPubKeyListener;
import com.bravobex.truck.business.mine.model.getpubkey.GetPubKeyModel;
import com.bravobex.truck.business.mine.model.getpubkey.GetPubKeyResponse;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.preferenceHelper.PreferenceHelper;

public class SwitchNetDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private RadioButton rbCloud;
    private RadioButton rbCloudTest;
    private RadioButton rbCloudYFB;
    private TextView tvSubmit;
    private TextView tvCancel;
    /**
     * Pending selection. It is copied into AppContext.NET_CUR only on submit, so cancelling
     * discards it.
     */
    private int cur_net;
    private RadioGroup radioGroup;
    private PreferenceHelper mPreferences;

    public SwitchNetDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_switch_net);

        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        rbCloud = (RadioButton) findViewById(R.id.radio_cloud);
        rbCloudTest = (RadioButton) findViewById(R.id.radio_cloud_test);
        rbCloudYFB = (RadioButton) findViewById(R.id.radio_cloud_yfb);
        // Starts from the current global value. If that value matches none of the three constants,
        // no button is checked and submit writes the same value back.
        cur_net = AppContext.NET_CUR;
        // 21: cloud, 33: cloud test, 35: cloud pre-release
        switch (cur_net) {
            case AppContext.NET_BD_SC:
                rbCloud.setChecked(true);
                break;
            case AppContext.NET_CLOUD_TEST:
                rbCloudTest.setChecked(true);
                break;
            case AppContext.NET_CLOUD_YFB:
                rbCloudYFB.setChecked(true);
                break;
            default:
                break;
        }
        tvSubmit.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // Attached after the preselection setChecked calls, so the initial check does not fire it.
        // Each change maps the group's checked id to its constant, and unknown ids leave cur_net
        // as it was.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radio_cloud:
                        cur_net = AppContext.NET_BD_SC;
                        break;
                    case R.id.radio_cloud_test:
                        cur_net = AppContext.NET_CLOUD_TEST;
                        break;
                    case R.id.radio_cloud_yfb:
                        cur_net = AppContext.NET_CLOUD_YFB;
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Returns early on a null view. Otherwise it routes by id, and any other id does nothing.
        if (null == v) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_submit:
                ChangeNet();
                break;
            default:
                break;
        }
    }

    /**
     * Sets the global first and then saves it under key truck_net in the truck_net_KEY preference
     * file, so the stored and in-memory values agree. Both update calls run after
     * AppContext.NET_CUR has already changed.
     */
    private void ChangeNet() {
        AppContext.NET_CUR = cur_net;
        new PreferenceHelper(mContext, "truck_net_KEY").putValue("truck_net", AppContext.NET_CUR);
        doUpdateCert();
        doUpdateSSOCert();//更新证书
    }
    
    /**
     * Requests the public key through GetPubKeyModel, passing null and false as the first two
     * arguments. The callback returns early when either the response or the progress dialog is
     * null. On CUSTOM_APP_NET_RESULT_SUCCESS it reads the pub value from the response object.
     */
    public void doUpdateSSOCert() {
        GetPubKeyModel getPubKeyModel = new GetPubKeyModel(mContext);
        getPubKeyModel.getPubKey(null, false, new GetPubKeyListener() {
            @Override
            public void onGetPubKeyResponse(GetPubKeyResponse response, NetProgressDialog progressDialog) {
                if (null == response) return;
                if (null == progressDialog) return;
                response.getErrorCode();
                response.getErrorMsg();
                int appErrcode = response.getAppErrcode();
                response.getAppErrmsg();
                if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                    response.getObject().getPub();
                }
            }
        });

    }


    public void doUpdateCert() {
    }
}
