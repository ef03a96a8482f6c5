/*
 * Result codes that the share screens pass to setResult and check in onActivityResult.
 */
package com.bravobex.truck.business.service.carmanage.view.sharecar;

public class ActivityResultCode {

    //分享创建成功
    public final static int CREATE_SHARE_SUCESS = 10;
    public final static int UPDATE_SHARE_SUCESS = 11;

    public final static int SHARE_CALENDAR_BACK = 12;

}
