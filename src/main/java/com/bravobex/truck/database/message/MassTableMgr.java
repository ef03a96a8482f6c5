/*
 * Stores and reads MassBo records in the MESSAGE_MASS_INFO table, following the same
 * template-and-params pattern as the maintenance reminder table: values are quote-escaped, filled
 * into SQL through SQLTool.getSql, and run on the DatabaseManager from getInstance. Saving only
 * rejects a null record and gives each row a fresh UUID key. SEND_TIME is written as the decimal
 * text of getSendTime and parsed back with Long.parseLong when a message is read by id.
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

/********************************************
 *               操作消息记录表类               *
 *******************************************/

public class MassTableMgr {
    
    private Context mContext;

    /**
     * Obtained once in the constructor from DatabaseManager.getInstance and used for every
     * statement in this class.
     */
    private DatabaseManager sqliteManage;

    /**
     * 清空消息SQL
     */
    public static String CLEAR_MASS = "DELETE FROM MESSAGE_MASS_INFO WHERE USER_ID = '@USER_ID@'";

    /**
     * 根据消息id删除消息
     */
    public static String DETELE_MASS_BY_ID = "DELETE FROM MESSAGE_MASS_INFO WHERE MESSAGE_KEYID = '@MESSAGE_KEYID@'";

    /**
     * SEND_TIME is filled inside quotes like the other columns, even though its value is always
     * numeric text.
     */
    private final String INSERT_MASS = "INSERT INTO MESSAGE_MASS_INFO(KEYID,MESSAGE_KEYID," +
            "CONTENT,YEARSUMMARY,TITLE,SEND_TIME,URL,USER_ID) VALUES " +
            "('@KEYID@','@MESSAGE_KEYID@','@CONTENT@','@YEARSUMMARY@','@TITLE@','@SEND_TIME@','@URL@','@USER_ID@')";

    private final String QUERY_MESSAGE_BY_USER_ID_AND_MESSAGE_ID = "SELECT * FROM MESSAGE_MASS_INFO WHERE USER_ID ='@USER_ID@' AND MESSAGE_KEYID = '@MESSAGE_KEYID@'";

    public MassTableMgr(Context context) {
        mContext = context;
        sqliteManage = DatabaseManager.getInstance(mContext);
    }

    /**
     * 清空消息列表
     */
    public boolean clearMessageList() {
        boolean isSucceed = false;
        HashMap<String, String> params = new HashMap<String, String>();
        String userId = AppConfig.getInstance().getUserId();
        // An empty user id becomes "", so the delete matches only rows whose USER_ID is empty.
        // Exceptions below are swallowed and give false.
        if (StringUtils.isEmpty(userId)) {
            userId = "";
        }

        try {
            params.put("USER_ID", quote(userId));
            String sql = SQLTool.getSql(CLEAR_MASS, params);
            isSucceed = sqliteManage.excuteSql(sql);
        } catch (Exception e) {
        }
        return isSucceed;
    }

    /**
     * 根据消息id删除消息
     */
    public boolean deleteMessageById(String messageId) {
        boolean isSucceed = false;
        // An empty id returns false without running a statement.
        if (StringUtils.isEmpty(messageId)) {
            return false;
        }

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("MESSAGE_KEYID", quote(messageId));
        try {
            String sql = SQLTool.getSql(DETELE_MASS_BY_ID, params);
            isSucceed = sqliteManage.excuteSql(sql);
        } catch (Exception e) {
        }

        return isSucceed;
    }

    /**
     * 添加新的消息记录
     *
     * @param bo
     */
    public boolean saveMass(MassBo bo) {

        // No field check is made here, unlike saveMaintainRemind, so any non-null MassBo is
        // inserted.
        if (bo == null) {
            return false;
        }

        // A new UUID per call means saving the same message twice can produce two rows with one
        // MESSAGE_KEYID.
        String keyId = UUIDGenerator.getUUID();
        HashMap<String, String> oMap = getMapData(bo, keyId);
        String sql = SQLTool.getSql(INSERT_MASS, oMap);
        return sqliteManage.insert(sql);
    }

