/*
 * Stores and reads ecall service status records in the MESSAGE_E_SERVICE_INFO table through the
 * DatabaseManager obtained in the constructor. Each operation fills a map whose keys mirror the
 * @NAME@ placeholders, escapes the values with quoteValue, and passes the map and one of the SQL
 * templates to SQLTool.getSql. The resulting string goes to excuteSql, insert or query. Clearing
 * and lookup scope rows to the user id from AppConfig, while saving takes the user id from the
 * record itself. getMessageById turns cursor columns back into an EServiceStatusBo.
 */
package com.bravobex.truck.database.message;

import android.content.Context;
import android.database.Cursor;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.database.base.DatabaseManager;
import com.bravobex.truck.database.base.SQLTool;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.UUIDGenerator;

import java.util.HashMap;

/**
 * ecall服务状态的数据库管理类
 */
public class EServiceStatusTableMgr {
	/**
	 * 删除当前用户的全部消息
	 */
	public static String CLEAR_MESSAGE =  "DELETE FROM MESSAGE_E_SERVICE_INFO WHERE USER_ID = '@USER_ID@'";
	/**
	 * 根据消息的keyid删除消息
	 */
	public static String DETELE_ECALL_SERVICE_STATUS_BY_ID =  "DELETE FROM MESSAGE_E_SERVICE_INFO WHERE MESSAGE_KEYID = '@MESSAGE_KEYID@'";
	/**
	 * Each placeholder already sits inside single quotes, so every value placed here must have its
	 * quotes doubled by quoteValue first.
	 */
	private final String INSERT_ECALL_SERVICE_STATUS = "INSERT INTO MESSAGE_E_SERVICE_INFO"
			+ "(KEYID,MESSAGE_KEYID,CONTENT,STATUS,USER_ID) VALUES "
			+ "('@KEYID@','@MESSAGE_KEYID@','@CONTENT@','@STATUS@','@USER_ID@')";
	/**
	 * Ordering by ROWID descending puts the most recently inserted rows first.
	 */
	private final String QUERY_MESSAGE_BY_USER_ID = "SELECT * FROM MESSAGE_E_SERVICE_INFO " + "WHERE USER_ID ='@USER_ID@' ORDER BY ROWID DESC";
	private final String QUERY_MESSAGE_BY_USER_ID_AND_MESSAGE_ID = "SELECT * FROM MESSAGE_E_SERVICE_INFO " + "WHERE USER_ID ='@USER_ID@' AND MESSAGE_KEYID = '@MESSAGE_KEYID@'";
	private DatabaseManager sqliteManage;
	private Context mContext;

	public EServiceStatusTableMgr(Context context) {
		mContext = context;
		// The manager returned here is the one every operation in this class uses.
		sqliteManage = DatabaseManager.getInstance(mContext);
	}	
	
	/**
	 * 清空消息
	 * @return
	 */
	public boolean clearMessageList() {
		HashMap<String, String> map = new HashMap<String, String>();
		
		String userId = AppConfig.getInstance().getUserId();
		// With no logged-in user the id becomes "", so the delete matches only rows whose USER_ID
		// is the empty string.
		if (StringUtils.isEmpty(userId))
			userId = "";
		
		boolean isSuccess = false;
		try {
			map.put("USER_ID", quoteValue(userId));
			
			String sql = SQLTool.getSql(CLEAR_MESSAGE, map);
			// Any exception from building or running the statement is caught and leaves the result
			// false.
			isSuccess = sqliteManage.excuteSql(sql);
		} catch (Exception e) {
		}
	
		return isSuccess;
	}

	/**
	 * 删除消息
	 * @param messageId
	 * @return
	 */
	public boolean deleteMessageById(String messageId) {
		// Null or empty ids return false without touching the database.
		if (StringUtils.isEmpty(messageId))
			return false;
		
		HashMap<String, String> map = new HashMap<String, String>();
		boolean isSuccess = false;
		try {
			map.put("MESSAGE_KEYID", quoteValue(messageId));
			
			String sql = SQLTool.getSql(DETELE_ECALL_SERVICE_STATUS_BY_ID, map);
			isSuccess = sqliteManage.excuteSql(sql);
		} catch (Exception e) {
		}
	
		return isSuccess;		
	}
	
	/**
	 * 保存消息
	 * @param data
	 * @return
	 */
	public boolean saveTServiceStatus(EServiceStatusBo data) {
		if (data == null)
			return false;

		// Every save gets a fresh UUID as KEYID, so saving the same message twice inserts two rows
		// rather than replacing one.
		HashMap<String, String> map = getMapData(data, UUIDGenerator.getUUID());
		String sql = SQLTool.getSql(INSERT_ECALL_SERVICE_STATUS, map);

		// There is no try here, so exceptions from building the map, the SQL or the insert reach
		// the caller, unlike in the delete methods.
		return sqliteManage.insert(sql);
	}

	/**
	 * 根据消息keyid获取消息
	 * @param messageId
	 * @return
	 */
	public EServiceStatusBo getMessageById(String messageId) {
		if (StringUtils.isEmpty(messageId))
			return null;
		
		String userId = AppConfig.getInstance().getUserId();
		// Without a user id the lookup returns null instead of querying.
		if (StringUtils.isEmpty(userId))
			return null;
		
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("USER_ID", quoteValue(userId));
		map.put("MESSAGE_KEYID", quoteValue(messageId));

		EServiceStatusBo message = null;
		String executeSql = SQLTool.getSql(QUERY_MESSAGE_BY_USER_ID_AND_MESSAGE_ID, map);
		Cursor cursor = null;
		try {
			cursor = sqliteManage.query(executeSql);
			if (cursor != null) {
				String[] cols = cursor.getColumnNames();
				// If several rows match, the same object is refilled for each one, so the last
				// row's values win; no rows leaves the result null.
				while (cursor.moveToNext()) {
					if (null == message) {
						message = new EServiceStatusBo();
					}
					for (String col : cols) {
						// Columns other than the four matched below, such as KEYID, are read but
						// not stored.
						String element = cursor.getString(cursor.getColumnIndexOrThrow(col));
						if ("MESSAGE_KEYID".equals(col)) {
							message.setMessageId(element);
						} else if ("CONTENT".equals(col)) {
							message.setServiceContent(element);
						} else if ("STATUS".equals(col)) {
							message.setReceiptStatus(element);
						} else if ("USER_ID".equals(col)) {
							message.setUserId(element);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			// Closing in finally releases the cursor even when reading a column throws.
			if (cursor != null)
				cursor.close();
		}
		
		return message;
	}

	/**
	 * 转换参数
	 * @param data
	 * @param keyId
	 * @return
	 */
	private HashMap<String, String> getMapData(EServiceStatusBo data, String keyId) {
		HashMap<String, String> map = new HashMap<String, String>();
		// When keyId is null or empty, no KEYID entry is added to the map.
		if (!StringUtils.isEmpty(keyId))
			map.put("KEYID", quoteValue(keyId));

		map.put("MESSAGE_KEYID", quoteValue(data.getMessageId()));
		map.put("CONTENT", quoteValue(data.getServiceContent()));
		map.put("STATUS", quoteValue(data.getReceiptStatus()));
		map.put("USER_ID", quoteValue(data.getUserId()));
		
		return map;
	}

	/**
	 * 转义字符串字面量中的单引号
	 * @param value
	 * @return
	 */
	private static String quoteValue(String value) {
		// Example: "it's" becomes "it''s", which SQL reads back as one quote inside the literal;
		// null passes through as null.
		return value == null ? null : value.replace("'", "''");
	}
}
