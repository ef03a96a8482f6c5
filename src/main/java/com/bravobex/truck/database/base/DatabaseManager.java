/*
 * Holds one process-wide pair of SQLite handles, one for writes and one for reads, both opened
 * from a helper for the gw_navinfo.db file. It wraps them for raw SQL, ContentValues writes,
 * queries and transactions. getInstance must be called first: it stores the context the helper is
 * built from, and it rebuilds the instance whenever either handle has been closed, as
 * closeDataBase does. Write methods return false when the write handle is missing, the SQL or
 * table name is empty, or SQLite throws, and any exception message is logged. Read methods return
 * a Cursor the caller must close, or null under the same conditions.
 */
package com.bravobex.truck.database.base;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.bravobex.truck.tools.FileUtils;
import com.bravobex.truck.tools.LogUtils;

public class DatabaseManager {
    private final String TAG = this.getClass().getSimpleName();
    private DatabaseHepler mDatabaseHepler;
    private static DatabaseManager mDatabaseManager;
    /**
     * Static, so every caller shares the same connections; each rebuild in getInstance replaces
     * them.
     */
    private static SQLiteDatabase mDatabaseWrite;
    private static SQLiteDatabase mDatabaseRead;
    /**
     * Set by every getInstance call before construction, because getDatabaseHepler reads it when
     * building the helper.
     */
    private static Context mContext;

    private DatabaseManager() {
        try {
            if (getDatabaseHepler() != null) {
                mDatabaseHepler = getDatabaseHepler();
                try {
                    // If opening for writing throws, the write handle falls back to the one from
                    // getReadableDatabase and the message is logged, so construction still
                    // completes.
                    mDatabaseWrite = mDatabaseHepler.getWritableDatabase();
                } catch (Exception e) {
                    mDatabaseWrite = mDatabaseHepler.getReadableDatabase();
                    LogUtils.eInfo(TAG, e.getMessage());
                }
                mDatabaseRead = mDatabaseHepler.getReadableDatabase();
            }
        } catch (SQLiteException e) {
            LogUtils.eInfo("DatabaseManager", "init error!");
            FileUtils.saveToFile("DatabaseManager==init error!");

        }
    }

    /**
     * Builds a new instance when none exists or when a shared handle exists but is closed;
     * otherwise the existing one is returned. The stored context is replaced on every call, even
     * when no rebuild happens.
     */
    public static DatabaseManager getInstance(Context context) {
        mContext = context;
        if (mDatabaseManager == null) {
            mDatabaseManager = new DatabaseManager();
        } else if (mDatabaseManager != null && mDatabaseWrite != null && !mDatabaseWrite.isOpen()) {
            mDatabaseManager = new DatabaseManager();
        } else if (mDatabaseManager != null && mDatabaseRead != null && !mDatabaseRead.isOpen()) {
            mDatabaseManager = new DatabaseManager();
        }
        return mDatabaseManager;
    }


    private DatabaseHepler getDatabaseHepler() {
        String dbName = "gw_navinfo.db";
        // Each call constructs a new helper for the fixed file name from the context stored by
        // getInstance.
        DatabaseHepler databaseHepler = new DatabaseHepler(mContext, dbName, null, 29);
        return databaseHepler;
    }


    /**
     * Closes both handles if open, then the helper; the next getInstance call sees a closed handle
     * and constructs a fresh manager.
     */
    public void closeDataBase() {
        if (mDatabaseWrite != null && mDatabaseWrite.isOpen()) {
            mDatabaseWrite.close();
        }
        if (mDatabaseRead != null && mDatabaseRead.isOpen()) {
            mDatabaseRead.close();
        }
        mDatabaseHepler.close();
    }

    /**
     * Transactions run only on the write handle, and each call does nothing when that handle is
     * null. Pair every beginTransaction with endTransaction and call setTransactionSuccessful in
     * between to commit; without that call, endTransaction rolls the work back.
     */
    public void beginTransaction() {
        if (mDatabaseWrite != null) {
            mDatabaseWrite.beginTransaction();
        }
    }

    public void setTransactionSuccessful() {
        if (mDatabaseWrite != null) {
            mDatabaseWrite.setTransactionSuccessful();
        }
    }

    public void endTransaction() {
        if (mDatabaseWrite != null) {
            mDatabaseWrite.endTransaction();
        }
    }


