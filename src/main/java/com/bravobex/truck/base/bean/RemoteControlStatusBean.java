/*
 * Tracks the progress of one remote command as an int status drawn from the constants below,
 * together with its error count, transaction id, command code, result text and the isBle flag.
 * setCmdCode also moves status to REMOTE_CONTROL_START, and setStatus with REMOTE_CONTROL_NULL
 * clears isBle and the result text. A command code must therefore be set before any later status
 * update, or it will overwrite that update.
 */
package com.bravobex.truck.base.bean;

/**
 * 远程控制
 */
public class RemoteControlStatusBean {
    /** 空闲 默认 */
    public static final int REMOTE_CONTROL_NULL = -1;
    /** 远程操作成功 */
    public static final int REMOTE_CONTROL_SUCCESS = 0;
    /** 远程操作失败 */
    public static final int REMOTE_CONTROL_FAIL = 1;
    /** 远程操作已经下发指令 */
    public static final int REMOTE_CONTROL_ALREADY = 2;
    /** 远程操作进行中 */
    public static final int REMOTE_CONTROL_RUNNING = 3;
    /** 远程操作成功, 车辆执行失败 */
    public static final int REMOTE_CONTROL_AIR_SUCCESS_VEHICLE_FAIL = 4;
    /** 密钥错误 */
    public static final int REMOTE_CONTROL_SCYPWD_ERROR = 5;
    /** 密钥错误次数超限 */
    public static final int REMOTE_CONTROL_AIR_SCYPWD_ERROR_OVER_COUNT = 6;
    /** 远程操作已经开始工作了 */
    public static final int REMOTE_CONTROL_START =101;
    /** 远程操作超时 */
    public static final int REMOTE_CONTROL_TIME_OUT =102;

    /** 状态 */
    private int status = REMOTE_CONTROL_NULL;
    /** 当前错误次数 */
    private int errorCount = 0;
    /** 交易ID */
    private String transactionId;
    /** 指令码 */
    private int cmdCode = 0;
    /** 返回的结果message */
    private String resultMsg;
    /** 是否是蓝牙通道 */
    boolean isBle = false;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        // Only the idle code -1 triggers this reset; errorCount, transactionId and cmdCode keep
        // their values, so the error count carries into the next command until setErrorCount is
        // called.
        if(status == REMOTE_CONTROL_NULL) {
            //空闲狀態
            isBle = false;
            resultMsg = null;
        }
    }


    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public int getCmdCode() {
        return cmdCode;
    }

    public void setCmdCode(int cmdCode) {
        this.cmdCode = cmdCode;
        // Any new command code resets status to REMOTE_CONTROL_START (101); calling this after
        // setStatus(REMOTE_CONTROL_RUNNING) turns 3 back into 101.
        this.status = REMOTE_CONTROL_START;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }


    public boolean isBle() {
        return isBle;
    }

    public void setBle(boolean ble) {
        isBle = ble;
    }


    @Override
    public String toString() {
        return "RemoteControlStatusBean{" +
                "status=" + status +
                ", errorCount=" + errorCount +
                ", transactionId='" + transactionId + '\'' +
                ", cmdCode=" + cmdCode +
                ", resultMsg='" + resultMsg + '\'' +
                ", isBle=" + isBle +
                '}';
    }
}
