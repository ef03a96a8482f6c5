/*
 * Serializable result of a charge setting command. It holds a numeric result code with its
 * message, the command's transaction id and the VIN, each with a plain accessor.
 */
package com.bravobex.truck.database.message;

import java.io.Serializable;

/**
 * 充电设置结果消息
 */
public class ChargeSettingBo implements Serializable {

    /**
     * An int, so a result that was never set reads as 0.
     */
    private int resultCode;
    private String resultMessage;
    private String transactionId; // 控制指令的流水号
    private String vin;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
