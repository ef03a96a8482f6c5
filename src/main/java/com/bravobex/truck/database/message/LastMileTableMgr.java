/*
 * Keeps last-mile place messages in the MESSAGE_LAST_MILE table: it saves, lists and looks up
 * records, and deletes them one at a time or per user. Statements are templates with @NAME@
 * markers, filled from a map that has passed through escapeValues, turned into SQL text by
 * SQLTool.getSql, and then run on the DatabaseManager instance. All stored fields, coordinates and
 * send time included, are written and read back as strings, so no value is parsed on the way out.
 * List, lookup and clear use the user id from AppConfig, while saved rows carry the user id of the
 * record.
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

/**
 *  最后一公里
 */
public class LastMileTableMgr {

    //读写对象
    private DatabaseManager sqliteManage;

    private Context mContext;

    /**
     * The DatabaseManager comes from getInstance with the given context and serves every query of
     * this class.
     */
    public LastMileTableMgr(Context context) {
        sqliteManage = DatabaseManager.getInstance(context);
        mContext = context;
    }

    public static String CLEAR_MESSAGE = "DELETE FROM MESSAGE_LAST_MILE WHERE USER_ID = '@USER_ID@'";

    /**
     * Deletes all rows of the current user. An absent user id is replaced by the empty string, so
     * only rows saved with an empty USER_ID are removed. Exceptions leave the result false.
     */
    public boolean clearMessageList() {
        boolean flag = false;
        HashMap<String, String> dataMap = new HashMap<>();
        String userId = AppConfig.getInstance().getUserId();
        if (StringUtils.isEmpty(userId)) {
            userId = "";
        }
        try {
            dataMap.put("USER_ID", userId);
            String sql = SQLTool.getSql(CLEAR_MESSAGE, escapeValues(dataMap));
            flag = sqliteManage.excuteSql(sql);
        } catch (Exception e) {
        }
        return flag;
    }

    public static String DETELE_MAINTAIN_REMIND_BY_ID = "DELETE FROM " +
            "MESSAGE_LAST_MILE WHERE MESSAGE_KEYID = '@MESSAGE_KEYID@'";

    /**
     * 根据消息Id，删除单条最后一公里数据
     *
     * @param messageId 消息Id
     */
    public boolean deleteMessageById(String messageId) {
        // The delete matches on MESSAGE_KEYID alone, with no user condition, so rows holding that
        // key are removed whatever their USER_ID. An empty id returns false without running
        // anything.
        if (StringUtils.isEmpty(messageId)) {
            return false;
        }
        boolean flag = false;
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("MESSAGE_KEYID", messageId);
        try {
            String sql = SQLTool.getSql(DETELE_MAINTAIN_REMIND_BY_ID, escapeValues(dataMap));
            flag = sqliteManage.excuteSql(sql);
        } catch (Exception e) {
        }
        return flag;
    }

    /**
     * 存储最后一公里地点信息
     */
    private final String INSERT_LAST_MILE = "INSERT INTO MESSAGE_LAST_MILE(KEYID,NAME,ADDRESS,LON,LAT,MESSAGE_KEYID,CONTENT,SEND_TIME,USER_ID) VALUES ('@KEYID@','@NAME@','@ADDRESS@','@LON@','@LAT@','@MESSAGE_KEYID@','@CONTENT@','@SEND_TIME@','@USER_ID@')";

    /**
     * 存储最后一公里的地点信息
     */
    public boolean saveLastMile(LastMileBo info) {
        // Only null is rejected, with no further check on the record, and every save gets a new
        // UUID as its KEYID.
        if (info == null) {
            return false;
        }
        String sql = SQLTool.getSql(INSERT_LAST_MILE, escapeValues(getMapData(info, UUIDGenerator.getUUID())));
        return sqliteManage.insert(sql);
    }

    /**
     * 获取标签值
     *
     * @param bo  最后一公里数据模型
     * @param key 主键
     */
    private HashMap<String, String> getMapData(LastMileBo bo, String key) {
        // LON, LAT and SEND_TIME are already strings on the model and go into the map unchanged,
        // nulls included. KEYID is omitted when the key is empty.
        HashMap<String, String> dataMap = new HashMap<>();
        if (!StringUtils.isEmpty(key)) {
            dataMap.put("KEYID", key);
        }
        dataMap.put("NAME", bo.getName());
        dataMap.put("ADDRESS", bo.getAddress());
        dataMap.put("LON", bo.getLon());
        dataMap.put("LAT", bo.getLat());
        dataMap.put("MESSAGE_KEYID", bo.getMessageId());
        dataMap.put("CONTENT", bo.getContent());
        dataMap.put("SEND_TIME", bo.getSendTime());
        dataMap.put("USER_ID", bo.getUserId());
        return dataMap;
    }

    /**
     * 设置查询语句后续拼接条件：根据userId获取消息列表
     */
    private final String QUERY_MESSAGE_BY_USER_ID = "SELECT * FROM MESSAGE_LAST_MILE " +
            "WHERE USER_ID ='@USER_ID@' ORDER BY ROWID DESC";


