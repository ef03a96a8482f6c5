/*
 * Holds the database file name, a schema version number and the CREATE TABLE statements for the
 * app's local tables, all as static strings, with no methods of its own. Each statement is a
 * complete SQL string built by joining literal fragments with +. Most statements use CREATE TABLE
 * IF NOT EXISTS, so running them again on a database that already has the table does nothing. The
 * three city-list statements lack that clause. No statement declares a foreign key, so links
 * between tables through shared VIN, USER_ID, MESSAGE_KEYID or REPORT_ID columns are not checked
 * by the database.
 */
package com.bravobex.truck.database.base;

/**
 * Only static fields are declared and no constructor, so an instance of this class carries no
 * state of its own.
 */
public class BaseSQL {
	/**
	 * Nothing in this class derives this number from the statements below; it changes only when
	 * edited by hand.
	 */
	public static final int DB_VERSION = 29;
	/**
	 * A bare file name with no directory part, so where the file is placed depends on the code
	 * that opens it.
	 */
	public static final String DATABASE_NAME = "gw_navinfo.db";
	/**
	 * Has no IF NOT EXISTS, so running it on a database that already has ShopCities raises an
	 * error instead of doing nothing; it must run only where the table is absent or has been
	 * dropped. No column is NOT NULL, so a row may hold any subset of the five text fields.
	 */
	public static final String SHOP_CITYS="CREATE TABLE  ShopCities (  " +
			" id integer PRIMARY KEY AUTOINCREMENT,  " +
			"  c_name VARCHAR(100),  " +
			"  c_pinyin VARCHAR(100),  " +
			"  c_code VARCHAR(100), " +
			" c_valid VARCHAR(100), " +
			" c_province VARCHAR(100)" +
			");";
	/**
	 * Same five columns as ShopCities under another table name, and the same rule applies: it
	 * fails if CustomCities already exists. A column change meant for all city lists has to be
	 * made in each of the three strings.
	 */
	public static final String Custom_Cities="CREATE TABLE  CustomCities  (  " +
			" id integer PRIMARY KEY AUTOINCREMENT,  " +
			"  c_name VARCHAR(100),  " +
			"  c_pinyin VARCHAR(100),  " +
			"  c_code VARCHAR(100), " +
			" c_valid VARCHAR(100), " +
			" c_province VARCHAR(100)" +
			");";
	/**
	 * Third copy of the city layout, again without IF NOT EXISTS, so it errors if
	 * ReservationCities is already present.
	 */
	public static final String Reservation_Cities = "CREATE TABLE  ReservationCities  (  " +
			"  id integer PRIMARY KEY AUTOINCREMENT,  " +
			"  c_name VARCHAR(100),  " +
			"  c_pinyin VARCHAR(100),  " +
			"  c_code VARCHAR(100), " +
			" c_valid VARCHAR(100), " +
			" c_province VARCHAR(100)" +
			");";
	/**
	 * Declared without public, so only code in com.bravobex.truck.database.base can read it. A row
	 * inserted without DRAFT_ID gets the text '-1', not a number. Apart from the generated ID,
	 * USER_ID is the only column that must be given.
	 */
	static final String POST_DRAFT_CREATE = "CREATE TABLE IF NOT EXISTS POST_DRAFT("
			+" ID integer primary key autoincrement,"
			+"DRAFT_ID VARCHAR2(32) DEFAULT '-1',"
			+"UPDATE_TIME VARCHAR(20),"
			+"CONTENTTYPE VARCHAR(2),"
			+"TITLE VARCHAR(100),"
			+"CONTENT TEXT,"
			+"AID VARCHAR(20),"
			+ " USER_ID VARCHAR2(32) NOT NULL,"
			+"IMGURL VARCHAR(1024)"
			+");";
	/**
	 * Apart from the generated Id, SEARCH_KEY_CODE is the only required column, and nothing makes
	 * it unique: saving the same key twice gives two rows, for example with Id 1 and Id 2.
	 */
	public static final String VEHICLE_INSTRUCTION_SEARCH_KEY_CREATE = "CREATE TABLE IF NOT EXISTS VEHICLE_INSTRUCTION_SEARCH_KEY( "
			+ "Id integer primary key autoincrement, "
			+ "SEARCH_KEY_CODE VARCHAR2(32) NOT NULL, SEARCH_KEY TEXT ,UpdateTime VARCHAR(20)"
			+ ");";

	/**
	 * Same columns and rules as VEHICLE_INSTRUCTION_SEARCH_KEY; only the table name differs.
	 */
	public static final String COMMUNITY_SEARCH_KEY_CREATE = "CREATE TABLE IF NOT EXISTS COMMUNITY_SEARCH_KEY( "
			+ "Id integer primary key autoincrement, "
			+ "SEARCH_KEY_CODE VARCHAR2(32) NOT NULL, SEARCH_KEY TEXT ,UpdateTime VARCHAR(20)"
			+ ");";

	/**
	 * Third table with the search-key layout; duplicate keys are kept as separate rows here too.
	 */
	public static final String RIDERS_SEARCH_KEY_CREATE = "CREATE TABLE IF NOT EXISTS RIDERS_SEARCH_KEY( "
			+ "Id integer primary key autoincrement, "
			+ "SEARCH_KEY_CODE VARCHAR2(32) NOT NULL, SEARCH_KEY TEXT ,UpdateTime VARCHAR(20)"
			+ ");";
	
