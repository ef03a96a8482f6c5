package com.bravobex.truck.business.service.CityPicker.adapter;

import com.bravobex.truck.business.service.CityPicker.model.City;

/**
 * Callbacks from the city list to its picker screen.
 */
public interface InnerListener {
    /** A city (list row, hot city or the located city) was tapped. */
    void dismiss(int position, City data);

    /** The located-city row was tapped after locating failed: locate again. */
    void locate();
}
