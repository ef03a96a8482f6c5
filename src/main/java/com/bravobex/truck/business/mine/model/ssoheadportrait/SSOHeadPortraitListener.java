package com.bravobex.truck.business.mine.model.ssoheadportrait;

import com.bravobex.truck.dialog.NetProgressDialog;

/**
 * @Description 更换头像接口
 */
public interface SSOHeadPortraitListener {

    /**
     * @Description 获取更换头像接口
     * @param response
     * @param progressDialog
     */
    void onHeadPortrait(SSOHeadPortraitResponse response, NetProgressDialog progressDialog);
}
