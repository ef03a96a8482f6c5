/*
 * Request body for the version check, carrying the client version and a src that stays 0 because
 * it has no setter.
 */
package com.bravobex.truck.business.mine.model.versioncheck;

import com.bravobex.truck.business.drive.data.remote.base.BaseRequest;

/**
 * @Description 版本升级请求体
 */
public class VersionCheckRequest extends BaseRequest {

    private int src = 0;

    /** 当前客户端版本号 */
    private String version;

    public int getSrc() {
        return src;
    }

    public VersionCheckRequest() {
        super("GW.M.VER.CHECK");
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
