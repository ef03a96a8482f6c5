/*
 * Reads and writes rows of the local VEHICLE table by filling SQL string templates and running
 * them through DatabaseManager. Each method builds a HashMap whose keys match the @COLUMN@ tokens
 * of one template, doubles its single quotes with escapeValues, and hands template and map to
 * SQLTool.getSql before calling query, update, insert or excuteSql. Rows are identified by USER_ID
 * plus VIN, and most single-column updates take both from AppConfig, so they act on the logged-in
 * user's current vehicle. saveVehicle is the upsert entry point: getVehicle decides between
 * addVehicle and updateVehicle, and cursor rows are copied back into VehicleBo objects by
 * handleVehicleContent. The two VIN delete methods first clear the current user's selected VIN in
 * the user table, and also update the SSO user record when AppConfig reports an SSO login.
 */
package com.bravobex.truck.database.vehicle;

import android.content.Context;
import android.database.Cursor;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.database.base.DatabaseManager;
import com.bravobex.truck.database.base.SQLTool;
import com.bravobex.truck.database.ssouser.SSOUserTableMgr;
import com.bravobex.truck.database.user.UserBo;
import com.bravobex.truck.database.user.UserTableMgr;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.TimeUtils;
import com.bravobex.truck.tools.UUIDGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Instances keep only a Context and a DatabaseManager handle, so a new VehicleMgr can be created
 * wherever a Context is available; all persistent state lives in the VEHICLE table.
 */
public class VehicleMgr {
    /**
     * Removes every row with the given VIN, whatever its USER_ID or TYPE; deleteVehicleALLByVin
     * fills it.
     */
    public static String DETELE_VEHICLE_ALL_BY_VIN = "DELETE FROM VEHICLE WHERE VIN ='@VIN@'";
    /**
     * Same VIN match as the statement above, but only rows whose TYPE is '0', '1' or '2' are
     * removed, so rows of any other TYPE survive; deleteVehicleByVin fills it.
     */
    public static String DETELE_VEHICLE_BY_VIN = "DELETE FROM VEHICLE WHERE VIN ='@VIN@' AND TYPE IN ('0','1','2')";
    /**
     * Full-row lookup by owner and VIN, shared by getVehicle and isMaintainAbnormal.
     */
    private final String QUERY_VEHICLE_BY_USER_ID_AND_VIN = "SELECT * FROM VEHICLE WHERE USER_ID ='@USER_ID@' AND VIN = '@VIN@' ";

    /**
     * Only this template writes KEYID and CREATE_TIME, so both are set once when a row is created
     * and the full update below leaves them alone. HAS_MAINTAIN_ABNORMAL is not listed here, and
     * updateMaintainAbnormal is the only method that writes it.
     */
    private final String INSERT_VEHICLE = "INSERT INTO VEHICLE(KEYID,VIN,V_TYPE,NAME,CAR_NUMBER,LON,LAT,LAST_RP_TIME,SERVICE_TYPE,USER_ID" +
            ",CAR_STYLE,HAS_SCY_PWD,HOST_GUEST,BRAND_NAME,T_SERVICE_STATUS,T_SERVICE_START,T_SERVICE_END,ECALL_SERVICE_STATUS" +
            ",ECALL_SERVICE_START,ECALL_SERVICE_END,V_TYPE_NAME,ENGINE_NO,T_REMAIN_DAYS,ECALL_REMAIN_DAYS,TYPE,OWNER_SHIP" +
            ",SHARE_AUTH_SWITCH,SHARE_START_TIME,AIR_CONDITION_MODEL,CREATE_TIME,SHARE_COUNT,CONFLICT_ID,CONFLICT_MSG" +
            ",BLK_OWNER_MODEL,BLK_SHARE_MODEL,CAN_SIGNAL_TYPE,E_TYPE,BLUETOOTH_BIND,SHARE_STOP_TIME,REMOTE,APPOINTMENT"+
            ",BLUETOOTH_KEY,BLUETOOTH_INDUCTION,TRIP,SHAREID,CONFIG,IS_TS_FOREVER,IS_ECALL_FOREVER) VALUES ('@KEYID@','@VIN@','@V_TYPE@','@NAME@','@CAR_NUMBER@','@LON@','@LAT@'" +
            ",'@LAST_RP_TIME@','@SERVICE_TYPE@','@USER_ID@','@CAR_STYLE@','@HAS_SCY_PWD@','@HOST_GUEST@','@BRAND_NAME@'" +
            ",'@T_SERVICE_STATUS@','@T_SERVICE_START@','@T_SERVICE_END@','@ECALL_SERVICE_STATUS@','@ECALL_SERVICE_START@'" +
            ",'@ECALL_SERVICE_END@','@V_TYPE_NAME@','@ENGINE_NO@','@T_REMAIN_DAYS@','@ECALL_REMAIN_DAYS@','@TYPE@','@OWNER_SHIP@'" +
            ",'@SHARE_AUTH_SWITCH@','@SHARE_START_TIME@','@AIR_CONDITION_MODEL@','@CREATE_TIME@','@SHARE_COUNT@','@CONFLICT_ID@','@CONFLICT_MSG@'" +
            ",'@BLK_OWNER_MODEL@','@BLK_SHARE_MODEL@','@CAN_SIGNAL_TYPE@','@E_TYPE@','@BLUETOOTH_BIND@','@SHARE_STOP_TIME@'" +
            ",'@REMOTE@','@APPOINTMENT@','@BLUETOOTH_KEY@','@BLUETOOTH_INDUCTION@','@TRIP@','@SHAREID@','@CONFIG@'"+
            ",'@IS_TS_FOREVER@','@IS_ECALL_FOREVER@')";

