/*
 * Stores and reads maintenance reminders in the MESSAGE_MAINTENANCE_ALERT table for the user id
 * that AppConfig reports. Each operation puts values into a params map whose keys match the @NAME@
 * markers of a SQL template, doubling single quotes through quote first. It then builds the
 * statement with SQLTool.getSql and runs it on the DatabaseManager it holds. Saves must pass
 * MaintainRemindBo.isSatisfy and get a fresh UUID as the row key. Reads map columns back onto
 * MaintainRemindBo objects, and getLastMessage picks from the getMessageList result.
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

/********************************************
 *               操作消息记录表类               *
 *******************************************/

public class MaintainRemindTableMgr {
    
    private Context mContext;

    /**
     * Obtained once in the constructor from DatabaseManager.getInstance and used for every
     * statement this class runs.
     */
    private DatabaseManager sqliteManage;

    /**
     * 清空消息SQL
     */
    public static String CLEAR_MESSAGE = "DELETE FROM MESSAGE_MAINTENANCE_ALERT WHERE USER_ID = '@USER_ID@'";

    /**
     * 根据消息id删除消息
     */
    public static String DETELE_MAINTAIN_REMIND_BY_ID = "DELETE FROM MESSAGE_MAINTENANCE_ALERT WHERE MESSAGE_KEYID = '@MESSAGE_KEYID@'";

    /**
     * KEYID is the row's own generated key and is separate from MESSAGE_KEYID, which holds the
     * message id of the reminder.
     */
    private final String INSERT_MAINTAIN_REMIND = "INSERT INTO MESSAGE_MAINTENANCE_ALERT(KEYID,MAINTAIN_TIME," +
            "MAINTAIN_MILEAGE,MAINTAIN_ITEMS,DESCRIPTION,MESSAGE_KEYID,MILEAGE,USER_ID) VALUES " +
            "('@KEYID@','@MAINTAIN_TIME@','@MAINTAIN_MILEAGE@','@MAINTAIN_ITEMS@','@DESCRIPTION@','@MESSAGE_KEYID@','@MILEAGE@','@USER_ID@')";

    /**
     * Ordering by ROWID DESC puts the most recently inserted rows first, which is the order
     * getMessageList returns.
     */
    private final String QUERY_MESSAGE_BY_USER_ID = "SELECT * FROM MESSAGE_MAINTENANCE_ALERT WHERE USER_ID ='@USER_ID@' ORDER BY ROWID DESC";
    private final String QUERY_MESSAGE_BY_USER_ID_AND_MESSAGE_ID = "SELECT * FROM MESSAGE_MAINTENANCE_ALERT WHERE USER_ID ='@USER_ID@' AND MESSAGE_KEYID = '@MESSAGE_KEYID@'";

