/*
 * Gson body of the certificate-update reply, with no logic of its own; a missing lastUpdate key
 * also parses to 0, so it reads the same as no certificate.
 */
package com.bravobex.truck.business.drive.data.remote.model;

import com.google.gson.annotations.SerializedName;

/**
 * 功能描述：更新公钥证书响应 body。certStr 为 Base64 编码的证书，lastUpdate 为证书更新时间(0 表示无)。
 */
public class UpdatePubCertResponseBody {

    @SerializedName("lastUpdate")
    private long lastUpdate;

    @SerializedName("certStr")
    private String certStr;

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public String getCertStr() {
        return certStr;
    }

    public void setCertStr(String certStr) {
        this.certStr = certStr;
    }
}
