/*
 * Shows a news web page in a ProgressWebView and lets the user share it. onCreate reads the URL,
 * share data and news id from the intent, configures the web view, then loads the page. The
 * WebViewPresenter it creates supplies the share callback and delivers server share data through
 * getWebShareSuccess. Two script bridges are registered so the page can call into the app, and one
 * of them posts the read count as an EventBus event tagged with the news id. Navigation to
 * app-scheme URLs is intercepted for sharing and for in-app jumps.
 */
package com.bravobex.truck.business.find.news.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.base.bean.ShareBean;
import com.bravobex.truck.base.bean.ShareWebBean;
import com.bravobex.truck.base.unifiedset.H5JsInteractive;
import com.bravobex.truck.base.unifiedset.WebUrlIntent;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.main.IWebViewView;
import com.bravobex.truck.business.main.WebViewPresenter;
import com.bravobex.truck.business.main.getmaskedsingerkey.GetMaskedSingerKeyResponse;
import com.bravobex.truck.business.main.getshare.GetShareResponse;
import com.bravobex.truck.event.InformationReadNumEvent;
import com.bravobex.truck.tools.DeviceUtils;
import com.bravobex.truck.tools.ImageUtils;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.widget.JudgeNestedScrollView;
import com.bravobex.truck.widget.ProgressWebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;