	/**
	 * KEYID is the primary key, so a second insert with an existing KEYID hits a uniqueness
	 * conflict, and the insert call decides whether that fails or replaces the row. MESSAGE_KEYID
	 * and USER_ID must also be given. TYPE holds the listed codes as text, for example '2', not as
	 * integers.
	 */
	public static final String MESSAGE_NOTIFICATION_CREATE = "CREATE TABLE IF NOT EXISTS MESSAGE_NOTIFICATION_INFO( "
			+ "KEYID VARCHAR2(32) NOT NULL,"
			+ "MESSAGE_KEYID VARCHAR2(32) NOT NULL,"
			+ "CONTENT VARCHAR2(1024),"
			+ "TITLE VARCHAR2(32),"
			+ "SEND_TIME VARCHAR2(32),"
			+ "USER_ID VARCHAR2(32) NOT NULL,"
			+ "TYPE VARCHAR2(2)," // 1:type_share 2:type_share_confirm 3:type_share_stop 4:type_share_cancel
			+ "PRIMARY KEY (KEYID)"
			+ ");";

	// 有效期冲突消息表
	public static final String CONFLICT_INFO_CREATE = "CREATE TABLE IF NOT EXISTS CONFLICT_INFO( "
			+ "KEYID VARCHAR2(32) NOT NULL,"
			+ "MESSAGE_KEYID VARCHAR2(32) NOT NULL,"
			+ "CONTENT VARCHAR2(1024),"
			+ "TITLE VARCHAR2(32),"
			+ "SEND_TIME VARCHAR2(32),"
			+ "USER_ID VARCHAR2(32) NOT NULL,"
			+ "TYPE VARCHAR2(2)," // 1:type_share 2:type_share_confirm 3:type_share_stop 4:type_share_cancel
			+ "PRIMARY KEY (KEYID)"
			+ ");";

	/**
	 * Unlike the keyed message tables, it declares no PRIMARY KEY, so several rows may share one
	 * KEYID. Its owner column is USER_KEYID rather than USER_ID, and every column except
	 * VEHICLE_VIN is required. The field is not final, so it is not a compile-time constant, and
	 * readers get whatever string was last assigned to it.
	 */
	public static String MESSAGE_INFO_CREATE = "CREATE TABLE IF NOT EXISTS MESSAGE_INFO("
			+ "KEYID VARCHAR2(32) NOT NULL,"
			+ "ID VARCHAR2(32) NOT NULL,"
			+ "TYPE CHAR(4) NOT NULL,"
			+ "CREATE_TIME VARCHAR2(16) NOT NULL," + "STATUS CHAR(1) NOT NULL,"
			+ "VEHICLE_VIN VARCHAR2(32)," + "USER_KEYID VARCHAR2(32) NOT NULL"
			+ ");";

	/**
	 * The pieces are joined with no separator, so each column fragment must end with a comma and
	 * the last clause before ");" must not, or the statement fails to parse. MSG_TYPE sits beside
	 * TYPE as a second code column.
	 */
	public static final String MESSAGE_VEHICLE_MANAGER_CREATE = "CREATE TABLE IF NOT EXISTS MESSAGE_VEHICLE_MANAGER_INFO( "
			+ "KEYID VARCHAR2(32) NOT NULL,"
			+ "MESSAGE_KEYID VARCHAR2(32) NOT NULL,"
			+ "CONTENT VARCHAR2(1024)," + "TITLE VARCHAR2(32),"
			+ "SEND_TIME VARCHAR2(32)," + "USER_ID VARCHAR2(32) NOT NULL,"
			+ "TYPE VARCHAR2(2)," + "MSG_TYPE VARCHAR2(2),"
			+ "PRIMARY KEY (KEYID)" + ");";

	/**
	 * Only KEYID, MESSAGE_KEYID and USER_ID are required; YEARSUMMARY, URL and the text fields may
	 * be null.
	 */
	public static final String MESSAGE_MASS_CREATE = "CREATE TABLE IF NOT EXISTS MESSAGE_MASS_INFO( "
			+ "KEYID VARCHAR2(32) NOT NULL,"
			+ "MESSAGE_KEYID VARCHAR2(32) NOT NULL,"
			+ "CONTENT VARCHAR2(1024)," + "YEARSUMMARY VARCHAR2(32),"
			+ "TITLE VARCHAR2(32)," + "SEND_TIME VARCHAR2(32),"
			+ "URL VARCHAR2(256)," + "USER_ID VARCHAR2(32) NOT NULL,"
			+ "PRIMARY KEY (KEYID)" + ");";

	/**
	 * VIN is required as well as USER_ID, so every charging-message row names one vehicle and one
	 * user.
	 */
	public static final String MESSAGE_CHARGING_CREATE = "CREATE TABLE IF NOT EXISTS MESSAGE_CHARGING_INFO( "
			+ "KEYID VARCHAR2(32) NOT NULL,"
			+ "MESSAGE_KEYID VARCHAR2(32) NOT NULL," + "TYPE VARCHAR2(2),"
			+ "FAULT_TYPE VARCHAR2(2)," + "SEND_TIME VARCHAR2(32),"
			+ "VIN VARCHAR2(32) NOT NULL," + "USER_ID VARCHAR2(32) NOT NULL,"
			+ "PRIMARY KEY (KEYID)" + ");";
	
	/**
	 * Only the key, MESSAGE_KEYID and USER_ID are required; the call fields and EVALUATE may be
	 * left null.
	 */
	public static final String MESSAGE_EVALUATE_CREATE = "CREATE TABLE IF NOT EXISTS MESSAGE_EVALUATE_INFO( "
			+ "KEYID VARCHAR2(32) NOT NULL,"
			+ "MESSAGE_KEYID VARCHAR2(32) NOT NULL," + "CALL_ID VARCHAR2(32),"
			+ "EVALUATE VARCHAR2(2)," + "CALL_TYPE VARCHAR2(2),"
			+ "CALL_MODEL VARCHAR2(2)," + "ARTICLE VARCHAR2(4),"
			+ "CONTENT VARCHAR2(256)," + "CALL_TIME VARCHAR2(32),"
			+ "USER_ID VARCHAR2(32) NOT NULL," + "PRIMARY KEY (KEYID)" + ");";

