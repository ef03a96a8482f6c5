/*
 * Presents a searchable city list for the drive-test flow and returns the tapped city's name to
 * the calling screen. The CustomAllCitiesType extra picks the data source. Types 1, 2 and 3 ask
 * CityPickerDriveTestPresenter for server data and build the list later in initStationCityView.
 * Any other value builds the list at once from the local city table in DBManager. Server results
 * first mark some cities invalid in DBManager, and the no-proxy path may first rebuild the
 * shop-city table from a full national list. The search box, the side index bar and the AMap
 * location listener all act on the adapter and the decoration at index 0, so they depend on the
 * list having been built.
 */
package com.bravobex.truck.business.mine.dirvetest.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.dirvetest.model.GetDriveTestAllCityListModel;
import com.bravobex.truck.business.mine.dirvetest.model.GetDriveTestAllCityListRequest;
import com.bravobex.truck.business.mine.dirvetest.model.GetDriveTestAllCityListResponse;
import com.bravobex.truck.business.mine.dirvetest.model.GetDriverTestNoProxyCityResponse;
import com.bravobex.truck.business.mine.dirvetest.model.GetReservationNoCityModel.ShopNoCity;
import com.bravobex.truck.business.mine.dirvetest.presenter.CityPickerDriveTestPresenter;
import com.bravobex.truck.business.mine.dirvetest.presenter.GetDriveTestAllCityListListener;
import com.bravobex.truck.business.service.CityPicker.LocationManager;
import com.bravobex.truck.business.service.CityPicker.adapter.CityListAdapter;
import com.bravobex.truck.business.service.CityPicker.adapter.InnerListener;
import com.bravobex.truck.business.service.CityPicker.adapter.OnPickListener;
import com.bravobex.truck.business.service.CityPicker.adapter.decoration.DividerItemDecoration;
import com.bravobex.truck.business.service.CityPicker.adapter.decoration.SectionItemDecoration;
import com.bravobex.truck.business.service.CityPicker.db.DBManager;
import com.bravobex.truck.business.service.CityPicker.model.City;
import com.bravobex.truck.business.service.CityPicker.model.HotCity;
import com.bravobex.truck.business.service.CityPicker.model.LocateState;
import com.bravobex.truck.business.service.CityPicker.model.LocatedCity;
import com.bravobex.truck.business.service.CityPicker.view.SideIndexBar;
import com.bravobex.truck.dialog.CommonDialog;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.network.base.JsonBaseResponse;
import com.bravobex.truck.tools.AppTools;
import com.bravobex.truck.tools.ObjectSaveUtils;
import com.bravobex.truck.tools.PinYinUtils;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.preferenceHelper.PreferenceHelper;
import com.bravobex.truck.widget.CustomTitleView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Acts as the search box's TextWatcher, the index bar's listener and the adapter's InnerListener,
 * which calls back into dismiss and locate.
 */
public class DriveTestCityPickerActivity extends BaseActivity implements TextWatcher, SideIndexBar.OnIndexTouchedChangedListener, InnerListener {
    @BindView(R.id.cp_clear_all)
    ImageView cpClearAll;
    @BindView(R.id.cp_city_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.cp_side_index_bar)
    SideIndexBar mIndexBar;
    @BindView(R.id.cp_overlay)
    TextView mOverlayTextView;
    @BindView(R.id.cp_empty_view)
    LinearLayout mEmptyView;
    @BindView(R.id.custom_title)
    CustomTitleView customTitleView;
    @BindView(R.id.cp_search_box)
    EditText mSearchBox;
    @BindView(R.id.cp_no_result_icon)
    ImageView cpNoResultIcon;
    @BindView(R.id.cp_no_result_text)
    TextView cpNoResultText;
    /**
     * Values of the CustomAllCitiesType extra. Only 1, 2 and 3 are branched on. Any other value,
     * including 4, takes the local database path in initView.
     */
    public static final int City_Type_ALL = 0;
    public static final int City_Type_Reservation = 1;
    public static final int City_Type_SHOP = 2;
    public static final int City_Type_SHOP_Reservation = 3;
    public static final int City_Type_SHOP_Create_Order = 4;
    /**
     * Comes from the stationCityName extra and becomes the current city only on the local database
     * path.
     */
    public String  curCityName;
    /**
     * City names from the no-proxy response; setShopCitiesUnValid marks these cities in DBManager,
     * and it must be filled before initDriveTestAllCityList reads it.
     */
    private List<City> mValidCityList;
    private List<City> mAllCities;
    private CityListAdapter mAdapter;
    /**
     * The list last pushed to the adapter and the section decoration; it can be the full list or a
     * search result.
     */
    private List<City> mResults;
    private List<HotCity> mHotCities;
    /*服务站城市搜索数据库*/
    private DBManager dbManager;

