/*
 * Function identifier strings, one constant per operation, each beginning with GW.M. and all
 * distinct. The part after the prefix often differs from the constant's name, so search by value,
 * not by name, when tracing one. Being compile-time constants, they are inlined into callers, so a
 * changed value takes effect only where callers are recompiled.
 */
package com.bravobex.truck.business.drive.constants;

//接口的function_id
public class FunctionIDConstants {
    /**
     * Here the value after GW.M. repeats the name minus its SERVER_ prefix, a pattern that later
     * constants do not all keep.
     */
    public static final String SERVER_VERIFY_VIN = "GW.M.VERIFY_VIN";
    public static final String SERVER_GET_VEHICLE_BY_VIN = "GW.M.GET_VEHICLE_BY_VIN";
    /**
     * The value ends in _LIST although the name does not.
     */
    public static final String GET_VEHICLE_TYPE = "GW.M.GET_VEHICLE_TYPE_LIST";
    public static final String SERVER_BIND_BLE_CAR = "GW.M.VEHICLE_BIND";
    public static final String SERVER_VERIFY_SHARE_CONDITION = "GW.M.VERIFY_SHARE_CONDITION";
    public static final String SERVER_CREATE_SHARE = "GW.M.CREATE_SHARE";
    public static final String SERVER_MODIFY_SHARE = "GW.M.MODIFY_SHARE";
    public static final String SERVER_DELETE_SHARE = "GW.M.DELETE_SHARE";
    /**
     * The value is GET_SHARE, without the trailing E in the name.
     */
    public static final String SERVER_GET_SHAREE = "GW.M.GET_SHARE";
    public static final String SERVER_RELIEVE_SHARE = "GW.M.RELIEVE_SHARE";
    /**
     * The value spells out BLUETOOTH where the name says BLE.
     */
    public static final String SERVER_GET_BLE_KEY = "GW.M.GET_BLUETOOTH_KEY";
    public static final String SERVER_GET_RECORD = "GW.M.GET_RECORD";
    /**
     * The word order in the value, RECORD_UPLOAD_BATCH, differs from the name.
     */
    public static final String SERVER_BATCH_UPLOAD = "GW.M.RECORD_UPLOAD_BATCH";
    public static final String HU_LOGIN = "GW.M.HU_LOGIN";
    /**
     * The value adds GET_SERVICE_ before STATION_DETAIL.
     */
    public static final String SERVER_STATION_DETAIL = "GW.M.GET_SERVICE_STATION_DETAIL";

    public static final String SETUP_VEHICLE_SELECTION = "GW.M.SETUP_VEHICLE_SELECTION";

    /**
     * The LOGIN_ and SETTING_ prefixes in these names are absent from the values.
     */
    public static final String LOGIN_RESET_PWD = "GW.M.RESET_PWD";
    public static final String SETTING_UPDATE_PWD = "GW.M.UPDATE_PWD";
    public static final String SETTING_LOGOUT = "GW.M.LOGOUT";
    public static final String UPDATE_PUB_CERT = "GW.M.UPDATE_PUB_CERT";
    public static final String REFRESH_VEHICLE_STATE = "GW.M.REFRESH_VEHICLE_STATE";
    public static final String GET_VEHICLE_STATE = "GW.M.GET_VEHICLE_STATE";
    /**
     * The TELECONTROL_ prefix is absent from the value.
     */
    public static final String TELECONTROL_SEND_CHARGE_SETTINGS = "GW.M.SEND_CHARGE_SETTINGS";
    public static final String VEHICLE_SET_SCYPWD = "GW.M.SET_SCYPWD";
    /**
     * Pairs with VEHICLE_SET_SCYPWD above; the two values differ only in AUT versus SET.
     */
    public static final String VEHICLE_AUT_SCYPWD= "GW.M.AUT_SCYPWD";
    public static final String VEHICLE_SET_LICNUM = "GW.M.SET_LICNUM";
    public static final String GET_SECURITY_QUESTION_LIST = "GW.M.GET_SECURITY_QUESTION_LIST";
    public static final String CREATE_ELEC_FENCE = "GW.M.CREATE_ELEC_FENCE";
    public static final String UPDATE_ELEC_FENCE = "GW.M.UPDATE_ELEC_FENCE";
    /**
     * The value uses the plural ELEC_FENCES, unlike the singular create and update values.
     */
    public static final String DELETE_ELEC_FENCES = "GW.M.DELETE_ELEC_FENCES";
    public static final String GET_ELEC_FENCE_LIST = "GW.M.GET_ELEC_FENCE_LIST";
    /**
     * Uses a dot before CHECK instead of an underscore, so code splitting values on dots gets an
     * extra segment here.
     */
    public static final String VER_CHECK = "GW.M.VER.CHECK";