	/**
	 * Besides KEYID, MESSAGE_KEYID and USER_ID, CONTENT and STATUS are the only columns, and both
	 * may be null.
	 */
	public static final String MESSAGE_E_SERVICE_CREATE = "CREATE TABLE IF NOT EXISTS MESSAGE_E_SERVICE_INFO( "
			+ "KEYID VARCHAR2(32) NOT NULL,"
			+ "MESSAGE_KEYID VARCHAR2(32) NOT NULL," + "CONTENT VARCHAR2(2),"
			+ "STATUS VARCHAR2(128)," + "USER_ID VARCHAR2(32) NOT NULL,"
			+ "PRIMARY KEY (KEYID)" + ");";

	/**
	 * Same required trio as the other message tables, with an optional TYPE code and CONTENT.
	 */
	public static final String MESSAGE_T_SERVICE_CREATE = "CREATE TABLE IF NOT EXISTS MESSAGE_T_SERVICE_INFO( "
			+ "KEYID VARCHAR2(32) NOT NULL,"
			+ "MESSAGE_KEYID VARCHAR2(32) NOT NULL,"
			+ "TYPE VARCHAR2(2)," + "CONTENT VARCHAR2(128),"
			+ "USER_ID VARCHAR2(32) NOT NULL," + "PRIMARY KEY (KEYID)" + ");";

	/**
	 * NAME is required here in addition to the usual identifiers. LON and LAT are text, so
	 * ordering or comparing them in SQL compares strings: '9.5' sorts after '10.2'.
	 */
	public static final String MESSAGE_LAST_MILE = "CREATE TABLE IF NOT EXISTS MESSAGE_LAST_MILE( "
			+ "KEYID VARCHAR2(32) NOT NULL," + "NAME VARCHAR2(32) NOT NULL,"
			+ "ADDRESS VARCHAR2(1024)," + "LON VARCHAR2(32)," + "LAT VARCHAR2(32),"
			+ "MESSAGE_KEYID VARCHAR2(32) NOT NULL,"
			+ "CONTENT VARCHAR2(1024)," + "SEND_TIME VARCHAR2(32),"
			+ "USER_ID VARCHAR2(32) NOT NULL," + "PRIMARY KEY (KEYID)" + ");";
	
	/**
	 * No primary key is declared, so duplicate KEYID or REPORT_ID rows are accepted. Every column
	 * except SCORE and LEVEL is required, including VIN.
	 */
	public static String MESSAGE_DIAGNOSIS_CREATE="CREATE TABLE IF NOT EXISTS MESSAGE_DIAGNOSIS_REPORT("
			+"KEYID VARCHAR2(32) NOT NULL,"
			+"REPORT_ID VARCHAR2(32) NOT NULL,"
			+"SEND_TIME VARCHAR2(32) NOT NULL,"
			+"CHECK_RESULT CHAR(1) NOT NULL,"
			+"CHECK_TIME VARCHAR2(16) NOT NULL,"
			+"SCORE VARCHAR2(32),"
			+"LEVEL VARCHAR2(32),"
			+"USER_ID VARCHAR2(32) NOT NULL,"
			+"VIN VARCHAR2(32) NOT NULL);";
	/**
	 * Carries REPORT_ID, the same column name as in MESSAGE_DIAGNOSIS_REPORT, but no key or
	 * constraint ties the two tables. The check-item type and its name are required; the fault
	 * fields may be null.
	 */
	public static String MESSAGE_DIAGNOSIS_ITEM_CREATE="CREATE TABLE IF NOT EXISTS MESSAGE_DIAGNOSIS_REPORT_FAULT_ITEM("
			+"KEYID VARCHAR2(32) NOT NULL,"
			+"REPORT_ID VARCHAR2(32) NOT NULL,"
			+"CHECK_ITEM_TYPE VARCHAR2(1) NOT NULL,"
			+"CHECK_ITEM_TYPE_NAME VARCHAR2(32) NOT NULL,"
			+"FAULT_ITEM_ID VARCHAR2(32),"
			+"FAULT_ITEM_NAME VARCHAR2(32),"
			+"FAULT_ITEM_DESC VARCHAR2(256),"
			+"FAULT_CREATE_TIME VARCHAR2 (16));";
	
	/**
	 * Every column except DESCRIPTION is required. Both mileage columns are text, so '9000'
	 * compares greater than '10000' in SQL.
	 */
	public static String MESSAGE_MAINTENANCE_ALERT_CREATE="CREATE TABLE IF NOT EXISTS MESSAGE_MAINTENANCE_ALERT("
			+"KEYID VARCHAR2(32) NOT NULL,"
			+"MAINTAIN_TIME VARCHAR2(16) NOT NULL,"
			+"MAINTAIN_MILEAGE VARCHAR2(16) NOT NULL,"
			+"MAINTAIN_ITEMS VARCHAR2(256) NOT NULL,"
			+"DESCRIPTION VARCHAR2(256),"
			+"MESSAGE_KEYID VARCHAR2(32) NOT NULL,"
			+"MILEAGE VARCHAR2(16) NOT NULL,"
			+"USER_ID VARCHAR2(32) NOT NULL);";
	/**
	 * Coordinates here are DOUBLE columns rather than text, so numeric comparisons on them work as
	 * numbers. Both the fence centre and the vehicle position are required, and ADDRESS is the
	 * only optional column.
	 */
	public static String MESSAGE_VEHICLE_ELECFENCE_ALARM_CREATE="CREATE TABLE IF NOT EXISTS MESSAGE_VEHICLE_ELECFENCE_ALARM("
			+"KEYID VARCHAR2(32) NOT NULL,"
			+"ALARM_TYPE CHAR(1) NOT NULL,"
			+"ALARM_TIME VARCHAR2(16) NOT NULL,"
			+"ELECFENCE_ID VARCHAR2(32) NOT NULL,"
			+"ELECFENCE_NAME VARCHAR2(256) NOT NULL,"
			+"RADIUS VARCHAR2(8) NOT NULL,"
			+"ELECFENCE_LON DOUBLE (16) NOT NULL,"
			+"ELECFENCE_LAT DOUBLE (16) NOT NULL,"
			+"LON DOUBLE (16) NOT NULL,"
			+"LAT DOUBLE (16) NOT NULL," 
			+"ADDRESS VARCHAR2(256),"
			+"DESCRIPTION VARCHAR2(256) NOT NULL,"
			+"MESSAGE_KEYID VARCHAR2(32) NOT NULL,"
			+"USER_ID VARCHAR2(32) NOT NULL);";
	
