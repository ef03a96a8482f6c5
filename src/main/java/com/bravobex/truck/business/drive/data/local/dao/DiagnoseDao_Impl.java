/*
 * Persists and observes diagnose report entities in the diagnose_report table of a Room database.
 * Three statement adapters, built once in the constructor, bind the 21 entity properties to
 * positional parameters in the exact column order of their SQL. Each of the three write methods
 * wraps a single adapter call in its own transaction, so a failure rolls that write back. The two
 * read methods return LiveData from the invalidation tracker, which reruns a cursor-to-entity
 * mapping whenever diagnose_report changes. Each read method acquires its query statement once,
 * reuses it on every rerun and releases it only when its callable is finalized.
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

import com.bravobex.truck.business.drive.data.local.entity.DiagnoseReportEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All members below share the single database passed to the constructor: the adapters run their
 * statements against it, and the read methods register their LiveData with its invalidation
 * tracker.
 */
public final class DiagnoseDao_Impl implements DiagnoseDao {
    /**
     * Also captured by the LiveData callables, which query through it again each time the table
     * changes.
     */
    private final RoomDatabase db;

    /**
     * Single-row insert that skips the row without error when it would violate a uniqueness or
     * primary-key constraint, leaving the stored row unchanged; used by saveReport.
     */
    private final EntityInsertionAdapter<DiagnoseReportEntity> insertionAdapter;

    /**
     * Insert that deletes any conflicting stored row and writes the new one in its place, so the
     * stored values always become the incoming ones; used by saveReports for whole lists.
     */
    private final EntityInsertionAdapter<DiagnoseReportEntity> replaceAdapter;

    /**
     * Rewrites every column of the row whose reportId equals the entity's reportId; used by
     * updateElecfence. OR ABORT makes a constraint violation abort the statement with an
     * exception, which the surrounding transaction then rolls back.
     */
    private final EntityDeletionOrUpdateAdapter<DiagnoseReportEntity> updateAdapter;

