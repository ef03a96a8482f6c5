/*
 * Gson model of a remote-control reply: the inherited header carries the result code, and body
 * carries only the transaction id and the security-code error count. The command's outcome comes
 * later in a push message and is matched by that transaction id. toString joins the header and the
 * body for logging.
 */
package com.bravobex.truck.business.drive.data.remote.model;

import com.google.gson.annotations.SerializedName;
import com.bravobex.truck.business.drive.data.remote.base.VehicleBaseResponse;

/**
 * 功能描述：远程控制响应。结果通过推送消息返回，body 只带事务ID和安全码错误次数。
 */
public class RemoteControlResponse extends VehicleBaseResponse {

    /**
     * Null when the reply JSON has no "body" key, so check it before reading its fields.
     */
    @SerializedName("body")
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        //指令事务ID，用于匹配推送的执行结果
        @SerializedName("transactionId")
        private String transactionId;
        //安全码错误次数
        @SerializedName("errorCount")
        private int errorCount;

        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        /**
         * Reads 0 when the key is absent, which is the same as no wrong attempts.
         */
        public int getErrorCount() {
            return errorCount;
        }

        public void setErrorCount(int errorCount) {
            this.errorCount = errorCount;
        }

        @Override
        public String toString() {
            return "BodyBean{transactionId='" + transactionId + "', errorCount=" + errorCount + "}";
        }
    }

    @Override
    public String toString() {
        return "RemoteControlResponse{header=" + header + ", body=" + body + "}";
    }
}
