/*
 * Adds nothing to DingCallBack; every behaviour comes from that inherited class.
 */
package com.bravobex.truck.ddshare;

import com.umeng.socialize.media.DingCallBack;

public class DDShareActivity extends DingCallBack {

}
