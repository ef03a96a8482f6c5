/*
 * Defines the app's local SQLite schema through Android's SQLiteOpenHelper. When the database is
 * first created, onCreate runs createTable, which issues one CREATE TABLE statement after another
 * for users, vehicles, vehicle status, messages, Bluetooth keys, search history, drafts and city
 * lists, then records the version given to the constructor. When the stored version is lower than
 * the requested one, onUpgrade steps through each intermediate version and calls the matching
 * upgrade routine. If a step throws, it drops the USER and VEHICLE tables and stops.
 * checkColumnExist probes a table's columns without reading any rows.
 */
package com.bravobex.truck.database.base;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bravobex.truck.tools.FileUtils;

public class DatabaseHepler extends SQLiteOpenHelper {

    /**
     * Version passed to the constructor, kept so onCreate can write the same number into the new
     * database.
     */
    private int mVersion;
    private Context mContext;

    /**
     * The name, factory and version go straight to SQLiteOpenHelper, which uses the version to
     * decide whether onCreate or onUpgrade runs when the database is next opened.
     */
    public DatabaseHepler(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.mVersion = version;
        this.mContext = context;
    }

    /**
     * Called by SQLiteOpenHelper only when the database file has no schema yet, inside a
     * transaction it opens, so an exception from any statement in createTable rolls back every
     * table created before it.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        createTable(sqLiteDatabase);
        // Sets SQLite's user_version to the constructor's value, the number SQLiteOpenHelper
        // compares on later opens to decide whether onUpgrade is needed.
        sqLiteDatabase.setVersion(mVersion);
    }

    //创建数据库表格
    private void createTable(SQLiteDatabase sqLiteDatabase) {
        // SQLite stores declared types such as VARCHAR2(32) with TEXT affinity and DOUBLE(16) with
        // REAL affinity, and does not enforce the lengths, so longer values still insert; IF NOT
        // EXISTS lets this statement rerun without error.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS USER( KEYID VARCHAR2(32) NOT NULL,LAST_RQ_TIME VARCHAR2(32),USER_ID VARCHAR2(32) NOT NULL,VEHICLE_VIN VARCHAR2(32),VEHICLE_BLE_ADDRESS VARCHAR2(64),LON DOUBLE(16),LAT DOUBLE(16),USER_TYPE VARCHAR2(2),ACCOUNT VARCHAR2(32),SESSION_ID VARCHAR2(32),NICKNAME VARCHAR2(32),ACCOUNT_TYPE VARCHAR2(2),"
                + "EMERGENCY_NAME VARCHAR2(32),EMERGENCY_PHONE VARCHAR2(32),NAME VARCHAR2(128),CARD_NO VARCHAR2(32),ICON_ID VARCHAR2(64),ICON_READ VARCHAR2(2),ID_NO_CONFLICT VARCHAR2(2),ID_NO_CONFLICT_MSG VARCHAR2(512),ICON_IMG BLOB,"
                + "PRIMARY KEY (KEYID));");
        // Single-sign-on profile and session data; like USER it is keyed by KEYID, and SSO_USER_ID
        // must be non-null on every insert.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS SSO_USER( KEYID VARCHAR2(32) NOT NULL,LAST_RQ_TIME VARCHAR2(32),SSO_USER_ID VARCHAR2(32) NOT NULL,SSO_USER_NICK VARCHAR2(64),SSO_USER_SEX VARCHAR2(64),SSO_USER_BIRTHDAY VARCHAR2(64),"
                + "SSO_USER_HEAD_IMG VARCHAR2(64),SSO_SESSION_ID VARCHAR2(32),SSO_SESSION_ID_EXPIRE_TIME VARCHAR2(32),SSO_SESSION_ID_REFRESH_EXPIRE_TIME VARCHAR2(32),SSO_PHONE VARCHAR2(32),"
                + "SSO_MALL_TOKEN VARCHAR2(64),SSO_IS_HAVE_PASSWORD VARCHAR2(32),SSO_IS_EXISTS VARCHAR2(32),SSO_IS_STAFF VARCHAR2(32),SSO_IS_CAROWNER VARCHAR2(32),SSO_STAFF_NO VARCHAR2(64),"
                + "SSO_IS_DEALER VARCHAR2(32),SSO_DEALER_CODE VARCHAR2(64),SSO_IS_OFFICIAL VARCHAR2(32),TSP_USER_ID VARCHAR2(32),PRIMARY KEY (KEYID));");
        // One row per vehicle record, keyed by KEYID rather than VIN, so the schema itself does
        // not stop two rows from sharing a VIN; VIN and USER_ID are both required.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS VEHICLE( KEYID VARCHAR2(32) NOT NULL,VIN VARCHAR2(32) NOT NULL,V_TYPE VARCHAR2(32),NAME VARCHAR2(32),CAR_NUMBER VARCHAR2(16),LON DOUBLE(16),LAT DOUBLE(16),"
                + "LAST_RP_TIME VARCHAR2(32),SERVICE_TYPE VARCHAR2(1),USER_ID VARCHAR2(32) NOT NULL,CAR_STYLE VARCHAR2(32),HAS_SCY_PWD VARCHAR2(1),HOST_GUEST VARCHAR2(1),BRAND_NAME VARCHAR2(32),"
                + "T_SERVICE_STATUS VARCHAR2(32),T_SERVICE_START VARCHAR2(32),T_SERVICE_END VARCHAR2(32),ECALL_SERVICE_STATUS VARCHAR2(32),ECALL_SERVICE_START VARCHAR2(32),ECALL_SERVICE_END VARCHAR2(32),"
                + "V_TYPE_NAME VARCHAR2(64),ENGINE_NO VARCHAR2(32),T_REMAIN_DAYS VARCHAR2(8),ECALL_REMAIN_DAYS VARCHAR2(8),TYPE VARCHAR2(2),OWNER_SHIP VARCHAR2(2),SHARE_AUTH_SWITCH VARCHAR2(2),SHARE_START_TIME VARCHAR2(32),"
                + "CONFIG VARCHAR2(32),AIR_CONDITION_MODEL VARCHAR2(2),CREATE_TIME VARCHAR2(32),SHAREID VARCHAR2(2),SHARE_COUNT VARCHAR2(4),CONFLICT_ID VARCHAR2(2),CONFLICT_MSG VARCHAR2(512),"
                + "BLK_OWNER_MODEL VARCHAR2(2),BLK_SHARE_MODEL VARCHAR2(2),HAS_MAINTAIN_ABNORMAL VARCHAR2(2),CAN_SIGNAL_TYPE VARCHAR2(2),BLUETOOTH_BIND VARCHAR2(2),E_TYPE VARCHAR2(2),"
                + "SHARE_STOP_TIME VARCHAR2(16),REMOTE VARCHAR2(2),APPOINTMENT VARCHAR2(2),BLUETOOTH_KEY VARCHAR2(2),BLUETOOTH_INDUCTION VARCHAR2(2),TRIP VARCHAR2(2),IS_TS_FOREVER VARCHAR2(2),IS_ECALL_FOREVER VARCHAR2(2),PRIMARY KEY (KEYID));");
        // Per-vehicle settings; VIN may be null here, while USER_ID is required.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS VEHICLE_SETTING( KEYID VARCHAR2(32) NOT NULL,VIN VARCHAR2(32),USER_ID VARCHAR2(32) NOT NULL,FP_CONTROL VARCHAR2(1),AIR_APPT_TIME_SETTING VARCHAR2(16),AIR_APPT_TEMP_SETTING VARCHAR2(16),ENGINE_APPT_TIME_SETTING VARCHAR2(16),SCY_PWD_VAILD_TIME VARCHAR2(2),"
                + "NO_MORE_HINT_AIR VARCHAR2(2),NO_MORE_HINT_ENGINE VARCHAR2(2),NO_MORE_HINT_CHARGE_OPEN_AIR VARCHAR2(2),PRIMARY KEY (KEYID));");
        // Unlike USER and VEHICLE, coordinates here are declared VARCHAR2, so LON and LAT get TEXT
        // affinity and are read back as strings; NAME, CREATE_TIME, LON and LAT are all required.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS POI_FAVORITES( KEYID VARCHAR2(32) NOT NULL,FPOIID VARCHAR2(32),POIID VARCHAR2(32),NAME VARCHAR2(32) NOT NULL,CREATE_TIME VARCHAR2(16) NOT NULL,LON VARCHAR2(16) NOT NULL,LAT VARCHAR2(16) NOT NULL,"
                + "PHONE VARCHAR2(16),ADDRESS VARCHAR2(1024),DESC VARCHAR2(1024),FLAG CHAR(1),DEALER_CODE VARCHAR2(32),NAVI_LAT VARCHAR2(32),NAVI_LON VARCHAR2(32),USER_KEYID VARCHAR2(32),"
                + "PRIMARY KEY (KEYID));");
        // SEARCH_NAME, CREATE_TIME and USER_KEYID are required, so a history row cannot be saved
        // without an owner key and a timestamp.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS POI_SEARCH_HISTORY( KEYID VARCHAR2(32) NOT NULL,SEARCH_NAME VARCHAR2(256) NOT NULL,CREATE_TIME VARCHAR2(16) NOT NULL,"
                + "USER_KEYID VARCHAR2(32) NOT NULL,TYPE VARCHAR2(2),POIID VARCHAR2(32),LON VARCHAR2(16),LAT VARCHAR2(16),PHONE VARCHAR2(16),ADDRESS VARCHAR2(1024),"
                + "PRIMARY KEY (KEYID));");

        // These statements come from BaseSQL constants and run in the same transaction and order
        // as the literal ones around them.
        sqLiteDatabase.execSQL(BaseSQL.MESSAGE_INFO_CREATE);
        sqLiteDatabase.execSQL(BaseSQL.CAR_ELECFENCE_CREATE);
        // The seven lamp columns are NOT NULL with no DEFAULT, so every insert into VEHICLE_STATUS
        // must supply FRONT_FOG_LAMP through RIGHT_TURN_SIGNAL or SQLite rejects the row.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS VEHICLE_STATUS( KEYID VARCHAR2(32) NOT NULL,VIN VARCHAR2(32) NOT NULL,UPLOAD_TIME VARCHAR2(16),MILEAGE VARCHAR2(16),FUEL_LEVEL VARCHAR2(16),FUEL_LEVEL_STATE VARCHAR2(16),"
                + "FL_TIRE_PRESSURE VARCHAR2(16),FL_TIRE_PRESSURE_STATE VARCHAR2(16),FR_TIRE_PRESSURE VARCHAR2(16),FR_TIRE_PRESSURE_STATE VARCHAR2(16),RL_TIRE_PRESSURE VARCHAR2(16),RL_TIRE_PRESSURE_STATE VARCHAR2(16),"
                + "RR_TIRE_PRESSURE VARCHAR2(16),RR_TIRE_PRESSURE_STATE VARCHAR2(16),DRIVER_DOOR_STS CHAR(1),PASSENGER_DOOR_STS CHAR(1),RL_DOOR_STS CHAR(1),RR_DOOR_STS CHAR(1),BEAM_STS CHAR(1),TRUNK_STS CHAR(1),"
                + "USER_ID VARCHAR2(32) NOT NULL,FRONT_FOG_LAMP VARCHAR2(32) NOT NULL,REAR_FOG_LAMP VARCHAR2(32) NOT NULL,DIPPED_HEADLIGHT VARCHAR2(32) NOT NULL,HIGH_BEAM VARCHAR2(32) NOT NULL,LEFT_TURN_SIGNAL VARCHAR2(32) NOT NULL,RIGHT_TURN_SIGNAL VARCHAR2(32) NOT NULL,"
                + "CDNGOFF VARCHAR2(16),SEAT_HEATING_MAIN_STATE VARCHAR2(16),SEAT_HEATING_DEPUTY_STATE VARCHAR2(16),AIR_CLEANER_STATE VARCHAR2(16),REAR_DEFROST_STATE VARCHAR2(16),DRV_WINPOSN_STS VARCHAR2(16),"
                + "RL_WINPOSN_STS VARCHAR2(16),PASS_WINPOSN_STS VARCHAR2(16),RR_WINPOSN_STS VARCHAR2(16),SR_POSN_STS VARCHAR2(16),VEHTOT_DISTANCE_STS CHAR(1),REMAIN_FUEL_STS VARCHAR2(16),DRV_TIRE_TEMP VARCHAR2(16),"
                + "DRV_TIRE_TEMP_STATE VARCHAR2(16),RL_TIRE_TEMP VARCHAR2(16),RL_TIRE_TEMP_STATE VARCHAR2(16),PASS_TIRE_TEMP VARCHAR2(16),PASS_TIRE_TEMP_STATE VARCHAR2(16),RR_TIRE_TEMP VARCHAR2(16),"
                + "RR_TIRE_TEMP_STATE VARCHAR2(16),TIRE_STS VARCHAR2(16),AVE_FUEL VARCHAR2(16),AVE_BATT VARCHAR2(16),LON VARCHAR2(16),LAT VARCHAR2(16),DRV_DOOR_LOCK_STS VARCHAR2(1),HOOD_STS VARCHAR2(1),"
                + "HCU_EVCONTNS_DISTANCE VARCHAR2(16),ENG_STS VARCHAR2(1),DRV_WIN_LRN_STS VARCHAR2(1),PASS_WIN_LRN_STS VARCHAR2(1),RL_WIN_LRN_STS VARCHAR2(1),RR_WIN_LRN_STS VARCHAR2(1),PRIMARY KEY (KEYID));");
        sqLiteDatabase.execSQL(BaseSQL.MESSAGE_MAINTENANCE_ALERT_CREATE);
        sqLiteDatabase.execSQL(BaseSQL.MESSAGE_VEHICLE_ABNORMAL_ALARM_CREATE);
        sqLiteDatabase.execSQL(BaseSQL.MESSAGE_VEHICLE_CONTROL_CREATE);
        sqLiteDatabase.execSQL(BaseSQL.MESSAGE_VEHICLE_ELECFENCE_ALARM_CREATE);
        sqLiteDatabase.execSQL(BaseSQL.MESSAGE_VEHICLE_ORDER_CREATE);
        sqLiteDatabase.execSQL(BaseSQL.MESSAGE_DIAGNOSIS_CREATE);
        sqLiteDatabase.execSQL(BaseSQL.MESSAGE_DIAGNOSIS_ITEM_CREATE);
        // Charging state plus a weekly schedule held as a TIME and FLAG pair per weekday; VIN and
        // USER_ID are required.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS BATT_STATUS( KEYID VARCHAR2(32) NOT NULL,MODEL VARCHAR2(2),SOC_LIMIT VARCHAR2(2),CURRENT VARCHAR2(2),OBC_STS VARCHAR2(2),CHG_STS VARCHAR2(2),BATT_SOC VARCHAR2(16),SOC_STS VARCHAR2(2),"
                + "FINISH_TIME VARCHAR2(32),CHG_TIME VARCHAR2(16),MON_TIME VARCHAR2(16),MON_FLAG VARCHAR2(2),TUE_TIME VARCHAR2(16),TUE_FLAG VARCHAR2(2),WED_TIME VARCHAR2(16),"
                + "WED_FLAG VARCHAR2(2),THU_TIME VARCHAR2(16),THU_FLAG VARCHAR2(2),FRI_TIME VARCHAR2(16),FRI_FLAG VARCHAR2(2),SAT_TIME VARCHAR2(16),SAT_FLAG VARCHAR2(2),SUN_TIME VARCHAR2(16),SUN_FLAG VARCHAR2(2),"
                + "TOU_START_TIME VARCHAR2(16),TOU_END_TIME VARCHAR2(16),TOU_FLAG VARCHAR2(2),IS_VALID VARCHAR2(2),STOP_OR_REVERT VARCHAR2(2),HCU_EVCONTNS_DISTANCE VARCHAR2(32),LAST_UPDATE VARCHAR2(32),"
                + "VIN VARCHAR2(32) NOT NULL,USER_ID VARCHAR2(32) NOT NULL,CHRGN_MODE VARCHAR2(32),CONNECT_MODE VARCHAR2(32),"
                + "BMS_DCCHRG_CONNECT VARCHAR2(32),BMS_CHRG_STS VARCHAR2(32),START_TIME VARCHAR2(16),PRIMARY KEY (KEYID));");
        // This and the following message detail tables each carry a required MESSAGE_KEYID that
        // ties the row to a parent message record, and no foreign-key constraint is declared.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS MESSAGE_EVALUATE_INFO( KEYID VARCHAR2(32) NOT NULL,MESSAGE_KEYID VARCHAR2(32) NOT NULL,CALL_ID VARCHAR2(32),EVALUATE VARCHAR2(2),"
                + "CALL_TYPE VARCHAR2(2),CALL_MODEL VARCHAR2(2),ARTICLE VARCHAR2(4),CONTENT VARCHAR2(256),CALL_TIME VARCHAR2(32),USER_ID VARCHAR2(32) NOT NULL,PRIMARY KEY (KEYID));");
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS MESSAGE_T_SERVICE_INFO( KEYID VARCHAR2(32) NOT NULL,MESSAGE_KEYID VARCHAR2(32) NOT NULL,TYPE VARCHAR2(2),CONTENT VARCHAR2(128),USER_ID VARCHAR2(32) NOT NULL,"
                + "PRIMARY KEY (KEYID));");
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS MESSAGE_E_SERVICE_INFO( KEYID VARCHAR2(32) NOT NULL,MESSAGE_KEYID VARCHAR2(32) NOT NULL,CONTENT VARCHAR2(2),STATUS VARCHAR2(128),USER_ID VARCHAR2(32) NOT NULL,"
                + "PRIMARY KEY (KEYID));");
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS MESSAGE_MASS_INFO( KEYID VARCHAR2(32) NOT NULL,MESSAGE_KEYID VARCHAR2(32) NOT NULL,CONTENT VARCHAR2(1024),YEARSUMMARY VARCHAR2(32),TITLE VARCHAR2(32),"
                + "SEND_TIME VARCHAR2(32),URL VARCHAR2(256),USER_ID VARCHAR2(32) NOT NULL,PRIMARY KEY (KEYID));");
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS MESSAGE_VEHICLE_MANAGER_INFO( KEYID VARCHAR2(32) NOT NULL,MESSAGE_KEYID VARCHAR2(32) NOT NULL,CONTENT VARCHAR2(1024),TITLE VARCHAR2(32),"
                + "SEND_TIME VARCHAR2(32),USER_ID VARCHAR2(32) NOT NULL,TYPE VARCHAR2(2),MSG_TYPE VARCHAR2(2),PRIMARY KEY (KEYID));");
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS MESSAGE_CHARGING_INFO( KEYID VARCHAR2(32) NOT NULL,MESSAGE_KEYID VARCHAR2(32) NOT NULL,TYPE VARCHAR2(2),FAULT_TYPE VARCHAR2(2),"
                + "SEND_TIME VARCHAR2(32),VIN VARCHAR2(32) NOT NULL,USER_ID VARCHAR2(32) NOT NULL,PRIMARY KEY (KEYID));");
        // Bluetooth key material per vehicle and user; VIN and USER_ID are both required.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS BLUETOOTH_KEY( KEYID VARCHAR2(32) NOT NULL,VIN VARCHAR2(32) NOT NULL,USER_ID VARCHAR2(32) NOT NULL,BLE_KEY VARCHAR2(32),VALID_TIME VARCHAR2(32),EXPIRE_TIME VARCHAR2(32),"
                + "SHARE_ID VARCHAR2(32),ENKEY_STRING VARCHAR2(32),OWNER_MODEL VARCHAR2(32),LASTUPDATE_TIME VARCHAR2(32),PRIMARY KEY (KEYID));");
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS BLUETOOTH_DEVICE( KEYID VARCHAR2(32) NOT NULL,DEVICE_NAME VARCHAR2(64),DEVICE_ADDRESS VARCHAR2(64),DEVICE_REMARKS VARCHAR2(64),"
                + "USER_ID VARCHAR2(32),PRIMARY KEY (KEYID));");
        // Log of vehicle operations; USER_ID and VIN are required, and the owner and share
        // identifiers are optional.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS VEHICLE_RECORD( KEYID VARCHAR2(32) NOT NULL,USER_ID VARCHAR2(32) NOT NULL,VIN VARCHAR2(32) NOT NULL,OPERATE VARCHAR2(4),OPERATE_RESULT VARCHAR2(4),"
                + "OPERATE_TIME VARCHAR2(32),SERVICE_TYPE VARCHAR2(4),OWNER_USER_ID VARCHAR2(32),SHARE_USER_ID VARCHAR2(32),SHARE_ID VARCHAR2(32),PRIMARY KEY (KEYID));");
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS MESSAGE_NOTIFICATION_INFO( KEYID VARCHAR2(32) NOT NULL,MESSAGE_KEYID VARCHAR2(32) NOT NULL,CONTENT VARCHAR2(1024),TITLE VARCHAR2(32),"
                + "SEND_TIME VARCHAR2(32),USER_ID VARCHAR2(32) NOT NULL,TYPE VARCHAR2(2),PRIMARY KEY (KEYID));");
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS CONFLICT_INFO( KEYID VARCHAR2(32) NOT NULL,MESSAGE_KEYID VARCHAR2(32) NOT NULL,CONTENT VARCHAR2(1024),TITLE VARCHAR2(32),"
                + "SEND_TIME VARCHAR2(32),USER_ID VARCHAR2(32) NOT NULL,TYPE VARCHAR2(2),PRIMARY KEY (KEYID));");

        // Unlike the KEYID tables, the three SEARCH_KEY tables use an autoincrementing integer Id,
        // so SQLite assigns the key and repeated SEARCH_KEY_CODE values are allowed.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS COMMUNITY_SEARCH_KEY( Id integer primary key autoincrement, SEARCH_KEY_CODE VARCHAR2(32) NOT NULL, SEARCH_KEY TEXT ,UpdateTime VARCHAR(20));");

        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS RIDERS_SEARCH_KEY( Id integer primary key autoincrement, SEARCH_KEY_CODE VARCHAR2(32) NOT NULL, SEARCH_KEY TEXT ,UpdateTime VARCHAR(20));");

        // Keyed by the server-side MSG_ID, so inserting the same MSG_ID twice fails on the primary
        // key; IS_READ starts as the string '0' when an insert omits it.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS SYSTEM_MESSAGE_NOTIFICATION( MSG_ID VARCHAR(32) primary key, MSG_TYPE VARCHAR(2) NOT NULL, TIME_SPAN VARCHAR(32) NOT NULL, IS_READ VARCHAR(2) DEFAULT '0', " +
                "USER_ID VARCHAR(32) NOT NULL,JSON_DATA TEXT);");
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS MESSAGE_LAST_MILE( KEYID VARCHAR2(32) NOT NULL,NAME VARCHAR2(32) NOT NULL,ADDRESS VARCHAR2(1024),"
                + "LON VARCHAR2(32),LAT VARCHAR2(32),MESSAGE_KEYID VARCHAR2(32) NOT NULL,CONTENT VARCHAR2(1024),SEND_TIME VARCHAR2(32),USER_ID VARCHAR2(32) NOT NULL,"
                + "PRIMARY KEY (KEYID));");
        // Drafts get an autoincrement ID; DRAFT_ID defaults to the string '-1' until a value is
        // stored, and USER_ID is required.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS POST_DRAFT( ID integer primary key autoincrement,"+
                "DRAFT_ID VARCHAR2(32) DEFAULT '-1'," +
                "UPDATE_TIME VARCHAR(20)," +
                "CONTENTTYPE VARCHAR(2)," +
                "TITLE VARCHAR(100)," +
                "CONTENT TEXT," +
                "AID VARCHAR(20), USER_ID VARCHAR2(32) NOT NULL,IMGURL VARCHAR(1024));");

        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS VEHICLE_INSTRUCTION_SEARCH_KEY( Id integer primary key autoincrement, SEARCH_KEY_CODE VARCHAR2(32) NOT NULL, SEARCH_KEY TEXT ,UpdateTime VARCHAR(20));");

        // Unlike the statements above, these three have no IF NOT EXISTS, so they expect
        // ShopCities, CustomCities and ReservationCities to be absent; SQLite raises an error if
        // any of them already exists.
        sqLiteDatabase.execSQL("CREATE TABLE  ShopCities (   id integer PRIMARY KEY AUTOINCREMENT,    c_name VARCHAR(100),    c_pinyin VARCHAR(100),    c_code VARCHAR(100),   c_valid VARCHAR(100),   c_province VARCHAR(100));");

        sqLiteDatabase.execSQL("CREATE TABLE  CustomCities  (   id integer PRIMARY KEY AUTOINCREMENT,    c_name VARCHAR(100),    c_pinyin VARCHAR(100),    c_code VARCHAR(100),   c_valid VARCHAR(100),   c_province VARCHAR(100));");

        sqLiteDatabase.execSQL("CREATE TABLE  ReservationCities  (    id integer PRIMARY KEY AUTOINCREMENT,    c_name VARCHAR(100),    c_pinyin VARCHAR(100),    c_code VARCHAR(100),   c_valid VARCHAR(100),   c_province VARCHAR(100));");
    }

    /**
     * Returns true only when the query succeeds and the named column appears in its result set;
     * any exception, for example from a table that does not exist, is swallowed and yields false.
     */
    private boolean checkColumnExist(SQLiteDatabase db, String tableName, String columnName) {
        boolean result = false;
        Cursor cursor = null;
        try{
            //只读取表结构，不取数据
            cursor = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
            // getColumnIndex returns -1 for an unknown column, so for tableName USER a columnName
            // of SESSION_ID gives true and MISSING gives false.
            result = cursor != null && cursor.getColumnIndex(columnName) != -1;
        }catch (Exception e){
        }finally{
            // The cursor is closed in finally so it is released whether the query succeeded,
            // threw, or produced a cursor already closed.
            if(null != cursor && !cursor.isClosed()){
                cursor.close();
            }
        }
        return result;
    }

