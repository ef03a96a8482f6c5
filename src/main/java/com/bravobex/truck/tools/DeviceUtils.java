/*
 * Collects device, network and build details as plain values. Most identifier and telephony
 * getters return an empty string when the system service is missing or the value is null. The
 * permission-bound getters also catch any exception, so callers can drop results into a payload
 * without null checks. The build getters return Build fields as they are, with no null mapping.
 * getIP chooses between the Wi-Fi address and the first non-loopback IPv4 interface address,
 * according to getNetWorkStatus.
 */
package com.bravobex.truck.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;
import java.util.UUID;

/**
 * 设备信息（上传设备信息、意见反馈用）。
 * 需要权限或系统已不再提供的值（IMEI、IMSI、序列号等）取不到时返回 ""。
 */
@SuppressLint({"MissingPermission", "HardwareIds"})
public class DeviceUtils {

    // These are the return codes of getNetWorkStatus; getIP compares the result against
    // NETWORK_WIFI.
    private static final int NETWORK_NONE = 0;
    private static final int NETWORK_WIFI = 1;
    private static final int NETWORK_MOBILE = 2;

    // ---------------------------------------------------------------- 屏幕

    public static int getScreenW(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics reports the app's usable area, which can exclude the system bars, unlike the
        // getRealMetrics call in DensityUtil.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getScreenH(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    public static String getScreenDisplayID(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Returns the default display's numeric id as text, or an empty string when there is no
        // window manager.
        return wm == null ? "" : String.valueOf(wm.getDefaultDisplay().getDisplayId());
    }

    // ---------------------------------------------------------------- 标识

