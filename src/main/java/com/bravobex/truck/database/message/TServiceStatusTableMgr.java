/*
 * Stores, looks up and deletes terminal service status messages in the MESSAGE_T_SERVICE_INFO
 * table, following the same steps as the order table. Values go into a map keyed by the @...@
 * marker names, escapeValues doubles single quotes, SQLTool.getSql fills the template and the
 * shared DatabaseManager runs it. The bo's messageId is stored in and read back from the
 * MESSAGE_KEYID column. Clearing and single lookups are scoped to the user id held by AppConfig at
 * call time, while deleting by key is not.
 */
package com.bravobex.truck.database.message;

import android.content.Context;
import android.database.Cursor;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.database.base.DatabaseManager;
import com.bravobex.truck.database.base.SQLTool;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.UUIDGenerator;

import java.util.HashMap;
import java.util.Map;

//服务
public class TServiceStatusTableMgr {

    private Context mContext;
    private DatabaseManager sqliteManage;
    public TServiceStatusTableMgr(Context context){
        mContext = context;
        sqliteManage = DatabaseManager.getInstance(context);
    }

    //保存终端服务平台状态信息
    private  final String INSERT_T_SERVICE_STATUS = "INSERT INTO MESSAGE_T_SERVICE_INFO(KEYID,MESSAGE_KEYID,TYPE,CONTENT,USER_ID) VALUES ('@KEYID@','@MESSAGE_KEYID@','@TYPE@','@CONTENT@','@USER_ID@')";
    public  boolean saveTServiceStatus(TServiceStatusBo bo){
        // Only a null bo is rejected; its fields are not checked, and every call gets a new KEYID.
        if(bo == null){
            return false;
        }
        String insert = SQLTool.getSql(INSERT_T_SERVICE_STATUS,escapeValues(getMapData(bo,UUIDGenerator.getUUID())));
        return sqliteManage.insert(insert);
    }


    //清空列表
    public   static String CLEAR_MESSAGE = "DELETE FROM MESSAGE_T_SERVICE_INFO WHERE USER_ID = '@USER_ID@'";
    public  boolean clearMessageList(){
        HashMap<String, String>map = new HashMap<String, String>();
        String userid = AppConfig.getInstance().getUserId();
        // With no current user the empty string is used, so only rows whose USER_ID is empty are
        // removed.
        if(StringUtils.isEmpty(userid)){
            userid = "";
        }
        boolean  delete = false;
        try {
            map.put("USER_ID", userid);
            String  str = SQLTool.getSql(CLEAR_MESSAGE, escapeValues(map));
            delete = sqliteManage.excuteSql(str);
        } catch (Exception e) {
            delete = false;
        }

        return delete;
    }


    //删除某个信息
    public static   String DETELE_T_SERVICE_STATUS_BY_ID = "DELETE FROM MESSAGE_T_SERVICE_INFO WHERE MESSAGE_KEYID = '@MESSAGE_KEYID@'";
    public  boolean deleteMessageById(String messageKeyId){
        if(StringUtils.isEmpty(messageKeyId)) return false;

        // Unlike the lookup, this delete filters on MESSAGE_KEYID only, so matching rows of every
        // user are removed. Exceptions are reported as false.
        HashMap<String,String > map = new HashMap<>();
        map.put("MESSAGE_KEYID",messageKeyId);

        boolean delete = false;
        try {
            String sql = SQLTool.getSql(DETELE_T_SERVICE_STATUS_BY_ID, escapeValues(map));
            delete = sqliteManage.excuteSql(sql);
        }

        catch (Exception e){
            delete = false;
        }

        return delete;
    }


    // 查询语句
    final private String QUERY_MESSAGE_BY_USER_ID = "SELECT * FROM MESSAGE_T_SERVICE_INFO WHERE USER_ID ='@USER_ID@' ORDER BY ROWID DESC";

    private final String QUERY_MESSAGE_BY_USER_ID_AND_MESSAGE_ID = "SELECT * FROM MESSAGE_T_SERVICE_INFO WHERE USER_ID ='@USER_ID@' AND MESSAGE_KEYID = '@MESSAGE_KEYID@'";
    public TServiceStatusBo  getMessageById(String messagKeyId){
        TServiceStatusBo message = null;
        if(StringUtils.isEmpty(messagKeyId)){
            return null;
        }

        String userId = AppConfig.getInstance().getUserId();
        // Both the key and the current user id must be non-empty; otherwise null is returned
        // without querying.
        if(StringUtils.isEmpty(userId)) return null;

        //按照用户的id
        HashMap<String,String > map = new HashMap<>();
        map.put("USER_ID",userId);
        map.put("MESSAGE_KEYID",messagKeyId);

        String sql = SQLTool.getSql(this.QUERY_MESSAGE_BY_USER_ID_AND_MESSAGE_ID,escapeValues(map));
        Cursor cursor = null;
        try{
            cursor = sqliteManage.query(sql);

            // Fields go into a local object that is assigned to message only after every row is
            // read, so an exception mid-read returns null.
            if(cursor != null){
                String[] columns = cursor.getColumnNames();
                // 读取完成后才返回结果，出错时返回null
                TServiceStatusBo current = null;
                // With several matching rows, the last row's values overwrite earlier ones. With
                // none, the result stays null.
                while(cursor.moveToNext()){
                    if(current==null){
                        current = new TServiceStatusBo();
                    }
                    // Only MESSAGE_KEYID, TYPE, CONTENT and USER_ID are copied; other columns such
                    // as KEYID are ignored.
                    for (String column : columns) {
                        String val = cursor.getString(cursor.getColumnIndexOrThrow(column));
                        if ("MESSAGE_KEYID".equals(column)) {
                            current.setMessageId(val);
                        } else if ("TYPE".equals(column)) {
                            current.setType(val);
                        } else if ("CONTENT".equals(column)) {
                            current.setContent(val);
                        }
                        else if ("USER_ID".equals(column)) {
                            current.setUserId(val);
                        }
                    }
                }
                message = current;
            }
        }

        catch(Exception e){
            e.printStackTrace();
        }
        finally {
            if(cursor != null){
                cursor.close();
            }
        }

        return message;
    }


    // 转义参数中的单引号，使其在SQL字符串常量中保持原样
    private static HashMap<String, String> escapeValues(HashMap<String, String> map){
        // Changes the given map in place and returns it. Each single quote in a non-null value is
        // doubled, so the value stays inside its quoted SQL literal.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                entry.setValue(entry.getValue().replace("'", "''"));
            }
        }
        return map;
    }

    // 构建SQL参数映射
    private  HashMap<String, String> getMapData(TServiceStatusBo tServiceStatusBo, String KEYID){
        HashMap<String, String> map = new HashMap<String, String>();
        // An empty KEYID is left out of the map.
        if(!StringUtils.isEmpty(KEYID)){
            map.put("KEYID",KEYID);
        }

        map.put("MESSAGE_KEYID",tServiceStatusBo.getMessageId());
        map.put("TYPE",tServiceStatusBo.getType());
        map.put("CONTENT",tServiceStatusBo.getContent());
        map.put("USER_ID",tServiceStatusBo.getUserId());
        return map;
    }
}
