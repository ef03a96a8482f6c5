/*
 * Stores and reads vehicle rows in the SQLite table `vehicle` through Room, mapping each
 * VehicleEntity field to one of 39 columns. Writes go through two adapters built once in the
 * constructor. One inserts and replaces clashing rows; the other updates the row matched by `vin`.
 * Each public write method wraps its adapter call in its own transaction on the shared
 * RoomDatabase. Reads return LiveData whose query the database's invalidation tracker reruns
 * whenever the `vehicle` table changes, turning each cursor row back into a VehicleEntity. Column
 * order in the SQL strings, the bind indexes and the by-name cursor reads must stay in step with
 * the entity.
 */
package com.bravobex.truck.business.drive.data.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravobex.truck.business.drive.data.local.entity.VehicleEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 车辆信息数据库操作类
 */
@SuppressWarnings("unchecked")
public final class VehicleDao_Impl implements VehicleDao {
  /**
   * The database every adapter and query runs against; it supplies the transactions, compiled
   * statements and invalidation tracker that the write methods and LiveData reads rely on.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused; it compiles the insert statement from createQuery and binds one entity
   * per execution, so saveVehicle and saveVehicles share the same SQL and binding.
   */
  private final EntityInsertionAdapter<VehicleEntity> __insertionAdapterOfVehicleEntity;

  /**
   * Shared by updateVehicle and updateVehicles; although its type could also carry a delete, it
   * only ever runs the UPDATE statement returned by its createQuery below.
   */
  private final EntityDeletionOrUpdateAdapter<VehicleEntity> __updateAdapterOfVehicleEntity;

