/*
 * Maps ElecfenceEntity objects to and from the elecfence table on the given RoomDatabase. The
 * constructor builds three prepared-statement adapters, each binding the twelve entity fields to
 * placeholders 1 to 12. Each write method wraps one adapter call in a transaction. The two read
 * methods return LiveData that Room re-queries whenever the elecfence table is written through
 * this database, so a save or update here makes both kinds of LiveData reload.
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

import com.bravobex.truck.business.drive.data.local.entity.ElecfenceEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Backs ElecfenceDao with the elecfence table: ignore on conflict for one fence, replace for a
 * list, abort for an update keyed by id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ElecfenceDao_Impl implements ElecfenceDao {
  // Every statement runs on this database. Its invalidation tracker links the writes below to the
  // LiveData queries.
  private final RoomDatabase __db;

  // Single-entity insert that drops a conflicting row; used only by saveElecfence.
  private final EntityInsertionAdapter<ElecfenceEntity> __insertionAdapterOfElecfenceEntity;

  // List insert that overwrites conflicting rows; used only by saveElecfences.
  private final EntityInsertionAdapter<ElecfenceEntity> __insertionAdapterOfElecfenceEntity_1;

  // Update keyed by id; used only by updateElecfence.
  private final EntityDeletionOrUpdateAdapter<ElecfenceEntity> __updateAdapterOfElecfenceEntity;

  public ElecfenceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfElecfenceEntity = new EntityInsertionAdapter<ElecfenceEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that would break a uniqueness constraint is dropped without error.
        // If id is the table's key, saving a fence whose id is already stored keeps the stored
        // copy unchanged.
        return "INSERT OR IGNORE INTO `elecfence` (`id`,`name`,`lastUpdate`,`valid`,`lon`,`lat`,`radius`,`description`,`address`,`createTime`,`vin`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ElecfenceEntity value) {
        // A null getter value binds SQL NULL, since bindString does not accept null. The same
        // pattern repeats for name, description, address, vin and userId.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // lastUpdate, valid, lon, lat, radius and createTime go straight to bindLong or bindDouble
        // with no null branch, so the written row always holds a number in these columns.
        stmt.bindLong(3, value.getLastUpdate());
        stmt.bindLong(4, value.getValid());
        stmt.bindDouble(5, value.getLon());
        stmt.bindDouble(6, value.getLat());
        stmt.bindLong(7, value.getRadius());
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAddress());
        }
        stmt.bindLong(10, value.getCreateTime());
        if (value.getVin() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVin());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserId());
        }
      }
    };
    this.__insertionAdapterOfElecfenceEntity_1 = new EntityInsertionAdapter<ElecfenceEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row that conflicts on a uniqueness constraint and inserts this
        // one. A refreshed list therefore overwrites matching stored fences, while rows absent
        // from the list stay in the table.
        return "INSERT OR REPLACE INTO `elecfence` (`id`,`name`,`lastUpdate`,`valid`,`lon`,`lat`,`radius`,`description`,`address`,`createTime`,`vin`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds exactly as the OR IGNORE adapter does. A new column must be added in the same
      // position to all three adapters and both read methods.
      @Override
      public void bind(SupportSQLiteStatement stmt, ElecfenceEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getLastUpdate());
        stmt.bindLong(4, value.getValid());
        stmt.bindDouble(5, value.getLon());
        stmt.bindDouble(6, value.getLat());
        stmt.bindLong(7, value.getRadius());
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAddress());
        }
        stmt.bindLong(10, value.getCreateTime());
        if (value.getVin() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVin());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserId());
        }
      }
    };
    this.__updateAdapterOfElecfenceEntity = new EntityDeletionOrUpdateAdapter<ElecfenceEntity>(__db) {
      @Override
      public String createQuery() {
        // Sets every column, including id itself, on rows whose id matches the thirteenth
        // placeholder. OR ABORT makes a constraint violation throw and undo this statement.
        return "UPDATE OR ABORT `elecfence` SET `id` = ?,`name` = ?,`lastUpdate` = ?,`valid` = ?,`lon` = ?,`lat` = ?,`radius` = ?,`description` = ?,`address` = ?,`createTime` = ?,`vin` = ?,`userId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ElecfenceEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getLastUpdate());
        stmt.bindLong(4, value.getValid());
        stmt.bindDouble(5, value.getLon());
        stmt.bindDouble(6, value.getLat());
        stmt.bindLong(7, value.getRadius());
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAddress());
        }
        stmt.bindLong(10, value.getCreateTime());
        if (value.getVin() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVin());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserId());
        }
        // The thirteenth value is the WHERE key, so the row found and the id written are the same.
        // For example, an entity with id "f1" binds "f1" at positions 1 and 13 and rewrites that
        // row in place. With a null id it binds NULL, and id = NULL is never true in SQL, so no
        // row changes and no error is raised.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getId());
        }
      }
    };
  }

  @Override
  public void saveElecfence(ElecfenceEntity entity) {
    __db.assertNotSuspendingTransaction();
    // Each write runs in its own transaction. If the adapter throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfElecfenceEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally always closes the transaction, committing only when it was
      // marked successful. Observers of the elecfence table are notified after a commit.
      __db.endTransaction();
    }
  }

  @Override
  public void saveElecfences(List<ElecfenceEntity> elecfences) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes through one transaction, so a failure on any element rolls back every
      // row already written in this call. An empty list writes nothing but still commits.
      __insertionAdapterOfElecfenceEntity_1.insert(elecfences);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateElecfence(ElecfenceEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, and that count is discarded here, so the caller
      // cannot tell whether a matching row existed.
      __updateAdapterOfElecfenceEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns LiveData holding the fence with this id, or null when none is stored. The value is
  // computed when the LiveData is observed and recomputed after each write to elecfence.
  @Override
  public LiveData<ElecfenceEntity> getElecfenceEntity(String id) {
    final String _sql = "SELECT * FROM elecfence WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and WHERE id = NULL matches no row, so the LiveData then emits
    // null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // false means the query is not wrapped in a transaction. The table-name array tells the
    // tracker which writes invalidate this LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"elecfence"}, false, new Callable<ElecfenceEntity>() {
      @Override
      public ElecfenceEntity call() throws Exception {
        // The same statement and its bound id are reused on every recomputation. false here means
        // the cursor is not copied into memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name rather than by position, so a reordered table still maps
          // correctly. A missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final ElecfenceEntity _result;
          // Only the first row is read; if id is the key, there is at most one.
          if(_cursor.moveToFirst()) {
            _result = new ElecfenceEntity();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final long _tmpLastUpdate;
            _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
            _result.setLastUpdate(_tmpLastUpdate);
            final int _tmpValid;
            _tmpValid = _cursor.getInt(_cursorIndexOfValid);
            _result.setValid(_tmpValid);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            _result.setLon(_tmpLon);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            _result.setLat(_tmpLat);
            final int _tmpRadius;
            _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
            _result.setRadius(_tmpRadius);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _result.setDescription(_tmpDescription);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _result.setAddress(_tmpAddress);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _result.setCreateTime(_tmpCreateTime);
            final String _tmpVin;
            _tmpVin = _cursor.getString(_cursorIndexOfVin);
            _result.setVin(_tmpVin);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _result.setUserId(_tmpUserId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even when a getter or setter throws.
          _cursor.close();
        }
      }

      // The pooled statement is released only when this Callable is garbage collected, because the
      // LiveData may re-run it for as long as it lives.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns LiveData of every stored fence, with no filter on vin or userId. An empty table yields
  // an empty list, never null.
  @Override
  public LiveData<List<ElecfenceEntity>> loadElecfenceList() {
    final String _sql = "SELECT * FROM elecfence";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"elecfence"}, false, new Callable<List<ElecfenceEntity>>() {
      @Override
      public List<ElecfenceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          // Presized to the row count so that adding rows never grows the list.
          final List<ElecfenceEntity> _result = new ArrayList<ElecfenceEntity>(_cursor.getCount());
          // moveToNext from the starting position before the first row visits each row once. The
          // order is whatever SQLite returns, since the query has no ORDER BY.
          while(_cursor.moveToNext()) {
            final ElecfenceEntity _item;
            _item = new ElecfenceEntity();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final long _tmpLastUpdate;
            _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
            _item.setLastUpdate(_tmpLastUpdate);
            final int _tmpValid;
            _tmpValid = _cursor.getInt(_cursorIndexOfValid);
            _item.setValid(_tmpValid);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            _item.setLon(_tmpLon);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            _item.setLat(_tmpLat);
            final int _tmpRadius;
            _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
            _item.setRadius(_tmpRadius);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _item.setAddress(_tmpAddress);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpVin;
            _tmpVin = _cursor.getString(_cursorIndexOfVin);
            _item.setVin(_tmpVin);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same release rule as in getElecfenceEntity: the statement lives as long as this Callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
