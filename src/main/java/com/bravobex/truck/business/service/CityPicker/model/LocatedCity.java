/*
 * City subclass that always passes its own fixed label as City's third constructor argument.
 */
package com.bravobex.truck.business.service.CityPicker.model;

/**
 * 类描述：定位城市
 */
public class LocatedCity extends City {

    public LocatedCity(String name, String pinyin, String cityCode) {
        super(name, pinyin, "定位城市", cityCode);
    }

}
