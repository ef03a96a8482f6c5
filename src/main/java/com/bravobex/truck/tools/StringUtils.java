/*
 * Null-safe string checks shared by the other tools: emptiness, phone and password format by
 * precompiled regex, and forgiving number parsing.
 */
package com.bravobex.truck.tools;

import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    /** 11 位大陆手机号 */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 8-20 位，同时包含字母和数字 */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z]).{8,20}$");

    /**
     * null 或 "" 返回 true（不做 trim）
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * 是否为手机号
     */
    public static boolean isPhone(String phone) {
        return !isEmpty(phone) && PHONE.matcher(phone).matches();
    }

    /**
     * 转为 double，空串或不是数字时返回 0
     */
    public static double toDouble(String str) {
        if (isEmpty(str)) {
            return 0;
        }
        try {
            // Whitespace is trimmed first, so a blank string like " " fails parsing and yields 0.
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 密码是否符合规则：8-20 位，同时包含字母和数字
     */
    public static boolean verifyPassword(String password) {
        // For example "abc12345" passes, while "abcdefgh" fails the digit lookahead and a
        // 21-character string fails the length bound.
        return !isEmpty(password) && PASSWORD.matcher(password).matches();
    }
}
