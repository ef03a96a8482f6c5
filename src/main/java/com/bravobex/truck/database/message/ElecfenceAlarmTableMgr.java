/*
 * Keeps electronic-fence alarm records in the MESSAGE_VEHICLE_ELECFENCE_ALARM table. Clear, list,
 * lookup and delete are scoped to the user id from AppConfig, while inserts use the user id
 * carried by the record itself. Every statement is a template with @NAME@ markers: callers fill a
 * map whose keys match those markers, pass it through escapeValues, and hand both to
 * SQLTool.getSql before running the text on the DatabaseManager instance. getMapData turns the
 * numeric fields into strings on the way in, and both readers parse them back, falling back to 0
 * for alarm type and 15 for radius. getLastMessage works on the list returned by getMessageList.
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
 * 电子围栏告警
 */
public class ElecfenceAlarmTableMgr {

    /**
     * Obtained from DatabaseManager.getInstance in the constructor and used for every statement
     * this class runs.
     */
    private DatabaseManager sqliteManger;
    private Context mContext;

    public ElecfenceAlarmTableMgr(Context mContext) {
        this.mContext = mContext;
        sqliteManger = DatabaseManager.getInstance(mContext);
    }

    public static String CLEAR_MESSAGE = "DELETE FROM MESSAGE_VEHICLE_ELECFENCE_ALARM WHERE USER_ID = '@USER_ID@'";

    /**
     * Removes every row of the current user. With no user id the empty string is used, so only
     * rows stored with an empty USER_ID match. Any exception leaves the result false.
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
            flag = sqliteManger.excuteSql(sql);
        } catch (Exception e) {
        }
        return flag;
    }

    private final String INSERT_VEHICLE_ELECFENCE_ALARM = "INSERT INTO MESSAGE_VEHICLE_ELECFENCE_ALARM(" +
            "KEYID," +
            "ALARM_TYPE," +
            "ALARM_TIME," +
            "ELECFENCE_ID," +
            "ELECFENCE_NAME," +
            "RADIUS," +
            "ELECFENCE_LON," +
            "ELECFENCE_LAT," +
            "LON," +
            "LAT," +
            "ADDRESS," +
            "DESCRIPTION," +
            "MESSAGE_KEYID," +
            "USER_ID" +
            ")" +
            "VALUES (" +
            "'@KEYID@'," +
            "'@ALARM_TYPE@'," +
            "'@ALARM_TIME@'," +
            "'@ELECFENCE_ID@'," +
            "'@ELECFENCE_NAME@'," +
            "'@RADIUS@'," +
            "'@ELECFENCE_LON@'," +
            "'@ELECFENCE_LAT@'," +
            "'@LON@'," +
            "'@LAT@'," +
            "'@ADDRESS@'," +
            "'@DESCRIPTION@'," +
            "'@MESSAGE_KEYID@'," +
            "'@USER_ID@'" +
            ")";

    /**
     * A null body, or one whose isSatisfy check fails, is never written and returns false.
     */
    public boolean saveElecfenceAlarm(ElecfenceAlarmBo body) {
        if (body == null) {
            return false;
        }
        if (!body.isSatisfy()) {
            return false;
        }
        // Each call draws a new UUID for KEYID, so a second save of the same alarm does not reuse
        // the first row's KEYID.
        String sql = SQLTool.getSql(INSERT_VEHICLE_ELECFENCE_ALARM, escapeValues(getMapData(body, UUIDGenerator.getUUID())));
        return sqliteManger.insert(sql);
    }

