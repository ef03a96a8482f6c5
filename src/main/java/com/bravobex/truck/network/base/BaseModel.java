/*
 * Base data-layer class that keeps a Context and turns server result codes into user feedback.
 * ckeckResultCode casts the given context to BaseActivity when it is one. For the public-key
 * error, expired-session and refresh-token error codes, it calls the matching activity method and
 * then shows a localized toast. Codes it does not list pass through with no side effect.
 */
package com.bravobex.truck.network.base;

import android.content.Context;

import com.bravobex.truck.R;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.tools.ToastUtil;

/**
 * @describe:基础数据层
 */

public class BaseModel {

    protected Context mContext;
    public BaseModel(Context context) {
        super();
        mContext = context;
    }

    /**
     * Returns false on every path, so the boolean cannot tell a handled code from an unlisted one,
     * and success codes also yield false. Only the listed codes cause a call or a toast, and the
     * activity call is skipped when context is not a BaseActivity.
     */
    public boolean ckeckResultCode(int result, String msg, Context context) {
        BaseActivity activity = null;
        if(context instanceof BaseActivity){
            activity = (BaseActivity)context;
        }
        switch (result) {
            case 10012: {//客户端公钥验证错误
                if(activity != null){
                    activity.getPubKey();
                }
                // The toast always uses context, even when it is not a BaseActivity, so context
                // has to be non-null for any listed code.
                ToastUtil.showToast(context, context.getString(R.string.pub_key_err));
                return false;
            }
            case 60001://token过期
            case 60003://refreshToken过期
            case 70101://SessionId 已失效,请重新登录
                //提示重新登录
                if(activity != null){
                    activity.againLogin();
                }
                ToastUtil.showToast(context, context.getString(R.string.again_Login));
                return false;

            case 60002://refreshToken错误
                               //提示token过期，重新刷新
                if(activity != null){
                    activity.refreshSSOToken();
                }
                 ToastUtil.showToast(context, context.getString(R.string.refresh_SSO_Token));
                return false;

            default:
                return false;
        }
    }
}
