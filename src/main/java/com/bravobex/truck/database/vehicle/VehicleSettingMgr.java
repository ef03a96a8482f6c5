/*
 * Stores one settings row per user and vehicle in the VEHICLE_SETTING table, covering the
 * fingerprint-control flag, the air and engine appointment settings, the security-password time
 * and three "no more hint" flags. Each operation fills a HashMap whose keys match the @NAME@
 * placeholders of a SQL template, turns it into a statement with SQLTool.getSql, and runs it
 * through the shared DatabaseManager. saveVehicleSetting inserts a row only when getVehicleSetting
 * finds none for the pair. All update and hint methods take the user id and VIN from AppConfig, so
 * they act on the current user's current vehicle.
 */
package com.bravobex.truck.database.vehicle;

import android.content.Context;
import android.database.Cursor;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.database.base.DatabaseManager;
import com.bravobex.truck.database.base.SQLTool;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.UUIDGenerator;

import java.util.HashMap;

/**
 * <p>
 * 车辆设置数据库管理
 * </p>
 *
 */

public class VehicleSettingMgr {

    private Context mContext;

    private DatabaseManager sqliteManage;

    /**
     * The context is kept only to obtain the DatabaseManager instance that every query, insert and
     * update here goes through.
     */
    public VehicleSettingMgr(Context context) {
        this.mContext = context;
        this.sqliteManage = DatabaseManager.getInstance(mContext);
    }

    /**
     * Every template below narrows its rows by USER_ID and VIN, the pair that identifies one
     * settings row.
     */
    private final String QUERY_VEHICLE_SETTING_BY_USER_ID_AND_VIN = "SELECT * FROM VEHICLE_SETTING WHERE USER_ID ='@USER_ID@' AND VIN = '@VIN@'";

    /**
     * The insert leaves out the three NO_MORE_HINT columns, so a new row never gets hint flags
     * from the business object.
     */
    private final String INSERT_VEHICLE_SETTING = "INSERT INTO VEHICLE_SETTING(KEYID,VIN,USER_ID,FP_CONTROL,AIR_APPT_TIME_SETTING,AIR_APPT_TEMP_SETTING,ENGINE_APPT_TIME_SETTING,SCY_PWD_VAILD_TIME) "
            +
            "VALUES ('@KEYID@','@VIN@','@USER_ID@','@FP_CONTROL@','@AIR_APPT_TIME_SETTING@'," +
            "'@AIR_APPT_TEMP_SETTING@','@ENGINE_APPT_TIME_SETTING@','@SCY_PWD_VAILD_TIME@')";

    private final String UPDATE_VEHICLE_SETTING_FP_CONTROL = "UPDATE VEHICLE_SETTING SET FP_CONTROL ='@FP_CONTROL@'"
            +
            "WHERE USER_ID ='@USER_ID@' AND VIN = '@VIN@'";

    private final String UPDATE_VEHICLE_SETTING = "UPDATE VEHICLE_SETTING SET AIR_APPT_TIME_SETTING ='@AIR_APPT_TIME_SETTING@'," +
            "AIR_APPT_TEMP_SETTING ='@AIR_APPT_TEMP_SETTING@',ENGINE_APPT_TIME_SETTING ='@ENGINE_APPT_TIME_SETTING@'" +
            "WHERE USER_ID ='@USER_ID@' AND VIN = '@VIN@'";

    private final String UPDATE_ENGINE_SETTING = "UPDATE VEHICLE_SETTING SET ENGINE_APPT_TIME_SETTING ='@ENGINE_APPT_TIME_SETTING@'" +
            "WHERE USER_ID ='@USER_ID@' AND VIN = '@VIN@'";

    private final String UPDATE_AIR_SETTING = "UPDATE VEHICLE_SETTING SET AIR_APPT_TIME_SETTING ='@AIR_APPT_TIME_SETTING@'," +
            "AIR_APPT_TEMP_SETTING ='@AIR_APPT_TEMP_SETTING@'" +
            "WHERE USER_ID ='@USER_ID@' AND VIN = '@VIN@'";

