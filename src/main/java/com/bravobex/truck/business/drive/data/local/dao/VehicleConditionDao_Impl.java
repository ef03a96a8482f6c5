/*
 * Stores and reads vehicle-status records in the SQLite table `vechicle_condition` through the
 * Room runtime, implementing VehicleConditionDao. The constructor builds two statement adapters
 * over the shared RoomDatabase. One writes a whole entity with INSERT OR REPLACE. The other
 * rewrites every column of the row whose vin matches. The three write methods each wrap their
 * adapter call in a transaction of their own and commit only if the call returns without throwing.
 * The read method binds a vin into a SELECT and gives a Callable to Room's invalidation tracker,
 * which re-runs it after writes to the table and pushes the mapped entity, or null, to LiveData
 * observers.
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

import com.bravobex.truck.business.drive.data.local.entity.VehicleConditionEntity;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Column positions are fixed in several places that must stay in step: the column list of each SQL
 * string, the bind index used for each getter, and the column names looked up when reading. Adding
 * or renaming an entity field means editing all of them together.
 */
@SuppressWarnings("unchecked")
public final class VehicleConditionDao_Impl implements VehicleConditionDao {
  /**
   * The write methods run their transactions on this database and the adapters compile against it;
   * its invalidation tracker also drives the LiveData.
   */
  private final RoomDatabase __db;

  /**
   * Compiles its INSERT once and reuses the statement across calls, rebinding every parameter each
   * time.
   */
  private final EntityInsertionAdapter<VehicleConditionEntity> __insertionAdapterOfVehicleConditionEntity;

  /**
   * Used for both single and list updates; rows are matched by vin through the trailing WHERE
   * parameter.
   */
  private final EntityDeletionOrUpdateAdapter<VehicleConditionEntity> __updateAdapterOfVehicleConditionEntity;

