/*
 * Stores, looks up and deletes vehicle abnormal-alarm rows in MESSAGE_VEHICLE_ABNORMAL_ALARM for
 * the user id that AppConfig reports. Deletes and lookups fill '@NAME@' placeholders in the SQL
 * templates through SQLTool.getSql, using a map keyed by placeholder name. Inserts and user-id
 * updates instead pass bound parameters to excuteSql. Every statement runs on the shared
 * DatabaseManager taken in the constructor. getLastMessage is built on getMessageList and picks
 * the row with the largest numeric alarm time.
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
 * 车辆异常信息和服务
 *
 */
public class VehicleExceptionTableMgr {

	private Context mContext;
	/**自定义类*/
	private DatabaseManager sqliteManage;
	/**插入：车辆异常提醒到数据库*/
	private final String INSERT_VEHICLE_ABNORMAL = "INSERT INTO MESSAGE_VEHICLE_ABNORMAL_ALARM"
			+ "(KEYID,ALARM_TYPE,ALARM_TIME,LON,LAT,CONTENT,SEND_TIME,SPEED,DIRECTION,ADDRESS,MESSAGE_KEYID,USER_ID) "
			+ "VALUES (?,?,?,?,?,?,?,'','',?,?,?)";
	/**子查询：车辆异常信息查询SQL*/
	private final String QUERY_MESSAGE_BY_USER_ID = "SELECT * FROM MESSAGE_VEHICLE_ABNORMAL_ALARM WHERE USER_ID ='@USER_ID@' ORDER BY ROWID DESC";
	/**
	 * Both placeholders must be filled, so a row stored under another user id is not found even
	 * when its MESSAGE_KEYID matches.
	 */
	private final String QUERY_MESSAGE_BY_USER_ID_AND_MESSAGE_ID = "SELECT * FROM MESSAGE_VEHICLE_ABNORMAL_ALARM "
			+ "WHERE USER_ID ='@USER_ID@' AND MESSAGE_KEYID = '@MESSAGE_KEYID@'";
	/**删除：清空当前用户的车辆异常信息*/
	public static String CLEAR_MESSAGE = "DELETE FROM MESSAGE_VEHICLE_ABNORMAL_ALARM WHERE USER_ID = '@USER_ID@'";
	/**
	 * Unlike CLEAR_MESSAGE, this delete has no USER_ID condition, so matching rows of every user
	 * are removed.
	 */
	public static String DETELE_VEHICLE_ABNORMAL_BY_ID ="DELETE FROM MESSAGE_VEHICLE_ABNORMAL_ALARM WHERE MESSAGE_KEYID = '@MESSAGE_KEYID@'";
	
