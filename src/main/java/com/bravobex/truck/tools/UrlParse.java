/*
 * Splits the query part of a URL into a map from key to value.
 */
package com.bravobex.truck.tools;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * URL 参数解析
 */
public class UrlParse {

    /**
     * 取 "?" 之后的 key=value 对（"#" 之后的部分不算）；没有 "=" 的参数值为 ""。值按 UTF-8 做 URL 解码，解码失败时保留原文。
     */
    public static Map<String, String> getUrlParams(String url) {
        Map<String, String> map = new HashMap<>();
        if (StringUtils.isEmpty(url)) {
            return map;
        }
        int start = url.indexOf('?');
        if (start < 0) {
            return map;
        }
        String query = url.substring(start + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        // Empty pieces from "&&" or a trailing "&" are skipped. A repeated key keeps its last
        // value, and keys are not decoded.
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            // Only the first '=' splits, so "k=a=b" maps k to "a=b". For example,
            // "p?id=7&flag&n=a+b#top" gives id=7, flag="", n="a b".
            int eq = pair.indexOf('=');
            if (eq < 0) {
                map.put(pair, "");
            } else {
                map.put(pair.substring(0, eq), decode(pair.substring(eq + 1)));
            }
        }
        return map;
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }
}