    private CityPickerDriveTestPresenter serverStationCityPresenter;
    /*当前城市*/
    private City mCurrentCity;
    private LocatedCity mLocatedCity;
    /**
     * One of the LocateState values; it is passed to the adapter when the adapter is created and
     * again after each accepted location fix.
     */
    private int locateState;
    private OnPickListener mOnPickListener;
    private LinearLayoutManager mLayoutManager;
    private LocationManager locationService;

    /*是否是自定义城市数据*/
    private boolean IsCustomAllCities = false;
    /**
     * Read from the intent and used again by retryCityRequest to repeat the same server request.
     */
    private int customAllCitiesType = 0;

    /**
     * Taken from the IsSave extra, default true; when false, dismiss stores nothing and only
     * returns the name in the intent.
     */
    private boolean isSave = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Needs the SectionItemDecoration at index 0 and mAdapter, which exist only once the list has
     * been built. An empty keyword restores the full list; any other keyword searches the
     * presenter's data in custom mode and the database otherwise.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString();
        // 根据输入的值查询匹配的数据
        if (TextUtils.isEmpty(keyword)) {
            cpClearAll.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
            // mResults then refers to the same list object as mAllCities, with the located city
            // and the hot-city entry still at its head.
            mResults = mAllCities;
            SectionItemDecoration sectionItemDecoration = (SectionItemDecoration) mRecyclerView.getItemDecorationAt(0);
            sectionItemDecoration.setData(mResults);
            mAdapter.updateData(mResults);
        } else {
            cpClearAll.setVisibility(View.VISIBLE);
            if (IsCustomAllCities){
                mResults = serverStationCityPresenter.searchCustomCity(keyword);
            }else{
                mResults = dbManager.searchCity(keyword);
            }
            SectionItemDecoration sectionItemDecoration = (SectionItemDecoration) mRecyclerView.getItemDecorationAt(0);
            sectionItemDecoration.setData(mResults);
            // For an empty or null result only the empty view is shown; the adapter keeps its
            // previous data underneath.
            if (mResults == null || mResults.isEmpty()) {
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                mEmptyView.setVisibility(View.GONE);
                mAdapter.updateData(mResults);
            }
        }
        // Each keyword change returns to the top, so a new result set is never shown partly
        // scrolled.
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void onIndexChanged(String firstPinYin, int ItemPosition) {
        // 滚动RecyclerView到索引位置
        if (mAdapter != null) {
            // The adapter is null until the list is built, so touches on the index bar are ignored
            // while server data loads.
            mAdapter.scrollToSection(firstPinYin);
        }
    }

    /**
     * Called by the location listener after a fix is accepted, so the located-city entry leaves
     * its placeholder text.
     */
    public void locationChanged(LocatedCity location, int state) {
        if (mAdapter != null) {
            // 定位完成之后更新数据
            mAdapter.updateLocateState(location, state);
        }
    }

