/*
 * Holds one electronic-fence alarm: the fence id, name, center and radius, where and when the
 * alarm was reported, whether it was an entry or exit, and the message key and user it belongs to.
 * isSatisfy checks that four text fields are set, toString dumps every field for logging, and
 * getMessageContent builds the notification sentence, looking the vehicle up through VehicleMgr to
 * show its current vehicle number.
 */
package com.bravobex.truck.database.message;

import android.content.Context;

import com.bravobex.truck.database.vehicle.VehicleBo;
import com.bravobex.truck.database.vehicle.VehicleMgr;
import com.bravobex.truck.tools.StringUtils;

import java.io.Serializable;

/**
 * 围栏告警信息的实体类
 */
public class ElecfenceAlarmBo implements Serializable{

	private int alarmType;	//告警类型  0:进入;其他:离开
	private long alarmTime; //告警上传时间,时间戳
	private String elecfenceId; //电子围栏ID
	private String elecfenceName; //电子围栏自定义名称
	private int radius;	//半径
	private double elecfenceLon; //电子围栏中心经度
	private double elecfenceLat; //电子围栏中心纬度
	private double lon;	//告警上传经度
	private double lat;	//告警上传纬度
	private String address;	//地址
	private String description;	//描述
	private String messageKeyId;	//消息唯一标识
	private String userId;
	
	/**
	 * 各个字段是否都满足
	 * @return
	 */
	public boolean isSatisfy() {
		// Only these four fields are checked, and only for null; an empty string passes, and
		// description, userId and the numeric fields are not checked.
		if (this.elecfenceId == null) 
			return false;
		
		if (this.elecfenceName == null)
			return false;
		
		if (this.address == null)
			return false;
		
		if (messageKeyId == null)
			return false;
		
		return true;
	}
	
	public String toString() {
		// Fields are separated by newlines and the text ends with a blank line.
		String str = "alarmType=" + alarmType +
				"\nalarmTime=" + alarmTime +
				"\nelecfenceId=" + elecfenceId +
				"\nelecfenceName=" + elecfenceName +
				"\nradius=" + radius +
				"\nelecfenceLon=" + elecfenceLon +
				"\nelecfenceLat=" + elecfenceLat +
				"\nlon=" + lon +
				"\nlat=" + lat +
				"\naddress=" + address +
				"\ndescription=" + description +
				"\nmessageKeyId=" + messageKeyId +
				"\nuserId=" + userId + "\n\n";
		
		return str;
	}
	
	public String getMessageContent(Context context, String userId, String curDeviceNum) {
		// A null or empty device number gives an empty string before any database lookup.
		if (StringUtils.isEmpty(curDeviceNum))
			return "";

		String content = "";
		// The userId parameter, not the userId field, selects the vehicle.
		VehicleBo vehicleBo = (new VehicleMgr(context)).getVehicle(userId, curDeviceNum);
		if (null == vehicleBo) {
			// 未找到车辆时只显示设备号后四位
			if (curDeviceNum.length() > 7) {
				content = "*" + curDeviceNum.substring(curDeviceNum.length() - 4, curDeviceNum.length());
			}
			else {
				content = curDeviceNum;
			}
			
			// Any nonzero alarmType uses the exit wording and zero uses the entry wording,
			// matching the note on the alarmType field.
			content = "您的爱车" + content + ((alarmType != 0) ? "驶出" : "驶入") + elecfenceName;
		}
		else {
			content = "您的爱车" +vehicleBo.getCurVehicleNum() + ((alarmType != 0) ? "驶出" : "驶入") + elecfenceName;
		}

		return content;
	}
	
	public int getAlarmType() {
		return alarmType;
	}
	public void setAlarmType(int alarmType) {
		this.alarmType = alarmType;
	}
	public long getAlarmTime() {
		return alarmTime;
	}
	public void setAlarmTime(long alarmTime) {
		this.alarmTime = alarmTime;
	}
	public String getElecfenceId() {
		return elecfenceId;
	}
	public void setElecfenceId(String elecfenceId) {
		this.elecfenceId = elecfenceId;
	}
	public String getElecfenceName() {
		return elecfenceName;
	}
	public void setElecfenceName(String elecfenceName) {
		this.elecfenceName = elecfenceName;
	}
	public int getRadius() {
		return radius;
	}
	public void setRadius(int radius) {
		this.radius = radius;
	}
	public double getElecfenceLon() {
		return elecfenceLon;
	}
	public void setElecfenceLon(double elecfenceLon) {
		this.elecfenceLon = elecfenceLon;
	}
	public double getElecfenceLat() {
		return elecfenceLat;
	}
	public void setElecfenceLat(double elecfenceLat) {
		this.elecfenceLat = elecfenceLat;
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
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		// Only an exact empty string is replaced with the default fence label; null is stored as
		// null.
		this.description = "".equals(description) ? "电子围栏" : description;
	}
	public String getMessageKeyId() {
		return messageKeyId;
	}
	public void setMessageKeyId(String messageKeyId) {
		this.messageKeyId = messageKeyId;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
}
