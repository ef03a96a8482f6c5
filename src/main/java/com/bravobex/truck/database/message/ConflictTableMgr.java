/*
 * Stores and reads conflict messages in the CONFLICT_INFO table for the user id held by AppConfig,
 * going through the shared DatabaseManager instance. Deletes and inserts bind values through ?
 * parameters. The two lookups instead substitute values into quoted @KEY@ markers and send the
 * finished SQL text. getLastMessage builds on getMessageList, scanning its rows in memory rather
 * than asking the database for the newest one. Failures mostly end as false, null or an empty list
 * instead of an exception.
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

public class ConflictTableMgr {
	
	/**
	 * Marker-style templates kept public; the delete methods in this class bind values to the ?
	 * statements below instead.
	 */
	public static String CLEAR_MESSAGE = "DELETE FROM CONFLICT_INFO WHERE USER_ID = '@USER_ID@'";
	public static String DETELE_CONFLICT_BY_ID = "DELETE FROM CONFLICT_INFO WHERE MESSAGE_KEYID = '@MESSAGE_KEYID@'";
	
	private final String CLEAR_MESSAGE_BY_USER_ID = "DELETE FROM CONFLICT_INFO WHERE USER_ID = ?";
	private final String DELETE_CONFLICT_BY_MESSAGE_ID = "DELETE FROM CONFLICT_INFO WHERE MESSAGE_KEYID = ?";
	
	private final String QUERY_MESSAGE_BY_USER_ID_AND_MESSAGE_ID = 
			"SELECT * FROM CONFLICT_INFO WHERE USER_ID ='@USER_ID@' AND MESSAGE_KEYID = '@MESSAGE_KEYID@'";
	private final String QUERY_MESSAGE_BY_USER_ID = 
			"SELECT * FROM CONFLICT_INFO WHERE USER_ID ='@USER_ID@' ORDER BY ROWID DESC";
	private Context mContext;
	private DatabaseManager sqliteManage;
	
	public ConflictTableMgr(Context context) {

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
		// An empty current user id is bound as the empty string, so only rows whose USER_ID is
		// empty are deleted; any database exception is swallowed and reported as false.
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
			result = sqliteManage.excuteSql(DELETE_CONFLICT_BY_MESSAGE_ID, new Object[] {map.get("MESSAGE_KEYID")});
		} catch (Exception e) {
		}

		return result;
		
	}
	
	public boolean saveConflict(ConflictBo bo) {
		
		if(bo == null) {
			return false;
		}
		
		boolean result = false;
		// The value array must follow the column order listed here; each call makes a fresh KEYID,
		// and this method does not look for an existing row with the same message id.
		String createSql = "INSERT INTO CONFLICT_INFO(KEYID,MESSAGE_KEYID,CONTENT,TITLE," +
				"SEND_TIME,USER_ID,TYPE) VALUES (?,?,?,?,?,?,?)";
		Object[] objs = {UUIDGenerator.getUUID(), bo.getMessageId(),bo.getContent(),bo.getTitle(),
				bo.getSendTime(),bo.getUserId(),bo.getType()};
		result = sqliteManage.excuteSql(createSql, objs);
		return result;
	}
	
	/**
	 * 根据messageId查找消息内容
	 * @param messageId
	 * @return
	 */
	public ConflictBo getMessageById(String messageId) {

		if(StringUtils.isEmpty(messageId)) {
			return null;
		}
		
		String userId = AppConfig.getInstance().getUserId();
		if(StringUtils.isEmpty(userId)) {
			return null;
		}
		
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("USER_ID", userId);
		// Quotes are doubled because the id is placed inside a quoted SQL literal, e.g. a'b
		// becomes a''b.
		map.put("MESSAGE_KEYID", messageId.replace("'", "''"));
		
		String queryStr = SQLTool.getSql(QUERY_MESSAGE_BY_USER_ID_AND_MESSAGE_ID, map);

		ConflictBo bo = null;
		Cursor c = null;
		try {

			c = sqliteManage.query(queryStr);

			if (c != null) {

				String[] cols = c.getColumnNames();
				// 读取过程中出错时返回 null，而不是读了一半的对象
				ConflictBo found = null;
				
				// With several matching rows each one overwrites the fields of the same object, so
				// the last row read wins; with no rows, found stays null and the method returns
				// null.
				while (c.moveToNext()) {
					
					if(found == null) {
						found = new ConflictBo();
					}
					
					for(String columnName : cols)  {
						String value = c.getString(c.getColumnIndexOrThrow(columnName));
						if("CONTENT".equals(columnName)) {
							found.setContent(value);
						}
						else if("TITLE".equals(columnName)) {
							found.setTitle(value);
						}
						else if("SEND_TIME".equals(columnName)) {
							found.setSendTime(value);
						}
						else if("MESSAGE_KEYID".equals(columnName)) {
							found.setMessageId(value);
						}
						else if("USER_ID".equals(columnName)) {
							found.setUserId(value);
						}
						else if("TYPE".equals(columnName)) {
							found.setType(value);
						}
					}
					
				}

				bo = found;

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			// The cursor is closed on every path, including when a read throws.
			if (c != null)
				c.close();

		}

		return bo;
	}
	
	/**
	 * 获取最后一条消息
	 * @return
	 */
	public ConflictBo getLastMessage() {
		
		ConflictBo bo = null;
		
		List<ConflictBo> list = getMessageList();
		if(list == null || list.size() == 0) {
			return null;
		}
		// Picks the entry with the largest numeric SEND_TIME, e.g. times 100, 300, 200 yield the
		// 300 entry; a tie keeps the earlier entry, which is the more recently inserted row given
		// the descending ROWID order, and when no time exceeds 0 the result is null.
		long sendTime = 0;
		for(int i = 0; i< list.size(); i++) {
			
			ConflictBo item = list.get(i);
			if(Long.parseLong(item.getSendTime()) > sendTime) {
				sendTime = Long.parseLong(item.getSendTime());
				bo = item;
			}
			
		}
		
		return bo;
	}
	
	/**
	 * Returns every row for the current user, newest inserted first by ROWID; the list is never
	 * null, and an exception ends it early with whatever rows were read before it.
	 */
	public List<ConflictBo> getMessageList() {
		
		List<ConflictBo> resultList = new ArrayList<ConflictBo>();
		
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("USER_ID", AppConfig.getInstance().getUserId());
		
		String queryStr = SQLTool.getSql(QUERY_MESSAGE_BY_USER_ID, map);
		
		Cursor c = null;
		try {
			
			c = sqliteManage.getDataCursor(queryStr);

			while (c.moveToNext()) {
				ConflictBo dvo = new ConflictBo();
				dvo.setContent(c.getString(c.getColumnIndex("CONTENT")));
				dvo.setTitle(c.getString(c.getColumnIndex("TITLE")));
				dvo.setSendTime(c.getString(c.getColumnIndex("SEND_TIME")));
				dvo.setMessageId(c.getString(c.getColumnIndex("MESSAGE_KEYID")));
				dvo.setUserId(c.getString(c.getColumnIndex("USER_ID")));
				dvo.setType(c.getString(c.getColumnIndex("TYPE")));
				resultList.add(dvo);
			}

		} catch (Exception e) {
		} finally {
			if (c != null)
				c.close();
		}

		return resultList;
		
	}

}