    private final String UPDATE_VEHICLE_SETTING_SCY_PWD_VAILD_TIME = "UPDATE VEHICLE_SETTING SET SCY_PWD_VAILD_TIME ='@SCY_PWD_VAILD_TIME@'"
            + "WHERE USER_ID ='@USER_ID@' AND VIN = '@VIN@'";

    private final String UPDATE_VEHICLE_SETTING_NO_HINT_AIR = "UPDATE VEHICLE_SETTING SET NO_MORE_HINT_AIR ='@NO_MORE_HINT_AIR@'"
            + "WHERE USER_ID ='@USER_ID@' AND VIN = '@VIN@'";

    private final String UPDATE_VEHICLE_SETTING_NO_HINT_ENGINE = "UPDATE VEHICLE_SETTING SET NO_MORE_HINT_ENGINE ='@NO_MORE_HINT_ENGINE@'"
            + "WHERE USER_ID ='@USER_ID@' AND VIN = '@VIN@'";

    private final String UPDATE_VEHICLE_SETTING_NO_HINT_CHARGE_OPEN_AIR = "UPDATE VEHICLE_SETTING SET NO_MORE_HINT_CHARGE_OPEN_AIR ='@NO_MORE_HINT_CHARGE_OPEN_AIR@'"
            + "WHERE USER_ID ='@USER_ID@' AND VIN = '@VIN@'";

    private final String UPDATE_VEHICLE_SETTING_HINT = "UPDATE VEHICLE_SETTING SET NO_MORE_HINT_AIR ='@NO_MORE_HINT_AIR@'"
            + ",NO_MORE_HINT_ENGINE ='@NO_MORE_HINT_ENGINE@'"
            + ",NO_MORE_HINT_CHARGE_OPEN_AIR ='@NO_MORE_HINT_CHARGE_OPEN_AIR@'"
            + "WHERE USER_ID ='@USER_ID@' AND VIN = '@VIN@'";

    /**
     * Builds the insert's placeholder map from the business object. KEYID is added only for a
     * non-empty keyId. The fingerprint flag is stored as the text "true" or "false", which
     * handleVehicleContent reads back with Boolean.parseBoolean.
     */
    private HashMap<String, String> getMapData(VehicleSettingBo bo, String keyId) {
        HashMap<String, String> map = new HashMap<String, String>();

        if (!StringUtils.isEmpty(keyId)) {
            map.put("KEYID", keyId);
        }
        map.put("VIN", bo.getVin());
        map.put("USER_ID", bo.getUserId());
        map.put("FP_CONTROL", String.valueOf(bo.isFpControl()));

        map.put("AIR_APPT_TIME_SETTING", bo.getAirApptTimeSetting());
        map.put("AIR_APPT_TEMP_SETTING", bo.getAirApptTempSetting());
        map.put("ENGINE_APPT_TIME_SETTING", bo.getEngineApptTimeSetting());
        map.put("SCY_PWD_VAILD_TIME", bo.getScyPwdVaildTime());

        return map;
    }

    /**
     * Rejects a null object or an empty user id without writing. Each call gets a fresh UUID as
     * KEYID, so duplicate checks must happen in the caller, as saveVehicleSetting does.
     */
    private boolean addVehicle(VehicleSettingBo bo) {
        if (bo == null) {
            return false;
        }
        if (StringUtils.isEmpty(bo.getUserId())) {
            return false;
        }

        String sql = SQLTool.getSql(INSERT_VEHICLE_SETTING, getMapData(bo, UUIDGenerator.getUUID()));

        return sqliteManage.insert(sql);
    }

