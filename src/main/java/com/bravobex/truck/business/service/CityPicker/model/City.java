package com.bravobex.truck.business.service.CityPicker.model;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 类描述：城市. pinyin is the section key: a city's pinyin starts with its index letter, while the
 * located and hot entries carry the labels "定位城市" and "热门城市" there.
 */
public class City {
    private String name;
    private String province;
    private String pinyin;
    private String code;
    /** "1" shown, "0" hidden (shop and reservation city tables) */
    private String valid;

    public City(String name, String province, String pinyin, String code) {
        this.name = name;
        this.province = province;
        this.pinyin = pinyin;
        this.code = code;
        // Cities the pickers store in their tables without a flag are shown.
        this.valid = "1";
    }

    public City(String name, String province, String pinyin, String code, String valid) {
        this(name, province, pinyin, code);
        this.valid = valid;
    }

    /**
     * Section header of this city: the upper-cased first pinyin letter, the whole label for the
     * located and hot entries, "#" for anything else.
     */
    public String getSection() {
        if (TextUtils.isEmpty(pinyin)) {
            return "#";
        }
        String c = pinyin.substring(0, 1);
        Pattern p = Pattern.compile("[a-zA-Z]");
        Matcher m = p.matcher(c);
        if (m.matches()) {
            return c.toUpperCase();
        } else if (TextUtils.equals(c, "定") || TextUtils.equals(c, "热")) {
            return pinyin;
        }
        return "#";
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getCode() {
        return code;
    }

    public String getValid() {
        return valid;
    }
}
