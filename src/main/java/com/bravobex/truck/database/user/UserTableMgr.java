/*
 * Reads and writes the SQLite USER table through DatabaseManager and converts its rows to and from
 * UserBo. saveUser acts as an upsert: it looks the row up by user id, then inserts it with a fresh
 * UUID key or rewrites its columns. The single-column updaters act on the user id taken from
 * AppConfig when the manager is built, so an instance made before that id is known targets an
 * empty or stale id. Some statements bind values positionally through excuteSql, while others fill
 * @NAME@ templates through SQLTool.getSql and run them with update. getCurrentUser treats the
 * first row with a non-empty session id as the signed-in user.
 */
package com.bravobex.truck.database.user;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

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
 * 用户信息表
 */

public class UserTableMgr {
    private Context mContext;
    private DatabaseManager sqliteManage;
    private final String QUERY_USER_BY_USER_ID = "SELECT * FROM USER WHERE USER_ID ='@USER_ID@'";
    private final String QUERY_USER = "SELECT * FROM USER";
    private final String INSERT_USER = "INSERT INTO USER(KEYID,LAST_RQ_TIME,USER_ID,VEHICLE_VIN,LON,LAT," +
            "USER_TYPE,ACCOUNT,SESSION_ID,NICKNAME,ACCOUNT_TYPE,EMERGENCY_NAME,EMERGENCY_PHONE,NAME,CARD_NO," +
            "ICON_ID,ID_NO_CONFLICT,ID_NO_CONFLICT_MSG,ICON_READ) VALUES ('@KEYID@'," +
            "'@LAST_RQ_TIME@','@USER_ID@','@VEHICLE_VIN@','@LON@','@LAT@','@USER_TYPE@','@ACCOUNT@','@SESSION_ID@'" +
            ",'@NICKNAME@','@ACCOUNT_TYPE@','@EMERGENCY_NAME@','@EMERGENCY_PHONE@','@NAME@','@CARD_NO@'" +
            ",'@ICON_ID@','@ID_NO_CONFLICT@','@ID_NO_CONFLICT_MSG@','@ICON_READ@')";
    private final String UPDATE_USER = "UPDATE USER SET LAST_RQ_TIME ='@LAST_RQ_TIME@',VEHICLE_VIN ='@VEHICLE_VIN@'," +
            "LON ='@LON@',LAT ='@LAT@',USER_TYPE ='@USER_TYPE@',ACCOUNT ='@ACCOUNT@',SESSION_ID ='@SESSION_ID@',NICKNAME ='@NICKNAME@'," +
            "ACCOUNT_TYPE ='@ACCOUNT_TYPE@',EMERGENCY_NAME ='@EMERGENCY_NAME@',EMERGENCY_PHONE ='@EMERGENCY_PHONE@',NAME ='@NAME@'," +
            "CARD_NO ='@CARD_NO@',ID_NO_CONFLICT ='@ID_NO_CONFLICT@',ID_NO_CONFLICT_MSG ='@ID_NO_CONFLICT_MSG@',ICON_ID ='@ICON_ID@'" +
            "WHERE USER_ID ='@USER_ID@'";
    /**
     * Has no WHERE clause, so it reaches every row. updateAllUserSessionId runs it with an empty
     * value, after which getCurrentUser finds no user until a session id is stored again.
     */
    private final String CLEAR_USER_SESSION_ID = "UPDATE USER SET SESSION_ID ='@SESSION_ID@'";
    private final String UPDATE_USER_SESSION_ID = "UPDATE USER SET SESSION_ID ='@SESSION_ID@'" +
            "WHERE USER_ID ='@USER_ID@'";
    private final String UPDATE_USER_POSITION = "UPDATE USER SET LON ='@LON@',LAT ='@LAT@'" +
            "WHERE USER_ID ='@USER_ID@'";
    private final String UPDATE_USER_NICKNAME = "UPDATE USER SET NICKNAME ='@NICKNAME@'" +
            "WHERE USER_ID ='@USER_ID@'";
    private final String UPDATE_USER_EMERGENCY = "UPDATE USER SET EMERGENCY_NAME ='@EMERGENCY_NAME@',EMERGENCY_PHONE ='@EMERGENCY_PHONE@'" +
            "WHERE USER_ID ='@USER_ID@'";
    private final String UPDATE_USER_NAME = "UPDATE USER SET NAME ='@NAME@'" +
            "WHERE USER_ID ='@USER_ID@'";

