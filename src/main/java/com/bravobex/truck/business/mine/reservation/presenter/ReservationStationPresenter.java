/*
 * Drives the service-station picker screen. When built, it fixes a reference point. It then asks a
 * backend for stations by one of three request paths and shows them sorted by distance from that
 * point. The point comes from the app's current fix, else from the last point kept in preferences,
 * else a default. It is written back so a later screen without a fix reuses it. Each response,
 * whether from SSOGetDealerListModel through this class or from an anonymous
 * FindServerShopListener, ends in onGetServiceStationSucsess or onReservationDealaeListError. The
 * list in orderDealaeList is shared by sorting, the radio checks and the final selection, which
 * returns the chosen station to the caller through the activity's own intent.
 */
package com.bravobex.truck.business.mine.reservation.presenter;

import android.content.Intent;

import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.business.mine.reservation.model.FindServerShopModel;
import com.bravobex.truck.business.mine.reservation.model.FindServerShopRequest;
import com.bravobex.truck.business.mine.reservation.model.FindServerShopResponse;
import com.bravobex.truck.business.mine.reservation.model.MapBaseData;
import com.bravobex.truck.business.mine.reservation.model.NIPoiInfo;
import com.bravobex.truck.business.mine.reservation.model.NIWGS84;
import com.bravobex.truck.business.mine.reservation.model.ReservationDealaeListBean;
import com.bravobex.truck.business.mine.reservation.model.SSOGetDealerListModel;
import com.bravobex.truck.business.mine.reservation.model.SSOGetDealerListRequest;
import com.bravobex.truck.business.mine.reservation.model.SSOGetDealerListResponse;
import com.bravobex.truck.business.mine.reservation.view.ReservationCityPickerActivity;
import com.bravobex.truck.business.mine.reservation.view.ReservationStationActivity;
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

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * <p/>
 * 类说明： 预约服务站的Presenter层，用来让Activity调用获取服务站列表，让Model层来访问数据，如果返回数据成功，那么就刷新Activity的View
 */
public class ReservationStationPresenter implements SSOGetDealerListListener {

  /**
   * Sphere radius used by getDistance, so distances come out in metres; 6378137 is the WGS-84
   * equatorial radius.
   */
  private static final double EARTH_RADIUS = 6378137;
  private ReservationStationActivity serverStationActivity;
  private VehicleMgr vehicleMgr;
  /**
   * Starts empty, then is replaced outright by each successful response's list; sorting, check
   * flags and the final selection all act on whichever list is held here at the time.
   */
  private List<ReservationDealaeListBean> orderDealaeList;
  private SSOGetDealerListModel ssoGetDealerListModel;

  /**
   * 服务站选择的当前城市
   */
  private String stationCityName;

  /**
   * Vehicle position; it stays at the map default unless initData finds a stored vehicle for the
   * current user ID and VIN.
   */
  private NIWGS84 mLPPpoiWGS84 =
      MapBaseData.MAP_DEFAULT_LPP;
  /**
   * Reference point for all distance sorting; its initial value is always replaced, because the
   * constructor runs initData.
   */
  private NIWGS84 mCDPpoiWGS84 =
      MapBaseData.MAP_DEFAULT_CDP;
  private NIWGS84 mCurCDPPoi; //保存当前CDP信息

  private UserTableMgr userTableMgr;

  /**
   * The helpers are built on the activity, and initData runs at once, so the reference point is
   * read one time per presenter, not once per request.
   */
  public ReservationStationPresenter(ReservationStationActivity activity) {
    this.serverStationActivity = activity;
    userTableMgr = new UserTableMgr(activity);
    vehicleMgr = new VehicleMgr(activity);
    orderDealaeList = new ArrayList<ReservationDealaeListBean>();
    ssoGetDealerListModel = new SSOGetDealerListModel(activity);
    initData();
  }