    /**
     * Copies one cursor row into the object by reading every column as a string and matching its
     * name. Columns with no branch, such as KEYID, are skipped. getColumnIndexOrThrow is safe here
     * because the names come from the same cursor.
     */
    private void handleVehicleContent(VehicleSettingBo bo, String[] columnsName, Cursor cursor) {
        for (String col : columnsName) {
            String content = cursor.getString(cursor.getColumnIndexOrThrow(col));

            if ("VIN".equals(col)) {
                bo.setVin(content);
            } else if ("USER_ID".equals(col)) {
                bo.setUserId(content);
            } else if ("FP_CONTROL".equals(col)) {
                // parseBoolean yields true only for "true" in any letter case, so null or any
                // other stored text becomes false.
                bo.setFpControl(Boolean.parseBoolean(content));
            } else if ("AIR_APPT_TIME_SETTING".equals(col)) {
                bo.setAirApptTimeSetting(content);
            } else if ("AIR_APPT_TEMP_SETTING".equals(col)) {
                bo.setAirApptTempSetting(content);
            } else if ("ENGINE_APPT_TIME_SETTING".equals(col)) {
                bo.setEngineApptTimeSetting(content);
            } else if ("SCY_PWD_VAILD_TIME".equals(col)) {
                bo.setScyPwdVaildTime(content);
            } else if ("NO_MORE_HINT_AIR".equals(col)) {
                bo.setNoMoreHintAir(content);
            } else if ("NO_MORE_HINT_ENGINE".equals(col)) {
                bo.setNoMoreHintEngine(content);
            } else if ("NO_MORE_HINT_CHARGE_OPEN_AIR".equals(col)) {
                bo.setNoMoreHintChargeOpenAir(content);
            }
        }
    }


    /**
     * Writes the flag as "true" or "false", matching how getMapData stores it at insert time.
     */
    public boolean updateVehicleSettingFPControl(boolean isControl) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("USER_ID", AppConfig.getInstance().getUserId());
        map.put("VIN", AppConfig.getInstance().getVin());
        map.put("FP_CONTROL", String.valueOf(isControl));

        String sql = SQLTool.getSql(UPDATE_VEHICLE_SETTING_FP_CONTROL, map);