  /**
   * Both adapters are created here against the same database, so the SQL they use is fixed for the
   * life of this object; adding or renaming an entity column means editing both query strings,
   * both bind methods and both read mappings together.
   */
  public VehicleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVehicleEntity = new EntityInsertionAdapter<VehicleEntity>(__db) {
      // INSERT OR REPLACE means that when a new row clashes with a primary-key or unique
      // constraint, SQLite deletes the old row and inserts this one, so saving a vehicle that
      // already exists overwrites every column rather than failing. The 39 column names and 39
      // placeholders must line up one to one with the bind indexes below.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `vehicle` (`vin`,`licenseNumber`,`engineNo`,`vType`,`vTypeName`,`brandName`,`modelName`,`styleName`,`longitude`,`latitude`,`lastUpdate`,`eType`,`winControl`,`ssWin`,`hasScyPwd`,`fpControl`,`userId`,`commandType`,`transactionId`,`rTransactionId`,`bTransactionId`,`type`,`ownership`,`shareId`,`airConditionModel`,`createTime`,`shareCount`,`conflict`,`conflictMsg`,`tServiceStatus`,`tServiceStart`,`tServiceEnd`,`eCallServiceStatus`,`eCallServiceStart`,`eCallServiceEnd`,`eCallRemainDays`,`tRemainDays`,`isTsforever`,`isEcallForever`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 39 in the same order as the column list: for example index 9 takes
      // longitude, 10 latitude and 11 lastUpdate. Nullable String fields go through a null check
      // first, so a null field is stored as SQL NULL rather than passed to bindString.
      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleEntity value) {
        if (value.getVin() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVin());
        }
        if (value.getLicenseNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLicenseNumber());
        }
        if (value.getEngineNo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEngineNo());
        }
        if (value.getVType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVType());
        }
        if (value.getVTypeName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVTypeName());
        }
        if (value.getBrandName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBrandName());
        }
        if (value.getModelName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getModelName());
        }
        if (value.getStyleName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStyleName());
        }
        // These values are bound with no null check: bindDouble and bindLong take plain numbers,
        // so each getter's result goes straight into its placeholder.
        stmt.bindDouble(9, value.getLongitude());
        stmt.bindDouble(10, value.getLatitude());
        stmt.bindLong(11, value.getLastUpdate());
        stmt.bindLong(12, value.getEType());
        stmt.bindLong(13, value.getWinControl());
        stmt.bindLong(14, value.getSsWin());
        stmt.bindLong(15, value.getHasScyPwd());
        stmt.bindLong(16, value.getFpControl());
        // userId sits between the numeric block and commandType in the column list, which is why
        // it takes index 17 and commandType 18; the indexes follow the SQL column order, not the
        // value type.
        if (value.getUserId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUserId());
        }
        stmt.bindLong(18, value.getCommandType());
        if (value.getTransactionId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTransactionId());
        }
        if (value.getRTransactionId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getRTransactionId());
        }
        if (value.getBTransactionId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getBTransactionId());
        }
        // From index 22 to 39 every field is text, each with the same null-to-NULL handling as the
        // first eight.
        if (value.getType() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getType());
        }
        if (value.getOwnership() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getOwnership());
        }
        if (value.getShareId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getShareId());
        }
        if (value.getAirConditionModel() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAirConditionModel());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCreateTime());
        }
        if (value.getShareCount() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getShareCount());
        }
        if (value.getConflict() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getConflict());
        }
        if (value.getConflictMsg() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getConflictMsg());
        }
        if (value.getTServiceStatus() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getTServiceStatus());
        }
        if (value.getTServiceStart() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getTServiceStart());
        }
        if (value.getTServiceEnd() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getTServiceEnd());
        }
        if (value.getECallServiceStatus() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getECallServiceStatus());
        }
        if (value.getECallServiceStart() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getECallServiceStart());
        }
        if (value.getECallServiceEnd() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getECallServiceEnd());
        }
        if (value.getECallRemainDays() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getECallRemainDays());
        }
        if (value.getTRemainDays() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getTRemainDays());
        }
        if (value.getIsTsforever() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getIsTsforever());
        }
        if (value.getIsEcallForever() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getIsEcallForever());
        }
      }
    };
    this.__updateAdapterOfVehicleEntity = new EntityDeletionOrUpdateAdapter<VehicleEntity>(__db) {
      // UPDATE OR ABORT means a constraint violation stops this statement and throws; since the
      // calling method has not yet marked its transaction successful, the whole transaction is
      // rolled back. The row is picked by `vin` in the WHERE clause, and all 39 columns, vin
      // included, are rewritten with the entity's values.
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `vehicle` SET `vin` = ?,`licenseNumber` = ?,`engineNo` = ?,`vType` = ?,`vTypeName` = ?,`brandName` = ?,`modelName` = ?,`styleName` = ?,`longitude` = ?,`latitude` = ?,`lastUpdate` = ?,`eType` = ?,`winControl` = ?,`ssWin` = ?,`hasScyPwd` = ?,`fpControl` = ?,`userId` = ?,`commandType` = ?,`transactionId` = ?,`rTransactionId` = ?,`bTransactionId` = ?,`type` = ?,`ownership` = ?,`shareId` = ?,`airConditionModel` = ?,`createTime` = ?,`shareCount` = ?,`conflict` = ?,`conflictMsg` = ?,`tServiceStatus` = ?,`tServiceStart` = ?,`tServiceEnd` = ?,`eCallServiceStatus` = ?,`eCallServiceStart` = ?,`eCallServiceEnd` = ?,`eCallRemainDays` = ?,`tRemainDays` = ?,`isTsforever` = ?,`isEcallForever` = ? WHERE `vin` = ?";
      }

      // Indexes 1 to 39 repeat the insertion binding exactly; index 40 binds vin again for the
      // WHERE clause. Because SET and WHERE use the same vin, an update never moves a row to a new
      // key: an entity whose vin is not in the table updates zero rows and adds none.
      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleEntity value) {
        if (value.getVin() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVin());
        }
        if (value.getLicenseNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLicenseNumber());
        }
        if (value.getEngineNo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEngineNo());
        }
        if (value.getVType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVType());
        }
        if (value.getVTypeName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVTypeName());
        }
        if (value.getBrandName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBrandName());
        }
        if (value.getModelName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getModelName());
        }
        if (value.getStyleName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStyleName());
        }
        stmt.bindDouble(9, value.getLongitude());
        stmt.bindDouble(10, value.getLatitude());
        stmt.bindLong(11, value.getLastUpdate());
        stmt.bindLong(12, value.getEType());
        stmt.bindLong(13, value.getWinControl());
        stmt.bindLong(14, value.getSsWin());
        stmt.bindLong(15, value.getHasScyPwd());
        stmt.bindLong(16, value.getFpControl());
        if (value.getUserId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUserId());
        }
        stmt.bindLong(18, value.getCommandType());
        if (value.getTransactionId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTransactionId());
        }
        if (value.getRTransactionId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getRTransactionId());
        }
        if (value.getBTransactionId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getBTransactionId());
        }
        if (value.getType() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getType());
        }
        if (value.getOwnership() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getOwnership());
        }
        if (value.getShareId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getShareId());
        }
        if (value.getAirConditionModel() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAirConditionModel());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCreateTime());
        }
        if (value.getShareCount() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getShareCount());
        }
        if (value.getConflict() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getConflict());
        }
        if (value.getConflictMsg() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getConflictMsg());
        }
        if (value.getTServiceStatus() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getTServiceStatus());
        }
        if (value.getTServiceStart() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getTServiceStart());
        }
        if (value.getTServiceEnd() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getTServiceEnd());
        }
        if (value.getECallServiceStatus() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getECallServiceStatus());
        }
        if (value.getECallServiceStart() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getECallServiceStart());
        }
        if (value.getECallServiceEnd() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getECallServiceEnd());
        }
        if (value.getECallRemainDays() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getECallRemainDays());
        }
        if (value.getTRemainDays() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getTRemainDays());
        }
        if (value.getIsTsforever() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getIsTsforever());
        }
        if (value.getIsEcallForever() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getIsEcallForever());
        }
        // When vin is null, the WHERE test `vin` = NULL is never true in SQL, so the update
        // touches no row and raises no error.
        if (value.getVin() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getVin());
        }
      }
    };
  }

  /**
   * Inserts or replaces one row. assertNotSuspendingTransaction is Room's check that no
   * coroutine-based transaction is active on this thread. The begin, try and finally shape makes
   * endTransaction always run: if insert throws, setTransactionSuccessful is skipped and the
   * insert is rolled back.
   */
  @Override
  public void saveVehicle(VehicleEntity vehicle) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVehicleEntity.insert(vehicle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts every entity in the list inside one transaction, so either all rows are written or, if
   * any insert throws, none are. An empty list opens and commits a transaction that writes
   * nothing. If two entities share a unique or primary-key value, the later one in the list
   * replaces the earlier.
   */
  @Override
  public void saveVehicles(List<VehicleEntity> vehicles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVehicleEntity.insert(vehicles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the row whose vin matches the entity. The affected-row count from handle is discarded,
   * so the caller cannot tell whether a matching row existed; saveVehicle is the path that also
   * creates a missing row.
   */
  @Override
  public void updateVehicle(VehicleEntity vehicle) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVehicleEntity.handle(vehicle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the update once per entity within a single transaction; one failing statement rolls back
   * all earlier updates in the same call, and the summed count from handleMultiple is dropped.
   */
  @Override
  public void updateVehicles(List<VehicleEntity> vehicles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVehicleEntity.handleMultiple(vehicles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a LiveData of every row in `vehicle`, in whatever order SQLite yields them since the
   * query has no ORDER BY. The statement is taken from Room's shared pool once, here, and reused
   * on every rerun. The tracker watches only `vehicle`, and the false flag means each query runs
   * outside a transaction.
   */
  @Override
  public LiveData<List<VehicleEntity>> loadAllVehicles() {
    final String _sql = "SELECT * FROM vehicle";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"vehicle"}, false, new Callable<List<VehicleEntity>>() {
      // Runs off the main thread each time the LiveData becomes active or `vehicle` is invalidated
      // while it has observers, building a fresh list every time.
      @Override
      public List<VehicleEntity> call() throws Exception {
        // maybeCopy is false, so the cursor is read as returned, and the null cancellation signal
        // means a running query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once per query instead of assumed from position, so the
          // column order of SELECT * does not matter; a missing column throws
          // IllegalArgumentException before any row is read.
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfLicenseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseNumber");
          final int _cursorIndexOfEngineNo = CursorUtil.getColumnIndexOrThrow(_cursor, "engineNo");
          final int _cursorIndexOfVType = CursorUtil.getColumnIndexOrThrow(_cursor, "vType");
          final int _cursorIndexOfVTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "vTypeName");
          final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
          final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
          final int _cursorIndexOfStyleName = CursorUtil.getColumnIndexOrThrow(_cursor, "styleName");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
          final int _cursorIndexOfEType = CursorUtil.getColumnIndexOrThrow(_cursor, "eType");
          final int _cursorIndexOfWinControl = CursorUtil.getColumnIndexOrThrow(_cursor, "winControl");
          final int _cursorIndexOfSsWin = CursorUtil.getColumnIndexOrThrow(_cursor, "ssWin");
          final int _cursorIndexOfHasScyPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "hasScyPwd");
          final int _cursorIndexOfFpControl = CursorUtil.getColumnIndexOrThrow(_cursor, "fpControl");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCommandType = CursorUtil.getColumnIndexOrThrow(_cursor, "commandType");
          final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
          final int _cursorIndexOfRTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "rTransactionId");
          final int _cursorIndexOfBTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "bTransactionId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfOwnership = CursorUtil.getColumnIndexOrThrow(_cursor, "ownership");
          final int _cursorIndexOfShareId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareId");
          final int _cursorIndexOfAirConditionModel = CursorUtil.getColumnIndexOrThrow(_cursor, "airConditionModel");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCount");
          final int _cursorIndexOfConflict = CursorUtil.getColumnIndexOrThrow(_cursor, "conflict");
          final int _cursorIndexOfConflictMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "conflictMsg");
          final int _cursorIndexOfTServiceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tServiceStatus");
          final int _cursorIndexOfTServiceStart = CursorUtil.getColumnIndexOrThrow(_cursor, "tServiceStart");
          final int _cursorIndexOfTServiceEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "tServiceEnd");
          final int _cursorIndexOfECallServiceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "eCallServiceStatus");
          final int _cursorIndexOfECallServiceStart = CursorUtil.getColumnIndexOrThrow(_cursor, "eCallServiceStart");
          final int _cursorIndexOfECallServiceEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "eCallServiceEnd");
          final int _cursorIndexOfECallRemainDays = CursorUtil.getColumnIndexOrThrow(_cursor, "eCallRemainDays");
          final int _cursorIndexOfTRemainDays = CursorUtil.getColumnIndexOrThrow(_cursor, "tRemainDays");
          final int _cursorIndexOfIsTsforever = CursorUtil.getColumnIndexOrThrow(_cursor, "isTsforever");
          final int _cursorIndexOfIsEcallForever = CursorUtil.getColumnIndexOrThrow(_cursor, "isEcallForever");
          // Presized from the cursor's row count; an empty table yields an empty list, never null.
          final List<VehicleEntity> _result = new ArrayList<VehicleEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VehicleEntity _item;
            // Each row becomes a new entity filled through its setters, so no two list items share
            // an object.
            _item = new VehicleEntity();
            // getString returns null for SQL NULL, so text fields bound as NULL read back as null.
            _item.setVin(_cursor.getString(_cursorIndexOfVin));
            _item.setLicenseNumber(_cursor.getString(_cursorIndexOfLicenseNumber));
            _item.setEngineNo(_cursor.getString(_cursorIndexOfEngineNo));
            _item.setVType(_cursor.getString(_cursorIndexOfVType));
            _item.setVTypeName(_cursor.getString(_cursorIndexOfVTypeName));
            _item.setBrandName(_cursor.getString(_cursorIndexOfBrandName));
            _item.setModelName(_cursor.getString(_cursorIndexOfModelName));
            _item.setStyleName(_cursor.getString(_cursorIndexOfStyleName));
            // For a NULL numeric column, Android cursors return 0 from getDouble, getLong and
            // getInt, so such a value reads back as zero rather than failing.
            _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
            _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
            _item.setLastUpdate(_cursor.getLong(_cursorIndexOfLastUpdate));
            _item.setEType(_cursor.getInt(_cursorIndexOfEType));
            _item.setWinControl(_cursor.getInt(_cursorIndexOfWinControl));
            _item.setSsWin(_cursor.getInt(_cursorIndexOfSsWin));
            _item.setHasScyPwd(_cursor.getInt(_cursorIndexOfHasScyPwd));
            _item.setFpControl(_cursor.getInt(_cursorIndexOfFpControl));
            _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
            _item.setCommandType(_cursor.getInt(_cursorIndexOfCommandType));
            _item.setTransactionId(_cursor.getString(_cursorIndexOfTransactionId));
            _item.setRTransactionId(_cursor.getString(_cursorIndexOfRTransactionId));
            _item.setBTransactionId(_cursor.getString(_cursorIndexOfBTransactionId));
            _item.setType(_cursor.getString(_cursorIndexOfType));
            _item.setOwnership(_cursor.getString(_cursorIndexOfOwnership));
            _item.setShareId(_cursor.getString(_cursorIndexOfShareId));
            _item.setAirConditionModel(_cursor.getString(_cursorIndexOfAirConditionModel));
            _item.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
            _item.setShareCount(_cursor.getString(_cursorIndexOfShareCount));
            _item.setConflict(_cursor.getString(_cursorIndexOfConflict));
            _item.setConflictMsg(_cursor.getString(_cursorIndexOfConflictMsg));
            _item.setTServiceStatus(_cursor.getString(_cursorIndexOfTServiceStatus));
            _item.setTServiceStart(_cursor.getString(_cursorIndexOfTServiceStart));
            _item.setTServiceEnd(_cursor.getString(_cursorIndexOfTServiceEnd));
            _item.setECallServiceStatus(_cursor.getString(_cursorIndexOfECallServiceStatus));
            _item.setECallServiceStart(_cursor.getString(_cursorIndexOfECallServiceStart));
            _item.setECallServiceEnd(_cursor.getString(_cursorIndexOfECallServiceEnd));
            _item.setECallRemainDays(_cursor.getString(_cursorIndexOfECallRemainDays));
            _item.setTRemainDays(_cursor.getString(_cursorIndexOfTRemainDays));
            _item.setIsTsforever(_cursor.getString(_cursorIndexOfIsTsforever));
            _item.setIsEcallForever(_cursor.getString(_cursorIndexOfIsEcallForever));
            _result.add(_item);
          }
          // The cursor is closed in finally whether mapping succeeds or throws; only the finished
          // list leaves this method.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement once this Callable is garbage collected; it cannot be
      // released sooner because every rerun of call reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a LiveData for the row whose vin equals the argument. The argument is bound once here,
   * so the LiveData stays tied to that vin for its whole life; another vin needs another call. A
   * null vin is bound as NULL, and since `vin = NULL` is never true, that LiveData only ever holds
   * null.
   */
  @Override
  public LiveData<VehicleEntity> loadVehicleByVin(String vin) {
    final String _sql = "SELECT * FROM vehicle WHERE vin= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    // Same tracker setup as loadAllVehicles: a write to any row of `vehicle`, even another
    // vehicle's, reruns this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"vehicle"}, false, new Callable<VehicleEntity>() {
      @Override
      public VehicleEntity call() throws Exception {
        // Each rerun executes the same statement with the vin bound in loadVehicleByVin.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same by-name lookup as in loadAllVehicles, so a missing column throws before the row
          // is read.
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfLicenseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseNumber");
          final int _cursorIndexOfEngineNo = CursorUtil.getColumnIndexOrThrow(_cursor, "engineNo");
          final int _cursorIndexOfVType = CursorUtil.getColumnIndexOrThrow(_cursor, "vType");
          final int _cursorIndexOfVTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "vTypeName");
          final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
          final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
          final int _cursorIndexOfStyleName = CursorUtil.getColumnIndexOrThrow(_cursor, "styleName");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
          final int _cursorIndexOfEType = CursorUtil.getColumnIndexOrThrow(_cursor, "eType");
          final int _cursorIndexOfWinControl = CursorUtil.getColumnIndexOrThrow(_cursor, "winControl");
          final int _cursorIndexOfSsWin = CursorUtil.getColumnIndexOrThrow(_cursor, "ssWin");
          final int _cursorIndexOfHasScyPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "hasScyPwd");
          final int _cursorIndexOfFpControl = CursorUtil.getColumnIndexOrThrow(_cursor, "fpControl");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCommandType = CursorUtil.getColumnIndexOrThrow(_cursor, "commandType");
          final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
          final int _cursorIndexOfRTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "rTransactionId");
          final int _cursorIndexOfBTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "bTransactionId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfOwnership = CursorUtil.getColumnIndexOrThrow(_cursor, "ownership");
          final int _cursorIndexOfShareId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareId");
          final int _cursorIndexOfAirConditionModel = CursorUtil.getColumnIndexOrThrow(_cursor, "airConditionModel");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCount");
          final int _cursorIndexOfConflict = CursorUtil.getColumnIndexOrThrow(_cursor, "conflict");
          final int _cursorIndexOfConflictMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "conflictMsg");
          final int _cursorIndexOfTServiceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tServiceStatus");
          final int _cursorIndexOfTServiceStart = CursorUtil.getColumnIndexOrThrow(_cursor, "tServiceStart");
          final int _cursorIndexOfTServiceEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "tServiceEnd");
          final int _cursorIndexOfECallServiceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "eCallServiceStatus");
          final int _cursorIndexOfECallServiceStart = CursorUtil.getColumnIndexOrThrow(_cursor, "eCallServiceStart");
          final int _cursorIndexOfECallServiceEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "eCallServiceEnd");
          final int _cursorIndexOfECallRemainDays = CursorUtil.getColumnIndexOrThrow(_cursor, "eCallRemainDays");
          final int _cursorIndexOfTRemainDays = CursorUtil.getColumnIndexOrThrow(_cursor, "tRemainDays");
          final int _cursorIndexOfIsTsforever = CursorUtil.getColumnIndexOrThrow(_cursor, "isTsforever");
          final int _cursorIndexOfIsEcallForever = CursorUtil.getColumnIndexOrThrow(_cursor, "isEcallForever");
          final VehicleEntity _result;
          // Only the first row is mapped; any further rows sharing the vin are ignored. If no row
          // matches, for example before the vehicle is first saved, the result is null and
          // observers receive null.
          if(_cursor.moveToFirst()) {
            _result = new VehicleEntity();
            _result.setVin(_cursor.getString(_cursorIndexOfVin));
            _result.setLicenseNumber(_cursor.getString(_cursorIndexOfLicenseNumber));
            _result.setEngineNo(_cursor.getString(_cursorIndexOfEngineNo));
            _result.setVType(_cursor.getString(_cursorIndexOfVType));
            _result.setVTypeName(_cursor.getString(_cursorIndexOfVTypeName));
            _result.setBrandName(_cursor.getString(_cursorIndexOfBrandName));
            _result.setModelName(_cursor.getString(_cursorIndexOfModelName));
            _result.setStyleName(_cursor.getString(_cursorIndexOfStyleName));
            // As in the list query, a NULL numeric column reads back as zero here.
            _result.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
            _result.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
            _result.setLastUpdate(_cursor.getLong(_cursorIndexOfLastUpdate));
            _result.setEType(_cursor.getInt(_cursorIndexOfEType));
            _result.setWinControl(_cursor.getInt(_cursorIndexOfWinControl));
            _result.setSsWin(_cursor.getInt(_cursorIndexOfSsWin));
            _result.setHasScyPwd(_cursor.getInt(_cursorIndexOfHasScyPwd));
            _result.setFpControl(_cursor.getInt(_cursorIndexOfFpControl));
            _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
            _result.setCommandType(_cursor.getInt(_cursorIndexOfCommandType));
            _result.setTransactionId(_cursor.getString(_cursorIndexOfTransactionId));
            _result.setRTransactionId(_cursor.getString(_cursorIndexOfRTransactionId));
            _result.setBTransactionId(_cursor.getString(_cursorIndexOfBTransactionId));
            _result.setType(_cursor.getString(_cursorIndexOfType));
            _result.setOwnership(_cursor.getString(_cursorIndexOfOwnership));
            _result.setShareId(_cursor.getString(_cursorIndexOfShareId));
            _result.setAirConditionModel(_cursor.getString(_cursorIndexOfAirConditionModel));
            _result.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
            _result.setShareCount(_cursor.getString(_cursorIndexOfShareCount));
            _result.setConflict(_cursor.getString(_cursorIndexOfConflict));
            _result.setConflictMsg(_cursor.getString(_cursorIndexOfConflictMsg));
            _result.setTServiceStatus(_cursor.getString(_cursorIndexOfTServiceStatus));
            _result.setTServiceStart(_cursor.getString(_cursorIndexOfTServiceStart));
            _result.setTServiceEnd(_cursor.getString(_cursorIndexOfTServiceEnd));
            _result.setECallServiceStatus(_cursor.getString(_cursorIndexOfECallServiceStatus));
            _result.setECallServiceStart(_cursor.getString(_cursorIndexOfECallServiceStart));
            _result.setECallServiceEnd(_cursor.getString(_cursorIndexOfECallServiceEnd));
            _result.setECallRemainDays(_cursor.getString(_cursorIndexOfECallRemainDays));
            _result.setTRemainDays(_cursor.getString(_cursorIndexOfTRemainDays));
            _result.setIsTsforever(_cursor.getString(_cursorIndexOfIsTsforever));
            _result.setIsEcallForever(_cursor.getString(_cursorIndexOfIsEcallForever));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on both the found and not-found paths, and when mapping throws.
          _cursor.close();
        }
      }

      // Returns the pooled statement, along with its bound vin, once this Callable is garbage
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