    /**
     * True only when execSQL returned without throwing; null or empty SQL, a missing write handle,
     * or a logged exception all give false. The flag says nothing about how many rows were
     * affected.
     */
    public boolean excuteSql(String sql) {
        boolean isExcuted = false;
        try {
            if (mDatabaseWrite != null && !TextUtils.isEmpty(sql)) {
                mDatabaseWrite.execSQL(sql);
                isExcuted = true;
            }
        } catch (Exception e) {
            LogUtils.eInfo(TAG, e.getMessage());
        }
        return isExcuted;
    }

    /**
     * The SQL-string insert, delete and update overloads all route to excuteSql, so they behave
     * the same way and accept any statement.
     */
    public boolean insert(String sql) {
        return excuteSql(sql);
    }


    public boolean delete(String sql) {
        return excuteSql(sql);
    }

    public boolean update(String sql) {
        return excuteSql(sql);
    }

    /**
     * Same as the one-argument form, but binds the objects to the ? markers in order; the String[]
     * overloads below pass their arrays here.
     */
    public boolean excuteSql(String sql, Object[] objects) {
        boolean isExcuted = false;
        try {
            if (mDatabaseWrite != null && !TextUtils.isEmpty(sql)) {
                mDatabaseWrite.execSQL(sql, objects);
                isExcuted = true;
            }
        } catch (Exception e) {
            LogUtils.eInfo(TAG, e.getMessage());
        }
        return isExcuted;
    }

    public boolean insert(String sql, String[] args) {
        return excuteSql(sql, args);
    }


    public boolean delete(String sql, String[] args) {
        return excuteSql(sql, args);
    }

    public boolean update(String sql, String[] args) {
        return excuteSql(sql, args);
    }

    /**
     * True only means insert did not throw; the returned row id is not inspected.
     */
    public boolean insert(String table, ContentValues values) {
        boolean result = false;
        try {
            if (mDatabaseWrite != null && !TextUtils.isEmpty(table)) {
                mDatabaseWrite.insert(table, null, values);
                result = true;
            }
        } catch (Exception e) {
            LogUtils.eInfo(TAG, e.getMessage());
        }
        return result;
    }


    /**
     * As with insert, true only reflects that no exception was thrown; the affected-row count from
     * delete, and from update below, is discarded.
     */
    public boolean delete(String table, String whereClause, String[] whereArgs) {
        boolean result = false;
        try {
            if (mDatabaseWrite != null && !TextUtils.isEmpty(table)) {
                mDatabaseWrite.delete(table, whereClause, whereArgs);
                result = true;
            }
        } catch (Exception e) {
            LogUtils.eInfo(TAG, e.getMessage());
        }
        return result;
    }

    public boolean update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        boolean result = false;
        try {
            if (mDatabaseWrite != null && !TextUtils.isEmpty(table)) {
                mDatabaseWrite.update(table, values, whereClause, whereArgs);
                result = true;
            }
        } catch (Exception e) {
            LogUtils.eInfo(TAG, e.getMessage());
        }
        return result;
    }


    /**
     * Returns null when the read handle is missing, the SQL is empty, or rawQuery throws;
     * otherwise the caller owns the cursor and must close it.
     */
    public Cursor getDataCursor(String sql) {
        Cursor cursor = null;
        try {
            if (mDatabaseRead != null && !TextUtils.isEmpty(sql)) {
                cursor = mDatabaseRead.rawQuery(sql, null);
            }
        } catch (Exception e) {
            LogUtils.eInfo(TAG, e.getMessage());
        }
        return cursor;
    }


    public Cursor getDataCursor(String sql, String[] args) {
        Cursor cursor = null;
        try {
            if (mDatabaseRead != null && !TextUtils.isEmpty(sql)) {
                cursor = mDatabaseRead.rawQuery(sql, args);
            }

        } catch (Exception e) {
            LogUtils.eInfo(TAG, e.getMessage());
        }
        return cursor;
    }

    public Cursor query(String sql) {
        return getDataCursor(sql);
    }

    public Cursor query(String sql, String[] args) {
        return getDataCursor(sql, args);
    }


    /**
     * Unlike getDataCursor, this does not check the read handle first; a null handle throws inside
     * the try, so the result is still null.
     */
    public Cursor query(String table, String[] columns, String selection,
                        String[] selectionArgs, String groupBy, String having,
                        String orderBy) {

        Cursor cursor = null;
        try {
            cursor = mDatabaseRead.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
        } catch (Exception e) {
            LogUtils.eInfo(TAG, e.getMessage());

        }
        return cursor;

    }

}
