/*
 * Fetches share data and a key for the web-view screen over the network, reports each result to
 * the IWebViewView, and reacts to the outcome of social shares. getWebShare and getMaskedSinger
 * follow one pattern. Each checks connectivity and builds a model. In the model's callback it
 * passes the response to the view only when its app error code equals the success constant;
 * otherwise it shows the error message in the network dialog and passes null. shareListener reads
 * the shareQQContent field, which callers set before a share, and clears it once the plain-text
 * fallback to shareQQOnlyText has used it.
 */
package com.bravobex.truck.business.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.main.getmaskedsingerkey.GetMaskedSingerKeyModel;
import com.bravobex.truck.business.main.getmaskedsingerkey.GetMaskedSingerKeyRequest;
import com.bravobex.truck.business.main.getmaskedsingerkey.GetMaskedSingerKeyResponse;
import com.bravobex.truck.business.main.getshare.GetShareModel;
import com.bravobex.truck.business.main.getshare.GetShareRequest;
import com.bravobex.truck.business.main.getshare.GetShareResponse;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.AppTools;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.ToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * View callbacks get a non-null response only on success; every failure path that reports back
 * passes null, so the view must treat null as failure.
 */
public  class WebViewPresenter extends BasePresenter {
    private IWebViewView iView;
    private WebView webView;

    /**
     * Text held for the QQ plain-text fallback in shareListener.onError. It is set before sharing
     * and reset to null right after the fallback runs, so one stored text is handed out at most
     * once.
     */
    private String shareQQContent;

    public String getShareQQContent() {
        return shareQQContent;
    }

    public WebView getWebView() {
        return webView;
    }
    /**
     * Only stores the reference; within this class the only reader is getWebView.
     */
    public void setWebView(WebView webView) {
        this.webView = webView;
    }
    public void setShareQQContent(String shareQQContent) {
        this.shareQQContent = shareQQContent;
    }

    private BaseActivity activity;
    /**
     * The activity goes to BasePresenter. The mContext used by both requests and by shareListener
     * is inherited, not assigned here.
     */
    public WebViewPresenter(IWebViewView iView, BaseActivity activity) {
        super(activity);
        this.iView = iView;
    }
    /**
     * With no network this shows a toast and calls getWebShareSuccess(null) without sending
     * anything. A null request returns with no callback at all, so the view then never hears back.
     */
    public void getWebShare(GetShareRequest param, Boolean showDialog){
        if(!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(mContext.getApplicationContext(), "未检测到可用的网络，请检查网络设置");
            if(iView!=null){
                iView.getWebShareSuccess(null);
            }
            return;
        }
        if(param==null){
            return;
        }
        GetShareModel Model = new GetShareModel(mContext);
        // Despite its name, onSuccess also receives failed responses; the branch on appErrcode
        // below decides which case applies.
        Model.getShareBean(param, showDialog, new IMainModel.GetShareCallback() {
            @Override
            public void onSuccess(GetShareResponse shareBean, NetProgressDialog dialog) {
                // A null body is reported to the view as a failure, but no dialog message is
                // shown.
                if(shareBean==null){
                    if(iView!=null){
                        iView.getWebShareSuccess(null);
                    }
                    return;
                }
                String errorCode = String.valueOf(shareBean.getErrorCode());
                String errorMsg = shareBean.getErrorMsg();
                int appErrcode = shareBean.getAppErrcode();
                String appErrmsg = shareBean.getAppErrmsg();
                // Only the success code delivers the response. NOHAVE, ERROR and any other code
                // all take the same path: show errorMsg in the progress dialog (the server-level
                // message, not appErrmsg) and report null.
                if(appErrcode==JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS){
                    if(iView!=null){
                        iView.getWebShareSuccess(shareBean);
                    }
                }else if(appErrcode==JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE){
                    showNetDialog(dialog,false,errorMsg);
                    if(iView!=null){
                        iView.getWebShareSuccess(null);
                    }
                }else if(appErrcode==JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR){
                    showNetDialog(dialog,false,errorMsg);
                    if(iView!=null){
                        iView.getWebShareSuccess(null);
                    }
                }else{
                    showNetDialog(dialog,false,errorMsg);
                    if(iView!=null){
                        iView.getWebShareSuccess(null);
                    }
                }
            }
        });
    }