    /**
     * The only statement here that writes VEHICLE_BLE_ADDRESS, and getBleLastAddress is the only
     * reader of that column.
     */
    private final String UPDATE_BLE_LAST_ADDRESS = "UPDATE USER SET VEHICLE_BLE_ADDRESS ='@VEHICLE_BLE_ADDRESS@'" +
            "WHERE USER_ID ='@USER_ID@'";
    private final String UPDATE_USER_CARD_NO = "UPDATE USER SET CARD_NO ='@CARD_NO@'" +
            "WHERE USER_ID ='@USER_ID@'";
    private final String UPDATE_USER_ICON_ID = "UPDATE USER SET ICON_ID ='@ICON_ID@'" +
            "WHERE USER_ID ='@USER_ID@'";
    private final String UPDATE_USER_ACCOUNT = "UPDATE USER SET ACCOUNT ='@ACCOUNT@'" +
            "WHERE USER_ID ='@USER_ID@'";

    private final String UPDATE_USER_ICON_READ = "UPDATE USER SET ICON_READ ='@ICON_READ@'" +
            "WHERE USER_ID ='@USER_ID@'";

    private final String UPDATE_USER_VEHICLE_VIN = "UPDATE USER SET VEHICLE_VIN ='@VEHICLE_VIN@'" +
            "WHERE USER_ID ='@USER_ID@'";

    /**
     * Snapshot of AppConfig's user id at construction, not refreshed afterwards. Every
     * single-column updater except updateUserSessionId uses it in its WHERE clause.
     */
    private String userId;

    public UserTableMgr(Context context) {
        this.mContext = context;
        sqliteManage = DatabaseManager.getInstance(mContext);
        userId = AppConfig.getInstance().getUserId();
    }

    /**
     * Returns false for a null bo or an empty user id. Otherwise getUser decides the path: for
     * example, id "42" with no row goes to addUser, and an existing row goes to updateUser. The
     * return value comes from whichever of the two runs.
     */
    public boolean saveUser(UserBo bo) {
        if (bo == null) {
            return false;
        }
        if (StringUtils.isEmpty(bo.getUserId())) {
            return false;
        }
        UserBo oldBo = getUser(bo.getUserId());
        if (oldBo == null) {
            return addUser(bo);
        } else {
            return updateUser(bo);
        }
    }

    /**
     * Rewrites every column except KEYID, USER_ID and ICON_READ. Each column takes bo's current
     * value, even for fields the caller never set, so pass a fully loaded object to keep existing
     * data.
     */
    private boolean updateUser(UserBo bo) {
        String sql = "UPDATE USER SET LAST_RQ_TIME = ?," +
                "VEHICLE_VIN = ?," +
                "LON = ?," +
                "LAT = ?," +
                "USER_TYPE = ?," +
                "ACCOUNT = ?," +
                "SESSION_ID = ?," +
                "NICKNAME = ?," +
                "ACCOUNT_TYPE = ?," +
                "EMERGENCY_NAME = ?," +
                "EMERGENCY_PHONE = ?," +
                "NAME = ?," +
                "CARD_NO = ?," +
                "ID_NO_CONFLICT = ?," +
                "ID_NO_CONFLICT_MSG = ?," +
                "ICON_ID = ?" +
                "WHERE USER_ID = ?";

        // The order must match the ? marks in the statement above. The user id goes last because
        // it binds to the WHERE clause. The coordinates are turned into text, for example 0.0
        // becomes "0.0".
        Object[] objs = {bo.getLastRqTime(), bo.getVehicleVin(), String.valueOf(bo.getLon()),
        String.valueOf(bo.getLat()), bo.getUserType(), bo.getAccount(), bo.getSessionId(),
                bo.getNickName(), bo.getAccountType(), bo.getEmergencyName(), bo.getEmergencyPhone(),
                bo.getName(), bo.getCardNo(), bo.getIdNoConflict(), bo.getIdNoConflictMsg(), bo.getIconId(), bo.getUserId()};
        return sqliteManage.excuteSql(sql, objs);
    }