public class CommentListInfoActivity extends BaseActivity implements IWebViewView {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.rll_title_name)
    TextView rllTitleName;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.layout_custorm_title)
    LinearLayout layoutCustormTitle;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.paddingView)
    View paddingView;
    @BindView(R.id.progressWebView)
    ProgressWebView mWebView;


    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.scrollView)
    JudgeNestedScrollView scrollView;
    private WebSettings mWebSettings;

    private boolean isShare = false;
    /**
     * Replaced by the url extra in onCreate, which is null when the extra is missing.
     */
    private String url = "";
    /**
     * Share data from the intent. The share button does nothing while it is null.
     */
    private ShareBean shareBean;
    private WebViewPresenter webViewPresenter;
    /**
     * Sent as the author id in read-count events from the page.
     */
    private String newsID;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        isShare = intent.getBooleanExtra("IsShare", false);
        shareBean = (ShareBean) intent.getSerializableExtra("ShareBean");
        url = intent.getStringExtra("url");
        newsID = intent.getStringExtra("newsID");
        // Settings, bridges and the client are set before loadUrl so the first page load already
        // uses them. Script bridges only appear to pages loaded after they are added.
        setWebViews();
        mWebView.loadUrl(url);
        // Created after the load starts. The share button and getWebShareSuccess read its
        // shareListener, so it must exist before either runs.
        webViewPresenter = new WebViewPresenter(this, this);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentListInfoActivity.this.finish();
            }
        });
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享
                if (shareBean == null) {
                    return;
                }
                UMImage image = null;
                // A share URL produces a link share. It uses the title if present, a thumbnail
                // from the first image or the app icon, and the content or two spaces as
                // description, so a description is always set.
                if (!StringUtils.isEmpty(shareBean.getUrl())) {
                    String urls = shareBean.getUrl();
                    UMWeb web = new UMWeb(urls);
                    if (!StringUtils.isEmpty(shareBean.getTitle()))
                        web.setTitle(shareBean.getTitle());
                    if (shareBean.getImgList() != null && shareBean.getImgList().size() > 0) {
                        String img = shareBean.getImgList().get(0);
                        image = new UMImage(CommentListInfoActivity.this, img);
                        web.setThumb(image);
                    } else {
                        image = new UMImage(CommentListInfoActivity.this, R.mipmap.icon);
                        web.setThumb(image);
                    }
                    if (!StringUtils.isEmpty(shareBean.getContent()))
                        web.setDescription(shareBean.getContent());
                    else
                        web.setDescription("  ");
                    // Every share path in this class offers the same three targets and sends
                    // results to the presenter's listener.
                    new ShareAction(CommentListInfoActivity.this)
                            .withMedia(web)
                            .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.DINGTALK)
                            .setCallback(webViewPresenter.shareListener).open();
                } else if (!StringUtils.isEmpty(shareBean.getContent()) || (shareBean.getImgList() != null && shareBean.getImgList().size() > 0)) {

                    if (shareBean != null && shareBean.getImgList() != null && shareBean.getImgList().size() > 0) {
                        String img = shareBean.getImgList().get(0);
                        image = new UMImage(CommentListInfoActivity.this, img);
                    }
                    ShareAction action = new ShareAction(CommentListInfoActivity.this);
                    if (!StringUtils.isEmpty(shareBean.getContent())) {
                        action.withText(shareBean.getContent());
                        webViewPresenter.setShareQQContent(shareBean.getContent());
                    }
                    // When an image exists, it is attached and the content is passed as text
                    // again.
                    if (image != null)
                        action.withText(shareBean.getContent()).withMedia(image);
                    action.setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.DINGTALK)
                            .setCallback(webViewPresenter.shareListener).open();
                }
            }
        });
    }

    private void setWebViews() {
        mWebSettings = mWebView.getSettings();
        // JavaScript must be on for the two bridges registered below to be reachable from the
        // page.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        mWebSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        mWebSettings.setBlockNetworkImage(false);//允许加载网络图片
        // setMixedContentMode exists only from API 21, hence the version check. Compatibility mode
        // lets a secure page load some insecure content, such as images.
        if (Build.VERSION.SDK_INT >= 21) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebSettings.setDomStorageEnabled(true);
        // No cache, so every load fetches the page from the network.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //自适应屏幕
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebSettings.setDatabaseEnabled(true);
        // App-private directory, used below as the geolocation database path.
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        //启用地理定位
        mWebSettings.setGeolocationEnabled(true);
        //设置定位的数据库路径
        mWebSettings.setGeolocationDatabasePath(dir);

        String ua = mWebView.getSettings().getUserAgentString();
        // The suffix has the form _Android_<os version>_<app version>_PICKUP_pickup. Appending it
        // keeps the device's default agent at the front.
        String shareUa = "_Android_" + DeviceUtils.getOSVersion() + "_" + AppContext.versionName + "_PICKUP_pickup";//新的UA继续沿用旧的UA的信息
        mWebView.getSettings().setUserAgentString(ua + shareUa);

        // Each bridge becomes a global object under the given name in page scripts.
        mWebView.addJavascriptInterface(new H5JsInteractive(this),
                "H5JsInteractive");
        mWebView.addJavascriptInterface(new InformationInfoInteractive(),
                "InformationInfoInteractive");
        // Both branches hide the web view, so any reported load error hides it whatever the
        // network state.
        mWebView.setOnWebErrListener(new ProgressWebView.OnWebErrListener() {

            @Override
            public void onWebErr(String desc) {
                if (!AppConfig.getInstance().isNetworkConnected()) {
                    mWebView.setVisibility(View.GONE);
                } else {
                    mWebView.setVisibility(View.GONE);
                }
            }

        });

        mWebView.setOnWebProgressListener(new ProgressWebView.OnWebProgressListener() {

            @Override
            public void onProgress(int newProgress) {
                if (newProgress == 100) {
                    Log.e(CommentListInfoActivity.class.getSimpleName(), "ProgressWebView.end");
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e(CommentListInfoActivity.class.getSimpleName(),url);
                if (mWebView != null) {
                    mWebView.setUpload(false);
                }
                if (url.contains("app://share")) {
                    getShare(url);
                    return true;
                }
                // 跳转到应用内页面，去掉前6个字符的协议前缀
                if (url.contains("ap://")) {
                    // If activeSkip does not handle the URL, it falls through to default loading.
                    if (WebUrlIntent.activeSkip(CommentListInfoActivity.this, mWebView, url.substring(6), "0")) {
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            // Called from API 23 onward. It hides the page only when offline, so errors while
            // online leave the web view visible.
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                try {
                    if (!AppConfig.getInstance().isNetworkConnected()) {
                        mWebView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // Deprecated overload that the platform calls before API 23, with the same
            // offline-only hiding.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                if (!AppConfig.getInstance().isNetworkConnected()) {
                    mWebView.setVisibility(View.GONE);
                }

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every certificate error cancels the request, so the page never loads over an
                // invalid certificate.
                handler.cancel();
            }

            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (!AppConfig.getInstance().isNetworkConnected()) {
                    mWebView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * 通知APP进行分享操作
     */
    private void getShare(String callbackName) {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_comment_list_info;
    }

    @Override
    public void getMaskedSingerSuccess(GetMaskedSingerKeyResponse response) {

    }

    @Override
    public void getWebShareSuccess(GetShareResponse response) {        //分享
        if (response == null) {
            return;
        }
        ShareWebBean baseBean = response.getObject();
        if (baseBean == null) {
            return;
        }
        UMImage image = null;
        // As in the button handler, an href gives a link share with title, thumbnail and a
        // description that is never empty.
        if (!StringUtils.isEmpty(baseBean.getHref())) {
            UMWeb web = new UMWeb(baseBean.getHref());
            if (!StringUtils.isEmpty(baseBean.getTitle()))
                web.setTitle(baseBean.getTitle());
            if (!StringUtils.isEmpty(baseBean.getImg())) {
                if (baseBean.getImg().contains("https://") || baseBean.getImg().contains("http://")) {
                    image = new UMImage(CommentListInfoActivity.this, baseBean.getImg());
                } else {
                    image = new UMImage(CommentListInfoActivity.this, ImageUtils.base64toBitmap(baseBean.getImg()));
                }
                web.setThumb(image);
            } else {
                image = new UMImage(CommentListInfoActivity.this, R.mipmap.icon);
                web.setThumb(image);
            }
            if (!StringUtils.isEmpty(baseBean.getContent()))
                web.setDescription(baseBean.getContent());
            else
                web.setDescription("  ");
            new ShareAction(CommentListInfoActivity.this)
                    .withMedia(web)
                    .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.DINGTALK)
                    .setCallback(webViewPresenter.shareListener).open();
        } else if (!StringUtils.isEmpty(baseBean.getContent()) || !StringUtils.isEmpty(baseBean.getImg())) {
            if (!StringUtils.isEmpty(baseBean.getImg())) {
                if (baseBean.getImg().contains("https://") || baseBean.getImg().contains("http://")) {
                    image = new UMImage(CommentListInfoActivity.this, baseBean.getImg());
                } else {
                    image = new UMImage(CommentListInfoActivity.this, ImageUtils.base64toBitmap(baseBean.getImg()));
                }
            }
            ShareAction action = new ShareAction(CommentListInfoActivity.this);
            if (!StringUtils.isEmpty(baseBean.getContent())) {
                action.withText(baseBean.getContent());
                webViewPresenter.setShareQQContent(baseBean.getContent());
            }
            // When an image exists, the text is set to empty alongside the media, while
            // setShareQQContent still receives the content.
            if (image != null)
                action.withText("").withMedia(image);
            action.setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.DINGTALK)
                    .setCallback(webViewPresenter.shareListener).open();
        }
    }

    public class InformationInfoInteractive {

        public InformationInfoInteractive() {
        }

        @JavascriptInterface
        public void setInformationReadNum(String readNum) {
            InformationReadNumEvent event = new InformationReadNumEvent();
            event.setReadNum(readNum);
            // The news id from the intent is sent as the author id, and is null if the extra was
            // absent.
            event.setAuthorid(newsID);
            event.setCommentInfoFromType("");
            EventBus.getDefault().post(event);
        }
    }

}
