/*
 * Shows a web page inside a WebView and lets the page share content and start payments. The
 * launching Intent supplies the URL, a tag, a title and share options. When tag is 4, the URL is
 * signed with the login token, a timestamp and an MD5 sign. A URL containing "maskedSinger" is not
 * loaded directly: the presenter requests the real address, and getMaskedSingerSuccess loads it.
 * The WebViewClient catches share links and payment schemes, and onResume uses the shared
 * AppContext.isRefreshWeb flag to restart the activity, re-sign the URL or reload the page.
 */
package com.bravobex.truck.business.main;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.base.bean.ShareBean;
import com.bravobex.truck.base.bean.ShareWebBean;
import com.bravobex.truck.base.unifiedset.H5JsInteractive;
import com.bravobex.truck.base.unifiedset.WebUrlIntent;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.main.getmaskedsingerkey.GetMaskedSingerKeyRequest;
import com.bravobex.truck.business.main.getmaskedsingerkey.GetMaskedSingerKeyResponse;
import com.bravobex.truck.business.main.getshare.GetShareRequest;
import com.bravobex.truck.business.main.getshare.GetShareResponse;
import com.bravobex.truck.tools.AndroidBug5497Workaround;
import com.bravobex.truck.tools.DeviceUtils;
import com.bravobex.truck.tools.ImageUtils;
import com.bravobex.truck.tools.PermissionUtils;
import com.bravobex.truck.tools.PhotoUtil;
import com.bravobex.truck.tools.SecurityUtils;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.ToastUtil;
import com.bravobex.truck.tools.preferenceHelper.PreferenceHelper;
import com.bravobex.truck.widget.CustomTitleView;
import com.bravobex.truck.widget.ProgressWebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Implements IWebViewView so the presenter can report back through getWebShareSuccess and
 * getMaskedSingerSuccess.
 */
public class ActiveActivity extends BaseActivity implements IWebViewView {
    @BindView(R.id.tencent_webview)
    ProgressWebView mWebView;
    @BindView(R.id.custom_title)
    CustomTitleView customTitleView;
    /**
     * Created in onCreate with this activity as both context and view; it sends the share and
     * masked-singer requests and supplies the share result listener.
     */
    private WebViewPresenter webViewPresenter;

    private String strTitle;
    /**
     * Holds the URL actually loaded; for tag 4 it gets the signing parameters appended, while
     * rootUrl keeps the value as received.
     */
    private String url = "";
    /**
     * onResume and checkGetOtherUrl both work from this unsigned value, so each re-sign starts
     * clean instead of stacking a second set of ptToken/time/sign parameters.
     */
    private String rootUrl;/*原url*/
    /**
     * Read from the "tag" extra with default 0; only the value 4 changes behaviour, switching on
     * URL signing here and in onResume.
     */
    private int tag;