    /**
     * Also requires a non-empty account. A new user without an account is therefore rejected
     * through saveUser, while an existing row would still be updated.
     */
    private boolean addUser(UserBo bo) {
        if (bo == null) {
            return false;
        }
        if (StringUtils.isEmpty(bo.getAccount())) {
            return false;
        }
        if (StringUtils.isEmpty(bo.getUserId())) {
            return false;
        }
        String sql = "INSERT INTO USER(KEYID,LAST_RQ_TIME,USER_ID,VEHICLE_VIN,LON,LAT,USER_TYPE,ACCOUNT,SESSION_ID," +
                "NICKNAME,ACCOUNT_TYPE,EMERGENCY_NAME,EMERGENCY_PHONE,NAME,CARD_NO,ICON_ID,ID_NO_CONFLICT,ID_NO_CONFLICT_MSG,ICON_READ) VALUES " +
                "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        // Nineteen values for nineteen columns, in the same order. KEYID gets a new UUID on each
        // insert, so the user id, not KEYID, is what the lookups match on.
        Object[] objects = {UUIDGenerator.getUUID(), bo.getLastRqTime(), bo.getUserId(), bo.getVehicleVin(), String.valueOf(bo.getLon()),
                String.valueOf(bo.getLat()), bo.getUserType(), bo.getAccount(), bo.getSessionId(), bo.getNickName(), bo.getAccountType(),
                bo.getEmergencyName(), bo.getEmergencyPhone(), bo.getName(), bo.getCardNo(), bo.getIconId(), bo.getIdNoConflict(),
                bo.getIdNoConflictMsg(), bo.getIconRead()};
        return sqliteManage.excuteSql(sql, objects);
    }

    public boolean updateUserName(String name) {
        Map<String, String> mapData = new HashMap<String, String>();
        mapData.put("NAME", name);
        mapData.put("USER_ID", userId);
        String sql = SQLTool.getSql(UPDATE_USER_NAME, mapData);
        return sqliteManage.update(sql);
    }

    public boolean updateBleLastAddress(String address) {
        Map<String, String> mapData = new HashMap<String, String>();
        mapData.put("VEHICLE_BLE_ADDRESS", address);
        mapData.put("USER_ID", userId);
        String sql = SQLTool.getSql(UPDATE_BLE_LAST_ADDRESS, mapData);
        return sqliteManage.update(sql);
    }

    /**
     * Returns null when there is no user id, no matching row, or an empty address. Columns that
     * throw SQLiteException on read are skipped. The break ends the scan of one row only, so with
     * several matching rows the last non-empty address wins.
     */
    public String getBleLastAddress(){
        String result = null;
        if(StringUtils.isEmpty(userId)){
            return result;
        }
        Map<String, String> mapData = new HashMap<String, String>();
        mapData.put("USER_ID", userId);
        String sql = SQLTool.getSql(QUERY_USER_BY_USER_ID, mapData);
        Cursor cursor = sqliteManage.query(sql);
        if (cursor != null) {
            String[] columnNames = cursor.getColumnNames();
            while (cursor.moveToNext()) {
                for (String columnName : columnNames){
                    String fieldValue =  null;
                    try {
                        fieldValue = cursor.getString(cursor.getColumnIndexOrThrow(columnName));
                    }catch (SQLiteException e){
                        continue;
                    }
                    if(StringUtils.isEmpty(fieldValue)){
                        continue;
                    }
                    if("VEHICLE_BLE_ADDRESS".equals(columnName)){
                        result = fieldValue;
                        break;
                    }
                }
            }
            cursor.close();
        }
        return result;
    }



    /**
     * Sets ICON_READ for the snapshot user id. This is the only change to that column after
     * insert.
     */
    public boolean updateUserIconRead(String iconRead) {
        Map<String, String> mapData = new HashMap<String, String>();
        mapData.put("ICON_READ", iconRead);
        mapData.put("USER_ID", userId);
        String sql = SQLTool.getSql(UPDATE_USER_ICON_READ, mapData);
        return sqliteManage.update(sql);
    }