    /**
     * 获取消息列表的数据
     *
     * @return 最后一公里列表数据
     */
    public List<LastMileBo> getMessageList() {
        // Rows come back ordered by ROWID DESC, so the most recently inserted row is first.
        // Exceptions are swallowed, so the list then holds only the rows read before the failure,
        // or nothing if the cursor never opened.
        List<LastMileBo> list = new ArrayList<>();
        HashMap<String, String> dataMap = new HashMap<>();
        // The user id is used without an emptiness check.
        String userId = AppConfig.getInstance().getUserId();
        //查询条件赋值
        dataMap.put("USER_ID", userId);
        //拼接sql
        String sql = SQLTool.getSql(QUERY_MESSAGE_BY_USER_ID, escapeValues(dataMap));
        Cursor cursor = null;
        try {
            //查询sql
            cursor = sqliteManage.getDataCursor(sql);
            // Each column is copied as text, with no parsing and no default value.
            while (cursor.moveToNext()) {
                LastMileBo bo = new LastMileBo();
                //名称
                bo.setName(cursor.getString(cursor.getColumnIndex("NAME")));
                //地点
                bo.setAddress(cursor.getString(cursor.getColumnIndex("ADDRESS")));
                //经度
                bo.setLon(cursor.getString(cursor.getColumnIndex("LON")));
                //纬度
                bo.setLat(cursor.getString(cursor.getColumnIndex("LAT")));
                //消息Id
                bo.setMessageId(cursor.getString(cursor.getColumnIndex("MESSAGE_KEYID")));
                //内容
                bo.setContent(cursor.getString(cursor.getColumnIndex("CONTENT")));
                //发送时间
                bo.setSendTime(cursor.getString(cursor.getColumnIndex("SEND_TIME")));
                //userId
                bo.setUserId(cursor.getString(cursor.getColumnIndex("USER_ID")));
                list.add(bo);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 设置查询语句后续拼接条件：根据userId与messageId获取消息详情
     */
    private final String QUERY_MESSAGE_BY_USER_ID_AND_MESSAGE_ID = "SELECT * FROM MESSAGE_LAST_MILE WHERE USER_ID ='@USER_ID@' " +
            "AND MESSAGE_KEYID = '@MESSAGE_KEYID@'";

    /**
     * 获取最后一公里单条数据
     *
     * @param messageId 消息Id
     */
    public LastMileBo getMessageById(String messageId) {
        // Returns null without querying when the message id or the current user id is empty, and
        // null when no row matches.
        if (StringUtils.isEmpty(messageId)) {
            return null;
        }
        String userId = AppConfig.getInstance().getUserId();
        if (StringUtils.isEmpty(userId)) {
            return null;
        }
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("USER_ID", userId);
        dataMap.put("MESSAGE_KEYID", messageId);
        String sql = SQLTool.getSql(QUERY_MESSAGE_BY_USER_ID_AND_MESSAGE_ID, escapeValues(dataMap));
        Cursor cursor = null;
        LastMileBo bo = null;
        try {
            cursor = sqliteManage.query(sql);
            if (cursor != null) {
                // Columns are handled by name, so KEYID and any other column without a branch
                // below are ignored.
                String[] columnNames = cursor.getColumnNames();
                // only handed out once all rows were read
                LastMileBo temp = null;
                //可能为0-n条
                while (cursor.moveToNext()) {
                    // When several rows share the key, each one is written into the same object,
                    // so the last row's values win.
                    if (temp == null) {
                        temp = new LastMileBo();
                    }
                    int columnLength = columnNames.length;
                    for (int j = 0; j < columnLength; j++) {
                        String columnName = columnNames[j];
                        String value = cursor.getString(cursor.getColumnIndexOrThrow(columnName));
                        //根据字段名填充数据
                        if ("NAME".equals(columnName)) {
                            temp.setName(value);
                        } else if ("ADDRESS".equals(columnName)) {
                            temp.setAddress(value);
                        } else if ("LON".equals(columnName)) {
                            temp.setLon(value);
                        } else if ("LAT".equals(columnName)) {
                            temp.setLat(value);
                        } else if ("MESSAGE_KEYID".equals(columnName)) {
                            temp.setMessageId(value);
                        } else if ("CONTENT".equals(columnName)) {
                            temp.setContent(value);
                        } else if ("SEND_TIME".equals(columnName)) {
                            temp.setSendTime(value);
                        } else if ("USER_ID".equals(columnName)) {
                            temp.setUserId(value);
                        }
                    }
                }
                // Skipped if the loop throws, in which case null is returned rather than a partly
                // filled record.
                bo = temp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return bo;
    }

    /**
     * Builds a new map with each single quote doubled, so it's becomes it''s and the value stays
     * inside its quoted literal in the template. Nulls pass through and the input map is left
     * unchanged.
     */
    private static HashMap<String, String> escapeValues(HashMap<String, String> dataMap) {
        HashMap<String, String> escaped = new HashMap<>();
        for (Map.Entry<String, String> entry : dataMap.entrySet()) {
            String value = entry.getValue();
            escaped.put(entry.getKey(), value == null ? null : value.replace("'", "''"));
        }
        return escaped;
    }
}