    /**
     * Rows come newest-created first (ROWID DESC). Errors are swallowed: the list holds only
     * rows read before the error, and is empty if the cursor could not be opened.
     */
    public List<ElecfenceAlarmBo> getMessageList() {
        List<ElecfenceAlarmBo> list = new ArrayList<>();
        HashMap<String, String> dataMap = new HashMap<>();
        String userId = AppConfig.getInstance().getUserId();
        // Unlike deleteMessageById and getMessageById, this method does not reject an empty user
        // id, and that id still reaches the query.
        dataMap.put("USER_ID", userId);
        String sql = SQLTool.getSql(QUERY_MESSAGE_BY_USER_ID, escapeValues(dataMap));
        Cursor cursor = null;
        try {
            cursor = sqliteManger.getDataCursor(sql);
            while (cursor.moveToNext()) {
                ElecfenceAlarmBo bo = new ElecfenceAlarmBo();
                try {
                    // A value that is not an integer, such as "abc" or an empty string, becomes
                    // alarm type 0 instead of ending the read.
                    bo.setAlarmType(Integer.parseInt(cursor.getString(cursor.getColumnIndex("ALARM_TYPE"))));
                } catch (NumberFormatException e) {
                    bo.setAlarmType(0);
                }
                // Unlike alarm type and radius, the time and the four coordinates have no
                // fallback, so a value their parser rejects ends the read here.
                bo.setAlarmTime(Long.parseLong(cursor.getString(cursor.getColumnIndex("ALARM_TIME"))));
                bo.setElecfenceId(cursor.getString(cursor.getColumnIndex("ELECFENCE_ID")));
                bo.setElecfenceName(cursor.getString(cursor.getColumnIndex("ELECFENCE_NAME")));
                try {
                    // A radius that does not parse falls back to 15, the same default that
                    // getMessageById uses.
                    bo.setRadius(Integer.parseInt(cursor.getString(cursor.getColumnIndex("RADIUS"))));
                } catch (NumberFormatException e) {
                    bo.setRadius(15);
                }
                bo.setElecfenceLon(Double.parseDouble(cursor.getString(cursor.getColumnIndex("ELECFENCE_LON"))));
                bo.setElecfenceLat(Double.parseDouble(cursor.getString(cursor.getColumnIndex("ELECFENCE_LAT"))));
                bo.setLon(Double.parseDouble(cursor.getString(cursor.getColumnIndex("LON"))));
                bo.setLat(Double.parseDouble(cursor.getString(cursor.getColumnIndex("LAT"))));
                bo.setAddress(cursor.getString(cursor.getColumnIndex("ADDRESS")));
                bo.setDescription(cursor.getString(cursor.getColumnIndex("DESCRIPTION")));
                bo.setMessageKeyId(cursor.getString(cursor.getColumnIndex("MESSAGE_KEYID")));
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
     * Scans the user's list for the largest alarm time. Because the comparison is strictly
     * greater-than, ties keep the earliest list entry, which is the most recently inserted row:
     * for times [100, 300, 300] the entry at index 1 wins. Since maxTime starts at 0, rows with a
     * time of 0 or less are never picked, so the result is null when the list is empty or holds
     * only such rows.
     */
    public ElecfenceAlarmBo getLastMessage() {
        ElecfenceAlarmBo body = null;
        List<ElecfenceAlarmBo> bodyList = getMessageList();
        if (bodyList != null && bodyList.size() != 0) {
            long maxTime = 0;
            for (int i = 0; i < bodyList.size(); i++) {
                ElecfenceAlarmBo tmp = bodyList.get(i);
                if (tmp.getAlarmTime() > maxTime) {
                    body = tmp;
                    maxTime = tmp.getAlarmTime();
                }
            }
        }
        return body;
    }

    public static String DETELE_VEHICLE_ELECFENCE_ALARM_BY_ID = "DELETE FROM MESSAGE_VEHICLE_ELECFENCE_ALARM WHERE " +
            "USER_ID ='@USER_ID@' AND MESSAGE_KEYID = '@MESSAGE_KEYID@'";

    /**
     * Both the message id and the current user id must be non-empty, otherwise nothing runs and
     * false is returned. The delete matches only that user's rows with that MESSAGE_KEYID, and
     * exceptions turn into false.
     */
    public boolean deleteMessageById(String messageId) {
        if (StringUtils.isEmpty(messageId)) {
            return false;
        }
        String userId = AppConfig.getInstance().getUserId();
        if (StringUtils.isEmpty(userId)) {
            return false;
        }
        boolean flag = false;
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("USER_ID", userId);
        dataMap.put("MESSAGE_KEYID", messageId);
        try {
            String sql = SQLTool.getSql(DETELE_VEHICLE_ELECFENCE_ALARM_BY_ID, escapeValues(dataMap));
            flag = sqliteManger.excuteSql(sql);
        } catch (Exception e) {
        }
        return flag;
    }

    private final String QUERY_MESSAGE_BY_USER_ID = "SELECT * FROM MESSAGE_VEHICLE_ELECFENCE_ALARM WHERE " +
            "USER_ID ='@USER_ID@' ORDER BY ROWID DESC";

    /**
     * Builds the insert values keyed like the template markers. Numbers become text through
     * String.valueOf, so radius 15 becomes "15" and a longitude of 116.4 becomes "116.4", which
     * the readers parse back. String fields go in as they are, nulls included, and KEYID is left
     * out when key is empty.
     */
    private HashMap<String, String> getMapData(ElecfenceAlarmBo bo, String key) {
        HashMap<String, String> dataMap = new HashMap<>();
        if (!StringUtils.isEmpty(key)) {
            dataMap.put("KEYID", key);
        }
        dataMap.put("ALARM_TYPE", String.valueOf(bo.getAlarmType()));
        dataMap.put("ALARM_TIME", String.valueOf(bo.getAlarmTime()));
        dataMap.put("ELECFENCE_ID", bo.getElecfenceId());
        dataMap.put("ELECFENCE_NAME", bo.getElecfenceName());
        dataMap.put("RADIUS", String.valueOf(bo.getRadius()));
        dataMap.put("ELECFENCE_LON", String.valueOf(bo.getElecfenceLon()));
        dataMap.put("ELECFENCE_LAT", String.valueOf(bo.getElecfenceLat()));
        dataMap.put("LON", String.valueOf(bo.getLon()));
        dataMap.put("LAT", String.valueOf(bo.getLat()));
        dataMap.put("ADDRESS", bo.getAddress());
        dataMap.put("DESCRIPTION", bo.getDescription());
        dataMap.put("MESSAGE_KEYID", bo.getMessageKeyId());
        dataMap.put("USER_ID", bo.getUserId());
        return dataMap;
    }

    public static String GET_ELECFENCE_ALARM_LIST_BY_VIN = "SELECT * FROM ELECFENCE_ALARM WHERE USER_ID = '@USER_ID@' " +
            "AND VIN = '@VIN@' ORDER BY ALARM_TIME DESC";

    private final String QUERY_MESSAGE_BY_USER_ID_AND_MESSAGE_ID = "SELECT * FROM MESSAGE_VEHICLE_ELECFENCE_ALARM " +
            "WHERE USER_ID ='@USER_ID@' AND MESSAGE_KEYID = '@MESSAGE_KEYID@'";

    /**
     * Returns null without querying when the message id or the current user id is empty, and null
     * when no row matches.
     */
    public ElecfenceAlarmBo getMessageById(String messageId) {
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
        ElecfenceAlarmBo bo = null;
        try {
            cursor = sqliteManger.query(sql);
            if (cursor != null) {
                // Fields are filled by walking the result's column names, so a column with no
                // branch below, such as KEYID, is skipped.
                String[] columnNames = cursor.getColumnNames();
                // only handed out once all rows were read
                ElecfenceAlarmBo temp = null;
                // If several rows match, each is written into the same object in turn, so for
                // every column the last row's value is the one kept.
                while (cursor.moveToNext()) {
                    if (temp == null) {
                        temp = new ElecfenceAlarmBo();
                    }
                    int columnLength = columnNames.length;
                    for (int j = 0; j < columnLength; j++) {
                        String columnName = columnNames[j];
                        String value = cursor.getString(cursor.getColumnIndexOrThrow(columnName));
                        if ("ALARM_TYPE".equals(columnName)) {
                            try {
                                temp.setAlarmType(Integer.parseInt(value));
                            } catch (NumberFormatException e) {
                                temp.setAlarmType(0);
                            }
                        } else if ("ALARM_TIME".equals(columnName)) {
                            temp.setAlarmTime(Long.parseLong(value));
                        } else if ("ELECFENCE_ID".equals(columnName)) {
                            temp.setElecfenceId(value);
                        } else if ("ELECFENCE_NAME".equals(columnName)) {
                            temp.setElecfenceName(value);
                        } else if ("RADIUS".equals(columnName)) {
                            try {
                                temp.setRadius(Integer.parseInt(value));
                            } catch (NumberFormatException e) {
                                temp.setRadius(15);
                            }
                        } else if ("ELECFENCE_LON".equals(columnName)) {
                            temp.setElecfenceLon(Double.parseDouble(value));
                        } else if ("ELECFENCE_LAT".equals(columnName)) {
                            temp.setElecfenceLat(Double.parseDouble(value));
                        } else if ("LON".equals(columnName)) {
                            temp.setLon(Double.parseDouble(value));
                        } else if ("LAT".equals(columnName)) {
                            temp.setLat(Double.parseDouble(value));
                        } else if ("ADDRESS".equals(columnName)) {
                            temp.setAddress(value);
                        } else if ("DESCRIPTION".equals(columnName)) {
                            temp.setDescription(value);
                        } else if ("MESSAGE_KEYID".equals(columnName)) {
                            temp.setMessageKeyId(value);
                        } else if ("USER_ID".equals(columnName)) {
                            temp.setUserId(value);
                        }
                    }
                }
                // Reached only after the loop ends normally. An exception while parsing any row
                // skips this assignment, so the method returns null instead of a half-filled
                // record.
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
     * Returns a new map with each single quote doubled, so O'Hare becomes O''Hare and quotes
     * inside a value stay part of the '...' literal it fills in the templates. Null values stay
     * null and the input map is not changed.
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
