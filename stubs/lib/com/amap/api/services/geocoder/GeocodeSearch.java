/*
 * Stand-in for AMap search SDK (com.amap.api.services.geocoder.GeocodeSearch): the map provider's
 * geocoding web service, which can't be reached here. A reverse geocode answers with the queried
 * point itself, formatted as "lat, lon" with six decimals, delivered to the listener on the main
 * looper with the SDK's success code 1000.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.Locale;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    /** AMapException.CODE_AMAP_SUCCESS */
    private static final int CODE_SUCCESS = 1000;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnGeocodeSearchListener target = listener;
                if (target == null) {
                    return;
                }
                LatLonPoint point = query.getPoint();
                RegeocodeAddress address = new RegeocodeAddress();
                address.setFormatAddress(String.format(Locale.US, "%.6f, %.6f",
                        point.getLatitude(), point.getLongitude()));
                target.onRegeocodeSearched(new RegeocodeResult(query, address), CODE_SUCCESS);
            }
        });
    }
}
