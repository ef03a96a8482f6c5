/*
 * Hosts one WebView page in the base activity's layout. onCreate finds the title bar and the
 * WebView, sets up the WebView, then picks a title and URL from the launching intent. Back,
 * whether from the title's left button or the system key, first steps back through the WebView's
 * history and leaves the activity only when there is none. onDestroy stops and releases the
 * WebView.
 */
package com.bravobex.truck.business.mine.view.login;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.network.base.HttpUrlConstans;
import com.bravobex.truck.network.base.JsonBaseRequest;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.widget.CustomTitleView;

/**
 * Web page chosen by the int extra "type": 1 user agreement (协议条款), 2 security-password
 * protocol, 4 the order page of the current vehicle. Other values show the user agreement.
 */
public class FAQActivity extends BaseActivity {

    public static final int TYPE_USER_AGREEMENT = 1;
    public static final int TYPE_SECURITY_PROTOCOL = 2;
    public static final int TYPE_ORDER = 4;

    /**
     * Both agreement pages come from the app's bundled assets, so they load without a network. The
     * order page is the only remote URL.
     */
    private static final String URL_USER_AGREEMENT = "file:///android_asset/user_agreement.html";
    private static final String URL_SECURITY_PROTOCOL = "file:///android_asset/security_protocol.html";

    private CustomTitleView customTitle;
    private WebView webView;

    @Override
    public int getContentViewId() {
        return R.layout.activity_faq;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customTitle = findViewById(R.id.custom_title);
        webView = findViewById(R.id.web_view);

        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are turned on for every type, the bundled pages included.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this page instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());

        // The left button goes through onBackPressed, so it walks the WebView history the same way
        // the system back key does.
        customTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A missing extra falls back to TYPE_USER_AGREEMENT. An unknown value such as 3 reaches
        // the default branch and shows the same page.
        int type = getIntent().getIntExtra("type", TYPE_USER_AGREEMENT);
        switch (type) {
            case TYPE_SECURITY_PROTOCOL:
                customTitle.setTitleText("安防密码服务协议");
                webView.loadUrl(URL_SECURITY_PROTOCOL);
                break;
            case TYPE_ORDER:
                customTitle.setTitleText("我的订单");
                String vin = AppConfig.getInstance().getVin();
                // The URL is the SSO app base, then the order path, then the VIN. With no VIN
                // stored, the order path is loaded with nothing appended.
                webView.loadUrl(JsonBaseRequest.getHttpNetSSOAppUrl() + HttpUrlConstans.WEB_MY_ORDER
                        + (StringUtils.isEmpty(vin) ? "" : vin));
                break;
            case TYPE_USER_AGREEMENT:
            default:
                customTitle.setTitleText("用户协议");
                webView.loadUrl(URL_USER_AGREEMENT);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The field is set to null after destroy, so the null check in onBackPressed skips the
        // WebView if a back press arrives late.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
