/*
 * Shows nearby service stations both as markers on an AMap map and as a list inside a draggable
 * ScrollLayout sheet, with loading and selection handled by ReservationStationPresenter. onCreate
 * starts the presenter's location-based lookup, and the public methods initStationView,
 * setRightCityName, setListViewSelection, showErrorDialog and toServerStationDetail are the ways
 * results are pushed back into the screen. The page type read from the intent decides whether
 * choosing a station submits it (TYPE_SERVER) or only opens its detail. initStationView must run
 * before setListViewSelection is called with changeSelect true, because it creates the list
 * adapter. Each activity lifecycle callback forwards to the MapView.
 */
package com.bravobex.truck.business.mine.reservation.view;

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
import com.bravobex.truck.business.mine.reservation.model.ReservationDealaeListBean;
import com.bravobex.truck.business.mine.reservation.presenter.ReservationStationPresenter;
import com.bravobex.truck.dialog.CommonDialog;
import com.bravobex.truck.tools.AppTools;
import com.bravobex.truck.tools.DisplayUtil;
import com.bravobex.truck.tools.StringUtils;
import com.yinglan.scrolllayout.ScrollLayout;
import com.yinglan.scrolllayout.content.ContentListView;

import java.util.List;

/**
 * 预约保养 -- 查询附近的服务站
 */
public class ReservationStationActivity extends BaseActivity {

    @BindView(R.id.scroll_down_layout)
    ScrollLayout mScrollLayout;
    @BindView(R.id.rll_title_name)
    TextView tvTitleReservationServiceproviderTitle;
    @BindView(R.id.tv_title_reservation_serviceprovider_right)
    TextView tvTitleReservationServiceproviderRight;
    @BindView(R.id.lv_reservation_serviceprovider)
    ContentListView lvReservationServiceprovider;
    @BindView(R.id.layout_submission)
    LinearLayout layoutSubmission;
    @BindView(R.id.ib_title_reservation_serviceprovider_back)
    ImageButton ibTitleReservationServiceproviderBack;
    @BindView(R.id.rll_bottom)
    RelativeLayout rllBottom;
    @BindView(R.id.map_reservation_serviceprovider)
    MapView mMapView;
    private ReservationStationPresenter reservationStationPresenter;
    /**
     * Request code checked in onActivityResult for the city selection result.
     */
    private final int REQUEST_CITY = 0;
    /**
     * TYPE_MAP and TYPE_SERVER are compared with the "type" extra stored in the type field.
     */
    public static final int TYPE_MAP = -1;
    public static final int TYPE_SERVER = 1;
    //dialog
    private CommonDialog commonDialog;
    /*页面类型，取自intent的type*/
    private int type;
    /*页面标题，取自intent的title*/
    private String title;
    private String serviceStation;
    //高德地图
    private AMap aMap;                                                                                              //定义一个地图对象


    @Override
    public int getContentViewId() {
        return R.layout.activity_reservation_serviceprovider_alayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mScrollLayout = (ScrollLayout) findViewById(R.id.scroll_down_layout);
        reservationStationPresenter = new ReservationStationPresenter(this);
        reservationStationPresenter.getSSOServerStationInfoByLocation();
        // MapView.onCreate must receive the saved state before initMapView calls getMap.
        mMapView.onCreate(savedInstanceState);
        initMapView();
        Intent intent = getIntent();
        if (null != intent) {
            // When the extra is absent the page behaves as TYPE_SERVER, so station taps submit the
            // choice.
            type = intent.getIntExtra("type", TYPE_SERVER);
            title = intent.getStringExtra("title");
        }
        if (type == TYPE_MAP) {
            layoutSubmission.setVisibility(View.GONE);
        } else {
            layoutSubmission.setVisibility(View.GONE);
        }
        // A null or empty title falls back to the default heading.
        if (title != null && !title.equals("")) {
            tvTitleReservationServiceproviderTitle.setText(title);
        } else {
            tvTitleReservationServiceproviderTitle.setText("选择服务商");
        }
        /*滑动控制*/;
        // The sheet may be dragged down by up to 70% of the window height, e.g. 1400 px on a 2000
        // px window.
        mScrollLayout.setMaxOffset((int) (DisplayUtil.getWindowHeight(this) * 0.7));
        mScrollLayout.setIsSupportExit(true);
        mScrollLayout.setAllowHorizontalScroll(false);
        mScrollLayout.setOnScrollChangedListener(mOnScrollChangedListener);
        mScrollLayout.setToOpen();
        // The sheet starts open with background alpha 0 until the first scroll event recomputes it
        // in mOnScrollChangedListener.
        mScrollLayout.getBackground().setAlpha(0);
    }