    /**
     * Result code 2 plus the CityName extra is what the caller receives. With isSave true, the
     * VIN, the current vehicle's brand name (when a vehicle is cached) and the city name are also
     * stored through ObjectSaveUtils. With isSave false, only the extra is returned.
     */
    @Override
    public void dismiss(int position, City data) {
        Intent intent = DriveTestCityPickerActivity.this.getIntent();
        String vin = AppConfig.getInstance().getVin();
        // The brand is stored only when AppCache holds a current vehicle; the VIN is stored
        // whenever saving is on.
        if (isSave){
            ObjectSaveUtils.saveObject(this,ObjectSaveUtils.ORDERSERVICE_CITYNAME_VIN,vin);
            if (AppCache.getInstance().getCurVehicleInfo() != null) {
                String carType = AppCache.getInstance().getCurVehicleInfo().getBrandName();
                ObjectSaveUtils.saveObject(this, ObjectSaveUtils.ORDERSERVICE_CITYNAME_CARTYPE,carType);
            }
        }
        if (IsCustomAllCities){
            if (isSave){
                ObjectSaveUtils.saveObject(this,"OrderServiceCityName", data.getName());
            }
        }else{
            if (isSave){
                ObjectSaveUtils.saveObject(this,"OrderServiceCityName", data.getName());
            }
        }

        if (!isSave){
            intent.putExtra("CityName",data.getName());
        }

        // Runs before finish, whichever isSave path was taken.
        AppTools.setCookie(DriveTestCityPickerActivity.this);
        intent.putExtra("CityName",data.getName());
        // The intent is the one that started this screen, with the city name added, and it is
        // handed back as the result.
        setResult(2,intent);
        finish();
    }
    @Override
    public void locate() {
        // Locating restarts on every tap; a listener set by setOnPickListener is told first.
        if (mOnPickListener != null) {
            mOnPickListener.onLocate();
        }
        if (locationService != null) {
            locationService.start();
        }
    }

