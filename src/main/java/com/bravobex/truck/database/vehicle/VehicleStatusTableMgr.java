/*
 * Keeps a local SQLite copy of vehicle status per user and vehicle in the VEHICLE_STATUS table,
 * and reads it back as VehicleStatusBo objects. saveVehicleStatus looks up the existing row with
 * getVehicleStatus. It then inserts a new row under a fresh UUID key, or updates the rows matched
 * by VIN and USER_ID. Both write paths build a column-to-value map with getMapData, double single
 * quotes with escapeLiterals, and pass the map with a string template to SQLTool.getSql; the
 * template's @NAME@ tokens match the map keys, and the finished SQL goes to the DatabaseManager.
 * The two readers turn numeric status columns back into ints, using 0 when the text does not
 * parse, or -1 for the driver door lock, and close their cursor in a finally block.
 */
package com.bravobex.truck.database.vehicle;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.database.base.DatabaseManager;
import com.bravobex.truck.database.base.SQLTool;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.UUIDGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no row data of their own; each call builds its SQL from the templates and its
 * arguments, so one instance can serve any number of saves and reads in turn.
 */
public class VehicleStatusTableMgr {

	/**
	 * Used only in the constructor to obtain the DatabaseManager; no other method reads it.
	 */
	private Context mContext;

	/**
	 * Every statement this class runs goes through this handle: insert and update for writes,
	 * query and getDataCursor for reads.
	 */
	private DatabaseManager sqliteManage;

	public VehicleStatusTableMgr(Context ctx) {
		mContext = ctx;
		// Fetched once when the manager is built; the methods below never replace it.
		sqliteManage = DatabaseManager.getInstance(mContext);
	}

	private final String INSERT_VEHICLE_STATUS = "INSERT INTO "
			+ "VEHICLE_STATUS(KEYID,"
			+ "VIN,"
			+ "UPLOAD_TIME,"
			+ "MILEAGE,"
			+ "FUEL_LEVEL,"
			+ "FUEL_LEVEL_STATE,"
			+ "FL_TIRE_PRESSURE,"
			+ "FL_TIRE_PRESSURE_STATE,"
			+ "FR_TIRE_PRESSURE,"
			+ "FR_TIRE_PRESSURE_STATE,"
			+ "RL_TIRE_PRESSURE,"
			+ "RL_TIRE_PRESSURE_STATE,"
			+ "RR_TIRE_PRESSURE,"
			+ "RR_TIRE_PRESSURE_STATE,"
			+ "DRIVER_DOOR_STS,"
			+ "PASSENGER_DOOR_STS,"
			+ "RL_DOOR_STS,"
			+ "RR_DOOR_STS,"
			+ "BEAM_STS,"
			+ "TRUNK_STS,"
			+ "USER_ID,"
			+ " FRONT_FOG_LAMP,"
			+ " REAR_FOG_LAMP,"
			+ " DIPPED_HEADLIGHT,"
			+ " HIGH_BEAM,"
			+ " LEFT_TURN_SIGNAL,"
			+ " RIGHT_TURN_SIGNAL,"
			+ " CDNGOFF,"
			+ " SEAT_HEATING_MAIN_STATE,"
			+ " SEAT_HEATING_DEPUTY_STATE,"
			+ " AIR_CLEANER_STATE,"
			+ " REAR_DEFROST_STATE,"
			+ " DRV_WINPOSN_STS,"
			+ " RL_WINPOSN_STS,"
			+ " PASS_WINPOSN_STS,"
			+ " RR_WINPOSN_STS,"
			+ " SR_POSN_STS,"
			+ " VEHTOT_DISTANCE_STS,"
			+ " REMAIN_FUEL_STS,"
			+ " DRV_TIRE_TEMP,"
			+ " DRV_TIRE_TEMP_STATE,"
			+ " RL_TIRE_TEMP,"
			+ " RL_TIRE_TEMP_STATE,"
			+ " PASS_TIRE_TEMP,"
			+ " PASS_TIRE_TEMP_STATE,"
			+ " RR_TIRE_TEMP,"
			+ " RR_TIRE_TEMP_STATE,"
			+ " TIRE_STS,"
			+ " AVE_FUEL,"
			+ " AVE_BATT,"
			+ " LON,"
			+ " LAT,"
			+ " HOOD_STS,"
			+ " ENG_STS,"
			+ " DRV_WIN_LRN_STS,"
			+ " PASS_WIN_LRN_STS,"
			+ " RL_WIN_LRN_STS,"
			+ " RR_WIN_LRN_STS,"
			+ " HCU_EVCONTNS_DISTANCE,"
			+ " DRV_DOOR_LOCK_STS"
			+ ")"
			+ " VALUES"
			+ " ('@KEYID@',"
			+ "'@VIN@',"
			+ "'@UPLOAD_TIME@',"
			+ "'@MILEAGE@',"
			+ "'@FUEL_LEVEL@',"
			+ "'@FUEL_LEVEL_STATE@',"
			+ "'@FL_TIRE_PRESSURE@',"
			+ "'@FL_TIRE_PRESSURE_STATE@',"
			+ "'@FR_TIRE_PRESSURE@',"
			+ "'@FR_TIRE_PRESSURE_STATE@',"
			+ "'@RL_TIRE_PRESSURE@',"
			+ "'@RL_TIRE_PRESSURE_STATE@',"
			+ "'@RR_TIRE_PRESSURE@',"
			+ "'@RR_TIRE_PRESSURE_STATE@',"
			+ "'@DRIVER_DOOR_STS@',"
			+ "'@PASSENGER_DOOR_STS@',"
			+ "'@RL_DOOR_STS@',"
			+ "'@RR_DOOR_STS@',"
			+ "'@BEAM_STS@',"
			+ "'@TRUNK_STS@',"
			+ "'@USER_ID@',"
			+ "'@FRONT_FOG_LAMP@',"
			+ "'@REAR_FOG_LAMP@',"
			+ "'@DIPPED_HEADLIGHT@',"
			+ "'@HIGH_BEAM@',"
			+ "'@LEFT_TURN_SIGNAL@',"
			+ "'@RIGHT_TURN_SIGNAL@',"
			+ "'@CDNGOFF@',"
			+ "'@SEAT_HEATING_MAIN_STATE@',"
			+ "'@SEAT_HEATING_DEPUTY_STATE@',"
			+ "'@AIR_CLEANER_STATE@',"
			+ "'@REAR_DEFROST_STATE@',"
			+ "'@DRV_WINPOSN_STS@',"
			+ "'@RL_WINPOSN_STS@',"
			+ "'@PASS_WINPOSN_STS@',"
			+ "'@RR_WINPOSN_STS@',"
			+ "'@SR_POSN_STS@',"
			+ "'@VEHTOT_DISTANCE_STS@',"
			+ "'@REMAIN_FUEL_STS@',"
			+ "'@DRV_TIRE_TEMP@',"
			+ "'@DRV_TIRE_TEMP_STATE@',"
			+ "'@RL_TIRE_TEMP@',"
			+ "'@RL_TIRE_TEMP_STATE@',"
			+ "'@PASS_TIRE_TEMP@',"
			+ "'@PASS_TIRE_TEMP_STATE@',"
			+ "'@RR_TIRE_TEMP@',"
			+ "'@RR_TIRE_TEMP_STATE@',"
			+ "'@TIRE_STS@',"
			+ "'@AVE_FUEL@',"
			+ "'@AVE_BATT@',"
			+ "'@LON@',"
			+ "'@LAT@',"
			+ "'@HOOD_STS@',"
			+ "'@ENG_STS@',"
			+ "'@DRV_WIN_LRN_STS@',"
			+ "'@PASS_WIN_LRN_STS@',"
			+ "'@RL_WIN_LRN_STS@',"
			+ "'@RR_WIN_LRN_STS@',"
			+ "'@HCU_EVCONTNS_DISTANCE@',"
			+ "'@DRV_DOOR_LOCK_STS@')";
	/**
	 * Matches on both USER_ID and VIN. getVehicleStatus uses it, and through that call
	 * saveVehicleStatus uses it to choose between insert and update.
	 */
	private final String QUERY_VEHICLE_STATUS_BY_USER_ID = "SELECT * FROM "
			+ "VEHICLE_STATUS"
			+ " WHERE USER_ID ='@USER_ID@'"
			+ " AND VIN = '@VIN@'";