    /**
     * Binds the nickname and user id positionally instead of using the UPDATE_USER_NICKNAME
     * template.
     */
    public boolean updateUserNickName(String nickName) {
        String sql = "UPDATE USER SET NICKNAME =?" +
                "WHERE USER_ID =?";
        Object[] objects = {nickName, userId};
        return sqliteManage.excuteSql(sql, objects);
    }

    public boolean updateUserAccount(String account) {
        Map<String, String> mapData = new HashMap<String, String>();
        mapData.put("ACCOUNT", account);
        mapData.put("USER_ID", userId);
        String sql = SQLTool.getSql(UPDATE_USER_ACCOUNT, mapData);
        return sqliteManage.update(sql);
    }

    public boolean updateUserVehicleVin(String vehicleVin) {
        Map<String, String> mapData = new HashMap<String, String>();
        mapData.put("VEHICLE_VIN", vehicleVin);
        mapData.put("USER_ID", userId);
        String sql = SQLTool.getSql(UPDATE_USER_VEHICLE_VIN, mapData);
        return sqliteManage.update(sql);
    }

    public boolean updateIconId(String iconId) {
        Map<String, String> mapData = new HashMap<String, String>();
        mapData.put("ICON_ID", iconId);
        mapData.put("USER_ID", userId);
        String sql = SQLTool.getSql(UPDATE_USER_ICON_ID, mapData);
        return sqliteManage.update(sql);
    }

    /**
     * Blanks the session id on all rows by putting an empty string into the template that has no
     * WHERE clause.
     */
    public boolean updateAllUserSessionId() {
        Map<String, String> mapData = new HashMap<String, String>();
        mapData.put("SESSION_ID", "");
        String sql = SQLTool.getSql(CLEAR_USER_SESSION_ID, mapData);
        return sqliteManage.update(sql);
    }

    /**
     * Uses the userId argument, which hides the field, so it can target a user other than the one
     * captured at construction.
     */
    public boolean updateUserSessionId(String sessionId, String userId) {
        Map<String, String> mapData = new HashMap<String, String>();
        mapData.put("SESSION_ID", sessionId);
        mapData.put("USER_ID", userId);
        String sql = SQLTool.getSql(UPDATE_USER_SESSION_ID, mapData);
        return sqliteManage.update(sql);
    }

    /**
     * Coordinates are stored as text, for example 121.5 becomes "121.5". handleUseContent parses
     * them back into doubles.
     */
    public boolean updateUserPosition(double lon, double lat) {
        Map<String, String> mapData = new HashMap<String, String>();
        mapData.put("LON", String.valueOf(lon));
        mapData.put("LAT", String.valueOf(lat));
        mapData.put("USER_ID", userId);
        String sql = SQLTool.getSql(UPDATE_USER_POSITION, mapData);
        return sqliteManage.update(sql);
    }

    public boolean updateEmergency(String name, String phone) {
        Map<String, String> mapData = new HashMap<String, String>();
        mapData.put("EMERGENCY_NAME", name);
        mapData.put("EMERGENCY_PHONE", phone);
        mapData.put("USER_ID", userId);
        String sql = SQLTool.getSql(UPDATE_USER_EMERGENCY, mapData);
        return sqliteManage.update(sql);
    }

    public boolean updateCardNo(String cardNo) {
        Map<String, String> mapData = new HashMap<String, String>();
        mapData.put("CARD_NO", cardNo);
        mapData.put("USER_ID", userId);
        String sql = SQLTool.getSql(UPDATE_USER_CARD_NO, mapData);
        return sqliteManage.update(sql);
    }

