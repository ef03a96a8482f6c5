/*
 * Shows drive-test dealers both as markers on a map and as rows in a pull-up list, and lets the
 * user pick one or open its details. onCreate reads the "carType" extra, builds
 * GetDriveTestDealerListPresenter with this activity and that car type, and asks it for dealers
 * near the current location. The public methods take results back into the view: initStationView
 * draws the markers, builds the adapter and routes its row, phone, radio and detail callbacks to
 * the presenter, while setRightCityName, setListViewSelection, showErrorDialog and
 * toServerStationDetail update or leave the screen. The "type" extra, read once in onCreate,
 * decides whether a row tap confirms the choice at once or only selects it. The map view needs the
 * activity's lifecycle calls, which the overrides forward.
 */
package com.bravobex.truck.business.mine.dirvetest.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bravobex.truck.R;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.mine.dirvetest.model.DriveTestDealerListBean;
import com.bravobex.truck.business.mine.dirvetest.presenter.GetDriveTestDealerListPresenter;
import com.bravobex.truck.dialog.CommonDialog;
import com.bravobex.truck.tools.AppTools;
import com.bravobex.truck.tools.DisplayUtil;
import com.bravobex.truck.tools.StringUtils;
import com.yinglan.scrolllayout.ScrollLayout;
import com.yinglan.scrolllayout.content.ContentListView;

import java.util.List;

/**
 * 描述:选择服务商页面
 */
public class ReservationStationDriveTestActivity extends BaseActivity {

    @BindView(R.id.ib_title_reservation_serviceprovider_back)
    ImageButton ibTitleReservationServiceproviderBack;

    @BindView(R.id.rll_title_name)
    TextView tvTitleReservationServiceproviderTitle;

    /**
     * Shows the current city name. Tapping it hands city choice to the presenter, and the error
     * dialog's retry reads this text as the city to search.
     */
    @BindView(R.id.tv_title_reservation_serviceprovider_right)
    TextView tvTitleReservationServiceproviderRight;
    /**
     * Needs onCreate, onResume, onPause, onSaveInstanceState and onDestroy from the activity; the
     * overrides below forward each of them.
     */
    @BindView(R.id.map_reservation_serviceprovider)
    MapView mMapView;
    /**
     * Sits inside mScrollLayout. It has no adapter until initStationView runs.
     */
    @BindView(R.id.lv_reservation_serviceprovider)
    ContentListView lvReservationServiceprovider;
    /**
     * Hidden in onCreate for both values of type.
     */
    @BindView(R.id.layout_submission)
    LinearLayout layoutSubmission;

    /**
     * Sliding panel that holds the list. Its background alpha follows the scroll progress, so it
     * fades as the panel moves.
     */
    @BindView(R.id.scroll_down_layout)
    ScrollLayout mScrollLayout;

    /**
     * Shown only after the panel has scrolled fully out (EXIT state). Tapping it opens the panel
     * again and hides the bar.
     */
    @BindView(R.id.rll_bottom)
    RelativeLayout rllBottom;

    /**
     * 1 (TYPE_SERVER) selects a dealer and submits it, -1 (TYPE_MAP) only browses on the map. It
     * defaults to TYPE_SERVER when the extra is absent, and it is passed on to the adapter.
     */
    private int type;

    /**
     * Title from the intent. A null or empty value falls back to the fixed default title.
     */
    private String title;
    /**
     * Assigned in initMapView. addMarker uses it, so initMapView must run before initStationView.
     */
    private AMap aMap;

    /**
     * Null until initStationView runs, so setListViewSelection with isAdapterChange true depends
     * on a list having been loaded.
     */
    private ReservationStationDriveTestAdapter adapter;

    private final int REQUEST_CITY = 0;

    /**
     * Read from the "carType" extra and fixed for the presenter at construction.
     */
    public String carType;

    /**
     * Last city returned through onActivityResult.
     */
    public String cityName;

    public static final int TYPE_SERVER = 1;
    public static final int TYPE_MAP = -1;

    private GetDriveTestDealerListPresenter reservationStationPresenter;
    /**
     * Created on the first error and reused for later ones.
     */
    private CommonDialog commonDialog;

    private String serviceStation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers. This must happen before any view field is
        // touched below.
        ButterKnife.bind(this);

        mScrollLayout = findViewById(R.id.scroll_down_layout);
        Intent inetnt = getIntent();
        carType = inetnt.getStringExtra("carType");
        // The presenter exists before the first request, and the first request searches by current
        // location, not by city.
        reservationStationPresenter = new GetDriveTestDealerListPresenter(this, carType);
        reservationStationPresenter.getSSOServerStationInfoByLocation();