    /**
     * SQLiteOpenHelper calls this when the stored version is below the constructor's version,
     * inside a transaction, and writes newVersion to the database only after this method returns
     * normally.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Each pass handles the step out of version i. For oldVersion 1 and newVersion 3, i takes
        // 1 then 2, calling upgradeToVersion1 and then upgradeToVersion2; from oldVersion 2 only
        // upgradeToVersion2 runs.
        for (int i = oldVersion; i < newVersion; i++) {
            switch (i) {
                case 1:
                    try {
                        upgradeToVersion1(sqLiteDatabase);
                    } catch (Exception e) {
                        // Each DROP has its own try, so a failure dropping USER is passed to
                        // FileUtils.saveToFile and the VEHICLE drop is still attempted.
                        try {
                            sqLiteDatabase.execSQL("DROP TABLE USER");
                        } catch (Exception e1) {
                            FileUtils.saveToFile("USER: " + e1.toString());
                        }
                        try {
                            sqLiteDatabase.execSQL("DROP TABLE VEHICLE");
                        } catch (Exception e1) {
                            FileUtils.saveToFile("VEHICLE: " + e1.toString());
                        }
                        // Returning here ends onUpgrade at once, so no later version step in the
                        // loop runs after a failed one.
                        return;
                    }

                    break;
                case 2:
                    try {
                        upgradeToVersion2(sqLiteDatabase);
                    } catch (Exception e) {
                        try {
                            sqLiteDatabase.execSQL("DROP TABLE USER");
                        } catch (Exception e1) {
                            FileUtils.saveToFile("USER: " + e1.toString());
                        }
                        try {
                            sqLiteDatabase.execSQL("DROP TABLE VEHICLE");
                        } catch (Exception e1) {
                            FileUtils.saveToFile("VEHICLE: " + e1.toString());
                        }
                        return;
                    }
                    break;

                // Steps from version 3 upward have no case, so the loop passes over them without
                // changing the schema.
                default:
                    break;
            }
        }

    }

    private void upgradeToVersion1(SQLiteDatabase sqLiteDatabase) {


    }

    private void upgradeToVersion2(SQLiteDatabase sqLiteDatabase) {

    }
}
