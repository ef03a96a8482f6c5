/*
 * Gson model of a TSP reply header, read from the short JSON keys c, m, fn, reqTs and ts. getCode
 * and getMessage return the same fields as getC and getM, and toString prints all five fields for
 * logging.
 */
package com.bravobex.truck.business.drive.data.remote.base;

import com.google.gson.annotations.SerializedName;

/**
 * 功能描述：TSP响应头 {"c":结果码,"m":结果描述,"fn":功能ID,"reqTs":请求时间戳,"ts":响应时间戳}
 */
public class VehicleBaseResponseHeader {

    /**
     * A reply with no "c" key leaves this int at 0, which reads the same as success.
     */
    @SerializedName("c")
    private int c;

    @SerializedName("m")
    private String m;

    @SerializedName("fn")
    private String fn;

    /**
     * Both timestamps are kept as strings; Gson reads a numeric JSON value into its text form, so
     * callers parse it before doing arithmetic.
     */
    @SerializedName("reqTs")
    private String reqTs;

    @SerializedName("ts")
    private String ts;

    public int getC() {
        return c;
    }

    public void setC(int c) {
        this.c = c;
    }

    /** Same value as getC(): the result code, 0 on success. */
    public int getCode() {
        return c;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    /** Same value as getM(): the result message. */
    public String getMessage() {
        return m;
    }

    public String getFn() {
        return fn;
    }

    public void setFn(String fn) {
        this.fn = fn;
    }

    public String getReqTs() {
        return reqTs;
    }

    public void setReqTs(String reqTs) {
        this.reqTs = reqTs;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    @Override
    public String toString() {
        return "VehicleBaseResponseHeader{c=" + c + ", m='" + m + "', fn='" + fn + "', reqTs='" + reqTs + "', ts='" + ts + "'}";
    }
}