	/**
	 * Sets every stored column except KEYID, VIN and USER_ID; those last two select the rows in
	 * the WHERE clause instead, so a row keeps the KEYID it got on insert. All rows sharing that
	 * user and VIN are overwritten with the same values.
	 */
	private final String UPDATE_VEHICLE_STATUS = "UPDATE "
			+ "VEHICLE_STATUS"
			+ " SET "
			+ "UPLOAD_TIME ='@UPLOAD_TIME@',"
			+ "MILEAGE='@MILEAGE@',"
			+ "FUEL_LEVEL='@FUEL_LEVEL@',"
			+ "FUEL_LEVEL_STATE='@FUEL_LEVEL_STATE@',"
			+ "FL_TIRE_PRESSURE='@FL_TIRE_PRESSURE@',"
			+ "FL_TIRE_PRESSURE_STATE='@FL_TIRE_PRESSURE_STATE@',"
			+ "FR_TIRE_PRESSURE='@FR_TIRE_PRESSURE@',"
			+ "FR_TIRE_PRESSURE_STATE='@FR_TIRE_PRESSURE_STATE@',"
			+ "RL_TIRE_PRESSURE='@RL_TIRE_PRESSURE@',"
			+ "RL_TIRE_PRESSURE_STATE='@RL_TIRE_PRESSURE_STATE@',"
			+ "RR_TIRE_PRESSURE='@RR_TIRE_PRESSURE@',"
			+ "RR_TIRE_PRESSURE_STATE='@RR_TIRE_PRESSURE_STATE@',"
			+ "DRIVER_DOOR_STS='@DRIVER_DOOR_STS@',"
			+ "PASSENGER_DOOR_STS='@PASSENGER_DOOR_STS@',"
			+ "RL_DOOR_STS='@RL_DOOR_STS@',"
			+ "RR_DOOR_STS='@RR_DOOR_STS@',"
			+ "BEAM_STS ='@BEAM_STS@',"
			+ "TRUNK_STS ='@TRUNK_STS@',"
			+ "FRONT_FOG_LAMP ='@FRONT_FOG_LAMP@',"
			+ "REAR_FOG_LAMP ='@REAR_FOG_LAMP@',"
			+ "DIPPED_HEADLIGHT ='@DIPPED_HEADLIGHT@',"
			+ "HIGH_BEAM ='@HIGH_BEAM@',"
			+ "LEFT_TURN_SIGNAL ='@LEFT_TURN_SIGNAL@',"
			+ "RIGHT_TURN_SIGNAL ='@RIGHT_TURN_SIGNAL@',"
			+ "CDNGOFF ='@CDNGOFF@',"
			+ "SEAT_HEATING_MAIN_STATE ='@SEAT_HEATING_MAIN_STATE@',"
			+ "SEAT_HEATING_DEPUTY_STATE ='@SEAT_HEATING_DEPUTY_STATE@',"
			+ "AIR_CLEANER_STATE ='@AIR_CLEANER_STATE@',"
			+ "REAR_DEFROST_STATE ='@REAR_DEFROST_STATE@',"
			+ "DRV_WINPOSN_STS ='@DRV_WINPOSN_STS@',"
			+ "RL_WINPOSN_STS ='@RL_WINPOSN_STS@',"
			+ "PASS_WINPOSN_STS ='@PASS_WINPOSN_STS@',"
			+ "RR_WINPOSN_STS ='@RR_WINPOSN_STS@',"
			+ "SR_POSN_STS ='@SR_POSN_STS@',"
			+ "VEHTOT_DISTANCE_STS ='@VEHTOT_DISTANCE_STS@',"
			+ "REMAIN_FUEL_STS ='@REMAIN_FUEL_STS@'," + "DRV_TIRE_TEMP ='@DRV_TIRE_TEMP@',"
			+ "DRV_TIRE_TEMP_STATE ='@DRV_TIRE_TEMP_STATE@',"
			+ "RL_TIRE_TEMP ='@RL_TIRE_TEMP@',"
			+ "RL_TIRE_TEMP_STATE ='@RL_TIRE_TEMP_STATE@',"
			+ "PASS_TIRE_TEMP ='@PASS_TIRE_TEMP@',"
			+ "PASS_TIRE_TEMP_STATE ='@PASS_TIRE_TEMP_STATE@',"
			+ "RR_TIRE_TEMP ='@RR_TIRE_TEMP@',"
			+ "RR_TIRE_TEMP_STATE ='@RR_TIRE_TEMP_STATE@',"
			+ "TIRE_STS ='@TIRE_STS@',"
			+ "AVE_FUEL ='@AVE_FUEL@',"
			+ "AVE_BATT ='@AVE_BATT@',"
			+ "LON ='@LON@',"
			+ "LAT ='@LAT@',"
			+ "DRV_DOOR_LOCK_STS ='@DRV_DOOR_LOCK_STS@',"
			+ "HOOD_STS ='@HOOD_STS@',"
			+ "ENG_STS ='@ENG_STS@'," + "DRV_WIN_LRN_STS ='@DRV_WIN_LRN_STS@',"
			+ "PASS_WIN_LRN_STS ='@PASS_WIN_LRN_STS@',"
			+ "RL_WIN_LRN_STS ='@RL_WIN_LRN_STS@',"
			+ "RR_WIN_LRN_STS ='@RR_WIN_LRN_STS@'," + "HCU_EVCONTNS_DISTANCE ='@HCU_EVCONTNS_DISTANCE@'"
			+ "WHERE" + " VIN='@VIN@'"
			+ " AND USER_ID ='@USER_ID@'";

