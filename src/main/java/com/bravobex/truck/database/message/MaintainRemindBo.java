/*
 * Holds one maintenance reminder as plain strings, checks that its required fields are set, and
 * builds the reminder text shown for a vehicle. MaintainRemindTableMgr calls isSatisfy before
 * saving a record and fills every field when reading rows back. getMessageContent looks the
 * vehicle up through VehicleMgr by the given user id and number. When no vehicle is found, it
 * shows a shortened form of the number instead.
 */
package com.bravobex.truck.database.message;

import android.content.Context;

import com.bravobex.truck.database.vehicle.VehicleBo;
import com.bravobex.truck.database.vehicle.VehicleMgr;

/**
 * 保养提醒
 */
public class MaintainRemindBo {
    
    /**
     * 保养时间
     */
    private String maintainTime;

    /**
     * 保养里程
     */
    private String maintainMileage;

    /**
     * 保养项目
     */
    private String maintainItems;

    /**
     * 描述
     */
    private String description;

    /**
     * 里程
     */
    private String mileage;

    /**
     * 消息ID
     */
    private String messageId;

    /**
     * 用户ID
     */
    private String userId;

    
    /**
     * Prints each field as name=value on its own line and ends with an extra blank line, so that
     * records printed one after another stay apart.
     */
    @Override
    public String toString() {
        return "maintainTime=" + maintainTime + "\n" +
               "maintainMileage=" + maintainMileage + "\n" +
               "maintainItems=" + maintainItems + "\n" +
               "description=" + description + "\n" +
               "mileage=" + mileage + "\n" +
               "messageId=" + messageId + "\n" +
               "userId=" + userId + "\n\n";
    }

    /**
     * The required fields are maintainTime, maintainMileage, maintainItems, mileage and messageId,
     * while description and userId may be null. Only null fails the check, so empty strings pass.
     */
    public boolean isSatisfy() {
        if (maintainTime == null) {
            return false;

        }

        if (maintainMileage == null) {
            return false;

        }

        if (maintainItems == null) {
            return false;

        }

        if (mileage == null) {
            return false;

        }

        if (messageId == null) {
            return false;

        }

        return true;
    }

    /**
     * 生成保养提醒内容；车辆未找到且车号长于7位时只显示后4位
     */
    public String getMessageContent(Context context, String userId, String curVehicleNum) {
        // The lookup uses the userId parameter, not this object's userId field.
        VehicleMgr vehicleMgr = new VehicleMgr(context);
        VehicleBo vehicleBo = vehicleMgr.getVehicle(userId, curVehicleNum);
        String curVehicleNum2 = "";
        if (vehicleBo == null) {
            // A number longer than 7 characters keeps only its last 4, with a leading star:
            // "1234567890" has length 10, so it gives "7890" and then "*7890". A number of 7 or
            // fewer characters is shown whole.
            if (curVehicleNum.length() > 7) {
                curVehicleNum2 = curVehicleNum.substring(curVehicleNum.length() - 4, curVehicleNum.length());
                curVehicleNum2 = "*" + curVehicleNum2;
            } else {
                curVehicleNum2 = curVehicleNum;
            }

        } else {
            curVehicleNum2 = vehicleBo.getCurVehicleNum();
        }


        // The text uses maintainMileage, the mileage at which maintenance is due, and not the
        // mileage field.
        return ("您的爱车" + curVehicleNum2 + "需要保养了，本次保养里程为" + maintainMileage + "Km");
    }

    public String getMaintainTime() {
        return maintainTime;
    }

    public void setMaintainTime(String maintainTime) {
        this.maintainTime = maintainTime;
    }

    public String getMaintainMileage() {
        return maintainMileage;
    }

    public void setMaintainMileage(String maintainMileage) {
        this.maintainMileage = maintainMileage;
    }

    public String getMaintainItems() {
        return maintainItems;
    }

    public void setMaintainItems(String maintainItems) {
        this.maintainItems = maintainItems;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
    
}
