/*
 * Builds the JSON text sent by every request class that extends this one. Each request owns a
 * header created from a function ID. getRequestString splits a request's serialized properties
 * into a "header" object and a "body" object that holds everything else. Two static URL strings
 * are shared by all requests and are read and written only through their static accessors.
 */
package com.bravobex.truck.business.drive.data.remote.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class BaseRequest {
    /**
     * Each constant's value matches a BaseRequestHeader field name, except i18n, which has no
     * constant.
     */
    public static final String TOKEN = "tk";// 用户的Token凭证
    public static final String VERSION = "v";// 业务层协议版本号
    public static final String FUNCTION_VERSION = "fv";// 功能码版本号
    public static final String REQUEST_SOURCE = "rs";// 请求来源
    public static final String OS_TYPE = "osType";// 移动终端设备的操作系统类型
    public static final String OS_VERSION = "osVer";// 移动终端设备的操作系统版本
    public static final String CLIENT_VERSION = "cVer";// 客户端版本号
    public static final String FUNCTION_ID = "fn";// 功能ID
    public static final String TIME_STAMP = "ts";// 时间戳
    public static final String BRAND_TYPE = "brandType";// 品牌类型
    public static final String MOBILE_ID = "mobileId";// 移动终端设备的唯一标识

    private BaseRequestHeader header;

    private static String httpUrl;
    private static String url;

    public static String getUrl() {
        return url;
    }

    public static void setUrl(String url) {
        BaseRequest.url = url;
    }

    public static String getHttpUrl() {
        return httpUrl;
    }

    public static void setHttpUrl(String httpUrl) {
        BaseRequest.httpUrl = httpUrl;
    }

    /**
     * The header is built here, so its timestamp and token are fixed when the request object is
     * created.
     */
    public BaseRequest(String functionId) {
        header = new BaseRequestHeader(functionId);
    }

    public BaseRequestHeader getHeader() {
        return header;
    }

    public void setHeader(BaseRequestHeader header) {
        this.header = header;
    }

    public <T> String serialize(T t) {
        return JSON.toJSONString(t);
    }

    public <T> JSONObject deserialize(String json) {
        return JSON.parseObject(json);
    }

    /**
     * 获取json格式请求数据
     */
    public String getRequestString(BaseRequest request) {
        JSONObject object = new JSONObject();
        // For a subclass holding only vin "A", the result is {"header":{...},"body":{"vin":"A"}}.
        // The header key is removed before the rest becomes the body, so it never appears twice.
        JSONObject request1 = deserialize(serialize(request));
        object.put("header", request1.remove("header"));
        object.put("body", request1);
        return serialize(object);
    }
}
