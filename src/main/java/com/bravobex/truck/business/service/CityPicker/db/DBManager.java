/*
 * Keeps a bundled city database on the device and reads and edits city lists for a picker,
 * returning them as City objects. The constructor copies the asset database into the app's
 * databases folder and then obtains the shared DatabaseManager. The full city table (read by
 * getAllCities and searchCity) and clearCustomCities open that copied file directly. The other
 * methods work on the CustomCities, ShopCities and ReservationCities tables through the
 * DatabaseManager. Most lists are sorted by the first letter of their pinyin before being
 * returned.
 */
package com.bravobex.truck.business.service.CityPicker.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.bravobex.truck.business.service.CityPicker.model.City;
import com.bravobex.truck.database.base.DatabaseManager;
import com.bravobex.truck.database.base.SQLTool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DBManager {

    private static volatile DBManager uniqueInstance;

    private static final int BUFFER_SIZE = 1024;
    /**
     * Folder that holds the copied database file, ending in a separator so file names can be
     * appended directly.
     */
    private String DB_PATH;

    /**
     * Shared database helper obtained once in the constructor and used by every method except
     * getAllCities, searchCity and clearCustomCities.
     */
    private final DatabaseManager sqliteManage ;
    private Context mContext;

    /**
     * Builds a new DBManager on each call, so each call repeats the asset copy check in the
     * constructor.
     */
    public static DBManager getInstance(Context context){
        return new DBManager(context);
    }

    public DBManager(Context context) {
        mContext = context;
        // Builds "/data" + the data directory path + "/" + package + "/databases/"; with a data
        // directory of "/data" and package "p" this gives "/data/data/p/databases/".
        DB_PATH = File.separator + "data"
                + Environment.getDataDirectory().getAbsolutePath() + File.separator
                + context.getPackageName() + File.separator + "databases" + File.separator;

        // The asset copy runs before the DatabaseManager is obtained, so the city file is already
        // in place when any method opens it.
        copyDBFile();
        sqliteManage = DatabaseManager.getInstance(mContext);
    }

    // Removes the old city database and copies the bundled one from assets if it is not there yet.
    private void copyDBFile() {
        // The databases folder may not exist on a fresh install, and FileOutputStream cannot
        // create missing parent folders.
        File dir = new File(DB_PATH);
        if (!dir.exists()) dir.mkdirs();

        File old_file = new File(DB_PATH + "china_cities.db");
        // The older file name is deleted on every construction, so only the v3 copy stays on disk.
        if (old_file.exists()) old_file.delete();

        File file = new File(DB_PATH + "china_cities_v3.db");
        // An existing copy is never overwritten, so data written to it survives later
        // constructions.
        if (!file.exists()) {
            try (InputStream is = mContext.getResources().getAssets().open("china_cities_v3.db");
                 OutputStream os = new FileOutputStream(file)) {
                byte[] buffer = new byte[BUFFER_SIZE];
                int length;
                // read returns -1 at end of stream, which ends the loop; each pass writes only the
                // bytes actually read, so the final partial buffer is copied exactly.
                while ((length = is.read(buffer, 0, buffer.length)) > 0) {
                    os.write(buffer, 0, length);
                }
                os.flush();
            } catch (IOException e) {
                // A failed copy is only printed; construction continues and later queries open
                // whatever file exists at the path.
                e.printStackTrace();
            }
        }
    }

    // Escapes double quotes for use inside a double-quoted SQL value.
    private static String quote(Object value) {
        // Doubles each double quote so a value stays inside its double-quoted slot, e.g. a"b
        // becomes a""b; a null value becomes the text "null" through String.valueOf.
        return String.valueOf(value).replace("\"", "\"\"");
    }

    // Escapes single quotes for use inside a single-quoted SQL value.
    private static String quoteSingle(Object value) {
        // Doubles each single quote so a value stays inside a single-quoted slot, e.g. xi'an
        // becomes xi''an.
        return String.valueOf(value).replace("'", "''");
    }


    public List<City> getAllCities() {
        // Opens the copied file itself rather than going through the DatabaseManager, and closes
        // it before returning.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + "china_cities_v3.db", null);
        {
            Cursor cursor = db.rawQuery("select * from cities", null);
            List<City> result = new ArrayList<>();

            while (cursor.moveToNext()) {
                // Each row maps the same four columns, c_name, c_province, c_pinyin and c_code,
                // into a City, in that constructor order.
                String name = cursor.getString(cursor.getColumnIndex("c_name"));
                String province = cursor.getString(cursor.getColumnIndex("c_province"));
                String pinyin = cursor.getString(cursor.getColumnIndex("c_pinyin"));
                String code = cursor.getString(cursor.getColumnIndex("c_code"));

                City city = new City(name,province,pinyin,code);
                result.add(city);
            }
            cursor.close();
            db.close();

            // Sorting uses only the first pinyin letter, so cities sharing a letter keep the order
            // the query returned.
            Collections.sort(result, new CityComparator());
            return result;
        }
    }

    /**
     * Returns rows in query order, without sorting; a null cursor or any exception yields an empty
     * or partly filled list instead of an error.
     */
    public List<City> getCustomCities() {
        Cursor cursor = null;
        List<City> result = new ArrayList<>();
        try {
            cursor = sqliteManage.query("select * from CustomCities");
            if (cursor != null) {
                cursor.getColumnNames();
                while (cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndex("c_name"));
                    String province = cursor.getString(cursor.getColumnIndex("c_province"));
                    String pinyin = cursor.getString(cursor.getColumnIndex("c_pinyin"));
                    String code = cursor.getString(cursor.getColumnIndex("c_code"));

                    City city = new City(name,province,pinyin,code);
                    result.add(city);
                }
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        } finally {
            // The cursor is closed on every path, including after an exception partway through the
            // loop.
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Reads the shop table whatever its c_valid value; getShowCities is the variant limited to
     * valid rows.
     */
    public List<City> getShopCities() {
        Cursor cursor = null;
        List<City> result = new ArrayList<>();
        try {
            cursor = sqliteManage.query("select * from ShopCities");
            if (cursor != null) {
                cursor.getColumnNames();
                while (cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndex("c_name"));
                    String province = cursor.getString(cursor.getColumnIndex("c_province"));
                    String pinyin = cursor.getString(cursor.getColumnIndex("c_pinyin"));
                    String code = cursor.getString(cursor.getColumnIndex("c_code"));
                    String valid = cursor.getString(cursor.getColumnIndex("c_valid"));

                    // The City is built from four fields only, so c_valid read above does not
                    // reach the returned objects.
                    City city = new City(name,province,pinyin,code);
                    result.add(city);
                }
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        Collections.sort(result, new CityComparator());
        return result;
    }

    /**
     * Same read-and-sort flow as getShopCities, on the ReservationCities table.
     */
    public List<City> getReservationCities() {
        Cursor cursor = null;
        List<City> result = new ArrayList<>();
        try {
            cursor = sqliteManage.query("select * from ReservationCities");
            if (cursor != null) {
                cursor.getColumnNames();
                while (cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndex("c_name"));
                    String province = cursor.getString(cursor.getColumnIndex("c_province"));
                    String pinyin = cursor.getString(cursor.getColumnIndex("c_pinyin"));
                    String code = cursor.getString(cursor.getColumnIndex("c_code"));
                    String valid = cursor.getString(cursor.getColumnIndex("c_valid"));

                    City city = new City(name,province,pinyin,code);
                    result.add(city);
                }
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        Collections.sort(result, new CityComparator());
        return result;
    }

    public List<City> getShowCities() {
        Cursor cursor = null;
        List<City> result = new ArrayList<>();
        try {
            // Produces: select * from  ShopCities   WHERE  "c_valid" = "1" , keeping only rows
            // marked valid by setAllShopCitiesValid and not cleared by setShopCityUnValid.
            String sqlStr = String.format("select * from  %s   WHERE  \"%s\" = \"%s\" "
                    ,"ShopCities","c_valid","1");
            cursor = sqliteManage.query(sqlStr);
            if (cursor != null) {
                cursor.getColumnNames();
                while (cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndex("c_name"));
                    String province = cursor.getString(cursor.getColumnIndex("c_province"));
                    String pinyin = cursor.getString(cursor.getColumnIndex("c_pinyin"));
                    String code = cursor.getString(cursor.getColumnIndex("c_code"));
                    String valid = cursor.getString(cursor.getColumnIndex("c_valid"));

                    City city = new City(name,province,pinyin,code);
                    result.add(city);
                }
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        Collections.sort(result, new CityComparator());
        return result;
    }

    public List<City> searchCity(String keyword) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + "china_cities_v3.db", null);
        {
            // Name matches anywhere in c_name, but pinyin matches only as a prefix: "bei" finds
            // pinyin "beijing" but not "nanbei"; the keyword is passed as a bound argument, so it
            // needs no escaping.
            Cursor cursor = db.rawQuery("select * from cities where c_name like ? or c_pinyin like ? ",
                    new String[]{"%" + keyword + "%", keyword + "%"});
            List<City> result = new ArrayList<>();

            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex("c_name"));
                String province = cursor.getString(cursor.getColumnIndex("c_province"));
                String pinyin = cursor.getString(cursor.getColumnIndex("c_pinyin"));
                String code = cursor.getString(cursor.getColumnIndex("c_code"));

                City city = new City(name,province,pinyin,code);
                result.add(city);
            }

            cursor.close();
            db.close();

            Collections.sort(result, new CityComparator());
            return result;
        }
    }

    public boolean clearCustomCities() {
        String sql = "DELETE FROM CustomCities";
        // Unlike the other clear methods, this opens the copied file directly and returns true
        // whenever execSQL does not throw.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + "china_cities_v3.db", null);{
            db.execSQL(sql);
            db.close();
            return true;
        }
    }

    public boolean clearShopCities() {
        String sql = "DELETE FROM ShopCities";
        if (sqliteManage != null) {
            // The result is whatever excuteSql reports; false is returned only when no
            // DatabaseManager is present.
            return sqliteManage.excuteSql(sql);
        }
        return false;
    }

    public boolean clearReservationCities() {
        String sql = "DELETE FROM ReservationCities";
        if (sqliteManage != null) {
            return sqliteManage.excuteSql(sql);
        }
        return false;
    }

    /**
     * Inserts one at a time and stops at the first failure, leaving earlier rows already inserted;
     * an empty list returns true.
     */
    public boolean addCustomCities(List<City> cityList) {
        for (City city : cityList) {
            boolean ir = addCustomCity(city);
            if (!ir)  return false;
        }
        return true;
    }

    public boolean addCustomCity(City city) {
        if (city == null) return false;

        // With name a"b and the other fields x, the statement becomes INSERT INTO  CustomCities
        // (c_name,c_province,c_pinyin,c_code)  VALUES("a""b","x","x","x").
        String sqlStr = String.format("INSERT INTO  %s (%s,%s,%s,%s)  VALUES(\"%s\",\"%s\",\"%s\",\"%s\")"
                ,"CustomCities"
                ,"c_name","c_province","c_pinyin","c_code"
                ,quote(city.getName()),quote(city.getProvince()),quote(city.getPinyin()),quote(city.getCode()));

        if (sqliteManage != null) {
            return sqliteManage.excuteSql(sqlStr);
        }
        return false;
    }

    /**
     * Same stop-at-first-failure loop as addCustomCities, for the shop table.
     */
    public boolean addShopCities(List<City> cityList) {
        for (City city : cityList) {
            boolean ir = addShopCity(city);
            if (!ir)  return false;
        }
        return true;
    }

    public boolean addShopCity(City city) {
        if (city == null) return false;
        // Unlike CustomCities, shop rows also store the City's valid flag in c_valid.
        String sqlStr = String.format("INSERT INTO  %s (%s,%s,%s,%s,%s)  VALUES(\"%s\",\"%s\",\"%s\",\"%s\",\"%s\")"
                ,"ShopCities"
                ,"c_name","c_province","c_pinyin","c_code","c_valid"
                ,quote(city.getName()),quote(city.getProvince()),quote(city.getPinyin()),quote(city.getCode()),quote(city.getValid()));
        if (sqliteManage != null) {
            return sqliteManage.excuteSql(sqlStr);
        }
        return false;
    }

    /**
     * Stops at the first city whose update fails; cities after it keep their current flag.
     */
    public boolean setShopCitiesUnValid(List<City> cityList) {
        for (City city : cityList) {
            boolean ir = setShopCityUnValid(city);
            if (!ir)  return false;
        }
        return true;
    }

    /**
     * The city must be non-null; every shop row with the same c_name is set to "0", so duplicate
     * names are marked together.
     */
    public boolean setShopCityUnValid(City city) {
        String sqlStr = String.format("UPDATE  %s SET  %s  =  \"%s\" WHERE  \"%s\" = \"%s\" "
                ,"ShopCities"
                ,"c_valid","0"
                ,"c_name",quote(city.getName()));
        if (sqliteManage != null) {
            return sqliteManage.excuteSql(sqlStr);
        }
        return false;
    }

    public boolean setAllShopCitiesValid() {
        // No WHERE clause, so every shop row is set back to "1"; callers can then mark selected
        // cities invalid with setShopCitiesUnValid.
        String sqlStr = String.format("UPDATE  %s SET  %s  =  \"%s\"  "
                ,"ShopCities"
                ,"c_valid","1"
                );
        if (sqliteManage != null) {
            return sqliteManage.excuteSql(sqlStr);
        }
        return false;
    }

    /**
     * Same stop-at-first-failure loop as addShopCities, for the reservation table.
     */
    public boolean addReservationCities(List<City> cityList) {
        for (City city : cityList) {
            boolean ir = addReservationCity(city);
            if (!ir)  return false;
        }
        return true;
    }

    /**
     * Reservation rows store the same five columns as shop rows, including c_valid.
     */
    public boolean addReservationCity(City city) {
        if (city == null) return false;
        String sqlStr = String.format("INSERT INTO  %s (%s,%s,%s,%s,%s)  VALUES(\"%s\",\"%s\",\"%s\",\"%s\",\"%s\")"
                ,"ReservationCities"
                ,"c_name","c_province","c_pinyin","c_code","c_valid"
                ,quote(city.getName()),quote(city.getProvince()),quote(city.getPinyin()),quote(city.getCode()),quote(city.getValid()));
        if (sqliteManage != null) {
            return sqliteManage.excuteSql(sqlStr);
        }
        return false;
    }

    public List<City> searchCustomCity(String keyword) {
        Cursor cursor = null;
        List<City> result = new ArrayList<>();
        Map<String,String> param = new HashMap<>();
        // The map keys match the @c_name@ and @c_pinyin@ markers in the template, and both values
        // are wrapped in % so the keyword may appear anywhere, unlike the pinyin prefix match in
        // searchCity.
        param.put("c_name","%"+quoteSingle(keyword)+"%");
        param.put("c_pinyin","%"+quoteSingle(keyword)+"%");
        // The template puts each value inside single quotes, which is why quoteSingle is used here
        // instead of quote.
        String sqlStr = SQLTool.getSql("select * from CustomCities where c_name like '@c_name@' or c_pinyin like '@c_pinyin@' ",param);

        try {
            cursor = sqliteManage.query(sqlStr);
            if (cursor != null) {
                cursor.getColumnNames();
                while (cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndex("c_name"));
                    String province = cursor.getString(cursor.getColumnIndex("c_province"));
                    String pinyin = cursor.getString(cursor.getColumnIndex("c_pinyin"));
                    String code = cursor.getString(cursor.getColumnIndex("c_code"));
                    String valid = cursor.getString(cursor.getColumnIndex("c_valid"));

                    City city = new City(name,province,pinyin,code);
                    result.add(city);
                }
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        Collections.sort(result, new CityComparator());
        return result;
    }

    public List<City> searchShopCity(String keyword) {
        Cursor cursor = null;
        List<City> result = new ArrayList<>();
        Map<String,String> param = new HashMap<>();
        param.put("c_name","%"+quoteSingle(keyword)+"%");
        param.put("c_pinyin","%"+quoteSingle(keyword)+"%");
        // Only rows with c_valid "1" are searched, and the parentheses keep the OR inside that
        // filter.
        String sqlStr = SQLTool.getSql("select * from ShopCities where c_valid = \"1\"  and (c_name like '@c_name@' or c_pinyin like '@c_pinyin@') ",param);

        try {
            cursor = sqliteManage.query(sqlStr);
            if (cursor != null) {
                cursor.getColumnNames();
                while (cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndex("c_name"));
                    String province = cursor.getString(cursor.getColumnIndex("c_province"));
                    String pinyin = cursor.getString(cursor.getColumnIndex("c_pinyin"));
                    String code = cursor.getString(cursor.getColumnIndex("c_code"));
                    String valid = cursor.getString(cursor.getColumnIndex("c_valid"));

                    City city = new City(name,province,pinyin,code);
                    result.add(city);
                }
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        Collections.sort(result, new CityComparator());
        return result;
    }

    public List<City> searchReservationCity(String keyword) {
        Cursor cursor = null;
        List<City> result = new ArrayList<>();
        Map<String,String> param = new HashMap<>();
        param.put("c_name","%"+quoteSingle(keyword)+"%");
        param.put("c_pinyin","%"+quoteSingle(keyword)+"%");
        // Same valid-only substring search as searchShopCity, on the reservation table.
        String sqlStr = SQLTool.getSql("select * from ReservationCities where c_valid = \"1\"  and (c_name like '@c_name@' or c_pinyin like '@c_pinyin@') ",param);

        try {
            cursor = sqliteManage.query(sqlStr);
            if (cursor != null) {
                cursor.getColumnNames();
                while (cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndex("c_name"));
                    String province = cursor.getString(cursor.getColumnIndex("c_province"));
                    String pinyin = cursor.getString(cursor.getColumnIndex("c_pinyin"));
                    String code = cursor.getString(cursor.getColumnIndex("c_code"));
                    String valid = cursor.getString(cursor.getColumnIndex("c_valid"));

                    City city = new City(name,province,pinyin,code);
                    result.add(city);
                }
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        Collections.sort(result, new CityComparator());
        return result;
    }

    /**
     * Orders cities by the first character of pinyin only; each City must have a non-empty pinyin,
     * since substring(0, 1) throws on an empty string.
     */
    private class CityComparator implements Comparator<City> {

        @Override
        public int compare(City lhs, City rhs) {
            String a = lhs.getPinyin().substring(0, 1);
            String b = rhs.getPinyin().substring(0, 1);
            // Plain String comparison is case-sensitive, so "Beijing" sorts before "anqing"
            // because uppercase letters come first.
            return a.compareTo(b);
        }
    }
}