  /**
   * 初始化位置信息
   */
  public void initData() {
    //传递过来的是wgs84
    PreferenceHelper phone = new PreferenceHelper(serverStationActivity, "GWEAD_CUR_PHONE_LOCATION_STR");

    // Values written by an earlier saveCurPhoneLocation under the same preference file and keys.
    String lon = phone.getValue("GWEAD_CUR_PHONE_LOCATION_LON");
    String lat = phone.getValue("GWEAD_CUR_PHONE_LOCATION_LAT");
    // The phone's fix from LocationManager (AppConfig) comes first and is stored below. Otherwise
    // both stored values must be non-empty to be used, else the default point is kept.
    if (AppConfig.getInstance().getLocation() != null) {
      mCDPpoiWGS84 = new NIWGS84(AppConfig.getInstance().getLocation().getLongitude(),
          AppConfig.getInstance().getLocation().getLatitude());
    } else if (!StringUtils.isEmpty(lon) && !StringUtils.isEmpty(lat)) {

      mCDPpoiWGS84 = new NIWGS84(lon, lat);
    } else {
      mCDPpoiWGS84 = MapBaseData.MAP_DEFAULT_LPP;
    }
    mCurCDPPoi = mCDPpoiWGS84;

    VehicleBo vehicleBo =
        vehicleMgr.getVehicle(AppConfig.getInstance().getUserId(), AppConfig.getInstance().getVin());
    if (vehicleBo != null) {
      mLPPpoiWGS84 = new NIWGS84(vehicleBo.getLon(), vehicleBo.getLat());
    }

    // The chosen point is stored even when it is the default, so the stored pair is non-empty on
    // the next run and a later screen without a live fix reuses this point.
    saveCurPhoneLocation(mCDPpoiWGS84);
  }

  private void saveCurPhoneLocation(NIWGS84 nc84) {
    PreferenceHelper phone = new PreferenceHelper(serverStationActivity, "GWEAD_CUR_PHONE_LOCATION_STR");

    phone.putValue("GWEAD_CUR_PHONE_LOCATION_LON", String.valueOf(nc84.getLongitude()));
    phone.putValue("GWEAD_CUR_PHONE_LOCATION_LAT", String.valueOf(nc84.getLatitude()));
  }

  /**
   * 保留最多5位小数（向下取整）
   */
  private static String formatDouble(double d) {
    // NumberFormat.getNumberInstance follows the default locale, so the decimal mark and grouping
    // separators vary; with DOWN the value is truncated toward zero, e.g. 1.234567 gives "1.23456"
    // and -1.234567 gives "-1.23456".
    NumberFormat numberFormat = NumberFormat.getNumberInstance();
    numberFormat.setMaximumFractionDigits(5);
    numberFormat.setRoundingMode(RoundingMode.DOWN);
    return numberFormat.format(d);
  }

  private void addLppPoi(NIWGS84 carPoint, Boolean isFirst) {
  }

  /**
   * 将服务站信息转换为地图Poi信息。
   */
  private NIPoiInfo combinationMapPoi(ReservationDealaeListBean temp) {
    // Text fields go through String.valueOf, so a null object field becomes the text "null" rather
    // than throwing.
    NIPoiInfo NIPoiInfo = new NIPoiInfo();
    NIPoiInfo.setPoiId(String.valueOf(temp.getDealerNo()));
    NIPoiInfo.setTitle(String.valueOf(temp.getDealerName()));
    NIPoiInfo.setAddress(String.valueOf(temp.getAddress()));
    NIPoiInfo.setPhone(String.valueOf(temp.getTelephone()));
    NIPoiInfo.setPoiType(5);
    double lon = 0.0D;
    double lat = 0.0D;
    // Coordinates are parsed only when both strings are non-empty; a missing or unparseable pair
    // yields (0, 0) instead of an exception.
    if (!StringUtils.isEmpty(temp.getLon()) && !StringUtils.isEmpty(temp.getLat())) {
      try {
        lon = Double.valueOf(temp.getLon());
        lat = Double.valueOf(temp.getLat());
      } catch (NumberFormatException e) {
        lon = 0.0D;
        lat = 0.0D;
      }
    }
    NIWGS84 gpsPoint = new NIWGS84(lon, lat);
    NIPoiInfo.setWgs84Pos(gpsPoint);

    return NIPoiInfo;
  }

  /**
   * 初始化选择的Dialog中的条目
   */
  private int initSelectItem() {
    // Returns the index of the first station whose getFwzjc equals the "serviceStation" extra the
    // screen was opened with, so an earlier choice is pre-selected; with no match, no such extra
    // or an empty list the result is 0.
    int selItme = 0;
    for (int i = 0; i < orderDealaeList.size(); i++) {
      if (serverStationActivity.getIntent().getExtras().containsKey("serviceStation")
          && serverStationActivity.getIntent()
          .getExtras()
          .getString("serviceStation")
          .equals(orderDealaeList.get(i).getFwzjc())) {
        return i;
      }
    }

    return selItme;
  }

