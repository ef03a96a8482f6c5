/*
 * Defines the concrete Room database over five tables of vehicle data. Room calls createOpenHelper
 * on first use, and the helper it returns drives the delegate below. The delegate creates the
 * tables in a new file, drops them for destructive migrations, checks the live schema against the
 * expected columns when Room needs to confirm it, and on every open stores the connection and
 * starts invalidation tracking before user callbacks run. Each DAO getter builds its DAO lazily,
 * once, around this same instance, and clearAllTables empties all five tables in one transaction
 * and then compacts the file.
 */
package com.bravobex.truck.business.drive.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bravobex.truck.business.drive.data.local.dao.ControlHistoryDao;
import com.bravobex.truck.business.drive.data.local.dao.ControlHistoryDao_Impl;
import com.bravobex.truck.business.drive.data.local.dao.DiagnoseDao;
import com.bravobex.truck.business.drive.data.local.dao.DiagnoseDao_Impl;
import com.bravobex.truck.business.drive.data.local.dao.ElecfenceDao;
import com.bravobex.truck.business.drive.data.local.dao.ElecfenceDao_Impl;
import com.bravobex.truck.business.drive.data.local.dao.VehicleConditionDao;
import com.bravobex.truck.business.drive.data.local.dao.VehicleConditionDao_Impl;
import com.bravobex.truck.business.drive.data.local.dao.VehicleDao;
import com.bravobex.truck.business.drive.data.local.dao.VehicleDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds one cached DAO per table group and supplies the schema, the invalidation tracker and the
 * table-clearing logic that the abstract VehicleDatabase leaves to its concrete class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleDatabase_Impl extends VehicleDatabase {
  // The five DAO caches start null and are filled on first request by the matching getter. They
  // are volatile so that a thread skipping the lock in the getter still sees a fully constructed
  // DAO once the reference is non-null.
  private volatile VehicleDao _vehicleDao;

  private volatile VehicleConditionDao _vehicleConditionDao;

  private volatile ControlHistoryDao _controlHistoryDao;

  private volatile ElecfenceDao _elecfenceDao;

  private volatile DiagnoseDao _diagnoseDao;

  // Builds the SQLite open helper that Room uses for every connection. The RoomOpenHelper callback
  // wraps the schema delegate at version 1, with two hash strings. The first must equal the value
  // stored in room_master_table by createAllTables, so an existing file written with a different
  // schema is detected on open.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is constructed with schema version 1. RoomOpenHelper compares this number with
    // the file's stored version to decide whether migrations or destructive recreation must run
    // before the file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs only when the database file is new. Every statement uses IF NOT EXISTS, so a repeated
      // run leaves existing tables and their rows untouched. Each column's type and NOT NULL flag
      // here must match the column maps in onValidateSchema, or validation fails.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // vin is the sole primary key, so the table holds at most one row per vehicle.
        // Coordinates, the timestamp and the integer flags are NOT NULL and must always be
        // written. All other text columns may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vehicle` (`vin` TEXT NOT NULL, `licenseNumber` TEXT, `engineNo` TEXT, `vType` TEXT, `vTypeName` TEXT, `brandName` TEXT, `modelName` TEXT, `styleName` TEXT, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `lastUpdate` INTEGER NOT NULL, `eType` INTEGER NOT NULL, `winControl` INTEGER NOT NULL, `ssWin` INTEGER NOT NULL, `hasScyPwd` INTEGER NOT NULL, `fpControl` INTEGER NOT NULL, `userId` TEXT, `commandType` INTEGER NOT NULL, `transactionId` TEXT, `rTransactionId` TEXT, `bTransactionId` TEXT, `type` TEXT, `ownership` TEXT, `shareId` TEXT, `airConditionModel` TEXT, `createTime` TEXT, `shareCount` TEXT, `conflict` TEXT, `conflictMsg` TEXT, `tServiceStatus` TEXT, `tServiceStart` TEXT, `tServiceEnd` TEXT, `eCallServiceStatus` TEXT, `eCallServiceStart` TEXT, `eCallServiceEnd` TEXT, `eCallRemainDays` TEXT, `tRemainDays` TEXT, `isTsforever` TEXT, `isEcallForever` TEXT, PRIMARY KEY(`vin`))");
        // Also keyed on vin alone, so each vehicle has a single condition row. Writing a second
        // condition for the same vin has to replace or update the first; whether it does depends
        // on the DAO's conflict strategy.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vechicle_condition` (`vin` TEXT NOT NULL, `lastUpdate` INTEGER NOT NULL, `uploadTime` INTEGER NOT NULL, `lon` REAL NOT NULL, `lat` REAL NOT NULL, `vehTotDistance` TEXT, `vehTotDistanceSts` INTEGER NOT NULL, `remainFuel` TEXT, `remainFuelState` TEXT, `drvTirePress` TEXT, `drvTirePressState` TEXT, `rlTirePress` TEXT, `rlTirePressState` TEXT, `passTirePress` TEXT, `passTirePressState` TEXT, `rrTirePress` TEXT, `rrTirePressState` TEXT, `drvDoorSts` INTEGER NOT NULL, `rlDoorSts` INTEGER NOT NULL, `passDoorSts` INTEGER NOT NULL, `rrDoorSts` INTEGER NOT NULL, `drvDoorLockSts` INTEGER NOT NULL, `trunkSts` INTEGER NOT NULL, `beamSts` TEXT, `frontFogLamp` TEXT, `rearFogLamp` TEXT, `dippedHeadlight` TEXT, `highBeam` TEXT, `leftTurnSignal` TEXT, `rightTurnSignal` TEXT, `drvWinPosnSts` INTEGER NOT NULL, `rlWinPosnSts` INTEGER NOT NULL, `passWinPosnSts` INTEGER NOT NULL, `rrWinPosnSts` INTEGER NOT NULL, `srPosnSts` INTEGER NOT NULL, `aveFuel` TEXT, `aveBatt` TEXT, `drvTireTemp` TEXT, `drvTireTempState` TEXT, `rlTireTemp` TEXT, `rlTireTempState` TEXT, `passTireTemp` TEXT, `passTireTempState` TEXT, `rrTireTemp` TEXT, `rrTireTempState` TEXT, `tireSts` TEXT, `cdngoff` TEXT, `seatHeatingMainState` TEXT, `seatHeatingDeputyState` TEXT, `airCleanerState` TEXT, `rearDefrostState` TEXT, `hoodsts` TEXT, `hcuEvcontnsdistance` TEXT, `engSts` TEXT, `drvWinLrnSts` TEXT, `passWinLrnSts` TEXT, `rlWinLrnSts` TEXT, `rrWinLrnSts` TEXT, PRIMARY KEY(`vin`))");
        // Because vin is the primary key, only one history row can exist per vehicle. For example,
        // a second command sent to the same vin cannot add a row beside the first; it has to
        // replace or update it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `control_history` (`vin` TEXT NOT NULL, `cmdCode` INTEGER NOT NULL, `sendTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `resultCode` INTEGER NOT NULL, `resultMsg` TEXT, `pushMsgContent` TEXT, PRIMARY KEY(`vin`))");
        // Keyed on id rather than vin. Several fence rows may therefore share one vin, and vin and
        // userId may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `elecfence` (`id` TEXT NOT NULL, `name` TEXT, `lastUpdate` INTEGER NOT NULL, `valid` INTEGER NOT NULL, `lon` REAL NOT NULL, `lat` REAL NOT NULL, `radius` INTEGER NOT NULL, `description` TEXT, `address` TEXT, `createTime` INTEGER NOT NULL, `vin` TEXT, `userId` TEXT, PRIMARY KEY(`id`))");
        // Keyed on reportId, so one vehicle can have many reports. Unlike the other tables, vin,
        // userId and checkResult are NOT NULL here, so an insert missing any of them fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `diagnose_report` (`reportId` TEXT NOT NULL, `sendTime` INTEGER NOT NULL, `checkResult` TEXT NOT NULL, `checkTime` INTEGER NOT NULL, `score` TEXT, `level` TEXT, `userId` TEXT NOT NULL, `vin` TEXT NOT NULL, `can` TEXT, `brand` TEXT, `style` TEXT, `config` TEXT, `color` TEXT, `diagTime` INTEGER NOT NULL, `diagnosisNum` TEXT, `faultNum` TEXT, `currentMileage` TEXT, `maintainNext` TEXT, `mileageNext` TEXT, `mileageOlder` TEXT, `type` TEXT, PRIMARY KEY(`reportId`))");
        // Room's bookkeeping table. It holds the schema identity that RoomOpenHelper reads on each
        // open to check that the file matches this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one identity row. The quoted hash must
        // stay identical to the first hash passed to RoomOpenHelper below, or every open reports a
        // schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '214a62e1a80aab24a7997f586fd9e8a3')");
      }

      // Used by Room when a destructive fallback replaces the schema. It drops every table that
      // createAllTables made, and then the callbacks are told so they can react to the data loss.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // DROP TABLE IF EXISTS lets this run against a partly created or older file without
        // failing on a table that is absent. Rows are lost without any copy being kept.
        _db.execSQL("DROP TABLE IF EXISTS `vehicle`");
        _db.execSQL("DROP TABLE IF EXISTS `vechicle_condition`");
        _db.execSQL("DROP TABLE IF EXISTS `control_history`");
        _db.execSQL("DROP TABLE IF EXISTS `elecfence`");
        _db.execSQL("DROP TABLE IF EXISTS `diagnose_report`");
        // mCallbacks holds the callbacks registered on the database builder and may be null when
        // none were given, so the null check prevents a NullPointerException. The size is read
        // once before the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after createAllTables has built a fresh file. It only forwards the event to the
      // registered callbacks, which therefore see the complete empty schema.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection in RoomDatabase before anything else, so that work triggered by
        // the steps below, including user callbacks, runs against this open database.
        mDatabase = _db;
        // Sets up invalidation tracking on this connection before the callbacks run. Writes those
        // callbacks make are then already visible to observers of the five tracked tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. It removes the full-text-search sync triggers that Room
      // may have left in the file, so that they cannot fire while migrations alter tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the live schema with the expected one, table by table. It returns a failed result
      // at the first mismatch, naming that table's entity and printing the Expected and Found
      // descriptions. Success comes back only when all five tables match.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity equals the column count, 39 here. Each Column takes the name, the SQL
        // type affinity, the NOT NULL flag, the position in the primary key (0 when not part of
        // it), a default value (null here) and the source marker.
        final HashMap<String, TableInfo.Column> _columnsVehicle = new HashMap<String, TableInfo.Column>(39);
        // Primary key position 1 marks vin as the first and only key column, matching PRIMARY
        // KEY(`vin`) in createAllTables.
        _columnsVehicle.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("licenseNumber", new TableInfo.Column("licenseNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("engineNo", new TableInfo.Column("engineNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("vType", new TableInfo.Column("vType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("vTypeName", new TableInfo.Column("vTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("brandName", new TableInfo.Column("brandName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("modelName", new TableInfo.Column("modelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("styleName", new TableInfo.Column("styleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL with notNull true matches the REAL NOT NULL declaration of longitude. Any change to
        // a column's type or nullability must be made both here and in the CREATE statement.
        _columnsVehicle.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("lastUpdate", new TableInfo.Column("lastUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("eType", new TableInfo.Column("eType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("winControl", new TableInfo.Column("winControl", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("ssWin", new TableInfo.Column("ssWin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("hasScyPwd", new TableInfo.Column("hasScyPwd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("fpControl", new TableInfo.Column("fpControl", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("commandType", new TableInfo.Column("commandType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("transactionId", new TableInfo.Column("transactionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("rTransactionId", new TableInfo.Column("rTransactionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("bTransactionId", new TableInfo.Column("bTransactionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("ownership", new TableInfo.Column("ownership", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("shareId", new TableInfo.Column("shareId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("airConditionModel", new TableInfo.Column("airConditionModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("shareCount", new TableInfo.Column("shareCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("conflict", new TableInfo.Column("conflict", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("conflictMsg", new TableInfo.Column("conflictMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("tServiceStatus", new TableInfo.Column("tServiceStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("tServiceStart", new TableInfo.Column("tServiceStart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("tServiceEnd", new TableInfo.Column("tServiceEnd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("eCallServiceStatus", new TableInfo.Column("eCallServiceStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("eCallServiceStart", new TableInfo.Column("eCallServiceStart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("eCallServiceEnd", new TableInfo.Column("eCallServiceEnd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("eCallRemainDays", new TableInfo.Column("eCallRemainDays", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("tRemainDays", new TableInfo.Column("tRemainDays", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("isTsforever", new TableInfo.Column("isTsforever", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("isEcallForever", new TableInfo.Column("isEcallForever", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign key and index sets mean the live table must also have no foreign keys or
        // indices. An index added only in the file would make equals fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicle = new TableInfo("vehicle", _columnsVehicle, _foreignKeysVehicle, _indicesVehicle);
        // Reads the table's actual columns, foreign keys and indices from the open file. For a
        // missing table the result has no columns, so it cannot equal the expected description.
        final TableInfo _existingVehicle = TableInfo.read(_db, "vehicle");
        // TableInfo.equals compares the table name, the columns, the foreign keys and the indices.
        // A single extra, missing or retyped column is enough to stop validation here, and the
        // later tables are then not checked.
        if (! _infoVehicle.equals(_existingVehicle)) {
          return new RoomOpenHelper.ValidationResult(false, "vehicle(com.bravobex.truck.business.drive.data.local.entity.VehicleEntity).\n"
                  + " Expected:\n" + _infoVehicle + "\n"
                  + " Found:\n" + _existingVehicle);
        }
        // Same check for the condition table, with 58 expected columns. The table name is used
        // exactly as spelled in createAllTables, since the read looks the table up by name.
        final HashMap<String, TableInfo.Column> _columnsVechicleCondition = new HashMap<String, TableInfo.Column>(58);
        _columnsVechicleCondition.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("lastUpdate", new TableInfo.Column("lastUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("uploadTime", new TableInfo.Column("uploadTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("vehTotDistance", new TableInfo.Column("vehTotDistance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("vehTotDistanceSts", new TableInfo.Column("vehTotDistanceSts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("remainFuel", new TableInfo.Column("remainFuel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("remainFuelState", new TableInfo.Column("remainFuelState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("drvTirePress", new TableInfo.Column("drvTirePress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("drvTirePressState", new TableInfo.Column("drvTirePressState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("rlTirePress", new TableInfo.Column("rlTirePress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("rlTirePressState", new TableInfo.Column("rlTirePressState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("passTirePress", new TableInfo.Column("passTirePress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("passTirePressState", new TableInfo.Column("passTirePressState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("rrTirePress", new TableInfo.Column("rrTirePress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("rrTirePressState", new TableInfo.Column("rrTirePressState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("drvDoorSts", new TableInfo.Column("drvDoorSts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("rlDoorSts", new TableInfo.Column("rlDoorSts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("passDoorSts", new TableInfo.Column("passDoorSts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("rrDoorSts", new TableInfo.Column("rrDoorSts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("drvDoorLockSts", new TableInfo.Column("drvDoorLockSts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("trunkSts", new TableInfo.Column("trunkSts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("beamSts", new TableInfo.Column("beamSts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("frontFogLamp", new TableInfo.Column("frontFogLamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("rearFogLamp", new TableInfo.Column("rearFogLamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("dippedHeadlight", new TableInfo.Column("dippedHeadlight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("highBeam", new TableInfo.Column("highBeam", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("leftTurnSignal", new TableInfo.Column("leftTurnSignal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("rightTurnSignal", new TableInfo.Column("rightTurnSignal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("drvWinPosnSts", new TableInfo.Column("drvWinPosnSts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("rlWinPosnSts", new TableInfo.Column("rlWinPosnSts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("passWinPosnSts", new TableInfo.Column("passWinPosnSts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("rrWinPosnSts", new TableInfo.Column("rrWinPosnSts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("srPosnSts", new TableInfo.Column("srPosnSts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("aveFuel", new TableInfo.Column("aveFuel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("aveBatt", new TableInfo.Column("aveBatt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("drvTireTemp", new TableInfo.Column("drvTireTemp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("drvTireTempState", new TableInfo.Column("drvTireTempState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("rlTireTemp", new TableInfo.Column("rlTireTemp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("rlTireTempState", new TableInfo.Column("rlTireTempState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("passTireTemp", new TableInfo.Column("passTireTemp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("passTireTempState", new TableInfo.Column("passTireTempState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("rrTireTemp", new TableInfo.Column("rrTireTemp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("rrTireTempState", new TableInfo.Column("rrTireTempState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("tireSts", new TableInfo.Column("tireSts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("cdngoff", new TableInfo.Column("cdngoff", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("seatHeatingMainState", new TableInfo.Column("seatHeatingMainState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("seatHeatingDeputyState", new TableInfo.Column("seatHeatingDeputyState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("airCleanerState", new TableInfo.Column("airCleanerState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("rearDefrostState", new TableInfo.Column("rearDefrostState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("hoodsts", new TableInfo.Column("hoodsts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("hcuEvcontnsdistance", new TableInfo.Column("hcuEvcontnsdistance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("engSts", new TableInfo.Column("engSts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("drvWinLrnSts", new TableInfo.Column("drvWinLrnSts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("passWinLrnSts", new TableInfo.Column("passWinLrnSts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("rlWinLrnSts", new TableInfo.Column("rlWinLrnSts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVechicleCondition.put("rrWinLrnSts", new TableInfo.Column("rrWinLrnSts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVechicleCondition = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVechicleCondition = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVechicleCondition = new TableInfo("vechicle_condition", _columnsVechicleCondition, _foreignKeysVechicleCondition, _indicesVechicleCondition);
        final TableInfo _existingVechicleCondition = TableInfo.read(_db, "vechicle_condition");
        // A mismatch here is reported against VehicleConditionEntity, the entity named in the
        // returned message.
        if (! _infoVechicleCondition.equals(_existingVechicleCondition)) {
          return new RoomOpenHelper.ValidationResult(false, "vechicle_condition(com.bravobex.truck.business.drive.data.local.entity.VehicleConditionEntity).\n"
                  + " Expected:\n" + _infoVechicleCondition + "\n"
                  + " Found:\n" + _existingVechicleCondition);
        }
        // Seven columns, with vin as the single key column, matching control_history as created
        // above.
        final HashMap<String, TableInfo.Column> _columnsControlHistory = new HashMap<String, TableInfo.Column>(7);
        _columnsControlHistory.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControlHistory.put("cmdCode", new TableInfo.Column("cmdCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControlHistory.put("sendTime", new TableInfo.Column("sendTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControlHistory.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControlHistory.put("resultCode", new TableInfo.Column("resultCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControlHistory.put("resultMsg", new TableInfo.Column("resultMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControlHistory.put("pushMsgContent", new TableInfo.Column("pushMsgContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysControlHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesControlHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoControlHistory = new TableInfo("control_history", _columnsControlHistory, _foreignKeysControlHistory, _indicesControlHistory);
        final TableInfo _existingControlHistory = TableInfo.read(_db, "control_history");
        if (! _infoControlHistory.equals(_existingControlHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "control_history(com.bravobex.truck.business.drive.data.local.entity.ControlHistoryEntity).\n"
                  + " Expected:\n" + _infoControlHistory + "\n"
                  + " Found:\n" + _existingControlHistory);
        }
        // Twelve columns, keyed on id.
        final HashMap<String, TableInfo.Column> _columnsElecfence = new HashMap<String, TableInfo.Column>(12);
        _columnsElecfence.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElecfence.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElecfence.put("lastUpdate", new TableInfo.Column("lastUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElecfence.put("valid", new TableInfo.Column("valid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElecfence.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElecfence.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElecfence.put("radius", new TableInfo.Column("radius", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElecfence.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElecfence.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElecfence.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // vin is nullable in this table (notNull false), unlike in the vehicle, condition and
        // history tables, in line with its plain TEXT declaration.
        _columnsElecfence.put("vin", new TableInfo.Column("vin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElecfence.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysElecfence = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesElecfence = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoElecfence = new TableInfo("elecfence", _columnsElecfence, _foreignKeysElecfence, _indicesElecfence);
        final TableInfo _existingElecfence = TableInfo.read(_db, "elecfence");
        if (! _infoElecfence.equals(_existingElecfence)) {
          return new RoomOpenHelper.ValidationResult(false, "elecfence(com.bravobex.truck.business.drive.data.local.entity.ElecfenceEntity).\n"
                  + " Expected:\n" + _infoElecfence + "\n"
                  + " Found:\n" + _existingElecfence);
        }
        // Twenty-one columns, keyed on reportId.
        final HashMap<String, TableInfo.Column> _columnsDiagnoseReport = new HashMap<String, TableInfo.Column>(21);
        _columnsDiagnoseReport.put("reportId", new TableInfo.Column("reportId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiagnoseReport.put("sendTime", new TableInfo.Column("sendTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // checkResult carries notNull true to match its TEXT NOT NULL declaration; it is the only
        // non-key text column in the file that requires a value.
        _columnsDiagnoseReport.put("checkResult", new TableInfo.Column("checkResult", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiagnoseReport.put("checkTime", new TableInfo.Column("checkTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiagnoseReport.put("score", new TableInfo.Column("score", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiagnoseReport.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiagnoseReport.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiagnoseReport.put("vin", new TableInfo.Column("vin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiagnoseReport.put("can", new TableInfo.Column("can", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiagnoseReport.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiagnoseReport.put("style", new TableInfo.Column("style", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiagnoseReport.put("config", new TableInfo.Column("config", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiagnoseReport.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiagnoseReport.put("diagTime", new TableInfo.Column("diagTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiagnoseReport.put("diagnosisNum", new TableInfo.Column("diagnosisNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiagnoseReport.put("faultNum", new TableInfo.Column("faultNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiagnoseReport.put("currentMileage", new TableInfo.Column("currentMileage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiagnoseReport.put("maintainNext", new TableInfo.Column("maintainNext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiagnoseReport.put("mileageNext", new TableInfo.Column("mileageNext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiagnoseReport.put("mileageOlder", new TableInfo.Column("mileageOlder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiagnoseReport.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiagnoseReport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiagnoseReport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiagnoseReport = new TableInfo("diagnose_report", _columnsDiagnoseReport, _foreignKeysDiagnoseReport, _indicesDiagnoseReport);
        final TableInfo _existingDiagnoseReport = TableInfo.read(_db, "diagnose_report");
        if (! _infoDiagnoseReport.equals(_existingDiagnoseReport)) {
          return new RoomOpenHelper.ValidationResult(false, "diagnose_report(com.bravobex.truck.business.drive.data.local.entity.DiagnoseReportEntity).\n"
                  + " Expected:\n" + _infoDiagnoseReport + "\n"
                  + " Found:\n" + _existingDiagnoseReport);
        }
        // Reached only after all five tables passed; the null message signals that there is
        // nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing to restore after migrating, because no full-text-search tables or views are
      // declared. The shadow table map in createInvalidationTracker is empty as well.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "214a62e1a80aab24a7997f586fd9e8a3", "f8db7131db0171a7760451766676db83");
    // Passes the context, the file name and the wrapping callback to the factory taken from the
    // builder configuration. The callback is how create, upgrade and open events reach the
    // delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen on the builder decides the concrete SQLite implementation. Room keeps the
    // returned helper and uses it for every connection.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables that observers such as LiveData or Flow queries can watch for changes. A
  // table left out of this list would never notify observers when it is written.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text-search shadow tables and no views
    // that would have to be mapped back to base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The five names must match the CREATE TABLE names exactly, including the spelling of
    // vechicle_condition, or changes to that table would go unreported.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "vehicle","vechicle_condition","control_history","elecfence","diagnose_report");
  }

  // Deletes every row in all five tables while keeping the tables, then compacts the file.
  @Override
  public void clearAllTables() {
    // Room's check that throws when called on the main thread, since the deletes and the VACUUM
    // below can block for a long time.
    super.assertNotMainThread();
    // A writable connection is needed for the DELETE statements and for the later checkpoint and
    // VACUUM.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Wrapping the five deletes in one transaction makes them all-or-nothing. If any DELETE
      // throws, nothing is committed and the finally block still runs.
      super.beginTransaction();
      // No table declares foreign keys, so the delete order does not matter.
      _db.execSQL("DELETE FROM `vehicle`");
      _db.execSQL("DELETE FROM `vechicle_condition`");
      _db.execSQL("DELETE FROM `control_history`");
      _db.execSQL("DELETE FROM `elecfence`");
      _db.execSQL("DELETE FROM `diagnose_report`");
      // Marks the transaction for commit. It is reached only if all five deletes succeed;
      // otherwise endTransaction rolls back.
      super.setTransactionSuccessful();
    } finally {
      // Ends this transaction. When clearAllTables was called inside a caller's transaction, only
      // the nested level ends here, and the outer transaction stays open.
      super.endTransaction();
      // A FULL checkpoint moves the write-ahead log contents into the main file, so the deletions
      // reach it before compaction. The cursor is closed at once because only the side effect is
      // wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. For example, when a caller's outer transaction
      // is still open, inTransaction is true and compaction is skipped, and the rows stay deleted
      // once that transaction commits.
      if (!_db.inTransaction()) {
        // Rebuilds the file to release the space freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation: the volatile read returns an existing DAO without locking, and
  // only the first callers contend for the lock.
  @Override
  public VehicleDao vehicleDao() {
    if (_vehicleDao != null) {
      return _vehicleDao;
    } else {
      // Locks on the database instance itself, which all five getters share, so two threads racing
      // on first use cannot build two DAOs.
      synchronized(this) {
        // Checked again inside the lock because another thread may have created the DAO between
        // the unlocked check and acquiring the lock.
        if(_vehicleDao == null) {
          _vehicleDao = new VehicleDao_Impl(this);
        }
        return _vehicleDao;
      }
    }
  }

  // Same lazy, once-only creation as vehicleDao, here for the condition DAO.
  @Override
  public VehicleConditionDao vehicleConditionDao() {
    if (_vehicleConditionDao != null) {
      return _vehicleConditionDao;
    } else {
      synchronized(this) {
        if(_vehicleConditionDao == null) {
          _vehicleConditionDao = new VehicleConditionDao_Impl(this);
        }
        return _vehicleConditionDao;
      }
    }
  }

  // Same lazy, once-only creation, here for the control history DAO.
  @Override
  public ControlHistoryDao controlHistoryDao() {
    if (_controlHistoryDao != null) {
      return _controlHistoryDao;
    } else {
      synchronized(this) {
        if(_controlHistoryDao == null) {
          _controlHistoryDao = new ControlHistoryDao_Impl(this);
        }
        return _controlHistoryDao;
      }
    }
  }

  // Same lazy, once-only creation, here for the fence DAO.
  @Override
  public ElecfenceDao elecfenceDao() {
    if (_elecfenceDao != null) {
      return _elecfenceDao;
    } else {
      synchronized(this) {
        if(_elecfenceDao == null) {
          _elecfenceDao = new ElecfenceDao_Impl(this);
        }
        return _elecfenceDao;
      }
    }
  }

  // Same lazy, once-only creation, here for the diagnosis DAO. Like the others, it is bound to
  // this database instance, so a new database object gets new DAOs.
  @Override
  public DiagnoseDao diagnoseDao() {
    if (_diagnoseDao != null) {
      return _diagnoseDao;
    } else {
      synchronized(this) {
        if(_diagnoseDao == null) {
          _diagnoseDao = new DiagnoseDao_Impl(this);
        }
        return _diagnoseDao;
      }
    }
  }
}