        // Forwarded before initMapView so the map exists when getMap is called.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        initMapView();

        Intent intent = getIntent();
        if (intent != null) {
            //1服务商选择页面  其他地图
            type = intent.getIntExtra("type", TYPE_SERVER);
            title = intent.getStringExtra("title");
        }
        if (type == -1) {
            //地图处理
            layoutSubmission.setVisibility(View.GONE);
        } else {
            //服务商处理
            layoutSubmission.setVisibility(View.GONE);
        }

        //设置标题文本
        if (title != null && !title.equals("")) {
            tvTitleReservationServiceproviderTitle.setText(title);
        } else {
            tvTitleReservationServiceproviderTitle.setText("选择服务商");
        }

        // The panel can move at most 70% of the window height. For example, a 2000 px window gives
        // 1400.
        mScrollLayout.setMaxOffset((int) (DisplayUtil.getWindowHeight(this) * 0.7));
        // Lets the panel reach the EXIT state, which onScrollFinished uses to show the bottom bar.
        mScrollLayout.setIsSupportExit(true);
        mScrollLayout.setAllowHorizontalScroll(false);
        mScrollLayout.setOnScrollChangedListener(mOnScrollChangedListener);
        mScrollLayout.setToOpen();
        // Starts with a fully transparent background. After that the scroll listener sets alpha
        // from the progress.
        mScrollLayout.getBackground().setAlpha(0);


    }


    /**
     * 初始化地图显示
     */
    private void initMapView() {
        aMap = mMapView.getMap();
        //定位图标设置
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);//设置定位触发时间
        // The location dot follows the device's heading but the camera is not re-centred on it, so
        // the move to the first dealer in addMarker stays in place.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                // Returning false keeps the map's default marker-click handling, which shows the
                // title and snippet set in addMarker.
                return false;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 carries the chosen city under "CityName". The list is then fetched again
        // by distance within that city.
        if (resultCode == 2) {
            cityName = data.getStringExtra("CityName");
            reservationStationPresenter.getSSOServerStationInfoByDistance(cityName);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_reservation_serviceprovider_drive_testlayout;
    }

    @OnClick({R.id.ib_title_reservation_serviceprovider_back, R.id.tv_title_reservation_serviceprovider_right, R.id.rll_bottom, R.id.btn_submission})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submission:
                // The submit button only acts in dealer-selection mode.
                if (type == 1) {
                    reservationStationPresenter.onSubmission();
                }
                break;
            case R.id.ib_title_reservation_serviceprovider_back:
                finish();
                break;
            case R.id.tv_title_reservation_serviceprovider_right:
                reservationStationPresenter.onRightCityClick();
                break;
            case R.id.rll_bottom:
                // Reopens the panel and hides the bar that stood in for it while it was out of
                // view.
                mScrollLayout.setToOpen();
                rllBottom.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 设置右边的城市名称
     *
     * @param name
     */
    public void setRightCityName(String name) {
        // An empty name keeps the city text already shown.
        if (!StringUtils.isEmpty(name)) {
            tvTitleReservationServiceproviderRight.setText(name);
        }
    }

    /**
     * 设置选中项
     *
     * @param position
     */
    public void setListViewSelection(int position, boolean isAdapterChange) {
        // Always scrolls to the row. The highlight moves only when isAdapterChange is true.
        lvReservationServiceprovider.smoothScrollToPosition(position);
        if (isAdapterChange) {
            adapter.setSelectPostion(position);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * 初始化预约信息维修服务商列表
     *
     * @param stationInfoList
     */
    public void initStationView(List<DriveTestDealerListBean> stationInfoList, int locat) {
        // Markers are redrawn first. A new adapter then replaces any earlier list, so a new search
        // fully resets the rows and the highlight.
        addMarker(stationInfoList);
        adapter = new ReservationStationDriveTestAdapter(this, stationInfoList, type);
        lvReservationServiceprovider.setAdapter(adapter);
        // Marks the bean as checked before the rows redraw, so the row at locat shows its radio
        // checked and is highlighted. locat must be a valid index into the list.
        stationInfoList.get(locat).setIscheck(true);
        setListViewSelection(locat, true);
        lvReservationServiceprovider.smoothScrollToPosition(locat);

        adapter.setOnStationItemClick(new ReservationStationDriveTestAdapter.OnStationItemClick() {
            @Override
            public void onItemClick(int position) {
                //利用接口回调点击事件
                adapter.setSelectPostion(position);
                // In selection mode a row tap also counts as a radio tap and submits at once. In
                // map mode it only highlights the row and informs the presenter.
                reservationStationPresenter.changPoiStatus(position);
                if (type == 1) {
                    //1服务商选择页面  其他地图
                    reservationStationPresenter.onRadioClick(position);
                    adapter.setSelectPostion(position);
                    reservationStationPresenter.onSubmission();
                }
            }

            @Override
            public void onTelClick(String tel) {
                if (!StringUtils.isEmpty(tel)) {
                    //多个号码列表选择
                    AppTools.showCustomerSelectPhoneDialog(mContext, tel);
                }
            }

            @Override
            public void onRadioClick(int position) {
                if (type == 1) {
                    //1服务商选择页面  其他地图
                    reservationStationPresenter.onRadioClick(position);
                    adapter.setSelectPostion(position);
                    reservationStationPresenter.onSubmission();
                }
            }

            @Override
            public void onItemDetailClick(int position) {
                adapter.setSelectPostion(position);
                reservationStationPresenter.changPoiStatus(position);
                if (type == 1) {
                    // Selection mode and map mode open details through different presenter
                    // methods. In both, the row is highlighted first.
                    reservationStationPresenter.toServerStationDetail(position);
                } else {
                    reservationStationPresenter.mapToServerStationDetail(position);
                }

            }
        });
    }

    /**
     * 在地图上添加Marker
     */
    private void addMarker(List<DriveTestDealerListBean> stationInfoList) {

        // Removes every earlier marker so markers from a previous search do not remain.
        aMap.clear();

        for (DriveTestDealerListBean item : stationInfoList) {

            // Latitude and longitude arrive as strings. A value that is not numeric throws
            // NumberFormatException here.
            LatLng latLng = new LatLng(Double.parseDouble(item.getLat()), Double.parseDouble(item.getLon()));
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(latLng)
                    .title(item.getCity())
                    .snippet(item.getFullAddress());
            Marker marker = aMap.addMarker(markerOptions);
        }
        aMap.reloadMap();

        // Centres on the first dealer without changing zoom, since changeLatLng only moves the
        // camera target.
        LatLng latLng = new LatLng(Double.parseDouble(stationInfoList.get(0).getLat()), Double.parseDouble(stationInfoList.get(0).getLon()));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    private ScrollLayout.OnScrollChangedListener mOnScrollChangedListener = new ScrollLayout.OnScrollChangedListener() {
        @Override
        public void onScrollProgressChanged(float currentProgress) {
            if (currentProgress >= 0) {
                // Alpha is 255 minus 255 × progress. For example, progress 0.4 gives 102, so alpha
                // is 153; progress above 1 is clamped to 255, giving alpha 0.
                float precent = 255 * currentProgress;
                if (precent > 255) {
                    precent = 255;
                } else if (precent < 0) {
                    precent = 0;
                }
                mScrollLayout.getBackground().setAlpha(255 - (int) precent);
            }
            // Any scroll hides the bottom bar. It reappears only when a scroll ends in EXIT.
            if (rllBottom.getVisibility() == View.VISIBLE) {
                rllBottom.setVisibility(View.GONE);
            }
        }

        @Override
        public void onScrollFinished(ScrollLayout.Status currentStatus) {
            if (currentStatus.equals(ScrollLayout.Status.EXIT)) {
                rllBottom.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onChildScroll(int top) {
        }
    };

    public void showErrorDialog(String msg) {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this, R.style.ActionSheetDialogStyle);
        }
        // The dialog cannot be dismissed by touch or back, so the user must press cancel (finishes
        // the activity) or retry (searches again with the city shown in the title bar).
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);
        commonDialog.show();
        // The listener is replaced on every call, so the reused dialog always acts on this
        // activity's current state.
        commonDialog.setOnDialogCommonClickListener(new CommonDialog.OnDialogCommonClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                reservationStationPresenter.getSSOServerStationInfoByDistance(tvTitleReservationServiceproviderRight.getText().toString());
            }
        });
        commonDialog.setContentStr(msg);
        commonDialog.setDialogBtnStr("取消", "重试");
        commonDialog.settingLayout(R.dimen.dimen_common_270, R.dimen.dimen_common_153);
    }

    public void toServerStationDetail(Intent intent) {

        // Opened with request code 1. onActivityResult ignores the request code and reacts only to
        // result code 2.
        startActivityForResult(intent, 1);
    }
}