    /**
     * 根据消息id获取消息
     */
    public MassBo getMessageById(String messageId) {
        if (StringUtils.isEmpty(messageId)) {
            return null;
        }

        String userId = AppConfig.getInstance().getUserId();
        // Without a current user id, nothing is queried and null is returned.
        if (StringUtils.isEmpty(userId)) {
            return null;
        }

        MassBo bo = null;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("USER_ID", quote(userId));
        params.put("MESSAGE_KEYID", quote(messageId));
        String sql = SQLTool.getSql(QUERY_MESSAGE_BY_USER_ID_AND_MESSAGE_ID, params);

        Cursor cursor = null;
        try {
            cursor = sqliteManage.query(sql);
            if (cursor != null) {
                String columnName;
                String colValue;
                int column = 0;
                String[] array = cursor.getColumnNames();

                // 仅在完整读取后才返回结果
                MassBo found = null;
                // If several rows match, the same object is filled by each in turn, so the last
                // row's values win. With no rows, the result is null.
                while (cursor.moveToNext()) {
                    if (found == null) {
                        found = new MassBo();
                    }
                    for (int i = 0; i < array.length; i++) {
                        columnName = array[i];
                        column = cursor.getColumnIndexOrThrow(columnName);
                        colValue = cursor.getString(column);

                       if ("MESSAGE_KEYID".equals(columnName)) {
                            found.setMessageId(colValue);

                        } else if ("CONTENT".equals(columnName)) {
                            found.setContent(colValue);

                        } else if ("YEARSUMMARY".equals(columnName)) {
                            found.setYearSummary(colValue);

                        } else if ("TITLE".equals(columnName)) {
                            found.setTitle(colValue);

                        } else if ("SEND_TIME".equals(columnName)) {
                            // A SEND_TIME that does not parse as a long, including null, throws
                            // NumberFormatException. That exception is caught below, so the whole
                            // lookup returns null even if other columns were read.
                            found.setSendTime(Long.parseLong(colValue));

                        } else if ("URL".equals(columnName)) {
                            found.setUrl(colValue);

                        } else if ("USER_ID".equals(columnName)) {
                            found.setUserId(colValue);

                        }
                    }
                }
                bo = found;
            }
        } catch (Exception e) {
            // The exception is printed and bo stays null, because it is only assigned after the
            // loop completes.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return bo;
    }

    /**
     * 获取map数据
     *
     * @param bo
     * @param keyId
     */
    private HashMap<String, String> getMapData(MassBo bo, String keyId) {
        HashMap<String, String> oMap = new HashMap<String, String>();
        // saveMass always passes a new UUID, so KEYID is set on that path.
        if (!StringUtils.isEmpty(keyId)) {
            oMap.put("KEYID", keyId);
        }

        oMap.put("MESSAGE_KEYID", quote(bo.getMessageId()));
        oMap.put("CONTENT", quote(bo.getContent()));
        oMap.put("YEARSUMMARY", quote(bo.getYearSummary()));
        oMap.put("TITLE", quote(bo.getTitle()));
        // The send time is turned into decimal text with String.valueOf and is not passed through
        // quote, unlike the text fields.
        oMap.put("SEND_TIME", String.valueOf(bo.getSendTime()));
        oMap.put("URL", quote(bo.getUrl()));
        oMap.put("USER_ID", quote(bo.getUserId()));

        return oMap;
    }

    /**
     * 转义SQL字符串字面量中的单引号
     */
    private static String quote(String value) {
        // Doubles single quotes so values such as "it's" become "it''s" inside the SQL literal.
        // Null is returned unchanged.
        return value == null ? null : value.replace("'", "''");
    }
}
