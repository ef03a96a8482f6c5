/*
 * Exposes methods to JavaScript in a WebView page, each marked with @JavascriptInterface so the
 * page can call it once an instance is registered on the WebView. The stored Activity is the
 * context for toasts, the login screen and the saved city lookup. AppConfig login state gates the
 * user ID and token getters. Location and city come back to the page as one '#'-separated string.
 */
package com.bravobex.truck.base.unifiedset;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.tools.ClickUtil;
import com.bravobex.truck.tools.ObjectSaveUtils;
import com.bravobex.truck.tools.ToastUtil;

/**
 * 项目JS添加H5给客户端发送数据的接口
 * */

public class H5JsInteractive {

    /**
     * Set once in the constructor and used as the context for ToastUtil, ClickUtil and
     * ObjectSaveUtils.
     */
    private Activity activity;

    public H5JsInteractive (Activity mActivity)  {
            this.activity=mActivity;
    }


    @JavascriptInterface
    public void showToast(String msg){
        // Null or empty messages from the page are ignored, so no blank toast is shown.
        if (!TextUtils.isEmpty(msg)){
            ToastUtil.show(activity,msg);
        }
    }

    @JavascriptInterface
    public boolean checkLogin(){
            return AppConfig.getInstance().isSSOLogin();
    }

    @JavascriptInterface
    public void login(){
        ClickUtil.goToLoginActivity(activity);
    }

    @JavascriptInterface
    public void getCurrCarInfo(){
        if (AppConfig.getInstance().isSSOLogin()){
            AppCache.getInstance().getCurVehicleInfo();
        }
    }

    @JavascriptInterface
    public void getCurrUserInfo(){
        if (AppConfig.getInstance().isSSOLogin()){
            AppCache.getInstance().getCurSSOUserInfo();
        }
    }

    @JavascriptInterface
    public String getCurrCarVin(){
        return AppConfig.getInstance().getVinByNull();
    }

    @JavascriptInterface
    public String getCurrSSOUserID(){
        // Stays empty when no SSO login is active, so the page gets "" in that case instead of a
        // lookup.
        String  userId="";
        if (AppConfig.getInstance().isSSOLogin()){
            userId =  AppConfig.getInstance().getSSOUserIdByNull();
        }
        return userId;
    }


    @JavascriptInterface
    public String getCurrSSOUserPtToken(){
        // Same pattern as getCurrSSOUserID: empty string unless an SSO login is active.
        String  userId="";
        if (AppConfig.getInstance().isSSOLogin()){
            userId =  AppConfig.getInstance().getSSOtokenIdByNull();
        }
        return userId;
    }

    @JavascriptInterface
    public String getCurrCity(){
        String latLsg ="null#null";
        if (AppConfig.getInstance().getLocation()!=null){
            if (AppConfig.getInstance().getLocation() != null) {
                String log = AppConfig.getInstance().getLocation().getLongitude() + "#";
                String lat = AppConfig.getInstance().getLocation().getLatitude() + "";
                latLsg = log+lat;
            }
        }
        // A missing saved city becomes the text "null" when concatenated; for example city A at
        // longitude 116.4, latitude 39.9 gives "A#116.4#39.9".
        String city=(String) ObjectSaveUtils.getObject(activity, "OrderServiceCityName");
        return city+"#"+latLsg;
    }

    @JavascriptInterface
    public void setCurrCity(String cityName){

    }


}
