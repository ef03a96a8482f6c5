package com.bravobex.truck.base.bean;

/**
 * Result of a "refresh vehicle status" command, parsed from a push message by MessageParser and
 * matched to the pending request by transactionId in TruckService.
 */
public class RefreshVehicleBean {

    /** result of the refresh command (0 = success) */
    private int resultCode;
    private String resultMessage;
    /** matches the refresh request */
    private String transactionId;
    private String vin;

    public RefreshVehicleBean() {
    }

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
