/*
 * Shows whether the signed-in account is linked to QQ, WeChat and Sina Weibo, and lets the user
 * link or unlink each one. On creation the bind-status presenter is queried; GetBindSuccess sets
 * the three isBind flags and resh paints the status labels from them. Tapping an unlinked row
 * stores the platform in type and starts Umeng authorization; authListener.onComplete builds a
 * BindOtherAccountRequest and hands it to the bind presenter. Tapping a linked row opens a
 * confirmation dialog that unlinks the platform held in type. Because type is shared by the click
 * handler, the auth callback and the dialogs, it must be set before any of them run.
 */
package com.bravobex.truck.business.mine.setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.listener.otherlogin.IBindOtherAccountView;
import com.bravobex.truck.business.mine.listener.otherlogin.IGetBindView;
import com.bravobex.truck.business.mine.listener.otherlogin.IUnBindOtherAccountView;
import com.bravobex.truck.business.mine.model.otherlogin.bindotheraccount.BindOtherAccountRequest;
import com.bravobex.truck.business.mine.model.otherlogin.bindotheraccount.BindOtherAccountResponse;
import com.bravobex.truck.business.mine.model.otherlogin.getbind.GetBindResponse;
import com.bravobex.truck.business.mine.presenter.otherlogin.BindOtherAccountPresenter;
import com.bravobex.truck.business.mine.presenter.otherlogin.GetBindPresenter;
import com.bravobex.truck.business.mine.presenter.otherlogin.UnBindOtherAccountPresenter;
import com.bravobex.truck.dialog.CommonDialog;
import com.bravobex.truck.tools.AppTools;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.ToastUtil;
import com.bravobex.truck.widget.CustomTitleView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

public class SetOtherLoginActivity extends BaseActivity implements IUnBindOtherAccountView, IBindOtherAccountView, IGetBindView {
    public static final int TYPE_OtherLogin = 40;
    /**
     * Platform codes 41–43 are stored in type and passed to the bind and unbind presenters, which
     * echo them back in the success callbacks so the right flag is updated.
     */
    public static final int TYPE_OtherLogin_QQ = 41;
    public static final int TYPE_OtherLogin_WEiXIN = 42;
    public static final int TYPE_OtherLogin_SINA = 43;
    private BindOtherAccountPresenter bindOtherAccountPresenter;
    /**
     * Holds only the "already linked elsewhere" dialog from showErrDlg; onStop dismisses this one
     * and not the other two dialogs.
     */
    private CommonDialog commonDialog;
    /**
     * Kept so onDestroy can dismiss the unlink-confirmation dialog if it is still showing.
     */
    private CommonDialog bindWaringDlg;
    private CommonDialog unBindSuccessDlg;

    @BindView(R.id.paddingView)
    View paddingView;

    //自定义标题
    @BindView(R.id.custom_title)
    CustomTitleView customTitle;

    @BindView(R.id.tv_weixin)
    TextView tvWeixin;

    @BindView(R.id.tv_weixin_status)
    TextView tvWeixinStatus;

    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;

    @BindView(R.id.tv_QQ)
    TextView tvQQ;

    @BindView(R.id.tv_QQ_status)
    TextView tvQQStatus;

    @BindView(R.id.rl_QQ)
    RelativeLayout rlQQ;

    @BindView(R.id.tv_SinaWeibo)
    TextView tvSinaWeibo;

    @BindView(R.id.tv_SinaWeibo_status)
    TextView tvSinaWeiboStatus;