    /**
     * Rewrites every data column of the row matched by USER_ID and VIN, except KEYID, CREATE_TIME
     * and HAS_MAINTAIN_ABNORMAL, which keep their stored values. It is filled from the
     * one-argument getMapData.
     */
    private final String UPDATE_VEHICLE_BY_USER_ID_AND_VIN = "UPDATE VEHICLE SET V_TYPE ='@V_TYPE@',NAME ='@NAME@'" +
            ",CAR_NUMBER ='@CAR_NUMBER@',LON ='@LON@',LAT ='@LAT@',LAST_RP_TIME ='@LAST_RP_TIME@',SERVICE_TYPE ='@SERVICE_TYPE@'" +
            ",CAR_STYLE ='@CAR_STYLE@',HAS_SCY_PWD ='@HAS_SCY_PWD@',HOST_GUEST ='@HOST_GUEST@',BRAND_NAME ='@BRAND_NAME@'" +
            ",T_SERVICE_STATUS ='@T_SERVICE_STATUS@',T_SERVICE_START ='@T_SERVICE_START@',T_SERVICE_END ='@T_SERVICE_END@'" +
            ",ECALL_SERVICE_STATUS ='@ECALL_SERVICE_STATUS@',ECALL_SERVICE_START ='@ECALL_SERVICE_START@',ECALL_SERVICE_END ='@ECALL_SERVICE_END@'" +
            ",V_TYPE_NAME ='@V_TYPE_NAME@',ENGINE_NO ='@ENGINE_NO@',T_REMAIN_DAYS ='@T_REMAIN_DAYS@',ECALL_REMAIN_DAYS ='@ECALL_REMAIN_DAYS@'" +
            ",TYPE ='@TYPE@',OWNER_SHIP ='@OWNER_SHIP@',SHARE_AUTH_SWITCH ='@SHARE_AUTH_SWITCH@',SHARE_START_TIME ='@SHARE_START_TIME@'" +
            ",AIR_CONDITION_MODEL ='@AIR_CONDITION_MODEL@',SHARE_COUNT ='@SHARE_COUNT@',CONFLICT_ID ='@CONFLICT_ID@'" +
            ",CONFLICT_MSG ='@CONFLICT_MSG@',BLK_OWNER_MODEL ='@BLK_OWNER_MODEL@',BLK_SHARE_MODEL ='@BLK_SHARE_MODEL@'" +
            ",CAN_SIGNAL_TYPE ='@CAN_SIGNAL_TYPE@',E_TYPE ='@E_TYPE@',BLUETOOTH_BIND ='@BLUETOOTH_BIND@'"+
            ",SHAREID ='@SHAREID@',CONFIG ='@CONFIG@'"+
            ",SHARE_STOP_TIME ='@SHARE_STOP_TIME@',REMOTE ='@REMOTE@',APPOINTMENT ='@APPOINTMENT@'"+
            ",BLUETOOTH_KEY ='@BLUETOOTH_KEY@',BLUETOOTH_INDUCTION ='@BLUETOOTH_INDUCTION@',TRIP ='@TRIP@'"
            +",IS_TS_FOREVER ='@IS_TS_FOREVER@',IS_ECALL_FOREVER ='@IS_ECALL_FOREVER@'"
            +" WHERE USER_ID ='@USER_ID@' AND VIN='@VIN@'";

    /**
     * Deletes the user's rows with TYPE '0', '1' or '2'; the next template drops the TYPE filter
     * and clears all of the user's rows.
     */
    private final String DELETE_VEHICLE = "DELETE FROM VEHICLE WHERE USER_ID = '@USER_ID@' AND TYPE IN ('0','1','2')";
    private final String DELETE_VEHICLE_ALL = "DELETE FROM VEHICLE WHERE USER_ID = '@USER_ID@'";

    private final String UPDATE_VEHICLE_CAR_NUMBER_BY_USER_ID_AND_VIN = "UPDATE VEHICLE SET CAR_NUMBER ='@CAR_NUMBER@'" +
            "WHERE USER_ID ='@USER_ID@' AND VIN = '@VIN@'";
    private final String UPDATE_BLUETOOTH_BIND_BY_USER_ID_AND_VIN = "UPDATE VEHICLE SET BLUETOOTH_BIND ='@BLUETOOTH_BIND@'" +
            "WHERE USER_ID ='@USER_ID@' AND VIN = '@VIN@'";

    private final String UPDATE_VEHICLE_LON_AND_LAN_BY_USER_ID_AND_VIN = "UPDATE VEHICLE SET LON ='@LON@',LAT ='@LAT@'" +
            "WHERE USER_ID ='@USER_ID@' AND VIN = '@VIN@'";

    private final String UPDATE_VEHICLE_MAINTAIN_ABNORMAL = "UPDATE VEHICLE SET HAS_MAINTAIN_ABNORMAL ='@HAS_MAINTAIN_ABNORMAL@'" +
            "WHERE USER_ID ='@USER_ID@' AND VIN = '@VIN@'";

    private final String UPDATE_VEHICLE_HAS_SCY_PWD_BY_USER_ID_AND_VIN = "UPDATE VEHICLE SET HAS_SCY_PWD ='@HAS_SCY_PWD@'" +
            "WHERE USER_ID ='@USER_ID@' AND VIN = '@VIN@'";
    private final String UPDATE_BLK_OWNER_BY_USER_ID_AND_VIN = "UPDATE VEHICLE SET BLK_OWNER_MODEL ='@BLK_OWNER_MODEL@'" +
            "WHERE USER_ID ='@USER_ID@' AND VIN = '@VIN@'";
    private final String UPDATE_BLK_SHARE_BY_USER_ID_AND_VIN = "UPDATE VEHICLE SET BLK_SHARE_MODEL ='@BLK_SHARE_MODEL@'" +
            "WHERE USER_ID ='@USER_ID@' AND VIN = '@VIN@'";
    /**
     * Selects every column of one user's rows, newest CREATE_TIME first; getVin and getVehicleList
     * both rely on this order.
     */
    private final String QUERY_VEHICLE_VIN_BY_USER_ID = "SELECT * FROM VEHICLE WHERE USER_ID ='@USER_ID@' ORDER BY CREATE_TIME DESC";