        return sqliteManage.update(sql);
    }

    /**
     * If any of the three values is empty, returns false and writes nothing, so the three columns
     * are always updated together.
     */
    public boolean updateVehicleSetting(String airApptTimeSetting, String airApptTempSetting, String engineApptTimeSetting) {
        if (StringUtils.isEmpty(airApptTempSetting) || StringUtils.isEmpty(airApptTimeSetting) || StringUtils.isEmpty(engineApptTimeSetting)) {
            return false;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("USER_ID", AppConfig.getInstance().getUserId());
        map.put("VIN", AppConfig.getInstance().getVin());
        map.put("AIR_APPT_TIME_SETTING", airApptTimeSetting);
        map.put("AIR_APPT_TEMP_SETTING", airApptTempSetting);
        map.put("ENGINE_APPT_TIME_SETTING", engineApptTimeSetting);

        String sql = SQLTool.getSql(UPDATE_VEHICLE_SETTING, map);

        return sqliteManage.update(sql);
    }

    /**
     * An empty value is refused with false rather than clearing the stored time.
     */
    public boolean updateVehicleSettingScyPwdVaildTime(String scyPwdVaildTime) {
        if (StringUtils.isEmpty(scyPwdVaildTime)) {
            return false;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("USER_ID", AppConfig.getInstance().getUserId());
        map.put("VIN", AppConfig.getInstance().getVin());
        map.put("SCY_PWD_VAILD_TIME", scyPwdVaildTime);

        String sql = SQLTool.getSql(UPDATE_VEHICLE_SETTING_SCY_PWD_VAILD_TIME, map);

        return sqliteManage.update(sql);
    }

    /**
     * 保存车辆设置
     */
    public boolean saveVehicleSetting(VehicleSettingBo bo) {
        // Returns false on null input, a missing user id or VIN, or an existing row. An existing
        // row is never overwritten, so changes to it must go through the update methods.
        if (bo == null) {
            return false;
        }
        // A missing user id falls back to the logged-in user from AppConfig before the
        // required-field check.
        if (StringUtils.isEmpty(bo.getUserId())) {
            bo.setUserId(AppConfig.getInstance().getUserId());
        }
        if (StringUtils.isEmpty(bo.getUserId()) || StringUtils.isEmpty(bo.getVin())) {
            return false;
        }
        // 是否已存在，不再添加
        VehicleSettingBo vehicleSettingBoInDb = getVehicleSetting(bo.getUserId(), bo.getVin());
        // Checking first keeps one row per user and VIN, since addVehicle always generates a new
        // key.
        if (vehicleSettingBoInDb != null) {
            return false;
        }
        return addVehicle(bo);
    }


    /**
     * 获取车辆设置
     */
    public VehicleSettingBo getVehicleSetting(String userId, String vin) {
        // An empty user id returns null without querying. The VIN is passed through unchecked.
        if (StringUtils.isEmpty(userId)) {
            return null;
        }
        // Stays null unless the cursor yields at least one row, so null means "no settings
        // stored".
        VehicleSettingBo vehicleSettingBo = null;

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("USER_ID", userId);
        map.put("VIN", vin);
        String sql = SQLTool.getSql(QUERY_VEHICLE_SETTING_BY_USER_ID_AND_VIN, map);

        Cursor cursor = sqliteManage.query(sql);
        if (cursor != null) {
            String[] columnsName = cursor.getColumnNames();
            // If several rows match, each is copied into the same object in turn, so later rows
            // overwrite earlier values.
            while (cursor.moveToNext()) {
                if (vehicleSettingBo == null) {
                    vehicleSettingBo = new VehicleSettingBo();
                }
                handleVehicleContent(vehicleSettingBo, columnsName, cursor);
            }
            // The cursor is closed only after all rows are copied.
            cursor.close();
        }
        return vehicleSettingBo;
    }

    /**
     * Marks the engine hint as dismissed with "1". The update result is ignored, so nothing
     * reports whether a row for the current user and VIN existed.
     */
    public void setNoMoreHintEngine() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("USER_ID", AppConfig.getInstance().getUserId());
        map.put("VIN", AppConfig.getInstance().getVin());
        map.put("NO_MORE_HINT_ENGINE", "1");
        String sql = SQLTool.getSql(UPDATE_VEHICLE_SETTING_NO_HINT_ENGINE, map);
        sqliteManage.update(sql);
    }

    /**
     * Sets the air hint flag to "1" for the current user and vehicle. The update result is
     * discarded.
     */
    public void setNoMoreHintAir() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("USER_ID", AppConfig.getInstance().getUserId());
        map.put("VIN", AppConfig.getInstance().getVin());
        map.put("NO_MORE_HINT_AIR", "1");
        String sql = SQLTool.getSql(UPDATE_VEHICLE_SETTING_NO_HINT_AIR, map);
        sqliteManage.update(sql);
    }

    /**
     * Sets the charge-and-open-air hint flag to "1" in the same way as the other two hint setters.
     */
    public void setNoMoreHintChargeOpenAir() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("USER_ID", AppConfig.getInstance().getUserId());
        map.put("VIN", AppConfig.getInstance().getVin());
        map.put("NO_MORE_HINT_CHARGE_OPEN_AIR", "1");
        String sql = SQLTool.getSql(UPDATE_VEHICLE_SETTING_NO_HINT_CHARGE_OPEN_AIR, map);
        sqliteManage.update(sql);
    }

    /**
     * 重置为弹窗提示状态
     */
    public void setShowHint() {
        // Resets all three hint flags to "0" in one statement, undoing any of the three setters
        // above.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("USER_ID", AppConfig.getInstance().getUserId());
        map.put("VIN", AppConfig.getInstance().getVin());
        map.put("NO_MORE_HINT_AIR", "0");
        map.put("NO_MORE_HINT_ENGINE", "0");
        map.put("NO_MORE_HINT_CHARGE_OPEN_AIR", "0");
        String sql = SQLTool.getSql(UPDATE_VEHICLE_SETTING_HINT, map);
        sqliteManage.update(sql);
    }

}
