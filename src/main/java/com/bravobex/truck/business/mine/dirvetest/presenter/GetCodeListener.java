/*
 * Callback through which the verification-code model returns its response together with a progress
 * dialog.
 */
package com.bravobex.truck.business.mine.dirvetest.presenter;

import com.bravobex.truck.business.mine.dirvetest.model.GetCodeResponse;
import com.bravobex.truck.dialog.NetProgressDialog;

public interface GetCodeListener {
    /**
     * 获取验证码回调
     *
     * @param resp
     * @param dialog
     */
    void onGetCodeResponse(GetCodeResponse resp, NetProgressDialog dialog);
}
