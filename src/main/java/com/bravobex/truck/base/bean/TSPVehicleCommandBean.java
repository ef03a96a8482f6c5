package com.bravobex.truck.base.bean;

import java.io.Serializable;

/**
 * "command" object of a TSP vehicle (TSPVehicleInfoBean). The app reads none of its values; it is
 * only carried along, so it is Serializable like its owner.
 */
public class TSPVehicleCommandBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public TSPVehicleCommandBean() {
    }
}
