/*
 * Converts coordinates between datums with fixed formulas. BD-09 to GCJ-02 shifts the point by
 * small constants and adjusts its radius and angle in polar form. GCJ-02 to WGS-84 subtracts an
 * offset evaluated at the GCJ-02 point itself. bd09_To_gps84 chains both steps, and BD2GCJ wraps
 * the first step for AMap LatLng objects. offset feeds coordinates relative to longitude 105 and
 * latitude 35 into transformLat and transformLon, then scales their results to degrees with the
 * ellipsoid constants.
 */
package com.bravobex.truck.tools;

import com.amap.api.maps.model.LatLng;

/**
 * 坐标系转换：WGS-84（GPS）、GCJ-02（高德/腾讯）、BD-09（百度）。数组结果均为 {纬度, 经度}。
 */
public class GPSUtil {

    private static final double PI = Math.PI;
    /**
     * Equals π·3000/180, about 52.36, and is used as the angular scale in the BD-09 correction
     * terms.
     */
    private static final double X_PI = PI * 3000.0 / 180.0;
    /** 克拉索夫斯基椭球长半轴 */
    private static final double A = 6378245.0;
    /** 偏心率平方 */
    private static final double EE = 0.00669342162296594323;

    /**
     * 百度 BD-09 转 GCJ-02（高德）
     */
    public static LatLng BD2GCJ(LatLng bd) {
        double[] gcj = bd09_To_Gcj02(bd.latitude, bd.longitude);
        return new LatLng(gcj[0], gcj[1]);
    }

    /**
     * 百度 BD-09 转 WGS-84
     */
    public static double[] bd09_To_gps84(double lat, double lon) {
        double[] gcj = bd09_To_Gcj02(lat, lon);
        return gcj02_To_Gps84(gcj[0], gcj[1]);
    }

    private static double[] bd09_To_Gcj02(double lat, double lon) {
        double x = lon - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        // Converts the adjusted radius and angle back to Cartesian form. Sine gives the y
        // (latitude) part and cosine gives the x (longitude) part, matching the {lat, lon} order.
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }

    /**
     * GCJ-02 转 WGS-84（近似：减去同一点的偏移量）；中国境外不转换
     */
    private static double[] gcj02_To_Gps84(double lat, double lon) {
        if (outOfChina(lat, lon)) {
            // Points outside the box are returned unchanged, because no offset is applied there.
            return new double[]{lat, lon};
        }
        double[] offset = offset(lat, lon);
        return new double[]{lat - offset[0], lon - offset[1]};
    }

    /** WGS-84 点 (lat, lon) 在 GCJ-02 中的纬度、经度偏移 */
    private static double[] offset(double lat, double lon) {
        // At exactly lon 105 and lat 35 both inputs are 0. Every sine term vanishes, so the
        // transforms return -100 and 300 before scaling.
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * PI;
        double magic = Math.sin(radLat);
        // magic = 1 − e²·sin²(lat); at the equator sin is 0, so magic and sqrtMagic are both 1.
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Dividing by the meridian radius a(1−e²)/magic^1.5 and multiplying by 180/π turns the
        // shift into degrees. The next line does the same with the parallel radius
        // a·cos(lat)/√magic.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * PI);
        return new double[]{dLat, dLon};
    }

    private static boolean outOfChina(double lat, double lon) {
        // A plain rectangle in degrees: every point inside it receives the offset.
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static double transformLat(double x, double y) {
        // x and y are the longitude and latitude offsets from 105 and 35. The result is a length
        // that offset() divides by the meridian radius.
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        // Same structure as transformLat with its own coefficients. offset() divides this result
        // by the parallel radius.
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }
}