    /**
     * Hot cities and the located city are prepared first because both are passed to
     * CityListAdapter on either build path. The extras bundle is read without a null check, so the
     * caller must always pass extras.
     */
    private void initView() {
        initHotCities();
        initLocatedCity();
        cpClearAll.setVisibility(View.GONE);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        Bundle cityBundle = getIntent().getExtras();
        // The boolean extra is read here but then overwritten by each branch below, so only the
        // type extra decides the mode.
        IsCustomAllCities = cityBundle.getBoolean("IsCustomAllCities");
        customAllCitiesType = cityBundle.getInt("CustomAllCitiesType",0);
        curCityName = cityBundle.getString("stationCityName");
        String carType = cityBundle.getString("carType","");
        cityBundle.getString("productId","");
        // Defaults to true when the caller does not pass IsSave.
        isSave = cityBundle.getBoolean("IsSave", true);
        customTitleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        /*默认初始化防止上个页面已经查询过，导致数据加载拉了，查询不到城市的情况*/
        dbManager = DBManager.getInstance(this);
        dbManager.setAllShopCitiesValid();
        // Each server branch creates the presenter and shows a progress dialog. The list,
        // decorations and adapter are built later in initStationCityView, which also hides the
        // dialog.
        if (customAllCitiesType == City_Type_Reservation){
            IsCustomAllCities = true;
            serverStationCityPresenter= new CityPickerDriveTestPresenter(this);
            serverStationCityPresenter.getDriveTestCity(carType);//试乘试驾无代理城市列表
            ((BaseActivity)mContext).showNetProgressDialog();
        }else if (customAllCitiesType == City_Type_SHOP){
            IsCustomAllCities = true;
            serverStationCityPresenter= new CityPickerDriveTestPresenter(this);
            serverStationCityPresenter.getShopAllCityList();
            ((BaseActivity)mContext).showNetProgressDialog();
        }else if (customAllCitiesType == City_Type_SHOP_Reservation){
            IsCustomAllCities = true;
            serverStationCityPresenter= new CityPickerDriveTestPresenter(this);
            serverStationCityPresenter.getShopReservationNoCityList(carType);
            ((BaseActivity)mContext).showNetProgressDialog();
        }else{
            // The local path builds everything at once. The current city is made from the
            // stationCityName extra, with a default id of "0".
            IsCustomAllCities = false;
            initCurrentCity(new City(curCityName, "", "", "0"));
            initAllCities();
            // The section decoration is added at index 0 because afterTextChanged fetches it by
            // that index and casts it.
            mRecyclerView.addItemDecoration(new SectionItemDecoration(this, mAllCities), 0);
            mRecyclerView.addItemDecoration(new DividerItemDecoration(this), 1);
            mAdapter = new CityListAdapter(this, mAllCities, mCurrentCity, mHotCities, locateState);
            mAdapter.setInnerListener(this);
            mAdapter.setLayoutManager(mLayoutManager);
            mRecyclerView.setAdapter(mAdapter);
            // 热门城市 & 定位城市 RecyclerView 滚动监听
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // State 0 is RecyclerView's idle state; the location entry is refreshed only
                    // after a scroll stops, not on every frame.
                    if (newState == 0 ) {
                        mAdapter.refreshLocationItem();
                    }
                }
            });
            ((BaseActivity)mContext).hideNetProgressDialog();
        }
        // The search watcher is attached on both paths, but it needs the adapter, which exists
        // only once the list is built.
        mIndexBar.setOverlayTextView(mOverlayTextView).setOnIndexChangedListener(this);
        mSearchBox.addTextChangedListener(this);
    }

    /**
     * Uses the last location cached in AppConfig. Without a city name, a placeholder located city
     * with the "locating" text is shown, and a later fix replaces it through mListener.
     */
    private void initLocatedCity() {
        AMapLocation mapLocation = AppConfig.getInstance().location;
        // On a second call the existing located city is kept and the state is forced to SUCCESS.
        if (mLocatedCity == null) {
            if (mapLocation != null && !StringUtils.isEmpty(mapLocation.getCity())) {
                mLocatedCity = new LocatedCity(mapLocation.getCity(), "未知","0");
                locateState = LocateState.SUCCESS;// 定位成功
            } else {
                mLocatedCity = new LocatedCity(getString(R.string.cp_locating), "未知", "0");
                locateState = LocateState.LOCATING;// 定位中
            }
        } else {
            locateState = LocateState.SUCCESS;
        }
    }

    private void initCurrentCity(City city) {
        if (city != null) {
            city.setName(city.getName());
            mCurrentCity = city;
        }
    }

    /**
     * Filled once; the fixed codes are passed to HotCity as they stand.
     */
    private void initHotCities() {
        if (mHotCities == null || mHotCities.isEmpty()) {
            mHotCities = new ArrayList<>();
            mHotCities.add(new HotCity("上海市", "上海", "101020100"));
            mHotCities.add(new HotCity("北京市", "北京", "101010100"));
            mHotCities.add(new HotCity("广州市", "广东", "101280101"));
            mHotCities.add(new HotCity("深圳市", "广东", "101280601"));
            mHotCities.add(new HotCity("武汉市", "湖北", "101200101"));
            mHotCities.add(new HotCity("天津市", "天津", "101030100"));
            mHotCities.add(new HotCity("西安市", "陕西", "101110101"));
            mHotCities.add(new HotCity("南京市", "江苏", "101190101"));
            mHotCities.add(new HotCity("杭州市", "浙江", "101210101"));
        }
    }

    /**
     * When a non-empty list was already set, as initStationCityView does, it is kept and custom
     * mode is set. Otherwise the full list comes from the database, and the type resets to 0 so
     * search uses the database.
     */
    private void initAllCities() {
        //初始化搜索
        dbManager = DBManager.getInstance(this);
        if (mAllCities != null && !mAllCities.isEmpty()) {
            IsCustomAllCities = true;
        }else{
            mAllCities = dbManager.getAllCities();
            IsCustomAllCities = false;
            customAllCitiesType = 0;
        }
        // Inserts two entries at the head of the list object in place, so the list must allow
        // adds. Example: for a database list of 300 cities, index 0 is the located city, index 1
        // is the hot-city entry and the real cities start at index 2.
        mAllCities.add(0, mLocatedCity);
        mAllCities.add(1, new HotCity("热门城市", "未知", "0"));
        mResults = mAllCities;
    }

    /**
     * Clearing the text calls afterTextChanged with an empty keyword, which restores the full list
     * and hides this button.
     */
    @OnClick(R.id.cp_clear_all)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.cp_clear_all){
            mSearchBox.setText("");
        }
    }

    /**
     * 主动定位回调 （仅用于高德地图定位）
     */
    private AMapLocationListener mListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(com.amap.api.location.AMapLocation aMapLocation) {
            // A null fix and location type 10 are dropped without changing state.
            if (aMapLocation == null || aMapLocation.getLocationType() == 10) {
                return;
            }
            //定位之后更新数据
            if (aMapLocation.getLocationType() == 1 || aMapLocation.getLocationType() == 5
                    || aMapLocation.getLocationType() == 8) {
                // Only types 1, 5 and 8 update the located city; other types leave the placeholder
                // or the previous city in place. The fix is also stored in AppConfig, so
                // initLocatedCity can use it next time.
                mLocatedCity = new LocatedCity(aMapLocation.getCity(), aMapLocation.getProvince(),aMapLocation.getCityCode());
                locateState = LocateState.SUCCESS;
                AppConfig.getInstance().setLocation(aMapLocation);
                locationChanged(mLocatedCity, locateState);
            }
        }
    };

    /**
     * Unregistering before stopping means no fix arrives while the screen is hidden; onStart
     * registers and starts again.
     */
    @Override
    protected void onStop() {
        if (locationService!=null){
            locationService.unregisterListener(mListener);
            locationService.stop();
        }
        super.onStop();
        //隐藏dialog
        if (null != commonDialog && commonDialog.isShowing()) {
            // Nulling the field makes the next showErrorDialog build a new dialog.
            commonDialog.dismiss();
            commonDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels pending presenter requests so that replies cannot reach a destroyed
        // screen.
        if (serverStationCityPresenter != null) {
            serverStationCityPresenter.getDisposable().dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        locationService = LocationManager.getInstance(getApplicationContext());
        if(locationService!=null){

            // Registration and start repeat on every onStart, matching the teardown in onStop. A
            // "from" extra of 0 or 1 sets the default client option; any other value keeps
            // whatever option the LocationManager already holds.
            locationService.registerListener(mListener);
            int fromSource = getIntent().getIntExtra("from", 0);
            if (fromSource==0) {
                locationService.setLocationOption(locationService.getDefaultLocationClientOption());
            } else if (fromSource==1) {
                locationService.setLocationOption(locationService.getDefaultLocationClientOption());
            }
            //这里必须执行
            locationService.start();
        }
    }

    private CommonDialog commonDialog;

    /**
     * One dialog is reused while it exists. It cannot be dismissed by touch or back, so the user
     * must choose cancel, which finishes the screen, or retry. Nothing is shown once the activity
     * is finishing.
     */
    public void showErrorDialog(String error) {
            if (!isFinishing()) {
                if (commonDialog==null){
                    commonDialog = new CommonDialog(this, R.style.ActionSheetDialogStyle);
                }
                // The listener and text are set again on each call, so a reused dialog shows the
                // latest error.
                commonDialog.setCanceledOnTouchOutside(false);
                commonDialog.setCancelable(false);
                commonDialog.show();
                commonDialog.setOnDialogCommonClickListener(new CommonDialog.OnDialogCommonClickListener() {
                    @Override
                    public void onLeftClick() {
                        onBackPressed();
                    }

                    @Override
                    public void onRightClick() {
                        retryCityRequest();
                    }
                });
                commonDialog.setContentStr(error);
                commonDialog.setDialogBtnStr("取消","重试");
                commonDialog.settingLayout(R.dimen.dimen_common_270, R.dimen.dimen_common_153);
            }
    }

    /**
     * Repeats the request initView chose for the stored type and reads carType from the extras
     * again. Types outside 1 to 3 request the station city list, which relies on
     * serverStationCityPresenter having been created.
     */
    private void retryCityRequest() {
        String carType = getIntent().getExtras().getString("carType", "");
        if (customAllCitiesType == City_Type_Reservation) {
            serverStationCityPresenter.getDriveTestCity(carType);
        } else if (customAllCitiesType == City_Type_SHOP) {
            serverStationCityPresenter.getShopAllCityList();
        } else if (customAllCitiesType == City_Type_SHOP_Reservation) {
            serverStationCityPresenter.getShopReservationNoCityList(carType);
        } else {
            serverStationCityPresenter.getStationCityList();
        }
    }

    /**
     * Entry point for server city data. The given list becomes mAllCities, and initAllCities then
     * keeps it and prepends the located city and hot-city entries. After that it builds the same
     * decorations and adapter as the local path and hides the progress dialog.
     */
    public void initStationCityView(List<City> stationCityList,String stationCityName) {
        IsCustomAllCities = true;
        // The caller's list itself is kept and later gets the two head entries inserted in place.
        mAllCities = stationCityList;
        initCurrentCity(new City(stationCityName, "", "", "0"));
        initAllCities();
        mRecyclerView.addItemDecoration(new SectionItemDecoration(this, mAllCities), 0);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this), 1);
        mAdapter = new CityListAdapter(this, mAllCities, mCurrentCity, mHotCities, locateState);
        mAdapter.setInnerListener(this);
        mAdapter.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // 热门城市 & 定位城市 RecyclerView 滚动监听
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == 0 ) {
                    mAdapter.refreshLocationItem();
                }
            }
        });
        ((BaseActivity)mContext).hideNetProgressDialog();

    }
    public void setOnPickListener(OnPickListener listener) {
        this.mOnPickListener = listener;
    }
    /*授权后可选的城市*/
    public void setShopReservationNoCity(List<ShopNoCity> shopNoCities) {
        // A null list does nothing, leaving the progress dialog up. Otherwise each entry becomes a
        // City with its name and id, those cities are marked invalid in DBManager, and the
        // authorised list is requested from the presenter.
        if (shopNoCities!=null){
            dbManager = DBManager.getInstance(this);
            List<City> shopCityList = new ArrayList<>();
            for (ShopNoCity shopNoCity : shopNoCities) {
                shopCityList.add(new City(shopNoCity.getCityName(),"","",shopNoCity.getCityId(),"0"));
            }
            dbManager.setShopCitiesUnValid(shopCityList);
            serverStationCityPresenter.getShopShowCityList();//授权城市列表
        }

    }

    /**
     * Does the same work as setShopReservationNoCity: converts the names and ids, marks them
     * invalid, then requests the show-city list.
     */
    public void setShopCreateOrderNoCity(List<ShopNoCity> shopNoCities) {
        if (shopNoCities!=null){
            dbManager = DBManager.getInstance(this);
            List<City> shopCityList = new ArrayList<>();
            for (ShopNoCity shopNoCity : shopNoCities) {
                shopCityList.add(new City(shopNoCity.getCityName(),"","",shopNoCity.getCityId(),"0"));
            }
            dbManager.setShopCitiesUnValid(shopCityList);
            serverStationCityPresenter.getShopShowCityList();//授权城市列表
        }
    }
    /*获取试乘试驾无代理城市列表*/
    public void getDriverTestNoProxyCity(GetDriverTestNoProxyCityResponse getDriverTestNoProxyCityResponse){
        // Names from the response are kept in mValidCityList first, because both branches below
        // mark these cities invalid. A null response or null list does nothing.
        if (getDriverTestNoProxyCityResponse!=null && getDriverTestNoProxyCityResponse.getList() != null){
            mValidCityList = new ArrayList<>();
            for (String city : getDriverTestNoProxyCityResponse.getList()) {
                mValidCityList.add(new City(city, "", "", "", "0"));
            }
            PreferenceHelper preferenceHelper = new PreferenceHelper(this.getApplicationContext(),"ALL_SHOP_City_Version");
            String cityVersion = preferenceHelper.getValue("ALL_SHOP_City_Version");
            // When the server's city version matches the one stored in preferences, the local
            // shop-city table is reused. Otherwise the full national list is fetched and the table
            // is rebuilt before the invalid marking is applied.
            if (getDriverTestNoProxyCityResponse.getObject().getCurrentCityVersion().equals(cityVersion)){
                if (getDriverTestNoProxyCityResponse.getList() != null) {
                    dbManager = DBManager.getInstance(this);
                    dbManager.setShopCitiesUnValid(mValidCityList);
                    serverStationCityPresenter.getShopShowCityList();//试乘试驾可选城市列表
                }
            }else {//请求全国城市列表
                // After the rebuild, initDriveTestAllCityList applies mValidCityList and requests
                // the show-city list.
                getDriveTestAllCityList();
            }
        }
    }

    /**
     * Finishes without calling setResult, so the caller gets Android's default RESULT_CANCELED and
     * no city name.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The full-list request goes through its own model instead of the presenter, and its reply is
     * handled in the listener below.
     */
    private void getDriveTestAllCityList() {
        GetDriveTestAllCityListRequest getShopAllCityListRequest = new GetDriveTestAllCityListRequest();
        GetDriveTestAllCityListModel getDriveTestAllCityListModel = new GetDriveTestAllCityListModel(DriveTestCityPickerActivity.this.getApplicationContext());
        getDriveTestAllCityListModel.getShopAllCity(getShopAllCityListRequest,false,new GetDriveTestAllCityListListener(){

            @Override
            public void onGetShopAllCityResponse(GetDriveTestAllCityListResponse getShopAllCityListResponse, NetProgressDialog netProgressDialog) {
                // A null reply returns silently, leaving the progress dialog shown.
                if (getShopAllCityListResponse == null)return;
                getShopAllCityListResponse.getErrorCode();
                getShopAllCityListResponse.getErrorMsg();
                int appErrcode = getShopAllCityListResponse.getAppErrcode();
                getShopAllCityListResponse.getAppErrmsg();
                // On success the table is rebuilt first and the new version stored afterwards. The
                // version is stored even when the list is null. On failure the progress dialog is
                // hidden and the error dialog offers a retry.
                if (appErrcode  == JsonBaseResponse.CUSTOM_APP_NET_RESULT_SUCCESS){
                    String cityVersion = getShopAllCityListResponse.getObject().getCurrentCityVersion();
                    if (getShopAllCityListResponse.getList()!=null){
                        initDriveTestAllCityList(getShopAllCityListResponse.getList());
                    }
                    // This preference file and key are the same ones getDriverTestNoProxyCity
                    // reads, so the next visit with an unchanged version skips this fetch.
                    PreferenceHelper preferenceHelper = new PreferenceHelper(DriveTestCityPickerActivity.this.getApplicationContext(),"ALL_SHOP_City_Version");
                    preferenceHelper.putValue("ALL_SHOP_City_Version",cityVersion);
                } else {
                    ((BaseActivity)mContext).hideNetProgressDialog();
                    showErrorDialog(getShopAllCityListResponse.getErrorMsg());
                }
            }
        });
    }

    /**
     * Replaces the shop-city table with the national list, sorted by first pinyin letter. It then
     * marks mValidCityList invalid and asks for the show-city list. An empty or null list returns
     * before the table is cleared.
     */
    private void  initDriveTestAllCityList(List<String> allCityList){
        if (allCityList == null || allCityList.size() < 1)return;
        CompositeDisposable disposable = new CompositeDisposable();
        //根据a-z进行排序
        ShopAllCityPinyinComparator pinyinComparator = new ShopAllCityPinyinComparator();
        DBManager dbmanager = DBManager.getInstance(this.getApplicationContext());
        // Clearing first means the table holds only this list, with no rows left from an earlier
        // version.
        dbmanager.clearShopCities();
        List<City> dbCity = new ArrayList<>();
        List<GetDriveTestAllCityListResponse.ShopCity> cityNames = new ArrayList<>();
        for (String city : allCityList){
            cityNames.add(new GetDriveTestAllCityListResponse.ShopCity(city,""));
        }
        for(int i=0; i<cityNames.size(); i++){
            //对每一个名字单独获取拼音
            cityNames.get(i).setSortLetters(PinYinUtils.getPinYin(cityNames.get(i).getCityName()));
        }
        // Collections.sort is stable, and the comparator looks only at the first letter, so cities
        // with the same letter keep the server's order.
        Collections.sort(cityNames, pinyinComparator);

        // Ids are positions after sorting. Example: a sorted list of 北京, 广州, 上海 gets ids "0", "1"
        // and "2".
        for(int i=0; i<cityNames.size(); i++){
            //按排序后的位置生成城市id
            cityNames.get(i).setCityId(""+i);
        }
        // Each row takes the name, "未知", the lower-cased pinyin and the id; allCityList and
        // cityNames have the same size.
        for(int i=0; i<allCityList.size(); i++){
            dbCity.add(new City(cityNames.get(i).getCityName(),"未知",cityNames.get(i).getSortLetters().toLowerCase(),cityNames.get(i).getCityId()));
        }
        dbmanager.addShopCities(dbCity);
        // Marking runs after the insert, so the invalid flags apply to the rows just written.
        dbmanager.setShopCitiesUnValid(mValidCityList);
        serverStationCityPresenter.getShopShowCityList();//服务站可选城市列表
    }
    @Override
    public int getContentViewId() {
        return R.layout.activity_city_picker;
    }

    /**
     * Orders cities by the first letter of their pinyin only. Entries whose first letter is "#" go
     * after all others.
     */
    public class ShopAllCityPinyinComparator implements Comparator<GetDriveTestAllCityListResponse.ShopCity> {
        @Override
        public int compare(GetDriveTestAllCityListResponse.ShopCity o1, GetDriveTestAllCityListResponse.ShopCity o2) {
            String py1 = getSingleFirstPinyin(o1.getSortLetters());
            String py2 = getSingleFirstPinyin(o2.getSortLetters());
            // Example: 北京 gives "b" and 上海 gives "s", so 北京 sorts first. A "#" entry compared with
            // "s" returns 1 and sorts after it.
            if ("#".equals(py1) && "#".equals(py2)) {
                return 0;
            } else if ("#".equals(py2)) {
                return -1;// 使得#放在最下面
            } else if ("#".equals(py1)) {
                return 1;
            }
            return py1.compareTo(py2);// 首字母不同的情况
        }

    }
    /**
     * 获取汉字的拼音首字母
     */
    public String getSingleFirstPinyin(String str) {//返回整个字符串拼音的首字母（小写）
        // Converts the text to pinyin, lower-cases it and keeps the first character. The
        // comparator passes in sort letters that are already pinyin, so they go through the
        // conversion again.
        String pinyin = PinYinUtils.getPinYin(str);//整个城市名字的拼音
        pinyin = pinyin.toLowerCase();
        String first = pinyin.substring(0,1);
        return  first;
    }
}
