/*
 * Supplies the city list for the reservation city picker and searches it. getStationCityList first
 * tries cities stored in the local database and falls back to a network request. On success the
 * network list is cached in AppCache and given pinyin sort letters on a computation thread. It is
 * then sorted alphabetically with "#" entries last, converted to City objects, saved to the
 * database and shown by the activity. searchCustomCity filters whatever allCities currently holds,
 * which stays empty until a load has finished. The Rx work is registered in a CompositeDisposable
 * that callers reach through getDisposable.
 */
package com.bravobex.truck.business.mine.reservation.presenter;

import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BasePresenter;
import com.bravobex.truck.business.mine.reservation.model.ReservationGetCityListBean;
import com.bravobex.truck.business.mine.reservation.model.SSOGetDealerCityListModel;
import com.bravobex.truck.business.mine.reservation.model.SSOGetDealerCityListRequest;
import com.bravobex.truck.business.mine.reservation.model.SSOGetDealerCityListResponse;
import com.bravobex.truck.business.mine.reservation.view.ReservationCityPickerActivity;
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
 * 类描述：预约服务城市选择presenter
 */

public class CityPickerPresenter extends BasePresenter {

    /**
     * Raw city entries from the server or AppCache. The background task fills in their sort
     * letters and sorts them in place.
     */
    private List<ReservationGetCityListBean> cityLists;
    private VehicleMgr vehicleMgr;
    private VehicleBo vehicleBo;
    private String curCityName;
    private ReservationCityPickerActivity serverStationCityActivity;
    /**
     * Collects the background city-building task so the owner can dispose it through
     * getDisposable.
     */
    private CompositeDisposable disposable;
    private ReservationCityPinyinComparator pinyinComparator;
    // 所有的城市
    private ArrayList<City> allCities;

    /**
     * Orders cities by the first lowercase letter of their sort letters. Entries whose first
     * letter is "#" always sort after all others.
     */
    public class ReservationCityPinyinComparator implements Comparator<ReservationGetCityListBean> {

        @Override
        public int compare(ReservationGetCityListBean object1, ReservationGetCityListBean object2) {

            String sortLetters1 = getSingleFirstPinyin(object1.getSortLetters());
            String sortLetters2 = getSingleFirstPinyin(object2.getSortLetters());
            // Example: comparing "b" with "#" hits the next branch and returns -1, so "b" comes
            // first. Two "#" entries compare equal and keep their order, because Collections.sort
            // is stable.
            if ("#".equals(sortLetters1) && "#".equals(sortLetters2)) {
                return 0;
            } else if ("#".equals(sortLetters2)) {
                return -1;
            } else if ("#".equals(sortLetters1)) {
                return 1;
            }
            // Non-"#" letters use plain String order, so "a" sorts before "b" sorts before "z".
            return sortLetters1.compareTo(sortLetters2);
        }
    }

    public CityPickerPresenter(ReservationCityPickerActivity serverStationCityActivity) {
        super(serverStationCityActivity);
        disposable = new CompositeDisposable();
        allCities = new ArrayList<>();
        this.serverStationCityActivity = serverStationCityActivity;

        pinyinComparator = new ReservationCityPinyinComparator();
        vehicleMgr = new VehicleMgr(serverStationCityActivity);
        cityLists = new ArrayList<>();
    }

    public CompositeDisposable getDisposable() {
        return disposable;
    }

    public void getStationCityList() {
        // The current city name comes from the launching intent under the key "stationCityName"
        // and is passed to the view so it can mark that city.
        curCityName = serverStationCityActivity.getIntent().getExtras().getString("stationCityName");
        // Loaded here so that a later network success can record this vehicle's brand in AppCache.
        vehicleBo = vehicleMgr.getVehicle(AppConfig.getInstance().getUserId(), AppConfig.getInstance().getVin());
        cityLists = AppCache.getInstance().getReservationCitys();
        // A non-empty database result is shown directly with no network call. An empty or null
        // result triggers the request.
        allCities = (ArrayList<City>) DBManager.getInstance(serverStationCityActivity).getReservationCities();
        if (allCities != null && allCities.size() > 0) {
            serverStationCityActivity.initStationCityView(allCities, curCityName);
        } else {
            getReservationCityRequest();
        }
    }