	/**
	 * 保存车辆状态
	 *
	 * @param vehicleStatusBo
	 */
	public boolean saveVehicleStatus(VehicleStatusBo vehicleStatusBo) {
		// Returns true only when the chosen insert or update reports success, and false when the
		// input is null or lacks a user ID or VIN.
		if (vehicleStatusBo == null) {
			return false;
		}
		if (StringUtils.isEmpty(vehicleStatusBo.getUserId())) {
			// A missing user ID is taken from the app configuration and written back onto the
			// caller's object, so the caller sees the filled ID after this call even if the save
			// later returns false.
			vehicleStatusBo.setUserId(AppConfig.getInstance().getUserId());
		}
		// VIN and user ID are both required because together they key the lookup query and the
		// UPDATE's WHERE clause. Emptiness is judged by StringUtils.isEmpty, the same test used
		// for the key below.
		if (StringUtils.isEmpty(vehicleStatusBo.getUserId())
				|| StringUtils.isEmpty(vehicleStatusBo.getVin())) {
			return false;
		}
		// getVehicleStatus returns null both when no row exists and when its query throws, so
		// either case leads to the insert branch.
		VehicleStatusBo bo = this.getVehicleStatus(vehicleStatusBo.getUserId(), vehicleStatusBo.getVin());
		if (bo == null) {
			// First save for this user and vehicle: a new row is created with its own key.
			return this.addVehicleStatus(vehicleStatusBo);
		} else {
			return this.updateVehicle(vehicleStatusBo, bo);
		}
	}

	/**
	 * 添加车辆状态
	 *
	 * @param vehicleStatusBo
	 */
	private boolean addVehicleStatus(VehicleStatusBo vehicleStatusBo) {
		// A new UUID becomes the row's KEYID on each insert. Passing a non-empty key makes
		// getMapData take its branch that includes KEYID, and the values are escaped before they
		// are placed inside the quoted literals of the template.
		String addSQL = SQLTool.getSql(this.INSERT_VEHICLE_STATUS, escapeLiterals(getMapData(vehicleStatusBo, UUIDGenerator.getUUID())));
		// The result is whatever DatabaseManager.insert reports for the finished statement.
		return this.sqliteManage.insert(addSQL);
	}

	// 更新车辆状态
	private boolean updateVehicle(VehicleStatusBo vehicleStatusBo, VehicleStatusBo oldVehicleStatusBo) {
		// A null key makes getMapData leave KEYID out, matching the UPDATE template, which has no
		// KEYID token. VIN and USER_ID are still in the map because the WHERE clause needs them.
		String updateSQL = SQLTool.getSql(UPDATE_VEHICLE_STATUS,
				escapeLiterals(getMapData(vehicleStatusBo, null)));
		// The result comes straight from DatabaseManager.update for the finished statement.
		return sqliteManage.update(updateSQL);
	}

	// 将值中的单引号转义为 SQLite 字符串字面量形式
	private static HashMap<String, String> escapeLiterals(HashMap<String, String> map) {
		// Builds and returns a new map, so the map passed in keeps its raw values.
		HashMap<String, String> escaped = new HashMap<String, String>();
		for (java.util.Map.Entry<String, String> entry : map.entrySet()) {
			String value = entry.getValue();
			// Each single quote becomes two, which is how SQLite writes a quote inside a quoted
			// literal. For example, it's becomes it''s, the '...' literal in the template stays
			// closed, and the stored text reads back as it's. A null value stays null rather than
			// becoming text.
			escaped.put(entry.getKey(), value == null ? null : value.replace("'", "''"));
		}
		return escaped;
	}

