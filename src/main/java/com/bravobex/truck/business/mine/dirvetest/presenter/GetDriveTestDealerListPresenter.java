/*
 * Drives a screen that lists dealers for a drive test. It asks the server for dealers in a city,
 * computes each dealer's great-circle distance from the phone, sorts the list nearest first and
 * hands it to ReservationStationDriveTestActivity with one row preselected. The constructor
 * resolves the phone position (live fix, then cached preferences, then a default) and the vehicle
 * position before any request runs. Requests go out either by city through
 * GetDriveTestDealerListModel, answered through this class's listener method, or by city plus
 * coordinates through an anonymous listener; both success paths replace orderDealaeList and
 * refresh the view. Radio clicks keep one row checked, and submission returns the checked dealer
 * to the caller as the activity result and closes the screen.
 */
package com.bravobex.truck.business.mine.dirvetest.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.business.mine.dirvetest.model.DriveTestDealerListBean;
import com.bravobex.truck.business.mine.dirvetest.model.GetDriveTestDealerListByDistanceModel;
import com.bravobex.truck.business.mine.dirvetest.model.GetDriveTestDealerListByDistanceRequest;
import com.bravobex.truck.business.mine.dirvetest.model.GetDriveTestDealerListByDistanceResponse;
import com.bravobex.truck.business.mine.dirvetest.model.GetDriveTestDealerListModel;
import com.bravobex.truck.business.mine.dirvetest.model.GetDriveTestDealerListRequest;
import com.bravobex.truck.business.mine.dirvetest.model.GetDriveTestDealerListResponse;
import com.bravobex.truck.business.mine.dirvetest.view.DriveTestCityPickerActivity;
import com.bravobex.truck.business.mine.dirvetest.view.ReservationStationDriveTestActivity;
import com.bravobex.truck.business.mine.reservation.model.MapBaseData;
import com.bravobex.truck.business.mine.reservation.model.NIWGS84;
import com.bravobex.truck.database.user.UserTableMgr;
import com.bravobex.truck.database.vehicle.VehicleBo;
import com.bravobex.truck.database.vehicle.VehicleMgr;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.AppTools;
import com.bravobex.truck.tools.GPSUtil;
import com.bravobex.truck.tools.ObjectSaveUtils;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.preferenceHelper.PreferenceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GetDriveTestDealerListPresenter implements GetDriveTestDealerListListener {

    /**
     * Serves both as the view being updated and as the Android context for the models, managers,
     * preferences and intents.
     */
    private ReservationStationDriveTestActivity serverStationActivity;

    private UserTableMgr userTableMgr;

    private VehicleMgr vehicleMgr;

    /**
     * Dealers currently shown. Each successful response replaces the whole list, and it is sorted
     * in place by distance, so row indices from the view refer to this sorted order.
     */
    private List<DriveTestDealerListBean> orderDealaeList  ;

    private GetDriveTestDealerListModel getDriveTestDealerListModel ;

    private String stationCityName;

    /**
     * 当前车辆固定地址
     */
    private NIWGS84 mLPPpoiWGS84 = MapBaseData.MAP_DEFAULT_LPP;

    /**
     *  当前手机定位
     */
    private NIWGS84 mCDPpoiWGS84 = MapBaseData.MAP_DEFAULT_CDP;
    /**
     * 当前点
     */
    private NIWGS84 mCurCDPPoi;
    /**
     * Vehicle type sent with the by-distance requests and passed on to the city picker.
     */
    private String carType;

    /**
     * Earth radius in metres; getDistance multiplies the central angle in radians by it to get a
     * distance in metres.
     */
    private static final double EARTH_RADIUS = 6378137;

    /**
     * Builds the helpers with the activity as context and then runs initData, so the phone
     * position is resolved before any request or distance is computed.
     */
    public GetDriveTestDealerListPresenter(ReservationStationDriveTestActivity serverStationActivity , String carType){
        this.serverStationActivity = serverStationActivity;
        this.carType = carType;
        userTableMgr = new UserTableMgr(serverStationActivity);
        vehicleMgr  = new VehicleMgr(serverStationActivity);
        orderDealaeList = new ArrayList<>();
        getDriveTestDealerListModel = new GetDriveTestDealerListModel(serverStationActivity);
        initData();
    }

    public void initData() {
        // 初始化当前手机固定位置

        PreferenceHelper helper = new PreferenceHelper(serverStationActivity,
                "GWEAD_CUR_PHONE_LOCATION_STR");
        // Cached values are the strings that saveCurPhoneLocation wrote on an earlier run.
        String lon = helper.getValue("GWEAD_CUR_PHONE_LOCATION_LON");
        String lat = helper.getValue("GWEAD_CUR_PHONE_LOCATION_LAT");
        // The phone's fix from LocationManager (AppConfig) comes first and is stored below.
        if (AppConfig.getInstance().getLocation() != null) {
            mCDPpoiWGS84 = new NIWGS84(AppConfig.getInstance().getLocation().getLongitude(), AppConfig.getInstance().getLocation().getLatitude());
        } else if (StringUtils.isEmpty(lon) || StringUtils.isEmpty(lat)) {
            mCDPpoiWGS84 = MapBaseData.MAP_DEFAULT_LPP;
        } else {
            mCDPpoiWGS84 = new NIWGS84(lon ,lat);
        }
        // mCurCDPPoi starts as the same point as the phone position.
        mCurCDPPoi = mCDPpoiWGS84;
        // 初始化车辆固定位置
        VehicleBo vehicleBo = vehicleMgr.getVehicle(AppConfig.getInstance().getUserId() , AppConfig.getInstance().getVin());

        if (vehicleBo!=null){
            mLPPpoiWGS84 = new NIWGS84(vehicleBo.getLon() ,vehicleBo.getLat());
        }

        // Whatever point was chosen, including a fallback, is written back, so the next run reads
        // it from the cache.
        saveCurPhoneLocation(mCDPpoiWGS84);
    }
    /**
     * 缓存当前手机定位
     *
     * @param position
     */
    private void saveCurPhoneLocation(NIWGS84 position) {
        PreferenceHelper helper = new PreferenceHelper(serverStationActivity, "GWEAD_CUR_PHONE_LOCATION_STR");
        // Doubles are stored as String.valueOf text under the same file and keys that initData
        // reads.
        helper.putValue("GWEAD_CUR_PHONE_LOCATION_LON",
                String.valueOf(position.getLongitude()));
        helper.putValue("GWEAD_CUR_PHONE_LOCATION_LAT",
                String.valueOf(position.getLatitude()));
    }

    /**
     * Returns the index of the first dealer whose store name equals the 'serviceStation' extra the
     * screen was started with. It returns 0 when that extra is absent, nothing matches or the list
     * is empty. It must run after sorting so that the index matches the order shown.
     */
    private int initSelectItem(){
        int position = 0;
        for (int i = 0; i < orderDealaeList.size(); i++) {
            if (serverStationActivity.getIntent().getExtras().containsKey("serviceStation") && serverStationActivity.getIntent().getExtras().getString("serviceStation").equals(orderDealaeList.get(i).getStoreName())) {
                position = i;
                return position;
            }
        }
        return position;
    }

    /**
     * Requests dealers for the city saved under 'OrderServiceCityName', tagged with the current
     * vehicle's brand name when one is cached; the reply arrives in
     * onGetDriveTestDealerListResponse.
     */
    public void getSSOServerStationInfo(){
        String cityNameStr = (String) ObjectSaveUtils.getObject(serverStationActivity, ObjectSaveUtils.ORDERSERVICE_CITYNAME_CARTYPE);
        stationCityName = (String) ObjectSaveUtils.getObject(serverStationActivity, "OrderServiceCityName");
        //设置选择过的值刷新控件值
        serverStationActivity.setRightCityName(stationCityName);
        GetDriveTestDealerListRequest request = new GetDriveTestDealerListRequest();
        request.setCity(stationCityName);
        if (AppCache.getInstance().getCurVehicleInfo() != null) {
            request.setCarType(AppCache.getInstance().getCurVehicleInfo().getBrandName());
        }
        getDriveTestDealerListModel.getDealerList(request,  this);
    }

    /**
     * Requests dealers by city and phone position. The city is the saved one, else the city of the
     * live fix, else the placeholder text that is also shown in the header.
     */
    public void getSSOServerStationInfoByLocation(){
        stationCityName = (String) ObjectSaveUtils.getObject(serverStationActivity, "OrderServiceCityName");
        if (TextUtils.isEmpty(stationCityName)){
            if (AppConfig.getInstance().getLocation() != null) {
                stationCityName = AppConfig.getInstance().location.getCity();
            } else {
                stationCityName = "请选择";
            }
        }
        //设置选择过的值刷新控件值
        serverStationActivity.setRightCityName(stationCityName);
        GetDriveTestDealerListByDistanceRequest request = new GetDriveTestDealerListByDistanceRequest();
        // The name is passed through AppTools.checkCityHaveSHI before it goes into the request.
        String kmCityName = AppTools.checkCityHaveSHI(true, stationCityName);
        request.setCity(kmCityName);
        if (AppConfig.getInstance().getLocation() != null) {
            // The converter's result is read with latitude at index 0 and longitude at index 1;
            // without a fix, both fields are sent as empty strings.
            double[] latlon = GPSUtil.bd09_To_gps84(AppConfig.getInstance().getLocation().getLatitude(), AppConfig.getInstance().getLocation().getLongitude());
            request.setLatitude("" + latlon[0]);
            request.setLongitude("" + latlon[1]);
        }else {
            request.setLatitude("");
            request.setLongitude("");
        }
        request.setCarType(carType);
        request.setSecond("0");
        request.setCoordinate("baidu");    //用百度
        GetDriveTestDealerListByDistanceModel getDriveTestDealerListByDistanceModel = new GetDriveTestDealerListByDistanceModel(serverStationActivity);
        getDriveTestDealerListByDistanceModel.findServerShop(request, new GetDriveTestDealerListByDistanceListener() {
            @Override
            public void onFindServerShopResponse(GetDriveTestDealerListByDistanceResponse response, NetProgressDialog dialog) {
                // Only CUSTOM_APP_NET_RESULT_SUCCESS leads to the list; every other app code,
                // known or not, shows errorMsg through onReservationDealaeListError.
                int errorCode = response.getErrorCode();
                String errorMsg = response.getErrorMsg();
                int appErrcode = response.getAppErrcode();
                String appErrmsg = response.getAppErrmsg();
                if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                    onGetServiceStationSucsess(response);
                } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {
                    onReservationDealaeListError(errorMsg);
                } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {
                    onReservationDealaeListError(errorMsg);
                } else {
                    onReservationDealaeListError(errorMsg);
                }
            }
        });

    }

    /**
     * Sends the same request as getSSOServerStationInfoByLocation, but the city comes from the
     * caller and becomes stationCityName without the saved-value or location fallbacks.
     */
    public void getSSOServerStationInfoByDistance(String cityName){
        this.stationCityName = cityName;
        //设置选择过的值刷新控件值
        serverStationActivity.setRightCityName(this.stationCityName);
        GetDriveTestDealerListByDistanceRequest request = new GetDriveTestDealerListByDistanceRequest();
        String kmCityName = AppTools.checkCityHaveSHI(true, this.stationCityName);
        request.setCity(kmCityName);
        if (AppConfig.getInstance().getLocation() != null) {
            double[] latlon = GPSUtil.bd09_To_gps84(AppConfig.getInstance().getLocation().getLatitude(), AppConfig.getInstance().getLocation().getLongitude());
            request.setLatitude("" + latlon[0]);
            request.setLongitude("" + latlon[1]);
        }else {
            request.setLatitude("");
            request.setLongitude("");
        }
        request.setCarType(carType);
        request.setSecond("0");
        request.setCoordinate("baidu");    //用百度
        GetDriveTestDealerListByDistanceModel getDriveTestDealerListByDistanceModel = new GetDriveTestDealerListByDistanceModel(serverStationActivity);
        getDriveTestDealerListByDistanceModel.findServerShop(request, new GetDriveTestDealerListByDistanceListener() {
            @Override
            public void onFindServerShopResponse(GetDriveTestDealerListByDistanceResponse response, NetProgressDialog dialog) {
                int errorCode = response.getErrorCode();
                String errorMsg = response.getErrorMsg();
                int appErrcode = response.getAppErrcode();
                String appErrmsg = response.getAppErrmsg();
                if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                    onGetServiceStationSucsess(response);
                } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {
                    onReservationDealaeListError(errorMsg);
                } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {
                    onReservationDealaeListError(errorMsg);
                } else {
                    onReservationDealaeListError(errorMsg);
                }
            }
        });

    }

    /*
     * 获取服务站列表失败
     */
    private void onReservationDealaeListError(String msg) {
        // Shows the server message, or a default failure text when the message is empty.
        if (StringUtils.isEmpty(msg)) {
            msg = "获取服务站列表失败";
        }
        serverStationActivity.showErrorDialog(msg);
    }

    /**
     * Sets each dealer's distance from the phone position, sorts the list nearest first, then
     * passes the list and the preselected index to the view. On a null or empty list it does
     * nothing, so the view keeps what it showed.
     */
    private void refreshListView(boolean focusServierStation) {

        if (orderDealaeList != null && orderDealaeList.size() > 0) {
            //设置距离
            for (int i = 0; i < orderDealaeList.size(); i++) {
                Double s1 = 0.0;
                Double s2 = 0.0;
                // A dealer with a missing or non-numeric coordinate is measured from the point
                // 0,0, so its distance reflects that point and not the real site.
                if (!(StringUtils.isEmpty(orderDealaeList.get(i).getLon()) || StringUtils.isEmpty(orderDealaeList.get(i).getLat()))) {
                    try {
                        s1 = Double.valueOf(orderDealaeList.get(i).getLon());
                        s2 = Double.valueOf(orderDealaeList.get(i).getLat());

                    } catch (NumberFormatException e) {

                        s1 = 0.0;
                        s2 = 0.0;
                    }
                }
                // Arguments go longitude first, in the order of getDistance's parameters.
                double dis = getDistance(mCDPpoiWGS84.getLongitude(), mCDPpoiWGS84.getLatitude(), s1, s2);
                orderDealaeList.get(i).setDistance(dis);
            }
            // Double.compare gives ascending order; Collections.sort is stable, so dealers at
            // equal distance keep the order the server sent.
            Collections.sort(orderDealaeList, new Comparator<DriveTestDealerListBean>() {
                @Override
                public int compare(DriveTestDealerListBean o1, DriveTestDealerListBean o2) {
                    return Double.compare(o1.getDistance(), o2.getDistance());
                }
            });
            // initSelectItem runs after sorting, so the index it returns refers to the sorted
            // list.
            serverStationActivity.initStationView(orderDealaeList,initSelectItem());
            if (focusServierStation) {
                addStationPoi();
            }

        }
    }

    /**
     * @param longitude1 当前点经度
     * @param latitude1  当前点纬度
     * @param longitude2 服务站经度
     * @param latitude2  服务站纬度
     * @return 距离（米）
     */
    public static double getDistance(double longitude1, double latitude1, double longitude2,
                                     double latitude2) {
        // Haversine formula: with a and b the latitude and longitude differences in radians, s is
        // the central angle. Example: two points one degree of latitude apart on the same meridian
        // give a = 0.017453 and b = 0, so s = 0.017453, and 0.017453 × 6378137 ≈ 111,319 m.
        double Lat1 = rad(latitude1); // 纬度
        double Lat2 = rad(latitude2);
        double a = Lat1 - Lat2;// 两点纬度之差
        double b = rad(longitude1) - rad(longitude2); // 经度之差
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(Lat1)
                * Math.cos(Lat2) * Math.pow(Math.sin(b / 2), 2)));// 计算两点距离的公式
        s = s * EARTH_RADIUS;// 由弧度换算成米
        return s;
    }

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    public void changPoiStatus(int position) {
    }

    /**
     * Replaces the list with the one in the response and sets the header from the server's
     * selected city instead of the requested one.
     */
    private void onGetServiceStationSucsess(GetDriveTestDealerListResponse response) {
        orderDealaeList = response.getList();
        stationCityName = response.getObject().getSelectedCity();
        serverStationActivity.setRightCityName(stationCityName);
        refreshListView(true);
    }

    /**
     * Same handling for the by-distance response type.
     */
    private void onGetServiceStationSucsess(GetDriveTestDealerListByDistanceResponse response) {
        orderDealaeList = response.getList();
        stationCityName = response.getObject().getSelectedCity();
        serverStationActivity.setRightCityName(stationCityName);
        refreshListView(true);
    }

    /*
     * 给地图添加服务站
     */
    private void addStationPoi() {

    }

    public void mapToServerStationDetail(int selectPositon) {

    }

    public void toServerStationDetail(int position) {
    }

    public void onSelectStation(int position){
        // A position of -1 means no row is checked, and the screen then closes without setting a
        // result. Otherwise the dealer's name, city, province and id are added to the intent that
        // started this screen and returned with result code 2, so the original extras go back as
        // well.
        if (position != -1){
            if (orderDealaeList != null && orderDealaeList.size() > 0) {
                Intent intent = serverStationActivity.getIntent();
                intent.putExtra("serviceStation", orderDealaeList.get(position).getStoreName());
                intent.putExtra("city", orderDealaeList.get(position).getCity());
                intent.putExtra("province", orderDealaeList.get(position).getProvince());
                intent.putExtra("serviceStationId", orderDealaeList.get(position).getStoreId());
                serverStationActivity.setResult(2, intent);
            }
        }
        serverStationActivity.finish();
    }

    public void onRightCityClick() {
        // Opens the city picker with request code 0. It passes the current city, or the saved
        // 'OrderServiceCityName' value when the current city is empty; the later putExtra replaces
        // the earlier one under the same key.
        Intent intent = new Intent();
        intent.setClass(serverStationActivity, DriveTestCityPickerActivity.class);
        intent.putExtra("IsCustomAllCities", true);
        intent.putExtra("CustomAllCitiesType", 1);
        intent.putExtra("stationCityName", stationCityName);
        if (!StringUtils.isEmpty(stationCityName)) {
            intent.putExtra("stationCityName", stationCityName);
        } else {
            String cityNameStr = (String) ObjectSaveUtils.getObject(serverStationActivity, "OrderServiceCityName");
            intent.putExtra("stationCityName", cityNameStr);
        }
        intent.putExtra("carType",carType);
        serverStationActivity.startActivityForResult(intent, 0);
    }

    public void onRadioClick(int position) {
        // Keeps a single checked row: the given position is checked and every other row is
        // cleared. A position outside the list clears them all.
        for (int i = 0; i < orderDealaeList.size(); i++) {
            if (i == position) {
                orderDealaeList.get(i).setIscheck(true);
            } else {
                orderDealaeList.get(i).setIscheck(false);
            }
        }
    }

    public void onSubmission(){
        // Submits the first checked row, or -1 when no row is checked.
        int position = -1;
        for (int i = 0; i < orderDealaeList.size(); i++) {
            if (orderDealaeList.get(i).isIscheck() == true){
                position = i;
                break;
            }

        }

        onSelectStation(position);

    }

    @Override
    public void onGetDriveTestDealerListResponse(GetDriveTestDealerListResponse response, NetProgressDialog dialog) {
        // Handles replies to getSSOServerStationInfo with the same branching as the by-distance
        // listeners: only the success code shows the list.
        int errorCode = response.getErrorCode();
        String errorMsg = response.getErrorMsg();
        int appErrcode = response.getAppErrcode();
        String appErrmsg = response.getAppErrmsg();
        if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
            onGetServiceStationSucsess(response);
        } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {
            onReservationDealaeListError(errorMsg);
        } else if (appErrcode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {
            onReservationDealaeListError(errorMsg);
        } else {
            onReservationDealaeListError(errorMsg);
        }
    }
}