    /**
     * Single-column lookup used by getCarNumber, which scans the returned columns for CAR_NUMBER.
     */
    private final String QUERY_VEHICLE_CAR_NUMBER_BY_USER_ID_AND_VIN = "SELECT CAR_NUMBER FROM VEHICLE WHERE USER_ID ='@USER_ID@' AND VIN = '@VIN@'";

    /**
     * Kept so deleteVehicleByVin and deleteVehicleALLByVin can build UserTableMgr and
     * SSOUserTableMgr on demand.
     */
    private Context mContext;
    /**
     * Handle from DatabaseManager.getInstance, set once in the constructor and used for every
     * statement this class runs.
     */
    private DatabaseManager sqliteManage;

    public VehicleMgr(Context context) {
        this.mContext = context;
        sqliteManage = DatabaseManager.getInstance(this.mContext);
    }

    /**
     * Doubles each single quote so a value stays inside the quoted SQL literal it is placed into,
     * for example a'b becomes a''b. The map is changed in place and the same object is returned,
     * so callers pass the result straight to SQLTool.getSql. Null values are left as null.
     */
    private static HashMap<String, String> escapeValues(HashMap<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String value = entry.getValue();
            if (value != null) {
                entry.setValue(value.replace("'", "''"));
            }
        }
        return map;
    }

    /**
     * Returns null when either argument is empty or no row matches. When several rows match, each
     * later row overwrites carNumber, so the last row the cursor visits wins.
     */
    public String getCarNumber(String userId, String vin) {
        String carNumber = null;
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(vin)) {
            return carNumber;
        }

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("USER_ID", userId);
        map.put("VIN", vin);

        String sql = SQLTool.getSql(QUERY_VEHICLE_CAR_NUMBER_BY_USER_ID_AND_VIN, escapeValues(map));

        Cursor cursor = sqliteManage.query(sql);
        if (cursor != null) {
            // Column names are read once; each row is then scanned for the CAR_NUMBER column by
            // name instead of by a fixed index.
            String[] columnNames = cursor.getColumnNames();
            while (cursor.moveToNext()) {
                for (String columnName : columnNames) {
                    String columnContent = cursor.getString(cursor.getColumnIndexOrThrow(columnName));
                    if ("CAR_NUMBER".equals(columnName)) {
                        carNumber = columnContent;
                    }
                }
            }
            // The cursor is closed only on the non-null path, after all rows have been read.
            cursor.close();
        }
        return carNumber;
    }

    /**
     * An empty userId gives null, while a user with no rows gives an empty list, so callers must
     * handle both. VINs come back newest CREATE_TIME first, one entry per row.
     */
    public ArrayList<String> getVin(String userId) {
        if (StringUtils.isEmpty(userId)) {
            return null;
        }

        ArrayList<String> vinList = new ArrayList<String>();

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("USER_ID", userId);

        String sql = SQLTool.getSql(QUERY_VEHICLE_VIN_BY_USER_ID, escapeValues(map));

        Cursor cursor = sqliteManage.query(sql);
        if (cursor != null) {
            String[] columnNames = cursor.getColumnNames();
            while (cursor.moveToNext()) {
                for (String columnName : columnNames) {
                    String columnContent = cursor.getString(cursor.getColumnIndexOrThrow(columnName));
                    if ("VIN".equals(columnName)) {
                        vinList.add(columnContent);
                    }
                }
            }
            cursor.close();
        }

        return vinList;
    }


    /**
     * Writes BLK_OWNER_MODEL for the row of AppConfig's current user and VIN; neither value is
     * checked here. The boolean comes straight from DatabaseManager.update.
     */
    public boolean updateBlkOwnerModel(String value) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("USER_ID", AppConfig.getInstance().getUserId());
        map.put("VIN", AppConfig.getInstance().getVin());
        map.put("BLK_OWNER_MODEL", value);
        String sql = SQLTool.getSql(UPDATE_BLK_OWNER_BY_USER_ID_AND_VIN, escapeValues(map));
        return sqliteManage.update(sql);
    }

    /**
     * Same pattern as updateBlkOwnerModel, for BLK_SHARE_MODEL of the current user and VIN.
     */
    public boolean updateBlkShareModel(String value) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("USER_ID", AppConfig.getInstance().getUserId());
        map.put("VIN", AppConfig.getInstance().getVin());
        map.put("BLK_SHARE_MODEL", value);
        String sql = SQLTool.getSql(UPDATE_BLK_SHARE_BY_USER_ID_AND_VIN, escapeValues(map));
        return sqliteManage.update(sql);
    }

    /**
     * Stores the HAS_SCY_PWD flag string as given for the current user's current VIN.
     */
    public boolean updateVehicleScyPwd(String hasScyPwd) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("USER_ID", AppConfig.getInstance().getUserId());
        map.put("VIN", AppConfig.getInstance().getVin());
        map.put("HAS_SCY_PWD", hasScyPwd);
        String sql = SQLTool.getSql(UPDATE_VEHICLE_HAS_SCY_PWD_BY_USER_ID_AND_VIN, escapeValues(map));
        return sqliteManage.update(sql);
    }

    /**
     * Replaces only CAR_NUMBER of the current user's current vehicle; every other column keeps its
     * value.
     */
    public boolean updateVehicleCarNumber(String carNumber) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("USER_ID", AppConfig.getInstance().getUserId());
        map.put("VIN", AppConfig.getInstance().getVin());
        map.put("CAR_NUMBER", carNumber);
        String sql = SQLTool.getSql(UPDATE_VEHICLE_CAR_NUMBER_BY_USER_ID_AND_VIN, escapeValues(map));
        return sqliteManage.update(sql);
    }

    /**
     * Coordinates are stored as text via String.valueOf, so 116.4 is written as "116.4".
     * handleVehicleContent later parses that text back with Double.parseDouble.
     */
    public boolean updateVehicleLonAndLat(double lon,double lat) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("USER_ID", AppConfig.getInstance().getUserId());
        map.put("VIN", AppConfig.getInstance().getVin());
        map.put("LON", String.valueOf(lon));
        map.put("LAT", String.valueOf(lat));
        String sql = SQLTool.getSql(UPDATE_VEHICLE_LON_AND_LAN_BY_USER_ID_AND_VIN, escapeValues(map));
        return sqliteManage.update(sql);
    }

    /**
     * Unlike the updates above, the VIN is a parameter and an empty one returns false before any
     * SQL runs. The user ID still comes from AppConfig.
     */
    public boolean updateMaintainAbnormal(String vin,boolean mainTain) {
        if (StringUtils.isEmpty(vin)) {
            return false;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("USER_ID", AppConfig.getInstance().getUserId());
        map.put("VIN", vin);
        // The boolean is stored as "1" or "0"; isMaintainAbnormal treats only "1" as true.
        map.put("HAS_MAINTAIN_ABNORMAL", (mainTain==true?("1"):("0")));
        String sql = SQLTool.getSql(UPDATE_VEHICLE_MAINTAIN_ABNORMAL, escapeValues(map));
        return sqliteManage.update(sql);
    }

    /**
     * Returns false without querying when either the current VIN or the current user ID is empty.
     */
    public boolean isMaintainAbnormal() {
        String userID = AppConfig.getInstance().getUserId();
        String vin = AppConfig.getInstance().getVin();
        if (StringUtils.isEmpty(vin)) {
            return false;
        }
        if (StringUtils.isEmpty(userID)) {
            return false;
        }

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("USER_ID", userID);
        map.put("VIN", vin);

        String sql = SQLTool.getSql(QUERY_VEHICLE_BY_USER_ID_AND_VIN, escapeValues(map));

        Cursor cursor = sqliteManage.query(sql);
        boolean abnormal = false;
        if (cursor != null) {
            String[] columnNames = cursor.getColumnNames();
            // Any matching row whose HAS_MAINTAIN_ABNORMAL equals "1" sets the result; no later
            // row resets it to false.
            while (cursor.moveToNext()) {
                for (String columnName : columnNames) {
                    String columnContent = cursor.getString(cursor.getColumnIndexOrThrow(columnName));
                    if ("HAS_MAINTAIN_ABNORMAL".equals(columnName)) {
                        if ("1".equals(columnContent)) {
                            abnormal = true;
                        }
                        // Once the flag column is found, the remaining columns of that row are
                        // skipped.
                        break;
                    }
                }
            }
            cursor.close();
        }

        return abnormal;
    }

    /**
     * A non-empty keyID selects the insert form, which adds KEYID and CREATE_TIME to the map for
     * the INSERT template. An empty keyID gives the same columns without those two keys.
     * addVehicle always passes a fresh UUID, so it uses the first branch.
     */
    private HashMap<String, String> getMapData(VehicleBo vo, String keyID) {
        HashMap<String, String> map = new HashMap<String, String>();
        if (!StringUtils.isEmpty(keyID)) {
            //增加keyId
            map.put("KEYID", keyID);
            //增加车架号
            map.put("VIN", vo.getVin());
            map.put("V_TYPE", vo.getvType());
            map.put("NAME", vo.getName());
            map.put("CAR_NUMBER", vo.getCarNumber());
            map.put("LON", String.valueOf(vo.getLon()));
            map.put("LAT", String.valueOf(vo.getLat()));
            map.put("LAST_RP_TIME", vo.getLastRpTime());
            map.put("SERVICE_TYPE", vo.getServiceType());
            map.put("USER_ID", vo.getUserId());
            map.put("CAR_STYLE", vo.getCarStyle());
            map.put("HAS_SCY_PWD", vo.getHasScyPwd());
            map.put("HOST_GUEST", vo.getHostGuest());
            map.put("BRAND_NAME", vo.getBrandName());
            map.put("T_SERVICE_STATUS", vo.gettServiceStatus());
            map.put("T_SERVICE_START", vo.gettServiceStart());
            map.put("T_SERVICE_END", vo.gettServiceEnd());
            map.put("ECALL_SERVICE_STATUS", vo.geteCallServiceStatus());
            map.put("ECALL_SERVICE_START", vo.geteCallServiceStart());
            map.put("ECALL_SERVICE_END", vo.geteCallServiceEnd());
            map.put("V_TYPE_NAME", vo.getvTypeName());
            map.put("ENGINE_NO", vo.getEngineNo());
            map.put("T_REMAIN_DAYS", vo.gettRemainDays());
            map.put("ECALL_REMAIN_DAYS", vo.geteCallRemainDays());
            map.put("TYPE", vo.getType());
            map.put("OWNER_SHIP", vo.getOwnership());
            map.put("SHARE_AUTH_SWITCH", vo.getShareAuthSwitch());
            map.put("SHARE_START_TIME", String.valueOf(vo.getShareStartTime()));
            map.put("AIR_CONDITION_MODEL", vo.getAirConditionModel());
            map.put("E_TYPE", String.valueOf(vo.getEtype()));
            map.put("SHAREID", vo.getShareId());
            map.put("SHARE_COUNT", vo.getShareCount());
            map.put("CONFLICT_ID", vo.getConflict());
            map.put("CONFLICT_MSG", vo.getConflictMsg());
            map.put("BLK_OWNER_MODEL", vo.getOwnerModel());
            map.put("BLK_SHARE_MODEL", vo.getShareModel());
            map.put("CAN_SIGNAL_TYPE", vo.getCanSignalType());
            map.put("CONFIG", vo.getConfig());
            map.put("BLUETOOTH_BIND", vo.getBluetoothBind());
            map.put("SHARE_STOP_TIME", String.valueOf(vo.getShareStopTime()));
            // CREATE_TIME is taken from the object, so addVehicle sets it on vo before calling
            // this method.
            map.put("CREATE_TIME", vo.getCreateTime());
            map.put("REMOTE", vo.getRemote());
            map.put("APPOINTMENT", vo.getAppointment());
            map.put("BLUETOOTH_KEY", vo.getBluetoothKey());
            map.put("BLUETOOTH_INDUCTION", vo.getBluetootInduction());
            map.put("TRIP", vo.getTrip());
            map.put("IS_TS_FOREVER",vo.getIsTsforever());
            map.put("IS_ECALL_FOREVER",vo.getIsEcallForever());
        } else {
            map.put("V_TYPE", vo.getvType());
            map.put("NAME", vo.getName());
            map.put("CAR_NUMBER", vo.getCarNumber());
            map.put("LON", String.valueOf(vo.getLon()));
            map.put("LAT", String.valueOf(vo.getLat()));
            map.put("LAST_RP_TIME", vo.getLastRpTime());
            map.put("SERVICE_TYPE", vo.getServiceType());
            map.put("CAR_STYLE", vo.getCarStyle());
            map.put("HAS_SCY_PWD", vo.getHasScyPwd());
            map.put("HOST_GUEST", vo.getHostGuest());
            map.put("BRAND_NAME", vo.getBrandName());
            map.put("T_SERVICE_STATUS", vo.gettServiceStatus());
            map.put("T_SERVICE_START", vo.gettServiceStart());
            map.put("T_SERVICE_END", vo.gettServiceEnd());
            map.put("ECALL_SERVICE_STATUS", vo.geteCallServiceStatus());
            map.put("ECALL_SERVICE_START", vo.geteCallServiceStart());
            map.put("ECALL_SERVICE_END", vo.geteCallServiceEnd());
            map.put("V_TYPE_NAME", vo.getvTypeName());
            map.put("ENGINE_NO", vo.getEngineNo());
            map.put("T_REMAIN_DAYS", vo.gettRemainDays());
            map.put("ECALL_REMAIN_DAYS", vo.geteCallRemainDays());
            map.put("TYPE", vo.getType());
            map.put("OWNER_SHIP", vo.getOwnership());
            map.put("SHARE_AUTH_SWITCH", vo.getShareAuthSwitch());
            map.put("SHARE_START_TIME", String.valueOf(vo.getShareStartTime()));
            map.put("AIR_CONDITION_MODEL", vo.getAirConditionModel());
            map.put("E_TYPE", String.valueOf(vo.getEtype()));
            map.put("SHAREID", vo.getShareId());
            map.put("USER_ID", vo.getUserId());
            map.put("SHARE_COUNT", vo.getShareCount());
            map.put("CONFLICT_ID", vo.getConflict());
            map.put("CONFLICT_MSG", vo.getConflictMsg());
            map.put("BLK_OWNER_MODEL", vo.getOwnerModel());
            map.put("BLK_SHARE_MODEL", vo.getShareModel());
            map.put("CAN_SIGNAL_TYPE", vo.getCanSignalType());
            map.put("CONFIG", vo.getConfig());
            map.put("BLUETOOTH_BIND", vo.getBluetoothBind());
            map.put("SHARE_STOP_TIME", String.valueOf(vo.getShareStopTime()));
            map.put("IS_TS_FOREVER",vo.getIsTsforever());
            map.put("IS_ECALL_FOREVER",vo.getIsEcallForever());
            map.put("VIN", vo.getVin());
            map.put("REMOTE", vo.getRemote());
            map.put("APPOINTMENT", vo.getAppointment());
            map.put("BLUETOOTH_KEY", vo.getBluetoothKey());
            map.put("TRIP", vo.getTrip());
            map.put("BLUETOOTH_INDUCTION", vo.getBluetootInduction());
        }
        return map;
    }

    /**
     * Returns false for a null vo, or when USER_ID, SERVICE_TYPE or VIN is still empty after the
     * fallback below. Otherwise the existing row decides the path: no row leads to an insert, any
     * row leads to a full update.
     */
    public boolean saveVehicle(VehicleBo vo) {
        if (vo == null) {
            return false;
        }

        //判断USERID是否存在，如果不存在这赋值默认登录USERID
        if (StringUtils.isEmpty(vo.getUserId())) {
            // The caller's VehicleBo is modified here, so after the call it carries the logged-in
            // user ID that was written to the database.
            vo.setUserId(AppConfig.getInstance().getUserId());
        }

        if (StringUtils.isEmpty(vo.getUserId())
                || StringUtils.isEmpty(vo.getServiceType())
                || StringUtils.isEmpty(vo.getVin())) {
            return false;
        }

        // getVehicle returns null only when no row with this USER_ID and VIN exists, which is the
        // insert case.
        VehicleBo qryVo = getVehicle(vo.getUserId(), vo.getVin());

        if (qryVo == null) {//不存在数据，进行插入
            return addVehicle(vo);
        } else {//已存在数据，进行更新
            return updateVehicle(vo);
        }
    }

    /**
     * Uses the map without KEYID and CREATE_TIME, so the row's key and creation time are
     * preserved.
     */
    private boolean updateVehicle(VehicleBo vo) {
        String sql = SQLTool.getSql(UPDATE_VEHICLE_BY_USER_ID_AND_VIN, escapeValues(getMapData(vo)));
        return sqliteManage.update(sql);
    }

    /**
     * Repeats the USER_ID and SERVICE_TYPE checks because it can be reached without saveVehicle's
     * validation. VIN is not checked here.
     */
    private boolean addVehicle(VehicleBo vo) {
        if (vo == null) {
            return false;
        }

        if (StringUtils.isEmpty(vo.getUserId())
                || StringUtils.isEmpty(vo.getServiceType())) {
            return false;
        }

        // The creation timestamp is written into the caller's object, so after a successful save
        // vo.getCreateTime() matches the stored CREATE_TIME used for newest-first ordering.
        vo.setCreateTime(String.valueOf(TimeUtils.getCurrentTimestamp()));
        // Each insert gets a new UUID as KEYID, so KEYID differs from row to row, while USER_ID
        // and VIN identify the vehicle for every other method.
        HashMap<String, String> map = getMapData(vo, UUIDGenerator.getUUID());
        String sql = SQLTool.getSql(INSERT_VEHICLE, escapeValues(map));
        return sqliteManage.insert(sql);
    }

    /**
     * Copies one cursor row into vo by matching each column name; unlisted columns such as KEYID
     * and CREATE_TIME are ignored. Called once per row by getVehicle and getVehicleList, so it
     * must run while the cursor sits on a row.
     */
    private void handleVehicleContent(VehicleBo vo, String[] columnNames, Cursor cursor) {

        for (String columnName : columnNames) {
            String columnContent = cursor.getString(cursor.getColumnIndexOrThrow(columnName));
            if ("VIN".equals(columnName)) {
                vo.setVin(columnContent);
            } else if ("V_TYPE".equals(columnName)) {
                vo.setvType(columnContent);
            } else if ("NAME".equals(columnName)) {
                vo.setName(columnContent);
            } else if ("LON".equals(columnName)) {
                // LON and LAT are parsed from the text written by String.valueOf(double).
                vo.setLon(Double.parseDouble(columnContent));
            } else if ("CAR_NUMBER".equals(columnName)) {
                vo.setCarNumber(columnContent);
            } else if ("LAT".equals(columnName)) {
                vo.setLat(Double.parseDouble(columnContent));
            } else if ("LAST_RP_TIME".equals(columnName)) {
                vo.setLastRpTime(columnContent);
            } else if ("SERVICE_TYPE".equals(columnName)) {
                vo.setServiceType(columnContent);
            } else if ("USER_ID".equals(columnName)) {
                vo.setUserId(columnContent);
            } else if ("CAR_STYLE".equals(columnName)) {
                vo.setCarStyle(columnContent);
            } else if ("HAS_SCY_PWD".equals(columnName)) {
                vo.setHasScyPwd(columnContent);
            } else if ("HOST_GUEST".equals(columnName)) {
                vo.setHostGuest(columnContent);
            } else if ("BRAND_NAME".equals(columnName)) {
                vo.setBrandName(columnContent);
            } else if ("T_SERVICE_STATUS".equals(columnName)) {
                vo.settServiceStatus(columnContent);
            } else if ("T_SERVICE_START".equals(columnName)) {
                vo.settServiceStart(columnContent);
            } else if ("T_SERVICE_END".equals(columnName)) {
                vo.settServiceEnd(columnContent);
            } else if ("ECALL_SERVICE_STATUS".equals(columnName)) {
                vo.seteCallServiceStatus(columnContent);
            } else if ("ECALL_SERVICE_START".equals(columnName)) {
                vo.seteCallServiceStart(columnContent);
            } else if ("ECALL_SERVICE_END".equals(columnName)) {
                vo.seteCallServiceEnd(columnContent);
            } else if ("V_TYPE_NAME".equals(columnName)) {
                vo.setvTypeName(columnContent);
            } else if ("ENGINE_NO".equals(columnName)) {
                vo.setEngineNo(columnContent);
            } else if ("T_REMAIN_DAYS".equals(columnName)) {
                vo.settRemainDays(columnContent);
            } else if ("ECALL_REMAIN_DAYS".equals(columnName)) {
                vo.seteCallRemainDays(columnContent);
            } else if ("TYPE".equals(columnName)) {
                vo.setType(columnContent);
            } else if ("OWNER_SHIP".equals(columnName)) {
                vo.setOwnership(columnContent);
            } else if ("SHARE_AUTH_SWITCH".equals(columnName)) {
                vo.setShareAuthSwitch(columnContent);
            } else if ("SHARE_START_TIME".equals(columnName)) {
                // Any text that does not parse as a long, including an empty value, becomes 0
                // instead of ending the row copy.
                try {
                    vo.setShareStartTime(Long.parseLong(columnContent));
                } catch (Exception e) {
                    vo.setShareStartTime(0);
                }
            } else if ("AIR_CONDITION_MODEL".equals(columnName)) {
                vo.setAirConditionModel(columnContent);
            } else if ("E_TYPE".equals(columnName)) {
                // An empty E_TYPE is read as 0 before Integer.valueOf, which matches the numeric
                // text getMapData writes for this column.
                if (StringUtils.isEmpty(columnContent)) {
                    columnContent = "0";
                }
                vo.setEtype(Integer.valueOf(columnContent));
            } else if ("SHAREID".equals(columnName)) {
                vo.setShareId(columnContent);
            } else if ("SHARE_COUNT".equals(columnName)) {
                vo.setShareCount(columnContent);
            } else if ("CONFLICT_ID".equals(columnName)) {
                vo.setConflict(columnContent);
            } else if ("CONFLICT_MSG".equals(columnName)) {
                vo.setConflictMsg(columnContent);
            } else if ("BLK_OWNER_MODEL".equals(columnName)) {
                vo.setOwnerModel(columnContent);
            } else if ("BLK_SHARE_MODEL".equals(columnName)) {
                vo.setShareModel(columnContent);
            } else if ("CAN_SIGNAL_TYPE".equals(columnName)) {
                vo.setCanSignalType(columnContent);
            } else if ("CONFIG".equals(columnName)) {
                vo.setConfig(columnContent);
            } else if ("BLUETOOTH_BIND".equals(columnName)) {
                vo.setBluetoothBind(columnContent);
            } else if ("SHARE_STOP_TIME".equals(columnName)) {
                // Same fallback as SHARE_START_TIME: text that is not a long is stored as 0.
                try {
                    vo.setShareStopTime(Long.parseLong(columnContent));
                } catch (Exception e) {
                    vo.setShareStopTime(0);
                }
            } else if ("REMOTE".equals(columnName)) {
                vo.setRemote(columnContent);
            } else if ("APPOINTMENT".equals(columnName)) {
                vo.setAppointment(columnContent);
            } else if ("BLUETOOTH_KEY".equals(columnName)) {
                vo.setBluetoothKey(columnContent);
            } else if ("BLUETOOTH_INDUCTION".equals(columnName)) {
                vo.setBluetootInduction(columnContent);
            } else if ("TRIP".equals(columnName)) {
                vo.setTrip(columnContent);
            }else if ("IS_TS_FOREVER".equals(columnName)) {
                vo.setIsTsforever(columnContent);
            }else if( "IS_ECALL_FOREVER".equals(columnName)){
                vo.setIsEcallForever(columnContent);
            }
        }
    }
    /**
     * Map for the full UPDATE. It carries USER_ID and VIN for the WHERE clause alongside the data
     * columns, but no KEYID or CREATE_TIME.
     */
    private HashMap<String, String> getMapData(VehicleBo vo) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("V_TYPE", vo.getvType());
        map.put("NAME", vo.getName());
        map.put("CAR_NUMBER", vo.getCarNumber());
        map.put("LON", String.valueOf(vo.getLon()));
        map.put("LAT", String.valueOf(vo.getLat()));
        map.put("LAST_RP_TIME", vo.getLastRpTime());
        map.put("SERVICE_TYPE", vo.getServiceType());
        map.put("CAR_STYLE", vo.getCarStyle());
        map.put("HAS_SCY_PWD", vo.getHasScyPwd());
        map.put("HOST_GUEST", vo.getHostGuest());
        map.put("BRAND_NAME", vo.getBrandName());
        map.put("T_SERVICE_STATUS", vo.gettServiceStatus());
        map.put("T_SERVICE_START", vo.gettServiceStart());
        map.put("T_SERVICE_END", vo.gettServiceEnd());
        map.put("ECALL_SERVICE_STATUS", vo.geteCallServiceStatus());
        map.put("ECALL_SERVICE_START", vo.geteCallServiceStart());
        map.put("ECALL_SERVICE_END", vo.geteCallServiceEnd());
        map.put("V_TYPE_NAME", vo.getvTypeName());
        map.put("ENGINE_NO", vo.getEngineNo());
        map.put("T_REMAIN_DAYS", vo.gettRemainDays());
        map.put("ECALL_REMAIN_DAYS", vo.geteCallRemainDays());
        map.put("TYPE", vo.getType());
        map.put("OWNER_SHIP", vo.getOwnership());
        map.put("SHARE_AUTH_SWITCH", vo.getShareAuthSwitch());
        map.put("SHARE_START_TIME", String.valueOf(vo.getShareStartTime()));
        map.put("AIR_CONDITION_MODEL", vo.getAirConditionModel());
        map.put("E_TYPE", String.valueOf(vo.getEtype()));
        map.put("SHAREID", vo.getShareId());
        map.put("USER_ID", vo.getUserId());
        map.put("VIN", vo.getVin());
        map.put("SHARE_COUNT", vo.getShareCount());
        map.put("CONFLICT_ID", vo.getConflict());
        map.put("CONFLICT_MSG", vo.getConflictMsg());
        map.put("BLK_OWNER_MODEL", vo.getOwnerModel());
        map.put("BLK_SHARE_MODEL", vo.getShareModel());
        map.put("CAN_SIGNAL_TYPE", vo.getCanSignalType());
        map.put("CONFIG", vo.getConfig());
        map.put("BLUETOOTH_BIND", vo.getBluetoothBind());
        map.put("SHARE_STOP_TIME", String.valueOf(vo.getShareStopTime()));
        map.put("REMOTE", vo.getRemote());
        map.put("APPOINTMENT", vo.getAppointment());
        map.put("BLUETOOTH_KEY", vo.getBluetoothKey());
        map.put("BLUETOOTH_INDUCTION", vo.getBluetootInduction());
        map.put("TRIP", vo.getTrip());
        map.put("IS_TS_FOREVER",vo.getIsTsforever());
        map.put("IS_ECALL_FOREVER",vo.getIsEcallForever());

        return map;
    }


    /**
     * An empty userID returns null. vin is not checked, so it is placed into the query as given.
     * Returns null when no row matches, which saveVehicle uses to choose insert.
     */
    public VehicleBo getVehicle(String userID, String vin) {
        if (StringUtils.isEmpty(userID)) {
            return null;
        }

        VehicleBo vo = null;

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("USER_ID", userID);
        map.put("VIN", vin);

        String sql = SQLTool.getSql(QUERY_VEHICLE_BY_USER_ID_AND_VIN, escapeValues(map));

        Cursor cursor = sqliteManage.query(sql);
        if (cursor != null) {
            String[] columnNames = cursor.getColumnNames();
            while (cursor.moveToNext()) {
                // The object is created on the first row only; if several rows match, each later
                // row overwrites the same object, so the last row's values are returned.
                if (vo == null) {
                    vo = new VehicleBo();
                }
                handleVehicleContent(vo, columnNames, cursor);
            }
            cursor.close();
        }
        return vo;
    }

    /**
     * An empty current user ID becomes "", so the DELETE then matches rows whose USER_ID is ''.
     * Only TYPE '0', '1' and '2' rows are removed. Any exception is swallowed and the result stays
     * false.
     */
    public boolean clearVehicleByUserId() {
        HashMap<String, String> map = new HashMap<String, String>();
        String userID = AppConfig.getInstance().getUserId();
        if (StringUtils.isEmpty(userID)) {
            userID = "";
        }
        map.put("USER_ID", userID);
        boolean ret = false;
        try {
            String sql = SQLTool.getSql(DELETE_VEHICLE, escapeValues(map));
            ret = sqliteManage.excuteSql(sql);
        } catch (Exception e) {

        }
        return ret;
    }
    /**
     * Same as clearVehicleByUserId but without the TYPE filter, so every row of the current user
     * (or of USER_ID '' when no user is set) is removed.
     */
    public boolean clearALLVehicleByUserId() {
        HashMap<String, String> map = new HashMap<String, String>();
        String userID = AppConfig.getInstance().getUserId();
        if (StringUtils.isEmpty(userID)) {
            userID = "";
        }
        map.put("USER_ID", userID);
        boolean ret = false;
        try {
            String sql = SQLTool.getSql(DELETE_VEHICLE_ALL, escapeValues(map));
            ret = sqliteManage.excuteSql(sql);
        } catch (Exception e) {

        }
        return ret;
    }

    /**
     * Never returns null: with no current user it queries USER_ID '' and may return an empty list.
     * One new VehicleBo is built per row, in newest-CREATE_TIME-first order.
     */
    public ArrayList<VehicleBo> getVehicleList() {
        String userID = AppConfig.getInstance().getUserId();
        if (StringUtils.isEmpty(userID)) {
            userID = "";
        }

        ArrayList<VehicleBo> voList = new ArrayList<VehicleBo>();

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("USER_ID", userID);

        String sql = SQLTool.getSql(QUERY_VEHICLE_VIN_BY_USER_ID, escapeValues(map));

        Cursor cursor = sqliteManage.query(sql);
        if (cursor != null) {
            String[] columnNames = cursor.getColumnNames();
            while (cursor.moveToNext()) {
                VehicleBo vo = new VehicleBo();
                handleVehicleContent(vo, columnNames, cursor);
                voList.add(vo);
            }
            cursor.close();
        }
        return voList;
    }

    /**
     * userID is only checked for emptiness; the DELETE matches on VIN alone, so TYPE '0', '1' and
     * '2' rows of that VIN are removed under every USER_ID. Exceptions from the delete are
     * swallowed and give false.
     */
    public boolean deleteVehicleByVin(String userID, String vin) {
        HashMap<String, String> map = new HashMap<String, String>();
        if (StringUtils.isEmpty(vin)) {
            return false;
        }

        if (StringUtils.isEmpty(userID)) {
            return false;
        }

        UserTableMgr userTableMgr = new UserTableMgr(mContext);

        // The current user's selected VIN is cleared before the rows are deleted. If it equals vin
        // it is set to "" and saved, and under SSO login the SSO user record keyed by that user ID
        // is updated as well.
        UserBo userBo = userTableMgr.getCurrentUser();

        if (userBo != null) {
            String userVin = userBo.getVehicleVin();
            if (!StringUtils.isEmpty(userVin)) {
                if(userVin.equals(vin)){
                    userBo.setVehicleVin("");
                    userTableMgr.saveUser(userBo);
                    if(AppConfig.getInstance().isSSOLogin()){
                        SSOUserTableMgr ssoUserTableMgr = new SSOUserTableMgr(mContext);
                        ssoUserTableMgr.updateSSOUserByTSBUserID(userBo.getUserId());
                    }
                }
            }
        }

        map.put("VIN", vin);
        boolean ret = false;
        try {
            String sql = SQLTool.getSql(DETELE_VEHICLE_BY_VIN, escapeValues(map));
            ret = sqliteManage.excuteSql(sql);
        } catch (Exception e) {

        }
        return ret;
    }
    /**
     * Identical flow to deleteVehicleByVin, but the final statement removes every row of the VIN
     * regardless of TYPE or USER_ID.
     */
    public boolean deleteVehicleALLByVin(String userID, String vin) {
        HashMap<String, String> map = new HashMap<String, String>();
        if (StringUtils.isEmpty(vin)) {
            return false;
        }

        if (StringUtils.isEmpty(userID)) {
            return false;
        }

        UserTableMgr userTableMgr = new UserTableMgr(mContext);

        // The same selected-VIN reset as in deleteVehicleByVin runs first, so the user table stops
        // pointing at a VIN whose rows are about to be removed.
        UserBo userBo = userTableMgr.getCurrentUser();

        if (userBo != null) {
            String userVin = userBo.getVehicleVin();
            if (!StringUtils.isEmpty(userVin)) {
                if(userVin.equals(vin)){
                    userBo.setVehicleVin("");
                    userTableMgr.saveUser(userBo);
                    if(AppConfig.getInstance().isSSOLogin()){
                        SSOUserTableMgr ssoUserTableMgr = new SSOUserTableMgr(mContext);
                        ssoUserTableMgr.updateSSOUserByTSBUserID(userBo.getUserId());
                    }
                }
            }
        }

        map.put("VIN", vin);
        boolean ret = false;
        try {
            String sql = SQLTool.getSql(DETELE_VEHICLE_ALL_BY_VIN, escapeValues(map));
            ret = sqliteManage.excuteSql(sql);
        } catch (Exception e) {

        }
        return ret;
    }

    /**
     * Matches carCode against the last six characters of each VIN of the current user and returns
     * the first VIN that matches, or null when none does. Because the list is newest first, the
     * most recently created matching vehicle wins.
     */
    public String findVinFromCurUser(String carCode) {
        List<VehicleBo> vehicleBos = getVehicleList();
        if (vehicleBos != null && vehicleBos.size() > 0) {
            for (int i = 0; i < vehicleBos.size(); i++) {
                VehicleBo vo = vehicleBos.get(i);
                if (vo != null) {
                    String vin = vo.getVin();
                    // Takes the final six characters; for a 17-character VIN ABCDEFGHJK1234567,
                    // substring(11, 17) yields 234567. This expects every stored VIN to have at
                    // least six characters.
                    String s = vin.substring(vin.length() - 6, vin.length());
                    if (s.equals(carCode)) {
                        return vin;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Marks BLUETOOTH_BIND as "1" for the given VIN under the current user. No method here writes
     * any other value to this column, apart from the full save, which copies whatever the
     * VehicleBo holds.
     */
    public boolean setBluetoothBind(String vin) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("USER_ID", AppConfig.getInstance().getUserId());
        map.put("VIN", vin);
        map.put("BLUETOOTH_BIND", "1");
        String sql = SQLTool.getSql(UPDATE_BLUETOOTH_BIND_BY_USER_ID_AND_VIN, escapeValues(map));
        return sqliteManage.update(sql);
    }
}
