/*
 * Mirrors a header/body JSON reply as nested beans, with the JSONField annotation mapping key c
 * onto code. BodyBean can also take a whole reply through setData, which copies that reply's body
 * fields into itself so that one bean holds the values to show.
 */
package com.bravobex.truck.business.mine.model.versioncheck;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * @Description 版本升级返回体
 * Header/body reply of "GW.M.VER.CHECK", parsed with fastjson: header.c 0 means success, body
 * carries the newest version.
 */
public class VersionCheckResponse {

    private HeaderBean header;
    private BodyBean body;

    public HeaderBean getHeader() {
        return header;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * code is a primitive int, so when the header has no c key it stays 0, the same value as
     * success. A missing header object instead leaves header null.
     */
    public static class HeaderBean {
        /** The TSP's result code, sent as header "c". */
        @JSONField(name = "c")
        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    public static class BodyBean {
        /** 最新版本号（整数字符串） */
        private String version;
        /** 0 可选升级，1 强制升级 */
        private int isForceUpdate;
        /** 安装包下载地址 */
        private String versionUrl;
        /** 版本说明 */
        private String versionDesc;
        /** 安装包大小 */
        private String versionSize;
        /** A whole check reply kept by UpdateAppThread; setData takes over its body's fields. */
        private VersionCheckResponse data;

        /**
         * The no-argument constructor lets a JSON library create the bean by reflection before
         * calling its setters.
         */
        public BodyBean() {
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getIsForceUpdate() {
            return isForceUpdate;
        }

        public void setIsForceUpdate(int isForceUpdate) {
            this.isForceUpdate = isForceUpdate;
        }

        public String getVersionUrl() {
            return versionUrl;
        }

        public void setVersionUrl(String versionUrl) {
            this.versionUrl = versionUrl;
        }

        public String getVersionDesc() {
            return versionDesc;
        }

        public void setVersionDesc(String versionDesc) {
            this.versionDesc = versionDesc;
        }

        public String getVersionSize() {
            return versionSize;
        }

        public void setVersionSize(String versionSize) {
            this.versionSize = versionSize;
        }

        public VersionCheckResponse getData() {
            return data;
        }

        /**
         * setData always stores the reference, then copies the five values from data's body.
         * Example: a data whose body has version "12" and isForceUpdate 1 leaves this bean with
         * getVersion() "12" and getIsForceUpdate() 1.
         */
        public void setData(VersionCheckResponse data) {
            this.data = data;
            // When data is null, or data has no body, the fields keep their current values and
            // only the reference changes.
            BodyBean body = data == null ? null : data.getBody();
            if (body != null) {
                // Each field is copied even if null, so a body without versionUrl clears a
                // versionUrl that was set earlier.
                version = body.getVersion();
                isForceUpdate = body.getIsForceUpdate();
                versionUrl = body.getVersionUrl();
                versionDesc = body.getVersionDesc();
                versionSize = body.getVersionSize();
            }
        }
    }
}