    @BindView(R.id.rl_SinaWeibo)
    RelativeLayout rlSinaWeibo;
    private UnBindOtherAccountPresenter unBindOtherAccountPresenter;
    private GetBindPresenter getBindPresenter;
    /**
     * Link flags start false and are set by GetBindSuccess, BindOtherAccountSuccess and
     * UnBindOtherAccountSuccess; resh reads them and is the only place the labels change.
     */
    private boolean isBindQQ = false;
    private boolean isBindWEiXIN = false;
    private boolean isBindSINA = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        // Checked on every resume, so the WeChat row reappears when the user comes back after the
        // check starts returning true; the QQ and Weibo rows are never hidden.
        if (AppTools.isWeixinAvilible(this)) {
            rlWeixin.setVisibility(View.VISIBLE);
        } else {
            rlWeixin.setVisibility(View.GONE);
        }
        super.onResume();
    }

    private void initView() {
        // The three presenters get this activity as both context and view callback; GetBind is
        // fired once here, so status is loaded only when the activity is created, not on each
        // resume.
        unBindOtherAccountPresenter = new UnBindOtherAccountPresenter(this, this);
        bindOtherAccountPresenter = new BindOtherAccountPresenter(this, this);
        getBindPresenter = new GetBindPresenter(this, this);
        getBindPresenter.GetBind();

        customTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_set_other_login;
    }

    /**
     * The whole row and its status label take the same branch, so a tap on either one starts the
     * same link or unlink flow.
     */
    @OnClick({R.id.rl_QQ,R.id.tv_QQ_status,R.id.rl_weixin,R.id.tv_weixin_status,R.id.rl_SinaWeibo,R.id.tv_SinaWeibo_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_QQ:
            case R.id.tv_QQ_status:
                // type is set before the dialog or authorization starts, because onRightClick,
                // onComplete and showErrDlg all read it later to know which platform is involved.
                type = TYPE_OtherLogin_QQ;
                if (isBindQQ) {
                    showBindWaringDlg();
                } else {
                    // A new config asking for authorization when fetching user info is applied
                    // before each getPlatformInfo call; the profile then arrives in
                    // authListener.onComplete.
                    UMShareConfig config = new UMShareConfig();
                    config.isNeedAuthOnGetUserInfo(true);
                    UMShareAPI.get(this).setShareConfig(config);
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                }
                break;
            case R.id.rl_weixin:
            case R.id.tv_weixin_status:
                type = TYPE_OtherLogin_WEiXIN;
                if (isBindWEiXIN) {
                    showBindWaringDlg();
                } else {
                    UMShareConfig config = new UMShareConfig();
                    config.isNeedAuthOnGetUserInfo(true);
                    UMShareAPI.get(this).setShareConfig(config);
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                }
                break;
            case R.id.rl_SinaWeibo:
            case R.id.tv_SinaWeibo_status:
                type = TYPE_OtherLogin_SINA;
                if (isBindSINA) {
                    showBindWaringDlg();
                } else {
                    UMShareConfig config = new UMShareConfig();
                    config.isNeedAuthOnGetUserInfo(true);
                    UMShareAPI.get(this).setShareConfig(config);
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.SINA, authListener);
                }
                break;
        }
    }

    /**
     * Right button unlinks the platform currently in type. Left button only closes the dialog. The
     * dialog is not held in the commonDialog field, so onStop does not dismiss it.
     */
    private void showBindWaringDlg() {
        CommonDialog commonDialog = new CommonDialog(mContext, R.style.ActionSheetDialogStyle);
        bindWaringDlg = commonDialog;
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);
        commonDialog.show();
        commonDialog.setOnDialogCommonClickListener(new CommonDialog.OnDialogCommonClickListener() {
            @Override
            public void onRightClick() {//解绑操作
                // Reads the field type set at click time; any other value sends no request, and
                // the dialog's own buttons close it in every case.
                switch (type) {
                    case TYPE_OtherLogin_QQ:
                        unBindOtherAccountPresenter.unBindOtherAccount(TYPE_OtherLogin_QQ, AppContext.UMENG_APPID_QQ);
                        break;
                    case TYPE_OtherLogin_WEiXIN:
                        unBindOtherAccountPresenter.unBindOtherAccount(TYPE_OtherLogin_WEiXIN, AppContext.UMENG_APPID_WEIXIN);
                        break;
                    case TYPE_OtherLogin_SINA:
                        unBindOtherAccountPresenter.unBindOtherAccount(TYPE_OtherLogin_SINA, AppContext.UMENG_APPID_SinaWeibo);
                        break;
                }
            }

            @Override
            public void onLeftClick() {


            }
        });
        commonDialog.setContentStr("是否解除关联?");
        commonDialog.setDialogBtnStr("取消", "解除关联");
        commonDialog.settingLayout(R.dimen.dp_280, R.dimen.dp_153);
    }

    private void showUnBindSuccessDlg() {
        // Shown once an unlink succeeds; both button callbacks are empty, so the dialog only
        // informs the user.
        CommonDialog commonDialog = new CommonDialog(mContext, R.style.ActionSheetDialogStyle);
        unBindSuccessDlg = commonDialog;
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);
        commonDialog.show();
        commonDialog.setOnDialogCommonClickListener(new CommonDialog.OnDialogCommonClickListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
            }
        });
        commonDialog.setContentStr("解除关联成功！");
        commonDialog.setDialogBtnStr(null, "知道了");
        commonDialog.settingLayout(R.dimen.dp_280, R.dimen.dp_153);
    }

    private void showErrDlg() {
        // The new dialog replaces the one in commonDialog, so onStop can still reach the latest
        // one.
        commonDialog = new CommonDialog(mContext, R.style.ActionSheetDialogStyle);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);
        commonDialog.show();
        commonDialog.setOnDialogCommonClickListener(new CommonDialog.OnDialogCommonClickListener() {
            @Override
            public void onRightClick() {
                // No request is passed here; the force-bind is triggered for the conflicting
                // account of the last bind attempt.
                bindOtherAccountPresenter.forceBindOtherAccount();
            }

            @Override
            public void onLeftClick() {

            }
        });
        // The message names the platform from type, which still holds the value set by the click
        // that started this bind.
        switch (type) {
            case TYPE_OtherLogin_QQ:
                commonDialog.setContentStr("该QQ帐号已与其他手机号关联，是否解除之前关联并对现有手机号进行关联");
                break;
            case TYPE_OtherLogin_WEiXIN:
                commonDialog.setContentStr("该微信号已与其他手机号关联，是否解除之前关联并对现有手机号进行关联");
                break;
            case TYPE_OtherLogin_SINA:
                commonDialog.setContentStr("该微博帐号已与其他手机号关联，是否解除之前关联并对现有手机号进行关联");
                break;
        }
        commonDialog.setDialogBtnStr("取消", "确认并关联");
        commonDialog.settingLayout(R.dimen.dp_280, R.dimen.dp_153);
    }

    @Override
    public void BindOtherAccountSuccess(int type) {
        try {
            switch (type){
                case TYPE_OtherLogin_QQ:
                    isBindQQ = true;
                    ToastUtil.showToast(this, "关联成功");
                    break;
                case TYPE_OtherLogin_WEiXIN:
                    isBindWEiXIN = true;
                    ToastUtil.showToast(this, "关联成功");
                    break;
                case TYPE_OtherLogin_SINA:
                    isBindSINA = true;
                    ToastUtil.showToast(this, "关联成功");
                    break;
            }
            resh();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void BindOtherAccountErr(int type, BindOtherAccountResponse baseResponse) {
        // Only error code 40002 leads to the force-bind dialog; any other error code gets no
        // response from this screen.
        int code = baseResponse.getErrorCode();
        if (code == 40002) {
            showErrDlg();
        }
    }

    @Override
    public void UnBindOtherAccountSuccess(int type) {
        // Each matching case clears its flag and shows the success dialog; resh then runs even for
        // an unknown code, leaving all labels unchanged.
        switch (type) {
            case TYPE_OtherLogin_QQ:
                showUnBindSuccessDlg();
                isBindQQ = false;
                break;
            case TYPE_OtherLogin_WEiXIN:
                showUnBindSuccessDlg();
                isBindWEiXIN = false;
                break;
            case TYPE_OtherLogin_SINA:
                showUnBindSuccessDlg();
                isBindSINA = false;
                break;
        }
        resh();
    }

    @Override
    public void GetBindSuccess(GetBindResponse response) {
        // A null response returns before resh, so the labels keep whatever text the layout gave
        // them.
        if (response == null)
            return;
        // An empty or null list skips the loop but still reaches resh, which then shows all three
        // platforms as not linked, since the flags start false.
        if (response.getList() != null && response.getList().size() > 0) {
            List<GetBindResponse.ListBean> list = response.getList();
            for (GetBindResponse.ListBean b : list) {
                // An entry counts only when both the platform name and the configured app id
                // match. For example, {platform "qq", appId UMENG_APPID_QQ} sets isBindQQ, while a
                // "qq" entry with another app id is ignored. Flags are only set to true here,
                // never cleared.
                if (b.getPlatform().equals("wechat") && b.getAppId().equals(AppContext.UMENG_APPID_WEIXIN)) {
                    isBindWEiXIN = true;
                } else if (b.getPlatform().equals("weibo") && b.getAppId().equals(AppContext.UMENG_APPID_SinaWeibo)) {
                    isBindSINA = true;
                } else if (b.getPlatform().equals("qq") && b.getAppId().equals(AppContext.UMENG_APPID_QQ)) {
                    isBindQQ = true;
                }
            }
        }
        resh();
    }

    /**
     * Maps each flag to a label and colour: linked gets grey #AEAEAE, not linked gets blue
     * #0092FA.
     */
    private void resh() {
        if (isBindQQ) {
            tvQQStatus.setText("已关联");
            tvQQStatus.setTextColor(Color.parseColor("#AEAEAE"));
        } else {
            tvQQStatus.setText("未关联");
            tvQQStatus.setTextColor(Color.parseColor("#0092FA"));
        }
        if (isBindWEiXIN) {
            tvWeixinStatus.setText("已关联");
            tvWeixinStatus.setTextColor(Color.parseColor("#AEAEAE"));
        } else {
            tvWeixinStatus.setText("未关联");
            tvWeixinStatus.setTextColor(Color.parseColor("#0092FA"));
        }
        if (isBindSINA) {
            tvSinaWeiboStatus.setText("已关联");
            tvSinaWeiboStatus.setTextColor(Color.parseColor("#AEAEAE"));
        } else {
            tvSinaWeiboStatus.setText("未关联");
            tvSinaWeiboStatus.setTextColor(Color.parseColor("#0092FA"));
        }

    }

    /**
     * Current platform code, 0 until the first row tap; written only by onViewClicked.
     */
    private int type;
    /**
     * Receives Umeng authorization results; onActivityResult must forward results to UMShareAPI
     * for these callbacks to fire.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param share_media 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            switch (share_media) {
                case QQ:
                    break;
                case WEIXIN:
                    break;
                case SINA:
                    break;
            }
        }

        /**
         * @desc 授权成功的回调
         * @param share_media 平台名称
         * @param i 行为序号
         * @param map 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Profile fields come from the Umeng user-info map by key; a missing key gives null,
            // which is passed into the request as is.
            String uid = map.get("uid");
            String openid = map.get("openid");
            String access_token = map.get("access_token");
            String refresh_token = map.get("refresh_token");
            BindOtherAccountRequest request = new BindOtherAccountRequest();
            request.setCity(map.get("city"));
            request.setCountry(map.get("country"));
            request.setNick(map.get("name"));
            request.setProvince(map.get("province"));
            request.setGender(map.get("gender"));
            request.setAvatar(map.get("iconurl"));
            request.setExpireIn(map.get("expires_in"));

            switch (share_media) {
                case QQ:
                    request.setAppId(AppContext.UMENG_APPID_QQ);
                    break;
                case WEIXIN:
                    request.setAppId(AppContext.UMENG_APPID_WEIXIN);
                    break;
                case SINA:
                    // Weibo identifies the user by uid, so uid is used as openid for Sina before
                    // the fallbacks below.
                    openid = uid;
                    request.setAppId(AppContext.UMENG_APPID_SinaWeibo);
                    break;
            }
            // Empty tokens fall back: access token becomes openid, union id uses uid or else
            // openid. Example: WeChat map with uid "u1", openid "o1", access_token "" gives
            // accessToken "o1", openId "o1", unionId "u1".
            access_token = StringUtils.isEmpty(access_token) ? openid : access_token;
            request.setAccessToken(access_token);
            request.setOpenId(openid);
            request.setRefreshToken(refresh_token);
            request.setUnionId(StringUtils.isEmpty(uid) ? openid : uid);
            // type still holds the code from the row that was tapped, and the presenter returns it
            // to BindOtherAccountSuccess or BindOtherAccountErr.
            bindOtherAccountPresenter.bindOtherAccount(type, request);
        }

        /**
         * @desc 授权失败的回调
         * @param share_media 平台名称
         * @param i 行为序号
         * @param throwable 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            switch (share_media) {
                case QQ:
                    break;
                case WEIXIN:
                    break;
                case SINA:
                    break;
            }
            // Shows the throwable's message after a failed authorization; no flag or label
            // changes.
            ToastUtil.show(mContext, "失败：" + throwable.getMessage());
        }

        /**
         * @desc 授权取消的回调
         * @param share_media 平台名称
         * @param i 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            switch (share_media) {
                case QQ:
                    break;
                case WEIXIN:
                    break;
                case SINA:
                    break;
            }
            ToastUtil.show(mContext, "取消了");
        }
    };

    /**
     * @desc 将授权结果转交给umeng处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The platform apps return through this activity, and passing the result to UMShareAPI is
        // what lets authListener get onComplete, onError or onCancel.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The unlink-confirmation and unlink-success dialogs are dismissed here, before the
        // activity's window goes away.
        if (bindWaringDlg != null && bindWaringDlg.isShowing()) {
            bindWaringDlg.dismiss();
        }
        if (unBindSuccessDlg != null && unBindSuccessDlg.isShowing()) {
            unBindSuccessDlg.dismiss();
        }
        super.onDestroy();
        // release runs after super.onDestroy, so Umeng lets go of this activity once it has been
        // torn down.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the force-bind dialog is dismissed when the screen stops, so leaving the screen
        // abandons that choice.
        if (commonDialog != null) {
            if (commonDialog.isShowing()) {
                commonDialog.dismiss();
            }
        }
    }

    /**
     * @desc umeng保存状态值 方法性代码
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets UMShareAPI store its own authorization state, so an auth in progress can carry on
        // if the activity is recreated.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }
}