    public static String getAndroidID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = telephony(context);
            // getDeviceId throws SecurityException when the caller lacks the required permission,
            // and the catch turns that into an empty string. getIMSI and getSIMSerial follow the
            // same rule.
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getIMSI(Context context) {
        try {
            TelephonyManager tm = telephony(context);
            String imsi = tm == null ? null : tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getSIMSerial(Context context) {
        try {
            TelephonyManager tm = telephony(context);
            String serial = tm == null ? null : tm.getSimSerialNumber();
            return serial == null ? "" : serial;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 设备序列号
     */
    public static String getSerial() {
        try {
            // Build.getSerial exists from API 26 and throws SecurityException without its
            // permission; the catch maps that to an empty string. Older releases read the static
            // Build.SERIAL field instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return Build.getSerial();
            }
            return Build.SERIAL;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Google 服务框架 ID（十六进制），取不到时为 ""
     */
    public static String getGSFID(Context context) {
        Cursor cursor = null;
        try {
            // Passes "android_id" as the selection argument. The second column of the first row is
            // read as a decimal long.
            cursor = context.getContentResolver().query(Uri.parse("content://com.google.android.gsf.gservices"),
                    null, null, new String[]{"android_id"}, null);
            if (cursor == null || !cursor.moveToFirst() || cursor.getColumnCount() < 2) {
                return "";
            }
            String value = cursor.getString(1);
            // For example, "255" becomes "ff". A non-numeric value throws NumberFormatException
            // and returns an empty string.
            return value == null ? "" : Long.toHexString(Long.parseLong(value));
        } catch (Exception e) {
            return "";
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 由设备硬件信息拼出的 ID（不需要权限）
     */
    public static String getPsuedoUniqueID() {
        // Builds six digits after the fixed "35", each one a field's length mod 10. For example, a
        // 7-character BOARD contributes 7 and a 12-character MODEL contributes 2.
        String devIDShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
                + (Build.DEVICE.length() % 10) + (Build.MANUFACTURER.length() % 10)
                + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10);
        // The UUID halves are the hash of that digit string and the hash of FINGERPRINT. Devices
        // with identical build fields therefore get the same value.
        return new UUID(devIDShort.hashCode(), Build.FINGERPRINT.hashCode()).toString();
    }

    // ---------------------------------------------------------------- 运营商

    /**
     * 运营商网络代码（MCC+MNC）
     */
    public static String getMNC(Context context) {
        TelephonyManager tm = telephony(context);
        // The operator code is three MCC digits followed by two or three MNC digits. It can be
        // empty when the phone is not registered on a network.
        String op = tm == null ? null : tm.getNetworkOperator();
        return op == null ? "" : op;
    }

    public static String getCarrier(Context context) {
        TelephonyManager tm = telephony(context);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null ? "" : name.toLowerCase(Locale.getDefault());
    }

    // Can be null on devices without telephony; every caller in this class checks for null before
    // use.
    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    // ---------------------------------------------------------------- 网络

    /**
     * 当前网络：1 WiFi，2 移动网络，0 无网络
     */
    public static int getNetWorkStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network and a network that is not yet connected both count as none.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Any connected type other than Wi-Fi, such as Ethernet, is reported as mobile.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    /**
     * WiFi 时为 WiFi IP，否则为移动网络 IP
     */
    public static String getIP(Context context) {
        // With no network this still calls getGPRSIP, which returns an empty string if no
        // interface has an IPv4 address.
        return getNetWorkStatus(context) == NETWORK_WIFI ? getWifiIP(context) : getGPRSIP();
    }

    public static String getWifiIP(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        if (info == null) {
            return "";
        }
        int ip = info.getIpAddress();
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    /**
     * 第一个非回环 IPv4 地址
     */
    public static String getGPRSIP() {
        try {
            // Interfaces are scanned in the order the system lists them, so the first IPv4 match
            // may belong to any interface. IPv6 addresses are skipped.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // 无网络接口
        }
        return "";
    }

    public static String getWifiMacAddr(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the interface named wlan0 is read. If none has that name, the method
                // returns an empty string.
                if (!"wlan0".equalsIgnoreCase(ni.getName())) {
                    continue;
                }
                byte[] mac = ni.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // %02X prints a byte's unsigned value as two uppercase digits; for example, -6
                    // becomes "FA". The result has the form "AA:BB:CC:DD:EE:FF".
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            // 无网络接口
        }
        return "";
    }

    public static String getBluetoothMAC(Context context) {
        try {
            // getDefaultAdapter is null without Bluetooth hardware. getAddress can throw
            // SecurityException without permission, and the catch maps that to an empty string.
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            String address = adapter == null ? null : adapter.getAddress();
            return address == null ? "" : address;
        } catch (Exception e) {
            return "";
        }
    }

    // ---------------------------------------------------------------- 系统 / 构建

    public static String getOSVersion() {
        // Returns the same field as getBuildVersionRelease.
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getBuildBrand() {
        return Build.BRAND;
    }

    public static String getBuildHost() {
        return Build.HOST;
    }

    public static String getBuildTags() {
        return Build.TAGS;
    }

    public static long getBuildTime() {
        return Build.TIME;
    }

    public static String getBuildUser() {
        return Build.USER;
    }

    public static String getBuildVersionRelease() {
        return Build.VERSION.RELEASE;
    }

    public static String getBuildVersionCodename() {
        return Build.VERSION.CODENAME;
    }

    public static String getBuildVersionIncremental() {
        return Build.VERSION.INCREMENTAL;
    }

    public static int getBuildVersionSDK() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 支持的 ABI，至少两项（不足时补 ""）
     */
    public static String[] getSupportedABIS() {
        String[] abis = Build.SUPPORTED_ABIS;
        if (abis == null) {
            abis = new String[0];
        }
        // Arrays with two or more entries are returned unpadded, so callers can always index [0]
        // and [1].
        if (abis.length >= 2) {
            return abis;
        }
        String[] padded = new String[]{"", ""};
        // For example, {"arm64-v8a"} becomes {"arm64-v8a", ""}, and an empty list becomes {"",
        // ""}.
        System.arraycopy(abis, 0, padded, 0, abis.length);
        return padded;
    }

    public static String getBootloader() {
        return Build.BOOTLOADER;
    }

    public static String getDisplayVersion() {
        return Build.DISPLAY;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getCountry(Context context) {
        // Takes the country from the resources configuration's locale, while getLanguage reads
        // Locale.getDefault(), so the two can disagree.
        return context.getResources().getConfiguration().locale.getCountry();
    }

    public static String getFingerprint() {
        return Build.FINGERPRINT;
    }

    public static String getHardware() {
        return Build.HARDWARE;
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    public static String getDevice() {
        return Build.DEVICE;
    }

    public static String getBoard() {
        return Build.BOARD;
    }

    public static String getRadioVersion() {
        // Reads the radio firmware version at call time and can return null.
        return Build.getRadioVersion();
    }

    public static String getBuildID() {
        return Build.ID;
    }
}