	private HashMap<String, String> getMapData(VehicleStatusBo vehicleStatusBo, String keyId) {
		HashMap<String, String> hashMap = new HashMap<String, String>();
		if (!StringUtils.isEmpty(keyId)) {
			// KEYID is set only here, so only inserts assign a row key.
			hashMap.put("KEYID", keyId);
			// On insert VIN and USER_ID are stored as ordinary columns; on update the same keys
			// feed the WHERE clause instead.
			hashMap.put("VIN", vehicleStatusBo.getVin());
			hashMap.put("UPLOAD_TIME", vehicleStatusBo.getUploadTime());
			hashMap.put("RL_DOOR_STS", String.valueOf(vehicleStatusBo.getRlDoorSts()));
			hashMap.put("MILEAGE", vehicleStatusBo.getMileage());
			hashMap.put("FUEL_LEVEL", vehicleStatusBo.getFuelLevel());
			hashMap.put("FUEL_LEVEL_STATE", vehicleStatusBo.getFuelLevelState());
			// The getters named for driver and passenger tires fill the front-left and front-right
			// pressure columns; the readers map these columns back to the same setters.
			hashMap.put("FL_TIRE_PRESSURE", vehicleStatusBo.getDrvTirePress());
			hashMap.put("FL_TIRE_PRESSURE_STATE", vehicleStatusBo.getDrvTirePressState());
			hashMap.put("FR_TIRE_PRESSURE", vehicleStatusBo.getPassTirePress());
			hashMap.put("FR_TIRE_PRESSURE_STATE", vehicleStatusBo.getPassTirePressState());
			hashMap.put("RL_TIRE_PRESSURE", vehicleStatusBo.getRlTirePress());
			hashMap.put("RL_TIRE_PRESSURE_STATE", vehicleStatusBo.getRlTirePressState());
			hashMap.put("RR_TIRE_PRESSURE", vehicleStatusBo.getRrTirePress());
			hashMap.put("RR_TIRE_PRESSURE_STATE", vehicleStatusBo.getRrTirePressState());
			// String.valueOf turns the numeric door status into text, because every value in the
			// templates is placed inside a quoted literal.
			hashMap.put("DRIVER_DOOR_STS", String.valueOf(vehicleStatusBo.getDriverDoorSts()));
			hashMap.put("PASSENGER_DOOR_STS", String.valueOf(vehicleStatusBo.getPassengerDoorSts()));
			hashMap.put("RL_DOOR_STS", String.valueOf(vehicleStatusBo.getRlDoorSts()));
			hashMap.put("RR_DOOR_STS", String.valueOf(vehicleStatusBo.getRrDoorSts()));
			// BEAM_STS is always written as an empty string, whatever the object holds.
			hashMap.put("BEAM_STS", "");
			hashMap.put("TRUNK_STS", String.valueOf(vehicleStatusBo.getTrunkSts()));
			hashMap.put("USER_ID", vehicleStatusBo.getUserId());
			hashMap.put("FRONT_FOG_LAMP", vehicleStatusBo.getFrontFogLamp());
			hashMap.put("REAR_FOG_LAMP", vehicleStatusBo.getRearFogLamp());
			hashMap.put("DIPPED_HEADLIGHT", vehicleStatusBo.getDippedHeadlight());
			hashMap.put("HIGH_BEAM", vehicleStatusBo.getHighBeam());
			hashMap.put("LEFT_TURN_SIGNAL", vehicleStatusBo.getLeftTurnSignal());
			hashMap.put("RIGHT_TURN_SIGNAL", vehicleStatusBo.getRightTurnSignal());
			hashMap.put("CDNGOFF", vehicleStatusBo.getCdngoff());
			hashMap.put("SEAT_HEATING_MAIN_STATE", vehicleStatusBo.getSeatHeatingMainState());
			hashMap.put("SEAT_HEATING_DEPUTY_STATE", vehicleStatusBo.getSeatHeatingDeputyState());
			hashMap.put("AIR_CLEANER_STATE", vehicleStatusBo.getAirCleanerState());
			hashMap.put("REAR_DEFROST_STATE", vehicleStatusBo.getRearDefrostState());
			// Window, sunroof and total-distance statuses are also turned into text here; the
			// readers later convert them back to int.
			hashMap.put("DRV_WINPOSN_STS", String.valueOf(vehicleStatusBo.getDrvWinPosnSts()));
			hashMap.put("RL_WINPOSN_STS", String.valueOf(vehicleStatusBo.getRlWinPosnSts()));
			hashMap.put("PASS_WINPOSN_STS", String.valueOf(vehicleStatusBo.getPassWinPosnSts()));
			hashMap.put("RR_WINPOSN_STS", String.valueOf(vehicleStatusBo.getRrWinPosnSts()));
			hashMap.put("SR_POSN_STS", String.valueOf(vehicleStatusBo.getSrPosnSts()));
			hashMap.put("VEHTOT_DISTANCE_STS", String.valueOf(vehicleStatusBo.getVehTotDistanceSts()));
			hashMap.put("REMAIN_FUEL_STS", vehicleStatusBo.getRemainFuelSts());
			hashMap.put("DRV_TIRE_TEMP", vehicleStatusBo.getDrvTireTemp());
			hashMap.put("DRV_TIRE_TEMP_STATE", vehicleStatusBo.getDrvTireTempState());
			hashMap.put("RL_TIRE_TEMP", vehicleStatusBo.getRlTireTemp());
			hashMap.put("RL_TIRE_TEMP_STATE", vehicleStatusBo.getRlTireTempState());
			hashMap.put("PASS_TIRE_TEMP", vehicleStatusBo.getPassTireTemp());
			hashMap.put("PASS_TIRE_TEMP_STATE", vehicleStatusBo.getPassTireTempState());
			hashMap.put("RR_TIRE_TEMP", vehicleStatusBo.getRrTireTemp());
			hashMap.put("RR_TIRE_TEMP_STATE", vehicleStatusBo.getRrTireTempState());
			hashMap.put("TIRE_STS", vehicleStatusBo.getTireSts());   // 轮胎报警
			hashMap.put("AVE_FUEL", vehicleStatusBo.getAveFuel());
			hashMap.put("AVE_BATT", vehicleStatusBo.getAveBatt());
			hashMap.put("LON", vehicleStatusBo.getLon());
			hashMap.put("LAT", vehicleStatusBo.getLat());
			// The driver door lock status is stored as text like the door statuses; when it reads
			// back empty or unparseable, both readers substitute -1.
			hashMap.put("DRV_DOOR_LOCK_STS", String.valueOf(vehicleStatusBo.getDrvDoorLockSts()));
			hashMap.put("HOOD_STS", vehicleStatusBo.getHoodsts());    // 引擎盖状态
			hashMap.put("ENG_STS", vehicleStatusBo.getEngSts());        //引擎状态
			hashMap.put("DRV_WIN_LRN_STS", vehicleStatusBo.getDrvWinLrnSts());
			hashMap.put("PASS_WIN_LRN_STS", vehicleStatusBo.getPassWinLrnSts());
			hashMap.put("RL_WIN_LRN_STS", vehicleStatusBo.getRlWinLrnSts());
			hashMap.put("RR_WIN_LRN_STS", vehicleStatusBo.getRrWinLrnSts());
			// This is the last column of the insert branch; its key set has to stay in step with
			// INSERT_VEHICLE_STATUS.
			hashMap.put("HCU_EVCONTNS_DISTANCE", vehicleStatusBo.getHcuEvcontnsdistance());
		} else {
			// Update branch: the same columns as above without KEYID, so SET overwrites every one
			// of them with the new object's values.
			hashMap.put("UPLOAD_TIME", vehicleStatusBo.getUploadTime());
			hashMap.put("RL_DOOR_STS", String.valueOf(vehicleStatusBo.getRlDoorSts()));
			hashMap.put("MILEAGE", vehicleStatusBo.getMileage());
			hashMap.put("FUEL_LEVEL", vehicleStatusBo.getFuelLevel());
			hashMap.put("FUEL_LEVEL_STATE", vehicleStatusBo.getFuelLevelState());
			hashMap.put("FL_TIRE_PRESSURE", vehicleStatusBo.getDrvTirePress());
			hashMap.put("FL_TIRE_PRESSURE_STATE", vehicleStatusBo.getDrvTirePressState());
			hashMap.put("FR_TIRE_PRESSURE", vehicleStatusBo.getPassTirePress());
			hashMap.put("FR_TIRE_PRESSURE_STATE", vehicleStatusBo.getPassTirePressState());
			hashMap.put("RL_TIRE_PRESSURE", vehicleStatusBo.getRlTirePress());
			hashMap.put("RL_TIRE_PRESSURE_STATE", vehicleStatusBo.getRlTirePressState());
			hashMap.put("RR_TIRE_PRESSURE", vehicleStatusBo.getRrTirePress());
			hashMap.put("RR_TIRE_PRESSURE_STATE", vehicleStatusBo.getRrTirePressState());
			hashMap.put("DRIVER_DOOR_STS", String.valueOf(vehicleStatusBo.getDriverDoorSts()));
			hashMap.put("PASSENGER_DOOR_STS", String.valueOf(vehicleStatusBo.getPassengerDoorSts()));
			hashMap.put("RL_DOOR_STS", String.valueOf(vehicleStatusBo.getRlDoorSts()));
			hashMap.put("RR_DOOR_STS", String.valueOf(vehicleStatusBo.getRrDoorSts()));
			// The update also clears BEAM_STS to an empty string each time.
			hashMap.put("BEAM_STS", "");
			hashMap.put("TRUNK_STS", String.valueOf(vehicleStatusBo.getTrunkSts()));
			// Here VIN and USER_ID only fill the WHERE clause of UPDATE_VEHICLE_STATUS; neither
			// appears in its SET list.
			hashMap.put("VIN", vehicleStatusBo.getVin());
			hashMap.put("USER_ID", vehicleStatusBo.getUserId());
			hashMap.put("FRONT_FOG_LAMP", vehicleStatusBo.getFrontFogLamp());
			hashMap.put("REAR_FOG_LAMP", vehicleStatusBo.getRearFogLamp());
			hashMap.put("DIPPED_HEADLIGHT", vehicleStatusBo.getDippedHeadlight());
			hashMap.put("HIGH_BEAM", vehicleStatusBo.getHighBeam());
			hashMap.put("LEFT_TURN_SIGNAL", vehicleStatusBo.getLeftTurnSignal());
			hashMap.put("RIGHT_TURN_SIGNAL", vehicleStatusBo.getRightTurnSignal());
			hashMap.put("CDNGOFF", vehicleStatusBo.getCdngoff());
			hashMap.put("SEAT_HEATING_MAIN_STATE", vehicleStatusBo.getSeatHeatingMainState());
			hashMap.put("SEAT_HEATING_DEPUTY_STATE", vehicleStatusBo.getSeatHeatingDeputyState());
			hashMap.put("AIR_CLEANER_STATE", vehicleStatusBo.getAirCleanerState());
			hashMap.put("REAR_DEFROST_STATE", vehicleStatusBo.getRearDefrostState());
			hashMap.put("DRV_WINPOSN_STS", String.valueOf(vehicleStatusBo.getDrvWinPosnSts()));
			hashMap.put("RL_WINPOSN_STS", String.valueOf(vehicleStatusBo.getRlWinPosnSts()));
			hashMap.put("PASS_WINPOSN_STS", String.valueOf(vehicleStatusBo.getPassWinPosnSts()));
			hashMap.put("RR_WINPOSN_STS", String.valueOf(vehicleStatusBo.getRrWinPosnSts()));
			hashMap.put("SR_POSN_STS", String.valueOf(vehicleStatusBo.getSrPosnSts()));
			hashMap.put("VEHTOT_DISTANCE_STS", String.valueOf(vehicleStatusBo.getVehTotDistanceSts()));
			hashMap.put("REMAIN_FUEL_STS", vehicleStatusBo.getRemainFuelSts());
			hashMap.put("DRV_TIRE_TEMP", vehicleStatusBo.getDrvTireTemp());
			hashMap.put("DRV_TIRE_TEMP_STATE", vehicleStatusBo.getDrvTireTempState());
			hashMap.put("RL_TIRE_TEMP", vehicleStatusBo.getRlTireTemp());
			hashMap.put("RL_TIRE_TEMP_STATE", vehicleStatusBo.getRlTireTempState());
			hashMap.put("PASS_TIRE_TEMP", vehicleStatusBo.getPassTireTemp());
			hashMap.put("PASS_TIRE_TEMP_STATE", vehicleStatusBo.getPassTireTempState());
			hashMap.put("RR_TIRE_TEMP", vehicleStatusBo.getRrTireTemp());
			hashMap.put("RR_TIRE_TEMP_STATE", vehicleStatusBo.getRrTireTempState());
			hashMap.put("TIRE_STS", vehicleStatusBo.getTireSts());   // 轮胎报警
			hashMap.put("AVE_FUEL", vehicleStatusBo.getAveFuel());
			hashMap.put("AVE_BATT", vehicleStatusBo.getAveBatt());
			hashMap.put("LON", vehicleStatusBo.getLon());
			hashMap.put("LAT", vehicleStatusBo.getLat());
			hashMap.put("DRV_DOOR_LOCK_STS", String.valueOf(vehicleStatusBo.getDrvDoorLockSts()));
			hashMap.put("HOOD_STS", vehicleStatusBo.getHoodsts());    // 引擎盖状态
			hashMap.put("ENG_STS", vehicleStatusBo.getEngSts());        //引擎状态
			hashMap.put("DRV_WIN_LRN_STS", vehicleStatusBo.getDrvWinLrnSts());
			hashMap.put("PASS_WIN_LRN_STS", vehicleStatusBo.getPassWinLrnSts());
			hashMap.put("RL_WIN_LRN_STS", vehicleStatusBo.getRlWinLrnSts());
			hashMap.put("RR_WIN_LRN_STS", vehicleStatusBo.getRrWinLrnSts());
			// This is the last column of the update branch; its key set has to stay in step with
			// UPDATE_VEHICLE_STATUS.
			hashMap.put("HCU_EVCONTNS_DISTANCE", vehicleStatusBo.getHcuEvcontnsdistance());
		}
		// HashMap order plays no part, because the tokens are matched by name and not by position.
		return hashMap;
	}

