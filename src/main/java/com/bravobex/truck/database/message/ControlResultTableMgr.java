/*
 * Writes, reads and deletes vehicle control results in the MESSAGE_VEHICLE_CONTROL table, scoped
 * to the user id from AppConfig and run through the shared DatabaseManager. A ControlResultBo is
 * saved only after it passes isSatisfy. getMapData then flattens it into a column-keyed map whose
 * values are bound in insert order. Lookups by message id and the full list rebuild
 * ControlResultBo objects from cursor columns. Deletes and the insert bind ? parameters, while the
 * two queries send text built by substituting @KEY@ markers.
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

public class ControlResultTableMgr {
	
	/**
	 * Marker-style templates kept public; the deletes here bind values to the ? statements below
	 * instead.
	 */
	public static String CLEAR_MESSAGE = "DELETE FROM MESSAGE_VEHICLE_CONTROL WHERE USER_ID = '@USER_ID@'";
	public static String DETELE_VEHICLE_CONTROL_RESULT_BY_ID = "DELETE FROM MESSAGE_VEHICLE_CONTROL WHERE MESSAGE_KEYID = '@MESSAGE_KEYID@'";
	
	/**
	 * Seven ? slots in this column order; the array built in saveControlResult must list values in
	 * the same order.
	 */
	private final String INSERT_VEHICLE_CONTROL_RESULT = "INSERT INTO MESSAGE_VEHICLE_CONTROL(KEYID,SEND_TIME,CMD_CODE,RESULT_CODE," +
			"RESULT_MSG,MESSAGE_KEYID,USER_ID) VALUES (?,?,?,?,?,?,?)";
	
	private final String CLEAR_MESSAGE_BY_USER_ID = "DELETE FROM MESSAGE_VEHICLE_CONTROL WHERE USER_ID = ?";
	private final String DELETE_VEHICLE_CONTROL_RESULT_BY_MESSAGE_ID = "DELETE FROM MESSAGE_VEHICLE_CONTROL WHERE MESSAGE_KEYID = ?";
	
	private final String QUERY_MESSAGE_BY_USER_ID_AND_MESSAGE_ID = 
			"SELECT * FROM MESSAGE_VEHICLE_CONTROL WHERE USER_ID ='@USER_ID@' AND MESSAGE_KEYID = '@MESSAGE_KEYID@'";
	private final String QUERY_MESSAGE_BY_USER_ID = 
			"SELECT * FROM MESSAGE_VEHICLE_CONTROL WHERE USER_ID ='@USER_ID@' ORDER BY ROWID DESC";
	private Context mContext;
	private DatabaseManager sqliteManage;
	
	public ControlResultTableMgr(Context context) {

		mContext = context;
		sqliteManage = DatabaseManager.getInstance(mContext);

	}
	
	/**
	 * 清楚消息列表
	 * @return
	 */
	public boolean clearMessageList() {
		
		HashMap<String, String> map = new HashMap<String, String>();

		String userId = AppConfig.getInstance().getUserId();
		// An empty user id is bound as the empty string, so only rows stored with an empty USER_ID
		// are removed; exceptions are swallowed and give false.
		if(StringUtils.isEmpty(userId)) {
			userId = "";
		}
		
		boolean result = false;
		try {
			map.put("USER_ID", userId);
			
			result = sqliteManage.excuteSql(CLEAR_MESSAGE_BY_USER_ID, new Object[] {map.get("USER_ID")});
		} catch (Exception e) {
		}

		return result;
		
	}
	
	/**
	 * 根据messageId 删除某条消息
	 * @param messageId
	 * @return
	 */
	public boolean deleteMessageById(String messageId) {
		
		if(StringUtils.isEmpty(messageId)) {
			return false;
		}
		
		HashMap<String, String> map = new HashMap<String, String>();
		boolean result = false;
		try {
			
			map.put("MESSAGE_KEYID", messageId);
			
			// Removes every row with this MESSAGE_KEYID whatever its user, since only the message
			// id is bound.
			result = sqliteManage.excuteSql(DELETE_VEHICLE_CONTROL_RESULT_BY_MESSAGE_ID, new Object[] {map.get("MESSAGE_KEYID")});
		} catch (Exception e) {
		}

		return result;
		
	}
	
	public boolean saveControlResult(ControlResultBo bo) {
		
		if(bo == null) {
			return false;
		}
		
		// Rejects a result missing any of sendTime, cmdCode, resultCode, resultMsg or messageId;
		// userId is copied as is, even when null.
		if(!bo.isSatisfy()) {
			return false;
		}

		// A fresh key is made per call, and this method does not check for an existing row with
		// the same messageId, so saving the same result twice inserts twice.
		String keyId = UUIDGenerator.getUUID();
		
		HashMap<String, String> map = getMapData(bo, keyId);
		Object[] objs = {map.get("KEYID"), map.get("SEND_TIME"), map.get("CMD_CODE"), map.get("RESULT_CODE"),
				map.get("RESULT_MSG"), map.get("MESSAGE_KEYID"), map.get("USER_ID")};

		boolean result = sqliteManage.excuteSql(INSERT_VEHICLE_CONTROL_RESULT, objs);
		
		return result;
	}
	
	/**
	 * 根据messageId查找消息内容
	 * @param messageId
	 * @return
	 */
	public ControlResultBo getMessageById(String messageId) {

		if(StringUtils.isEmpty(messageId)) {
			return null;
		}
		
		String userId = AppConfig.getInstance().getUserId();
		if(StringUtils.isEmpty(userId)) {
			return null;
		}
		
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("USER_ID", userId);
		// Doubled quotes keep an id like a'b inside the quoted literal as a''b; the user id is
		// substituted unchanged.
		map.put("MESSAGE_KEYID", messageId.replace("'", "''"));
		
		String queryStr = SQLTool.getSql(QUERY_MESSAGE_BY_USER_ID_AND_MESSAGE_ID, map);

		ControlResultBo bo = null;
		Cursor c = null;
		try {

			c = sqliteManage.query(queryStr);

			if (c != null) {

				String[] cols = c.getColumnNames();
				// 读取过程中出错时返回 null，而不是读了一半的对象
				ControlResultBo found = null;
				
				// With several matching rows the last one read overwrites the fields; no rows
				// leaves found null, so the caller gets null. Columns outside the six handled
				// names, such as KEYID, are ignored.
				while (c.moveToNext()) {
					
					if(found == null) {
						found = new ControlResultBo();
					}
					
					for(String columnName : cols)  {
						String value = c.getString(c.getColumnIndexOrThrow(columnName));
						if("SEND_TIME".equals(columnName)) {
							found.setSendTime(value);
						}
						else if("CMD_CODE".equals(columnName)) {
							found.setCmdCode(value);
						}
						else if("RESULT_CODE".equals(columnName)) {
							found.setResultCode(value);
						}
						else if("RESULT_MSG".equals(columnName)) {
							found.setResultMsg(value);
						}
						else if("MESSAGE_KEYID".equals(columnName)) {
							found.setMessageId(value);
						}
						else if("USER_ID".equals(columnName)) {
							found.setUserId(value);
						}
					}
					
				}

				bo = found;

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			if (c != null)
				c.close();

		}

		return bo;
	}
	
	/**
	 * Every row for the current user, most recently inserted first by ROWID; never null, and an
	 * exception stops the list at the rows already read.
	 */
	public List<ControlResultBo> getMessageList() {
		
		List<ControlResultBo> resultList = new ArrayList<ControlResultBo>();
		
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("USER_ID", AppConfig.getInstance().getUserId());
		
		String queryStr = SQLTool.getSql(QUERY_MESSAGE_BY_USER_ID, map);
		
		Cursor c = null;
		try {
			
			c = sqliteManage.getDataCursor(queryStr);

			while (c.moveToNext()) {
				ControlResultBo dvo = new ControlResultBo();
				dvo.setSendTime(c.getString(c.getColumnIndex("SEND_TIME")));
				dvo.setCmdCode(c.getString(c.getColumnIndex("CMD_CODE")));
				dvo.setResultCode(c.getString(c.getColumnIndex("RESULT_CODE")));
				dvo.setResultMsg(c.getString(c.getColumnIndex("RESULT_MSG")));
				dvo.setMessageId(c.getString(c.getColumnIndex("MESSAGE_KEYID")));
				dvo.setUserId(c.getString(c.getColumnIndex("USER_ID")));
				resultList.add(dvo);
			}

		} catch (Exception e) {
		} finally {
			if (c != null)
				c.close();
		}

		return resultList;
	}
	
	/**
	 * KEYID is left out of the map when keyId is empty, and map.get then supplies null for that
	 * slot; the other six values are copied from the object unchanged.
	 */
	private HashMap<String, String> getMapData(ControlResultBo bo, String keyId) {

		HashMap<String, String> map = new HashMap<String, String>();
		
		if(!StringUtils.isEmpty(keyId)) {
			map.put("KEYID", keyId);
		}
		map.put("SEND_TIME", bo.getSendTime());
		map.put("CMD_CODE", bo.getCmdCode());
		map.put("RESULT_CODE", bo.getResultCode());
		map.put("RESULT_MSG", bo.getResultMsg());
		map.put("MESSAGE_KEYID", bo.getMessageId());
		map.put("USER_ID", bo.getUserId());

		return map;
	}
	

}
