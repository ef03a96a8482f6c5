/*
 * City subclass that always passes a fixed label as City's third constructor argument.
 */
package com.bravobex.truck.business.service.CityPicker.model;

/**
 * 类描述：热门城市
 */
public class HotCity extends City {
    public HotCity(String name, String pinyin, String cityCode) {
        super(name, pinyin, "热门城市", cityCode);
    }
}
