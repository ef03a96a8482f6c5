/*
 * Shows the installed version and offers an in-app update. onCreate sets up the screen from the
 * shared update-in-progress flag, then asks the server for the latest version. Only when the
 * server reports a higher number does doVersionCheck create an UpdateAppThread and reveal the
 * update button. Tapping the button starts that thread through doUpdateApp, then sets the flag in
 * AppConfig, which the next opening of this screen reads to keep the button disabled.
 */
package com.bravobex.truck.business.mine.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.model.versioncheck.VersionCheckListener;
import com.bravobex.truck.business.mine.model.versioncheck.VersionCheckModel;
import com.bravobex.truck.business.mine.model.versioncheck.VersionCheckRequest;
import com.bravobex.truck.business.mine.model.versioncheck.VersionCheckResponse;
import com.bravobex.truck.service.UpdateAppThread;
import com.bravobex.truck.tools.ToastUtil;
import com.bravobex.truck.widget.CustomTitleView;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.custom_title)
    CustomTitleView customTitle;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.tv_update_msg)
    TextView tvUpdateMsg;
    @BindView(R.id.btn_update_msg)
    TextView btnUpdateMsg;

    /**
     * Stays null until a version check finds a newer version. doUpdateApp starts work only when
     * this is set.
     */
    private UpdateAppThread updateAppThread;

    @Override
    public int getContentViewId() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isVersionCheck = false;
        tvUpdateMsg.setVisibility(View.VISIBLE);
        // While a download already runs, the button is shown but disabled and greyed and the
        // message is hidden, so the button cannot start a second download.
        if (AppConfig.getInstance().isUpdateing()) {
            btnUpdateMsg.setEnabled(false);
            btnUpdateMsg.setBackgroundResource(R.drawable.button_not_selector);
            tvUpdateMsg.setVisibility(View.GONE);
            btnUpdateMsg.setVisibility(View.VISIBLE);
        }

        // For example, versionName 1.2.0 gives the label 版本号 v1.2.0.
        tvVersionName.setText(String.format("版本号 v%s", AppContext.versionName));
        customTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnUpdateMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // doUpdateApp must run before the flag is set. It returns early when the flag is
                // already true, so reversing these two lines would never start the download.
                doUpdateApp();
                AppConfig.getInstance().setUpdateing(true);
                ToastUtil.show(mContext, "正在下载中...");
                btnUpdateMsg.setEnabled(false);
                btnUpdateMsg.setBackgroundResource(R.drawable.button_not_selector);
            }
        });
        doVersionCheck();
    }

    /**
     * 版本下载升级
     */
    public void doUpdateApp() {
        if (AppConfig.getInstance().isUpdateing()) {
            return;
        }
        if (null != updateAppThread) {
            updateAppThread.startWork();
        }
    }

    /**
     * 版本更新
     */
    public void doVersionCheck() {
        int version = AppContext.appVersion;
        // A version of 0 skips the request entirely, leaving the update button in its layout
        // state.
        if (version == 0) {
            return;
        }

        VersionCheckRequest request = new VersionCheckRequest();
        request.setVersion(String.valueOf(version));
        VersionCheckModel model = new VersionCheckModel(mContext);
        model.getVersionCheck(request, false, new VersionCheckListener() {

            @Override
            public void onVersionCheckResponse(VersionCheckResponse response) {
                if (response == null || response.getHeader() == null) {
                    return;
                }
                // Any non-zero header code is treated as a failed check and leaves the screen
                // unchanged.
                if (response.getHeader().getCode() != 0) {
                    return;
                }

                int versionCheck = 0;
                // Integer.parseInt also throws NumberFormatException on a null version, which
                // lands in the same catch and leaves versionCheck at 0.
                try {
                    versionCheck = Integer.parseInt(response.getBody().getVersion());
                } catch (NumberFormatException e) {
                    // 版本号无法解析时视为无新版本
                }

                // Example: installed 12 and server 13 shows the button. Server 12, or an
                // unparseable value read as 0, leaves it hidden as long as the installed version
                // is positive.
                if (versionCheck > AppContext.appVersion) {
                    // 有新版本时显示更新按钮
                    updateAppThread = new UpdateAppThread(mContext);
                    updateAppThread.setVersionCheckResponse(response);
                    tvUpdateMsg.setVisibility(View.GONE);
                    btnUpdateMsg.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