  /**
   * Both adapters are built here, but neither compiles SQL until first use, so constructing the
   * DAO touches no table.
   */
  public VehicleConditionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies the SQL in createQuery and maps an entity onto it in bind;
    // the base adapter handles compiling and reusing the statement.
    this.__insertionAdapterOfVehicleConditionEntity = new EntityInsertionAdapter<VehicleConditionEntity>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a new row that clashes with an existing row on its key or a
        // unique column deletes that row and takes its place. Saving two entities with vin "A"
        // therefore leaves one row holding the second entity's values. Placeholder n in VALUES is
        // filled by bind index n below.
        return "INSERT OR REPLACE INTO `vechicle_condition` (`vin`,`lastUpdate`,`uploadTime`,`lon`,`lat`,`vehTotDistance`,`vehTotDistanceSts`,`remainFuel`,`remainFuelState`,`drvTirePress`,`drvTirePressState`,`rlTirePress`,`rlTirePressState`,`passTirePress`,`passTirePressState`,`rrTirePress`,`rrTirePressState`,`drvDoorSts`,`rlDoorSts`,`passDoorSts`,`rrDoorSts`,`drvDoorLockSts`,`trunkSts`,`beamSts`,`frontFogLamp`,`rearFogLamp`,`dippedHeadlight`,`highBeam`,`leftTurnSignal`,`rightTurnSignal`,`drvWinPosnSts`,`rlWinPosnSts`,`passWinPosnSts`,`rrWinPosnSts`,`srPosnSts`,`aveFuel`,`aveBatt`,`drvTireTemp`,`drvTireTempState`,`rlTireTemp`,`rlTireTempState`,`passTireTemp`,`passTireTempState`,`rrTireTemp`,`rrTireTempState`,`tireSts`,`cdngoff`,`seatHeatingMainState`,`seatHeatingDeputyState`,`airCleanerState`,`rearDefrostState`,`hoodsts`,`hcuEvcontnsdistance`,`engSts`,`drvWinLrnSts`,`passWinLrnSts`,`rlWinLrnSts`,`rrWinLrnSts`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 58 placeholders in the order of the column list. Index 1 is vin, 2 and 3 are the
      // two long times, 4 and 5 are lon and lat as doubles, and the rest are strings or ints.
      // Primitive getters are bound directly, and each object getter is null-checked first.
      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleConditionEntity value) {
        // Android's bindString throws IllegalArgumentException on a null value, so a null vin goes
        // through bindNull and is stored as SQL NULL.
        if (value.getVin() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVin());
        }
        // These getters return primitives, so no null check is possible or needed; the value is
        // written as a 64-bit integer.
        stmt.bindLong(2, value.getLastUpdate());
        stmt.bindLong(3, value.getUploadTime());
        // lon and lat are bound as REAL, so a zero coordinate is stored as 0.0, not as NULL.
        stmt.bindDouble(4, value.getLon());
        stmt.bindDouble(5, value.getLat());
        // Distance comes from a string getter and is bound as text, unlike the int status bound
        // next to it at index 7.
        if (value.getVehTotDistance() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVehTotDistance());
        }
        // vehTotDistanceSts is an int, widened to long for binding.
        stmt.bindLong(7, value.getVehTotDistanceSts());
        if (value.getRemainFuel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRemainFuel());
        }
        if (value.getRemainFuelState() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRemainFuelState());
        }
        if (value.getDrvTirePress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDrvTirePress());
        }
        if (value.getDrvTirePressState() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDrvTirePressState());
        }
        if (value.getRlTirePress() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRlTirePress());
        }
        if (value.getRlTirePressState() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRlTirePressState());
        }
        if (value.getPassTirePress() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPassTirePress());
        }
        if (value.getPassTirePressState() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPassTirePressState());
        }
        if (value.getRrTirePress() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRrTirePress());
        }
        if (value.getRrTirePressState() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRrTirePressState());
        }
        // Indexes 18 to 23 are the door, lock and trunk statuses, all ints. Unlike the string
        // fields around them, they are never bound as NULL here.
        stmt.bindLong(18, value.getDrvDoorSts());
        stmt.bindLong(19, value.getRlDoorSts());
        stmt.bindLong(20, value.getPassDoorSts());
        stmt.bindLong(21, value.getRrDoorSts());
        stmt.bindLong(22, value.getDrvDoorLockSts());
        stmt.bindLong(23, value.getTrunkSts());
        if (value.getBeamSts() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getBeamSts());
        }
        if (value.getFrontFogLamp() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getFrontFogLamp());
        }
        if (value.getRearFogLamp() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getRearFogLamp());
        }
        if (value.getDippedHeadlight() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDippedHeadlight());
        }
        if (value.getHighBeam() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getHighBeam());
        }
        if (value.getLeftTurnSignal() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getLeftTurnSignal());
        }
        if (value.getRightTurnSignal() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getRightTurnSignal());
        }
        // The window and sunroof position statuses at 31 to 35 are ints as well; the string fields
        // resume at 36.
        stmt.bindLong(31, value.getDrvWinPosnSts());
        stmt.bindLong(32, value.getRlWinPosnSts());
        stmt.bindLong(33, value.getPassWinPosnSts());
        stmt.bindLong(34, value.getRrWinPosnSts());
        stmt.bindLong(35, value.getSrPosnSts());
        if (value.getAveFuel() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getAveFuel());
        }
        if (value.getAveBatt() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getAveBatt());
        }
        if (value.getDrvTireTemp() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getDrvTireTemp());
        }
        if (value.getDrvTireTempState() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getDrvTireTempState());
        }
        if (value.getRlTireTemp() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getRlTireTemp());
        }
        if (value.getRlTireTempState() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getRlTireTempState());
        }
        if (value.getPassTireTemp() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getPassTireTemp());
        }
        if (value.getPassTireTempState() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getPassTireTempState());
        }
        if (value.getRrTireTemp() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getRrTireTemp());
        }
        if (value.getRrTireTempState() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getRrTireTempState());
        }
        // tireSts through rrWinLrnSts, indexes 46 to 58, are nullable strings, each guarded the
        // same way.
        if (value.getTireSts() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getTireSts());
        }
        if (value.getCdngoff() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getCdngoff());
        }
        if (value.getSeatHeatingMainState() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getSeatHeatingMainState());
        }
        if (value.getSeatHeatingDeputyState() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getSeatHeatingDeputyState());
        }
        if (value.getAirCleanerState() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getAirCleanerState());
        }
        if (value.getRearDefrostState() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getRearDefrostState());
        }
        if (value.getHoodsts() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getHoodsts());
        }
        if (value.getHcuEvcontnsdistance() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getHcuEvcontnsdistance());
        }
        if (value.getEngSts() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getEngSts());
        }
        if (value.getDrvWinLrnSts() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getDrvWinLrnSts());
        }
        if (value.getPassWinLrnSts() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getPassWinLrnSts());
        }
        if (value.getRlWinLrnSts() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getRlWinLrnSts());
        }
        // Index 58 is the last column in the list, so adding a column means appending both a
        // placeholder and a bind after it.
        if (value.getRrWinLrnSts() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getRrWinLrnSts());
        }
      }
    };
    // Rewrites every column of one existing row, and the entity's vin selects that row through the
    // WHERE clause.
    this.__updateAdapterOfVehicleConditionEntity = new EntityDeletionOrUpdateAdapter<VehicleConditionEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation abort this statement and surface as an
        // exception. The caller's transaction is then not marked successful, so endTransaction
        // discards the whole batch. A vin that matches no row updates nothing and raises no error.
        return "UPDATE OR ABORT `vechicle_condition` SET `vin` = ?,`lastUpdate` = ?,`uploadTime` = ?,`lon` = ?,`lat` = ?,`vehTotDistance` = ?,`vehTotDistanceSts` = ?,`remainFuel` = ?,`remainFuelState` = ?,`drvTirePress` = ?,`drvTirePressState` = ?,`rlTirePress` = ?,`rlTirePressState` = ?,`passTirePress` = ?,`passTirePressState` = ?,`rrTirePress` = ?,`rrTirePressState` = ?,`drvDoorSts` = ?,`rlDoorSts` = ?,`passDoorSts` = ?,`rrDoorSts` = ?,`drvDoorLockSts` = ?,`trunkSts` = ?,`beamSts` = ?,`frontFogLamp` = ?,`rearFogLamp` = ?,`dippedHeadlight` = ?,`highBeam` = ?,`leftTurnSignal` = ?,`rightTurnSignal` = ?,`drvWinPosnSts` = ?,`rlWinPosnSts` = ?,`passWinPosnSts` = ?,`rrWinPosnSts` = ?,`srPosnSts` = ?,`aveFuel` = ?,`aveBatt` = ?,`drvTireTemp` = ?,`drvTireTempState` = ?,`rlTireTemp` = ?,`rlTireTempState` = ?,`passTireTemp` = ?,`passTireTempState` = ?,`rrTireTemp` = ?,`rrTireTempState` = ?,`tireSts` = ?,`cdngoff` = ?,`seatHeatingMainState` = ?,`seatHeatingDeputyState` = ?,`airCleanerState` = ?,`rearDefrostState` = ?,`hoodsts` = ?,`hcuEvcontnsdistance` = ?,`engSts` = ?,`drvWinLrnSts` = ?,`passWinLrnSts` = ?,`rlWinLrnSts` = ?,`rrWinLrnSts` = ? WHERE `vin` = ?";
      }

      // Binds the same 58 SET values at the same indexes as the insert adapter, then binds vin
      // again at index 59 for the WHERE clause. The SET of vin therefore writes back the same
      // value the row was matched by.
      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleConditionEntity value) {
        // A null vin becomes NULL here and again at index 59, which makes the WHERE clause match
        // no row.
        if (value.getVin() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVin());
        }
        // Uses the same slot layout as the insert: 2 and 3 are longs, 4 and 5 are doubles. Keeping
        // both bind methods identical up to index 58 ties both statements to one column list.
        stmt.bindLong(2, value.getLastUpdate());
        stmt.bindLong(3, value.getUploadTime());
        stmt.bindDouble(4, value.getLon());
        stmt.bindDouble(5, value.getLat());
        if (value.getVehTotDistance() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVehTotDistance());
        }
        stmt.bindLong(7, value.getVehTotDistanceSts());
        if (value.getRemainFuel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRemainFuel());
        }
        if (value.getRemainFuelState() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRemainFuelState());
        }
        if (value.getDrvTirePress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDrvTirePress());
        }
        if (value.getDrvTirePressState() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDrvTirePressState());
        }
        if (value.getRlTirePress() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRlTirePress());
        }
        if (value.getRlTirePressState() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRlTirePressState());
        }
        if (value.getPassTirePress() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPassTirePress());
        }
        if (value.getPassTirePressState() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPassTirePressState());
        }
        if (value.getRrTirePress() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRrTirePress());
        }
        if (value.getRrTirePressState() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRrTirePressState());
        }
        // The door, lock and trunk statuses are ints at 18 to 23, as in the insert.
        stmt.bindLong(18, value.getDrvDoorSts());
        stmt.bindLong(19, value.getRlDoorSts());
        stmt.bindLong(20, value.getPassDoorSts());
        stmt.bindLong(21, value.getRrDoorSts());
        stmt.bindLong(22, value.getDrvDoorLockSts());
        stmt.bindLong(23, value.getTrunkSts());
        if (value.getBeamSts() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getBeamSts());
        }
        if (value.getFrontFogLamp() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getFrontFogLamp());
        }
        if (value.getRearFogLamp() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getRearFogLamp());
        }
        if (value.getDippedHeadlight() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDippedHeadlight());
        }
        if (value.getHighBeam() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getHighBeam());
        }
        if (value.getLeftTurnSignal() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getLeftTurnSignal());
        }
        if (value.getRightTurnSignal() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getRightTurnSignal());
        }
        stmt.bindLong(31, value.getDrvWinPosnSts());
        stmt.bindLong(32, value.getRlWinPosnSts());
        stmt.bindLong(33, value.getPassWinPosnSts());
        stmt.bindLong(34, value.getRrWinPosnSts());
        stmt.bindLong(35, value.getSrPosnSts());
        if (value.getAveFuel() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getAveFuel());
        }
        if (value.getAveBatt() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getAveBatt());
        }
        if (value.getDrvTireTemp() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getDrvTireTemp());
        }
        if (value.getDrvTireTempState() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getDrvTireTempState());
        }
        if (value.getRlTireTemp() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getRlTireTemp());
        }
        if (value.getRlTireTempState() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getRlTireTempState());
        }
        if (value.getPassTireTemp() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getPassTireTemp());
        }
        if (value.getPassTireTempState() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getPassTireTempState());
        }
        if (value.getRrTireTemp() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getRrTireTemp());
        }
        if (value.getRrTireTempState() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getRrTireTempState());
        }
        if (value.getTireSts() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getTireSts());
        }
        if (value.getCdngoff() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getCdngoff());
        }
        if (value.getSeatHeatingMainState() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getSeatHeatingMainState());
        }
        if (value.getSeatHeatingDeputyState() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getSeatHeatingDeputyState());
        }
        if (value.getAirCleanerState() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getAirCleanerState());
        }
        if (value.getRearDefrostState() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getRearDefrostState());
        }
        if (value.getHoodsts() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getHoodsts());
        }
        if (value.getHcuEvcontnsdistance() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getHcuEvcontnsdistance());
        }
        if (value.getEngSts() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getEngSts());
        }
        if (value.getDrvWinLrnSts() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getDrvWinLrnSts());
        }
        if (value.getPassWinLrnSts() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getPassWinLrnSts());
        }
        if (value.getRlWinLrnSts() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getRlWinLrnSts());
        }
        if (value.getRrWinLrnSts() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getRrWinLrnSts());
        }
        // Parameter 59 feeds `WHERE vin = ?`. If vin is null it binds NULL, and because `vin =
        // NULL` is never true in SQL, the update changes no row.
        if (value.getVin() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getVin());
        }
      }
    };
  }

  /**
   * Stores one entity with INSERT OR REPLACE inside a transaction. If the insert throws,
   * setTransactionSuccessful is skipped, the insert is rolled back, and the exception reaches the
   * caller.
   */
  @Override
  public void saveVehicleCondition(final VehicleConditionEntity vehicleConditionEntity) {
    // Room throws here if the thread is inside a coroutine transaction it doesn't own, so a
    // blocking write cannot slip into that transaction.
    __db.assertNotSuspendingTransaction();
    // Room also checks the thread when it compiles the statement. Callers must run these methods
    // off the main thread unless the database allows main-thread queries.
    __db.beginTransaction();
    try {
      // insert takes the cached statement, binds the entity, runs executeInsert and releases the
      // statement for reuse; the new row id is discarded here.
      __insertionAdapterOfVehicleConditionEntity.insert(vehicleConditionEntity);
      // Must come after the insert and before endTransaction; without it, endTransaction rolls the
      // write back.
      __db.setTransactionSuccessful();
    } finally {
      // Sits in finally so the transaction closes on both the success and failure paths; leaving
      // it open would block other writers.
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the row matched by the entity's vin. A missing row is not an error and nothing is
   * inserted, so rows must be created with saveVehicleCondition.
   */
  @Override
  public void updateVehicleCondition(final VehicleConditionEntity vehicleConditionEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which this void method drops, so callers cannot
      // tell a miss from a hit.
      __updateAdapterOfVehicleConditionEntity.handle(vehicleConditionEntity);
      // Reached only when handle did not throw, so a constraint abort leaves the row as it was.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Applies the update adapter to the whole list within one transaction: either all updates commit
   * or, on any exception, none do. An empty list commits an empty transaction.
   */
  @Override
  public void updateVehicleConditions(final List<VehicleConditionEntity> vehicleConditionEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple rebinds the one compiled statement for each entity and runs them in list
      // order, so if two entities share a vin, the later one's values win.
      __updateAdapterOfVehicleConditionEntity.handleMultiple(vehicleConditionEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns LiveData that runs the query when observed and again whenever Room sees a write to
   * vechicle_condition. Each run emits the first matching row as a new entity, or null.
   */
  @Override
  public LiveData<VehicleConditionEntity> loadVehicleConditionByVin(final String vin) {
    // The SQL is fixed; only the vin placeholder varies, and it is bound once below and reused on
    // every re-run.
    final String _sql = "SELECT * FROM vechicle_condition WHERE vin = ?";
    // Takes a pooled statement sized for one argument. It is held for the LiveData's lifetime and
    // returned to the pool in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null vin binds NULL, and `vin = NULL` matches nothing, so that LiveData only ever emits
    // null.
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    // Only this table name is passed, so writes to other tables don't trigger a re-query; false
    // means the Callable runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"vechicle_condition"}, false, new Callable<VehicleConditionEntity>() {
      @Override
      public VehicleConditionEntity call() throws Exception {
        // Runs on Room's query executor rather than the caller's thread, with no cursor copy and
        // no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every index is resolved before the row check, so a column missing from the table
          // throws IllegalArgumentException even when no row matches. Because each column is found
          // by name, the column order returned by SELECT * does not matter.
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
          final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfVehTotDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "vehTotDistance");
          final int _cursorIndexOfVehTotDistanceSts = CursorUtil.getColumnIndexOrThrow(_cursor, "vehTotDistanceSts");
          final int _cursorIndexOfRemainFuel = CursorUtil.getColumnIndexOrThrow(_cursor, "remainFuel");
          final int _cursorIndexOfRemainFuelState = CursorUtil.getColumnIndexOrThrow(_cursor, "remainFuelState");
          final int _cursorIndexOfDrvTirePress = CursorUtil.getColumnIndexOrThrow(_cursor, "drvTirePress");
          final int _cursorIndexOfDrvTirePressState = CursorUtil.getColumnIndexOrThrow(_cursor, "drvTirePressState");
          final int _cursorIndexOfRlTirePress = CursorUtil.getColumnIndexOrThrow(_cursor, "rlTirePress");
          final int _cursorIndexOfRlTirePressState = CursorUtil.getColumnIndexOrThrow(_cursor, "rlTirePressState");
          final int _cursorIndexOfPassTirePress = CursorUtil.getColumnIndexOrThrow(_cursor, "passTirePress");
          final int _cursorIndexOfPassTirePressState = CursorUtil.getColumnIndexOrThrow(_cursor, "passTirePressState");
          final int _cursorIndexOfRrTirePress = CursorUtil.getColumnIndexOrThrow(_cursor, "rrTirePress");
          final int _cursorIndexOfRrTirePressState = CursorUtil.getColumnIndexOrThrow(_cursor, "rrTirePressState");
          final int _cursorIndexOfDrvDoorSts = CursorUtil.getColumnIndexOrThrow(_cursor, "drvDoorSts");
          final int _cursorIndexOfRlDoorSts = CursorUtil.getColumnIndexOrThrow(_cursor, "rlDoorSts");
          final int _cursorIndexOfPassDoorSts = CursorUtil.getColumnIndexOrThrow(_cursor, "passDoorSts");
          final int _cursorIndexOfRrDoorSts = CursorUtil.getColumnIndexOrThrow(_cursor, "rrDoorSts");
          final int _cursorIndexOfDrvDoorLockSts = CursorUtil.getColumnIndexOrThrow(_cursor, "drvDoorLockSts");
          final int _cursorIndexOfTrunkSts = CursorUtil.getColumnIndexOrThrow(_cursor, "trunkSts");
          final int _cursorIndexOfBeamSts = CursorUtil.getColumnIndexOrThrow(_cursor, "beamSts");
          final int _cursorIndexOfFrontFogLamp = CursorUtil.getColumnIndexOrThrow(_cursor, "frontFogLamp");
          final int _cursorIndexOfRearFogLamp = CursorUtil.getColumnIndexOrThrow(_cursor, "rearFogLamp");
          final int _cursorIndexOfDippedHeadlight = CursorUtil.getColumnIndexOrThrow(_cursor, "dippedHeadlight");
          final int _cursorIndexOfHighBeam = CursorUtil.getColumnIndexOrThrow(_cursor, "highBeam");
          final int _cursorIndexOfLeftTurnSignal = CursorUtil.getColumnIndexOrThrow(_cursor, "leftTurnSignal");
          final int _cursorIndexOfRightTurnSignal = CursorUtil.getColumnIndexOrThrow(_cursor, "rightTurnSignal");
          final int _cursorIndexOfDrvWinPosnSts = CursorUtil.getColumnIndexOrThrow(_cursor, "drvWinPosnSts");
          final int _cursorIndexOfRlWinPosnSts = CursorUtil.getColumnIndexOrThrow(_cursor, "rlWinPosnSts");
          final int _cursorIndexOfPassWinPosnSts = CursorUtil.getColumnIndexOrThrow(_cursor, "passWinPosnSts");
          final int _cursorIndexOfRrWinPosnSts = CursorUtil.getColumnIndexOrThrow(_cursor, "rrWinPosnSts");
          final int _cursorIndexOfSrPosnSts = CursorUtil.getColumnIndexOrThrow(_cursor, "srPosnSts");
          final int _cursorIndexOfAveFuel = CursorUtil.getColumnIndexOrThrow(_cursor, "aveFuel");
          final int _cursorIndexOfAveBatt = CursorUtil.getColumnIndexOrThrow(_cursor, "aveBatt");
          final int _cursorIndexOfDrvTireTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "drvTireTemp");
          final int _cursorIndexOfDrvTireTempState = CursorUtil.getColumnIndexOrThrow(_cursor, "drvTireTempState");
          final int _cursorIndexOfRlTireTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "rlTireTemp");
          final int _cursorIndexOfRlTireTempState = CursorUtil.getColumnIndexOrThrow(_cursor, "rlTireTempState");
          final int _cursorIndexOfPassTireTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "passTireTemp");
          final int _cursorIndexOfPassTireTempState = CursorUtil.getColumnIndexOrThrow(_cursor, "passTireTempState");
          final int _cursorIndexOfRrTireTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "rrTireTemp");
          final int _cursorIndexOfRrTireTempState = CursorUtil.getColumnIndexOrThrow(_cursor, "rrTireTempState");
          final int _cursorIndexOfTireSts = CursorUtil.getColumnIndexOrThrow(_cursor, "tireSts");
          final int _cursorIndexOfCdngoff = CursorUtil.getColumnIndexOrThrow(_cursor, "cdngoff");
          final int _cursorIndexOfSeatHeatingMainState = CursorUtil.getColumnIndexOrThrow(_cursor, "seatHeatingMainState");
          final int _cursorIndexOfSeatHeatingDeputyState = CursorUtil.getColumnIndexOrThrow(_cursor, "seatHeatingDeputyState");
          final int _cursorIndexOfAirCleanerState = CursorUtil.getColumnIndexOrThrow(_cursor, "airCleanerState");
          final int _cursorIndexOfRearDefrostState = CursorUtil.getColumnIndexOrThrow(_cursor, "rearDefrostState");
          final int _cursorIndexOfHoodsts = CursorUtil.getColumnIndexOrThrow(_cursor, "hoodsts");
          final int _cursorIndexOfHcuEvcontnsdistance = CursorUtil.getColumnIndexOrThrow(_cursor, "hcuEvcontnsdistance");
          final int _cursorIndexOfEngSts = CursorUtil.getColumnIndexOrThrow(_cursor, "engSts");
          final int _cursorIndexOfDrvWinLrnSts = CursorUtil.getColumnIndexOrThrow(_cursor, "drvWinLrnSts");
          final int _cursorIndexOfPassWinLrnSts = CursorUtil.getColumnIndexOrThrow(_cursor, "passWinLrnSts");
          final int _cursorIndexOfRlWinLrnSts = CursorUtil.getColumnIndexOrThrow(_cursor, "rlWinLrnSts");
          final int _cursorIndexOfRrWinLrnSts = CursorUtil.getColumnIndexOrThrow(_cursor, "rrWinLrnSts");
          // Assigned exactly once on either branch, so the result is either a filled entity or
          // null.
          final VehicleConditionEntity _result;
          // Only the first row is read; if more than one row had this vin, the rest would be
          // ignored.
          if(_cursor.moveToFirst()) {
            _result = new VehicleConditionEntity();
            // getString returns null for a NULL column, so nullable fields read back as null, just
            // as they were bound.
            _result.setVin(_cursor.getString(_cursorIndexOfVin));
            // Primitive columns are read with getLong, getDouble and getInt to match the types the
            // adapters bind. Int fields widened to long on write are narrowed back here.
            _result.setLastUpdate(_cursor.getLong(_cursorIndexOfLastUpdate));
            _result.setUploadTime(_cursor.getLong(_cursorIndexOfUploadTime));
            _result.setLon(_cursor.getDouble(_cursorIndexOfLon));
            _result.setLat(_cursor.getDouble(_cursorIndexOfLat));
            _result.setVehTotDistance(_cursor.getString(_cursorIndexOfVehTotDistance));
            _result.setVehTotDistanceSts(_cursor.getInt(_cursorIndexOfVehTotDistanceSts));
            _result.setRemainFuel(_cursor.getString(_cursorIndexOfRemainFuel));
            _result.setRemainFuelState(_cursor.getString(_cursorIndexOfRemainFuelState));
            _result.setDrvTirePress(_cursor.getString(_cursorIndexOfDrvTirePress));
            _result.setDrvTirePressState(_cursor.getString(_cursorIndexOfDrvTirePressState));
            _result.setRlTirePress(_cursor.getString(_cursorIndexOfRlTirePress));
            _result.setRlTirePressState(_cursor.getString(_cursorIndexOfRlTirePressState));
            _result.setPassTirePress(_cursor.getString(_cursorIndexOfPassTirePress));
            _result.setPassTirePressState(_cursor.getString(_cursorIndexOfPassTirePressState));
            _result.setRrTirePress(_cursor.getString(_cursorIndexOfRrTirePress));
            _result.setRrTirePressState(_cursor.getString(_cursorIndexOfRrTirePressState));
            _result.setDrvDoorSts(_cursor.getInt(_cursorIndexOfDrvDoorSts));
            _result.setRlDoorSts(_cursor.getInt(_cursorIndexOfRlDoorSts));
            _result.setPassDoorSts(_cursor.getInt(_cursorIndexOfPassDoorSts));
            _result.setRrDoorSts(_cursor.getInt(_cursorIndexOfRrDoorSts));
            _result.setDrvDoorLockSts(_cursor.getInt(_cursorIndexOfDrvDoorLockSts));
            _result.setTrunkSts(_cursor.getInt(_cursorIndexOfTrunkSts));
            _result.setBeamSts(_cursor.getString(_cursorIndexOfBeamSts));
            _result.setFrontFogLamp(_cursor.getString(_cursorIndexOfFrontFogLamp));
            _result.setRearFogLamp(_cursor.getString(_cursorIndexOfRearFogLamp));
            _result.setDippedHeadlight(_cursor.getString(_cursorIndexOfDippedHeadlight));
            _result.setHighBeam(_cursor.getString(_cursorIndexOfHighBeam));
            _result.setLeftTurnSignal(_cursor.getString(_cursorIndexOfLeftTurnSignal));
            _result.setRightTurnSignal(_cursor.getString(_cursorIndexOfRightTurnSignal));
            _result.setDrvWinPosnSts(_cursor.getInt(_cursorIndexOfDrvWinPosnSts));
            _result.setRlWinPosnSts(_cursor.getInt(_cursorIndexOfRlWinPosnSts));
            _result.setPassWinPosnSts(_cursor.getInt(_cursorIndexOfPassWinPosnSts));
            _result.setRrWinPosnSts(_cursor.getInt(_cursorIndexOfRrWinPosnSts));
            _result.setSrPosnSts(_cursor.getInt(_cursorIndexOfSrPosnSts));
            _result.setAveFuel(_cursor.getString(_cursorIndexOfAveFuel));
            _result.setAveBatt(_cursor.getString(_cursorIndexOfAveBatt));
            _result.setDrvTireTemp(_cursor.getString(_cursorIndexOfDrvTireTemp));
            _result.setDrvTireTempState(_cursor.getString(_cursorIndexOfDrvTireTempState));
            _result.setRlTireTemp(_cursor.getString(_cursorIndexOfRlTireTemp));
            _result.setRlTireTempState(_cursor.getString(_cursorIndexOfRlTireTempState));
            _result.setPassTireTemp(_cursor.getString(_cursorIndexOfPassTireTemp));
            _result.setPassTireTempState(_cursor.getString(_cursorIndexOfPassTireTempState));
            _result.setRrTireTemp(_cursor.getString(_cursorIndexOfRrTireTemp));
            _result.setRrTireTempState(_cursor.getString(_cursorIndexOfRrTireTempState));
            _result.setTireSts(_cursor.getString(_cursorIndexOfTireSts));
            _result.setCdngoff(_cursor.getString(_cursorIndexOfCdngoff));
            _result.setSeatHeatingMainState(_cursor.getString(_cursorIndexOfSeatHeatingMainState));
            _result.setSeatHeatingDeputyState(_cursor.getString(_cursorIndexOfSeatHeatingDeputyState));
            _result.setAirCleanerState(_cursor.getString(_cursorIndexOfAirCleanerState));
            _result.setRearDefrostState(_cursor.getString(_cursorIndexOfRearDefrostState));
            _result.setHoodsts(_cursor.getString(_cursorIndexOfHoodsts));
            _result.setHcuEvcontnsdistance(_cursor.getString(_cursorIndexOfHcuEvcontnsdistance));
            _result.setEngSts(_cursor.getString(_cursorIndexOfEngSts));
            _result.setDrvWinLrnSts(_cursor.getString(_cursorIndexOfDrvWinLrnSts));
            _result.setPassWinLrnSts(_cursor.getString(_cursorIndexOfPassWinLrnSts));
            _result.setRlWinLrnSts(_cursor.getString(_cursorIndexOfRlWinLrnSts));
            _result.setRrWinLrnSts(_cursor.getString(_cursorIndexOfRrWinLrnSts));
          } else {
            // With no matching row, observers receive null and must handle it.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including a failed column lookup, so it is not
          // leaked between re-runs.
          _cursor.close();
        }
      }

      // Releases the pooled statement when the Callable is garbage-collected. The statement must
      // stay bound for as long as the LiveData may re-run the query, so it cannot be released
      // earlier.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