	/**
	 * MESSAGE_KEYID is optional here, unlike in the other message tables. Position, speed and
	 * direction are required; ADDRESS, CONTENT and SEND_TIME may be null.
	 */
	public static String MESSAGE_VEHICLE_ABNORMAL_ALARM_CREATE="CREATE TABLE IF NOT EXISTS MESSAGE_VEHICLE_ABNORMAL_ALARM("
			+"KEYID VARCHAR2(32) NOT NULL,"
			+"ALARM_TYPE CHAR(1) NOT NULL,"
			+"ALARM_TIME VARCHAR2(16) NOT NULL,"
			+"LON DOUBLE (16) NOT NULL,"
			+"LAT DOUBLE (16) NOT NULL,"
			+"SPEED VARCHAR2(16) NOT NULL,"
			+"DIRECTION VARCHAR2(16) NOT NULL," 
			+"ADDRESS VARCHAR2(256),"
			+"CONTENT VARCHAR2(32),"
			+"SEND_TIME VARCHAR2(32),"
			+"MESSAGE_KEYID VARCHAR2(32),"
			+"USER_ID VARCHAR2(32) NOT NULL);";
	
	/**
	 * All seven columns are required, so a row cannot be stored before RESULT_CODE and RESULT_MSG
	 * are known. RESULT_CODE holds a single character.
	 */
	public static String MESSAGE_VEHICLE_CONTROL_CREATE="CREATE TABLE IF NOT EXISTS MESSAGE_VEHICLE_CONTROL("
			+"KEYID VARCHAR2(32) NOT NULL,"
			+"SEND_TIME VARCHAR2(16) NOT NULL,"
			+"CMD_CODE VARCHAR2(16) NOT NULL,"
			+"RESULT_CODE CHAR(1) NOT NULL,"
			+"RESULT_MSG VARCHAR2(256) NOT NULL,"
			+"MESSAGE_KEYID VARCHAR2(32) NOT NULL,"
			+"USER_ID VARCHAR2(32)NOT NULL);";
	
	/**
	 * Uses MESSAGE_ID instead of MESSAGE_KEYID, with fixed-width CHAR(32) for it and CONTENT.
	 * Every column is required and no primary key is declared.
	 */
	public static String MESSAGE_VEHICLE_ORDER_CREATE="CREATE TABLE IF NOT EXISTS MESSAGE_VEHICLE_ORDER("
			+"KEYID VARCHAR2(32) NOT NULL,"
			+"MESSAGE_ID CHAR(32) NOT NULL,"
			+"CONTENT CHAR(32) NOT NULL,"
			+"TASK_RECORD_ID VARCHAR2(32) NOT NULL,"
			+"SEND_TIME VARCHAR2(32) NOT NULL,"
			+"CANCEL_STATE VARCHAR2(32) NOT NULL,"
			+"USER_ID VARCHAR2(32) NOT NULL"
			+");";
	
	// 电子围栏表
	public static String CAR_ELECFENCE_CREATE="CREATE TABLE IF NOT EXISTS ELECFENCE("
			+"KEYID VARCHAR2(32) NOT NULL,"
			+"ID VARCHAR2(32) NOT NULL,"
			+"NAME VARCHAR2(256) NOT NULL,"
			+"LAST_UPDATE VARCHAR2(16) NOT NULL,"
			+"VALID CHAR(1) NOT NULL,"
			+"LON DOUBLE (16) NOT NULL,"
			+"LAT DOUBLE (16) NOT NULL,"
			+"RADIUS VARCHAR2(16) NOT NULL,"
			+"DESCRIPTION VARCHAR2(32) NOT NULL,"
			+"ADDRESS VARCHAR2(256) NOT NULL,"
			+"CREATE_TIME VARCHAR2(16) NOT NULL,"
			+"VIN VARCHAR2(32) NOT NULL,"
			+"USER_ID VARCHAR2(32) NOT NULL);";
	
