/*
 * Integer codes for message and notification types, held as compile-time constants and so inlined
 * into callers. The values are not declared in numeric order and span two- and three-digit ranges,
 * so look up a code by its value rather than by its position.
 */
package com.bravobex.truck.business.drive.constants;

public class MessageType {
    public static final int TYPE_VEHICLE_CHARGING_NOTIFY=13;//车辆充电通知
    public static final int TYPE_VEHICLE_CONTROL_RESULT=14;//车辆远程控制结果通知
    public static final int TYPE_ELECFENCE_ALARM=15;//电子围栏告警
    public static final int TYPE_VEHICLE_EXCEPTION=17;//车辆异常报警
    public static final int TYPE_MAINTAIN_REMIND=18;//保养提醒
    public static final int TYPE_QUIT_OTHER_DEVICE_LOGIN=19;//账号在其他设备登录
    public static final int TYPE_QUIT_VEHICLE_CHANGE=20;//账号下车辆删减
    public static final int TYPE_HINT_VEHICLE_CHANGE=21;//账号下车辆新增
    public static final int TYPE_CHARGING_SETTING_RESULT=201;//充电设置结果
    public static final int TYPE_REFRESH_VEHICLE_RESULT=202;//刷新车辆结果

    public static final int MESSAGE_TYPE_MASS=10;//信息或通知_普通消息推送
    public static final int MESSAGE_TYPE_EVALUATE_CCC=22;//3C认证服务评价
    public static final int MESSAGE_TYPE_T_SERVICE=23;//T-Service
    public static final int MESSAGE_TYPE_E_SERVICE=24;//E-Service
    public static final int MESSAGE_TYPE_MAINTAIN_ABNORMAL=205;//诊断/保养模块-检测到异常
    public static final int MESSAGE_TYPE_UP_VEHICLE_STATUS=106;//更新车辆状态
    public static final int MESSAGE_TYPE_NEW_FEEDBACK_REMIND=206;//新增E—service小红点
    public static final int MESSAGE_NEW_VEHICLE_CONTROL=204;//新增远程控制小红点
    /**
     * Shares the value 15 with TYPE_ELECFENCE_ALARM. A check against 15 therefore matches both
     * names, and a switch cannot list both as separate cases.
     */
    public static final int MESSAGE_NEW_VEHICLE_EXCEPTION=15;//新增车辆异常警告小红点
    public static final int MESSAGE_NEW_ELECFENCE_ALARM=11;//新增电子围栏警告小红点
    public static final int MESSAGE_TYPE_BATT_CHANGE=104;//车辆蓄电池信息通知
    public static final int TYPE_SCYPWD_OR_LICENSE_CHANGE =103 ;//车辆安全密码/车牌号码修改
    /**
     * The 100s codes are declared out of order: 106, 104, 103, then 101.
     */
    public static final int MESSAGE_TYPE_VEHICLE_STATUS_CHANGE=101;//车辆钥匙模式更改

    /**
     * 36 and 37 sit between the 35 and 38 entries of the group below.
     */
    public static final int MESSAGE_TYPE_CONFLICT_VEHICLE=36;//车辆关联冲突
    public static final int MESSAGE_TYPE_CONFLICT_ACCOUNT=37;//账户关联冲突

    /** 管家推送信息类型 **/
    public static final int MESSAGE_TYPE_VEHICLE_28 = 28; // 入住邀约
    /**
     * All names in this group except LAST_MILE end with their own value, so renumbering one also
     * means renaming it.
     */
    public static final int MESSAGE_TYPE_VEHICLE_29 = 29; // 保养预约
    public static final int MESSAGE_TYPE_VEHICLE_30 = 30; // 入住欢迎
    public static final int MESSAGE_TYPE_VEHICLE_31 = 31; // 进店欢迎
    public static final int MESSAGE_TYPE_VEHICLE_32 = 32; // 保养完成
    public static final int MESSAGE_TYPE_VEHICLE_33 = 33; // 信息提醒
    public static final int MESSAGE_TYPE_VEHICLE_34 = 34; // 物料发送
    public static final int MESSAGE_TYPE_VEHICLE_35 = 35; // app更新
    public static final int MESSAGE_TYPE_VEHICLE_38 = 38; // 预约取消/离店
    public static final int MESSAGE_TYPE_VEHICLE_39 = 39; // 绑车
    public static final int MESSAGE_TYPE_VEHICLE_41 = 41; // 非周期保养预约
    public static final int MESSAGE_TYPE_VEHICLE_42 = 42; // 紧急召回通知
    /**
     * Breaks the group's naming pattern, because 43 appears only in the value.
     */
    public static final int MESSAGE_TYPE_LAST_MILE = 43;  // 服务事件结束告警
    public static final int MESSAGE_TYPE_ORDER_45 = 45;   // 预约开始推送

    /**
     * Declared after 45, though its value, 40, falls inside the group above.
     */
    public static final int MESSAGE_TYPE_CONFLICT_VEHICLE_VERIFY = 40;

    /**
     * 301 is the only code above the 200s.
     */
    public static final int TYPE_GET_LOGIN_INFO = 301;//刷新当前账号的登录信息
}