    private void getReservationCityRequest() {
        SSOGetDealerCityListRequest request = new SSOGetDealerCityListRequest();
        SSOGetDealerCityListModel model = new SSOGetDealerCityListModel(serverStationCityActivity);
        model.getReservationCityList(request, new SSOGetDealerCityListListener() {
            @Override
            public void onSSOGetDealerCityListResponse(SSOGetDealerCityListResponse response, NetProgressDialog progressDialog) {
                // A null response is ignored without feedback to the user.
                if (response == null) {
                    return;
                }
                int errorCode = response.getErrorCode();
                String errorMsg = response.getErrorMsg();
                int appErrorCode = response.getAppErrcode();
                String appErrorMsg = response.getAppErrmsg();
                // Success is judged by appErrcode against CUSTOM_APP_NET_RESULT_SUCCESS, not by
                // the server errorCode.
                if (appErrorCode == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS) {
                    cityLists = response.getList();
                    if (vehicleBo != null) {
                        AppCache.getInstance().setReservationBrandName(vehicleBo.getBrandName());
                    }
                    // The list is cached before the pinyin processing runs, so the cache holds the
                    // same list object the background task then fills and sorts.
                    AppCache.getInstance().setReservationCitys(cityLists);
                    initCityView();
                } else {
                    showNetDialog(progressDialog, false, errorMsg);
                    // The server message is shown if present; otherwise
                    // onReservationGetCityListError substitutes its default text.
                    onReservationGetCityListError(errorMsg);
                }

            }
        });
    }

    private void onReservationGetCityListError(String errMsg) {
        // An empty or missing server message is replaced with a fixed default before the error
        // dialog is shown.
        if (StringUtils.isEmpty(errMsg)) {
            errMsg = "获取服务站城市列表失败";
        }
        serverStationCityActivity.showErrorDialog(errMsg);
    }


    /**
     * 初始化城市数据
     */
    private void initCityView() {
        // A null or empty list returns early and leaves allCities and the view unchanged.
        if (cityLists == null || cityLists != null && cityLists.size() < 1) {
            return;
        }
        // A fresh list is assigned before the background task starts, so a search during
        // processing sees a partly filled or empty list.
        allCities = new ArrayList<City>();
        Disposable disp = Completable.create(new CompletableOnSubscribe() {

            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                // 填充数据
                for (int i = 0; i < cityLists.size(); i++) {
                    // Stores the full pinyin of each city name; the comparator later uses only its
                    // first letter.
                    cityLists.get(i).setSortLetters(PinYinUtils.getPinYin(cityLists.get(i).getCityName()));
                }

                // 根据a-z进行排序
                Collections.sort(cityLists, pinyinComparator);

                for (int i = 0; i < cityLists.size(); i++) {
                    // The lowercase full pinyin becomes the City's pinyin. searchCustomCity
                    // matches against it case-sensitively, so "Bei" does not match "beijing".
                    City city = new City(cityLists.get(i).getCityName(), "未知", cityLists.get(i).getSortLetters().toLowerCase(), "-1");
                    allCities.add(city);
                }

                // Completing here makes the Action below run on the main thread, where the view
                // may be touched.
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
            @Override
            public void run() throws Exception {
                // Saved before display (which adds the located city and the hot-city header to
                // the list) so that later getStationCityList calls load from the database instead
                // of the network.
                DBManager.getInstance(mContext).addReservationCities(allCities);
                serverStationCityActivity.initStationCityView(allCities, curCityName);
            }
        });
        getDisposable().add(disp);
    }

    /*
     * 获取拼音的第一个字符（小写）
     */
    public  String getSingleFirstPinyin(String str) {
        // Converts the text to pinyin, lowercases it and keeps only its first character. For
        // example, "Beijing" gives "b".
        return PinYinUtils.getPinYin(str).toLowerCase().substring(0, 1);
    }

    /**
     * @param filterStr 输入的字符串
     * @return list
     */
    public List<City> searchCustomCity(String filterStr) {
        //  创建一个过滤后的城市集合
        ArrayList<City> filterCities = new ArrayList<City>();
        // The input is matched literally, so "." or "(" have no special meaning. find accepts
        // any substring, so "bei" matches "beijing".
        Pattern pat = Pattern.compile(Pattern.quote(filterStr));
        for (int i = 0; i < allCities.size(); i++) {
            if (pat.matcher(allCities.get(i).getName()).find()) {
                //按是否包含汉字过滤出城市
                filterCities.add(allCities.get(i));
            } else if (pat.matcher(allCities.get(i).getPinyin()).find()) {
                //按拼音过滤出城市
                filterCities.add(allCities.get(i));
            }
        }
        return filterCities;
    }
}