	/**
	 * KEYID is the primary key; VIN, USER_ID and the six lamp columns are required, and the lamp
	 * columns have no default, so an insert that sets only tyre and door fields fails. The last
	 * long fragment lists many columns on one line and must keep its trailing comma before the
	 * PRIMARY KEY clause.
	 */
	public static final String MESSAGE_VEHILCE_STATUS_CREATE = "CREATE TABLE IF NOT EXISTS VEHICLE_STATUS( "
			+ "KEYID VARCHAR2(32) NOT NULL,"
			+ "VIN VARCHAR2(32) NOT NULL," + "UPLOAD_TIME VARCHAR2(16),"
			+ "MILEAGE VARCHAR2(16)," + "FUEL_LEVEL VARCHAR2(16),"
			+ "FUEL_LEVEL_STATE VARCHAR2(16)," + "FL_TIRE_PRESSURE VARCHAR2(16),"
			+ "FL_TIRE_PRESSURE_STATE VARCHAR2(16)," + "FR_TIRE_PRESSURE VARCHAR2(16),"
			+ "FR_TIRE_PRESSURE_STATE VARCHAR2(16)," + "RL_TIRE_PRESSURE VARCHAR2(16),"
			+ "RL_TIRE_PRESSURE_STATE VARCHAR2(16)," + "RR_TIRE_PRESSURE VARCHAR2(16),"
			+ "RR_TIRE_PRESSURE_STATE VARCHAR2(16)," + "DRIVER_DOOR_STS CHAR(1),"
			+ "PASSENGER_DOOR_STS CHAR(1)," + "RL_DOOR_STS CHAR(1),"
			+ "RR_DOOR_STS CHAR(1)," + "BEAM_STS CHAR(1)," + "TRUNK_STS CHAR(1),"
			+ "USER_ID VARCHAR2(32) NOT NULL," + "FRONT_FOG_LAMP VARCHAR2(32) NOT NULL,"
			+ "REAR_FOG_LAMP VARCHAR2(32) NOT NULL,"
			+ "DIPPED_HEADLIGHT VARCHAR2(32) NOT NULL,"
			+ "HIGH_BEAM VARCHAR2(32) NOT NULL,"
			+ "LEFT_TURN_SIGNAL VARCHAR2(32) NOT NULL,"
			+ "RIGHT_TURN_SIGNAL VARCHAR2(32) NOT NULL,"
			+ "CDNGOFF VARCHAR2(16),"
			+ "SEAT_HEATING_MAIN_STATE VARCHAR2(16),"
			+ "SEAT_HEATING_DEPUTY_STATE VARCHAR2(16),"
			+ "AIR_CLEANER_STATE VARCHAR2(16)," + "REAR_DEFROST_STATE VARCHAR2(16),"
			+ "DRV_WINPOSN_STS VARCHAR2(16)," + "RL_WINPOSN_STS VARCHAR2(16),"
			+ "PASS_WINPOSN_STS VARCHAR2(16)," + "RR_WINPOSN_STS VARCHAR2(16),"
			+ "SR_POSN_STS VARCHAR2(16)," + "VEHTOT_DISTANCE_STS CHAR(1),"
			+ "REMAIN_FUEL_STS VARCHAR2(16)," + "DRV_TIRE_TEMP VARCHAR2(16),"
			+ "DRV_TIRE_TEMP_STATE VARCHAR2(16)," + "RL_TIRE_TEMP VARCHAR2(16),"
			+ "RL_TIRE_TEMP_STATE VARCHAR2(16)," + "PASS_TIRE_TEMP VARCHAR2(16),"
			+ "PASS_TIRE_TEMP_STATE VARCHAR2(16)," + "RR_TIRE_TEMP VARCHAR2(16),"
			+ "RR_TIRE_TEMP_STATE VARCHAR2(16)," + "TIRE_STS VARCHAR2(16),"
			+ "AVE_FUEL VARCHAR2(16)," + "AVE_BATT VARCHAR2(16),"
			+ "LON VARCHAR2(16),LAT VARCHAR2(16),"// 当前位置的经纬度
			+ "DRV_DOOR_LOCK_STS VARCHAR2(1),HOOD_STS VARCHAR2(1),HCU_EVCONTNS_DISTANCE VARCHAR2(16),ENG_STS VARCHAR2(1),DRV_WIN_LRN_STS VARCHAR2(1),PASS_WIN_LRN_STS VARCHAR2(1),RL_WIN_LRN_STS VARCHAR2(1),RR_WIN_LRN_STS VARCHAR2(1),"
			+ "PRIMARY KEY (KEYID)" + ");";

	/**
	 * The weekly charge schedule is stored as seven TIME and FLAG column pairs, one pair per
	 * weekday from MON to SUN, plus a TOU start, end and flag triple. Only KEYID, VIN and USER_ID
	 * are required.
	 */
	public static final String CHARGE_STATUS_CREATE = "CREATE TABLE IF NOT EXISTS BATT_STATUS( "
			+ "KEYID VARCHAR2(32) NOT NULL,"
			+ "MODEL VARCHAR2(2)," + "SOC_LIMIT VARCHAR2(2),"
			+ "CURRENT VARCHAR2(2)," + "OBC_STS VARCHAR2(2),"
			+ "CHG_STS VARCHAR2(2)," + "BATT_SOC VARCHAR2(16),"
			+ "SOC_STS VARCHAR2(2)," + "FINISH_TIME VARCHAR2(32),"
			+ "CHG_TIME VARCHAR2(16)," + "MON_TIME VARCHAR2(16),"
			+ "MON_FLAG VARCHAR2(2)," + "TUE_TIME VARCHAR2(16),"
			+ "TUE_FLAG VARCHAR2(2)," + "WED_TIME VARCHAR2(16),"
			+ "WED_FLAG VARCHAR2(2)," + "THU_TIME VARCHAR2(16),"
			+ "THU_FLAG VARCHAR2(2)," + "FRI_TIME VARCHAR2(16),"
			+ "FRI_FLAG VARCHAR2(2)," + "SAT_TIME VARCHAR2(16),"
			+ "SAT_FLAG VARCHAR2(2)," + "SUN_TIME VARCHAR2(16),"
			+ "SUN_FLAG VARCHAR2(2)," + "TOU_START_TIME VARCHAR2(16),"
			+ "TOU_END_TIME VARCHAR2(16)," + "TOU_FLAG VARCHAR2(2),"
			+ "IS_VALID VARCHAR2(2)," + "STOP_OR_REVERT VARCHAR2(2),"
			+ "HCU_EVCONTNS_DISTANCE VARCHAR2(32)," // 剩余续航里程
			+ "LAST_UPDATE VARCHAR2(32)," + "VIN VARCHAR2(32) NOT NULL,"
			+ "USER_ID VARCHAR2(32) NOT NULL," + "CHRGN_MODE VARCHAR2(32),"
			+ "CONNECT_MODE VARCHAR2(32)," + "BMS_DCCHRG_CONNECT VARCHAR2(32),"
			+ "BMS_CHRG_STS VARCHAR2(32)," + "START_TIME VARCHAR2(16),"
			+ "PRIMARY KEY (KEYID)" + ");";
	