	/**
	 * Matches on user only, so it returns every stored vehicle row for that user, one per VIN and
	 * user pair written by saveVehicleStatus.
	 */
	public static String GET_VEHICLE_STATUS_LIST = "SELECT * FROM "
			+ "VEHICLE_STATUS"
			+ " WHERE USER_ID = '@USER_ID@'";

	/**
	 * 读取车辆状态
	 *
	 * @param userId
	 */
	public List<VehicleStatusBo> getVehicleStatusList(String userId) {
		// Never returns null: with no rows, or when reading fails, the list is empty or holds only
		// the rows completed before the failure.
		List<VehicleStatusBo> result = new ArrayList<VehicleStatusBo>();

		HashMap<String, String> param = new HashMap<String, String>();
		// A null or empty user ID fills the token with an empty value, so the query matches only
		// rows whose USER_ID is the empty string.
		param.put("USER_ID", TextUtils.isEmpty(userId) ? "" : userId);

		// The parameter is escaped the same way as on the write paths, so a quote in the user ID
		// cannot end the literal early.
		String query = SQLTool.getSql(GET_VEHICLE_STATUS_LIST, escapeLiterals(param));

		Cursor cursor = null;
		try {
			// If this returns null, the moveToNext call below throws and the catch turns that into
			// an empty result.
			cursor = sqliteManage.getDataCursor(query);
			while (cursor.moveToNext()) {
				// A fresh object is built for each row, so rows never share field values.
				VehicleStatusBo item = new VehicleStatusBo();
				// Columns are looked up by name on every row, so their position in the table does
				// not matter.
				item.setVin(cursor.getString(cursor.getColumnIndex("VIN")));
				item.setUploadTime(cursor.getString(cursor.getColumnIndex("UPLOAD_TIME")));
				item.setMileage(cursor.getString(cursor.getColumnIndex("MILEAGE")));
				item.setFuelLevel(cursor.getString(cursor.getColumnIndex("FUEL_LEVEL")));
				item.setFuelLevelState(cursor.getString(cursor.getColumnIndex("FUEL_LEVEL_STATE")));
				item.setDrvTirePress(cursor.getString(cursor.getColumnIndex("FL_TIRE_PRESSURE")));
				item.setDrvTirePressState(cursor.getString(cursor.getColumnIndex("FL_TIRE_PRESSURE_STATE")));
				item.setPassTirePress(cursor.getString(cursor.getColumnIndex("FR_TIRE_PRESSURE")));
				item.setPassTirePressState(cursor.getString(cursor.getColumnIndex("FR_TIRE_PRESSURE_STATE")));
				item.setRlTirePress(cursor.getString(cursor.getColumnIndex("RL_TIRE_PRESSURE")));
				item.setRlTirePressState(cursor.getString(cursor.getColumnIndex("RL_TIRE_PRESSURE_STATE")));
				item.setRrTirePress(cursor.getString(cursor.getColumnIndex("RR_TIRE_PRESSURE")));
				item.setRrTirePressState(cursor.getString(cursor.getColumnIndex("RR_TIRE_PRESSURE_STATE")));
				try {
					// Integer.parseInt throws NumberFormatException for null as well as for text
					// such as "" or "abc", so a NULL column or an empty value falls back to 0. For
					// example, "1" gives 1 and "" gives 0.
					item.setDriverDoorSts(Integer.parseInt(cursor.getString(cursor.getColumnIndex("DRIVER_DOOR_STS"))));
				} catch (NumberFormatException numberFormatException) {
					item.setDriverDoorSts(0);
				}
				try {
					item.setPassengerDoorSts(Integer.parseInt(cursor.getString(cursor.getColumnIndex("PASSENGER_DOOR_STS"))));
				} catch (NumberFormatException numberFormatException) {
					item.setPassengerDoorSts(0);
				}
				try {
					item.setRlDoorSts(Integer.parseInt(cursor.getString(cursor.getColumnIndex("RL_DOOR_STS"))));
				} catch (NumberFormatException numberFormatException) {
					item.setRlDoorSts(0);
				}
				try {
					item.setRrDoorSts(Integer.parseInt(cursor.getString(cursor.getColumnIndex("RR_DOOR_STS"))));
				} catch (NumberFormatException numberFormatException) {
					item.setRrDoorSts(0);
				}
				try {
					item.setTrunkSts(Integer.parseInt(cursor.getString(cursor.getColumnIndex("TRUNK_STS"))));
				} catch (NumberFormatException numberFormatException) {
					item.setTrunkSts(0);
				}
				// USER_ID comes back as stored, so every item carries the user it was queried for.
				item.setUserId(cursor.getString(cursor.getColumnIndex("USER_ID")));
				item.setFrontFogLamp(cursor.getString(cursor.getColumnIndex("FRONT_FOG_LAMP")));
				item.setRearFogLamp(cursor.getString(cursor.getColumnIndex("REAR_FOG_LAMP")));
				item.setDippedHeadlight(cursor.getString(cursor.getColumnIndex("DIPPED_HEADLIGHT")));
				item.setHighBeam(cursor.getString(cursor.getColumnIndex("HIGH_BEAM")));
				item.setLeftTurnSignal(cursor.getString(cursor.getColumnIndex("LEFT_TURN_SIGNAL")));
				item.setRightTurnSignal(cursor.getString(cursor.getColumnIndex("RIGHT_TURN_SIGNAL")));
				item.setCdngoff(cursor.getString(cursor.getColumnIndex("CDNGOFF")));
				item.setSeatHeatingMainState(cursor.getString(cursor.getColumnIndex("SEAT_HEATING_MAIN_STATE")));
				item.setSeatHeatingDeputyState(cursor.getString(cursor.getColumnIndex("SEAT_HEATING_DEPUTY_STATE")));
				item.setAirCleanerState(cursor.getString(cursor.getColumnIndex("AIR_CLEANER_STATE")));
				item.setRearDefrostState(cursor.getString(cursor.getColumnIndex("REAR_DEFROST_STATE")));
				// Window positions are read with getInt directly, while the door statuses above
				// are parsed from text with an explicit fallback.
				item.setDrvWinPosnSts(cursor.getInt(cursor.getColumnIndex("DRV_WINPOSN_STS")));
				item.setRlWinPosnSts(cursor.getInt(cursor.getColumnIndex("RL_WINPOSN_STS")));
				item.setPassWinPosnSts(cursor.getInt(cursor.getColumnIndex("PASS_WINPOSN_STS")));
				item.setRrWinPosnSts(cursor.getInt(cursor.getColumnIndex("RR_WINPOSN_STS")));
				// Sunroof status uses the same parse-or-0 rule as the door statuses.
				try {
					item.setSrPosnSts(Integer.parseInt(cursor.getString(cursor.getColumnIndex("SR_POSN_STS"))));
				} catch (NumberFormatException numberFormatException) {
					item.setSrPosnSts(0);
				}
				// Total distance is also read with getInt, unlike getVehicleStatus, which parses
				// it from text.
				item.setVehTotDistanceSts(cursor.getInt(cursor.getColumnIndex("VEHTOT_DISTANCE_STS")));
				item.setRemainFuelSts(cursor.getString(cursor.getColumnIndex("REMAIN_FUEL_STS")));
				item.setDrvTireTemp(cursor.getString(cursor.getColumnIndex("DRV_TIRE_TEMP")));
				item.setDrvTireTempState(cursor.getString(cursor.getColumnIndex("DRV_TIRE_TEMP_STATE")));
				item.setRlTireTemp(cursor.getString(cursor.getColumnIndex("RL_TIRE_TEMP")));
				item.setRlTireTempState(cursor.getString(cursor.getColumnIndex("RL_TIRE_TEMP_STATE")));
				item.setPassTireTemp(cursor.getString(cursor.getColumnIndex("PASS_TIRE_TEMP")));
				item.setPassTireTempState(cursor.getString(cursor.getColumnIndex("PASS_TIRE_TEMP_STATE")));
				item.setRrTireTemp(cursor.getString(cursor.getColumnIndex("RR_TIRE_TEMP")));
				item.setRrTireTempState(cursor.getString(cursor.getColumnIndex("RR_TIRE_TEMP_STATE")));
				item.setTireSts(cursor.getString(cursor.getColumnIndex("TIRE_STS")));
				item.setAveFuel(cursor.getString(cursor.getColumnIndex("AVE_FUEL")));
				item.setAveBatt(cursor.getString(cursor.getColumnIndex("AVE_BATT")));
				item.setLon(cursor.getString(cursor.getColumnIndex("LON")));
				item.setLat(cursor.getString(cursor.getColumnIndex("LAT")));
				try {
					item.setDrvDoorLockSts(Integer.parseInt(cursor.getString(cursor.getColumnIndex("DRV_DOOR_LOCK_STS"))));
				} catch (NumberFormatException e) {
					// The door lock falls back to -1 instead of 0, the same default
					// getVehicleStatus uses for an empty or unparseable lock value.
					item.setDrvDoorLockSts(-1);
				}

				// Hood, engine and the remaining fields stay as raw strings with no conversion.
				item.setHoodsts(cursor.getString(cursor.getColumnIndex("HOOD_STS")));
				item.setEngSts(cursor.getString(cursor.getColumnIndex("ENG_STS")));
				item.setHcuEvcontnsdistance(cursor.getString(cursor.getColumnIndex("HCU_EVCONTNS_DISTANCE")));

				item.setDrvWinLrnSts(cursor.getString(cursor.getColumnIndex("DRV_WIN_LRN_STS")));
				item.setPassWinLrnSts(cursor.getString(cursor.getColumnIndex("PASS_WIN_LRN_STS")));
				item.setRlWinLrnSts(cursor.getString(cursor.getColumnIndex("RL_WIN_LRN_STS")));
				item.setRrWinLrnSts(cursor.getString(cursor.getColumnIndex("RR_WIN_LRN_STS")));

				// An item is added only after all its columns are read, so a row that throws part
				// way is left out of the list.
				result.add(item);
			}
		} catch (Exception e) {

		} finally {
			// The cursor is closed whether the loop finished, threw, or never started.
			if (cursor != null) {
				cursor.close();
			}
		}

		// Rows added before a failure are still returned, so the list can be partial.
		return result;
	}


