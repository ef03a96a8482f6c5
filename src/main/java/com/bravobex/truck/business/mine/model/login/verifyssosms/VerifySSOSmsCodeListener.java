/*
 * Callback for a captcha check, given the result and the progress dialog from the request, which
 * may be null.
 */
package com.bravobex.truck.business.mine.model.login.verifyssosms;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface VerifySSOSmsCodeListener {
    /**
     * 校验验证码回调
     * @param response
     * @param progressDialog
     */
    public void onVerifySmsResponse(VerifySSOSmsCodeResponse response, NetProgressDialog progressDialog);
}
