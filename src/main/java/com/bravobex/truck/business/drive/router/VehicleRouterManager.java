/*
 * Holds the route path strings used to open screens and fragments through ARouter, each a public
 * static final String that can be passed straight to build(). BaseFragment uses two of them: the
 * VIN identification path when no vehicle is registered, and the security password path from the
 * password prompt's open-finger listener.
 */
package com.bravobex.truck.business.drive.router;

/**
 * ARouter looks routes up by exact path, so a value here must match the path registered on the
 * target page character for character. With ARouter's default grouping, the first segment is the
 * group, so these paths fall into the vin, vehicle, send and setting groups.
 */
public class VehicleRouterManager {

    /**
     * VIN识别界面
     */
    public static final String VIN_IDENTIFICATION_ACTIVITY = "/vin/identification/activity";
    // 车辆信息
    public static final String VEHICLE_INFO = "/vehicle/vehicle/info";
    // 车辆测试——添加车辆
    public static final String VEHICLE_ADD = "/vehicle/vehicle/add";

    /**发送验证码**/
    public static final String SEND_VALIDATION_CODE_ACTIVITY = "/send/validation/code/activity";

    /**车辆主页**/
    public static final String VEHICLE_FRAGMENT_MAIN = "/vehicle/fragment/main";
    /**车辆状态**/
    public static final String VEHICLE_FRAGMENT_CONDITION="/vehicle/fragment/condition";
    /**车锁**/
    public static final String VEHICLE_FRAGMENT_LOCK ="/vehicle/fragment/lock";
    /**发动机**/
    public static final String VEHICLE_FRAGMENT_ENGINE ="/vehicle/fragment/engine";
    /**空调**/
    public static final String VEHICLE_FRAGMENT_AIR ="/vehicle/fragment/air";
    /**诊断**/
    public static final String VEHICLE_FRAGMENT_DIAGNOSE ="/vehicle/fragment/diagnose";
    /**安全设置**/
    public static final String SETTING_SECURITY_PASSWORD="/setting/security/password";

    /**车辆远控——熄火确认**/
    public static final String ENGINE_SETTING ="/vehicle/engine/setting";

    /**车辆远控——地图**/
    public static final String MAP_ACTIVITY ="/vehicle/map/mapActivity";

    /**电子围栏列表**/
    public static final String ELECFENCE_LIST = "/vehicle/elecfence/list";
    /**电子围栏编辑**/
    public static final String ELECFENCE_EDIT = "/vehicle/elecfence/edit";
    /**电子围栏详情**/
    public static final String ELECFENCE_INFO = "/vehicle/elecfence/info";
    /**远程控制 空调**/
    public static final String AIR_CONDITION_SETTING = "/vehicle/aircondition/setting";
    /**空调预约**/
    public static final String AIR_CONDITION_ORDER = "/vehicle/aircondition/order";
    /**除霜除雾**/
    public static final String DEFROST_SETTING = "/vehicle/defrost/setting";
    /**控制历史记录 **/
    public static final String CONTROL_HISTORY = "/vehicle/control/history";

    /**故障诊断历史记录 **/
    public static final String DIAGNOSE_HISTORY = "/vehicle/diagnose/history";
   // 消息中心
    public static final String MESSAGE_LIST_OVERVIEW_ACTIVITY="/vehicle/message/overview/activity";
    /**消息中心碎片**/
    public static final String MESSAGE_LIST_OVERVIEW_FRAGMENT="/vehicle/message/overview/fragment";
    /**消息中心类别信息列表**/
    public static final String MESSAGE_LIST_CATEGORY_ACTIVITY="/vehicle/message/list/category";



}
