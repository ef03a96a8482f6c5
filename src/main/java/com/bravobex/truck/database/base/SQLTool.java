/*
 * Static SQLite helpers: one fills @NAME@ markers in SQL templates from a map, the other tests
 * whether a table has a column.
 */
package com.bravobex.truck.database.base;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class SQLTool {

    public static String getSql(String sql,java.util.Map<String,String> map)
    {
        Set<String> key_set=map.keySet();
        Iterator it=key_set.iterator();
        String value = "";
        String key = "";
        while(it.hasNext())
        {
            key=(String)it.next();
            if (TextUtils.isEmpty(map.get(key)))
                value="";
            else
                value=map.get(key);

            sql=sql.replace("@" + key + "@", value);
        }
        return sql;
    }


    /**
     * 检查表中是否存在指定字段
     *
     * @param db         SQLiteDatabase
     * @param tableName  表名
     * @param columnName 字段名
     * @return 字段是否存在
     */
    public static boolean checkColumnExist1(SQLiteDatabase db, String tableName, String columnName) {
        Cursor cursor = null;
        boolean result = false;
        try {
            // LIMIT 0 returns no rows, but the cursor still holds the column names, so no data is
            // read; a missing table throws and the result stays false.
            cursor = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
            result = cursor != null && cursor.getColumnIndex(columnName) != -1;
        } catch (Exception e) {
            Log.e("mySQL", "checkColumnExists1..." + e.getMessage());
        } finally {
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return result;
    }

}