	/**
	 * 收藏创建语句
	 */
	public static final String POI_FAVORITES_CREATE = "CREATE TABLE IF NOT EXISTS POI_FAVORITES( "
			+ "KEYID VARCHAR2(32) NOT NULL,"
			+ "FPOIID VARCHAR2(32)," 
			+ "POIID VARCHAR2(32),"
			+ "NAME VARCHAR2(32) NOT NULL,"
			+ "CREATE_TIME VARCHAR2(16) NOT NULL,"
			+ "LON VARCHAR2(16) NOT NULL,"
			+ "LAT VARCHAR2(16) NOT NULL,"
			+ "PHONE VARCHAR2(16)," 
			+ "ADDRESS VARCHAR2(1024)," 
			+ "DESC VARCHAR2(1024),"
			+ "FLAG CHAR(1),"
			+ "DEALER_CODE VARCHAR2(32),"
			+ "NAVI_LAT VARCHAR2(32)," 
			+ "NAVI_LON VARCHAR2(32)," 
			+ "USER_KEYID VARCHAR2(32)," 
			+ "PRIMARY KEY (KEYID)" + ");";

	/**
	 * Each entry needs a distinct KEYID, but nothing stops two rows with the same SEARCH_NAME for
	 * one USER_KEYID. SEARCH_NAME, CREATE_TIME and USER_KEYID are required.
	 */
	public static final String POI_SEARCH_HISTORY_CREATE = "CREATE TABLE IF NOT EXISTS POI_SEARCH_HISTORY( "
			+ "KEYID VARCHAR2(32) NOT NULL,"
			+ "SEARCH_NAME VARCHAR2(256) NOT NULL,"
			+ "CREATE_TIME VARCHAR2(16) NOT NULL,"
			+ "USER_KEYID VARCHAR2(32) NOT NULL,"
			+ "TYPE VARCHAR2(2),"
			+ "POIID VARCHAR2(32),"
			+ "LON VARCHAR2(16),"
			+ "LAT VARCHAR2(16),"
			+ "PHONE VARCHAR2(16),"
			+ "ADDRESS VARCHAR2(1024),"
			+ "PRIMARY KEY (KEYID)" + ");";
	
	/**
	 * ICON_IMG is a BLOB, so the avatar bytes are kept inside the user row. Only KEYID and USER_ID
	 * are required; LON and LAT are DOUBLE here.
	 */
	public static final String USER_CREATE = "CREATE TABLE IF NOT EXISTS USER( "
			+ "KEYID VARCHAR2(32) NOT NULL,"
			+ "LAST_RQ_TIME VARCHAR2(32),"
			+ "USER_ID VARCHAR2(32) NOT NULL,"
			+ "VEHICLE_VIN VARCHAR2(32)," 
			+ "VEHICLE_BLE_ADDRESS VARCHAR2(64),"
			+ "LON DOUBLE(16)," 
			+ "LAT DOUBLE(16)," 
			+ "USER_TYPE VARCHAR2(2)," //1-车主用户，2-驾驶员用户，3-操作员用户
			+ "ACCOUNT VARCHAR2(32),"
			+ "SESSION_ID VARCHAR2(32)," // 用户登录后保存的sessionId
			// 以下是用户个人基础资料的字段
			+ "NICKNAME VARCHAR2(32)," //m_nicknameFld 用户昵称
			+ "ACCOUNT_TYPE VARCHAR2(2)," // 用户账号类型 1，代表用户名，2代表电话
			+ "EMERGENCY_NAME VARCHAR2(32)," // m_emergencyNameFld 紧急联系名字
			+ "EMERGENCY_PHONE VARCHAR2(32)," // m_emergencyPhoneFld 紧急联系电话
			+ "NAME VARCHAR2(128)," //用户真实姓名 m_realNameFld
			+ "CARD_NO VARCHAR2(32)," //用户身份证号
			// 用户头像图片字段
			+ "ICON_ID VARCHAR2(64)," // 用户头像ID 上传到这个ID
			+ "ICON_READ VARCHAR2(2)," // 用户头像读取标志位
			// 用户产品一致性动作
			+ "ID_NO_CONFLICT VARCHAR2(2)," // 用户身份证/护照冲突标志
			+ "ID_NO_CONFLICT_MSG VARCHAR2(512)," // 用户身份证/护照冲突消息
			+ "ICON_IMG BLOB," // 用户头像图片
			+ "PRIMARY KEY (KEYID)" + ");";

