/*
 * Base for server JSON replies. It holds the server's errcode, errmsg and total, plus a separate
 * appErrcode/appErrmsg pair for local outcomes described by the CUSTOM_APP_* constants (0 for
 * success, negative values for unknown, empty, parse and network errors). The errcode/errmsg
 * accessors and the errorCode/errorMsg accessors read and write the same two fields. JSONField
 * maps the second pair onto the JSON keys errcode and errmsg.
 */
package com.bravobex.truck.network.base;

import com.alibaba.fastjson.annotation.JSONField;

public abstract class JsonBaseResponse {

    //未知错误
    public final static int CUSTOM_APP_NET_RESULT_UNKNOWN_ERROR =  -1;
    //访问成功并有返回结果
    public final static int CUSTOM_APP_NET_RESULT_SUCCESS =  0;
    //访问成功没有返回结果
    public final static int  CUSTOM_APP_NET_RESULT_NOHAVE =  -2;
    //返回结果解析错误
    public final static int  CUSTOM_APP_NET_RESULT_ANALYZE_ERROR =  -3;
    //网络请求结果错误
    public final static int  CUSTOM_APP_NET_RESULT_ERROR =  -4;
    //网络请求失败
    public final static int  CUSTOM_APP_NET_ERROR =  -5;

    /**
     * appErrcode starts at 0, which equals CUSTOM_APP_NET_RESULT_SUCCESS until a setter stores
     * another code.
     */
    public int getAppErrcode() {
        return appErrcode;
    }

    public void setAppErrcode(int appErrcode) {
        this.appErrcode = appErrcode;
    }

    //定义一个变量 本地错误回复码
    private int appErrcode;

    public String getAppErrmsg() {
        return appErrmsg;
    }

    public void setAppErrmsg(String appErrmsg) {
        this.appErrmsg = appErrmsg;
    }

    private String appErrmsg;
    /**返回码   0，：代表程序返回成功，   其他:代表异常返回错误**/
    private int errcode;

    /**错误描述信息**/
    private String errmsg;

    private int total;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }


    /**
     * Shares the errcode field with getErrcode, so a value parsed through either name is visible
     * through both.
     */
    @JSONField(name = "errcode")
    public int getErrorCode() {
        return errcode;
    }

    @JSONField(name = "errcode")
    public void setErrorCode(int errCode) {
        this.errcode = errCode;
    }

    @JSONField(name = "errmsg")
    public String getErrorMsg() {
        return errmsg;
    }

    @JSONField(name = "errmsg")
    public void setErrorMsg(String errMsg) {
        this.errmsg = errMsg;
    }

}