    /**
     * None of the MAP_ names keep that prefix in their values.
     */
    public static final String MAP_GET_DEALER_LIST = "GW.M.GET_DEALER_LIST";
    public static final String MAP_SENDTOCAR = "GW.M.SENDTOCAR";
    public static final String MAP_SEARCH_POI = "GW.M.SEARCH_POI";
    public static final String MAP_GET_CHARGING_STATION = "GW.M.GET_CHARGING_STATION";
    public static final String MAP_GET_CHARGING_STATION_DETAILS = "GW.M.GET_CHARGING_STATION_DETAILS";
    /**
     * Distinct from MAP_SEARCH_POI, because this value has ROUND_ between SEARCH and POI.
     */
    public static final String MAP_SEARCH_ROUND_POI = "GW.M.SEARCH_ROUND_POI";
    public static final String MAP_SYNC_FAVORITE_POI = "GW.M.SYNC_FAVORITE_POI";

    /**
     * The AIDE_ prefix is dropped from every value in this group, and several suffixes diverge
     * from the names.
     */
    public static final String AIDE_GET_DASHBOARD_INFO = "GW.M.GET_DASHBOARD_INFO";
    /**
     * The value is GET_MAINGUIDE_LIST, not a MAINTENGUIDE_INFO form.
     */
    public static final String AIDE_GET_MAINTENGUIDE_INFO = "GW.M.GET_MAINGUIDE_LIST";
    public static final String AIDE_GET_ORDER_SERVICE_DETAIL = "GW.M.GET_SERVICE_DETAIL";
    /**
     * Name and value diverge here and in the next few: ORDER_HISTORY_LIST maps to
     * GET_SERVICE_LIST, ORDER_DEALAE_LIST to GET_WUYOUDEALER_LIST and VEHICLEDESC_INFO to
     * GET_INSTRUCTIONS_LIST.
     */
    public static final String AIDE_GET_ORDER_HISTORY_LIST = "GW.M.GET_SERVICE_LIST";
    public static final String AIDE_GET_ORDER_SERVICE_DATE = "GW.M.GET_SERVICE_DATE";
    public static final String AIDE_GET_ORDER_CITY_LIST = "GW.M.GET_DEALER_CITYLIST";
    public static final String AIDE_GET_ORDER_DEALAE_LIST = "GW.M.GET_WUYOUDEALER_LIST";
    public static final String AIDE_GET_ORDER_SERVICE_APPOINT = "GW.M.APPOINT_SERVICE";
    public static final String AIDE_GET_VEHICLEDESC_INFO = "GW.M.GET_INSTRUCTIONS_LIST";
    public static final String AIDE_GET_MAINGUIDE_CARMODEL_INFO = "GW.M.GET_CARMODEL_LIST";

    public static final String DETECTION_REPORT = "GW.M.GET_DETECTION_REPORT";
    /**
     * The word order is reversed in the value, SERVICE_EVALUATE.
     */
    public static final String EVALUATE_SERVICE = "GW.M.SERVICE_EVALUATE";
    public static final String EVALUATE_CCC = "GW.M.EVALUATE_CCC";
    public static final String GET_EMERGENCY = "GW.M.GET_EMERGENCY";
    public static final String SET_EMERGENCY = "GW.M.SET_EMERGENCY";

    public static final String SET_NICKNAME = "GW.M.SET_NICKNAME";
    /**
     * The value reverses the name's order, giving ICON_UPLOAD.
     */
    public static final String UPLOAD_ICON = "GW.M.ICON_UPLOAD";