    @BindView(R.id.rll_no_network)
    ConstraintLayout layoutErr;
    private WebSettings mWebSettings;
    /**
     * When true, handleBack finishes without calling truckService.notifyStart.
     */
    private boolean isShop = false;
    private boolean isShare = false;
    /**
     * Set when the page navigates to a payment scheme; the next onResume clears it and skips one
     * refresh.
     */
    private boolean isPay = false;
    private boolean isShowClose = true;
    /**
     * Lets onResume tell the first resume after creation from later ones; only later resumes may
     * restart the activity.
     */
    private boolean isFirst = true;
    /**
     * Share data passed in the Intent; the title bar share button uses it, and getShare sends its
     * id as the advertise value.
     */
    private ShareBean shareBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Raising the shared flag here makes the first onResume run its refresh step as well:
        // re-signing for tag 4, or a masked-singer re-request or reload for other pages.
        AppContext.getInstance().isRefreshWeb=true;
        AndroidBug5497Workaround.assistActivity(this);
        new PreferenceHelper(mContext, "haval_UserguideFile_20171215");
        // The presenter needs the web view before any request result can load a page into it.
        webViewPresenter = new WebViewPresenter(this, this);
        webViewPresenter.setWebView(mWebView);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        tag = intent.getIntExtra("tag", 0);
        rootUrl = url;
        Log.e("ActiveActivity", "rootUrl:" + url);
        if (tag == 4) {
            // Tag 4 expects a query string whose last parameter is the type value. For
            // "h/p?a=1&type=ABC" the split gives ["a=1","type=ABC"] and vininfo becomes "ABC". A
            // URL without "?" throws here.
            String[] carinfos = url.split("\\?")[1].split("&");
            String vininfo = carinfos[carinfos.length - 1].replace("type=", "");
            // Seconds since the epoch, cast to int, then turned into a string.
            String timestamp = "" + (int) (System.currentTimeMillis() / 1000);
            // The sign is the MD5 of vininfo, token, timestamp and a fixed suffix, joined in that
            // order; changing the order or any part changes the sign.
            String str = vininfo + AppConfig.getInstance().getSSOtokenIdByNull() + timestamp + "<SIGN_KEY>";
            String sign = SecurityUtils.md5(str);
            // Adds ptToken, time and sign after the existing query, so the URL must already
            // contain "?".
            url = url + "&ptToken=" + AppConfig.getInstance().getSSOtokenIdByNull() + "&time=" + timestamp + "&sign=" + sign;
        }
        // Must run before any loadUrl, because it installs the WebViewClient and the JavaScript
        // bridge that the first page relies on.
        setUpViews();
        isShare = intent.getBooleanExtra("IsShare", false);
        shareBean = (ShareBean) intent.getSerializableExtra("ShareBean");
        strTitle = intent.getStringExtra("title");
        Log.e("ActiveActivity", "title:" + strTitle);
        if (!StringUtils.isEmpty(strTitle)) {
            customTitleView.setTitleText(strTitle);
        }
        customTitleView.setRightTextVisible(false);
       // In share mode the right text stays hidden and a share icon is shown; back first steps
       // through web history and only then leaves.
       if (isShare) {
           customTitleView.setRightTextVisible(false);
           customTitleView.setShowShare(true);
           customTitleView.setLeftClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   if (mWebView != null && mWebView.canGoBack()) {
                       mWebView.goBack();
                   } else {
                       handleBack();
                   }
               }
           });
           customTitleView.setShareClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // A bean with a URL is shared as a web link. Without a URL, it falls back to
                   // sharing text and/or the first image; if the bean has none of these, nothing
                   // opens.
                   if (shareBean != null) {
                       if (!StringUtils.isEmpty(shareBean.getUrl())) {
                           UMWeb web = new UMWeb(shareBean.getUrl());
                           if (!StringUtils.isEmpty(shareBean.getTitle())) {
                               web.setTitle(shareBean.getTitle());//标题
                           }
                           // Only the first image of the list is used as the thumbnail, and the
                           // app icon is used when the list is null or empty.
                           if (shareBean.getImgList() != null && shareBean.getImgList().size() > 0) {
                               UMImage image = new UMImage(ActiveActivity.this, shareBean.getImgList().get(0));//分享图片
                               web.setThumb(image);  //缩略图
                           } else {
                               UMImage image = new UMImage(ActiveActivity.this, R.mipmap.icon);
                               web.setThumb(image);  //缩略图
                           }

                           if (!StringUtils.isEmpty(shareBean.getContent())) {
                               web.setDescription(shareBean.getContent());// 描述
                           } else {
                               // A two-space description is used instead of an empty one.
                               web.setDescription("  ");// 描述
                           }
                           new ShareAction(ActiveActivity.this)
                                   .withMedia(web)
                                   .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.DINGTALK)
                                   .setCallback(webViewPresenter.shareListener)
                                   .open();
                       } else if (!StringUtils.isEmpty(shareBean.getContent()) || (shareBean.getImgList() != null && shareBean.getImgList().size() > 0)) {
                           UMImage image = null;
                           if (shareBean != null && shareBean.getImgList() != null && shareBean.getImgList().size() > 0) {
                               image = new UMImage(ActiveActivity.this, shareBean.getImgList().get(0));
                           }
                           ShareAction shareAction = new ShareAction(ActiveActivity.this);
                           if (!StringUtils.isEmpty(shareBean.getContent())) {
                               shareAction.withText(shareBean.getContent());
                               webViewPresenter.setShareQQContent(shareBean.getContent());
                           }
                           if (image != null) {
                               // When both text and an image exist, the text is set again together
                               // with the image, so both travel in one share.
                               shareAction.withText(shareBean.getContent()).withMedia(image);
                           }
                           shareAction.setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.DINGTALK)
                                   .setCallback(webViewPresenter.shareListener).open();
                       }
                   }
               }
           });
       } else {
           // Without sharing, the right title text closes the page through handleBack, whatever
           // the web history holds.
           customTitleView.setRightText("关闭");
           customTitleView.setLeftClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   if (mWebView != null && mWebView.canGoBack()) {
                       mWebView.goBack();
                   } else {
                       handleBack();
                   }
               }
           });
           customTitleView.setRightClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   handleBack();
               }
           });
       }
        // The listeners read isShop when clicked, not when built, so reading it after they are set
        // up still takes effect.
        isShop = intent.getBooleanExtra("isShop", false);

        // Loads the URL, or for masked-singer pages starts the request whose result loads the page
        // later.
        checkGetOtherUrl(url);

    }

    /**
     * Returns false when it has started a masked-singer request, because that page loads later in
     * getMaskedSingerSuccess. Otherwise it returns true. The "网页刷新" sentinel lets onResume ask
     * whether a reload is wanted without loading any URL. The check uses rootUrl, not the
     * argument, so the sentinel still re-requests for masked-singer pages.
     */
    private boolean checkGetOtherUrl(String url) {
        if (rootUrl.contains("maskedSinger")) {
            GetMaskedSingerKeyRequest getMaskedSingerKeyRequest = new GetMaskedSingerKeyRequest(rootUrl);
            // The phone number is sent only for an SSO login, and vin and plate only when a
            // current vehicle is cached.
            if (AppConfig.getInstance().isSSOLogin()) {
                getMaskedSingerKeyRequest.setPhone(AppCache.getInstance().getCurSSOUserInfo().getPhone());

                if (AppCache.getInstance().getCurVehicleInfo() != null) {
                    getMaskedSingerKeyRequest.setVin(AppConfig.getInstance().getVin());
                    getMaskedSingerKeyRequest.setPlateNo(AppCache.getInstance().getCurVehicleInfo().getCarNumber());
                }
            }
            // City and province are added only when a location is known, whether or not the user
            // is logged in.
            if (null != AppConfig.getInstance().getLocation()) {
                getMaskedSingerKeyRequest.setCity(AppConfig.getInstance().getLocation().getCity());
                getMaskedSingerKeyRequest.setProvince(AppConfig.getInstance().getLocation().getProvince());
            }
            webViewPresenter.getMaskedSinger(getMaskedSingerKeyRequest, true);
            return false;
        } else if (url.equals("网页刷新")) {
            return true;
        } else {
            mWebView.loadUrl(url);
            Log.e("ActiveActivity", url);
            return true;
        }
    }

    /**
     * Builds a share request from a link caught in shouldOverrideUrlLoading; the reply arrives in
     * getWebShareSuccess.
     */
    private void getShare(String url) {
        GetShareRequest getShareRequest = new GetShareRequest(url.substring(6));
        if (shareBean == null) {
            // Without a share bean the advertise value is an empty string rather than left unset.
            getShareRequest.setAdvertise("");
        } else {
            getShareRequest.setAdvertise(shareBean.getId());
        }


        // Login data, including the mall token, is attached only for an SSO login, and vehicle
        // data only when a vehicle is cached.
        if (AppConfig.getInstance().isSSOLogin()) {
            getShareRequest.setPhone(AppCache.getInstance().getCurSSOUserInfo().getPhone());
            getShareRequest.setMallToken(AppCache.getInstance().getCurSSOUserInfo().getMallToken());
            if (AppCache.getInstance().getCurVehicleInfo() != null) {
                getShareRequest.setVin(AppConfig.getInstance().getVin());
                getShareRequest.setPlateNo(AppCache.getInstance().getCurVehicleInfo().getCarNumber());
            }
        }


        if (null != AppConfig.getInstance().getLocation()) {
            getShareRequest.setCity(AppConfig.getInstance().getLocation().getCity());
            getShareRequest.setProvince(AppConfig.getInstance().getLocation().getProvince());
        }
        webViewPresenter.getWebShare(getShareRequest, true);


    }


    /**
     * Sets up the web view once. It applies settings, extends the user agent, adds the JavaScript
     * bridge, and installs the error listener and the WebViewClient.
     */
    private void setUpViews() {
        mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true); // 支持js
        mWebSettings.setSupportZoom(true); // 设置可以支持缩放
        mWebSettings.setBuiltInZoomControls(true); // 设置出现缩放工具
        mWebSettings.setUseWideViewPort(true); // 扩大比例的缩放
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setDisplayZoomControls(false); // 隐藏原生的缩放控件
        mWebSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//支持Https与Http混合模式
        }
        mWebSettings.setDomStorageEnabled(true);
        // No cache, so every load and reload fetches from the network.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebSettings.setDatabaseEnabled(true);
        // Geolocation data is kept under the app-private "database" directory.
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath(); //定位的数据库路径
        mWebSettings.setGeolocationEnabled(true);         //启用地理定位
        mWebSettings.setGeolocationDatabasePath(dir);
        String ua = mWebView.getSettings().getUserAgentString();
        // Appended to the default agent, giving e.g.
        // "<default>_Android_<os>_<version>_PICKUP_pickup", so pages can detect that they run in
        // this app.
        String newUa = "_Android_" + DeviceUtils.getOSVersion() + "_" + AppContext.versionName + "_PICKUP_pickup";
        mWebView.getSettings().setUserAgentString(ua + newUa);
        // Page scripts can call H5JsInteractive under that same global name.
        mWebView.addJavascriptInterface(new H5JsInteractive(ActiveActivity.this), "H5JsInteractive");
        mWebView.setOnWebErrListener(new ProgressWebView.OnWebErrListener() {
            @Override
            public void onWebErr(String errorType) {
                if (!AppConfig.getInstance().isNetworkConnected()) {
                    mWebView.setVisibility(View.GONE);
                    layoutErr.setVisibility(View.VISIBLE);
                } else {//地址不对
                    mWebView.setVisibility(View.GONE);
                    layoutErr.setVisibility(View.VISIBLE);
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                Log.e("ActiveActivity", url);
                if (mWebView != null) {
                    mWebView.setUpload(false);
                }
                if (url.startsWith("alipays://platformapi/startApp?")) {
                    isPay = true;
                    customTitleView.setRightText("关闭");
                    // During payment the close button calls finish directly, skipping handleBack
                    // and its notifyStart call.
                    customTitleView.setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActiveActivity.this.finish();
                        }
                    });
                }
                if (url.contains("weixin://")) {//拉起微信支付
                    isPay = true;
                    customTitleView.setRightText("关闭");
                    customTitleView.setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActiveActivity.this.finish();
                        }
                    });
                }
                // Share links are consumed here, and the page never navigates to them.
                if (url.contains("app://share")) {
                    getShare(url);
                    return true;
                }

                // activeSkip may open other screens or handle the URL itself; true means it
                // consumed the URL.
                if (WebUrlIntent.activeSkip(ActiveActivity.this, mWebView, url, rootUrl)) {//活动公共共跳转实现
                    return true;
                }

                // The default returns false, so the WebView loads the URL normally.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                try {
                    if (!AppConfig.getInstance().isNetworkConnected()) {
                        mWebView.setVisibility(View.GONE);
                        layoutErr.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (!AppConfig.getInstance().isNetworkConnected()) {
                    mWebView.setVisibility(View.GONE);
                    layoutErr.setVisibility(View.VISIBLE);
                }
            }

            // Loading stops on any certificate error, and the page gets no chance to proceed.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }

            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (!AppConfig.getInstance().isNetworkConnected()) {
                    mWebView.setVisibility(View.GONE);
                    layoutErr.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (customTitleView != null && view != null) {
                    if (!view.getTitle().toLowerCase().contains("https://") && !view.getTitle().toLowerCase().contains("http://")) {
                        if (!StringUtils.isEmpty(view.getTitle())) {
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            String url = mWebView.getUrl();
            // On a later resume with the flag raised, this instance finishes and a new one starts
            // from rootUrl with the same extras. The flag stays raised, so this finishing instance
            // also runs the steps below.
            if(!isFirst&&AppContext.getInstance().isRefreshWeb){
                ActiveActivity.this.finish();
                Intent intent =new Intent(mContext,ActiveActivity.class);
                intent.putExtra("url",rootUrl);
                intent.putExtra("tag",tag);
                intent.putExtra("title",strTitle);
                intent.putExtra("isShop",isShop);
                // IsShare is worked out again from the bean's content. With a null bean it is not
                // put at all and defaults to false in the new instance.
                if(shareBean!=null){
                    if (!StringUtils.isEmpty(shareBean.getUrl())||!StringUtils.isEmpty(shareBean.getContent())||(shareBean.getImgList() != null && shareBean.getImgList().size() > 0)) {
                        intent.putExtra("IsShare",true);
                    }else {
                        intent.putExtra("IsShare",false);
                    }
                    intent.putExtra("ShareBean",shareBean);
                }
                mContext.startActivity(intent);
            }
            // Cleared before the refresh checks so any later resume counts as "not first".
            isFirst=false;
            // Tag 4 always re-signs with a fresh timestamp, taken from rootUrl. The return skips
            // the isPay handling, so isPay stays set.
            if (tag == 4 && AppContext.getInstance().isRefreshWeb) {
                AppContext.getInstance().isRefreshWeb=false;

                String[] carinfos = rootUrl.split("\\?")[1].split("&");
                String vininfo = carinfos[carinfos.length - 1].replace("type=", "");
                String timestamp = "" + (int) (System.currentTimeMillis() / 1000);
                String str = vininfo + AppConfig.getInstance().getSSOtokenIdByNull() + timestamp + "<SIGN_KEY>";
                String sign = SecurityUtils.md5(str);
                // Assigns the local url, so the url field keeps the value signed in onCreate.
                url = rootUrl + "&ptToken=" + AppConfig.getInstance().getSSOtokenIdByNull() + "&time=" + timestamp + "&sign=" + sign;
                mWebView.loadUrl(url);
                return;
            }
            // The first resume after a payment scheme only clears isPay; the refresh flag stays
            // raised for the next resume.
            if (isPay) {
                isPay = false;
            } else if (AppContext.getInstance().isRefreshWeb) {

                AppContext.getInstance().isRefreshWeb=false;
                // For masked-singer pages this re-requests the address and returns false, so there
                // is no reload. Other pages reload unless the web view reports an upload in
                // progress.
                if (checkGetOtherUrl("网页刷新")) {
                    if (!mWebView.isUpload()) {
                        mWebView.reload();
                    }
                }
            }
        }
        isFirst = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps back through web history while possible; otherwise default handling
        // runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_active;
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Non-shop pages call truckService.notifyStart(true) before finishing, but only when
     * truckService is not null.
     */
    private void handleBack() {
        if (isShop) {
            finish();
        } else {

            if (truckService != null) {
                truckService.notifyStart(true);
            }
            finish();
        }
    }

    @Override
    public void getWebShareSuccess(GetShareResponse webShareResponse) {
        if (null != webShareResponse) {
            ShareWebBean data = webShareResponse.getObject();
            if (null != data) {
                if (!StringUtils.isEmpty(data.getHref())) {
                    UMWeb web = new UMWeb(data.getHref());
                    if (!StringUtils.isEmpty(data.getTitle())) {
                        web.setTitle(data.getTitle());//标题
                    }

                    if (!StringUtils.isEmpty(data.getImg())) {
                        if (data.getImg().contains("https://") || data.getImg().contains("http://")) {
                            UMImage image = new UMImage(ActiveActivity.this, data.getImg());//分享图片
                            web.setThumb(image);  //缩略图
                        } else {
                            Bitmap bitmap = ImageUtils.base64toBitmap(data.getImg());
                            UMImage image = new UMImage(ActiveActivity.this, bitmap);//分享图片
                            web.setThumb(image);  //缩略图
                        }
                    } else {
                        UMImage image = new UMImage(ActiveActivity.this, R.mipmap.icon);
                        web.setThumb(image);  //缩略图
                    }


                    if (!StringUtils.isEmpty(data.getContent())) {
                        web.setDescription(data.getContent());// 描述
                    } else {
                        web.setDescription("  ");// 描述
                    }
                    new ShareAction(ActiveActivity.this)
                            .withMedia(web)
                            .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.DINGTALK)
                            .setCallback(webViewPresenter.shareListener)//回调监听器
                            .open();
                } else if (!StringUtils.isEmpty(data.getContent()) || !StringUtils.isEmpty(data.getImg())) {
                    UMImage image = null;
                    if (!StringUtils.isEmpty(data.getImg())) {
                        if (data.getImg().contains("https://") || data.getImg().contains("http://")) {
                            image = new UMImage(ActiveActivity.this, data.getImg());//分享图片
                        } else {
                            Bitmap bitmap = ImageUtils.base64toBitmap(data.getImg());
                            image = new UMImage(ActiveActivity.this, bitmap);
                        }
                    }
                    ShareAction shareAction = new ShareAction(ActiveActivity.this);
                    if (!StringUtils.isEmpty(data.getContent())) {
                        shareAction.withText(data.getContent());
                        webViewPresenter.setShareQQContent(data.getContent());
                    }
                    if (image != null) {
                        // Replaces the text set above with an empty one, so an image share carries
                        // no text, while the QQ content set earlier stays.
                        shareAction.withText("").withMedia(image);
                    }
                    shareAction.setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.DINGTALK)
                            .setCallback(webViewPresenter.shareListener).open();
                }
            }
        }
    }

    @Override
    public void getMaskedSingerSuccess(GetMaskedSingerKeyResponse getMaskedSingerKeyResponse) {
        if (getMaskedSingerKeyResponse != null && getMaskedSingerKeyResponse.getObject() != null) {
            try {
                mWebView.setVisibility(View.VISIBLE);
                layoutErr.setVisibility(View.GONE);
                mWebView.loadUrl(getMaskedSingerKeyResponse.getObject().getHref());
                Log.e("ActiveActivity", getMaskedSingerKeyResponse.getObject().getHref());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mWebView.setVisibility(View.GONE);
            layoutErr.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case ProgressWebView.REQUEST_CODE_PERMISSION:
                // If request is cancelled, the result arrays are empty.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // permission was granted, open the camera.
                    PhotoUtil.photograph(ActiveActivity.this);
                } else {
                    // permission denied, ask the user to enable it in settings.
                    ToastUtil.showToast(ActiveActivity.this, "请手动到设置界面去设置照相机权限，否则照相功能不能使用");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        if(resultCode == 0){
            mWebView.cancelFilePathCallback();
        }
        mWebView.onPhoutoGraphResult(requestCode,resultCode,data);
    }

    @OnClick(R.id.tv_refresh)
    public void onViewClicked() {
        mWebView.setVisibility(View.VISIBLE);
        layoutErr.setVisibility(View.GONE);
        if (mWebView != null) mWebView.reload();
    }
}
