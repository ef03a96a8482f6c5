/* Stand-in for Umeng share SDK (com.umeng.socialize.bean.SHARE_MEDIA): the share / sign-in platforms the app names. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, DINGTALK, SINA, QQ, QZONE
}
