/*
 * Holds shared constants for the vehicle features: the success code that VehicleDataRepository
 * compares response header codes against, the refresh-status values it writes into AppCache,
 * electronic fence operation modes, and fence extra keys.
 */
package com.bravobex.truck.business.drive.constants;

/**
 * 车联网常量类
 *
 */
public class VehicleConstants {

    //FragmentName
    public static final String FRAGMENT_NAME = "fragment_name";

    /**
     * VehicleDataRepository treats this header code as success for remote control, condition
     * checks and its call adapter.
     */
    public static final int TSP_REQUEST_STATUS_SUCCESS = 0;

    //自定义 记录刷新车况状态
    public class RefreshConditionStatus {

        //无效
        public static final int REFRESH_VEHICLE_NULL = -1;
        //成功
        public static final int REFRESH_VEHICLE_SUCCESS = 0;
        //失败
        public static final int REFRESH_VEHICLE_FAIL = 1;
        //进行中
        public static final int REFRESH_VEHICLE_RUNNING = 2;
        //http请求返回成功,处理中
        public static final int REFRESH_VEHICLE_HTTP_HANDING = 101;
        //消息返回等待中
        public static final int REFRESH_VEHICLE_MESSAGE_WAITING = 102;

        //超时
        public static final int REFRESH_VEHICLE_TIME_OUT = 100;
    }

    /**
     * Edit and create modes are told apart by this value.
     */
    public static final int ELECFENCE_OPERATION_EDIT = 0;

    public static final int ELECFENCE_OPERATION_CREAT = 1;

    public final static String EXTRA_ELECFENCE_ID = "extra_elecfence_id";
    public final static String EXTRA_ELECFENCE_OPERATION = "extra_elecfence_operation";
    public final static String EXTRA_ELECFENCE_NAME = "extra_elecfence_name";
    public final static String EXTRA_ELECFENCE_RADIUD = "extra_elecfence_radius";
}
