/*
 * Holds one SSO user's profile, session and role data as it is read from or written to the
 * SSO_USER table by SSOUserTableMgr. The four role flags are kept as booleans but cross the table
 * as strings through paired setIsX/getIsX methods. Staff and car owner use "true"/"false", while
 * dealer and official use "1"/"0". The two expire-time getters put "0" in place of an empty value
 * and store it, so reading one can change the field.
 */
package com.bravobex.truck.database.ssouser;

import com.bravobex.truck.tools.StringUtils;

public class SSOUserBo {
	private String SSOuserId;
	private String TSPuserId;
	private String SSOsessionId;
	private String SSOsessionIdExpireTime; // 是否过期 =0 已经过期
	private String SSOsessionIdRefreshExpireTime;//刷新的过期时间 =0 已经失效
	private String SSOnickName;
	private String SSOUserSex;
	private String SSOheadImg;
	private String SSOUserBirthday;
	private String Phone;//注册手机号
	private boolean isStaff;//是否员工
	private boolean isCarOwner;//是否车主
	private String mallToken;//商城登录token
	private String staffNo;
	private boolean isDealer;
	private String dealerCode;
	private boolean isOfficial;
	/**
	 * Only the boolean setters fill this field and the next one. handleSSOUseContent has no column
	 * for either, so a bean loaded from the table leaves both false.
	 */
	private boolean isHavPwd;
	private boolean isExists;
	
	public String getStaffNo() {
		return staffNo;
	}
	public void setStaffNo(String staffNo) {
		this.staffNo = staffNo;
	}
	public boolean isDealer() {
		return isDealer;
	}
	public void setDealer(boolean isDealer) {
		this.isDealer = isDealer;
	}
	/**
	 * Only null or empty and exactly "0" give false. Any other text, such as "1" or even "false",
	 * gives true, so stored values must use getIsDealer's "1"/"0" form.
	 */
	public void setIsDealer(String isDealer) {
		if(StringUtils.isEmpty(isDealer) || isDealer.equals("0")){
			this.isDealer = false;
		}else{
			this.isDealer = true;
		}
	}
	public String getIsDealer() {
		return isDealer?"1":"0";
	}
	public String getDealerCode() {
		return dealerCode;
	}
	public void setDealerCode(String dealerCode) {
		this.dealerCode = dealerCode;
	}
	public boolean isOfficial() {
		return isOfficial;
	}
	public void setOfficial(boolean isOfficial) {
		this.isOfficial = isOfficial;
	}
	/**
	 * Same rule as setIsDealer: empty or "0" is false, so getIsOfficial's "1"/"0" reads back
	 * unchanged.
	 */
	public void setIsOfficial(String isOfficial) {
		if(StringUtils.isEmpty(isOfficial) || isOfficial.equals("0")){
			this.isOfficial = false;
		}else{
			this.isOfficial = true;
		}
	}
	public String getIsOfficial() {
		return isOfficial?"1":"0";
	}
	public boolean isCarOwner() {
		return isCarOwner;
	}
	public String getIsCarOwner() {
		return isCarOwner?"true":"false";
	}
	public void setCarOwner(boolean isCarOwner) {
		this.isCarOwner = isCarOwner;
	}
	/**
	 * Only null or empty and exactly "false" give false. For example "0" gives true, so stored
	 * values must use the "true"/"false" form of getIsCarOwner.
	 */
	public void setIsCarOwner(String isCarOwner) {
		if(StringUtils.isEmpty(isCarOwner) || isCarOwner.equals("false")){
			this.isCarOwner = false;
		}else{
			this.isCarOwner = true;
		}
	}
	public boolean isStaff() {
		return isStaff;
	}
	public String getIsStaff() {
		return isStaff?"true":"false";
	}
	public void setStaff(boolean isStaff) {
		this.isStaff = isStaff;
	}
	/**
	 * Same rule as setIsCarOwner, and getIsStaff produces the matching "true"/"false".
	 */
	public void setIsStaff(String isStaff) {
		if(StringUtils.isEmpty(isStaff) || isStaff.equals("false")){
			this.isStaff = false;
		}else{
			this.isStaff = true;
		}
	}
	public String getSSOUserSex() {
		return SSOUserSex;
	}
	public void setSSOUserSex(String sSOUserSex) {
		SSOUserSex = sSOUserSex;
	}
	public String getSSOUserBirthday() {
		return SSOUserBirthday;
	}
	public void setSSOUserBirthday(String sSOUserBirthday) {
		SSOUserBirthday = sSOUserBirthday;
	}
	public String getPhone() {
		return Phone;
	}
	public void setPhone(String phone) {
		Phone = phone;
	}
	public String getSSOuserId() {
		return SSOuserId;
	}
	public void setSSOuserId(String sSOuserId) {
		SSOuserId = sSOuserId;
	}
	public String getSSOnickName() {
		return SSOnickName;
	}
	public void setSSOnickName(String sSOnickName) {
		SSOnickName = sSOnickName;
	}
	public String getSSOheadImg() {
		return SSOheadImg;
	}
	public void setSSOheadImg(String sSOheadImg) {
		SSOheadImg = sSOheadImg;
	}
	public String getSSOsessionId() {
		return SSOsessionId;
	}
	public void setSSOsessionId(String sSOsessionId) {
		SSOsessionId = sSOsessionId;
	}
	public String getSSOsessionIdRefreshExpireTime() {
		// Null or empty becomes "0" and is written back into the field. After the first read the
		// bean reports "0" instead of null, and SSOUserTableMgr writes "0" for a bean with no
		// expiry set.
		if (StringUtils.isEmpty(SSOsessionIdRefreshExpireTime)) {
			SSOsessionIdRefreshExpireTime = "0";
		}
		return SSOsessionIdRefreshExpireTime;
	}
	public void setSSOsessionIdRefreshExpireTime(
			String sSOsessionIdRefreshExpireTime) {
		SSOsessionIdRefreshExpireTime = sSOsessionIdRefreshExpireTime;
	}
	public String getSSOsessionIdExpireTime() {
		// Same defaulting to "0" as the refresh expire time.
		if (StringUtils.isEmpty(SSOsessionIdExpireTime)) {
			SSOsessionIdExpireTime = "0";
		}
		return SSOsessionIdExpireTime;
	}
	public void setSSOsessionIdExpireTime(String sSOsessionIdExpireTime) {
		SSOsessionIdExpireTime = sSOsessionIdExpireTime;
	}
	public String getTSPuserId() {
		return TSPuserId;
	}
	public void setTSPuserId(String tSPuserId) {
		TSPuserId = tSPuserId;
	}
	public String getMallToken() {
		return mallToken;
	}
	public void setMallToken(String mallToken) {
		this.mallToken = mallToken;
	}
	public boolean isHavPwd() {
		return isHavPwd;
	}
	public void setHavPwd(boolean isHavPwd) {
		this.isHavPwd = isHavPwd;
	}
	public boolean isExists() {
		return isExists;
	}
	public void setExists(boolean isExists) {
		this.isExists = isExists;
	}
}
