package com.bravobex.truck.business.find.news.view;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.base.unifiedset.H5JsInteractive;
import com.bravobex.truck.base.unifiedset.WebUrlIntent;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.main.IWebViewView;
import com.bravobex.truck.business.main.WebViewPresenter;
import com.bravobex.truck.business.main.getmaskedsingerkey.GetMaskedSingerKeyResponse;
import com.bravobex.truck.business.main.getshare.GetShareResponse;
import com.bravobex.truck.tools.DeviceUtils;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.widget.ProgressWebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Page behind a square carousel entry: loads "url" in a web view; the share button shares
 * "shareUrl" with "shareTitle", "shareContent" and the "shareIcon" thumbnail (hidden when there is
 * no shareUrl).
 */
public class NewsDetailsActivity extends BaseActivity implements IWebViewView {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.rll_title_name)
    TextView rllTitleName;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.progressWebView)
    ProgressWebView mWebView;

    /**
     * These five values come from Intent extras, read once in onCreate, and any of them may be
     * null.
     */
    private String url;
    private String shareUrl;
    private String shareIcon;
    private String shareContent;
    private String shareTitle;
    /**
     * Used here only for its shareListener. Both IWebViewView callbacks below are empty.
     */
    private WebViewPresenter webViewPresenter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_news_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        shareUrl = intent.getStringExtra("shareUrl");
        shareIcon = intent.getStringExtra("shareIcon");
        shareContent = intent.getStringExtra("shareContent");
        shareTitle = intent.getStringExtra("shareTitle");

        webViewPresenter = new WebViewPresenter(this, this);
        // An empty shareTitle leaves the title to onPageFinished, which fills it from the page.
        if (!StringUtils.isEmpty(shareTitle)) {
            rllTitleName.setText(shareTitle);
        }
        // The hidden share button and the early return in share() both depend on an empty
        // shareUrl.
        imgShare.setVisibility(StringUtils.isEmpty(shareUrl) ? View.GONE : View.VISIBLE);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back walks the web history first and closes the Activity only from the first
                // page.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        // Settings and clients are installed before loadUrl, so the first page already uses them.
        setWebViews();
        // With no url the web view stays blank, but the Activity still opens.
        if (!StringUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    private void share() {
        if (StringUtils.isEmpty(shareUrl)) {
            return;
        }
        UMWeb web = new UMWeb(shareUrl);
        // An empty title becomes one space and an empty description becomes two, so the card never
        // gets empty text.
        web.setTitle(StringUtils.isEmpty(shareTitle) ? " " : shareTitle);
        UMImage image;
        // A remote icon URL becomes the thumbnail; otherwise the bundled icon resource is used.
        if (!StringUtils.isEmpty(shareIcon)) {
            image = new UMImage(NewsDetailsActivity.this, shareIcon);
        } else {
            image = new UMImage(NewsDetailsActivity.this, R.mipmap.icon);
        }
        web.setThumb(image);
        web.setDescription(StringUtils.isEmpty(shareContent) ? "  " : shareContent);
        // Opens the share panel with three targets, and results go to the presenter's
        // shareListener.
        new ShareAction(NewsDetailsActivity.this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.DINGTALK)
                .setCallback(webViewPresenter.shareListener).open();
    }

    private void setWebViews() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21. Compatibility mode lets an HTTPS page load
        // some HTTP resources.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // A private app directory holds the geolocation database.
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(dir);

        String ua = settings.getUserAgentString();
        // Appends the OS version, the app version and a fixed tag to the stock user agent. For
        // example, base agent UA, an OS version of 10 and app version 2.1.0 give
        // UA_Android_10_2.1.0_PICKUP_pickup.
        settings.setUserAgentString(ua + "_Android_" + DeviceUtils.getOSVersion() + "_" + AppContext.versionName + "_PICKUP_pickup");
        // Page scripts reach the H5JsInteractive object under that same name.
        mWebView.addJavascriptInterface(new H5JsInteractive(this), "H5JsInteractive");
        mWebView.setOnWebErrListener(new ProgressWebView.OnWebErrListener() {
            @Override
            public void onWebErr(String desc) {
                // The web view is hidden only when the error happens with no network; other errors
                // leave it visible.
                if (!AppConfig.getInstance().isNetworkConnected()) {
                    mWebView.setVisibility(View.GONE);
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Resets the upload flag on every navigation attempt, before the scheme check.
                mWebView.setUpload(false);
                // 跳转到应用内页面，去掉前6个字符的协议前缀
                if (url.contains("ap://")) {
                    // When activeSkip reports that it handled the link, returning true stops the
                    // web view from loading it. Otherwise default handling continues.
                    if (WebUrlIntent.activeSkip(NewsDetailsActivity.this, mWebView, url.substring(6), "0")) {
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every certificate error cancels the request, so pages with invalid certificates
                // do not load.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after each page load, so with no shareTitle the bar follows the current
                // page as the user navigates.
                if (StringUtils.isEmpty(shareTitle) && view.getTitle() != null) {
                    rllTitleName.setText(view.getTitle());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The web view is released before the superclass teardown runs.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void getMaskedSingerSuccess(GetMaskedSingerKeyResponse data) {
    }

    @Override
    public void getWebShareSuccess(GetShareResponse data) {
    }
}