    /**
     * Returns null when the user ID or VIN is empty, when no row matches, when the cursor is null
     * or when reading throws; saveVehicleStatus treats each of these as no stored row.
     */
    public VehicleStatusBo getVehicleStatus(String userId, String vin) {
        VehicleStatusBo vehicle = null;
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(vin)) {
            return vehicle;
        }
        HashMap<String, String> mapData = new HashMap<String, String>();
        mapData.put("USER_ID", userId);
        mapData.put("VIN", vin);
        // USER_ID and VIN are escaped before they are placed in the quoted WHERE literals.
        String sql = SQLTool.getSql(QUERY_VEHICLE_STATUS_BY_USER_ID, escapeLiterals(mapData));
        Cursor cursor = null;
        try {
            // This reader uses query, while getVehicleStatusList uses getDataCursor; a null result
            // is handled by the check below instead of by an exception.
            cursor = sqliteManage.query(sql);
            if (cursor != null) {
                // Column names are taken once, and each row is mapped by name. Columns with no
                // branch, such as KEYID, are skipped.
                String[] columnNames = cursor.getColumnNames();
                while (cursor.moveToNext()) {
                    // The object is created on the first row only. With no rows it stays null, and
                    // with several matching rows the same object is reused, so values from the
                    // last row win.
                    if (vehicle == null) {
                        vehicle = new VehicleStatusBo();
                    }
                    for (String str : columnNames) {
                        // The name comes from this cursor's own column list, so the lookup finds a
                        // column.
                        int columnIndex1 = cursor.getColumnIndexOrThrow(str);
                        // Every column is read as text first; the branches below convert numeric
                        // statuses themselves.
                        String columnValue1 = cursor.getString(columnIndex1);
                        if ("VIN".equals(str)) {
                            vehicle.setVin(columnValue1);
                        } else if ("UPLOAD_TIME".equals(str)) {
                            vehicle.setUploadTime(columnValue1);
                        } else if ("MILEAGE".equals(str)) {
                            vehicle.setMileage(columnValue1);
                        } else if ("FUEL_LEVEL".equals(str)) {
                            vehicle.setFuelLevel(columnValue1);
                        } else if ("FUEL_LEVEL_STATE".equals(str)) {
                            vehicle.setFuelLevelState(columnValue1);
                        } else if ("FL_TIRE_PRESSURE".equals(str)) {
                            vehicle.setDrvTirePress(columnValue1);
                        } else if ("FL_TIRE_PRESSURE_STATE".equals(str)) {
                            vehicle.setDrvTirePressState(columnValue1);
                        } else if ("FR_TIRE_PRESSURE".equals(str)) {
                            vehicle.setPassTirePress(columnValue1);
                        } else if ("FR_TIRE_PRESSURE_STATE".equals(str)) {
                            vehicle.setPassTirePressState(columnValue1);
                        } else if ("RL_TIRE_PRESSURE".equals(str)) {
                            vehicle.setRlTirePress(columnValue1);
                        } else if ("RL_TIRE_PRESSURE_STATE".equals(str)) {
                            vehicle.setRlTirePressState(columnValue1);
                        } else if ("RR_TIRE_PRESSURE".equals(str)) {
                            vehicle.setRrTirePress(columnValue1);
                        } else if ("RR_TIRE_PRESSURE_STATE".equals(str)) {
                            vehicle.setRrTirePressState(columnValue1);
                        } else if ("DRIVER_DOOR_STS".equals(str)) {
							// There is no empty check here, but parseInt rejects both null and ""
							// with NumberFormatException, so those still end as 0.
							try {
								vehicle.setDriverDoorSts(Integer.parseInt(columnValue1));
							} catch (NumberFormatException numberFormatException) {
								vehicle.setDriverDoorSts(0);
							}
                        } else if ("PASSENGER_DOOR_STS".equals(str)) {
							try {
								vehicle.setPassengerDoorSts(Integer.parseInt(columnValue1));
							} catch (NumberFormatException numberFormatException) {
								vehicle.setPassengerDoorSts(0);
							}
                        } else if ("RL_DOOR_STS".equals(str)) {
							try {
								vehicle.setRlDoorSts(Integer.parseInt(columnValue1));
							} catch (NumberFormatException numberFormatException) {
								vehicle.setRlDoorSts(0);
							}
                        } else if ("RR_DOOR_STS".equals(str)) {
							try {
								vehicle.setRrDoorSts(Integer.parseInt(columnValue1));
							} catch (NumberFormatException numberFormatException) {
								vehicle.setRrDoorSts(0);
							}
                        } else if ("BEAM_STS".equals(str)) {
							// BEAM_STS is not read into the status object
						}
						else if ("TRUNK_STS".equals(str)) {
							// Checking for empty before parsing gives the same 0 as the catch,
							// just without raising the exception.
							if (!StringUtils.isEmpty(columnValue1)) {
								try {
									vehicle.setTrunkSts(Integer.parseInt(columnValue1));
								} catch (NumberFormatException numberFormatException) {
									vehicle.setTrunkSts(0);
								}
							} else {
								vehicle.setTrunkSts(0);
							}
						} else if ("USER_ID".equals(str)) {
                            vehicle.setUserId(columnValue1);
                        } else if ("FRONT_FOG_LAMP".equals(str)) {
                            vehicle.setFrontFogLamp(columnValue1);
                        } else if ("REAR_FOG_LAMP".equals(str)) {
                            vehicle.setRearFogLamp(columnValue1);
                        } else if ("DIPPED_HEADLIGHT".equals(str)) {
                            vehicle.setDippedHeadlight(columnValue1);
                        } else if ("HIGH_BEAM".equals(str)) {
                            vehicle.setHighBeam(columnValue1);
                        } else if ("LEFT_TURN_SIGNAL".equals(str)) {
                            vehicle.setLeftTurnSignal(columnValue1);
                        } else if ("RIGHT_TURN_SIGNAL".equals(str)) {
                            vehicle.setRightTurnSignal(columnValue1);
                        } else if ("CDNGOFF".equals(str)) {
                            vehicle.setCdngoff(columnValue1);
                        } else if ("SEAT_HEATING_MAIN_STATE".equals(str)) {
                            vehicle.setSeatHeatingMainState(columnValue1);
                        } else if ("SEAT_HEATING_DEPUTY_STATE".equals(str)) {
                            vehicle.setSeatHeatingDeputyState(columnValue1);
                        } else if ("AIR_CLEANER_STATE".equals(str)) {
                            vehicle.setAirCleanerState(columnValue1);
                        } else if ("REAR_DEFROST_STATE".equals(str)) {
                            vehicle.setRearDefrostState(columnValue1);
						} else if ("DRV_WINPOSN_STS".equals(str)) {
							// Window positions are parsed from text here with a 0 default, while
							// getVehicleStatusList reads them with getInt.
							if (!StringUtils.isEmpty(columnValue1)) {
								try {
									vehicle.setDrvWinPosnSts(Integer.parseInt(columnValue1));
								} catch (NumberFormatException numberFormatException) {
									vehicle.setDrvWinPosnSts(0);
								}
							} else {
								vehicle.setDrvWinPosnSts(0);
							}
                        } else if ("RL_WINPOSN_STS".equals(str)) {
							if (!StringUtils.isEmpty(columnValue1)) {
								try {
									vehicle.setRlWinPosnSts(Integer.parseInt(columnValue1));
								} catch (NumberFormatException numberFormatException) {
									vehicle.setRlWinPosnSts(0);
								}
							} else {
								vehicle.setRlWinPosnSts(0);
							}
                        } else if ("PASS_WINPOSN_STS".equals(str)) {
							if (!StringUtils.isEmpty(columnValue1)) {
								try {
									vehicle.setPassWinPosnSts(Integer.parseInt(columnValue1));
								} catch (NumberFormatException numberFormatException) {
									vehicle.setPassWinPosnSts(0);
								}
							} else {
								vehicle.setPassWinPosnSts(0);
							}
                        } else if ("RR_WINPOSN_STS".equals(str)) {
							if (!StringUtils.isEmpty(columnValue1)) {
								try {
									vehicle.setRrWinPosnSts(Integer.parseInt(columnValue1));
								} catch (NumberFormatException numberFormatException) {
									vehicle.setRrWinPosnSts(0);
								}
							} else {
								vehicle.setRrWinPosnSts(0);
							}
                        } else if ("SR_POSN_STS".equals(str)) {
							if (!StringUtils.isEmpty(columnValue1)) {
								try {
									vehicle.setSrPosnSts(Integer.parseInt(columnValue1));
								} catch (NumberFormatException numberFormatException) {
									vehicle.setSrPosnSts(0);
								}
							} else {
								vehicle.setSrPosnSts(0);
							}
                        } else if ("VEHTOT_DISTANCE_STS".equals(str)) {
							// Total distance gets the same empty-or-unparseable-to-0 rule, for
							// example "12" gives 12 and "x" gives 0.
							if (!StringUtils.isEmpty(columnValue1)) {
								try {
									vehicle.setVehTotDistanceSts(Integer.parseInt(columnValue1));
								} catch (NumberFormatException numberFormatException) {
									vehicle.setVehTotDistanceSts(0);
								}
							} else {
								vehicle.setVehTotDistanceSts(0);
							}
                        } else if ("REMAIN_FUEL_STS".equals(str)) {
                            vehicle.setRemainFuelSts(columnValue1);
                        } else if ("DRV_TIRE_TEMP".equals(str)) {
                            vehicle.setDrvTireTemp(columnValue1);
                        } else if ("DRV_TIRE_TEMP_STATE".equals(str)) {
                            vehicle.setDrvTireTempState(columnValue1);
                        } else if ("RL_TIRE_TEMP".equals(str)) {
                            vehicle.setRlTireTemp(columnValue1);
                        } else if ("RL_TIRE_TEMP_STATE".equals(str)) {
                            vehicle.setRlTireTempState(columnValue1);
                        } else if ("PASS_TIRE_TEMP".equals(str)) {
                            vehicle.setPassTireTemp(columnValue1);
                        } else if ("PASS_TIRE_TEMP_STATE".equals(str)) {
                            vehicle.setPassTireTempState(columnValue1);
                        } else if ("RR_TIRE_TEMP".equals(str)) {
                            vehicle.setRrTireTemp(columnValue1);
                        } else if ("RR_TIRE_TEMP_STATE".equals(str)) {
                            vehicle.setRrTireTempState(columnValue1);
                        } else if ("TIRE_STS".equals(str)) {
                            vehicle.setTireSts(columnValue1);
                        } else if ("AVE_FUEL".equals(str)) {
                            vehicle.setAveFuel(columnValue1);
                        } else if ("AVE_BATT".equals(str)) {
                            vehicle.setAveBatt(columnValue1);
                        } else if ("LON".equals(str)) {
                            vehicle.setLon(columnValue1);
                        } else if ("LAT".equals(str)) {
                            vehicle.setLat(columnValue1);
                        }  else if ("HOOD_STS".equals(str)) {
                            vehicle.setHoodsts(columnValue1);
                        } else if ("ENG_STS".equals(str)) {
                            vehicle.setEngSts(columnValue1);
                        } else if ("DRV_WIN_LRN_STS".equals(str)) {
                            vehicle.setDrvWinLrnSts(columnValue1);
                        } else if ("PASS_WIN_LRN_STS".equals(str)) {
                            vehicle.setPassWinLrnSts(columnValue1);
                        } else if ("RL_WIN_LRN_STS".equals(str)) {
                            vehicle.setRlWinLrnSts(columnValue1);
                        } else if ("RR_WIN_LRN_STS".equals(str)) {
                            vehicle.setRrWinLrnSts(columnValue1);
                        } else if ("HCU_EVCONTNS_DISTANCE".equals(str)) {
                            vehicle.setHcuEvcontnsdistance(columnValue1);
						} else if ("DRV_DOOR_LOCK_STS".equals(str)) {
							// The lock status uses -1 as its fallback, for example "2" gives 2,
							// while "" and "x" both give -1.
							if (!StringUtils.isEmpty(columnValue1)) {
								try {
									vehicle.setDrvDoorLockSts(Integer.parseInt(columnValue1));
								} catch (NumberFormatException e) {
									vehicle.setDrvDoorLockSts(-1);
								}
							} else {
								vehicle.setDrvDoorLockSts(-1);
							}
						}
                    }
                }
            }
        } catch (Exception e) {
            // Any failure from the query or the parsing lands here, and the stack trace is printed
            // before the result is dropped.
            e.printStackTrace();
            // a partly read record is not returned
            vehicle = null;
        } finally {
            // The cursor is closed on every path, including the early null-cursor case and the
            // exception path.
            if (cursor != null) {
                cursor.close();
            }
        }
        // The value is null or the object filled from the last matching row, and saveVehicleStatus
        // relies on null to choose an insert.
        return vehicle;
    }
}