    public MaintainRemindTableMgr(Context context) {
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
        // An empty user id becomes "", so the delete still runs but only matches rows whose
        // USER_ID is empty.
        if (StringUtils.isEmpty(userId)) {
            userId = "";
        }

        // Any exception is swallowed, so the method then returns false.
        try {
            params.put("USER_ID", quote(userId));
            String sql = SQLTool.getSql(CLEAR_MESSAGE, params);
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
        // An empty id returns false without touching the database.
        if (StringUtils.isEmpty(messageId)) {
            return false;
        }

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("MESSAGE_KEYID", quote(messageId));
        try {
            String sql = SQLTool.getSql(DETELE_MAINTAIN_REMIND_BY_ID, params);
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
    public boolean saveMaintainRemind(MaintainRemindBo bo) {

        if (bo == null) {
            return false;
        }

        // Incomplete reminders are refused here rather than stored with missing fields.
        if (!bo.isSatisfy()) {
            return false;
        }

        // A new UUID is made on every call, and this method does not look for an existing
        // MESSAGE_KEYID, so saving the same reminder twice can produce two rows.
        String keyId = UUIDGenerator.getUUID();
        HashMap<String, String> oMap = getMapData(bo, keyId);
        String sql = SQLTool.getSql(INSERT_MAINTAIN_REMIND, oMap);
        return sqliteManage.insert(sql);
    }

    /**
     * 根据消息id获取消息
     */
    public MaintainRemindBo getMessageById(String messageId) {
        if (StringUtils.isEmpty(messageId)) {
            return null;
        }

        // Without a current user id, nothing is queried and null is returned.
        String userId = AppConfig.getInstance().getUserId();
        if (StringUtils.isEmpty(userId)) {
            return null;
        }

        MaintainRemindBo bo = null;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("USER_ID", quote(userId));
        params.put("MESSAGE_KEYID", quote(messageId));
        String sql = SQLTool.getSql(QUERY_MESSAGE_BY_USER_ID_AND_MESSAGE_ID, params);

        Cursor cursor = null;
        try {
            cursor = sqliteManage.query(sql);
            // A null cursor leaves bo null, and the method returns null.
            if (cursor != null) {
                String columnName;
                String colValue;
                int column = 0;
                String[] array = cursor.getColumnNames();

                // 仅在完整读取后才返回结果
                MaintainRemindBo found = null;
                // If several rows match, the same object is filled by each row in turn, so values
                // from the last row win. With no rows, found stays null.
                while (cursor.moveToNext()) {
                    if (found == null) {
                        found = new MaintainRemindBo();
                    }
                    for (int i = 0; i < array.length; i++) {
                        columnName = array[i];
                        column = cursor.getColumnIndexOrThrow(columnName);
                        colValue = cursor.getString(column);

                        // Columns without a branch, such as KEYID, are read but ignored.
                        if ("MAINTAIN_TIME".equals(columnName)) {
                            found.setMaintainTime(colValue);

                        } else if ("MAINTAIN_MILEAGE".equals(columnName)) {
                            found.setMaintainMileage(colValue);

                        } else if ("MAINTAIN_ITEMS".equals(columnName)) {
                            found.setMaintainItems(colValue);

                        } else if ("DESCRIPTION".equals(columnName)) {
                            found.setDescription(colValue);

                        } else if ("MESSAGE_KEYID".equals(columnName)) {
                            found.setMessageId(colValue);

                        } else if ("MILEAGE".equals(columnName)) {
                            found.setMileage(colValue);

                        } else if ("USER_ID".equals(columnName)) {
                            found.setUserId(colValue);

                        }
                    }
                }
                bo = found;
            }
        } catch (Exception e) {
            // A failure while reading is printed and leaves bo null, because bo is only assigned
            // once the loop has finished.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return bo;
    }

    public MaintainRemindBo getLastMessage() {
        Long lastMaintainTime = 0l;
        MaintainRemindBo bo = null;

        // getMessageList returns an empty list rather than null when reading fails, so both checks
        // lead to a null result.
        List<MaintainRemindBo> list = getMessageList();
        if (list == null || list.size() == 0) {
            return null;
        }

        for (int i = 0; i < list.size(); i++) {
            MaintainRemindBo maintainBo = list.get(i);
            // Picks the entry with the largest numeric maintainTime, not the newest row
            // that orders the list. Entries whose maintainTime does not parse as a long are skipped. On equal times, the
            // earlier entry in the list is kept. Entries with a time of 0 or less are never
            // chosen.
            long maintainTime;
            try {
                maintainTime = Long.parseLong(maintainBo.getMaintainTime());
            } catch (NumberFormatException e) {
                continue;
            }
            // Only a strictly greater time replaces the current pick. For example, times "100",
            // "abc", "300" and "300" choose the first "300": "abc" is skipped, and the second
            // "300" does not replace the first.
            if (maintainTime > lastMaintainTime) {
                lastMaintainTime = maintainTime;
                bo = maintainBo;
            }
        }

        return bo;
    }

    /**
     * 获取所有缓存的消息,并按时间降序
     */
    public List<MaintainRemindBo> getMessageList() {
        List<MaintainRemindBo> list = new ArrayList<MaintainRemindBo>();

        HashMap<String, String> params = new HashMap<String, String>();
        // Unlike getMessageById, an empty user id is not rejected here, and the query runs with
        // whatever AppConfig returns.
        params.put("USER_ID", quote(AppConfig.getInstance().getUserId()));
        String sql = SQLTool.getSql(QUERY_MESSAGE_BY_USER_ID, params);

        Cursor cursor = null;
        try {
            // Any failure while reading, including a null cursor, ends the loop, and the rows
            // collected so far are returned.
            cursor = sqliteManage.getDataCursor(sql);
            while (cursor.moveToNext()) {
                MaintainRemindBo bo = new MaintainRemindBo();
                bo.setMaintainTime(cursor.getString((cursor.getColumnIndex("MAINTAIN_TIME"))));
                bo.setMaintainMileage(cursor.getString((cursor.getColumnIndex("MAINTAIN_MILEAGE"))));
                bo.setMaintainItems(cursor.getString((cursor.getColumnIndex("MAINTAIN_ITEMS"))));
                bo.setDescription(cursor.getString((cursor.getColumnIndex("DESCRIPTION"))));
                bo.setMessageId(cursor.getString((cursor.getColumnIndex("MESSAGE_KEYID"))));
                bo.setMileage(cursor.getString((cursor.getColumnIndex("MILEAGE"))));
                bo.setUserId(cursor.getString((cursor.getColumnIndex("USER_ID"))));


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
     * 获取map数据
     *
     * @param bo
     * @param keyId
     */
    private HashMap<String, String> getMapData(MaintainRemindBo bo, String keyId) {
        HashMap<String, String> oMap = new HashMap<String, String>();
        // KEYID is only set when non-empty. saveMaintainRemind always passes a new UUID, so it is
        // always set on that path.
        if (!StringUtils.isEmpty(keyId)) {
            oMap.put("KEYID", keyId);
        }
        // Each value goes through quote, so text such as O'Neil is stored as O''Neil inside the
        // quoted literal and reads back as O'Neil.
        oMap.put("MAINTAIN_TIME", quote(bo.getMaintainTime()));
        oMap.put("MAINTAIN_MILEAGE", quote(bo.getMaintainMileage()));
        oMap.put("MAINTAIN_ITEMS", quote(bo.getMaintainItems()));
        oMap.put("DESCRIPTION", quote(bo.getDescription()));
        oMap.put("MESSAGE_KEYID", quote(bo.getMessageId()));
        oMap.put("MILEAGE", quote(bo.getMileage()));
        oMap.put("USER_ID", quote(bo.getUserId()));

        return oMap;
    }

    /**
     * 更新数据库中userId字段
     *
     * @param messageInfo
     */
    public boolean updateUserId(MessageInfoBo messageInfo) {
        if (messageInfo == null) {
            return false;
        }

        // Sets USER_ID on every row whose MESSAGE_KEYID equals the id of the MessageInfoBo. The
        // statement runs through insert, and that call's result is returned.
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("USER_ID", quote(messageInfo.getUserId()));
        param.put("MESSAGE_KEYID", quote(messageInfo.getId()));
        String sql = SQLTool.getSql("update MESSAGE_MAINTENANCE_ALERT SET " + " USER_ID ='@USER_ID@' WHERE MESSAGE_KEYID = '@MESSAGE_KEYID@'", param);

        boolean flag = sqliteManage.insert(sql);
        return  flag;
    }

    /**
     * 转义SQL字符串字面量中的单引号
     */
    private static String quote(String value) {
        // Doubles each single quote, so "it's" becomes "it''s". Null is passed through unchanged.
        return value == null ? null : value.replace("'", "''");
    }
}
