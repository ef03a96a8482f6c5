/*
 * Stores, looks up and deletes vehicle-management messages in MESSAGE_VEHICLE_MANAGER_INFO, scoped
 * to the user id that AppConfig reports. Deletes and lookups fill '@NAME@' placeholders through
 * SQLTool.getSql, while inserts pass bound parameters to excuteSql on the shared DatabaseManager.
 * getLastMessage scans getMessageList and picks the message with the largest numeric SEND_TIME.
 */
package com.bravobex.truck.database.message;

import android.content.Context;
import android.database.Cursor;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.database.base.DatabaseManager;
import com.bravobex.truck.database.base.SQLTool;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.UUIDGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  车辆管理信息
 */
public class VehicleManagerTableMgr {

	private Context mContext;
	private DatabaseManager sqliteManage;
	/**子查询：查询车辆管理信息*/
	private final String QUERY_MESSAGE_BY_USER_ID = "SELECT * FROM MESSAGE_VEHICLE_MANAGER_INFO "
			+ "WHERE USER_ID ='@USER_ID@' ORDER BY ROWID DESC";
	/**
	 * Both placeholders must be filled, so a message stored under another user id is not returned
	 * even when its MESSAGE_KEYID matches.
	 */
	private final String QUERY_MESSAGE_BY_USER_ID_AND_MESSAGE_ID = "SELECT * FROM MESSAGE_VEHICLE_MANAGER_INFO "
			+ "WHERE USER_ID ='@USER_ID@' AND MESSAGE_KEYID = '@MESSAGE_KEYID@'";

	/**删除：清空当前用户的车辆管理信息*/
	public static String CLEAR_MESSAGE = "DELETE FROM MESSAGE_VEHICLE_MANAGER_INFO WHERE USER_ID = '@USER_ID@'";
	/**删除：根据消息ID删除车辆管理信息*/
	public static String DETELE_VEHICLE_MANAGER_BY_ID = "DELETE FROM MESSAGE_VEHICLE_MANAGER_INFO WHERE MESSAGE_KEYID = '@MESSAGE_KEYID@'";	
	/**中间变量：插入SQL语句*/
	private final String INSERT = "INSERT INTO MESSAGE_VEHICLE_MANAGER_INFO"
			+"(KEYID,CONTENT,TITLE,SEND_TIME,MESSAGE_KEYID,TYPE,MSG_TYPE,USER_ID) VALUES (?,?,?,?,?,?,?,?)";

