/*
 * Holds a Context for presenters and writes a network result message into a NetProgressDialog as
 * success or error text.
 */
package com.bravobex.truck.base.view;

import android.content.Context;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.tools.StringUtils;

public class BasePresenter {

    public  Context mContext;

    public BasePresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Empty messages fall back to the http_unknown_err string; non-debug builds drop messages
     * containing 返回数据为空 (returned data is empty). isSuccess is unboxed only when a dialog is
     * passed, so it must then be non-null.
     */
    public void showNetDialog(NetProgressDialog mNetProgressDialog, Boolean isSuccess, String msg) {
        if (StringUtils.isEmpty(msg)) {
            msg = mContext.getResources().getString(R.string.http_unknown_err);
        }

        if (!AppConfig.DEBUG&&msg.contains("返回数据为空")) {
            return;
        }
        if (mNetProgressDialog != null && isSuccess) {
            mNetProgressDialog.setSuccessInfo(msg);
        } else if (mNetProgressDialog != null && !isSuccess) {
            mNetProgressDialog.setErrorInfo(msg);
        }
    }


    /**
     * Runs the same steps as showNetDialog.
     */
    public void showNetDialogByDatdNull(NetProgressDialog mNetProgressDialog, Boolean isSuccess, String msg) {
        if (StringUtils.isEmpty(msg)) {
            msg = mContext.getResources().getString(R.string.http_unknown_err);
        }
        if (!AppConfig.DEBUG&&msg.contains("返回数据为空")) {
            return;
        }
        if (mNetProgressDialog != null && isSuccess) {
            mNetProgressDialog.setSuccessInfo(msg);
        } else if (mNetProgressDialog != null && !isSuccess) {
            mNetProgressDialog.setErrorInfo(msg);
        }
    }

}
