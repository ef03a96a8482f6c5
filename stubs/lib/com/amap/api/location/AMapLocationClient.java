/*
 * Stand-in for AMap location SDK (com.amap.api.location.AMapLocationClient): the device location
 * client. There is no positioning here: startLocation answers, on the main looper, with the
 * location set through setMockLocation (by a test or the start harness), or with an error result
 * (non-zero error code, like a device without a fix) when none is set. The first result comes
 * right after startLocation; in once-location mode the client then stops, otherwise a result
 * follows every option interval (at least 1000 ms) until stopLocation. The option in force at
 * each result is used.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {

    private static volatile AMapLocation mockLocation;

    /** Sets the location every client reports from now on; null reports "no fix". */
    public static void setMockLocation(AMapLocation location) {
        mockLocation = location;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private int startCount;

    public AMapLocationClient(Context context) {
    }

    public synchronized void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public synchronized void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public synchronized void startLocation() {
        started = true;
        final int start = ++startCount;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                deliver(start);
            }
        });
    }

    public synchronized void stopLocation() {
        started = false;
    }

    public synchronized boolean isStarted() {
        return started;
    }

    public synchronized void onDestroy() {
        started = false;
        listeners.clear();
    }

    private void deliver(final int start) {
        List<AMapLocationListener> targets;
        synchronized (this) {
            if (!started || start != startCount) {
                return;
            }
            if (option.isOnceLocation()) {
                started = false;
            } else {
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        deliver(start);
                    }
                }, Math.max(1000L, option.getInterval()));
            }
            targets = new ArrayList<>(listeners);
        }
        AMapLocation location = mockLocation;
        if (location == null) {
            location = new AMapLocation("lbs");
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP);
            location.setErrorInfo("no location fix");
        }
        for (AMapLocationListener listener : targets) {
            listener.onLocationChanged(location);
        }
    }
}
