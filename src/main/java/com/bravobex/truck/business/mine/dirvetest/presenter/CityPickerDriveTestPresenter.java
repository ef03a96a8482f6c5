/*
 * Loads the city list for a drive-test city picker and pushes it to DriveTestCityPickerActivity.
 * It reads the local DBManager tables first, and when the reservation or shop table is empty it
 * falls back to the dealer-city network request. Cities from the network get pinyin sort letters
 * and are sorted by first letter on a computation thread. They are then turned into City objects,
 * saved to the database and shown on the main thread. allCities holds the last loaded list and is
 * what searchCustomCity filters, so a load method has to run before searching. Two more requests
 * fetch city lists for one car type and hand them straight to the activity, clearing it with null
 * on a null reply or any non-success code.
 */
package com.bravobex.truck.business.mine.dirvetest.presenter;

import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.mine.dirvetest.model.GetDriveTestNoProxyCityModel;
import com.bravobex.truck.business.mine.dirvetest.model.GetDriverTestNoProxyCityResponse;
import com.bravobex.truck.business.mine.dirvetest.model.GetReservationNoCityModel.GetShopReservationNoCityListener;
import com.bravobex.truck.business.mine.dirvetest.model.GetReservationNoCityModel.GetShopReservationNoCityModel;
import com.bravobex.truck.business.mine.dirvetest.model.GetReservationNoCityModel.GetShopReservationNoCityRequest;
import com.bravobex.truck.business.mine.dirvetest.model.GetReservationNoCityModel.GetShopReservationNoCityResponse;
import com.bravobex.truck.business.mine.dirvetest.view.DriveTestCityPickerActivity;
import com.bravobex.truck.business.mine.reservation.model.ReservationGetCityListBean;
import com.bravobex.truck.business.mine.reservation.model.SSOGetDealerCityListModel;
import com.bravobex.truck.business.mine.reservation.model.SSOGetDealerCityListRequest;
import com.bravobex.truck.business.mine.reservation.model.SSOGetDealerCityListResponse;
import com.bravobex.truck.business.mine.reservation.presenter.SSOGetDealerCityListListener;
import com.bravobex.truck.business.service.CityPicker.db.DBManager;
import com.bravobex.truck.business.service.CityPicker.model.City;
import com.bravobex.truck.database.vehicle.VehicleBo;
import com.bravobex.truck.database.vehicle.VehicleMgr;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.PinYinUtils;
import com.bravobex.truck.tools.StringUtils;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Description: 城市列表选择
 */

public class CityPickerDriveTestPresenter extends BasePresenter {

    /**
     * The view that every result is pushed to; it is also the Context handed to DBManager and to
     * most models, and the source of the intent extra read by the load methods.
     */
    private DriveTestCityPickerActivity serverStationCityActivity;
    /**
     * 字母
     */
    private ReservationCityPinyinComparator pinyinComparator;
    /**
     * 车辆库表
     */
    private VehicleMgr vehicleMgr;

    /**
     * 车辆
     **/
    private VehicleBo vehicleBo;
    /**
     * Holds the subscription made in initCityView; getDisposable exposes it so the owner can
     * dispose it, which also cancels the pending main-thread callback.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Starts empty and is replaced by each load, either with the database result (which may be
     * null) or with the list that initCityView builds; searchCustomCity filters this list.
     */
    private ArrayList<City> allCities = new ArrayList<>();
    /**
     * Raw dealer-city beans; after a successful network reply this is the response list, which
     * initCityView gives sort letters, sorts in place and converts.
     */
    private List<ReservationGetCityListBean> cityLists;
    /**
     * Read from the stationCityName intent extra and passed to the view together with every list
     * shown.
     */
    private String curCityName;


    public CityPickerDriveTestPresenter(DriveTestCityPickerActivity serverActivity) {
        super(serverActivity);
        this.serverStationCityActivity = serverActivity;
        pinyinComparator = new ReservationCityPinyinComparator();
        vehicleMgr = new VehicleMgr(serverActivity);
        cityLists = new ArrayList<>();
    }

    public CompositeDisposable getDisposable() {
        return disposable;
    }

