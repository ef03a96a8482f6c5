/*
 * Stores and reads a per-user history of place searches in the POI_SEARCH_HISTORY table. Each
 * statement comes from a template whose @NAME@ markers SQLTool.getSql fills from a map of values
 * passed through escapeSql, and it runs through the shared DatabaseManager. When a user id is
 * missing, the id from AppConfig is used, or userDemoId if that is empty too. Saving first looks
 * up a row by user id and search name, then updates that row or inserts a new one with a fresh
 * UUID key, so saving the same search name again for a user refreshes the existing entry.
 */
package com.bravobex.truck.database.map;

import android.content.Context;
import android.database.Cursor;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.database.base.DatabaseManager;
import com.bravobex.truck.database.base.SQLTool;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.UUIDGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PoiSearchHistoryTableMgr {
    private Context mContext;
    private DatabaseManager sqliteManage;
    /**
     * Fallback user id for reads, saves and clears when neither the caller nor AppConfig supplies
     * one; it is public and static, so changing it affects every instance.
     */
    public static String userDemoId = "DemoUserId12345678";
    private final String QUERY_POI_SEARCH_HISTORY_LIST = "SELECT * FROM POI_SEARCH_HISTORY WHERE USER_KEYID = '@USER_KEYID@' ORDER BY CREATE_TIME DESC";
    private final String QUERY_POI_SEARCH_HISTORY_BY_USER_KEYID_AND_SEARCH_NAME = "SELECT * FROM POI_SEARCH_HISTORY WHERE USER_KEYID ='@USER_KEYID@' AND SEARCH_NAME = '@SEARCH_NAME@'";
    private final String DETELE_POI_SEARCH_HISTORY_BY_USER_KEYID = "DELETE FROM POI_SEARCH_HISTORY WHERE USER_KEYID = '@USER_KEYID@'";
    private final String UPDATE_POI_SEARCH_HISTORY_BY_USER_KEYID_AND_SEARCH_NAME = "UPDATE POI_SEARCH_HISTORY SET CREATE_TIME='@CREATE_TIME@',"
            + "TYPE='@TYPE@',LON ='@LON@',LAT ='@LAT@',"
            + "POIID ='@POIID@',PHONE ='@PHONE@',"
            + "ADDRESS ='@ADDRESS@'"
            + "WHERE USER_KEYID ='@USER_KEYID@' AND SEARCH_NAME = '@SEARCH_NAME@'";
    private final String INSERT_POI_SEARCH_HISTORY = "INSERT INTO POI_SEARCH_HISTORY(KEYID,SEARCH_NAME,CREATE_TIME,USER_KEYID,TYPE,POIID,LON,LAT,PHONE,ADDRESS)"
            + " VALUES ('@KEYID@','@SEARCH_NAME@','@CREATE_TIME@','@USER_KEYID@','@TYPE@','@POIID@','@LON@','@LAT@','@PHONE@','@ADDRESS@')";

    public PoiSearchHistoryTableMgr(Context context) {
        this.mContext = context;
        sqliteManage = DatabaseManager.getInstance(context);
    }


    /**
     * Lists the current user's history, newest CREATE_TIME first. Never returns null: any
     * exception, including one from a null cursor, is swallowed and the rows collected so far are
     * returned.
     */
    public List<PoiSearchHistoryBo> getPoiSearchHistory() {

        List<PoiSearchHistoryBo> poiSearchHistoryBos = new ArrayList<>();
        HashMap<String, String> mapData = new HashMap<>();
        String currentUserId = AppConfig.getInstance().getUserId();
        mapData.put("USER_KEYID", escapeSql(StringUtils.isEmpty(currentUserId) ? userDemoId : currentUserId));
        String sql = SQLTool.getSql(QUERY_POI_SEARCH_HISTORY_LIST, mapData);
        Cursor cursor = null;
        try {
            cursor = sqliteManage.query(sql);
            while (cursor.moveToNext()) {
                PoiSearchHistoryBo bo = new PoiSearchHistoryBo();
                bo.setSearchName(cursor.getString(cursor.getColumnIndex("SEARCH_NAME")));
                bo.setCreateTime(cursor.getString(cursor.getColumnIndex("CREATE_TIME")));
                bo.setUserId(cursor.getString(cursor.getColumnIndex("USER_KEYID")));
                bo.setType(cursor.getString(cursor.getColumnIndex("TYPE")));
                bo.setPoiId(cursor.getString(cursor.getColumnIndex("POIID")));
                bo.setLon(cursor.getString(cursor.getColumnIndex("LON")));
                bo.setLat(cursor.getString(cursor.getColumnIndex("LAT")));
                bo.setPhone(cursor.getString(cursor.getColumnIndex("PHONE")));
                bo.setAddress(cursor.getString(cursor.getColumnIndex("ADDRESS")));
                poiSearchHistoryBos.add(bo);
            }
        } catch (Exception e) {
        } finally {
            if (null != cursor) {
                cursor.close();
            }

        }
        return poiSearchHistoryBos;
    }

    /**
     * Returns null when either argument is empty or no row matches. Columns are matched by name
     * and others, such as KEYID, are ignored; if several rows match, each one overwrites the
     * result, so the last row read is returned.
     */
    public PoiSearchHistoryBo getPoiSearchHistory(String userId, String searchName) {
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(searchName)) {
            return null;
        }
        HashMap<String, String> mapData = new HashMap<>();
        mapData.put("USER_KEYID", escapeSql(userId));
        mapData.put("SEARCH_NAME", escapeSql(searchName));
        String sql = SQLTool.getSql(QUERY_POI_SEARCH_HISTORY_BY_USER_KEYID_AND_SEARCH_NAME, mapData);
        Cursor cursor = null;
        PoiSearchHistoryBo poiSearchHistory = null;
        try {
            cursor = sqliteManage.query(sql);
            if (cursor != null) {
                String[] columnNames = cursor.getColumnNames();
                while (cursor.moveToNext()) {
                    poiSearchHistory = new PoiSearchHistoryBo();
                    for (String columnName : columnNames) {
                        String value = cursor.getString(cursor.getColumnIndexOrThrow(columnName));
                        if ("SEARCH_NAME".equals(columnName)) {
                            poiSearchHistory.setSearchName(value);
                        } else if ("CREATE_TIME".equals(columnName)) {
                            poiSearchHistory.setCreateTime(value);
                        } else if ("USER_KEYID".equals(columnName)) {
                            poiSearchHistory.setUserId(value);
                        } else if ("TYPE".equals(columnName)) {
                            poiSearchHistory.setType(value);
                        } else if ("POIID".equals(columnName)) {
                            poiSearchHistory.setPoiId(value);
                        } else if ("LON".equals(columnName)) {
                            poiSearchHistory.setLon(value);
                        } else if ("LAT".equals(columnName)) {
                            poiSearchHistory.setLat(value);
                        } else if ("PHONE".equals(columnName)) {
                            poiSearchHistory.setPhone(value);
                        } else if ("ADDRESS".equals(columnName)) {
                            poiSearchHistory.setAddress(value);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return poiSearchHistory;
    }

    /**
     * The user id is filled in on the caller's object before the search name is checked, so the
     * object may change even when false is returned. Filling it first makes the lookup and the
     * following write use the same id.
     */
    public boolean savePoiSearchHistory(PoiSearchHistoryBo bo) {
        if (bo == null)
            return false;

        if (bo != null && StringUtils.isEmpty(bo.getUserId())) {
            String currentUserId = AppConfig.getInstance().getUserId();
            if (StringUtils.isEmpty(currentUserId)) {
                bo.setUserId(userDemoId);
            } else {
                bo.setUserId(currentUserId);
            }
        }

        if (StringUtils.isEmpty(bo.getSearchName())) {
            return false;
        }
        // A row that already exists for this user and search name is rewritten rather than
        // duplicated.
        PoiSearchHistoryBo savedPoiSearchHistory = getPoiSearchHistory(bo.getUserId(), bo.getSearchName());
        if (savedPoiSearchHistory != null) {
            return updatePoiSearchHistory(bo);
        } else {
            return addPoiSearchHistory(bo);
        }
    }

    /**
     * An empty id clears the demo user's rows. The result comes from DatabaseManager.delete, so
     * true means the statement ran, even if no rows matched.
     */
    public boolean clearPoiSearchHistory(String userId) {
        HashMap<String, String> mapData = new HashMap<>();
        userId = StringUtils.isEmpty(userId) ? userDemoId : userId;
        try {
            mapData.put("USER_KEYID", escapeSql(userId));
            String sql = SQLTool.getSql(DETELE_POI_SEARCH_HISTORY_BY_USER_KEYID, mapData);
            return sqliteManage.delete(sql);
        } catch (Exception e) {
        }
        return false;
    }

    private boolean addPoiSearchHistory(PoiSearchHistoryBo bo) {
        if (bo == null)
            return false;

        if (bo != null && StringUtils.isEmpty(bo.getUserId())) {
            String currentUserId = AppConfig.getInstance().getUserId();
            if (StringUtils.isEmpty(currentUserId)) {
                bo.setUserId(userDemoId);
            } else {
                bo.setUserId(currentUserId);
            }
        }

        // Each insert gets a new UUID as its KEYID.
        String sql = SQLTool.getSql(INSERT_POI_SEARCH_HISTORY, getMapData(bo, UUIDGenerator.getUUID()));
        return sqliteManage.insert(sql);
    }

    private boolean updatePoiSearchHistory(PoiSearchHistoryBo bo) {
        if (bo == null)
            return false;

        if (bo != null && StringUtils.isEmpty(bo.getUserId())) {
            String currentUserId = AppConfig.getInstance().getUserId();
            if (StringUtils.isEmpty(currentUserId)) {
                bo.setUserId(userDemoId);
            } else {
                bo.setUserId(currentUserId);
            }
        }

        // No key id is passed, so the map has no KEYID entry; the update template has no KEYID
        // marker and rewrites every other field of the rows matching the user id and search name.
        String sql = SQLTool.getSql(UPDATE_POI_SEARCH_HISTORY_BY_USER_KEYID_AND_SEARCH_NAME, getMapData(bo, null));
        return sqliteManage.update(sql);
    }

    /**
     * Builds the marker map from the object's fields and adds KEYID only when keyId is non-empty.
     * A null field escapes to null, which SQLTool.getSql writes as an empty string, so a missing
     * phone is stored as PHONE = '' rather than SQL NULL.
     */
    private HashMap<String, String> getMapData(PoiSearchHistoryBo bo, String keyId) {
        HashMap<String, String> hashMapType = new HashMap<>();
        if (!StringUtils.isEmpty(keyId)) {
            hashMapType.put("KEYID", keyId);
        }
        hashMapType.put("SEARCH_NAME", escapeSql(bo.getSearchName()));
        hashMapType.put("CREATE_TIME", escapeSql(bo.getCreateTime()));
        hashMapType.put("USER_KEYID", escapeSql(bo.getUserId()));
        hashMapType.put("TYPE", escapeSql(bo.getType()));
        hashMapType.put("POIID", escapeSql(bo.getPoiId()));
        hashMapType.put("LON", escapeSql(bo.getLon()));
        hashMapType.put("LAT", escapeSql(bo.getLat()));
        hashMapType.put("PHONE", escapeSql(bo.getPhone()));
        hashMapType.put("ADDRESS", escapeSql(bo.getAddress()));
        return hashMapType;
    }

    // Values are placed inside single-quoted SQL literals, so quotes must be doubled
    private static String escapeSql(String value) {
        // For example, O'Brien becomes O''Brien, which SQLite reads back as O'Brien inside the
        // quotes; null is returned unchanged.
        return value == null ? null : value.replace("'", "''");
    }
}
