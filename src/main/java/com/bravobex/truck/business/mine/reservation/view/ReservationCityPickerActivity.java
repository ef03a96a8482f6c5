/*
 * Shows a searchable city list for choosing a service city and returns the choice to the caller.
 * In the default mode the list comes from the local city database and the adapter is built at once
 * in initView. In the reservation mode CityPickerPresenter fetches the cities and
 * initStationCityView builds the adapter later, so mAdapter stays null until then. Both paths
 * prepend a located-city row and a hot-city row, and mAllCities, mResults and the section
 * decoration share one list. The AMap location listener updates the located row while the activity
 * is started, and dismiss either saves the picked name locally or returns it as the CityName
 * extra.
 */
package com.bravobex.truck.business.mine.reservation.view;

import android.app.Activity;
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
import com.bravobex.truck.business.mine.reservation.presenter.CityPickerPresenter;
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
import com.bravobex.truck.tools.ObjectSaveUtils;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.widget.CustomTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择
 */

public class ReservationCityPickerActivity extends BaseActivity implements TextWatcher, SideIndexBar.OnIndexTouchedChangedListener, InnerListener {

    /**
     * Filled by ReservationCityPickerActivity_ViewBinding from the layout returned by
     * getContentViewId.
     */
    @BindView(R.id.cp_search_box)
    EditText mSearchBox;
    @BindView(R.id.cp_city_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.cp_overlay)
    TextView mOverlayTextView;
    @BindView(R.id.cp_side_index_bar)
    SideIndexBar mIndexBar;
    @BindView(R.id.cp_no_result_icon)
    ImageView cpNoResultIcon;
    @BindView(R.id.cp_no_result_text)
    TextView cpNoResultText;
    @BindView(R.id.cp_empty_view)
    LinearLayout mEmptyView;
    @BindView(R.id.cp_clear_all)
    ImageView cpClearAll;


    @BindView(R.id.custom_title)
    CustomTitleView customTitle;

    private LinearLayoutManager mLayoutManager;

    private CityListAdapter mAdapter;

    /**
     * Includes the two rows that initAllCities inserts at positions 0 and 1.
     */
    private List<City> mAllCities; //所有城市列表
    private List<HotCity> mHotCities; //热门城市列表
    /**
     * Points to mAllCities whenever the search box is empty, and otherwise to the latest search
     * result list.
     */
    private List<City> mResults; //搜索结果列表
    private City mCurrentCity; //当前城市

    /**
     * True when the list comes from the server instead of the local database; afterTextChanged
     * uses it to choose between searching through the presenter or through dbManager.
     */
    private boolean IsCustomAllCities = false;

    /**
     * 城市列表类型
     */
    public static final int City_Type_ALL = 0;
    public static final int City_Type_Reservation = 1;
    /**
     * Read from the CustomAllCitiesType extra; initAllCities resets it to City_Type_ALL when it
     * falls back to the database list.
     */
    private int customAllCitiesType = City_Type_ALL;

    /**
     * When false, dismiss saves nothing and hands the city back in the result intent instead.
     */
    private boolean isSave = true;//是否保存到本地

    /**
     * Created only in the reservation mode; search, the retry button, onStop and onRestart use it
     * from then on.
     */
    private CityPickerPresenter serverStationCityPresenter;

    //定位需要的声明
    private LocationManager locationManager;//定位管理类
    /**
     * Stays null until initLocatedCity or a location callback sets it.
     */
    private LocatedCity mLocatedCity;
    private int locateState;//定位状态: 132 成功, 123 定位中

