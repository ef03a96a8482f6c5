/*
 * Gson target for the share-list reply: the inherited response fields plus a body whose shareList
 * holds one ShareBean per share record. Gson fills the private fields directly by name through
 * reflection, so the getters and setters matter only to code that reads or builds these objects.
 * Renaming a field changes which JSON key it maps to. Missing keys stay at Java defaults: null for
 * strings and lists, 0 for the long times. ShareBean alone is Serializable, so single records can
 * travel through Java serialization while the body cannot.
 */
package com.bravobex.truck.business.service.carmanage.model.securitypassword.response;

import com.bravobex.truck.business.drive.data.remote.base.VehicleBaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Function:获取车辆分享信息
 */
public class GetShareResponse extends VehicleBaseResponse {

    /**
     * Read by observers of doGetShare; null when the reply lacks a body key.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
     * removing a field changes it and stops objects written by the earlier shape from
     * deserializing.
     */
    public static class ShareBean implements Serializable {
        /**
         * Gson's default naming matches keys case-sensitively, so a reply sending keyId instead of
         * keyid would leave this field null.
         */
        private String keyid;
        private String vin;

        private String iconImageIdShared;//被分享人形象头像
        private String iconImageIdOwner;//车主形象头像
        private String userIdBelong;//车辆所属人用户ID
        private String owneruserid;//用户ID
        private String shareduserid;//被分享人用户ID
        private String name;//车主真实姓名
        private String sharedName;//被分享人真实姓名
        private String phonenumber;//车主手机号码
        private String sharedPhone;//被分享人手机号码
        private String status;//当前车的状态
        /**
         * Gson maps the JSON key vType to this field; the accessors getvType and setvType keep the
         * lowercase v and play no part in decoding.
         */
        private String vType;//车类型
        private String serviceType;//车系统类型
        private String sharedRemark;//分享备注
        private String showName; //车名
        private String showPhone; //车主电话

        private String auth; //权限设置
        /**
         * ownerAuth, shareAuth and shareAuthSwitch are kept as raw strings. Nothing here parses or
         * validates them, so any format check belongs to the code that reads them.
         */
        private String ownerAuth;

        private String shareAuth;
        private String shareAuthSwitch;

        private String ownerNickname; //车主昵称
        private String sharedNickname; //被分享人昵称

        /**
         * All times are longs filled straight from JSON numbers. A missing key reads as 0, so 0
         * cannot be told apart from an unset time.
         */
        private long starttime;//有效开始时间
        private long stoptime;//有效结束时间
        private long createtime;//创建时间

        private long relieveTime; //解除分享时间
        private long updateTime;//更新状态时间
        private long getKeyTime;//取 keyId 时间

        /**
         * isdeleted, isgetkey and isUpdate are strings rather than booleans, so callers compare
         * text values, and a missing key yields null, not false.
         */
        private String isdeleted; //是否删除
        private String isgetkey; //是否发送过钥匙
        private String isUpdate;

        /**
         * Accessors return the stored value directly, with no defaulting, so a null from the reply
         * reaches the caller unchanged.
         */
        public String getKeyid() {
            return keyid;
        }

        public void setKeyid(String keyid) {
            this.keyid = keyid;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getShareduserid() {
            return shareduserid;
        }

        public void setShareduserid(String shareduserid) {
            this.shareduserid = shareduserid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhonenumber() {
            return phonenumber;
        }

        public void setPhonenumber(String phonenumber) {
            this.phonenumber = phonenumber;
        }

        public long getStarttime() {
            return starttime;
        }

        public void setStarttime(long starttime) {
            this.starttime = starttime;
        }

        public long getStoptime() {
            return stoptime;
        }

        public void setStoptime(long stoptime) {
            this.stoptime = stoptime;
        }

        public String getAuth() {
            return auth;
        }

        public void setAuth(String auth) {
            this.auth = auth;
        }

        public String getOwneruserid() {
            return owneruserid;
        }

        public void setOwneruserid(String owneruserid) {
            this.owneruserid = owneruserid;
        }

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIsdeleted() {
            return isdeleted;
        }

        public void setIsdeleted(String isdeleted) {
            this.isdeleted = isdeleted;
        }

        public String getIsgetkey() {
            return isgetkey;
        }

        public void setIsgetkey(String isgetkey) {
            this.isgetkey = isgetkey;
        }

        public String getSharedNickname() {
            return sharedNickname;
        }

        public void setSharedNickname(String sharedNickname) {
            this.sharedNickname = sharedNickname;
        }

        public String getOwnerNickname() {
            return ownerNickname;
        }

        public void setOwnerNickname(String ownerNickname) {
            this.ownerNickname = ownerNickname;
        }

        public String getvType() {
            return vType;
        }

        public void setvType(String vType) {
            this.vType = vType;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public String getSharedRemark() {
            return sharedRemark;
        }

        public void setSharedRemark(String sharedRemark) {
            this.sharedRemark = sharedRemark;
        }

        public long getRelieveTime() {
            return relieveTime;
        }

        public void setRelieveTime(long relieveTime) {
            this.relieveTime = relieveTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public long getGetKeyTime() {
            return getKeyTime;
        }

        public void setGetKeyTime(long getKeyTime) {
            this.getKeyTime = getKeyTime;
        }

        public String getIconImageIdOwner() {
            return iconImageIdOwner;
        }

        public void setIconImageIdOwner(String iconImageIdOwner) {
            this.iconImageIdOwner = iconImageIdOwner;
        }

        public String getIconImageIdShared() {
            return iconImageIdShared;
        }

        public void setIconImageIdShared(String iconImageIdShared) {
            this.iconImageIdShared = iconImageIdShared;
        }

        public String getUserIdBelong() {
            return userIdBelong;
        }

        public void setUserIdBelong(String userIdBelong) {
            this.userIdBelong = userIdBelong;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public String getShowPhone() {
            return showPhone;
        }

        public void setShowPhone(String showPhone) {
            this.showPhone = showPhone;
        }

        public String getSharedPhone() {
            return sharedPhone;
        }

        public void setSharedPhone(String sharedPhone) {
            this.sharedPhone = sharedPhone;
        }

        public String getSharedName() {
            return sharedName;
        }

        public void setSharedName(String sharedName) {
            this.sharedName = sharedName;
        }

        public String getShareAuthSwitch() {
            return shareAuthSwitch;
        }

        public void setShareAuthSwitch(String shareAuthSwitch) {
            this.shareAuthSwitch = shareAuthSwitch;
        }

        public String getIsUpdate() {
            return isUpdate;
        }

        public void setIsUpdate(String isUpdate) {
            this.isUpdate = isUpdate;
        }

        public String getOwnerAuth() {
            return ownerAuth;
        }

        public void setOwnerAuth(String ownerAuth) {
            this.ownerAuth = ownerAuth;
        }

        public String getShareAuth() {
            return shareAuth;
        }

        public void setShareAuth(String shareAuth) {
            this.shareAuth = shareAuth;
        }
    }

    /**
     * A plain nested class that, unlike ShareBean, does not implement Serializable.
     */
    public static class BodyBean {

        private List<ShareBean> shareList;

        /**
         * Returns the list Gson created, or null if the reply had no shareList key, so callers
         * that loop over it must check for null first.
         */
        public List<ShareBean> getShareList() {
            return shareList;
        }

        /**
         * Stores the given list reference as is, without copying it.
         */
        public void setShareList(List<ShareBean> shareList) {
            this.shareList = shareList;
        }
    }
}