	/**
	 * KEYID is the primary key, and VIN and USER_ID are required. Flag and count columns are text,
	 * so a SQL comparison of SHARE_COUNT treats '10' as less than '9'.
	 */
	public static final String VEHICLE_CREATE = "CREATE TABLE IF NOT EXISTS VEHICLE( "
			+ "KEYID VARCHAR2(32) NOT NULL,"
			+ "VIN VARCHAR2(32) NOT NULL," // vin码
			+ "V_TYPE VARCHAR2(32)," // 车型
			+ "NAME VARCHAR2(32)," // 车名称
			+ "CAR_NUMBER VARCHAR2(16)," // 车牌号
			+ "LON DOUBLE(16)," // 停车位置经纬度
			+ "LAT DOUBLE(16)," // 停车位置经纬度
			+ "LAST_RP_TIME VARCHAR2(32)," // 停车位置时间
			+ "SERVICE_TYPE VARCHAR2(1)," // 权限
			+ "USER_ID VARCHAR2(32) NOT NULL," // 服务端返回字段 用户ID
			+ "CAR_STYLE VARCHAR2(32)," // 车型款式
			+ "HAS_SCY_PWD VARCHAR2(1)," // 是否存在安全密码
			+ "HOST_GUEST VARCHAR2(1)," // 主客分享 0是主用户 1是客用户
			+ "BRAND_NAME VARCHAR2(32)," // 品牌名称
			+ "T_SERVICE_STATUS VARCHAR2(32)," // t服务状态
			+ "T_SERVICE_START VARCHAR2(32)," // t服务生效时间
			+ "T_SERVICE_END VARCHAR2(32)," // t服务结束时间
			+ "ECALL_SERVICE_STATUS VARCHAR2(32)," // ecall服务状态
			+ "ECALL_SERVICE_START VARCHAR2(32)," // ecall服务生效时间
			+ "ECALL_SERVICE_END VARCHAR2(32)," // ecall服务结束时间
			+ "V_TYPE_NAME VARCHAR2(64)," // 车型名称
			+ "ENGINE_NO VARCHAR2(32)," // 发动机编号
			+ "T_REMAIN_DAYS VARCHAR2(8)," // t服务剩余天数
			+ "ECALL_REMAIN_DAYS VARCHAR2(8)," // ecall服务剩余天数
			+ "TYPE VARCHAR2(2)," // 车型类型
			+ "OWNER_SHIP VARCHAR2(2)," // 车主类型
			+ "SHARE_AUTH_SWITCH VARCHAR2(2)," // 分享开关
			+ "SHARE_START_TIME VARCHAR2(32)," // 分享开始时间
			+ "CONFIG VARCHAR2(32)," // 车型配置信息
			+ "AIR_CONDITION_MODEL VARCHAR2(2)," // 空调型号 区分免加热和常规 ( 0 有加热   1 无加热) 
			+ "CREATE_TIME VARCHAR2(32)," // vin码创建的时间
			+ "SHAREID VARCHAR2(2)," // 当前guest账户相对于主用户签署的分享协议id
			+ "SHARE_COUNT VARCHAR2(4)," //当前主用户进行分享的保留次数
			+ "CONFLICT_ID VARCHAR2(2)," // 用户产品一致性动作
			+ "CONFLICT_MSG VARCHAR2(512)," // 车主信息冲突消息 JSON格式
			+ "BLK_OWNER_MODEL VARCHAR2(2)," // 车主模式 app中做为本地是否显示对应的图层使用 0 是正常车主 1是换签车主
			+ "BLK_SHARE_MODEL VARCHAR2(2)," // 分享模式 app中做为本地是否显示对应的图层使用 0 非分享授权中 1 分享授权中
			+ "HAS_MAINTAIN_ABNORMAL VARCHAR2(2)," // 是否存在保养异常
			+ "CAN_SIGNAL_TYPE VARCHAR2(2)," // 车辆CAN信号类型
			+ "BLUETOOTH_BIND VARCHAR2(2)," // 车辆蓝牙绑定
			+ "E_TYPE VARCHAR2(2)," // 车辆E类型
			+ "SHARE_STOP_TIME VARCHAR2(16)," // 停止分享的时间
			+ "REMOTE VARCHAR2(2)," // 遥控
			+ "APPOINTMENT VARCHAR2(2)," //预约设置
			+ "BLUETOOTH_KEY VARCHAR2(2)," // 蓝牙用户钥匙
			+ "BLUETOOTH_INDUCTION VARCHAR2(2)," // 蓝牙无感知开关
			+ "TRIP VARCHAR2(2),"//统计
			+ "IS_TS_FOREVER VARCHAR2(2)," // T服务是否是长租的标志
			+ "IS_ECALL_FOREVER VARCHAR2(2)," // eCall服务是否是长租的标志
			+ "PRIMARY KEY (KEYID)" + ");";
	
	/***************************** 用于存放消息通知表 ***********************************/
	public static final String SYSTEM_MESSAGE_NOTIFICATION_CREATE = "CREATE TABLE IF NOT EXISTS SYSTEM_MESSAGE_NOTIFICATION( "
			+ "MSG_ID VARCHAR(32) primary key" //消息ID
			+ ", MSG_TYPE VARCHAR(2) NOT NULL" //消息类型
			+ ", TIME_SPAN VARCHAR(32) NOT NULL" //消息时间戳
			+ ", IS_READ VARCHAR(2) DEFAULT '0'"    // 是否已读：0未读 1 已读
			+ ", USER_ID VARCHAR(32) NOT NULL"  //用户ID
			+ ",JSON_DATA TEXT" // 数据
			+ ");";
	
	/**
	 * VIN and USER_ID are required. The operation, its result and the owner and share user ids are
	 * optional text columns.
	 */
	public static final String VEHICLE_RECORD_CREATE = "CREATE TABLE IF NOT EXISTS VEHICLE_RECORD( "
			+ "KEYID VARCHAR2(32) NOT NULL,"
			+ "USER_ID VARCHAR2(32) NOT NULL,"
			+ "VIN VARCHAR2(32) NOT NULL," 
			+ "OPERATE VARCHAR2(4)," 
			+ "OPERATE_RESULT VARCHAR2(4)," 
			+ "OPERATE_TIME VARCHAR2(32)," 
			+ "SERVICE_TYPE VARCHAR2(4)," 
			+ "OWNER_USER_ID VARCHAR2(32)," 
			+ "SHARE_USER_ID VARCHAR2(32)," 
			+ "SHARE_ID VARCHAR2(32)," 
			+ "PRIMARY KEY (KEYID)" 
			+ ");";
	
