/*
 * Carries one remote-control result and turns it into a user-facing sentence. Its fields are
 * filled by setters, either from a server result or from a MESSAGE_VEHICLE_CONTROL row, and
 * isSatisfy is the completeness gate ControlResultTableMgr checks before inserting.
 * getMessageContent combines a vehicle label from VehicleMgr with text chosen from resultCode,
 * resultMsg and cmdCode, which the private helpers parse and map to phrases.
 */
package com.bravobex.truck.database.message;

import android.content.Context;

import com.bravobex.truck.business.drive.constants.RemoteControlCommand;
import com.bravobex.truck.database.vehicle.VehicleBo;
import com.bravobex.truck.database.vehicle.VehicleMgr;
import com.bravobex.truck.tools.StringUtils;

public class ControlResultBo {
	
	private String sendTime;	
	private String cmdCode;		
	private String resultCode;	
	private String resultMsg;
	/**
	 * Carried in memory and printed by toString, but not among the columns ControlResultTableMgr
	 * writes or reads.
	 */
	private String transactionId;
	private String messageId; // 服务端返回的messageId
	private String userId;
	
	public String getTransactionId() {
		return transactionId;
	}
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("sendTime=").append(sendTime)
		       .append("\n")
		       .append("cmdCode=").append(cmdCode)
		       .append("\n")
		       .append("resultCode=").append(resultCode)
		       .append("\n")
		       .append("resultMsg=").append(resultMsg)
		       .append("\n")
		       .append("messageId=").append(messageId)
		       .append("\n")
		       .append("transactionId=").append(transactionId)
		       .append("\n")
		       .append("userId=").append(userId)
		       .append("\n\n");
		return builder.toString();
	}
	
	
	/**
	 * sendTime、cmdCode、resultCode、resultMsg、messageId 均不为空时返回 true
	 * 
	 * @return
	 */
	public boolean isSatisfy() {
		// userId and transactionId are not checked, so an object with either one missing still
		// passes.
		if(sendTime == null) {
			return false;
		}
		if(cmdCode == null) {
			return false;
		}
		if(resultCode == null) {
			return false;
		}
		if(resultMsg == null) {
			return false;
		}
		if(messageId == null) {
			return false;
		}
		return true;
	}
	
	/**
	 * 根据结果码和指令码生成控制结果提示文本
	 * 
	 * @return
	 */
	public String getMessageContent(Context context,String userId, String vin) {
		
		String result = "";
		VehicleMgr vmgr = new VehicleMgr(context);
		VehicleBo mayByVehicle = vmgr.getVehicle(userId, vin); // 通过userId 和 vin 获取车辆信息
		String vehicleNum;
		// Example of the fallback: vin ABCDEFGHIJ has 10 characters and becomes *GHIJ, while a
		// 7-character vin is shown whole.
		if(mayByVehicle == null) {
			// 没有车辆信息时，车架号超过7位则显示后四位
			if(vin.length() > 7) {
				vehicleNum = "*" + vin.substring(vin.length() - 4, vin.length());
			}
			else {
				vehicleNum = vin;
			}
		}
		else {
			vehicleNum = mayByVehicle.getCurVehicleNum(); 
		}
		
		// An unparseable or null resultCode stays -1 and so falls into the failure branches.
		int resultCodeValue = -1;
		try {
			resultCodeValue = Integer.parseInt(resultCode);
		} catch (NumberFormatException e) {
		}
		if(resultCodeValue == 0) {
			// 指令发送成功
			result = "您的爱车" + vehicleNum + getCmdCodeStr() + "成功";
		}
		else {
			
			// Order matters: code 0 is success even when resultMsg is set, and any other code
			// shows the server text whenever it is non-empty, so codes 2 and 4 only get their own
			// wording when resultMsg is empty.
			if(!StringUtils.isEmpty(resultMsg)) {
				// 发送失败
				result = "您的爱车" + vehicleNum + resultMsg;
			}
			else {
				// 状态重复
				if(resultCodeValue == 2) {
					result = "您的爱车" + vehicleNum + getAlreadyCmdCodeStr();
				}
				// 关空调成功，熄火失败
				else if(resultCodeValue == 4) {
					result = "您的爱车" + vehicleNum + getCloseAirCmdCodeStr();
				}
				else {
					// 指令发送失败
					result = "您的爱车" + vehicleNum + getCmdCodeStr() + "失败";
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Adds text only for the close-air command; for any other command, code 4 yields the vehicle
	 * label with nothing after it.
	 */
	private String getCloseAirCmdCodeStr() {
		String result = "";
		int cmdIntCode = getCmdIntCode();
		if(cmdIntCode == RemoteControlCommand.VEHICLE_COMMAND_CLOSE_AIR) {
			// 关空成功，熄火失败
			result = "关空调成功，熄火失败";
		}
		return result;
	}
	
	/**
	 * An unparseable or null cmdCode becomes 0, and the phrase helpers then give a phrase only if
	 * 0 equals one of the RemoteControlCommand constants.
	 */
	private int getCmdIntCode() {
		int cmdCodeInt = 0;
		try {
			cmdCodeInt = Integer.parseInt(cmdCode);
		} catch (NumberFormatException e) {
		}
		return cmdCodeInt;
	}
	
	/**
	 * Phrases for a command whose target state already held (result code 2); an unmatched command
	 * gives the empty string.
	 */
	private String getAlreadyCmdCodeStr() {
		String result = "";
		
		int cmdIntCode = getCmdIntCode();
		
		if(cmdIntCode == RemoteControlCommand.VEHICLE_COMMAND_OPEN_ENGINE) {
			result = "引擎已开启";
		}
		else if(cmdIntCode == RemoteControlCommand.VEHICLE_COMMAND_CLOSE_ENGINE) {
			result = "引擎已关闭";
		}
		else if(cmdIntCode == RemoteControlCommand.VEHICLE_COMMAND_OPEN_AIR) {
			result = "空调已开启";
		}
		else if(cmdIntCode == RemoteControlCommand.VEHICLE_COMMAND_CLOSE_AIR) {
			result = "空调已关闭";
		}
		else if(cmdIntCode == RemoteControlCommand.VEHICLE_COMMAND_SHUTTING) {
			result = "已闭锁";
		}
		else if(cmdIntCode == RemoteControlCommand.VEHICLE_COMMAND_UNLOCKING) {
			result = "已解锁";
		}
		else if(cmdIntCode == RemoteControlCommand.VEHICLE_COMMAND_LIGHT) {
			result = "已鸣笛闪灯";
		}
		
		return result;
	}
	
	/**
	 * Action names for the success and generic failure text; an unmatched command gives the empty
	 * string, so the sentence reads as the vehicle label directly followed by the success or
	 * failure word.
	 */
	private String getCmdCodeStr() {
		String result = "";
		int cmdIntCode = getCmdIntCode();
		if(cmdIntCode == RemoteControlCommand.VEHICLE_COMMAND_OPEN_ENGINE) {
			result = "开引擎";
		}
		else if(cmdIntCode == RemoteControlCommand.VEHICLE_COMMAND_CLOSE_ENGINE) {
			result = "关引擎";
		}
		else if(cmdIntCode == RemoteControlCommand.VEHICLE_COMMAND_OPEN_AIR) {
			result = "开空调";
		}
		else if(cmdIntCode == RemoteControlCommand.VEHICLE_COMMAND_CLOSE_AIR) {
			result = "关空调";
		}
		else if(cmdIntCode == RemoteControlCommand.VEHICLE_COMMAND_SHUTTING) {
			result = "闭锁";
		}
		else if(cmdIntCode == RemoteControlCommand.VEHICLE_COMMAND_UNLOCKING) {
			result = "解锁";
		}
		else if(cmdIntCode == RemoteControlCommand.VEHICLE_COMMAND_LIGHT) {
			result = "鸣笛闪灯";
		}
		return result;
	}

	public String getSendTime() {
		return sendTime;
	}
	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}
	public String getCmdCode() {
		return cmdCode;
	}
	public void setCmdCode(String cmdCode) {
		this.cmdCode = cmdCode;
	}
	public String getResultCode() {
		return resultCode;
	}
	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}
	public String getResultMsg() {
		return resultMsg;
	}
	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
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
