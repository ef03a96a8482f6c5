/*
 * Integer command codes for remote vehicle actions, each value distinct. Opposing actions take
 * consecutive codes, such as 6 and 7 or 26 and 27, but not every code belongs to such a pair.
 */
package com.bravobex.truck.business.drive.constants;

public class RemoteControlCommand {
    /**
     * Values are declared in ascending order from 1 to 27, with blocks separated by blank lines.
     */
    public static final int VEHICLE_COMMAND_UNLOCKING = 1;//解锁
    public static final int VEHICLE_COMMAND_SHUTTING = 2;//闭锁
    public static final int VEHICLE_COMMAND_CLOSE_WINDOW = 3;//关窗
    public static final int VEHICLE_COMMAND_LIGHT = 5; //闪灯
    public static final int VEHICLE_COMMAND_OPEN_AIR = 6; //开启空调
    public static final int VEHICLE_COMMAND_CLOSE_AIR = 7; //关闭空调
    public static final int VEHICLE_COMMAND_ORDER_AIR = 8; //预约空调
    public static final int VEHICLE_COMMAND_CANCEL_ORDER_AIR = 9; //取消预约空调
    public static final int VEHICLE_COMMAND_CHARGING_SETTINGS =10; //充电定时设置

    public static final int VEHICLE_COMMAND_OPEN_ENGINE = 15; //开启发动机
    public static final int VEHICLE_COMMAND_CLOSE_ENGINE = 16; //关闭发动机
    public static final int VEHICLE_COMMAND_OPEN_TRUNK = 17; //开启后备箱

    public static final int VEHICLE_COMMAND_OPEN_DEFROST = 26; //开启除霜
    public static final int VEHICLE_COMMAND_CLOSE_DEFROST = 27; //关闭除霜

}
