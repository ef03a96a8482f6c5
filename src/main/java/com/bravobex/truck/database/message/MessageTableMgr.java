/*
 * Reads and writes the MESSAGE_INFO index table through the shared DatabaseManager, building each
 * statement by filling @NAME@ placeholders in SQL templates from a HashMap through SQLTool.getSql.
 * Most operations are scoped to the current user that AppConfig reports at call time, and text
 * values from messages and the user id pass through escapeLiteral before substitution. saveMessage
 * validates the bean and checks for an existing message id before inserting. getLastMessage picks
 * the newest row of each known type and sorts those newest first, producing MessageInfoBo objects
 * whose title, icon and content are resolved later.
 */
package com.bravobex.truck.database.message;

import android.content.Context;
import android.database.Cursor;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.business.drive.constants.MessageType;
import com.bravobex.truck.database.base.DatabaseManager;
import com.bravobex.truck.database.base.SQLTool;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.TimeUtils;
import com.bravobex.truck.tools.UUIDGenerator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class MessageTableMgr {
    /**
     * Obtained from DatabaseManager.getInstance, so every instance of this manager works through
     * the same database object.
     */
    private DatabaseManager sqliteManage;
    private Context mContext;
    /**
     * ID receives a freshly generated UUID while KEYID receives the message's own id; every lookup
     * and delete by id below matches on KEYID.
     */
    private final String INSERT_MESSAGE = "INSERT INTO MESSAGE_INFO(KEYID,ID,TYPE,CREATE_TIME,STATUS,VEHICLE_VIN,USER_KEYID) VALUES ('@KEYID@','@ID@','@TYPE@','@CREATE_TIME@','@STATUS@','@VEHICLE_VIN@','@USER_ID@')";
    private final String QUERY_MESSAGE_BY_ID = "SELECT * FROM MESSAGE_INFO WHERE USER_KEYID ='@USER_ID@' AND KEYID = '@ID@'";
    public static String DETELE_MESSAGE_BY_ID = "DELETE FROM MESSAGE_INFO WHERE USER_KEYID = '@USER_ID@' AND KEYID = '@ID@'";

    /**
     * Writes one status value for every row of a type for the user; setReadStatusByType supplies
     * 1, and isHasUnReadMessage looks for rows with status 0.
     */
    public static String SET_READ_STATUS_BY_TYPE = "UPDATE MESSAGE_INFO SET STATUS='@STATUS@'WHERE TYPE='@TYPE@' AND USER_KEYID ='@USER_ID@'";
    public static String DETELE_MESSAGE_BY_TYPE = "DELETE FROM MESSAGE_INFO WHERE USER_KEYID = '@USER_ID@' AND TYPE = '@TYPE@'";
    public static String GET_MESSAGE_LIST_BY_TYPE = "SELECT * FROM MESSAGE_INFO WHERE USER_KEYID = '@USER_ID@' AND TYPE = '@TYPE@' ORDER BY CREATE_TIME DESC";

    /**
     * Any matching row counts, and the caller only checks whether a first row exists.
     */
    public static String HAS_UNREAD_MESSAGE = "SELECT * FROM MESSAGE_INFO WHERE USER_KEYID = '@USER_ID@' AND STATUS = '@STATUS@'";

    public MessageTableMgr(Context context) {
        mContext = context;
        sqliteManage = DatabaseManager.getInstance(mContext);
    }

    // Newest message of each type, sorted newest first
    public List<MessageInfoBo> getLastMessage() {
        List<MessageInfoBo> arrayList = new ArrayList<>();

        // Types are queried in a fixed order, one query each, fourteen in all, the same set
        // MessageInfoBo maps to titles. Because Collections.sort is stable, newest messages with
        // equal times keep this order after sorting, so a remote-control result stays ahead of a
        // fence alarm with the same time.
        List<MessageInfoBo> remoteControlList = getMessageListByType(MessageType.MESSAGE_NEW_VEHICLE_CONTROL);
        MessageInfoBo remoteControlBo = getLastTimeMessageBo(remoteControlList);
        if (remoteControlBo != null) {
            arrayList.add(remoteControlBo);
        }

        List<MessageInfoBo> dianzhiList = getMessageListByType(MessageType.MESSAGE_NEW_ELECFENCE_ALARM);
        MessageInfoBo dianzhiBo = getLastTimeMessageBo(dianzhiList);
        if (dianzhiBo != null) {
            arrayList.add(dianzhiBo);
        }

        List<MessageInfoBo> baoyangList = getMessageListByType(MessageType.TYPE_MAINTAIN_REMIND);
        MessageInfoBo baoyangBo = getLastTimeMessageBo(baoyangList);
        if (baoyangBo != null) {
            arrayList.add(baoyangBo);
        }

        List<MessageInfoBo> accidentList = getMessageListByType(MessageType.MESSAGE_NEW_VEHICLE_EXCEPTION);
        MessageInfoBo accidentBo = getLastTimeMessageBo(accidentList);
        if (accidentBo != null) {
            arrayList.add(accidentBo);
        }

        List<MessageInfoBo> callcenterList = getMessageListByType(MessageType.MESSAGE_TYPE_EVALUATE_CCC);
        MessageInfoBo callcenterBo = getLastTimeMessageBo(callcenterList);
        if (callcenterBo != null) {
            arrayList.add(callcenterBo);
        }

        List<MessageInfoBo> messageInfoList = getMessageListByType(MessageType.MESSAGE_TYPE_T_SERVICE);
        MessageInfoBo messageInfoBo = getLastTimeMessageBo(messageInfoList);
        if (messageInfoBo != null) {
            arrayList.add(messageInfoBo);
        }


        List<MessageInfoBo> serviceInfoList = getMessageListByType(MessageType.MESSAGE_TYPE_E_SERVICE);
        MessageInfoBo serviceInfoBo = getLastTimeMessageBo(serviceInfoList);
        if (serviceInfoBo != null) {
            arrayList.add(serviceInfoBo);
        }

        List<MessageInfoBo> sysMessageInfoList = getMessageListByType(MessageType.MESSAGE_TYPE_MASS);
        MessageInfoBo sysMessageInfoBo = getLastTimeMessageBo(sysMessageInfoList);
        if (sysMessageInfoBo != null) {
            arrayList.add(sysMessageInfoBo);
        }


        List<MessageInfoBo> chargeInfoList = getMessageListByType(MessageType.TYPE_VEHICLE_CHARGING_NOTIFY);
        MessageInfoBo chargeInfoBo = getLastTimeMessageBo(chargeInfoList);
        if (chargeInfoBo != null) {
            arrayList.add(chargeInfoBo);
        }


        List<MessageInfoBo> vehicleManagerList = getMessageListByType(MessageType.MESSAGE_TYPE_VEHICLE_28);
        MessageInfoBo vehicleManagerBo = getLastTimeMessageBo(vehicleManagerList);
        if (vehicleManagerBo != null) {
            arrayList.add(vehicleManagerBo);
        }

        List<MessageInfoBo> conflictInfoList = getMessageListByType(MessageType.MESSAGE_TYPE_CONFLICT_ACCOUNT);
        MessageInfoBo conflictInfoBo = getLastTimeMessageBo(conflictInfoList);
        if (conflictInfoBo != null) {
            arrayList.add(conflictInfoBo);
        }

        List<MessageInfoBo> feedbackList = getMessageListByType(MessageType.MESSAGE_TYPE_NEW_FEEDBACK_REMIND);
        MessageInfoBo feedbackBo = getLastTimeMessageBo(feedbackList);
        if (feedbackBo != null) {
            arrayList.add(feedbackBo);
        }

        List<MessageInfoBo> orderInfoList = getMessageListByType(MessageType.MESSAGE_TYPE_ORDER_45);
        MessageInfoBo orderInfoBo = getLastTimeMessageBo(orderInfoList);
        if (orderInfoBo != null) {
            arrayList.add(orderInfoBo);
        }

        List<MessageInfoBo> lastmileList = getMessageListByType(MessageType.MESSAGE_TYPE_LAST_MILE);
        MessageInfoBo lastmileBo = getLastTimeMessageBo(lastmileList);
        if (lastmileBo != null) {
            arrayList.add(lastmileBo);
        }


        // The comparator reads obj2 into info1 and obj1 into info2, which reverses the natural
        // order. For times 100 and 200, comparing the 100 message with the 200 message returns
        // Long.compare(200, 100) = 1, so the 200 message sorts first. Times are parsed in the same
        // two ways as in getLastTimeMessageBo.
        Collections.sort(arrayList, new Comparator<Object>() {
            @Override
            public int compare(Object obj1, Object obj2) {
                MessageInfoBo info1 = (MessageInfoBo) obj2;
                MessageInfoBo info2 = (MessageInfoBo) obj1;
                long time1 = 0;
                if (TimeUtils.isValidDate(info1.getCreateTime())) {
                    time1 = TimeUtils.getStringToDate(info1.getCreateTime());
                } else {
                    time1 = Long.parseLong(info1.getCreateTime());
                }
                long time2 = 0;
                if (TimeUtils.isValidDate(info2.getCreateTime())) {
                    time2 = TimeUtils.getStringToDate(info2.getCreateTime());
                } else {
                    time2 = Long.parseLong(info2.getCreateTime());
                }
                return Long.compare(time1, time2);
            }
        });
        return arrayList;
    }

    public boolean isHasUnReadMessage() {
        boolean isHasUnreadMsg = false;
        HashMap<String, String> configMap = new HashMap<String, String>();
        // A missing or empty user id becomes "" so the query still runs, and it then matches only
        // rows stored with an empty user id.
        String userId = AppConfig.getInstance().getUserId();
        if (StringUtils.isEmpty(userId)) {
            userId = "";
        }
        configMap.put("USER_ID", escapeLiteral(userId));
        configMap.put("STATUS", String.valueOf(0));
        String selectSql = SQLTool.getSql(HAS_UNREAD_MESSAGE, configMap);
        Cursor cursor = null;
        try {

            // Only the presence of a first row matters. Any exception thrown while querying or
            // reading makes the method return false.
            cursor = sqliteManage.getDataCursor(selectSql);
            if (cursor.moveToNext()) {
                isHasUnreadMsg = true;
            } else {
                isHasUnreadMsg = false;
            }
        } catch (Exception ex) {
            return isHasUnreadMsg;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isHasUnreadMsg;
    }

    /**
     * Marks every message of this type for the current user with status 1 and returns whatever
     * DatabaseManager.update reports.
     */
    public boolean setReadStatusByType(int type) {
        HashMap<String, String> configMap = new HashMap<String, String>();
        String userId = AppConfig.getInstance().getUserId();
        if (StringUtils.isEmpty(userId)) {
            userId = "";
        }
        configMap.put("STATUS", "1");
        configMap.put("TYPE", String.valueOf(type));
        configMap.put("USER_ID", escapeLiteral(userId));
        String sql = SQLTool.getSql(SET_READ_STATUS_BY_TYPE, configMap);
        return sqliteManage.update(sql);
    }

    /**
     * Needs both a key id and a current user and returns false without touching the database when
     * either is empty. A statement that throws also yields false.
     */
    public boolean deleteMessageById(String keyId) {
        boolean ret = false;
        if (StringUtils.isEmpty(keyId)) {
            return false;
        }
        String userId = AppConfig.getInstance().getUserId();
        if (StringUtils.isEmpty(userId)) {
            return false;
        }
        HashMap<String, String> configMap = new HashMap<String, String>();
        configMap.put("USER_ID", escapeLiteral(AppConfig.getInstance().getUserId()));
        configMap.put("ID", escapeLiteral(keyId));
        try {
            String sql = SQLTool.getSql(DETELE_MESSAGE_BY_ID, configMap);
            ret = sqliteManage.excuteSql(sql);
        } catch (Exception ex) {
        }
        return ret;
    }

    /**
     * Removes all of the user's messages of one type. Unlike deleteMessageById it does not stop
     * when there is no current user; it then targets rows with an empty user id.
     */
    public boolean clearMessageListByType(int type) {
        boolean ret = false;
        HashMap<String, String> configMap = new HashMap<String, String>();
        String userId = AppConfig.getInstance().getUserId();
        if (StringUtils.isEmpty(userId)) {
            userId = "";
        }
        configMap.put("USER_ID", escapeLiteral(userId));
        configMap.put("TYPE", String.valueOf(type));
        try {
            String sql = SQLTool.getSql(DETELE_MESSAGE_BY_TYPE, configMap);
            ret = sqliteManage.excuteSql(sql);
        } catch (Exception ex) {
        }
        return ret;
    }

    /**
     * Order matters here. The user id is filled in before isSatisfy so the check sees it, and the
     * existence check runs before addMessage, so an id already stored for the current user returns
     * false instead of adding a second row.
     */
    public boolean saveMessage(MessageInfoBo messageInfoBo) {
        if (messageInfoBo == null) {
            return false;
        }
        if (StringUtils.isEmpty(messageInfoBo.getUserId())) {
            messageInfoBo.setUserId(AppConfig.getInstance().getUserId());
        }
        if (!messageInfoBo.isSatisfy()) {
            return false;
        }
        boolean hasMessage = findMessage(messageInfoBo.getId());
        if (hasMessage) {
            return false;
        }
        return addMessage(messageInfoBo);
    }

    /**
     * Returns true when at least one row for the current user has KEYID equal to msgId; the loop
     * drains the cursor, but only the first hit changes the result. Exceptions are printed and
     * reported as not found.
     */
    public boolean findMessage(String msgId) {
        boolean isHasUnreadMsg = false;
        if (StringUtils.isEmpty(msgId)) {
            return false;
        }
        HashMap<String, String> configMap = new HashMap<String, String>();
        configMap.put("USER_ID", escapeLiteral(AppConfig.getInstance().getUserId()));
        configMap.put("ID", escapeLiteral(msgId));
        String selectSql = SQLTool.getSql(QUERY_MESSAGE_BY_ID, configMap);
        Cursor cursor = null;
        try {
            cursor = sqliteManage.query(selectSql);
            if (cursor != null) {

                cursor.getColumnNames();
                while (cursor.moveToNext()) {
                    isHasUnreadMsg = true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isHasUnreadMsg;
    }

    /**
     * SQLite orders the rows by CREATE_TIME descending as stored text. getLastTimeMessageBo scans
     * every row anyway, so it does not depend on that order.
     */
    public List<MessageInfoBo> getMessageListByType(int type) {
        HashMap<String, String> configMap = new HashMap<String, String>();
        String userId = AppConfig.getInstance().getUserId();
        if (StringUtils.isEmpty(userId)) {
            userId = "";
        }
        configMap.put("USER_ID", escapeLiteral(userId));
        configMap.put("TYPE", String.valueOf(type));
        String selectSql = SQLTool.getSql(GET_MESSAGE_LIST_BY_TYPE, configMap);
        return getListData(selectSql);
    }

    /**
     * Copies each row's columns onto a new MessageInfoBo, taking the bean's id from KEYID. If
     * anything throws partway through, the rows read so far are returned instead of the error, and
     * the finally block closes any cursor that was opened.
     */
    public List<MessageInfoBo> getListData(String sql) {

        List<MessageInfoBo> dataList = new ArrayList<MessageInfoBo>();
        Cursor cursor = null;
        try {
            cursor = sqliteManage.getDataCursor(sql);
            while (cursor.moveToNext()) {
                MessageInfoBo messageBo = new MessageInfoBo();
                messageBo.setId(cursor.getString(cursor.getColumnIndex("KEYID")));
                messageBo.setType(cursor.getString(cursor.getColumnIndex("TYPE")));
                messageBo.setCreateTime(cursor.getString(cursor.getColumnIndex("CREATE_TIME")));
                messageBo.setStatus(cursor.getString(cursor.getColumnIndex("STATUS")));
                messageBo.setVin(cursor.getString(cursor.getColumnIndex("VEHICLE_VIN")));
                messageBo.setUserId(cursor.getString(cursor.getColumnIndex("USER_KEYID")));
                dataList.add(messageBo);
            }
        } catch (Exception ex) {
            return dataList;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return dataList;
    }

    private boolean addMessage(MessageInfoBo messageInfoBo) {
        if (messageInfoBo == null) {
            return false;
        }
        // A new UUID fills the ID column on every insert, independent of the message id that goes
        // into KEYID.
        String keyId = UUIDGenerator.getUUID();
        HashMap<String, String> configMap = getMapData(messageInfoBo, keyId);
        String sql = SQLTool.getSql(INSERT_MESSAGE, configMap);
        boolean insert = sqliteManage.insert(sql);
        return insert;
    }

    private HashMap<String, String> getMapData(MessageInfoBo messageInfoBo, String keyId) {
        HashMap<String, String> configMap = new HashMap<String, String>();
        if (!StringUtils.isEmpty(keyId)) {
            configMap.put("ID", keyId);
        }
        // The four required fields go through String.valueOf, and isSatisfy has already ensured
        // that they are non-empty by the time saveMessage reaches this point.
        configMap.put("KEYID", escapeLiteral(String.valueOf(messageInfoBo.getId())));
        configMap.put("TYPE", escapeLiteral(String.valueOf(messageInfoBo.getType())));
        configMap.put("CREATE_TIME", escapeLiteral(String.valueOf(messageInfoBo.getCreateTime())));
        configMap.put("STATUS", escapeLiteral(String.valueOf(messageInfoBo.getStatus())));
        configMap.put("VEHICLE_VIN", escapeLiteral(messageInfoBo.getVin()));
        configMap.put("USER_ID", escapeLiteral(messageInfoBo.getUserId()));
        return configMap;
    }

    // Doubles single quotes so the value stays inside its quoted SQL string literal
    private static String escapeLiteral(String value) {
        if (value == null) {
            return null;
        }
        // For example, it's becomes it''s, which SQLite reads back as it's inside a quoted
        // literal.
        return value.replace("'", "''");
    }

    // Returns the message with the latest positive create time, or null if there is none
    private MessageInfoBo getLastTimeMessageBo(List<MessageInfoBo> messageInfoBos) {
        if (messageInfoBos == null) {
            return null;
        }
        if (messageInfoBos.size() == 0) {
            return null;
        }
        // Starts at 0 and needs a strictly greater time, so rows whose time parses to 0 or less
        // are never chosen, and a list of only such rows returns null. Among equal times the
        // earliest row in list order wins. A createTime that is neither a valid date nor a number
        // throws NumberFormatException out of this method.
        long lasttime = 0;
        MessageInfoBo lastBo = null;
        for (int i = 0; i < messageInfoBos.size(); i++) {
            long tempTime = 0;
            MessageInfoBo messageInfoBo = messageInfoBos.get(i);
            if (TimeUtils.isValidDate(messageInfoBo.getCreateTime())) {
                tempTime = TimeUtils.getStringToDate(messageInfoBo.getCreateTime());
            } else {
                tempTime = Long.parseLong(messageInfoBo.getCreateTime());
            }
            if (tempTime > lasttime) {
                lasttime = tempTime;
                lastBo = messageInfoBo;
            }
        }
        return lastBo;
    }

    /**
     * Unlike getMessageListByType, applies no user filter and no ordering, so it returns the rows
     * of this type for every user.
     */
    public List<MessageInfoBo> getMessageListByTypeToUpdate(int type) {
        HashMap<String, String> configMap = new HashMap<String, String>();
        configMap.put("TYPE", String.valueOf(type));
        String selectSql = SQLTool.getSql("SELECT * FROM MESSAGE_INFO WHERE TYPE = '@TYPE@'", configMap);
        return getListData(selectSql);
    }
}
