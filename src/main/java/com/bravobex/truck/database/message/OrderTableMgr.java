/*
 * Stores, reads, updates and deletes vehicle order messages in the MESSAGE_VEHICLE_ORDER table.
 * Each method fills a fixed SQL template from a map whose keys are the template's @...@ marker
 * names. escapeValues doubles the single quotes in that map, the map goes with the template to
 * SQLTool.getSql, and the shared DatabaseManager instance runs the result. Reads and deletes that
 * are scoped to a user take the id from AppConfig at call time, while saved rows carry the user id
 * set on the OrderBo.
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
import java.util.Map;

//订单
public class OrderTableMgr {

	private Context mContext;
	private DatabaseManager sqliteManger;

	public OrderTableMgr(Context context){
		mContext = context;
		sqliteManger = DatabaseManager.getInstance(context);
	}

	//保存刚到的订单
	final  private String  INSERT_VEHICLE_ORDER = "INSERT INTO MESSAGE_VEHICLE_ORDER(KEYID,MESSAGE_ID,CONTENT,TASK_RECORD_ID,SEND_TIME,CANCEL_STATE,USER_ID)VALUES ('@KEYID@','@MESSAGE_ID@','@CONTENT@','@TASK_RECORD_ID@','@SEND_TIME@','@CANCEL_STATE@','@USER_ID@')";
	/**
	 * Rejects null or incomplete orders before building SQL. Each call makes a new KEYID, so
	 * saving the same message twice is not merged here and produces two inserts.
	 */
	public  boolean saveOrder(OrderBo bo){
		if(bo == null ){
			return false;
		}

		if(!bo.isSatisfy()){
			return false;
		}

		String insert = SQLTool.getSql(INSERT_VEHICLE_ORDER,escapeValues(getMapData(bo,UUIDGenerator.getUUID())));
		return sqliteManger.insert(insert);
	}

	public   static String DETELE_VEHICLE_ORDER_BY_ID = "DELETE FROM MESSAGE_VEHICLE_ORDER WHERE USER_ID ='@USER_ID@' AND MESSAGE_ID = '@MESSAGE_ID@'";
	public  boolean deleteMessageById(String messageId){
		// Both the message id and the current user id must be non-empty, so the delete only
		// touches the logged-in user's copy of a message. Any exception while building or running
		// the SQL is reported as false.
		if(StringUtils.isEmpty(messageId)) return false;
		String userid = AppConfig.getInstance().getUserId();
		if(StringUtils.isEmpty(userid)){
			return false;
		}

		HashMap<String,String > map = new HashMap<>();
		map.put("USER_ID",userid);
		map.put("MESSAGE_ID",messageId);

		boolean delete = false;
		try {
			String sql = SQLTool.getSql(DETELE_VEHICLE_ORDER_BY_ID, escapeValues(map));
			delete = sqliteManger.excuteSql(sql);
		}

		catch (Exception e){
			delete = false;
		}

		return delete;
	}
	
	// 查询语句
	final	private String QUERY_MESSAGE_BY_USER_ID = "SELECT * FROM MESSAGE_VEHICLE_ORDER WHERE USER_ID ='@USER_ID@' ORDER BY SEND_TIME DESC";
	//查询某个人下面的订单
	public List<OrderBo>  getMessageList(){
		// Any exception while reading stops the loop but is swallowed, so the rows read so far are
		// still returned. With no matches the list is empty, never null.
		List<OrderBo> messageList = new ArrayList<OrderBo>();
        HashMap<String, String> map = new HashMap<String, String>();        
        // The user id is read at call time and may be null; escapeValues leaves null values
        // unchanged.
        map.put("USER_ID",AppConfig.getInstance().getUserId());
        String	str = SQLTool.getSql(QUERY_MESSAGE_BY_USER_ID, escapeValues(map));
		Cursor cursor = null;
		try {
            cursor = sqliteManger.getDataCursor(str);
			while (cursor.moveToNext()) {
				OrderBo message = new OrderBo();
				message.setMessageId(cursor.getString(cursor.getColumnIndex("MESSAGE_ID")));
				message.setContent(cursor.getString(cursor.getColumnIndex("CONTENT")));
				message.setTaskRecordId(cursor.getString(cursor.getColumnIndex("TASK_RECORD_ID")));
				message.setUserId(cursor.getString(cursor.getColumnIndex("USER_ID")));
				message.setSendTime(cursor.getString(cursor.getColumnIndex("SEND_TIME")));
				message.setCancelState(cursor.getString(cursor.getColumnIndex("CANCEL_STATE")));
				messageList.add(message);
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return messageList;
	}
	
	
	
	public   static String CLEAR_MESSAGE = "DELETE FROM MESSAGE_VEHICLE_ORDER WHERE USER_ID = '@USER_ID@'";
	public  boolean clearMessageList(){
		HashMap<String, String>map = new HashMap<String, String>();
		String userid = AppConfig.getInstance().getUserId();
		if(StringUtils.isEmpty(userid)){
			// Without a logged-in user the id becomes the empty string, so only rows whose USER_ID
			// is empty are deleted.
			userid = "";
		}
		boolean  delete = false;
		try {
			map.put("USER_ID", userid);
			String  str = SQLTool.getSql(CLEAR_MESSAGE, escapeValues(map));        
			delete = sqliteManger.excuteSql(str);
		} catch (Exception e) {
			delete = false;
		} 
		
		return delete;
	}

	// 转义参数中的单引号，使其在SQL字符串常量中保持原样
	private static HashMap<String, String> escapeValues(HashMap<String, String> map){
		// Mutates and returns the same map. Each single quote in a non-null value is doubled, so
		// it's becomes it''s and stays inside one SQL string literal; null values pass through
		// untouched.
		for (Map.Entry<String, String> entry : map.entrySet()) {
			if (entry.getValue() != null) {
				entry.setValue(entry.getValue().replace("'", "''"));
			}
		}
		return map;
	}

	// 构建SQL参数映射
	private  HashMap<String, String> getMapData(OrderBo messageBO, String KEYID){
		HashMap<String, String> map = new HashMap<String, String>();
		// An empty KEYID is left out of the map rather than stored as a blank value.
		if(!StringUtils.isEmpty(KEYID)){
			map.put("KEYID", KEYID);
		}
		
        map.put("MESSAGE_ID", messageBO.getMessageId());
        map.put("CONTENT", messageBO.getContent());        
        map.put("TASK_RECORD_ID", messageBO.getTaskRecordId());
        map.put("SEND_TIME", messageBO.getSendTime());
        map.put("CANCEL_STATE", messageBO.getCancelState());
        map.put("USER_ID", messageBO.getUserId());
		return map;
	}
	
	
	//更新取消的状态
	public static String UPDATE_CANCEL_STATE = "UPDATE MESSAGE_VEHICLE_ORDER SET CANCEL_STATE ='@CANCEL_STATE@'WHERE MESSAGE_ID='@MESSAGE_ID@'";
	public boolean updateCancelState(String cancelState,String messageId){
		// Only the cancel state is checked. The update matches MESSAGE_ID alone, so the rows with
		// that id for every user are changed.
		if(StringUtils.isEmpty(cancelState)) return false;
		boolean isupdate = false;
		HashMap<String,String> map = new HashMap<>();
		map.put("CANCEL_STATE",cancelState);
		map.put("MESSAGE_ID",messageId);

		try{
			String  str = SQLTool.getSql(UPDATE_CANCEL_STATE, escapeValues(map));
			isupdate = sqliteManger.excuteSql(str);
		}

		catch (Exception e){
			isupdate = false;
		}

		return isupdate;

	}


private final	String QUERY_MESSAGE_BY_USER_ID_AND_MESSAGE_ID = "SELECT * FROM MESSAGE_VEHICLE_ORDER WHERE USER_ID ='@USER_ID@' AND MESSAGE_ID = '@MESSAGE_ID@'";
	public OrderBo  getMessageById(String messageId){
		OrderBo message = null;
		if(StringUtils.isEmpty(messageId)){
			return null;
		}
		String userid = AppConfig.getInstance().getUserId();
		if(StringUtils.isEmpty(userid)){
			return  null;
		}


		HashMap<String, String> map = new HashMap<String, String>();
		map.put("USER_ID",userid);
		map.put("MESSAGE_ID",messageId);
		String  str = SQLTool.getSql(QUERY_MESSAGE_BY_USER_ID_AND_MESSAGE_ID, escapeValues(map));
		Cursor cursor = null;
		try {
			cursor = sqliteManger.query(str);
			// Fields are read into a local object, and message is assigned only after the loop. An
			// exception part way through therefore leaves the result null instead of half filled.
			if(cursor != null){
				String[] columns = cursor.getColumnNames();
				// 读取完成后才返回结果，出错时返回null
				OrderBo current = null;
				// If several rows match, each later row overwrites the fields of the same object,
				// so the last row's values win. With no rows, current stays null.
				while(cursor.moveToNext()){
					if(current==null){
						current = new OrderBo();
					}
					// Columns are matched by name, so KEYID and any column without a branch are
					// skipped.
					for (String column : columns) {
						String val = cursor.getString(cursor.getColumnIndexOrThrow(column));
						if ("MESSAGE_ID".equals(column)) {
							current.setMessageId(val);
						} else if ("CONTENT".equals(column)) {
							current.setContent(val);
						} else if ("TASK_RECORD_ID".equals(column)) {
							current.setTaskRecordId(val);
						} else if ("SEND_TIME".equals(column)) {
							current.setSendTime(val);
						} else if ("CANCEL_STATE".equals(column)) {
							current.setCancelState(val);
						} else if ("USER_ID".equals(column)) {
							current.setUserId(val);
						}
					}
				}
				message = current;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			if (cursor != null) {
				cursor.close();
			}
		}
		return message;
	}
}