    /**
     * 获取所有城市
     */
    public void getStationCityList() {
        // The activity must be started with extras, because getExtras() returns null when there
        // are none and this line would then throw.
        curCityName = serverStationCityActivity.getIntent().getExtras().getString("stationCityName");
        // The vehicle for the current user and VIN is kept so that a later network reply can store
        // its brand name in AppCache.
        vehicleBo = vehicleMgr.getVehicle(AppConfig.getInstance().getUserId(), AppConfig.getInstance().getVin());
        cityLists = AppCache.getInstance().getReservationCitys();
        // Cached reservation cities are used when present; the network request is made only when
        // the table returns null or an empty list.
        allCities = (ArrayList<City>) DBManager.getInstance(serverStationCityActivity).getReservationCities();
        if (allCities != null && allCities.size() > 0) {
            serverStationCityActivity.initStationCityView(allCities, curCityName);
        } else {
            getReservationCityRequest();
        }
    }

    /**
     * 获取试驾服务无人值守可预约城市列表
     *
     * @param name
     */
    public void getDriveTestCity(String name) {
        GetDriveTestNoProxyCityModel model = new GetDriveTestNoProxyCityModel(serverStationCityActivity);
        // On success the whole response, not just a list, goes to getDriverTestNoProxyCity on the
        // view.
        model.getNoProxyCity(name, new GetDriveTestNoCityListener() {
            @Override
            public void getNoProxyCityonSuccess(GetDriverTestNoProxyCityResponse resp, NetProgressDialog dialog) {
                // A null response clears the view with null and shows no dialog.
                if (resp == null) {
                    if (serverStationCityActivity != null)
                        serverStationCityActivity.setShopReservationNoCity(null);
                    return;
                }
                resp.getErrorCode();
                String errorMsg = resp.getErrorMsg();


                int appErrCode = resp.getAppErrcode();
                resp.getAppErrmsg();
                // The three non-success branches below act the same way: each shows errorMsg
                // through the net dialog and then clears the view with null.
                if (appErrCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                    if (serverStationCityActivity != null) {
                        serverStationCityActivity.getDriverTestNoProxyCity(resp);
                    }
                } else if (appErrCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {
                    showNetDialog(dialog, false, errorMsg);
                    if (serverStationCityActivity != null)
                        serverStationCityActivity.setShopReservationNoCity(null);
                } else if (appErrCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {
                    showNetDialog(dialog, false, errorMsg);
                    if (serverStationCityActivity != null)
                        serverStationCityActivity.setShopReservationNoCity(null);
                } else {
                    showNetDialog(dialog, false, errorMsg);
                    if (serverStationCityActivity != null)
                        serverStationCityActivity.setShopReservationNoCity(null);
                }
            }
        });
    }

    /**
     * 获取无人值守服务所有城市
     */
    public void getShopAllCityList() {
        // Same flow as getStationCityList but reads the shop city table; the network fallback
        // still fetches the dealer-city list, and initCityView saves it with addReservationCities,
        // so it goes to the reservation table.
        curCityName = serverStationCityActivity.getIntent().getExtras().getString("stationCityName");
        vehicleBo = vehicleMgr.getVehicle(AppConfig.getInstance().getUserId(), AppConfig.getInstance().getVin());
        cityLists = AppCache.getInstance().getReservationCitys();
        allCities = (ArrayList<City>) DBManager.getInstance(serverStationCityActivity).getShopCities();
        if (allCities != null && allCities.size() > 0) {
            serverStationCityActivity.initStationCityView(allCities, curCityName);
        } else {
            getReservationCityRequest();
        }
    }

    /**
     * 获取无人值守有展车城市
     */
    public void getShopShowCityList() {
        curCityName = serverStationCityActivity.getIntent().getExtras().getString("stationCityName");
        vehicleBo = vehicleMgr.getVehicle(AppConfig.getInstance().getUserId(), AppConfig.getInstance().getVin());
        cityLists = AppCache.getInstance().getReservationCitys();
        allCities = (ArrayList<City>) DBManager.getInstance(serverStationCityActivity).getShowCities();
        // Unlike the other two loaders there is no network fallback, so an empty or null show-city
        // table leaves the view untouched.
        if (allCities != null && allCities.size() > 0) {
            serverStationCityActivity.initStationCityView(allCities, curCityName);
        }
    }

    /**
     * 获取需要分享展车的代理商城市列表
     *
     * @param name
     */
    public void getShopReservationNoCityList(String name) {
        GetShopReservationNoCityRequest requestData = new GetShopReservationNoCityRequest();
        // The car type name is the only field set on the request.
        requestData.setCarType(name);
        GetShopReservationNoCityModel model = new GetShopReservationNoCityModel(mContext);
        // This request uses mContext from BasePresenter rather than the activity field; on success
        // only resp.getList() is forwarded, and failures clear the view the same way as in
        // getDriveTestCity.
        model.getData(requestData, true, new GetShopReservationNoCityListener() {
            @Override
            public void onGetShopReservationNoCityResponse(GetShopReservationNoCityResponse resp, NetProgressDialog dialog) {
                if (resp == null) {
                    if (serverStationCityActivity != null)
                        serverStationCityActivity.setShopReservationNoCity(null);
                    return;
                }
                resp.getErrorCode();
                String errorMsg = resp.getErrorMsg();


                int appErrCode = resp.getAppErrcode();
                resp.getAppErrmsg();
                if (appErrCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                    if (serverStationCityActivity != null) {
                        serverStationCityActivity.setShopReservationNoCity(resp.getList());
                    }
                } else if (appErrCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_NOHAVE) {
                    showNetDialog(dialog, false, errorMsg);
                    if (serverStationCityActivity != null)
                        serverStationCityActivity.setShopReservationNoCity(null);
                } else if (appErrCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_ERROR) {
                    showNetDialog(dialog, false, errorMsg);
                    if (serverStationCityActivity != null)
                        serverStationCityActivity.setShopReservationNoCity(null);
                } else {
                    showNetDialog(dialog, false, errorMsg);
                    if (serverStationCityActivity != null)
                        serverStationCityActivity.setShopReservationNoCity(null);
                }

            }
        });
    }

    /**
     * get reservation citys
     */
    private void getReservationCityRequest() {
        // The request is sent with no fields set, so the reply is the same dealer-city list in
        // every picker mode that falls back to it.
        SSOGetDealerCityListRequest reservationGetCityListRequest = new SSOGetDealerCityListRequest();
        SSOGetDealerCityListModel reservationGetCityListModel = new SSOGetDealerCityListModel(serverStationCityActivity);
        reservationGetCityListModel
                .getReservationCityList(reservationGetCityListRequest, new SSOGetDealerCityListListener() {
                    @Override
                    public void onSSOGetDealerCityListResponse(SSOGetDealerCityListResponse resp, NetProgressDialog dialog) {
                        // A null reply stops here with no dialog and no view update, so the picker
                        // stays empty.
                        if (resp == null) {
                            return;
                        }
                        resp.getErrorCode();
                        String errorMsg = resp.getErrorMsg();


                        int appErrCode = resp.getAppErrcode();
                        resp.getAppErrmsg();
                        if (appErrCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                            // The list is stored in AppCache, together with the brand name when a
                            // vehicle was found, before initCityView converts it for display.
                            cityLists = resp.getList();
                            if (null != vehicleBo) {
                                AppCache.getInstance().setReservationBrandName(vehicleBo.getBrandName());
                            }
                            AppCache.getInstance().setReservationCitys(cityLists);
                            initCityView();
                        } else {
                            // After the net dialog, a separate error dialog is shown through
                            // onReservationGetCityListError.
                            showNetDialog(dialog, false, errorMsg);
                            onReservationGetCityListError(errorMsg);
                        }
                    }
                });
    }

    /**
     * get reservation citys error
     *
     * @param errorMsg
     */
    private void onReservationGetCityListError(String errorMsg) {
        // When StringUtils.isEmpty reports the server message empty, a fixed text is shown
        // instead.
        if (StringUtils.isEmpty(errorMsg)) {
            errorMsg = "获取服务站城市列表失败";
        }
        serverStationCityActivity.showErrorDialog(errorMsg);
    }

    /**
     * 初始化城市
     */
    private void initCityView() {

        // A null or empty list returns early, so nothing is saved and nothing is shown.
        if (cityLists == null || (cityLists != null && cityLists.size() < 1)) {
            return;
        }
        //初始化
        allCities = new ArrayList<>();
        // allCities was reset just above and is filled by this background work, which runs on the
        // computation scheduler and completes on the main thread.
        Disposable disposableTemp = Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                for (int i = 0; i < cityLists.size(); i++) {
                    // Every bean gets its pinyin as sort letters before sorting, because the
                    // comparator reads getSortLetters.
                    cityLists.get(i).setSortLetters(PinYinUtils.getPinYin(cityLists.get(i).getCityName()));
                }

                // Collections.sort is stable, so cities whose sort letters share the same first
                // letter keep their server order; two cities both starting with "s" stay in the
                // order they arrived.
                Collections.sort(cityLists, pinyinComparator);

                for (int j = 0; j < cityLists.size(); j++) {
                    // Each City takes the lowercased sort letters as its pinyin, which is what
                    // searchCustomCity matches against; the other two arguments are the same fixed
                    // values for every city.
                    City city = new City(cityLists.get(j).getCityName(), "未知",
                            cityLists.get(j).getSortLetters().toLowerCase(), "-1");
                    allCities.add(city);
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        // The cities are saved before display (which adds the located city and the
                        // hot-city header to the list), so the next getStationCityList call reads
                        // them from the database instead of the network.
                        DBManager.getInstance(mContext).addReservationCities(allCities);
                        serverStationCityActivity.initStationCityView(allCities, curCityName);
                    }
                });
        // Adding it to the composite means that disposing the composite also cancels this
        // conversion and its UI callback.
        disposable.add(disposableTemp);
    }

