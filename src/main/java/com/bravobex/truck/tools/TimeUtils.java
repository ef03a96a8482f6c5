/*
 * Formats and parses times for the app. Every helper except getIntervalByNow builds a fresh
 * SimpleDateFormat through sdf, so none of them shares parser state; DEFAULT_SDF is the one shared
 * instance, and getIntervalByNow locks whatever format it is given. The parsing helpers return 0,
 * null or the input on bad text, while stringToLong and stringForWeek throw ParseException.
 * getTimeFormat turns a timestamp into a label by checking the minute, hour, today and yesterday
 * windows in that order.
 */
package com.bravobex.truck.tools;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具。未指定格式时使用 "yyyy-MM-dd HH:mm:ss"。
 */
public class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 默认格式 "yyyy-MM-dd HH:mm:ss"（SimpleDateFormat 非线程安全，使用时对它加锁）
     */
    public static final SimpleDateFormat DEFAULT_SDF = new SimpleDateFormat(DEFAULT_PATTERN, Locale.CHINA);

    public enum TimeUnit {
        DAY, HOUR, MINUTE, SECOND, MILLISECOND
    }

    private static final long MINUTE_MS = 60 * 1000L;
    private static final long HOUR_MS = 60 * MINUTE_MS;
    private static final long DAY_MS = 24 * HOUR_MS;

    /**
     * A new instance per call, because SimpleDateFormat keeps mutable state while parsing and
     * formatting.
     */
    private static SimpleDateFormat sdf(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /**
     * 当前时间按 pattern 格式化
     */
    public static String getCurrentTime(String pattern) {
        return sdf(pattern).format(new Date());
    }

    /**
     * 当前时间戳（毫秒）
     */
    public static long getCurrentTimestamp() {
        return System.currentTimeMillis();
    }

    /**
     * 当前时间，"yyyy-MM-dd HH:mm:ss"
     */
    public static String getCurTimeString() {
        return getCurrentTime(DEFAULT_PATTERN);
    }

    /**
     * 是否为 "yyyy-MM-dd HH:mm:ss" 格式的日期（严格校验）
     */
    public static boolean isValidDate(String str) {
        if (StringUtils.isEmpty(str)) {
            return false;
        }
        SimpleDateFormat format = sdf(DEFAULT_PATTERN);
        // Non-lenient parsing rejects out-of-range fields, such as minute 61, instead of rolling
        // them over.
        format.setLenient(false);
        ParsePosition pos = new ParsePosition(0);
        format.parse(str, pos);
        // Parsing with a ParsePosition reports failure through the error index instead of
        // throwing. Requiring the index to reach the end also rejects trailing text, such as a
        // valid value followed by a space.
        return pos.getErrorIndex() < 0 && pos.getIndex() == str.length();
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转时间戳（毫秒），无法解析时返回 0
     */
    public static long getStringToDate(String time) {
        return getStringToDate(time, DEFAULT_PATTERN);
    }

    /**
     * 按 pattern 把时间串转为时间戳（毫秒），无法解析时返回 0
     */
    public static long getStringToDate(String time, String pattern) {
        Date date = stringToDate(time, pattern);
        return date == null ? 0 : date.getTime();
    }

    /**
     * 消息列表等处显示的时间：1 分钟内 "刚刚"，1 小时内 "N分钟前"，今天 "今天 HH:mm"，
     * 昨天 "昨天 HH:mm"，更早 "yyyy-MM-dd HH:mm"。
     */
    public static String getTimeFormat(long time) {
        long now = System.currentTimeMillis();
        long diff = now - time;
        // Both of the first checks need diff >= 0, so a future timestamp skips them. For example,
        // 150000 ms ago is past the minute window and gives 150000 / 60000 = 2 minutes.
        if (diff >= 0 && diff < MINUTE_MS) {
            return "刚刚";
        }
        if (diff >= 0 && diff < HOUR_MS) {
            return (diff / MINUTE_MS) + "分钟前";
        }
        // Local midnight of the current day. Today is the 24 hours after it and yesterday the 24
        // hours before it; anything outside both, including times after today, falls through to
        // the full date.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long todayStart = today.getTimeInMillis();
        if (time >= todayStart && time < todayStart + DAY_MS) {
            return "今天 " + longToString(time, "HH:mm");
        }
        if (time >= todayStart - DAY_MS && time < todayStart) {
            return "昨天 " + longToString(time, "HH:mm");
        }
        return longToString(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * 时间戳转 "yyyy-MM-dd HH:mm:ss"
     */
    public static String getTimeFullFormat(long time) {
        return longToString(time, DEFAULT_PATTERN);
    }

    /**
     * 时间戳转 "yyyy-MM-dd HH:mm"
     */
    public static String format(long time) {
        return longToString(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * 把 "yyyy-MM-dd HH:mm:ss"（或已是 pattern 格式）的时间串按 pattern 重新格式化；
     * 无法解析时原样返回。
     */
    public static String format(String time, String pattern) {
        if (StringUtils.isEmpty(time)) {
            return "";
        }
        // The default pattern is tried first, so a full timestamp can be shortened to the target
        // pattern; text already in the target pattern is parsed on the second try.
        Date date = stringToDate(time, DEFAULT_PATTERN);
        if (date == null) {
            date = stringToDate(time, pattern);
        }
        return date == null ? time : sdf(pattern).format(date);
    }

    /**
     * 时间戳（毫秒）按 pattern 格式化
     */
    public static String longToString(long time, String pattern) {
        return sdf(pattern).format(new Date(time));
    }

    /**
     * 按 pattern 解析时间串，无法解析时返回 null
     */
    public static Date stringToDate(String time, String pattern) {
        if (StringUtils.isEmpty(time)) {
            return null;
        }
        try {
            // Unlike isValidDate, this parser is lenient, and parse(String) may stop before the
            // end, so trailing text or out-of-range fields do not by themselves produce null.
            return sdf(pattern).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 按 pattern 把时间串转为时间戳（毫秒）
     */
    public static long stringToLong(String time, String pattern) throws ParseException {
        return sdf(pattern).parse(time).getTime();
    }

    /**
     * "yyyy-MM-dd" 是星期几：1 = 周一 … 7 = 周日
     */
    public static int stringForWeek(String date) throws ParseException {
        Calendar c = Calendar.getInstance();
        c.setTime(sdf("yyyy-MM-dd").parse(date));
        int day = c.get(Calendar.DAY_OF_WEEK); // 周日 = 1
        // Calendar numbers Sunday 1 through Saturday 7. Subtracting 1 maps Monday (2) to 1 and
        // Saturday to 6, and Sunday is moved to 7.
        return day == Calendar.SUNDAY ? 7 : day - 1;
    }

    /**
     * time（按 format 解析）到现在经过了多少个 unit（向下取整）。无法解析时返回 Long.MAX_VALUE，
     * 即视为很久以前。
     */
    public static long getIntervalByNow(String time, TimeUnit unit, SimpleDateFormat format) {
        Date date;
        try {
            // The format may be shared, as DEFAULT_SDF is, so parsing happens while holding its
            // lock.
            synchronized (format) {
                date = format.parse(time);
            }
        } catch (Exception e) {
            return Long.MAX_VALUE;
        }
        long diff = System.currentTimeMillis() - date.getTime();
        // Division truncates toward zero: 150 minutes ago gives 2 for HOUR, and a time 90 minutes
        // in the future gives -1.
        switch (unit) {
            case DAY:
                return diff / DAY_MS;
            case HOUR:
                return diff / HOUR_MS;
            case MINUTE:
                return diff / MINUTE_MS;
            case SECOND:
                return diff / 1000L;
            default:
                return diff;
        }
    }
}
