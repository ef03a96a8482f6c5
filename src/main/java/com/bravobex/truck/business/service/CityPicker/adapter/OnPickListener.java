package com.bravobex.truck.business.service.CityPicker.adapter;

/**
 * Set by whoever wants to hear about the picker re-locating.
 */
public interface OnPickListener {
    void onLocate();
}
