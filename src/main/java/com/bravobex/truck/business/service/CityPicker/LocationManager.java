/*
 * Wraps one AMapLocationClient in a lazily created singleton that lets callers attach listeners,
 * apply options, and start or stop location updates. getInstance must come first; the client is
 * built from the context given on the first call. start and stop lock objLock and check isStarted,
 * so a repeated call does nothing. getDefaultLocationClientOption builds a single-fire,
 * high-accuracy option set and caches it; that set can then be handed to setLocationOption.
 */
package com.bravobex.truck.business.service.CityPicker;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationManager {

    /**
     * Lock shared by the constructor, start and stop around access to the client.
     */
    private final Object objLock = new Object();

    private AMapLocationClient client = null;

    private AMapLocationClientOption mOption;

    /**
     * Single instance handed out by getInstance.
     */
    private static LocationManager locationManager = null;

    private LocationManager (Context context) {
        synchronized (objLock) {
            if (client == null) {
                client = new AMapLocationClient(context);
            }
        }

    }

    /**
     * Only the first call constructs the instance; later calls return that same object and ignore
     * their context argument.
     */
    public static LocationManager getInstance (Context context) {
        if (locationManager == null) {
            synchronized (LocationManager.class) {
                if (locationManager == null) {
                    locationManager = new LocationManager(context);
                }
            }
        }
        return locationManager;
    }

    /**
     * A null listener is ignored; a non-null one is given to the client.
     */
    public void registerListener (AMapLocationListener listener) {
        if (listener != null) {
            client.setLocationListener(listener);
        }
    }

    public void unregisterListener (AMapLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /**
     * A null option is skipped, so the client keeps whatever options it already had.
     */
    public void setLocationOption (AMapLocationClientOption option) {
        if (option != null) {
            client.setLocationOption(option);
        }
    }

    /**
     * Built on the first call and then cached in mOption, so every caller gets the same object,
     * and changes one caller makes are seen by the others.
     */
    public AMapLocationClientOption getDefaultLocationClientOption() {
        if(mOption == null){
            mOption = new AMapLocationClientOption();
            //可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
            mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
            mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置为单次定位（默认false）
            mOption.setOnceLocation(true);
            //使用单次定位的时候，建议设置成true，可以提高首次定位速度（默认false）
            mOption.setOnceLocationLatest(true);
            //设置定位间隔,单位毫秒,默认为2000ms,最低1000ms
            //当定位模式为AMapLocationMode.Device_Sensors,是不支持产生回调的，所以改值无效
            mOption.setInterval(1000);
            //可选，设置是否返回逆地理地址信息。默认是true
            mOption.setNeedAddress(true);
            mOption.setMockEnable(true);
            // The HTTP timeout is 20 * 1000 = 20000 ms, that is, 20 seconds.
            mOption.setHttpTimeOut(20*1000);
            mOption.setLocationCacheEnable(false);
        }
        return mOption;
    }

    public void start(){
        synchronized (objLock){
            // Starting is skipped when the client is already running, so calling start twice
            // issues one startLocation.
            if(client != null && !client.isStarted()){
                client.startLocation();
            }
        }
    }

    public void stop(){
        synchronized (objLock){
            // stopLocation is called only on a running client, so stop before start does nothing.
            if(client != null && client.isStarted()){
                client.stopLocation();
            }
        }
    }


    public boolean isStart(){
        return client.isStarted();
    }

}
