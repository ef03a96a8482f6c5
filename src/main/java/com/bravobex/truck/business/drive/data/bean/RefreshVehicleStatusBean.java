/*
 * Holds a single observable refresh status code for data binding. setStatus stores the code and
 * then notifies listeners of the status property, so bound views update on every set, even when
 * the value is unchanged.
 */
package com.bravobex.truck.business.drive.data.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.bravobex.truck.BR;

import javax.inject.Inject;

public class RefreshVehicleStatusBean extends BaseObservable {

    /**
     * The codes fall into two ranges, -1 to 2 and 100 to 102, and nothing enforces that status
     * holds one of them.
     */
    public static final int REFRESH_VEHICLE_NULL = -1;
    public static final int REFRESH_VEHICLE_SUCCESS = 0;
    public static final int REFRESH_VEHICLE_FAIL = 1;
    public static final int REFRESH_VEHICLE_RUNNING = 2;
    public static final int REFRESH_VEHICLE_TIME_OUT = 100;
    public static final int REFRESH_VEHICLE_HTTP_HANDING = 101;
    public static final int REFRESH_VEHICLE_MESSAGE_WAITING = 102;

    /**
     * Starts at 0, the same value as REFRESH_VEHICLE_SUCCESS, until setStatus is called.
     */
    @Bindable
    private int status;

    @Inject
    public RefreshVehicleStatusBean() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        // The notification follows the assignment so that observers reading getStatus see the new
        // value.
        notifyPropertyChanged(BR.status);
    }
}