	/**
	 * VIN may be null here, unlike in VEHICLE and BLUETOOTH_KEY, so a settings row can exist for a
	 * user without naming a vehicle.
	 */
	public static final String VEHICLE_SETTING_CREATE = "CREATE TABLE IF NOT EXISTS VEHICLE_SETTING( "
			+ "KEYID VARCHAR2(32) NOT NULL,"
			+ "VIN VARCHAR2(32)," 
			+ "USER_ID VARCHAR2(32) NOT NULL,"
			+ "FP_CONTROL VARCHAR2(1)," 
			+ "AIR_APPT_TIME_SETTING VARCHAR2(16)," 
			+ "AIR_APPT_TEMP_SETTING VARCHAR2(16)," 
			+ "ENGINE_APPT_TIME_SETTING VARCHAR2(16)," 
			+ "SCY_PWD_VAILD_TIME VARCHAR2(2)," // 安全密码有效期
			+ "NO_MORE_HINT_AIR VARCHAR2(2)," // 唤醒动力电池，弹框提示
			+ "NO_MORE_HINT_ENGINE VARCHAR2(2)," // 预约发动机设置提示
			+ "NO_MORE_HINT_CHARGE_OPEN_AIR VARCHAR2(2)," // 唤醒bt不开空调确认
			+ "PRIMARY KEY (KEYID)"
			+ ");";
	
	
	/**************************** 单点登录用户表 *************************************/
	public static final String SSO_USER_CREATE = "CREATE TABLE IF NOT EXISTS SSO_USER( "
			+ "KEYID VARCHAR2(32) NOT NULL,"
			+ "LAST_RQ_TIME VARCHAR2(32)," // 最后请求时间
			+ "SSO_USER_ID VARCHAR2(32) NOT NULL," // 单点登录账户ID
			+ "SSO_USER_NICK VARCHAR2(64)," // 用户昵称
			+ "SSO_USER_SEX VARCHAR2(64)," // 用户性别
			+ "SSO_USER_BIRTHDAY VARCHAR2(64)," // 用户生日
			+ "SSO_USER_HEAD_IMG VARCHAR2(64)," // 用户头像地址
			+ "SSO_SESSION_ID VARCHAR2(32)," // sessionid
			+ "SSO_SESSION_ID_EXPIRE_TIME VARCHAR2(32)," // sessionid过期时间
			+ "SSO_SESSION_ID_REFRESH_EXPIRE_TIME VARCHAR2(32)," // sessionid刷新过期时间
			+ "SSO_PHONE VARCHAR2(32)," // 电话
			+ "SSO_MALL_TOKEN VARCHAR2(64)," // 商城token
			+ "SSO_IS_HAVE_PASSWORD VARCHAR2(32)," // 是否存在密码
			+ "SSO_IS_EXISTS VARCHAR2(32)," // 是否存在
			+ "SSO_IS_STAFF VARCHAR2(32)," // 是否是员工
			+ "SSO_IS_CAROWNER VARCHAR2(32)," // 是否是车主
			+ "SSO_STAFF_NO VARCHAR2(64)," // 员工编号
			+ "SSO_IS_DEALER VARCHAR2(32)," // 是否是经销商
			+ "SSO_DEALER_CODE VARCHAR2(64)," // 经销商编号
			+ "SSO_IS_OFFICIAL VARCHAR2(32),"
			+ "TSP_USER_ID VARCHAR2(32)," // 该字段连接USER表，用以表明当前的SSO数据是属于哪一个用户
			+ "PRIMARY KEY (KEYID)" + ");";

	/**
	 * Only KEYID is required; even USER_ID may be null, so a device row can exist with no owner
	 * recorded.
	 */
	public static final String BLUETOOTH_DEVICE_CREATE = "CREATE TABLE IF NOT EXISTS BLUETOOTH_DEVICE( "
			+ "KEYID VARCHAR2(32) NOT NULL,"
			+ "DEVICE_NAME VARCHAR2(64)," // 蓝牙名称
			+ "DEVICE_ADDRESS VARCHAR2(64)," // 蓝牙MAC地址
			+ "DEVICE_REMARKS VARCHAR2(64)," // 蓝牙备注
			+ "USER_ID VARCHAR2(32)," // guest帐号是自己的keyID
			+ "PRIMARY KEY (KEYID)" + ");";
	
	/**
	 * VIN and USER_ID are required, and KEYID is the primary key. The validity and expiry times
	 * are stored as text.
	 */
	public static final String BLUETOOTH_KEY_CREATE = "CREATE TABLE IF NOT EXISTS BLUETOOTH_KEY( "
			+ "KEYID VARCHAR2(32) NOT NULL,"
			+ "VIN VARCHAR2(32) NOT NULL," // vin
			+ "USER_ID VARCHAR2(32) NOT NULL," // guest帐号是自己的keyID
			+ "BLE_KEY VARCHAR2(32)," // 蓝牙密匙
			+ "VALID_TIME VARCHAR2(32)," // 有效时间
			+ "EXPIRE_TIME VARCHAR2(32)," // 失效时间
			+ "SHARE_ID VARCHAR2(32)," // 分享ID master的keyID
			+ "ENKEY_STRING VARCHAR2(32)," //enkeyString
			+ "OWNER_MODEL VARCHAR2(32)," // 是否是主客判断的标记
			+ "LASTUPDATE_TIME VARCHAR2(32)," // 上次最新时间
			+ "PRIMARY KEY (KEYID)" + ");";
}