    /**
     * Each adapter pairs the SQL string from its createQuery with a bind method that must fill
     * exactly the parameters that string declares.
     */
    public DiagnoseDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter<DiagnoseReportEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, DiagnoseReportEntity value) {
                // Parameter positions follow the column list in createQuery: 1 is reportId, 2
                // sendTime, 3 checkResult and so on up to 21 for type, so adding or reordering a
                // column means changing the SQL and every index here together. Null strings are
                // bound as SQL NULL explicitly, since bindString rejects null.
                if (value.getReportId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getReportId());
                }
                // sendTime, checkTime (position 4) and diagTime (position 14) come from primitive
                // getters and are bound directly with bindLong, so these three columns are never
                // written as NULL from here.
                stmt.bindLong(2, value.getSendTime());
                if (value.getCheckResult() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCheckResult());
                }
                stmt.bindLong(4, value.getCheckTime());
                if (value.getScore() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getScore());
                }
                if (value.getLevel() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLevel());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUserId());
                }
                if (value.getVin() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getVin());
                }
                if (value.getCan() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCan());
                }
                if (value.getBrand() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getBrand());
                }
                if (value.getStyle() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getStyle());
                }
                if (value.getConfig() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getConfig());
                }
                if (value.getColor() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getColor());
                }
                stmt.bindLong(14, value.getDiagTime());
                if (value.getDiagnosisNum() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getDiagnosisNum());
                }
                if (value.getFaultNum() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getFaultNum());
                }
                if (value.getCurrentMileage() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getCurrentMileage());
                }
                if (value.getMaintainNext() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getMaintainNext());
                }
                if (value.getMileageNext() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getMileageNext());
                }
                if (value.getMileageOlder() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getMileageOlder());
                }
                if (value.getType() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getType());
                }
            }

            @Override
            public String createQuery() {
                // OR IGNORE: a row that conflicts with a stored one is silently dropped, so saving
                // it again does not overwrite any stored field; the replace and update paths are
                // the ones that change existing rows. The 21 placeholders match the 21 listed
                // columns one to one.
                return "INSERT OR IGNORE INTO `diagnose_report` (`reportId`,`sendTime`,`checkResult`,`checkTime`,`score`,`level`,`userId`,`vin`,`can`,`brand`,`style`,`config`,`color`,`diagTime`,`diagnosisNum`,`faultNum`,`currentMileage`,`maintainNext`,`mileageNext`,`mileageOlder`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.replaceAdapter = new EntityInsertionAdapter<DiagnoseReportEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, DiagnoseReportEntity value) {
                // Same binding as insertionAdapter, position for position; only the conflict
                // clause of the SQL differs, so both bind methods must change together.
                if (value.getReportId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getReportId());
                }
                stmt.bindLong(2, value.getSendTime());
                if (value.getCheckResult() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCheckResult());
                }
                stmt.bindLong(4, value.getCheckTime());
                if (value.getScore() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getScore());
                }
                if (value.getLevel() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLevel());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUserId());
                }
                if (value.getVin() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getVin());
                }
                if (value.getCan() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCan());
                }
                if (value.getBrand() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getBrand());
                }
                if (value.getStyle() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getStyle());
                }
                if (value.getConfig() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getConfig());
                }
                if (value.getColor() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getColor());
                }
                stmt.bindLong(14, value.getDiagTime());
                if (value.getDiagnosisNum() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getDiagnosisNum());
                }
                if (value.getFaultNum() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getFaultNum());
                }
                if (value.getCurrentMileage() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getCurrentMileage());
                }
                if (value.getMaintainNext() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getMaintainNext());
                }
                if (value.getMileageNext() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getMileageNext());
                }
                if (value.getMileageOlder() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getMileageOlder());
                }
                if (value.getType() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getType());
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE: SQLite deletes the conflicting row before inserting, so a field that
                // the new entity leaves null ends up NULL rather than keeping its old value.
                return "INSERT OR REPLACE INTO `diagnose_report` (`reportId`,`sendTime`,`checkResult`,`checkTime`,`score`,`level`,`userId`,`vin`,`can`,`brand`,`style`,`config`,`color`,`diagTime`,`diagnosisNum`,`faultNum`,`currentMileage`,`maintainNext`,`mileageNext`,`mileageOlder`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Positions 1 to 21 receive the new values for the SET clause, and position 22 receives
        // the key for the WHERE clause.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DiagnoseReportEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, DiagnoseReportEntity value) {
                if (value.getReportId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getReportId());
                }
                stmt.bindLong(2, value.getSendTime());
                if (value.getCheckResult() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCheckResult());
                }
                stmt.bindLong(4, value.getCheckTime());
                if (value.getScore() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getScore());
                }
                if (value.getLevel() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLevel());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUserId());
                }
                if (value.getVin() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getVin());
                }
                if (value.getCan() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCan());
                }
                if (value.getBrand() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getBrand());
                }
                if (value.getStyle() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getStyle());
                }
                if (value.getConfig() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getConfig());
                }
                if (value.getColor() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getColor());
                }
                stmt.bindLong(14, value.getDiagTime());
                if (value.getDiagnosisNum() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getDiagnosisNum());
                }
                if (value.getFaultNum() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getFaultNum());
                }
                if (value.getCurrentMileage() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getCurrentMileage());
                }
                if (value.getMaintainNext() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getMaintainNext());
                }
                if (value.getMileageNext() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getMileageNext());
                }
                if (value.getMileageOlder() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getMileageOlder());
                }
                if (value.getType() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getType());
                }
                // Position 22 is the WHERE key: 21 SET parameters plus one. It is the same
                // getReportId value bound at position 1, so the update never moves a row to a new
                // reportId. A null reportId makes the WHERE compare against NULL, which matches no
                // row, so nothing is updated.
                if (value.getReportId() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getReportId());
                }
            }

            @Override
            public String createQuery() {
                // A reportId that is not in the table matches zero rows; the statement then
                // completes without error and inserts nothing.
                return "UPDATE OR ABORT `diagnose_report` SET `reportId` = ?,`sendTime` = ?,`checkResult` = ?,`checkTime` = ?,`score` = ?,`level` = ?,`userId` = ?,`vin` = ?,`can` = ?,`brand` = ?,`style` = ?,`config` = ?,`color` = ?,`diagTime` = ?,`diagnosisNum` = ?,`faultNum` = ?,`currentMileage` = ?,`maintainNext` = ?,`mileageNext` = ?,`mileageOlder` = ?,`type` = ? WHERE `reportId` = ?";
            }
        };
    }

    /**
     * Inserts one report in its own transaction; a conflicting row is skipped rather than
     * reported.
     */
    @Override
    public void saveReport(DiagnoseReportEntity report) {
        // Room check that throws IllegalStateException when this blocking call is made from a
        // coroutine context inherited from a suspending transaction.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapter.insert(report);
            // Reached only if the insert returned normally. endTransaction in finally then
            // commits; if the adapter threw, it rolls back instead, and the exception still
            // propagates to the caller.
            db.setTransactionSuccessful();
        } finally {
            // Runs even on exception, so the transaction opened above is always closed on this
            // thread.
            db.endTransaction();
        }
    }

    /**
     * Writes the whole list in one transaction: either every report is stored or, if any insert
     * throws, none are. An empty list commits an empty transaction. If two elements conflict, the
     * later one replaces the earlier, so the last duplicate wins.
     */
    @Override
    public void saveReports(List<DiagnoseReportEntity> reports) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The adapter reuses one compiled statement, rebinding it for each element in list
            // order.
            replaceAdapter.insert(reports);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Updates the diagnose_report row whose reportId equals the entity's, in its own transaction.
     * Every column is overwritten, and a string field that is null in the entity becomes NULL.
     */
    @Override
    public void updateElecfence(DiagnoseReportEntity entity) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The affected-row count returned by handle is not passed on. An entity whose reportId
            // matches no row leaves the table unchanged, and the call returns normally.
            updateAdapter.handle(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns an observable list of all reports with the newest checkTime first. The list is
     * rebuilt from scratch on each table change, so each emission holds new entity objects.
     */
    @Override
    public LiveData<List<DiagnoseReportEntity>> getDiagnoseReportList() {
        // desc puts the largest checkTime first: rows with checkTime 300, 100 and 200 come back as
        // 300, 200, 100. SQLite fixes no order among rows with equal checkTime.
        final String _sql = "SELECT * FROM diagnose_report order by checkTime desc";
        // Acquired with 0 arguments because the SQL has no placeholders. It comes from Room's
        // shared statement pool and goes back to it only in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The tracker reruns the callable after writes to diagnose_report while the LiveData is
        // observed. false means the query is not run inside a transaction.
        return db.getInvalidationTracker().createLiveData(new String[]{"diagnose_report"}, false, new Callable<List<DiagnoseReportEntity>>() {
            @Override
            public List<DiagnoseReportEntity> call() throws Exception {
                // With false the cursor is read directly rather than copied first, and null means
                // no cancellation signal.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Column positions are resolved by name once per run rather than once per row.
                    // A lookup throws if the table no longer has a column of that name.
                    final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "reportId");
                    final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime");
                    final int _cursorIndexOfCheckResult = CursorUtil.getColumnIndexOrThrow(_cursor, "checkResult");
                    final int _cursorIndexOfCheckTime = CursorUtil.getColumnIndexOrThrow(_cursor, "checkTime");
                    final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
                    final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
                    final int _cursorIndexOfCan = CursorUtil.getColumnIndexOrThrow(_cursor, "can");
                    final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
                    final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
                    final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
                    final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    final int _cursorIndexOfDiagTime = CursorUtil.getColumnIndexOrThrow(_cursor, "diagTime");
                    final int _cursorIndexOfDiagnosisNum = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosisNum");
                    final int _cursorIndexOfFaultNum = CursorUtil.getColumnIndexOrThrow(_cursor, "faultNum");
                    final int _cursorIndexOfCurrentMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMileage");
                    final int _cursorIndexOfMaintainNext = CursorUtil.getColumnIndexOrThrow(_cursor, "maintainNext");
                    final int _cursorIndexOfMileageNext = CursorUtil.getColumnIndexOrThrow(_cursor, "mileageNext");
                    final int _cursorIndexOfMileageOlder = CursorUtil.getColumnIndexOrThrow(_cursor, "mileageOlder");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    // Presized to the row count so the list does not grow while rows are added.
                    // With no rows the result is an empty list, never null.
                    final List<DiagnoseReportEntity> _result = new ArrayList<DiagnoseReportEntity>(_cursor.getCount());
                    // Each row is copied into a fresh entity. A column added to the table is
                    // ignored here until a read and setter call is added for it.
                    while (_cursor.moveToNext()) {
                        final DiagnoseReportEntity _item;
                        _item = new DiagnoseReportEntity();
                        final String _tmpReportId;
                        // getString yields null for a NULL column, so strings that the adapters
                        // bound as NULL read back as null.
                        _tmpReportId = _cursor.getString(_cursorIndexOfReportId);
                        _item.setReportId(_tmpReportId);
                        final long _tmpSendTime;
                        // getLong yields 0 for a NULL column, so a NULL sendTime, checkTime or
                        // diagTime reads back as 0.
                        _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
                        _item.setSendTime(_tmpSendTime);
                        final String _tmpCheckResult;
                        _tmpCheckResult = _cursor.getString(_cursorIndexOfCheckResult);
                        _item.setCheckResult(_tmpCheckResult);
                        final long _tmpCheckTime;
                        _tmpCheckTime = _cursor.getLong(_cursorIndexOfCheckTime);
                        _item.setCheckTime(_tmpCheckTime);
                        final String _tmpScore;
                        _tmpScore = _cursor.getString(_cursorIndexOfScore);
                        _item.setScore(_tmpScore);
                        final String _tmpLevel;
                        _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
                        _item.setLevel(_tmpLevel);
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        _item.setUserId(_tmpUserId);
                        final String _tmpVin;
                        _tmpVin = _cursor.getString(_cursorIndexOfVin);
                        _item.setVin(_tmpVin);
                        final String _tmpCan;
                        _tmpCan = _cursor.getString(_cursorIndexOfCan);
                        _item.setCan(_tmpCan);
                        final String _tmpBrand;
                        _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
                        _item.setBrand(_tmpBrand);
                        final String _tmpStyle;
                        _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
                        _item.setStyle(_tmpStyle);
                        final String _tmpConfig;
                        _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
                        _item.setConfig(_tmpConfig);
                        final String _tmpColor;
                        _tmpColor = _cursor.getString(_cursorIndexOfColor);
                        _item.setColor(_tmpColor);
                        final long _tmpDiagTime;
                        _tmpDiagTime = _cursor.getLong(_cursorIndexOfDiagTime);
                        _item.setDiagTime(_tmpDiagTime);
                        final String _tmpDiagnosisNum;
                        _tmpDiagnosisNum = _cursor.getString(_cursorIndexOfDiagnosisNum);
                        _item.setDiagnosisNum(_tmpDiagnosisNum);
                        final String _tmpFaultNum;
                        _tmpFaultNum = _cursor.getString(_cursorIndexOfFaultNum);
                        _item.setFaultNum(_tmpFaultNum);
                        final String _tmpCurrentMileage;
                        _tmpCurrentMileage = _cursor.getString(_cursorIndexOfCurrentMileage);
                        _item.setCurrentMileage(_tmpCurrentMileage);
                        final String _tmpMaintainNext;
                        _tmpMaintainNext = _cursor.getString(_cursorIndexOfMaintainNext);
                        _item.setMaintainNext(_tmpMaintainNext);
                        final String _tmpMileageNext;
                        _tmpMileageNext = _cursor.getString(_cursorIndexOfMileageNext);
                        _item.setMileageNext(_tmpMileageNext);
                        final String _tmpMileageOlder;
                        _tmpMileageOlder = _cursor.getString(_cursorIndexOfMileageOlder);
                        _item.setMileageOlder(_tmpMileageOlder);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        _item.setType(_tmpType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so that a failure in a column lookup, getter or setter
                    // does not leak the cursor.
                    _cursor.close();
                }
            }

            // The statement is reused on every rerun of call, so it cannot be released after a
            // single query. Releasing it here returns it to the pool only once the callable is
            // garbage-collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Observes one report by reportId. It emits null while no row matches and emits again after
     * any change to diagnose_report, not only after changes to that row.
     */
    @Override
    public LiveData<DiagnoseReportEntity> getDiagnoseReport(String reportId) {
        final String _sql = "SELECT * FROM diagnose_report WHERE reportId = ?";
        // One argument slot for the single placeholder. It is bound once, before the LiveData is
        // created, so every rerun looks up the same reportId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null reportId is bound as NULL. Since reportId = NULL is never true in SQL, the
        // LiveData then always emits null.
        if (reportId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, reportId);
        }
        return db.getInvalidationTracker().createLiveData(new String[]{"diagnose_report"}, false, new Callable<DiagnoseReportEntity>() {
            @Override
            public DiagnoseReportEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "reportId");
                    final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime");
                    final int _cursorIndexOfCheckResult = CursorUtil.getColumnIndexOrThrow(_cursor, "checkResult");
                    final int _cursorIndexOfCheckTime = CursorUtil.getColumnIndexOrThrow(_cursor, "checkTime");
                    final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
                    final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
                    final int _cursorIndexOfCan = CursorUtil.getColumnIndexOrThrow(_cursor, "can");
                    final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
                    final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
                    final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
                    final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    final int _cursorIndexOfDiagTime = CursorUtil.getColumnIndexOrThrow(_cursor, "diagTime");
                    final int _cursorIndexOfDiagnosisNum = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosisNum");
                    final int _cursorIndexOfFaultNum = CursorUtil.getColumnIndexOrThrow(_cursor, "faultNum");
                    final int _cursorIndexOfCurrentMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMileage");
                    final int _cursorIndexOfMaintainNext = CursorUtil.getColumnIndexOrThrow(_cursor, "maintainNext");
                    final int _cursorIndexOfMileageNext = CursorUtil.getColumnIndexOrThrow(_cursor, "mileageNext");
                    final int _cursorIndexOfMileageOlder = CursorUtil.getColumnIndexOrThrow(_cursor, "mileageOlder");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final DiagnoseReportEntity _result;
                    // Only the first matching row is mapped; any further rows with the same
                    // reportId are ignored.
                    if(_cursor.moveToFirst()) {
                        _result = new DiagnoseReportEntity();
                        final String _tmpReportId;
                        _tmpReportId = _cursor.getString(_cursorIndexOfReportId);
                        _result.setReportId(_tmpReportId);
                        final long _tmpSendTime;
                        _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
                        _result.setSendTime(_tmpSendTime);
                        final String _tmpCheckResult;
                        _tmpCheckResult = _cursor.getString(_cursorIndexOfCheckResult);
                        _result.setCheckResult(_tmpCheckResult);
                        final long _tmpCheckTime;
                        _tmpCheckTime = _cursor.getLong(_cursorIndexOfCheckTime);
                        _result.setCheckTime(_tmpCheckTime);
                        final String _tmpScore;
                        _tmpScore = _cursor.getString(_cursorIndexOfScore);
                        _result.setScore(_tmpScore);
                        final String _tmpLevel;
                        _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
                        _result.setLevel(_tmpLevel);
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        _result.setUserId(_tmpUserId);
                        final String _tmpVin;
                        _tmpVin = _cursor.getString(_cursorIndexOfVin);
                        _result.setVin(_tmpVin);
                        final String _tmpCan;
                        _tmpCan = _cursor.getString(_cursorIndexOfCan);
                        _result.setCan(_tmpCan);
                        final String _tmpBrand;
                        _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
                        _result.setBrand(_tmpBrand);
                        final String _tmpStyle;
                        _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
                        _result.setStyle(_tmpStyle);
                        final String _tmpConfig;
                        _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
                        _result.setConfig(_tmpConfig);
                        final String _tmpColor;
                        _tmpColor = _cursor.getString(_cursorIndexOfColor);
                        _result.setColor(_tmpColor);
                        final long _tmpDiagTime;
                        _tmpDiagTime = _cursor.getLong(_cursorIndexOfDiagTime);
                        _result.setDiagTime(_tmpDiagTime);
                        final String _tmpDiagnosisNum;
                        _tmpDiagnosisNum = _cursor.getString(_cursorIndexOfDiagnosisNum);
                        _result.setDiagnosisNum(_tmpDiagnosisNum);
                        final String _tmpFaultNum;
                        _tmpFaultNum = _cursor.getString(_cursorIndexOfFaultNum);
                        _result.setFaultNum(_tmpFaultNum);
                        final String _tmpCurrentMileage;
                        _tmpCurrentMileage = _cursor.getString(_cursorIndexOfCurrentMileage);
                        _result.setCurrentMileage(_tmpCurrentMileage);
                        final String _tmpMaintainNext;
                        _tmpMaintainNext = _cursor.getString(_cursorIndexOfMaintainNext);
                        _result.setMaintainNext(_tmpMaintainNext);
                        final String _tmpMileageNext;
                        _tmpMileageNext = _cursor.getString(_cursorIndexOfMileageNext);
                        _result.setMileageNext(_tmpMileageNext);
                        final String _tmpMileageOlder;
                        _tmpMileageOlder = _cursor.getString(_cursorIndexOfMileageOlder);
                        _result.setMileageOlder(_tmpMileageOlder);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        _result.setType(_tmpType);
                    } else {
                        // No match yields null rather than an exception, so observers must handle
                        // null, for example before the report is first saved.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Same reason as in the list query: the pooled statement, with its bound reportId,
            // outlives single runs and is released only when the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
