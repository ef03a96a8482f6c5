/*
 * Holds one vehicle order message as string fields that match the MESSAGE_VEHICLE_ORDER columns.
 * It has a multi-line toString for logging and a check that the fields needed for saving are
 * present.
 */
package com.bravobex.truck.database.message;

//数据库对应的实体类

public class OrderBo {

	//vehicleResponse
	private String content;
	private String taskRecordId;
	private String sendTime;

	private String cancelState;

	private String userId;
	//扩展
	private String messageId;

	@Override
	public String toString() {
		// Prints one name=value pair per line, followed by an extra blank line.
		return "content=" + content + "\n" +
				"messageId=" + messageId + "\n" +
				"taskRecordId=" + taskRecordId + "\n"
				+ "userId=" + userId + "\n"
				+ "cancelState=" + cancelState + "\n"
				+ "sendTime=" + sendTime + "\n"
				+
				"\n"

				;

	}

	//基本的对象是否满足
	public boolean isSatisfy(){
		// Only content, messageId and sendTime are required. taskRecordId, userId and cancelState
		// may be null, and empty strings pass because only null is tested.
		if(content == null){
			return false;
		}

		if(messageId == null){
			return false;
		}

		if(sendTime == null ){
			return  false;
		}

		return true;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTaskRecordId() {
		return taskRecordId;
	}

	public void setTaskRecordId(String taskRecordId) {
		this.taskRecordId = taskRecordId;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getCancelState() {
		return cancelState;
	}

	public void setCancelState(String cancelState) {
		this.cancelState = cancelState;
	}

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}
}
