/*
 * Converts text to a compact lowercase ASCII spelling through one shared ICU transliterator,
 * created on first use.
 */
package com.bravobex.truck.tools;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音（城市列表排序、索引字母用）
 */
public class PinYinUtils {

    private static Transliterator transliterator;

    /**
     * 汉字转为不带声调、不带空格的小写拼音（如 "北京" → "beijing"，"重庆" → "chongqing"），
     * 其它字符转为小写、空格去掉；
     * null 返回 ""
     */
    public static synchronized String getPinYin(String str) {
        if (StringUtils.isEmpty(str)) {
            return "";
        }
        // Created once and then reused; the synchronized method keeps its lazy creation and every
        // later use to one thread at a time.
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(str).replace(" ", "").toLowerCase();
    }
}