    /**
     * Distinct from ACCOUNT_GET_SMSCODE and ACCOUNT_VERIFY_SMSCODE further down, whose values
     * carry an ACCOUNT_ segment.
     */
    public static final String GET_SMSCODE = "GW.M.GET_SMSCODE";
    public static final String VERIFY_SMSCODE = "GW.M.VERIFY_SMSCODE";
    public static final String VERIFY_VEHICLE = "GW.M.VERIFY_VEHICLE";
    public static final String VERIFY_ACCOUNT = "GW.M.VERIFY_ACCOUNT";

    public static final String GET_LAST_POINT = "GW.M.GET_LAST_POINT";

    public static final String GET_PARTS = "GW.M.GET_PARTS";
    /**
     * This name embeds the GW_M prefix that the value starts with.
     */
    public static final String GW_M_DELIVERED_INFO = "GW.M.DELIVERED_INFO";
    public static final String SET_SECURITY_QUESTION = "GW.M.SET_SECURITY_QUESTION";
    /**
     * Another value with an inner dot, FEEDBACK.CREATE.
     */
    public static final String FEEDBACK_CREATE = "GW.M.FEEDBACK.CREATE";

    public static final String SET_ECALL_EVALUATE = "GW.M.ECALL_EVALUATE";

    public static final String DIAGNOSE_MANUAL = "GW.M.MANUAL_DIAGNOSIS";//诊断—手动诊断
    public static final String SEND_VEHICLE_DIAGNOSIS_REQUEST = "GW.M.SEND_VEHICLE_DIAGNOSIS_REQUEST";//诊断—车机下发
    /**
     * Close to DIAGNOSE_MAINTAIN_GUIDE below, yet the values differ: MAINTAIN_GUIDE here and
     * GET_MAINTAIN_GUIDE there.
     */
    public static final String DIAGNOSE_MAINTAIN = "GW.M.MAINTAIN_GUIDE";//诊断—保养建议
    public static final String DIAGNOSE_CORRECT_MILEAGE = "GW.M.CORRECT_MILEAGE";//诊断保养—校正里程数
    public static final String DIAGNOSE_MAINTAIN_GUIDE = "GW.M.GET_MAINTAIN_GUIDE";//诊断保养—获取可用的保养指南
    public static final String DIAGNOSE_MAINTAIN_GUIDE_LIST = "GW.M.GET_MAINTAIN_GUIDE_LIST";//诊断保养—获取保养指南列表
    public static final String DIAGNOSE_REPORT_LIST = "GW.M.GET_DIAGNOSIS_REPORT_LIST";//诊断报告—获取报告列表
    /**
     * The value has no DETAIL part; it is the LIST value above without _LIST.
     */
    public static final String DIAGNOSE_REPORT_DETAIL = "GW.M.GET_DIAGNOSIS_REPORT";//诊断报告—获取报告详情
    public static final String DIAGNOSE_GET_BEST_DEALER = "GW.M.GET_BEST_DEALER";//诊断—保养建议—附近服务中心

    public static final String MAINTAIN_RECORD_LIST = "GW.M.GET_MAINTAIN_RECORD_LIST";//保养记录查询
    public static final String MAINTAIN_RECORD_DETAIL = "GW.M.GET_MAINTAIN_RECORD_DETAIL";//保养记录详情查询
    public static final String ACCOUNT_GET_SMSCODE = "GW.M.ACCOUNT_GET_SMSCODE";//获取验证码
    public static final String ACCOUNT_VERIFY_SMSCODE = "GW.M.ACCOUNT_VERIFY_SMSCODE";//验证验证码
    public static final String ACCOUNT_VERIFY_IDNO = "GW.M.ACCOUNT_VERIFY_IDNO";//验证身份信息