    /**
     * 初始化AMap对象
     */
    private void initMapView() {
        // aMap is kept in a field because addMarker later clears and repopulates the same map.
        aMap = mMapView.getMap();
        MyLocationStyle myLocationStyle;                                                                            //定义一个显示定位信息的对象
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);//设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.myLocationType(5);        //设置定位蓝点的Style
        aMap.setMyLocationStyle(myLocationStyle);                                                        //设置定位的Style
        aMap.setMyLocationEnabled(true);                                              //启用定位
        AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
            // marker点击时回调的接口
            // 返回值 true 点击marker后除了显示信息窗口外不会进行其他操作
            // false 除了显示信息窗口外还会定位到marker
            @Override
            public boolean onMarkerClick(Marker marker) {
                return false;
            }
        };
        aMap.setOnMarkerClickListener(markerClickListener);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        /*在activity执行onResume时必须调用mMapView.onResume ()，实现地图生命周期管理*/
        mMapView.onResume();

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        /*在activity执行onPause时必须调用mMapView. onPause ()，实现地图生命周期管理*/
        mMapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        /*在activity执行onSaveInstanceState时必须调用mMapView. onSaveInstanceState (outState)，实现地图生命周期管理*/
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        /*在activity执行onDestroy时必须调用mMapView.onDestroy()，实现地图生命周期管理*/
        if (mMapView != null) {
            mMapView.onDestroy();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the city request reloads stations, this time by distance
        // rather than by location.
        if (requestCode == REQUEST_CITY && resultCode == RESULT_OK) {
            reservationStationPresenter.getSSOServerStationInfoByDistance();
        }
    }

    @OnClick({R.id.ib_title_reservation_serviceprovider_back,
            R.id.tv_title_reservation_serviceprovider_right,
            R.id.btn_submission, R.id.rll_bottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_title_reservation_serviceprovider_back:
                finish();
                break;
            case R.id.tv_title_reservation_serviceprovider_right:
                reservationStationPresenter.onRightCityClick();
                break;
            case R.id.btn_submission:
                // Submission acts only on TYPE_SERVER pages; on other page types the button does
                // nothing.
                if (type == TYPE_SERVER) {
                    reservationStationPresenter.onSubmission();
                }
                break;
            case R.id.rll_bottom:
                // Tapping the bottom bar reopens the sheet and hides the bar; the scroll listener
                // also hides it on any drag.
                mScrollLayout.setToOpen();
                rllBottom.setVisibility(View.GONE);
                break;
        }
    }

    public void setRightCityName(String cityName) {
        // Empty city names are ignored, so the previous label stays.
        if (!StringUtils.isEmpty(cityName)) {
            tvTitleReservationServiceproviderRight.setText(cityName);
        }
    }

    private ReservationStationAdapter adapter;

    /**
     * Scrolls the list to position; with changeSelect true it also marks that row selected, which
     * needs adapter from initStationView, otherwise a NullPointerException is thrown.
     */
    public void setListViewSelection(int position,boolean changeSelect) {
        lvReservationServiceprovider.smoothScrollToPosition(position);
        if(changeSelect){
            adapter.setSelectPostion(position);
            adapter.notifyDataSetChanged();
        }
    }

    public void initStationView(List<ReservationDealaeListBean> dealerBeans, int pos) {
        // Markers are drawn before the adapter is built; addMarker needs a non-empty list because
        // it centres on element 0.
        addMarker(dealerBeans);
        adapter = new ReservationStationAdapter(this, dealerBeans, type);
        lvReservationServiceprovider.setAdapter(adapter);
        // pos must be a valid index; the bean at pos is flagged checked, then its row is selected
        // and scrolled to.
        dealerBeans.get(pos).setIscheck(true);
        setListViewSelection(pos,true);
        lvReservationServiceprovider.smoothScrollToPosition(pos);
        adapter.setOnStationItemClick(new ReservationStationAdapter.OnStationItemClick() {
            @Override
            public void onItemClick(int pos) {
                // Row tap: the selection and marker state update first; on TYPE_SERVER pages the
                // radio choice is also recorded and submitted at once, so one tap both selects and
                // submits.
                adapter.setSelectPostion(pos);
                reservationStationPresenter.changPoiStatus(pos);
                if (type == TYPE_SERVER) {
                    reservationStationPresenter.onRadioClick(pos);
                    adapter.setSelectPostion(pos);
                    reservationStationPresenter.onSubmission();
                }

            }

            @Override
            public void onTelClick(String tel) {
                if (!StringUtils.isEmpty(tel)) {
                    AppTools.showCustomerSelectPhoneDialog(mContext, tel);
                }
            }

            @Override
            public void onRadioClick(int pos) {
                // Radio taps act only on TYPE_SERVER pages; they record, highlight and submit the
                // choice without the changPoiStatus call a row tap makes.
                if (type == TYPE_SERVER) {
                    reservationStationPresenter.onRadioClick(pos);
                    adapter.setSelectPostion(pos);
                    reservationStationPresenter.onSubmission();
                }
            }

            @Override
            public void onItemDetailClick(int pos) {
                // Detail taps always select the row, then open the server or map variant of the
                // detail page depending on type.
                adapter.setSelectPostion(pos);
                reservationStationPresenter.changPoiStatus(pos);
                if (type == TYPE_SERVER) {
                    reservationStationPresenter.toServerStationDetail(pos);
                } else {
                    reservationStationPresenter.mapToServerStationDetail(pos);
                }
            }

        });
    }


    /**
     * 在地图上添加一堆mark点
     */
    private void addMarker(List<ReservationDealaeListBean> dealerBeans) {
        // Clearing first removes markers from any earlier call, so repeated loads do not stack
        // them.
        aMap.clear();
        for (ReservationDealaeListBean dealerBean : dealerBeans) {
            // Coordinates arrive as strings; a null or non-numeric lat or lon makes
            // Double.parseDouble throw and aborts the whole marker load.
            LatLng temp = new LatLng(Double.parseDouble(dealerBean.getLat()), Double.parseDouble(dealerBean.getLon()));
            // Each marker's info window uses the station's city as title and its address as
            // snippet.
            aMap.addMarker(new MarkerOptions().position(temp).title(dealerBean.getCity()).snippet(dealerBean.getAddress()));
        }
        aMap.reloadMap();
        // The camera is centred on the first station without changing zoom; an empty list throws
        // IndexOutOfBoundsException here.
        LatLng latLng = new LatLng(Double.parseDouble(dealerBeans.get(0).getLat()), Double.parseDouble(dealerBeans.get(0).getLon()));
        //将地图移动到第一个服务站
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));

    }

    /**
     * 拖拽监听
     */
    private ScrollLayout.OnScrollChangedListener mOnScrollChangedListener = new ScrollLayout.OnScrollChangedListener() {
        @Override
        public void onScrollProgressChanged(float currentProgress) {
            // Progress maps inversely to background alpha: 0.4 gives precent 102 and alpha 153;
            // values above 1 are clamped so alpha never goes below 0, and negative progress leaves
            // the alpha unchanged.
            if (currentProgress >= 0) {
                float precent = 255 * currentProgress;
                if (precent > 255) {
                    precent = 255;
                } else if (precent < 0) {
                    precent = 0;
                }

                mScrollLayout.getBackground().setAlpha(255 - (int) precent);
            }
            // Any drag hides the bottom bar; tapping rll_bottom then opens the sheet again.
            if (rllBottom.getVisibility() == View.VISIBLE) {
                rllBottom.setVisibility(View.GONE);
            }
        }

        @Override
        public void onScrollFinished(ScrollLayout.Status currentStatus) {
            currentStatus.equals(ScrollLayout.Status.EXIT);
        }

        @Override
        public void onChildScroll(int top) {
        }
    };
    public void showErrorDialog(String error) {
        // The dialog is created once and reused; its listener, text, button labels and size are
        // reapplied on every call.
        if (null == commonDialog) {
            commonDialog = new CommonDialog(this,
                    R.style.ActionSheetDialogStyle);
        }
        // Outside taps and back are disabled, so the user must choose between closing the page and
        // retrying.
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);
        commonDialog.show();
        commonDialog.setOnDialogCommonClickListener(new CommonDialog.OnDialogCommonClickListener() {
            @Override
            public void onLeftClick() {
                ReservationStationActivity.this.finish();
            }
            @Override
            public void onRightClick() {
                // Retry reloads by distance, not through the initial location lookup.
                reservationStationPresenter.getSSOServerStationInfoByDistance();
            }
        });
        commonDialog.setContentStr(error);
        commonDialog.setDialogBtnStr("取消", "重试");
        commonDialog.settingLayout(R.dimen.dimen_common_270,R.dimen.dimen_common_153);
    }

    public void toServerStationDetail(Intent intent) {
        // Request code 1 does not match REQUEST_CITY, so returning from the detail page never
        // triggers the distance reload in onActivityResult.
        startActivityForResult(intent, 1);
    }
}