	public VehicleExceptionTableMgr(Context context){
		this.mContext = context;
		// Every method below runs its SQL through this field, so it must be set before any call.
		sqliteManage = DatabaseManager.getInstance(mContext);

	}
	/**清空当前USER_ID对应的车辆异常信息列表*/
	public boolean clearMessageList(){
		HashMap<String, String> map = new HashMap<String, String>();
		boolean result = false;
		try{
			String userId = AppConfig.getInstance().getUserId();
			// A user id that StringUtils.isEmpty reports as empty becomes "", so the delete then
			// matches only rows whose USER_ID is ''.
			userId = StringUtils.isEmpty(userId)?"":userId;
			map.put("USER_ID",userId);
			String sql = SQLTool.getSql(CLEAR_MESSAGE, map);
			// Any exception, whether from AppConfig, SQL building or execution, is swallowed and
			// leaves result false.
			result = sqliteManage.excuteSql(sql);
		}catch(Exception ex){
		}
		return  result;
	}
	/**根据messagId删除车辆异常信息*/
	public boolean deleteMessageById(String messageId){
		if(StringUtils.isEmpty(messageId)){
			return false;
		}
		HashMap<String, String> map = new HashMap<String, String>();
		// Doubling single quotes keeps the id inside the quoted literal: ab'c becomes ab''c, which
		// SQLite reads back as ab'c.
		map.put("MESSAGE_KEYID",messageId.replace("'", "''"));
		boolean result = false;
		try{
			String sql = SQLTool.getSql(DETELE_VEHICLE_ABNORMAL_BY_ID, map);
			result = sqliteManage.excuteSql(sql);
		}catch(Exception ex){
		}
		return  result;
	}
	/**用户车辆异常信息和服务保养反馈-插入到数据库*/
	public boolean saveVehicleException(VehicleExceptionBo bo){

		if(bo == null){ return false;}
		// A bo that fails its own isSatisfy check is not written, and the caller gets false.
		if(!bo.isSatisfy()){ return false;}

		// Each save gets a fresh KEYID, so saving the same message twice yields two rows with the
		// same MESSAGE_KEYID.
		String key = UUIDGenerator.getUUID();
		// The order must match the ten ? markers in INSERT_VEHICLE_ABNORMAL; SPEED and DIRECTION
		// are written as literal '' in the statement and have no entry here.
		Object[] param = new Object[]{key, bo.getAlarmType(), bo.getAlarmTime(),
				String.valueOf(bo.getLon()), String.valueOf(bo.getLat()),
				String.valueOf(bo.getContent()), String.valueOf(bo.getSendTime()),
				bo.getAddress(), bo.getMessageId(), bo.getUserId()};
		return sqliteManage.excuteSql(INSERT_VEHICLE_ABNORMAL, param);

	}
	/**
	 * Builds a column-name-to-value map from bo and leaves KEYID out when key is empty.
	 */
	private HashMap<String,String> getMapData(VehicleExceptionBo bo,String key) {
		HashMap<String, String> map = new HashMap<String, String>();

		if(!StringUtils.isEmpty(key)){
			map.put("KEYID", key);
		}
		map.put("ALARM_TYPE", bo.getAlarmType());
		map.put("ALARM_TIME", bo.getAlarmTime());//预警时间戳
		map.put("LON", String.valueOf(bo.getLon()));
		map.put("LAT", String.valueOf(bo.getLat()));
		map.put("CONTENT", String.valueOf(bo.getContent()));
		map.put("SEND_TIME", String.valueOf(bo.getSendTime()));
		map.put("ADDRESS", bo.getAddress());
		map.put("MESSAGE_KEYID", bo.getMessageId());//消息ID
		map.put("USER_ID", bo.getUserId());

		return map;
	}
	/**根据messageId获取消息数据*/
	public VehicleExceptionBo getMessageById(String messageId){

		if(StringUtils.isEmpty(messageId)) {return null;}
		String userId = AppConfig.getInstance().getUserId();
		if(StringUtils.isEmpty(userId)) {return null;}

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("USER_ID", userId);
		map.put("MESSAGE_KEYID", messageId.replace("'", "''"));
		String sql = SQLTool.getSql(QUERY_MESSAGE_BY_USER_ID_AND_MESSAGE_ID, map);
		//执行SQL语句获取查询数据集
		Cursor c = null;
		VehicleExceptionBo bo = null;
		try {
			c = sqliteManage.query(sql);
			if(c !=null){
				// Values are dispatched by column name, so columns with no branch below (KEYID,
				// SPEED, DIRECTION) are read and then ignored.
				String columns[] = c.getColumnNames();
				// If several rows match, each one overwrites the same bo, so the last row wins;
				// with no rows bo stays null.
				while(c.moveToNext()) {
					if (bo ==null) {bo = new VehicleExceptionBo();}
					for (String columnName : columns) {
						final String value = c.getString(c.getColumnIndexOrThrow(columnName));
						if ("ALARM_TYPE".equals(columnName)) {
							bo.setAlarmType(value);
						}else if ("ALARM_TIME".equals(columnName)) {//预警通知的时间
							bo.setAlarmTime(value);
						}else if ("LON".equals(columnName)) {
							// Double.parseDouble throws on a null or non-numeric LON or LAT; the
							// catch then returns bo with only the columns set before the failure.
							bo.setLon(Double.parseDouble(value));
						}else if ("LAT".equals(columnName)) {
							bo.setLat(Double.parseDouble(value));
						}else if ("CONTENT".equals(columnName)) {
							bo.setContent(value);
						}else if ("SEND_TIME".equals(columnName)) {//预警通知发送的时间
							bo.setSendTime(value);
						}else if ("ADDRESS".equals(columnName)) {
							bo.setAddress(value);
						}else if ("MESSAGE_KEYID".equals(columnName)) {//消息ID
							bo.setMessageId(value);
						}else if ("USER_ID".equals(columnName)) {
							bo.setUserId(value);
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
	public VehicleExceptionBo getLastMessage() {
		List<VehicleExceptionBo> list = getMessageList();
		if(list == null || list.size() == 0) {return null;}
		VehicleExceptionBo bo = null ;
		// Starting at 0 means only a positive ALARM_TIME can be picked. For times 1500, 1700 and
		// 1600 the loop keeps 1700. On a tie the first row stays, which is the newest by ROWID. A
		// non-numeric time throws NumberFormatException, and this method does not catch it.
		long time = 0;
		for(int i = 0; i < list.size();i++) {
			VehicleExceptionBo keepBo = list.get(i);
			if(Long.parseLong(keepBo.getAlarmTime()) > time) {
				time = Long.parseLong(keepBo.getAlarmTime());
				bo = keepBo;
			}
		}
		return bo;
	}
	/**获取车辆异常信息和服务保养反馈集合数据*/
	public List<VehicleExceptionBo> getMessageList(){
		List<VehicleExceptionBo> list = new ArrayList<VehicleExceptionBo>();//动态数组对象

		HashMap<String, String> map = new HashMap<String, String>();
		String userId = AppConfig.getInstance().getUserId();
		map.put("USER_ID", userId);
		String sql = SQLTool.getSql(QUERY_MESSAGE_BY_USER_ID, map);
		//执行SQL语句获取查询数据集
		Cursor cursor = null;
		try {
			// Any failure, including a null cursor or an unparsable LON or LAT, is swallowed and
			// ends the loop, leaving only the rows read before it.
			cursor = sqliteManage.getDataCursor(sql);
			while(cursor.moveToNext()) {

				VehicleExceptionBo bo = new VehicleExceptionBo();

				bo.setAlarmType(cursor.getString(cursor.getColumnIndex("ALARM_TYPE")));
				bo.setAlarmTime(cursor.getString(cursor.getColumnIndex("ALARM_TIME")));//预警通知的时间
				bo.setLon(Double.parseDouble(cursor.getString(cursor.getColumnIndex("LON"))));
				bo.setLat(Double.parseDouble(cursor.getString(cursor.getColumnIndex("LAT"))));
				bo.setContent(cursor.getString(cursor.getColumnIndex("CONTENT")));
				bo.setSendTime(cursor.getString(cursor.getColumnIndex("SEND_TIME")));//预警通知发送的时间
				bo.setAddress(cursor.getString(cursor.getColumnIndex("ADDRESS")));
				bo.setMessageId(cursor.getString(cursor.getColumnIndex("MESSAGE_KEYID")));//消息ID
				bo.setUserId(cursor.getString(cursor.getColumnIndex("USER_ID")));

				list.add(bo);
			}
		}catch(Exception ex){

		}finally {
			if(cursor !=null){cursor.close();}
		}
		// Never null: an error or a missing user yields an empty list.
		return list;
	}
	/**更新用户UserId*/
	public boolean updateUserId(MessageInfoBo bo){

		if(bo == null){ return false;}
		// Moves the row whose MESSAGE_KEYID equals bo.getId() to bo.getUserId(); the values are
		// bound, so no quote escaping is needed.
		String sql1= "update MESSAGE_VEHICLE_ABNORMAL_ALARM SET " +
				" USER_ID = ? WHERE MESSAGE_KEYID = ?";  
		Object[] param = new Object[]{bo.getUserId(), bo.getId()};//新UserID
		return sqliteManage.excuteSql(sql1, param);

	}
}
