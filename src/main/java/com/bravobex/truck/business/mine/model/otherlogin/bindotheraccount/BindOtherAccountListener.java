/*
 * Callback for binding a third-party account; it takes the progress dialog first and the result
 * second, the reverse of the captcha listener.
 */
package com.bravobex.truck.business.mine.model.otherlogin.bindotheraccount;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface BindOtherAccountListener {
    /**
     * 绑定第三方账号
     * @param progressDialog
     * @param response
     */
    public void onBindOtherAccountListener(NetProgressDialog progressDialog, BindOtherAccountResponse response);
}
