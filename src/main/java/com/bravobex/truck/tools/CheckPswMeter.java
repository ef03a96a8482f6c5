/*
 * Scores a password from 0 to 3 by counting how many character classes it contains.
 */
package com.bravobex.truck.tools;

/**
 * 密码强度
 */
public class CheckPswMeter {

    /**
     * 按包含的字符种类（数字、小写字母、大写字母、其它符号）计算强度：
     * 1 种为 1（弱），2 种为 2（中），3 种及以上为 3（强）；空串为 0。
     */
    public static int checkPasWordIntensity(String password) {
        if (StringUtils.isEmpty(password)) {
            return 0;
        }
        // Only ASCII digits and letters have their own class. Any other character, including
        // non-ASCII letters or spaces, counts as other.
        boolean digit = false, lower = false, upper = false, other = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (c >= '0' && c <= '9') {
                digit = true;
            } else if (c >= 'a' && c <= 'z') {
                lower = true;
            } else if (c >= 'A' && c <= 'Z') {
                upper = true;
            } else {
                other = true;
            }
        }
        int kinds = (digit ? 1 : 0) + (lower ? 1 : 0) + (upper ? 1 : 0) + (other ? 1 : 0);
        // Example: "abc123" has 2 classes and gives 2, and "Ab1!" has 4 classes, capped to 3.
        return Math.min(kinds, 3);
    }
}
