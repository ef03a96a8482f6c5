/*
 * Holds one operation record for a vehicle key as a mutable, serializable bean with fifteen String
 * fields and two long timestamps. Each field is read and written only through its matching getter
 * and setter, with no validation, defaults or derived values. Setters keep exactly what they are
 * given, so null or an out-of-range code passes through unchanged. Every field is a String or a
 * primitive long, so the whole object can be written by Java serialization.
 */
package com.bravobex.truck.business.service.carmanage.model.carrecord;

import java.io.Serializable;

/**
 * 操作记录Bean
 */
public class RecordBean implements Serializable {
    /**
     * "keyid":"keyid001" 钥匙ID
     * "vin":"vin001" 车辆VIN
     * "owneruserid":"owner001" 车主ID
     * "shareduserid":"share001" 被共享用户id
     * "shareid":"shareid001",共享关系ID，owneruserid为车主时，共享列表使用此字段删除共享关系
     * "operate":"start" 操作类型(unlock/lock/start/stop/findcar/quickstart/warning/create/sharelist/modify/delete)等
     * "operateresult":"success"操作结果(成功/失败)
     * "operatetime":12345678900 操作时间(手机端发起时间)
     * "createtime":12345678900 记录创建时间(车联网平台记录创建时间)
     * isdeleted     1 删除标志 0未删 1已删
     * serviceType=01 服务类型：01-远控；02-监控；03-当前位置；04-历史轨迹；05-车况；06-通讯
     * cmdSequence=88435678_1520930605579 远控命令流水号
     * type=4 消息类型：4-远控；3-车辆监控；2-关怀；1-系统；0-未读消息群发；
     * iconImageId=0 图标ID(根据CI进行重构) 0-小图标；1-大奔；2-宝马；3-红旗；5-兰博基尼
     */

    private String keyid;
    private String vin;
    private String owneruserid;
    private String shareduserid;
    private String shareid;
    private String operate;
    private String operateresult;
    /**
     * Primitive long, so an unset operatetime reads as 0 rather than null, and callers cannot tell
     * an absent time from zero.
     */
    private long operatetime;
    /**
     * Also 0 when never set; nothing links it to operatetime, so either may be the earlier value.
     */
    private long createtime;
    /**
     * Kept as text, so checks must compare strings such as "1", not numbers; it is null when never
     * set.
     */
    private String isdeleted;
    /**
     * A String keeps the leading zero of codes such as "01"; parsing it to int would turn "01"
     * into 1 and lose that form.
     */
    private String serviceType;
    private String cmdSequence;
    /**
     * Stored as a String although the listed codes are small integers, so "4" and "04" count as
     * different values.
     */
    private String type;
    private String iconImageId;
    /**
     * showName and resultMsg are not described in the block above; nothing assigns a default, so
     * both start as null.
     */
    private String showName;
    private String resultMsg;
    /** 用户类型：1车主 2被授权人 */
    private String userType;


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

    public String getOwneruserid() {
        return owneruserid;
    }

    public void setOwneruserid(String owneruserid) {
        this.owneruserid = owneruserid;
    }

    public String getShareduserid() {
        return shareduserid;
    }

    public void setShareduserid(String shareduserid) {
        this.shareduserid = shareduserid;
    }

    public String getShareid() {
        return shareid;
    }

    public void setShareid(String shareid) {
        this.shareid = shareid;
    }

    public String getOperate() {
        return operate;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    public String getOperateresult() {
        return operateresult;
    }

    public void setOperateresult(String operateresult) {
        this.operateresult = operateresult;
    }

    public long getOperatetime() {
        return operatetime;
    }

    /**
     * Stores any long as given, with no check against createtime and none against negative values.
     */
    public void setOperatetime(long operatetime) {
        this.operatetime = operatetime;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public String getIsdeleted() {
        return isdeleted;
    }

    public void setIsdeleted(String isdeleted) {
        this.isdeleted = isdeleted;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getCmdSequence() {
        return cmdSequence;
    }

    public void setCmdSequence(String cmdSequence) {
        this.cmdSequence = cmdSequence;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIconImageId() {
        return iconImageId;
    }

    public void setIconImageId(String iconImageId) {
        this.iconImageId = iconImageId;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * No check that the value is 1 or 2; any string, including null, is kept.
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }
}
