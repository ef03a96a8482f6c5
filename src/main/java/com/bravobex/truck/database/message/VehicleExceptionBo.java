/*
 * Serializable vehicle alarm message that adds two methods to its plain fields. isSatisfy tells
 * whether the required text fields are present, using null checks only. getMessageContent looks up
 * a vehicle through VehicleMgr by the given user and device number. It then builds the display
 * text from that vehicle's plate, or from a masked device number when no vehicle is found,
 * followed by the alarm content.
 */
package com.bravobex.truck.database.message;

import android.content.Context;
import com.bravobex.truck.database.vehicle.VehicleBo;
import com.bravobex.truck.database.vehicle.VehicleMgr;
import com.bravobex.truck.tools.StringUtils;
import java.io.Serializable;

/**
 * 车辆异常告警消息（MESSAGE_VEHICLE_ABNORMAL_ALARM 表）
 */
public class VehicleExceptionBo implements Serializable {

    private String messageId; // 服务端返回的messageId
    private String alarmType; // 告警类型
    private String alarmTime; // 告警时间，时间戳
    /**
     * Coordinates are doubles, so a missing value reads as 0.0 and cannot be told apart from a
     * real zero.
     */
    private double lon; // 告警上传经度
    private double lat; // 告警上传纬度
    private String content;
    private String sendTime; // 发送时间
    private String address; // 地址
    private String userId;

    /**
     * messageId、alarmType、alarmTime、content 均不为空时返回 true（address 可缺省）
     */
    public boolean isSatisfy() {
        // Only null fails each check; an empty string passes.
        if (messageId == null) {
            return false;
        }
        if (alarmType == null) {
            return false;
        }
        if (alarmTime == null) {
            return false;
        }
        if (content == null) {
            return false;
        }
        return true;
    }

    /**
     * "您的爱车" + 车牌号 + 异常内容。未找到车辆时只显示设备号后四位（与 ElecfenceAlarmBo 相同）；
     * 设备号为空时返回 ""。
     */
    public String getMessageContent(Context context, String userId, String curDeviceNum) {
        // Returns before any vehicle lookup when the device number is missing.
        if (StringUtils.isEmpty(curDeviceNum)) {
            return "";
        }
        String num;
        // A new VehicleMgr is created on each call. The lookup uses the userId parameter, not this
        // message's userId field.
        VehicleBo vehicleBo = (new VehicleMgr(context)).getVehicle(userId, curDeviceNum);
        if (vehicleBo == null) {
            // Example: the 9-character number 123456789 gives *6789. A number of 7 or fewer
            // characters is shown whole.
            if (curDeviceNum.length() > 7) {
                num = "*" + curDeviceNum.substring(curDeviceNum.length() - 4);
            } else {
                num = curDeviceNum;
            }
        } else {
            num = vehicleBo.getCurVehicleNum();
        }
        // Null content leaves just the prefix and the number.
        return "您的爱车" + num + (content == null ? "" : content);
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