  /**
   * 和后台交互，获取服务站信息。
   */
  public void getSSOServerStationInfo() {

    String cityName = (String) ObjectSaveUtils.getObject(serverStationActivity,
        ObjectSaveUtils.ORDERSERVICE_CITYNAME_CARTYPE);
    // City last kept under "OrderServiceCityName"; it is shown at once and sent as the filter, and
    // on success the response's selected city replaces it.
    stationCityName = (String) ObjectSaveUtils.getObject(serverStationActivity, "OrderServiceCityName");
    serverStationActivity.setRightCityName(stationCityName);
    SSOGetDealerListRequest request = new SSOGetDealerListRequest();
    request.setCity(stationCityName);
    // Car type is sent only when a current vehicle is cached; otherwise the request carries none.
    if (AppCache.getInstance().getCurVehicleInfo() != null) {
      request.setCarType(AppCache.getInstance().getCurVehicleInfo().getBrandName());
    }
    // The answer comes back through onSSOGetDealerListResponse on this presenter.
    ssoGetDealerListModel.getDealerList(request, this);
  }

  /**
   * 根据定位拿到的city获取服务站信息，百度坐标转换为Wgs84
   */
  public void getSSOServerStationInfoByLocation() {
    // Without a fix the city is empty, and the latitude and longitude below are also sent as empty
    // strings.
    if (AppConfig.getInstance().getLocation() != null) {
      stationCityName = AppConfig.getInstance().location.getCity();
    } else {
      stationCityName = "";
    }
    serverStationActivity.setRightCityName(stationCityName);
    FindServerShopRequest request = new FindServerShopRequest();
    request.setCity(AppTools.checkCityHaveSHI(true, stationCityName));

    if (AppConfig.getInstance().getLocation() != null) {
      // bd09_To_gps84 takes latitude first; index 0 of its result is sent as latitude and index 1
      // as longitude.
      double[] coordinates = GPSUtil.bd09_To_gps84(AppConfig.getInstance().getLocation().getLatitude(),
          AppConfig.getInstance().getLocation().getLongitude());

      request.setLatitude(coordinates[0] + "");
      request.setLongitude(coordinates[1] + "");
    } else {
      request.setLatitude("");
      request.setLongitude("");
    }
    if (AppCache.getInstance().getCurVehicleInfo() != null) {
      request.setCarType(AppCache.getInstance().getCurVehicleInfo().getBrandName());
    }
    // Same fixed parameters as in getSSOServerStationInfoByDistance; the two methods differ only
    // in where the city comes from.
    request.setSecond("0");
    request.setCoordinate("baidu");
    FindServerShopModel findServerShopModel = new FindServerShopModel(serverStationActivity);
    findServerShopModel.findServerShop(request, new FindServerShopListener() {

      @Override
      public void onFindServerShopResponse(FindServerShopResponse obj, NetProgressDialog progDialog) {

        // Only CUSTOM_APP_NET_RESULT_SUCCESS loads the list; any other app code, named or not,
        // shows errorMsg.
        int errorCode = obj.getErrorCode();
        String errorMsg = obj.getErrorMsg();
        int appCode = obj.getAppErrcode();
        String appErrMsg = obj.getAppErrmsg();
        if (appCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
          onGetServiceStationSucsess(obj);
        } else if (appCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {

          onReservationDealaeListError(errorMsg);
        } else if (appCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {

          onReservationDealaeListError(errorMsg);
        } else {

          onReservationDealaeListError(errorMsg);
        }
      }
    });
  }

  /**
   * 根据已选择的城市获取服务站信息
   */
  public void getSSOServerStationInfoByDistance() {

    // Takes the city from storage but the coordinates from the current fix, so stations in the
    // picked city are still fetched with the phone's position.
    stationCityName = (String) ObjectSaveUtils.getObject(serverStationActivity, "OrderServiceCityName");
    serverStationActivity.setRightCityName(stationCityName);
    FindServerShopRequest request = new FindServerShopRequest();
    request.setCity(AppTools.checkCityHaveSHI(true, stationCityName));

    if (AppConfig.getInstance().getLocation() != null) {

      double[] coordinates = GPSUtil.bd09_To_gps84(AppConfig.getInstance().getLocation().getLatitude(),
          AppConfig.getInstance().getLocation().getLongitude());
      request.setLatitude(coordinates[0] + "");
      request.setLongitude(coordinates[1] + "");
    } else {
      request.setLatitude("");
      request.setLongitude("");
    }
    if (AppCache.getInstance().getCurVehicleInfo() != null) {
      request.setCarType(AppCache.getInstance().getCurVehicleInfo().getBrandName());
    }
    request.setSecond("0");
    request.setCoordinate("baidu");
    FindServerShopModel findServerShopModel = new FindServerShopModel(serverStationActivity);
    findServerShopModel.findServerShop(request, new FindServerShopListener() {

      @Override
      public void onFindServerShopResponse(FindServerShopResponse obj, NetProgressDialog progDialog) {

        int errorCode = obj.getErrorCode();
        String errorMsg = obj.getErrorMsg();
        int appCode = obj.getAppErrcode();
        String appErrMsg = obj.getAppErrmsg();
        if (appCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
          onGetServiceStationSucsess(obj);
        } else if (appCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {

          onReservationDealaeListError(errorMsg);
        } else if (appCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {

          onReservationDealaeListError(errorMsg);
        } else {

          onReservationDealaeListError(errorMsg);
        }
      }
    });
  }

  /**
   * A fixed message is used when the server sends no text, so the dialog still has something to
   * show.
   */
  private void onReservationDealaeListError(String errorMsg) {
    if (StringUtils.isEmpty(errorMsg)) {
      errorMsg = "获取服务站列表失败";
    }
    serverStationActivity.showErrorDialog(errorMsg);
  }

  /**
   * A null or empty list does nothing, so the view keeps what it showed before. Otherwise each
   * station gets its distance from mCDPpoiWGS84 before sorting. The flag only decides whether
   * addStationPoi runs afterwards.
   */
  private void refreshListView(boolean flag) {
    if (null != orderDealaeList && orderDealaeList.size() > 0) {
      for (int i = 0; i < orderDealaeList.size(); i++) {
        double lon = 0.0D;
        double lat = 0.0D;
        // Empty or unparseable coordinates become (0, 0), so such a station is measured against
        // that point rather than skipped.
        if (!StringUtils.isEmpty(orderDealaeList.get(i).getLon()) && !StringUtils.isEmpty(
            orderDealaeList.get(i).getLat())) {

          try {
            lon = Double.valueOf(orderDealaeList.get(i).getLon());
            lat = Double.valueOf(orderDealaeList.get(i).getLat());
          } catch (NumberFormatException e) {
            lon = 0.0D;
            lat = 0.0D;
          }
        }

        double distance = getDistance(mCDPpoiWGS84.getLongitude(), mCDPpoiWGS84.getLatitude(), lon, lat);
        orderDealaeList.get(i).setDistance(distance);
      }
      //按距离排序
      Collections.sort(orderDealaeList, new Comparator<ReservationDealaeListBean>() {
        @Override
        public int compare(ReservationDealaeListBean left, ReservationDealaeListBean right) {

          // Sorts ascending by distance; Collections.sort is stable, so stations at equal distance
          // keep the server's order.
          return Double.compare(left.getDistance(), right.getDistance());
        }
      });

      // Sorting must finish first, because initSelectItem returns an index into the sorted list.
      serverStationActivity.initStationView(orderDealaeList, initSelectItem());
      if (flag == true) {
        addStationPoi();
      }
    }
  }

  /**
   * Degrees to radians, e.g. 180 gives π.
   */
  private static double rad(double d) {
    return d * Math.PI / 180.0;
  }

  /**
   * 计算四个参数两点之间的实际距离
   */
  public static double getDistance(double lon1, double lat1, double lon2, double lat2) {
    // Haversine great-circle distance on a sphere of EARTH_RADIUS, in metres, with longitude
    // before latitude in the arguments. Example: from (0, 0) to (1, 0), b = 0.0174533 rad, so s =
    // 2·asin(sin(0.0087266)) = 0.0174533, and times 6378137 that is about 111319 m.
    double radLat1 = rad(lat1);
    double radLat2 = rad(lat2);
    double a = radLat1 - radLat2;
    double b = rad(lon1) - rad(lon2);
    double s = 2 * Math.asin(
        Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
    s = s * EARTH_RADIUS;
    return s;
  }

  /**
   * 和后台数据交互，得到数据成功后，刷新服务站列表
   */
  private void onGetServiceStationSucsess(SSOGetDealerListResponse obj) {

    // The response's list object is held as is and replaces the previous one, so checks made with
    // onRadioClick on the old list do not carry over.
    orderDealaeList = obj.getList();
    // The server's selected city overrides the city that was sent, so the title names the city the
    // results belong to.
    stationCityName = obj.getObject().getSelectedCity();
    serverStationActivity.setRightCityName(stationCityName);
    refreshListView(true);
  }

  /**
   * Twin of the overload above for the findServerShop paths; both refresh with the map-point flag
   * set.
   */
  private void onGetServiceStationSucsess(FindServerShopResponse obj) {

    orderDealaeList = obj.getList();
    stationCityName = obj.getObject().getSelectedCity();
    serverStationActivity.setRightCityName(stationCityName);
    refreshListView(true);
  }

  /**
   * selectNo must be -1 or a valid index into the current list; a larger value throws. The chosen
   * station's short name and dealer number are put on the activity's own launching intent and
   * returned with result code 2. finish runs in every case, so -1 or an empty list closes the
   * screen with no result set here.
   */
  public void onSelectStation(int selectNo) {
    //用户确认选择了服务站，将服务站一系列信息发送到上一个处理者Activity
    if (-1 != selectNo && orderDealaeList != null && orderDealaeList.size() > 0) {
      Intent intent = serverStationActivity.getIntent();

      intent.putExtra("serviceStation", orderDealaeList.get(selectNo).getFwzjc());
      intent.putExtra("serviceStationId", orderDealaeList.get(selectNo).getDealerNo());

      serverStationActivity.setResult(2, intent);
    }

    serverStationActivity.finish();
  }

  /**
   * Opens the city picker for a result with request code 0, passing the current city for the
   * history list, or the stored "OrderServiceCityName" when none is set yet.
   */
  public void onRightCityClick() {
    Intent intent = new Intent();
    intent.setClass(serverStationActivity, ReservationCityPickerActivity.class);
    //用于是否使用方便查询
    intent.putExtra("IsCustomAllCities", true);
    //应用场景
    intent.putExtra("CustomAllCitiesType", 1);
    //用于预约保养地址区域的历史选择
    if (!StringUtils.isEmpty(stationCityName)) {
      intent.putExtra("stationCityName", stationCityName);
    } else {
      intent.putExtra("stationCityName", (String) ObjectSaveUtils.getObject(serverStationActivity, "OrderServiceCityName"));
    }
    serverStationActivity.startActivityForResult(intent, 0);
  }

  /**
   * Leaves exactly one station checked when position is in range; an out-of-range position clears
   * every check.
   */
  public void onRadioClick(int position) {

    for (int i = 0; i < orderDealaeList.size(); i++) {

      if (i == position) {
        orderDealaeList.get(i).setIscheck(true);
      } else {
        orderDealaeList.get(i).setIscheck(false);
      }
    }
  }

  /**
   * Passes the index of the first checked station, or -1 when none is checked, which closes the
   * screen without a result.
   */
  public void onSubmission() {
    int position = -1;
    for (int i = 0; i < orderDealaeList.size(); i++) {
      if (orderDealaeList.get(i).isIscheck()) {
        position = i;
        break;
      }
    }
    onSelectStation(position);
  }

  /**
   * Callback for getSSOServerStationInfo; as with the findServerShop listeners, only the success
   * code loads the list, and every other code shows errorMsg.
   */
  @Override
  public void onSSOGetDealerListResponse(SSOGetDealerListResponse obj, NetProgressDialog progDialog) {
    //处理返回信息
    int errorCode = obj.getErrorCode();
    String errorMsg = obj.getErrorMsg();
    int appCode = obj.getAppErrcode();
    String appErrMsg = obj.getAppErrmsg();
    if (appCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
      onGetServiceStationSucsess(obj);
    } else if (appCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {

      onReservationDealaeListError(errorMsg);
    } else if (appCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {

      onReservationDealaeListError(errorMsg);
    } else {

      onReservationDealaeListError(errorMsg);
    }
  }

  public void changPoiStatus(int lastPoiIndex) {
  }

  private void updatePoiIcon(int locationNum) {
  }

  private void addStationPoi() {
  }

  private void zoomToSpan() {

  }

  public void mapToServerStationDetail(int lastPoiIndex) {

  }

  public void toServerStationDetail(int lastPoiIndex) {

  }
}