	public VehicleManagerTableMgr(Context context){
		this.mContext = context;
		// All methods below depend on this shared manager being set here.
		sqliteManage = DatabaseManager.getInstance(mContext);
	}
	/**清空当前USER_ID对应的车辆管理信息列表*/
	public boolean clearMessageList(){
		HashMap<String, String> map = new HashMap<String, String>();
		boolean result = false;
		try{
			String userId = AppConfig.getInstance().getUserId();
			// A user id that StringUtils.isEmpty reports as empty becomes "", so only rows whose
			// USER_ID is '' are deleted.
			userId = StringUtils.isEmpty(userId)?"":userId;
			map.put("USER_ID",userId);
			String sql = SQLTool.getSql(CLEAR_MESSAGE, map);
			// Exceptions are swallowed and the method then returns false.
			result = sqliteManage.excuteSql(sql);
		}catch(Exception ex){
		}
		return  result;
	}
	/**根据messagId删除车辆车辆管理信息*/
	public boolean deleteMessageById(String messageId){
		if(StringUtils.isEmpty(messageId)){
			return false;
		}
		HashMap<String, String> map = new HashMap<String, String>();
		// Single quotes are doubled so the id stays inside the quoted literal; the delete has no
		// USER_ID filter and removes the row for any user.
		map.put("MESSAGE_KEYID",messageId.replace("'", "''"));
		boolean result = false;
		try{
			String sql = SQLTool.getSql(DETELE_VEHICLE_MANAGER_BY_ID, map);
			result = sqliteManage.excuteSql(sql);
		}catch(Exception ex){
		}
		return  result;
	}
	/**保存车辆管理信息到数据库*/
	public boolean saveVehicleManager(VehicleManagerMessageBo bo){
		// Only a null bo is rejected; no other field is checked before the insert.
		if(bo == null) return false;
		// A fresh KEYID per call means saving the same message twice creates two rows.
		String key = UUIDGenerator.getUUID();
		// The order must match the eight ? markers in INSERT.
		Object[] param = new Object[]{key,bo.getContent(),bo.getTitle(),bo.getSendTime(),
				bo.getMessageId(),bo.getType(),bo.getMsgType(),bo.getUserId()};
		return sqliteManage.excuteSql(INSERT,param);
	}
	/**根据messageId获取消息数据*/
	public VehicleManagerMessageBo getMessageById(String messageId){

		if(StringUtils.isEmpty(messageId)) return null;
		String userId = AppConfig.getInstance().getUserId();
		// With no current user, no query runs and the result is null.
		if(StringUtils.isEmpty(userId)) return null;

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("USER_ID", userId);
		map.put("MESSAGE_KEYID", messageId.replace("'", "''"));
		String sql = SQLTool.getSql(QUERY_MESSAGE_BY_USER_ID_AND_MESSAGE_ID, map);

		//执行SQL语句获取查询数据集
		Cursor c = null;
		VehicleManagerMessageBo bo = null;
		try {
			c = sqliteManage.query(sql);
			if(c !=null){
				String columns[] = c.getColumnNames();
				// Several matching rows overwrite the same bo, so the last row wins; with no match
				// the method returns null.
				while(c.moveToNext()) {
					if (bo ==null) bo = new VehicleManagerMessageBo();
					for (String columnName : columns) {
						// Every value is stored as a string with no parsing, so no conversion in
						// this loop can throw on bad data.
						final String value = c.getString(c.getColumnIndexOrThrow(columnName));
						if ("CONTENT".equals(columnName)) {
							bo.setContent(value);
						}else if ("TITLE".equals(columnName)) {
							bo.setTitle(value);
						}else if ("SEND_TIME".equals(columnName)) {//预警通知发送的时间
							bo.setSendTime(value);
						}else if ("MESSAGE_KEYID".equals(columnName)) {//消息ID
							bo.setMessageId(value);
						}else if ("USER_ID".equals(columnName)) {
							bo.setUserId(value);
						}else if ("TYPE".equals(columnName)) {
							bo.setType(value);
						}else if("MSG_TYPE".equals(columnName)){
							bo.setMsgType(value);
						}
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			if(c !=null){c.close();}
		}
		return bo;
	}
	/**获取最新的一条消息*/
	public VehicleManagerMessageBo getLastMessage() {
		List<VehicleManagerMessageBo> list = getMessageList();
		if(list == null || list.size() == 0) return null;
		VehicleManagerMessageBo  bo = null;
		// Starting at 0 means only a positive SEND_TIME can be picked. For times 200, 900 and 400
		// the loop keeps 900. Ties keep the earlier entry, which is the newer row by ROWID. A
		// non-numeric or null time throws, and this method does not catch it.
		long time = 0;
		for(int i = 0; i < list.size();i++) {
			VehicleManagerMessageBo keepBo = list.get(i);
			if(Long.parseLong(keepBo.getSendTime()) > time) {
				time = Long.parseLong(keepBo.getSendTime());
				bo = keepBo;
			}
		}
		return bo;
	}
	/**获取车辆管理信息集合数据*/
	public List<VehicleManagerMessageBo> getMessageList(){
		List<VehicleManagerMessageBo> list = new ArrayList<VehicleManagerMessageBo>();//动态数组对象

		HashMap<String, String> map = new HashMap<String, String>();
		String userId = AppConfig.getInstance().getUserId();
		map.put("USER_ID", userId);
		String sql = SQLTool.getSql(QUERY_MESSAGE_BY_USER_ID, map);
		//执行SQL语句获取查询数据集
		Cursor cursor = null;
		try {
			// A null cursor or any read failure is swallowed and ends the loop; the list keeps the
			// rows already added.
			cursor = sqliteManage.getDataCursor(sql);
			while(cursor.moveToNext()) {

				VehicleManagerMessageBo bo = new VehicleManagerMessageBo();
				bo.setContent(cursor.getString(cursor.getColumnIndex("CONTENT")));
				bo.setTitle(cursor.getString(cursor.getColumnIndex("TITLE")));
				bo.setSendTime(cursor.getString(cursor.getColumnIndex("SEND_TIME")));
				bo.setMessageId(cursor.getString(cursor.getColumnIndex("MESSAGE_KEYID")));
				bo.setUserId(cursor.getString(cursor.getColumnIndex("USER_ID")));
				bo.setType(cursor.getString(cursor.getColumnIndex("TYPE")));
				bo.setMsgType(cursor.getString(cursor.getColumnIndex("MSG_TYPE")));

				list.add(bo);
			}
		}catch(Exception ex){

		}finally {
			if(cursor !=null){cursor.close();}
		}
		// Never null; errors give an empty or partial list.
		return list;
	}
}