    /**
     * 取拼音首字母（小写）
     *
     * @param date
     * @return
     */
    public String getSingleFirstPinyin(String date) {
        // Lowercases the pinyin and keeps its first character; if PinYinUtils returns "Beijing"
        // the result is "b", and an empty pinyin makes substring throw
        // StringIndexOutOfBoundsException.
        return PinYinUtils.getPinYin(date).toLowerCase().substring(0, 1);
    }

    /**
     * 根据输入框中的值来过滤城市
     *
     * @param s
     * @return
     */

    public List<City> searchCustomCity(String s) {
        List<City> filterDateList = new ArrayList<City>();

        // 输入按字面匹配，不作为正则表达式解析
        Pattern p = Pattern.compile(Pattern.quote(s));
        // A city is added at most once, because the pinyin is checked only when the name does not
        // match. Matching is case-sensitive: "sh" finds any city whose pinyin contains "sh", but
        // the pinyin built by initCityView is lowercase, so "SH" matches no pinyin. An empty query
        // matches every city.
        for (int i = 0; i < allCities.size(); i++) {
            if (p.matcher(allCities.get(i).getName()).find()) {
                filterDateList.add(allCities.get(i));
            } else if (p.matcher(allCities.get(i).getPinyin()).find()) {
                filterDateList.add(allCities.get(i));
            }
        }
        return filterDateList;
    }


    /**
     * 依据拼音排序
     */
    public class ReservationCityPinyinComparator implements Comparator<ReservationGetCityListBean> {

        @Override
        public int compare(ReservationGetCityListBean o1, ReservationGetCityListBean o2) {
            // Only the first letter is compared, after each bean's sort letters pass through
            // getSingleFirstPinyin again.
            String py1 = getSingleFirstPinyin(o1.getSortLetters());
            String py2 = getSingleFirstPinyin(o2.getSortLetters());
            // "#" sorts after any letter: ("b", "#") returns -1, so the "b" city comes first; two
            // "#" entries are equal, and two letters compare alphabetically.
            if ("#".equals(py1) && "#".equals(py2)) {
                return 0;
            } else if ("#".equals(py2)) {
                return -1;
            } else if ("#".equals(py1)) {
                return 1;
            }
            return py1.compareTo(py2);
        }
    }


}
