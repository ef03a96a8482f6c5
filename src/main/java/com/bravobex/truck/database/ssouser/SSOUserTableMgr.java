/*
 * Stores and reads SSO user records in the local SSO_USER table through DatabaseManager,
 * converting rows to and from SSOUserBo. Writes come in two styles. Full-row saves and the
 * nickname and TSP-id updates bind values as ? arguments through excuteSql, while the other
 * single-field updates fill @NAME@ placeholders in the string templates with SQLTool.getSql and
 * run the result through update. Most single-field updates target the SSO user id captured when
 * the instance is built, so an instance made before that id changes keeps updating the old row.
 * Reads map cursor columns onto a bean by column name in handleSSOUseContent, skipping empty
 * values.
 */
package com.bravobex.truck.database.ssouser;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.database.base.DatabaseManager;
import com.bravobex.truck.database.base.SQLTool;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.UUIDGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SSOUserTableMgr {

	private DatabaseManager sqliteManage;
	private Context mContext;

	/**
	 * Read once from AppConfig in the constructor and never refreshed. The parameter of the same
	 * name in getSSOUser shadows it.
	 */
	private String userId; // 查询用户ID

	public SSOUserTableMgr(Context context){
		mContext = context;
		sqliteManage = DatabaseManager.getInstance(mContext);
		userId = AppConfig.getInstance().getSSOuserId();
	}


	private final String QUERY_SSO_USER_BY_USER_ID = "SELECT * FROM SSO_USER WHERE SSO_USER_ID ='@SSO_USER_ID@'";
	private final String QUERY_SSO_USER = "SELECT * FROM SSO_USER";
	/**
	 * Has no WHERE clause, so it rewrites the session columns of every row. Only
	 * updateAllSSOUserSessionId uses it.
	 */
	private final String CLEAR_SSO_USER_SESSION_ID = "UPDATE SSO_USER SET SSO_SESSION_ID ='@SSO_SESSION_ID@', SSO_SESSION_ID_EXPIRE_TIME ='@SSO_SESSION_ID_EXPIRE_TIME@', SSO_SESSION_ID_REFRESH_EXPIRE_TIME ='@SSO_SESSION_ID_REFRESH_EXPIRE_TIME@' ";
	private final String UPDATE_SSO_USER_SESSION_ID = "UPDATE SSO_USER SET SSO_SESSION_ID ='@SSO_SESSION_ID@', SSO_SESSION_ID_EXPIRE_TIME ='@SSO_SESSION_ID_EXPIRE_TIME@', SSO_SESSION_ID_REFRESH_EXPIRE_TIME ='@SSO_SESSION_ID_REFRESH_EXPIRE_TIME@' WHERE SSO_USER_ID ='@SSO_USER_ID@'";
	private final String UPDATE_SSO_USER_NICKNAME = "UPDATE SSO_USER SET SSO_USER_NICK ='@SSO_USER_NICK@' WHERE SSO_USER_ID ='@SSO_USER_ID@'";
	private final String UPDATE_SSO_USER_ICON_ID = "UPDATE SSO_USER SET SSO_USER_HEAD_IMG ='@SSO_USER_HEAD_IMG@' WHERE SSO_USER_ID ='@SSO_USER_ID@'";
	private final String UPDATE_SSO_USER_SEX = "UPDATE SSO_USER SET SSO_USER_SEX ='@SSO_USER_SEX@' WHERE SSO_USER_ID ='@SSO_USER_ID@'";
	private final String UPDATE_SSO_IS_CAROWNER = "UPDATE SSO_USER SET SSO_IS_CAROWNER ='@SSO_IS_CAROWNER@' WHERE SSO_USER_ID ='@SSO_USER_ID@'";
	private final String UPDATE_SSO_IS_STAFF = "UPDATE SSO_USER SET SSO_IS_STAFF ='@SSO_IS_STAFF@' WHERE SSO_USER_ID ='@SSO_USER_ID@'";
	private final String UPDATE_SSO_USER_BIRTHDAY = "UPDATE SSO_USER SET SSO_USER_BIRTHDAY ='@SSO_USER_BIRTHDAY@' WHERE SSO_USER_ID ='@SSO_USER_ID@'";
	private final String UPDATE_SSO_USER_ACCOUNT = "UPDATE SSO_USER SET SSO_PHONE ='@SSO_PHONE@' WHERE SSO_USER_ID ='@SSO_USER_ID@'";

	/**
	 * 保存相关属性
	 */
	public boolean saveSSOUser(SSOUserBo ssoUser) {
		// Upsert keyed on the SSO user id: an existing row is overwritten column by column,
		// otherwise a new row is inserted. addSSOUser also needs a non-empty phone. A first save
		// without one returns false, while a later save of the same user without one still
		// updates.
		if(ssoUser==null)return false;
		if(StringUtils.isEmpty(ssoUser.getSSOuserId()))return false;
		if(getSSOUser(ssoUser.getSSOuserId())==null)//插入
		{
			return addSSOUser(ssoUser);
		}
		else
		{
			return updateSSOUser(ssoUser);
		}
	}

	/**
	 * 更新一条用户记录
	 */
	private boolean updateSSOUser(SSOUserBo ssoUser) {
		// The bind array below must list values in exactly this column order, with the user id
		// last for the WHERE clause. A shifted entry writes a value into the wrong column without
		// any error. Flags go in as getIsX strings, and empty expire times go in as "0" through
		// the bean getters.
		String sql = "UPDATE SSO_USER "
					+ "SET "
					+ "TSP_USER_ID = ?,"
					+ "SSO_SESSION_ID = ?,"
					+ "SSO_USER_NICK = ?, "
					+ "SSO_USER_SEX = ?, "
					+ "SSO_USER_BIRTHDAY = ?, "
					+ "SSO_USER_HEAD_IMG = ?,"
					+ "SSO_SESSION_ID_EXPIRE_TIME = ?,"
					+ "SSO_SESSION_ID_REFRESH_EXPIRE_TIME = ?,"
		       		+ "SSO_IS_STAFF = ?,"
		       		+ "SSO_IS_CAROWNER = ?,"
					+ "SSO_MALL_TOKEN = ?," 
					+ "SSO_STAFF_NO = ?,"
					+ "SSO_IS_DEALER = ?,"
					+ "SSO_DEALER_CODE = ?,"
					+ "SSO_IS_OFFICIAL = ?,"
					+ "SSO_PHONE = ?"
					+ " WHERE SSO_USER_ID = ?";
		Object[] bindArgs = new Object[] { ssoUser.getTSPuserId(),
				                            ssoUser.getSSOsessionId(),
				                            ssoUser.getSSOnickName(), 
				                            ssoUser.getSSOUserSex(),
				                            ssoUser.getSSOUserBirthday(), 
				                            withHeadImgSuffix(ssoUser.getSSOheadImg()),
				                            ssoUser.getSSOsessionIdExpireTime(), 
				                            ssoUser.getSSOsessionIdRefreshExpireTime(), 
				                            ssoUser.getIsStaff(),
				                            ssoUser.getIsCarOwner(),
				                            ssoUser.getMallToken(),
				                            ssoUser.getStaffNo(),
				                            ssoUser.getIsDealer(),
				                            ssoUser.getDealerCode(),
				                            ssoUser.getIsOfficial(),
				                            ssoUser.getPhone(),
				                            ssoUser.getSSOuserId()};
		return sqliteManage.excuteSql(sql, bindArgs);

	}

	/**
	 * Appends "@!0" unless the value is empty or already ends with it, so repeated saves of a
	 * loaded bean keep a single suffix. For example, "abc" becomes "abc@!0", and "abc@!0" stays as
	 * it is.
	 */
	private String withHeadImgSuffix(String headImg) {
		if (StringUtils.isEmpty(headImg) || headImg.endsWith("@!0")) {
			return headImg;
		}
		return headImg + "@!0";
	}

	private boolean addSSOUser(SSOUserBo ssoUser){
		if (ssoUser == null) {
			return false;
		}
		if (StringUtils.isEmpty(ssoUser.getPhone())) {
			return false;
		}
		if (StringUtils.isEmpty(ssoUser.getSSOuserId())) {
			return false;
		}
		// KEYID gets a fresh UUID on each insert, and the other seventeen columns come from the
		// bean. The bind array must follow this column list, whose order differs from the one in
		// updateSSOUser.
		String sql = "INSERT INTO "
	                 + "SSO_USER(KEYID,"
			         + "SSO_STAFF_NO ,"
	                 + "SSO_IS_DEALER ,"
	                 + "SSO_DEALER_CODE ,"
	                 + "SSO_IS_OFFICIAL ,"
				     + "SSO_MALL_TOKEN ,"
	                 + "SSO_USER_ID,TSP_USER_ID,"
	                 + "SSO_IS_STAFF ,"
		             + "SSO_IS_CAROWNER ,"
		             + "SSO_USER_NICK, "
		             + "SSO_USER_SEX, "
		             + "SSO_USER_BIRTHDAY, "
		             + "SSO_PHONE, "
		             + "SSO_USER_HEAD_IMG, "
		             + "SSO_SESSION_ID,"
		             + "SSO_SESSION_ID_EXPIRE_TIME,"
		             + "SSO_SESSION_ID_REFRESH_EXPIRE_TIME ) "
		             + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		Object[] bindArgs = new Object[] { 	UUIDGenerator.getUUID(),
				                            ssoUser.getStaffNo(),
				                            ssoUser.getIsDealer(),
				                            ssoUser.getDealerCode(),
				                            ssoUser.getIsOfficial(),
				                            ssoUser.getMallToken(),
				                            ssoUser.getSSOuserId(),
											ssoUser.getTSPuserId(),
											ssoUser.getIsStaff(),
											ssoUser.getIsCarOwner(),
											ssoUser.getSSOnickName(),
				                            ssoUser.getSSOUserSex(),
				                            ssoUser.getSSOUserBirthday(),
				                            ssoUser.getPhone(), 
				                            withHeadImgSuffix(ssoUser.getSSOheadImg()),
				                            ssoUser.getSSOsessionId(), 
				                            ssoUser.getSSOsessionIdExpireTime(), 
				                            ssoUser.getSSOsessionIdRefreshExpireTime()
		};
		return sqliteManage.excuteSql(sql, bindArgs);
	}
	/**
	 * 更新用户名
	 */
	public boolean updateSSOUserNickName(String nickaName){

		// Uses bound arguments, so the nickname text needs no quoting. The row is chosen by the
		// user id captured at construction.
		String sql = "UPDATE SSO_USER SET SSO_USER_NICK =?"
				+ "WHERE SSO_USER_ID =?";
		Object[] bindArgs = new Object[] { nickaName, userId };
		return sqliteManage.excuteSql(sql, bindArgs);
	}
	/**
	 * 更新tsp用户
	 */
	public boolean updateSSOUserByTSBUserID(String tspUserID){

		// Also uses bound arguments, and sets only the TSP user id on the constructor's user row.
		String sql = "UPDATE SSO_USER SET TSP_USER_ID =? WHERE SSO_USER_ID =? ";
		Object[] bindArgs = new Object[] {tspUserID, userId};
		return sqliteManage.excuteSql(sql, bindArgs);
	}
	/**
	 * 更新账号
	 */
	public boolean updateSSOUserAccount(String phone){

		Map<String, String> param = new HashMap<String, String>();
		param.put("SSO_PHONE", phone);
		param.put("SSO_USER_ID", userId);
		// Builds the SQL text by filling the template, then runs it with update and returns that
		// boolean result.
		String sql = SQLTool.getSql(UPDATE_SSO_USER_ACCOUNT, param);

		return sqliteManage.update(sql);
	}

	/**
	 * 更新头像
	 */
	public boolean updateSSOHeadImg(String iconId){

		Map<String, String> param = new HashMap<String, String>();
		// The "@!0" suffix is added here to the raw icon id, giving the same stored form that
		// withHeadImgSuffix produces on full saves. For example, "abc" is stored as "abc@!0".
		param.put("SSO_USER_HEAD_IMG", iconId+"@!0");
		param.put("SSO_USER_ID", userId);
		String sql = SQLTool.getSql(UPDATE_SSO_USER_ICON_ID, param);

		return sqliteManage.update(sql);
	}
	
	/**
	 * 更新性别
	 */
	public boolean updateSSOUserSex(String sex){
		Map<String, String> param = new HashMap<String, String>();
		param.put("SSO_USER_SEX", sex);
		param.put("SSO_USER_ID", userId);
		// Same template pattern as the account update, keyed on the constructor's user id.
		String sql = SQLTool.getSql(UPDATE_SSO_USER_SEX, param);
		return sqliteManage.update(sql);

	}
	
	/**
	 * 更新员工属性
	 */
	public boolean updateSSOUserIsStaff(boolean isStaff){

		// The flag is stored as "true"/"false" because setIsStaff reads "0" back as true.
		Map<String, String> param = new HashMap<String, String>();
		// 与 SSOUserBo.setIsStaff 的解析格式保持一致
		param.put("SSO_IS_STAFF", isStaff?"true":"false");
		param.put("SSO_USER_ID", userId);
		String sql = SQLTool.getSql(UPDATE_SSO_IS_STAFF, param);

		return sqliteManage.update(sql);

	}
	

	
	/**
	 * 更新车主属性
	 */
	public boolean updateSSOUserIsCarOwner(boolean isCarOwner){
		// Uses the same "true"/"false" encoding as the staff flag, which setIsCarOwner reads back.
		Map<String, String> param = new HashMap<String, String>();
		// 与 SSOUserBo.setIsCarOwner 的解析格式保持一致
		param.put("SSO_IS_CAROWNER",isCarOwner?"true":"false");
		param.put("SSO_USER_ID", userId);
		String sql = SQLTool.getSql(UPDATE_SSO_IS_CAROWNER, param);
		return sqliteManage.update(sql);

	}
	
	/**
	 * 更新生日
	 */
	public boolean updateSSOUserBirthday(String birthday){
		// Stores the given string unchanged, and nothing here checks its format.
		Map<String, String> param = new HashMap<String, String>();
		param.put("SSO_USER_BIRTHDAY", birthday);
		param.put("SSO_USER_ID", userId);
		String sql = SQLTool.getSql(UPDATE_SSO_USER_BIRTHDAY, param);
		return sqliteManage.update(sql);

	}
	
	
	
	
	
	/**
	 * 更新SessionId
	 */
	public boolean updateSSOUserSessionId(String sessionId, String expireTime, String refreshTime, String userid){
		// Unlike the other single-field updates, the row is chosen by the userid argument and not
		// by the id captured at construction. It can therefore target a user who logged in after
		// this instance was built.
		Map<String, String> param = new HashMap<String, String>();
		param.put("SSO_SESSION_ID", sessionId);
		param.put("SSO_SESSION_ID_EXPIRE_TIME", expireTime);
		param.put("SSO_SESSION_ID_REFRESH_EXPIRE_TIME", refreshTime);
		param.put("SSO_USER_ID", userid);
		String sql = SQLTool.getSql(UPDATE_SSO_USER_SESSION_ID, param);
		return sqliteManage.update(sql);

	}
	/**
	 * 获取第一个带有sessionId的用户信息
	 */
	public SSOUserBo getCurrentSSOUser(){
		// Loads every row into beans first, then returns the first one with a non-empty session
		// id, in whatever order the cursor yields (the query has no ORDER BY). An exception is
		// printed, and the rows gathered so far are still searched. Null means no row has a
		// session id.
		List<SSOUserBo> ssoUserList = new ArrayList<SSOUserBo>();
		Cursor cursor = null;
		try {
			cursor = sqliteManage.query(QUERY_SSO_USER);
			if (null != cursor) {
				String[] cNames = cursor.getColumnNames();
				SSOUserBo ssoUserBo = null;
				while(cursor.moveToNext()) {
					ssoUserBo = new SSOUserBo();
					handleSSOUseContent(ssoUserBo,cNames,cursor);
					ssoUserList.add(ssoUserBo);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closing in finally releases the cursor even when reading a row throws.
			if(cursor!=null){
				cursor.close();
				cursor = null;
			}
		}
		for (int i = 0; i < ssoUserList.size(); i++) {
			SSOUserBo userBo = ssoUserList.get(i);
			if(!StringUtils.isEmpty(userBo.getSSOsessionId())){
				return userBo;
			}
		}
		return null;
	}
	
	/**
	 * 根据userId 查询用户基础信息
	 */
	public SSOUserBo getSSOUser(String userId){
		// An empty id gives null without querying, and null is also returned when no row matches.
		// If several rows match, each row's non-empty values are written into the same bean in
		// turn, so later rows win field by field.
		if (StringUtils.isEmpty(userId)) {
			return null;
		}
		SSOUserBo ssoUserBo = null;

		Map<String, String> param = new HashMap<String, String>();
		param.put("SSO_USER_ID", userId);
		String sql = SQLTool.getSql(QUERY_SSO_USER_BY_USER_ID, param);
		Cursor cursor = sqliteManage.query(sql);
		if (null != cursor) {
			String[] cNames = cursor.getColumnNames();
			while(cursor.moveToNext()) {
				if(ssoUserBo==null){
					ssoUserBo = new SSOUserBo();
				}
				handleSSOUseContent(ssoUserBo,cNames,cursor);
			}
			cursor.close();
		}
		return ssoUserBo;
	}

	private void handleSSOUseContent(SSOUserBo ssoUserBo, String[] cNames,
			Cursor cursor) {
		// Each column is read as a string, and a SQLiteException leaves the value null. Null or
		// empty values are skipped, so the bean keeps its defaults: null strings, false flags and
		// "0" from the expire-time getters. Columns with no branch below, such as KEYID, are
		// ignored.
		for (String cName : cNames) {
			String value = null;
			try {
				value = cursor.getString(cursor.getColumnIndexOrThrow(cName));
			} catch (SQLiteException se) {
			}
			
			if(StringUtils.isEmpty(value)) continue;  //数据为空的不处理
			if ("SSO_PHONE".equals(cName)) {
				ssoUserBo.setPhone(value);
			}else if ("SSO_USER_ID".equals(cName)) {
				ssoUserBo.setSSOuserId(value);
			}else if ("TSP_USER_ID".equals(cName)) {
				ssoUserBo.setTSPuserId(value);
			}else if ("SSO_SESSION_ID".equals(cName)){
				ssoUserBo.setSSOsessionId(value);
			}else if ("SSO_SESSION_ID_EXPIRE_TIME".equals(cName)) {
				ssoUserBo.setSSOsessionIdExpireTime(value);
			}else if ("SSO_SESSION_ID_REFRESH_EXPIRE_TIME".equals(cName)){
				ssoUserBo.setSSOsessionIdRefreshExpireTime(value);
			}else if("SSO_USER_NICK".equals(cName)){
				ssoUserBo.setSSOnickName(value);
			}else if("SSO_USER_HEAD_IMG".equals(cName)){
				ssoUserBo.setSSOheadImg(value);
			}else if("SSO_USER_SEX".equals(cName)){
				ssoUserBo.setSSOUserSex(value);
			}else if("SSO_USER_BIRTHDAY".equals(cName)){
				ssoUserBo.setSSOUserBirthday(value);
			}else if("SSO_IS_STAFF".equals(cName)){
				// Staff and car-owner columns hold "true"/"false", while dealer and official
				// columns hold "1"/"0". Each goes through its matching string setter.
				ssoUserBo.setIsStaff(value);
			}else if("SSO_IS_CAROWNER".equals(cName)){
				ssoUserBo.setIsCarOwner(value);
			}else if("SSO_MALL_TOKEN".equals(cName)){
				ssoUserBo.setMallToken(value);
			}else if("SSO_STAFF_NO".equals(cName)){
				ssoUserBo.setStaffNo(value);
			}else if("SSO_IS_DEALER".equals(cName)){
				ssoUserBo.setIsDealer(value);
			}else if("SSO_DEALER_CODE".equals(cName)){
				ssoUserBo.setDealerCode(value);
			}else if("SSO_IS_OFFICIAL".equals(cName)){
				ssoUserBo.setIsOfficial(value);
			}
		}
	}

	/**
	 * 清除所有sessionID和过期时间
	 */
	public boolean updateAllSSOUserSessionId(){
		// Blanks the session id and sets both expire times to "0" on every row, which the bean's
		// field comments mark as expired. Afterwards every row fails getCurrentSSOUser's non-empty
		// session check.
		Map<String, String> param = new HashMap<String, String>();
		param.put("SSO_SESSION_ID", "");
		param.put("SSO_SESSION_ID_EXPIRE_TIME", "0");
		param.put("SSO_SESSION_ID_REFRESH_EXPIRE_TIME", "0");
		String sql = SQLTool.getSql(CLEAR_SSO_USER_SESSION_ID, param);
		return sqliteManage.update(sql);

	}
}