    public static final String SETTING_UPDATE_PHONE_AUT = "GW.M.UPDATE_PHONE_AUT";//修改绑定电话
    public static final String GET_MESSAGE_LIST = "GW.M.GET_MESSAGE_LIST";//获取消息
    /**
     * Separate from DELETE_SHARE, whose value lacks the _KEY suffix.
     */
    public static final String DELETE_SHARE_KEY = "GW.M.DELETE_SHARE_KEY";
    public static final String ANDRIOD_LOGIN = "GW.M.ANDRIOD_LOGIN";
    /**
     * The BLE_ prefix is absent from the value.
     */
    public static final String BLE_SET_CHANGE_FLAG = "GW.M.SET_CHANGE_FLAG";//蓝牙

    public static final String TBOX_WAKE_UP = "GW.M.TBOX_WAKE_UP";
    public static final String SEND_COMMON_COMMAND = "GW.M.SEND_COMMON_COMMAND";

    public static final String ACTIVATE_BLUETOOTH = "GW.M.ACTIVATE_BLUETOOTH";
    public static final String SET_BLUETOOTH_KEY_MODEL = "GW.M.SET_BLUETOOTH_KEY_MODEL";

    //归因
    public static final String GENERALIZE_ACTIVE = "GW.M.GENERALIZE";
    /**
     * Unlike GENERALIZE_ACTIVE just above, whose value is plain GENERALIZE, this value keeps its
     * CLICK suffix.
     */
    public static final String GENERALIZE_CLICK = "GW.M.GENERALIZE_CLICK";
    /**
     * The value is GET_LOGIN_INFO, not GET_APP_LOGIN.
     */
    public static final String GET_APP_LOGIN = "GW.M.GET_LOGIN_INFO";

    //哈弗设置
    public static final String HAVAL_SET_AIR_PRM = "GW.M.SET_AIR_PRM";
    /**
     * The getters here use STS in their values where the setters use PRM.
     */
    public static final String HAVAL_GET_AIR_PRM = "GW.M.GET_AIR_STS";
    public static final String HAVAL_SET_ENGINE_PRM = "GW.M.SET_ENGINE_PRM";
    public static final String HAVAL_GET_ENGINE_PRM = "GW.M.GET_ENGINE_STS";

    // 积分签到
    public static final String GW_M_GET_SIGNUP = "GW.M.ACTIVITY_SIGNUP";
    /**
     * Names in this group carry a GW_M_ prefix; the SIGNUP constant just above has the value
     * ACTIVITY_SIGNUP, not GET_SIGNUP.
     */
    public static final String GW_M_GET_COUPON = "GW.M.GET_COUPON";
    public static final String GW_M_SCORE_DETAIL = "GW.M.SCORE_DETAIL";
    public static final String GW_M_GET_SIGNUP_STATUS = "GW.M.GET_SIGNUP_STATUS";
    public static final String GW_M_GET_ACTIVITY = "GW.M.GET_ACTIVITY";
    public static final String GW_M_ACTIVITY_LUCKY_DRAW = "GW.M.ACTIVITY_LUCKY_DRAW";
    public static final String GW_M_ACTIVITY_SHARE = "GW.M.ACTIVITY_SHARE";
    public static final String GW_M_GET_ACTIVITY_HOMEPAGE = "GW.M.GET_ACTIVITY_HOMEPAGE";
    /**
     * The three YEAR values use a dot after YEAR.
     */
    public static final String GW_M_YEAR_GET_MILES = "GW.M.YEAR.GET_MILES";
    public static final String GW_M_YEAR_GET_GIFT = "GW.M.YEAR.GET_GIFT";
    public static final String GW_M_YEAR_GET_GIFT_STATE = "GW.M.YEAR.GET_GIFT_STATE";


    /**
     * This value keeps SAVE_USE_CLICK_INFO in full, distinct from SAVE_HOMEPAGE_CLICK_INFO two
     * lines below.
     */
    public static final String GW_M_SAVE_USE_CLICK_INFO = "GW.M.SAVE_USE_CLICK_INFO";
    public static final String GW_M_OPERATE_RECORD = "GW.M.OPERATE_RECORD";
    public static final String GW_M_SAVE_HOMEPAGE_CLICK_INFO = "GW.M.SAVE_HOMEPAGE_CLICK_INFO";
}
