/*
 * Room row keyed by vin that holds one remote-command record per vehicle: the command code, its
 * send time, the result code and message, and the push text. Because vin is the primary key, two
 * records for the same vehicle cannot coexist, and a replacing insert overwrites the earlier one.
 * The accessors are plain and check nothing.
 */
package com.bravobex.truck.business.drive.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room table control_history: the last remote command sent for a vehicle and its result.
 */
@Entity(tableName = "control_history")
public class ControlHistoryEntity {
    /**
     * Room requires a non-null String primary key, so setVin must receive a non-null vin before
     * the row is inserted.
     */
    @PrimaryKey
    @NonNull
    private String vin;
    //指令码
    private int cmdCode;
    //指令发送时间
    private long sendTime;
    /**
     * Kept apart from sendTime, so creating the record and sending the command can carry different
     * times.
     */
    private long createTime;
    //执行结果码
    private int resultCode;
    /**
     * Has no default, so it stays null until setResultMsg is called.
     */
    private String resultMsg;
    //推送消息内容
    private String pushMsgContent;

    @NonNull
    public String getVin() {
        return vin;
    }

    public void setVin(@NonNull String vin) {
        this.vin = vin;
    }

    public int getCmdCode() {
        return cmdCode;
    }

    public void setCmdCode(int cmdCode) {
        this.cmdCode = cmdCode;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getPushMsgContent() {
        return pushMsgContent;
    }

    public void setPushMsgContent(String pushMsgContent) {
        this.pushMsgContent = pushMsgContent;
    }
}