    /**
     * Set only through setOnPickListener; while it is null, locate() does nothing.
     */
    private OnPickListener mOnPickListener;
    private DBManager dbManager;
    private CommonDialog commonDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // customTitle is used right after super.onCreate, so BaseActivity must have set the layout
        // and bound the views by then.
        super.onCreate(savedInstanceState);
        customTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        locationManager = LocationManager.getInstance(getApplicationContext());
        // The listener is registered here, while onStop unregisters it. After a stop,
        // onRestart registers it again and restarts the manager.
        locationManager.registerListener(mAMapLocationListener);
        locationManager.start();
        initView();
    }

    private void initView() {
        //设置data
        initHotCities();
        // Must run before initAllCities, which inserts mLocatedCity at position 0, and before the
        // adapter reads locateState.
        initLocatedCity();
        cpClearAll.setVisibility(View.GONE);

        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        // The launching intent must carry extras, because args is used without a null check.
        Bundle args = getIntent().getExtras();
        IsCustomAllCities = args.getBoolean("IsCustomAllCities");
        customAllCitiesType = args.getInt("CustomAllCitiesType", City_Type_ALL);
        String stationCityName = args.getString("stationCityName");
        String carType = args.getString("carType", "");
        String productId = args.getString("productId", "");//服务单商品id
        isSave = args.getBoolean("IsSave", true);//是否保存到本地

        dbManager = DBManager.getInstance(ReservationCityPickerActivity.this);
        dbManager.setAllShopCitiesValid();
        // The reservation type overrides the IsCustomAllCities extra; the list is fetched, and the
        // adapter, decorations and scroll listener are set up later in initStationCityView.
        if (customAllCitiesType == City_Type_Reservation) {
            //可预约城市列表从服务端获取
            IsCustomAllCities = true;
            serverStationCityPresenter = new CityPickerPresenter(this);
            serverStationCityPresenter.getStationCityList();
            ((BaseActivity) mContext).showNetProgressDialog();
        } else {
            IsCustomAllCities = false;
            // The station city from the extras becomes the current city given to the adapter;
            // City's other fields are passed empty.
            initCurrentCity(new City(stationCityName, "", "", "0"));
            initAllCities();

            // Added at indices 0 and 1 so afterTextChanged can cast getItemDecorationAt(0) to
            // SectionItemDecoration; the section decoration gets the same list as the adapter.
            mRecyclerView.addItemDecoration(new SectionItemDecoration(this, mAllCities), 0);
            mRecyclerView.addItemDecoration(new DividerItemDecoration(this), 1);

            mAdapter = new CityListAdapter(this, mAllCities, mCurrentCity, mHotCities, locateState);
            mAdapter.setInnerListener(this);
            mAdapter.setLayoutManager(mLayoutManager);
            mRecyclerView.setAdapter(mAdapter);

            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Refreshes the located-city row only once scrolling has stopped.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        mAdapter.refreshLocationItem();
                    }
                }
            });
            ((BaseActivity) mContext).hideNetProgressDialog();
        }

        // Touching a letter on the side bar reports to onIndexChanged, and each edit of the search
        // box reports to afterTextChanged.
        mIndexBar.setOverlayTextView(mOverlayTextView).setOnIndexChangedListener(this);
        mSearchBox.addTextChangedListener(this);
    }

    /**
     * 定位数据初始化
     */
    private void initLocatedCity() {
        // Reads the location cached in AppConfig, which the listener below updates on each
        // successful fix.
        AMapLocation location = AppConfig.getInstance().getLocation();

        // A city already set by the location callback is kept, and only the state is marked as
        // success.
        if (mLocatedCity == null) {
            if (location == null || StringUtils.isEmpty(location.getCity())) {//未定位成功
                // Without a cached city, the row shows the cp_locating text until
                // onLocationChanged delivers a fix.
                mLocatedCity = new LocatedCity(getString(R.string.cp_locating), "未知", "0");
                locateState = LocateState.LOCATING;
            } else {//以前定位成功
                mLocatedCity = new LocatedCity(location.getCity(), "未知", "0");
                locateState = LocateState.SUCCESS;
            }
        } else {//已有定位城市
            locateState = LocateState.SUCCESS;
        }
    }

    /**
     * 初始化当前城市
     *
     * @param thisCity 当前存储的城市
     */
    private void initCurrentCity(City thisCity) {
        // A null city leaves mCurrentCity unchanged.
        if (null != thisCity) {
            thisCity.setName(thisCity.getName());
            mCurrentCity = thisCity;
        }
    }

    private void initHotCities() {

        // Fills the fixed hot-city list once; later calls keep the existing list.
        if (null == mHotCities || mHotCities.isEmpty()) {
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


    private void initAllCities() {
        dbManager = DBManager.getInstance(ReservationCityPickerActivity.this);

        // A non-empty list set beforehand, as initStationCityView does, is kept as the custom
        // list; otherwise the database list replaces it and the mode falls back to all cities.
        if (null != mAllCities && !mAllCities.isEmpty()) {//自定义全部城市,执行可预约保养城市查询
            IsCustomAllCities = true;

        } else {
            mAllCities = dbManager.getAllCities();
            IsCustomAllCities = false;
            customAllCitiesType = City_Type_ALL;
        }
        // Example: a list of 300 cities becomes 302 entries, with the located city at 0 and the
        // hot-city header at 1, and mResults points to that same list.
        mAllCities.add(0, mLocatedCity);
        mAllCities.add(1, new HotCity("热门城市", "未知", "0"));
        mResults = mAllCities;
    }

    /**
     * 获取可预约保养城市失败接口
     */
    public void showErrorDialog(String message) {
        // No dialog is shown once the activity is finishing, since its window is going away.
        if (!isFinishing()) {
            // One dialog is reused across failures, and its click listener and text are set again
            // on each call.
            if (commonDialog == null) {
                commonDialog = new CommonDialog(this, R.style.ActionSheetDialogStyle);
            }
            // Outside touches and the back key cannot dismiss it, so the user must choose cancel,
            // which finishes the activity, or retry, which repeats the server request.
            commonDialog.setCanceledOnTouchOutside(false);
            commonDialog.setCancelable(false);
            commonDialog.show();
            commonDialog.setOnDialogCommonClickListener(new CommonDialog.OnDialogCommonClickListener() {
                @Override
                public void onLeftClick() {
                    finish();
                }

                @Override
                public void onRightClick() {
                    serverStationCityPresenter.getStationCityList();
                }
            });
            commonDialog.setContentStr(message);
            commonDialog.setDialogBtnStr("取消", "重试");
            commonDialog.settingLayout(R.dimen.dimen_common_270, R.dimen.dimen_common_153);
        }
    }

    /**
     * 获取可预约保养城市列表
     *
     * @param customAllCities
     * @param stationCityName
     */
    public void initStationCityView(List<City> customAllCities, String stationCityName) {
        // Setting mAllCities before initAllCities makes it keep this list and prepend the located
        // and hot rows, so customAllCities itself gains those two entries.
        IsCustomAllCities = true;
        mAllCities = customAllCities;
        initCurrentCity(new City(stationCityName, "", "", "0"));
        initAllCities();

        mRecyclerView.addItemDecoration(new SectionItemDecoration(this, mAllCities), 0);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this), 1);

        mAdapter = new CityListAdapter(this, mAllCities, mCurrentCity, mHotCities, locateState);
        mAdapter.setInnerListener(this);
        mAdapter.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mAdapter.refreshLocationItem();
                }
            }
        });
        ((BaseActivity) mContext).hideNetProgressDialog();
    }

    /**
     * 输入框监听
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Runs after every edit, including the setText("") issued by the clear icon.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString();
        if (TextUtils.isEmpty(keyword)) {//无输入
            cpClearAll.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
            // Restores the full list, with the located and hot rows included.
            mResults = mAllCities;

            ((SectionItemDecoration) mRecyclerView.getItemDecorationAt(0)).setData(mResults);
            mAdapter.updateData(mResults);
        } else {
            cpClearAll.setVisibility(View.VISIBLE);
            // Custom lists are searched by the presenter, and database lists by dbManager.
            if (IsCustomAllCities) {//执行可预约保养城市查询

                mResults = serverStationCityPresenter.searchCustomCity(keyword);
            } else {
                mResults = dbManager.searchCity(keyword);
            }

            ((SectionItemDecoration) mRecyclerView.getItemDecorationAt(0)).setData(mResults);
            // With no matches only the empty view changes; the adapter is updated only when there
            // are results.
            if (null == mResults || mResults.isEmpty()) {
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                mEmptyView.setVisibility(View.GONE);
                mAdapter.updateData(mResults);
            }
        }
        // Each change jumps back to the top of the list.
        mRecyclerView.scrollToPosition(0);
    }

    /**
     * SideIndexBar字母变化回调
     *
     * @param letter 变化之后的字母
     */
    @Override
    public void onIndexChanged(String letter, int position) {
        // mAdapter is null until the reservation list has loaded, so index touches made before
        // then are ignored.
        if (mAdapter != null) {
            mAdapter.scrollToSection(letter);
        }
    }

    //Picker's Listener
    @Override
    public void dismiss(int position, City data) {
        // The result reuses the launching intent, so its original extras go back to the caller
        // along with any CityName.
        Intent intent = getIntent();
        String vin = AppConfig.getInstance().getVin();
        // Stores the current vehicle's VIN and, if a vehicle is cached, its brand name next to the
        // picked city.
        if (isSave) {
            //保存当前车辆vin到sp
            ObjectSaveUtils.saveObject(ReservationCityPickerActivity.this, ObjectSaveUtils.ORDERSERVICE_CITYNAME_VIN, vin);
            if (AppCache.getInstance().getCurVehicleInfo() != null) {
                String carType = AppCache.getInstance().getCurVehicleInfo().getBrandName();
                //保存车型到sp
                ObjectSaveUtils.saveObject(ReservationCityPickerActivity.this, ObjectSaveUtils.ORDERSERVICE_CITYNAME_CARTYPE, carType);
            }
        }

        if (this.IsCustomAllCities) {//自定义全部城市
            if (isSave) {
                ObjectSaveUtils.saveObject(ReservationCityPickerActivity.this,
                        "OrderServiceCityName", data.getName());
            }

        } else {
            if (isSave) {
                ObjectSaveUtils.saveObject(ReservationCityPickerActivity.this,
                        "OrderServiceCityName", data.getName());
            }
        }
        // When saving is off, the picked name reaches the caller only through this CityName extra.
        if (!isSave) {
            intent.putExtra("CityName", data.getName());
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void locate() {
        // Location restarts only when a pick listener has been set.
        if (null != mOnPickListener) {
            mOnPickListener.onLocate();
            locationManager.start();
        }
    }

    public void setOnPickListener(OnPickListener listener) {
        mOnPickListener = listener;
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Stops location and drops the pending city-list request. onRestart starts them again when
        // the activity comes back.
        if (null != locationManager) {
            locationManager.unregisterListener(mAMapLocationListener);
            locationManager.stop();
        }
        if (serverStationCityPresenter != null) {
            serverStationCityPresenter.getDisposable().clear();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (null != locationManager) {
            locationManager.registerListener(mAMapLocationListener);
            locationManager.start();
        }
        // Refetches the list only while the adapter has never been built, that is, when the
        // request cleared in onStop had not finished.
        if (serverStationCityPresenter != null && mAdapter == null) {
            serverStationCityPresenter.getStationCityList();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_city_picker;
    }

    @OnClick(R.id.cp_clear_all)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.cp_clear_all) {
            // Clearing the text triggers afterTextChanged with an empty keyword, which restores
            // the full list.
            mSearchBox.setText("");
        }
    }

    /**
     * Only fixes with error code 0 update the located row, and the fix is also cached in AppConfig
     * for the next initLocatedCity.
     */
    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                //定位成功回调信息，设置相关消息
                if (aMapLocation.getErrorCode() == 0) {
                    mLocatedCity = new LocatedCity(aMapLocation.getCity(), aMapLocation.getProvince(), aMapLocation.getCityCode());
                    locateState = LocateState.SUCCESS;
                    AppConfig.getInstance().setLocation(aMapLocation);
                    locationChanged(mLocatedCity, locateState);
                }
            }
        }
    };

    /**
     * 页面显示回调通知根据定位状态设置提示信息
     *
     * @param location 定位到的城市
     * @param state    定位状态: 132 成功, 123 定位中
     */
    public void locationChanged(LocatedCity location, int state) {
        // Before the adapter exists the update is dropped, but mLocatedCity and locateState keep
        // it for when the adapter is built.
        if (mAdapter != null) {
            mAdapter.updateLocateState(location, state);
        }
    }
}