    /**
     * Loads every row before choosing one. Any exception is printed and the rows read so far are
     * still searched. The finally block closes the cursor on both paths. Returns null when no row
     * has a session id.
     */
    public UserBo getCurrentUser() {
        List<UserBo> userList = new ArrayList<UserBo>();
        Cursor cursor = null;
        try {
            cursor = sqliteManage.query(QUERY_USER);
            if (cursor != null) {
                String[] columnNames = cursor.getColumnNames();
                while (cursor.moveToNext()) {
                    UserBo bo = new UserBo();
                    handleUseContent(bo, columnNames, cursor);
                    userList.add(bo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // the current user is the first one holding a session
        for (int i = 0; i < userList.size(); i++) {
            UserBo userBo = userList.get(i);
            if (!StringUtils.isEmpty(userBo.getSessionId())) {
                return userBo;
            }
        }
        return null;
    }

    /**
     * Returns null for an empty id or when no row matches, so saveUser treats null as "not
     * stored". If several rows share the id, they are merged into one object and later non-empty
     * values overwrite earlier ones.
     */
    public UserBo getUser(String userId) {
        if (StringUtils.isEmpty(userId)) {
            return null;
        }
        UserBo user = null;
        Map<String, String> mapData = new HashMap<String, String>();
        mapData.put("USER_ID", userId);
        String sql = SQLTool.getSql(QUERY_USER_BY_USER_ID, mapData);
        Cursor cursor = null;
        // A NumberFormatException from a non-numeric LON or LAT passes out of this method
        // uncaught, unlike in getCurrentUser.
        cursor = sqliteManage.query(sql);
        if (cursor != null) {
            String[] columnNames = cursor.getColumnNames();
            while (cursor.moveToNext()) {
                if (user == null) {
                    user = new UserBo();
                }
                handleUseContent(user, columnNames, cursor);
            }
            cursor.close();
        }
        return user;
    }

    /**
     * Copies each known column onto its setter by exact column name. Null or empty values are
     * skipped, so the field keeps its previous or default value. Columns with no branch, such as
     * KEYID and VEHICLE_BLE_ADDRESS, are ignored. A column that throws SQLiteException on read is
     * passed over.
     */
    private void handleUseContent(UserBo user, String[] columnNames, Cursor cursor) {
        for (String columnName : columnNames) {
            String fieldValue = null;
            try {
                fieldValue = cursor.getString(cursor.getColumnIndexOrThrow(columnName));
            } catch (SQLiteException e) {
                continue;
            }
            if (StringUtils.isEmpty(fieldValue)) {
                continue;
            }
            if ("LAST_RQ_TIME".equals(columnName)) {
                user.setLastRqTime(fieldValue);
            } else if ("USER_ID".equals(columnName)) {
                user.setUserId(fieldValue);
            } else if ("VEHICLE_VIN".equals(columnName)) {
                user.setVehicleVin(fieldValue);
            } else if ("LON".equals(columnName)) {
                // Double.parseDouble throws on text that is not a number, for example "abc". That
                // aborts the whole conversion of this row.
                user.setLon(Double.parseDouble(fieldValue));
            } else if ("LAT".equals(columnName)) {
                user.setLat(Double.parseDouble(fieldValue));
            } else if ("USER_TYPE".equals(columnName)) {
                user.setUserType(fieldValue);
            } else if ("ACCOUNT".equals(columnName)) {
                user.setAccount(fieldValue);
            } else if ("SESSION_ID".equals(columnName)) {
                user.setSessionId(fieldValue);
            } else if ("NICKNAME".equals(columnName)) {
                user.setNickName(fieldValue);
            } else if ("ACCOUNT_TYPE".equals(columnName)) {
                user.setAccountType(fieldValue);
            } else if ("EMERGENCY_NAME".equals(columnName)) {
                user.setEmergencyName(fieldValue);
            } else if ("EMERGENCY_PHONE".equals(columnName)) {
                user.setEmergencyPhone(fieldValue);
            } else if ("NAME".equals(columnName)) {
                user.setName(fieldValue);
            } else if ("CARD_NO".equals(columnName)) {
                user.setCardNo(fieldValue);
            } else if ("ICON_ID".equals(columnName)) {
                user.setIconId(fieldValue);
            } else if ("ICON_READ".equals(columnName)) {
                user.setIconRead(fieldValue);
            } else if ("ID_NO_CONFLICT".equals(columnName)) {
                user.setIdNoConflict(fieldValue);
            } else if ("ID_NO_CONFLICT_MSG".equals(columnName)) {
                user.setIdNoConflictMsg(fieldValue);
            }
        }
    }
}