    /**
     * Same flow as getWebShare, but for the key request, with results going to
     * getMaskedSingerSuccess. No network and server failure both report null, while a null request
     * returns silently.
     */
    public void getMaskedSinger(GetMaskedSingerKeyRequest param, Boolean showDialog){
        if(!AppConfig.getInstance().isNetworkConnected()) {
            ToastUtil.showToast(mContext.getApplicationContext(), "未检测到可用的网络，请检查网络设置");
            if(iView!=null){
                iView.getMaskedSingerSuccess(null);
            }
            return;
        }
        if(param==null){
            return;
        }
        GetMaskedSingerKeyModel Model = new GetMaskedSingerKeyModel(mContext);
        Model.GetMaskedSingerKey(param, showDialog, new IMainModel.GetMaskedSingerKeyCallback() {
            @Override
            public void onSuccess(GetMaskedSingerKeyResponse getMaskedSingerKeyResponse, NetProgressDialog dialog) {
                if(getMaskedSingerKeyResponse==null){
                    if(iView!=null){
                        iView.getMaskedSingerSuccess(null);
                    }
                    return;
                }
                String errorCode = String.valueOf(getMaskedSingerKeyResponse.getErrorCode());
                String errorMsg = getMaskedSingerKeyResponse.getErrorMsg();
                int appErrcode = getMaskedSingerKeyResponse.getAppErrcode();
                String appErrmsg = getMaskedSingerKeyResponse.getAppErrmsg();
                // Example: a response whose appErrcode equals CUSTOM_APP_NET_RESULT_SUCCESS
                // reaches the view unchanged. Any other value ends in showNetDialog with errorMsg,
                // followed by getMaskedSingerSuccess(null).
                if(appErrcode==JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS){
                    if(iView!=null){
                        iView.getMaskedSingerSuccess(getMaskedSingerKeyResponse);
                    }
                }else if(appErrcode==JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE){
                    showNetDialog(dialog,false,errorMsg);
                    if(iView!=null){
                        iView.getMaskedSingerSuccess(null);
                    }
                }else if(appErrcode==JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR){
                    showNetDialog(dialog,false,errorMsg);
                    if(iView!=null){
                        iView.getMaskedSingerSuccess(null);
                    }
                }else{
                    showNetDialog(dialog,false,errorMsg);
                    if(iView!=null){
                        iView.getMaskedSingerSuccess(null);
                    }
                }
            }
        });

    }

    /**
     * Share SDK listener created once per presenter. It needs mContext and, for the QQ fallback,
     * shareQQContent set beforehand.
     */
    public UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The success toast is skipped only for the two WEIXIN targets.
            if(platform!= SHARE_MEDIA.WEIXIN&&platform!= SHARE_MEDIA.WEIXIN_CIRCLE){
                ToastUtil.show(mContext, "成功了");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // For each listed platform, a missing client app turns the error into an install
            // prompt and stops here. With the client installed, or for any other platform, control
            // falls through to show the SDK's error message.
            if(platform== SHARE_MEDIA.SINA){
                if(!AppTools.isInstalled(mContext,"com.sina.weibo")){
                    ToastUtil.showToast(mContext,"请先安装新浪微博客户端");
                    return;
                }
            }else if(platform== SHARE_MEDIA.QQ){
                if(!AppTools.isInstalled(mContext, "com.tencent.mobileqq")){
                    ToastUtil.showToast(mContext, "请先安装QQ客户端");
                    return;
                }
            }else if(platform== SHARE_MEDIA.QZONE){
                if(!AppTools.isInstalled(mContext, "com.tencent.mobileqq")){
                    ToastUtil.showToast(mContext, "请先安装QQ客户端");
                    return;
                }
            }else if(platform== SHARE_MEDIA.WEIXIN_CIRCLE){
                if(!AppTools.isInstalled(mContext, "com.tencent.mm")){
                    ToastUtil.showToast(mContext, "请先安装微信客户端");
                    return;
                }
            }else if(platform== SHARE_MEDIA.WEIXIN){
                if(!AppTools.isInstalled(mContext, "com.tencent.mm")){
                    ToastUtil.showToast(mContext, "请先安装微信客户端");
                    return;
                }
            }
            else if(platform== SHARE_MEDIA.DINGTALK){
                if(!AppTools.isInstalled(mContext, "com.alibaba.android.rimet")){
                    ToastUtil.showToast(mContext, "请先安装钉钉客户端");
                    return;
                }
            }

            String str = t.getMessage();

            // QQ rejects plain-text shares through the SDK, so hand the text to the QQ client directly
            if(platform== SHARE_MEDIA.QQ){
                // Clearing shareQQContent after the direct hand-off means a later QQ error with
                // the same message falls through to the normal error toast instead of resending
                // old text.
                if(str.contains("该平台不支持纯文本分享")&&!StringUtils.isEmpty(shareQQContent)){
                    shareQQOnlyText(mContext,shareQQContent);
                    shareQQContent = null;
                    return;
                }
            }


            // The SDK message is split on the error-info label. When the label is present, only
            // the text after its first occurrence (up to any second one) is shown. For example,
            // "code 1 错误信息：denied" shows "denied"; without the label, the whole message is shown.
            String[] mm = str.split("错误信息：");
            if(mm.length>1){
                ToastUtil.show(mContext, mm[1]);
            }else{
                ToastUtil.show(mContext, t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Cancellation shows the same toast for every platform.
            ToastUtil.show(mContext,"取消了");
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
    };

    /**
     * Static, so it can be called without a presenter. It bypasses the share SDK and sends an
     * ACTION_SEND plain-text intent straight to the named QQ activity, or shows an install toast
     * when the client check fails.
     */
    public static void shareQQOnlyText(Context context, String text){

        if(AppTools.isQQClientAvailable(context)){
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.tencent.mobileqq","com.tencent.mobileqq.activity.JumpActivity"));
            context.startActivity(intent);
        }else{

            ToastUtil.show(context,"您需要安装QQ客户端");
        }
    }
}
