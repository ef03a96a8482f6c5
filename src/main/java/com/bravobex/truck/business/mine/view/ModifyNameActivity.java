/*
 * Screen for editing the user's nickname. It opens with the text of the intent's "name" extra,
 * focuses the edit field and shows the keyboard after a short delay. ClickUtil links the finish
 * button to the field. Tapping finish with a non-empty field asks SettingNamePresenter to change
 * the nickname. Through IModifyNameView, getName supplies the trimmed text, and modifyNameSuccess
 * saves it in the local user table, refreshes AppCache, posts an UploadUserInfoEvent and returns
 * the name to the caller.
 */
package com.bravobex.truck.business.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.listener.IModifyNameView;
import com.bravobex.truck.business.mine.presenter.SettingNamePresenter;
import com.bravobex.truck.database.ssouser.SSOUserTableMgr;
import com.bravobex.truck.event.UploadUserInfoEvent;
import com.bravobex.truck.tools.ClickUtil;
import com.bravobex.truck.tools.CommonUtils;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.widget.CustomEditText;

import org.greenrobot.eventbus.EventBus;

public class ModifyNameActivity extends BaseActivity implements IModifyNameView {

    @BindView(R.id.btn_activity_modify_name_back)
    ImageButton btnActivityModifyNameBack;
    @BindView(R.id.btn_activity_modify_name_finish)
    Button btnActivityModifyNameFinish;
    @BindView(R.id.rll_title_name)
    TextView tvActivityModifyNameTitle;
    @BindView(R.id.et_activity_modify_name)
    CustomEditText etActivityModifyName;
    @BindView(R.id.rll_modify_name)
    RelativeLayout rllModifyName;

    private SettingNamePresenter settingNamePresenter;

    /**
     * Both buttons reach this method through the bound listeners, and the two are told apart by
     * view id.
     */
    @OnClick({R.id.btn_activity_modify_name_back, R.id.btn_activity_modify_name_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_activity_modify_name_back:
                finish();
                break;
            case R.id.btn_activity_modify_name_finish:
                // An empty field does nothing, and the screen stays open.
                if (!StringUtils.isEmpty(etActivityModifyName.getText().toString())) {
                    settingNamePresenter.changeSSONickName();
                }
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_modify_name;
    }

    @Override
    protected void onCreate(Bundle onCreate) {
        super.onCreate(onCreate);
        // Must run before any @BindView field below is used; until then those fields are null.
        ButterKnife.bind(this);
        settingNamePresenter = new SettingNamePresenter(this, this);
        //显示键盘
        etActivityModifyName.setFocusable(true);
        etActivityModifyName.setFocusableInTouchMode(true);
        etActivityModifyName.requestFocus();
        // If the extra is missing, getStringExtra returns null and setText shows an empty field.
        etActivityModifyName.setText(getIntent().getStringExtra("name"));
        CommonUtils.setEdittextSelection(etActivityModifyName);
        // The 200 ms delay gives the field time to be attached and focused, since a showSoftInput
        // call made during onCreate can be ignored.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager)
                        etActivityModifyName.getContext().getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(etActivityModifyName, 0);
            }
        }, 200);
        ClickUtil.setBtnClickable(etActivityModifyName, btnActivityModifyNameFinish);
        // Tapping the surrounding layout hides the keyboard, using the window token of the tapped
        // view.
        rllModifyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        });
    }


    @Override
    public String getName() {
        return etActivityModifyName.getText().toString().trim();
    }

    @Override
    public void modifyNameSuccess() {
        // The result is returned only when the local table update reports success. If it returns
        // false or anything here throws, the screen stays open, and the trace is only printed.
        try {
            if (new SSOUserTableMgr(this).updateSSOUserNickName(getName())) {
                AppCache.getInstance().UpdateUserInfo(this);
                UploadUserInfoEvent uploadUserInfoEvent = new UploadUserInfoEvent();
                EventBus.getDefault().post(uploadUserInfoEvent);
                // Reuses the incoming intent, so its "name" extra is overwritten with the new
                // trimmed name before it goes back as the result.
                Intent intent = getIntent();
                intent.putExtra("name", getName());
                setResult(MineDataActivity.MODIFY_NAME_RESULT, intent);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only delegates to the superclass, and onPause below does the same.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


}
