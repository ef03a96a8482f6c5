/*
 * Defines the integer codes for app events and a base class that fixes each event's code when it
 * is built. Each concrete subclass overrides setEventType to store one of these constants in
 * eventType. Receivers then read it through getEventType to tell events apart without checking the
 * class.
 */
package com.bravobex.truck.event;

public abstract class BaseEvent {

    /**
     * 更新应用
     */
    public static final int EVENT_UPDATE_APP = 0x00000102;

    /**
     * 版本检测完成
     */
    public static final int EVENT_VERSION_CHECK = 0x00000101;

    /**
     * 消息获取超时
     */
    public static final int EVENT_GET_MESSAGE_TIMEOUT = 0x00000103;

    /**
     * 远程控制状态更新
     */
    public static final int EVENT_REMOTE_CONTROL = 0x00000104;

    /**
     * 收到新消息
     */
    public static final int EVENT_MESSAGE_NOTIFY = 0x00000105;

    /**
     * 获取车辆状态成功
     */
    public static final int EVENT_GET_VEHICLE_STATUS_SUCCESS = 0x00000106;

    /**
     * 强制退出
     */
    public static final int EVENT_FORCE_QUIT = 0x00000107;

    /**
     * 网络变化
     */
    public static final int EVENT_NETWORK_CHANGE = 0x00000108;

    /**
     * 换元服务修改结果
     */
    public static final int EVENT_T_SERVICE_CHANGED = 0x00000110;

    /**
     * 上传头像结果
     */
    public static final int EVENT_UPLOAD_ICON = 0x00000111;

    /**
     * 充电设置结果
     */
    public static final int EVENT_CHARGE_SETTING_CONTROL = 0x00000112;

    /**
     * 分享的车辆到期
     */
    public static final int EVENT_SHARE_VEHICLE_PAST_DUE = 0x00000113;

    /**
     * Y车维修结果通知
     */
    public static final int EVENT_YMAINTAIN_ABNORMAL = 0x00000114;

    /**
     * 绑定服务
     */
    public static final int EVENT_BIND_SERVICE = 0x00000115;

    /**
     * i-Call上报成功
     */
    public static final int EVENT_ICALL_REPORT = 0x00000117;

    /**
     * 更新车辆位置点
     */
    public static final int EVENT_UPDATE_VEHICLE_POINT = 0x00000116;

    /**
     * 切换车辆
     */
    public static final int EVENT_SWITCH_VEHICLE = 0x00000118;

    /**
     * 删除当前车辆
     */
    public static final int EVENT_CURRENT_VEHICLE_QUIT = 0x00000119;


    /**
     * 冲突账号
     */
    public static final int EVENT_CONFLICT_ACCOUNT = 0x00000120;


    /**
     * 蓝牙状态变化
     */
    public static final int EVENT_BLUE_STATE_CHANGE = 0x00000121;

    /**
     * 蓝牙共享设备失效
     */
    public static final int EVENT_BLUE_SHARE_PAST = 0x00000122;

    /**
     * 废旧车取消成功
     * */
    public static final int EVENT_ONE_KEY_ORDER_SUCCESS = 0x00000124;

    /**
     * Code that RefreshSSOTokenEvent assigns; like every constant here it must keep a value no
     * other event uses, or receivers switching on getEventType would mix the two up.
     */
    public static final int EVENT_Refresh_SSOToken = 0x00000123;

    /**
     * 设备接收状态变化
     * */
    public static final int EVENT_REFRESH_STATUS_CHANGED = 0x00000125;

    /**
     * 上传用户资料结果
     */
    public static final int EVENT_UPLOAD_USER_INFO = 0x00000126;

    /**
     * 事件类型
     */
    protected int eventType;

    /**
     * setEventType runs here, before any subclass field initializer or constructor body, so an
     * override should only assign eventType and must not read the subclass's own fields, which
     * still hold default values.
     */
    public BaseEvent() {
        setEventType();
    }

    public int getEventType() {
        return eventType;
    }

    /**
     * Each override shown assigns one EVENT_ constant; an override that assigned nothing would
     * leave getEventType returning 0.
     */
    protected abstract void setEventType();
}
