package com.bravobex.truck.network.base;

/**
 * SSO / 门户接口用的结果码。码值常量与 TSP 的 business.drive.data.remote.ResultConstant 相同（继承），
 * 这里只给出本地错误码的提示文字。
 */
public class ResultConstant extends com.bravobex.truck.business.drive.data.remote.ResultConstant {

    /**
     * 501（NET_ERROR，请求未能完成）为 "网络异常，请检查网络"，其它码同 TSP 的 getErrMsg。
     */
    public static String getErrMsg(int errCode) {
        if (errCode == NET_ERROR) {
            return "网络异常，请检查网络";
        }
        return com.bravobex.truck.business.drive.data.remote.ResultConstant.getErrMsg(errCode);
    }
}
