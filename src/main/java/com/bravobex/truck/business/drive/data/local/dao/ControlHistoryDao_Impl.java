/*
 * Implements ControlHistoryDao on a RoomDatabase. Two statement adapters bind a
 * ControlHistoryEntity's seven columns in a fixed order, and each write method runs its adapter
 * inside its own transaction. loadAllByVin builds a query whose results arrive through LiveData
 * and are re-read whenever control_history is invalidated. The update's WHERE clause keys rows on
 * vin.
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

import com.bravobex.truck.business.drive.data.local.entity.ControlHistoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ControlHistoryDao_Impl implements ControlHistoryDao {
  private final RoomDatabase __db;

  // Shared by saveHistory and saveHistories; its compiled statement is reused across calls.
  private final EntityInsertionAdapter<ControlHistoryEntity> __insertionAdapterOfControlHistoryEntity;

  // Used for updates; its statement binds eight values, the seven columns plus vin again for the
  // WHERE clause.
  private final EntityDeletionOrUpdateAdapter<ControlHistoryEntity> __updateAdapterOfControlHistoryEntity;

  public ControlHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfControlHistoryEntity = new EntityInsertionAdapter<ControlHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here must match bind indexes 1 to 7 below, or values are written into
        // the wrong columns.
        return "INSERT OR REPLACE INTO `control_history` (`vin`,`cmdCode`,`sendTime`,`createTime`,`resultCode`,`resultMsg`,`pushMsgContent`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ControlHistoryEntity value) {
        // Nullable text columns bind SQL NULL explicitly, while the primitive columns need no
        // check.
        if (value.getVin() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVin());
        }
        // cmdCode and resultCode are ints widened to long for binding.
        stmt.bindLong(2, value.getCmdCode());
        stmt.bindLong(3, value.getSendTime());
        stmt.bindLong(4, value.getCreateTime());
        stmt.bindLong(5, value.getResultCode());
        if (value.getResultMsg() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getResultMsg());
        }
        if (value.getPushMsgContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPushMsgContent());
        }
      }
    };
    this.__updateAdapterOfControlHistoryEntity = new EntityDeletionOrUpdateAdapter<ControlHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // If an UPDATE OR ABORT hits a constraint clash, it undoes only this statement and raises
        // an error. The error leaves the calling method after its finally block has ended the
        // transaction without marking it successful.
        return "UPDATE OR ABORT `control_history` SET `vin` = ?,`cmdCode` = ?,`sendTime` = ?,`createTime` = ?,`resultCode` = ?,`resultMsg` = ?,`pushMsgContent` = ? WHERE `vin` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ControlHistoryEntity value) {
        if (value.getVin() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVin());
        }
        stmt.bindLong(2, value.getCmdCode());
        stmt.bindLong(3, value.getSendTime());
        stmt.bindLong(4, value.getCreateTime());
        stmt.bindLong(5, value.getResultCode());
        if (value.getResultMsg() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getResultMsg());
        }
        if (value.getPushMsgContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPushMsgContent());
        }
        // Index 8 fills the WHERE vin = ? placeholder with the same vin as index 1, so the row is
        // found by its key. An entity with a null vin matches no row, because vin = NULL is never
        // true in SQL.
        if (value.getVin() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVin());
        }
      }
    };
  }

  @Override
  public void saveHistory(ControlHistoryEntity history) {
    // Throws if called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the write all-or-nothing: if insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfControlHistoryEntity.insert(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveHistories(List<ControlHistoryEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any entity leaves none of
      // them saved.
      __insertionAdapterOfControlHistoryEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateHistory(ControlHistoryEntity history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfControlHistoryEntity.handle(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateHistories(List<ControlHistoryEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs one UPDATE per entity inside the shared transaction, and entities
      // whose vin has no row are skipped without error.
      __updateAdapterOfControlHistoryEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ControlHistoryEntity>> loadAllByVin(String vin) {
    final String _sql = "SELECT * FROM control_history WHERE vin= ?";
    // acquire takes a pooled query object sized for one argument. It is released only when the
    // callable is finalized, not after each run, because the LiveData re-runs the same statement
    // on every invalidation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null vin binds NULL; since vin = NULL is never true, the LiveData then emits an empty
    // list.
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    // The false flag runs the query outside a transaction, and the callable runs again each time
    // control_history changes while the LiveData is active.
    return __db.getInvalidationTracker().createLiveData(new String[]{"control_history"}, false, new Callable<List<ControlHistoryEntity>>() {
      @Override
      public List<ControlHistoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run, so SELECT * works whatever the
          // table's column order, and a missing column throws.
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfCmdCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cmdCode");
          final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfResultCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resultCode");
          final int _cursorIndexOfResultMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "resultMsg");
          final int _cursorIndexOfPushMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "pushMsgContent");
          // The list is pre-sized to the row count; for 3 matching rows it is allocated with
          // capacity 3.
          final List<ControlHistoryEntity> _result = new ArrayList<ControlHistoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ControlHistoryEntity _item;
            _item = new ControlHistoryEntity();
            final String _tmpVin;
            _tmpVin = _cursor.getString(_cursorIndexOfVin);
            _item.setVin(_tmpVin);
            final int _tmpCmdCode;
            // getInt and getLong return 0 for NULL cells, so a null numeric column reads as 0.
            _tmpCmdCode = _cursor.getInt(_cursorIndexOfCmdCode);
            _item.setCmdCode(_tmpCmdCode);
            final long _tmpSendTime;
            _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
            _item.setSendTime(_tmpSendTime);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final int _tmpResultCode;
            _tmpResultCode = _cursor.getInt(_cursorIndexOfResultCode);
            _item.setResultCode(_tmpResultCode);
            final String _tmpResultMsg;
            // Text fields stay null when their cell is NULL.
            _tmpResultMsg = _cursor.getString(_cursorIndexOfResultMsg);
            _item.setResultMsg(_tmpResultMsg);
            final String _tmpPushMsgContent;
            _tmpPushMsgContent = _cursor.getString(_cursorIndexOfPushMsgContent);
            _item.setPushMsgContent(_tmpPushMsgContent);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
