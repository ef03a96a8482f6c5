/*
 * Static helpers for an Android app that check which packages are installed, open map apps and the
 * phone dialer through intents, manage WebView cookies and the push alias, resize grids and reach
 * private framework members through reflection, and read or reset the clipboard. The methods are
 * independent of each other. The exceptions are that the map launchers rely on isInstalled, the
 * navigation and phone dialogs call the map and call helpers, and getSystemUUID persists through
 * setSystemUUID. The only lasting state is the stored UUID preference and the global cookie and
 * clipboard managers.
 */
package com.bravobex.truck.tools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import androidx.core.app.ActivityCompat;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.maps.model.LatLng;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.database.ssouser.SSOUserBo;
import com.bravobex.truck.database.ssouser.SSOUserTableMgr;
import com.bravobex.truck.dialog.CustomActionSheetDialog;
import com.bravobex.truck.dialog.RescuePhoneDialog;
import com.bravobex.truck.tools.preferenceHelper.PreferenceHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.List;
import java.util.UUID;

public class AppTools {

    /**
     * 手机是否安装了app
     */
    public static boolean isInstalled(Context context, String packageName) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // Scans every installed package linearly and matches the exact package name. A null list
        // or no match yields false.
        if (packageInfos != null) {
            for (PackageInfo packageInfo : packageInfos) {
                if (packageInfo.packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 跳转到百度高德地图
     */
    public static void goToBaiduMap(Context mContext, double latitude, double longitude, String name) {
        // When the client is missing, a toast is shown and no intent is started, so the caller
        // gets no other signal.
        if (!isInstalled(mContext, "com.baidu.BaiduMap")) {
            ToastUtil.showToast(mContext, "请先安装百度地图客户端");
            return;
        }
        Intent intent = new Intent();
        // The intent carries no action and only a data URI, so the system resolves it by the
        // custom scheme. The name is percent-encoded with Uri.encode so a "|" or "&" in it cannot
        // break the query.
        intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:"
                + latitude + "," + longitude + "|name:" + Uri.encode(name) +"&mode=driving&src=" +
                mContext.getPackageName()));
        mContext.startActivity(intent);// 启动调用
    }

    /**
     * 跳转到高德
     */
    public static void goToGaodeMap(Context mContext, double latitude, double longitude, String name) {

        if (!isInstalled(mContext, "com.autonavi.minimap")) {
            ToastUtil.showToast(mContext, "请先安装高德地图客户端");
            return;
        }
        // The coordinates go through GPSUtil.BD2GCJ before being placed in the URI, so callers
        // pass the same values they give to goToBaiduMap.
        LatLng gcjLatlng = GPSUtil.BD2GCJ(new LatLng(latitude, longitude));
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("androidamap://navi?sourceApplication=").append("amap")
                .append("&lat=").append(gcjLatlng.latitude)
                .append("&lon=").append(gcjLatlng.longitude)
                .append("&keywords=" + Uri.encode(name))
                .append("&dev=").append(0)
                .append("&style=").append(2);
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
        // Restricting the intent to this package sends the VIEW intent to that client only, never
        // to another app that handles the scheme.
        intent.setPackage("com.autonavi.minimap");
        mContext.startActivity(intent);
    }

    /**
     * 跳转到腾讯地图
     */
    public static void goToTencentMap(Context mContext, double latitude, double longitude, String name) {

        if (!isInstalled(mContext, "com.tencent.map")) {
            ToastUtil.showToast(mContext, "请先安装腾讯地图客户端");
            return;
        }
    }


    /**
     * 同步 cookie
     */
    public static void synCookies(Context context, String url, String cookie) {
        // CookieSyncManager.createInstance must run before CookieSyncManager.getInstance() below,
        // and sync() flushes the newly set cookie to storage.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookie);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * 删除cooker 信息
     */
    public static void removeCookie(Context context) {
        CookieSyncManager.createInstance(context);  //Create a singleton CookieSyncManager within a context
        CookieManager cookieManager = CookieManager.getInstance(); // the singleton CookieManager instance
        cookieManager.removeAllCookie();// Removes all cookies.
        CookieSyncManager.getInstance().sync(); // forces sync manager to sync now
    }

    //推送断绑定单点登录标志，与其他账号解绑
    public static void setCookie(Context mContext) {
        // When not in SSO mode, all WebView cookies are cleared and the push alias is deleted with
        // sequence number 1.
        if (!AppConfig.getInstance().isSSOLogin()) {
            removeCookie(mContext);
            JPushInterface.deleteAlias(mContext.getApplicationContext(), 1);
        } else {
            SSOUserBo ssoUserBo = new SSOUserTableMgr(mContext).getCurrentSSOUser();
            String tokenId = AppConfig.getInstance().getSSOtokenId();
            String userid = AppConfig.getInstance().getSSOuserId();
            String account = AppCache.getInstance().getCurAccount();
            // A stored SSO user overrides the values read from AppConfig and AppCache. The push
            // alias is then set to whichever user id results, with the same sequence number 1.
            if (ssoUserBo != null) {
                tokenId = ssoUserBo.getSSOsessionId();
                userid = ssoUserBo.getSSOuserId();
                account = ssoUserBo.getPhone();
            }
            JPushInterface.setAlias(mContext.getApplicationContext(), 1, userid);
        }
    }

    /**
     * mgridview 高度获取
     */
    public static void setGridViewHeightBasedOnChildren(GridView gridView) {
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int numColumns = 0;
        Class<?> clazz = GridView.class;
        try {
            // The column count is read from GridView's private field. If reflection fails, only
            // the stack trace is printed and it stays 0.
            Field field = clazz.getDeclaredField("mRequestedNumColumns");
            field.setAccessible(true);
            numColumns = (Integer) field.get(gridView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A column count of 0 means reflection failed or no count was read, and returning here
        // also avoids dividing by zero below.
        if (numColumns == 0) {
            return;
        }
        int totalHeight = 0;
        int count = 0;
        // Row count is the item count divided by the columns, rounded up. For example, 7 items in
        // 3 columns give 7 % 3 = 1, so 7 / 3 + 1 = 3 rows.
        if (listAdapter.getCount() % numColumns > 0)
            count = listAdapter.getCount() / numColumns + 1;
        else
            count = listAdapter.getCount() / numColumns;
        // Each row is measured once, using the adapter view at positions 0 to count - 1, with an
        // unspecified measure spec (0, 0).
        for (int i = 0; i < count; i++) {
            View listItem = listAdapter.getView(i, null, gridView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // Spacing appears only between rows. For example, 3 rows of 100 px with 10 px spacing give
        // 300 + 10 * 2 = 320 px.
        params.height = totalHeight + (gridView.getVerticalSpacing() * (count - 1));
        gridView.setLayoutParams(params);
    }

    /**
     * 隐藏不需要的缩放按钮
     */
    public static void setZoomControlGone(View view) {
        Field mZoomFiled;
        try {
            // Replaces the WebView's private zoom controller with one whose controls are hidden. A
            // missing field or a view that is not a WebView only prints a stack trace.
            mZoomFiled = WebView.class.getDeclaredField("mZoomButtonsController");
            mZoomFiled.setAccessible(true);
            ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(view);
            mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
            try {
                mZoomFiled.set(view, mZoomButtonsController);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

    }

    /**
     * @param textCount          : 获取验证码按钮名称
     * @param count              : 读秒时间长度
     * @param interval           : 倒计时间隔
     * @param unEnableAndMessage : 按钮状态和 文字信息
     */
    public static CountDownTimer countDown(final TextView textCount, long count, long interval, String unEnableAndMessage) {
        // The view is disabled for the whole countdown. The timer is returned started, so the
        // caller can cancel it, and cancelling skips onFinish, which leaves the view disabled.
        textCount.setEnabled(false);
        CountDownTimer mMyCountDownTimer = new CountDownTimer(count, interval) {
            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates the remaining time. For example, 59999 ms displays as
                // 59.
                textCount.setText(String.format("剩下 %d S", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Re-enables the view and replaces the countdown text with the caller's message.
                textCount.setEnabled(true);
                textCount.setText(unEnableAndMessage);
            }
        };
        mMyCountDownTimer.start();
        return mMyCountDownTimer;
    }

    /**
     * 通过setting设置当前城市名字
     * 默认出来 XX市 /XX区
     * addshi = true ：增加shi
     * addshi = false :当前直辖市，不需要追加 '市'字
     */
    public static String checkCityHaveSHI(boolean addshi, String addr) {
        if (TextUtils.isEmpty(addr)) {
            return addr;
        }
        // Null, empty and whitespace-only input is returned unchanged, so the checks below that
        // read the last character only see non-blank text.
        if (StringUtils.isEmpty(addr.trim())) {
            return addr;
        }
        // When adding, a name already ending in 区 or 市 is kept, and anything else gets 市 appended.
        // For example, 杭州 becomes 杭州市.
        if (addshi) {
            if (addr.substring(addr.length() - 1).equals("区")) {
                return addr;
            } else if (addr.substring(addr.length() - 1).equals("市")) {
                return addr;
            } else {
                return addr + "市";
            }
        } else {
            // When not adding, only a trailing 市 is stripped. For example, 北京市 becomes 北京, and a
            // name ending in 区 stays as it is.
            if (addr.substring(addr.length() - 1).equals("区")) {
                return addr;
            } else if (addr.substring(addr.length() - 1).equals("市")) {
                //北京市取 北京
                return addr.substring(0, addr.length() - 1);
            } else {
                return addr;
            }
        }
    }

    /**
     * 判断 微信是否安装
     */
    public static boolean isWeixinAvilible(Context context) {
        // Performs the same linear package scan as isInstalled, but against a fixed package name.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断 qq是否安装
     */
    public static boolean isQQClientAvailable(Context context) {
        // Performs the same linear package scan as isInstalled, but against a fixed package name.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String toURLEncoded(String paramString) {

        // Null or empty input, and any encoding exception, both yield an empty string, so callers
        // cannot tell failure from empty input.
        if (paramString == null || paramString.equals("")) {
            return "";
        }

        try {
            // The bytes come from the platform default charset and are then decoded as UTF-8
            // before URL encoding, for example a space becomes "+".
            String str = new String(paramString.getBytes(), "UTF-8");
            str = URLEncoder.encode(str, "UTF-8");
            return str;
        } catch (Exception localException) {
        }

        return "";
    }

    /**
     * app是否在前台
     */
    public static boolean IsForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the single top task is fetched, and the result is true only when that task's top
        // activity belongs to this app's package.
        List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
        return taskInfo != null && !taskInfo.isEmpty()
                && taskInfo.get(0).topActivity.getPackageName().equals(context.getPackageName());
    }


    /**
     * 反射获取内容方法
     */
    public static Drawable getMethod(String methodName, Object drawableObject, Object[] drawableObjectValueArray) {
        Method method = null;
        Drawable drawable1 = null;
        try {
            // Looks up a method declared on ProgressBar with the parameters (Drawable, boolean)
            // and invokes it on drawableObject with the given arguments. Any failure, including a
            // wrong name or a wrong argument count, returns null.
            method = ProgressBar.class.getDeclaredMethod(methodName,
                    new Class[]{Drawable.class, boolean.class});
            method.setAccessible(true);
            drawable1 = (Drawable) method.invoke(drawableObject, drawableObjectValueArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable1;
    }

    /**
     * 选择导航地图弹窗
     */
    public static void showCustomerNavigationDialog(final Context mContext, final String lat, final String lon,
                                                    final String addressName) {
        final CustomActionSheetDialog dialog = new CustomActionSheetDialog(mContext).builder();
        dialog.addSheetItem("百度地图", CustomActionSheetDialog.SheetItemColor.Blue,
                new CustomActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Latitude and longitude strings are parsed only when the item is tapped,
                        // so non-numeric input throws NumberFormatException at that point, not
                        // when the dialog is built.
                        AppTools.goToBaiduMap(mContext, Double.parseDouble(lat), Double.parseDouble(lon), addressName);
                    }
                });
        dialog.addSheetItem("高德地图", CustomActionSheetDialog.SheetItemColor.Blue,
                new CustomActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        AppTools.goToGaodeMap(mContext, Double.parseDouble(lat), Double.parseDouble(lon), addressName);
                    }
                });

        // The sheet cannot be dismissed by the back key and offers two map choices.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 拨打电话弹窗
     */
    public static void showCustomerSelectPhoneDialog(Context mContext, String phone) {
        // If "tel" appears at least twice, the text between the first and last occurrence is kept,
        // minus the leading "tel". For example, "tel123/456tel" becomes "123/456". The phone
        // argument must not be null.
        if (phone.contains("tel") && phone.indexOf("tel") != phone.lastIndexOf("tel")) {
            phone = phone.substring(phone.indexOf("tel"), phone.lastIndexOf("tel")).substring(3);
        }
        final CustomActionSheetDialog dialog = new CustomActionSheetDialog(mContext).builder();
        // A "/" splits the input into several numbers, each shown as its own sheet item. A single
        // number skips the sheet and goes straight to the call dialog.
        if (phone.contains("/")) {
            String[] sixlocaitons = phone.split("[/]");
            for (final String tele : sixlocaitons) {
                dialog.addSheetItem(tele, CustomActionSheetDialog.SheetItemColor.Blue,
                        new CustomActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                showCustomerPhoneDialog(mContext, tele);
                            }
                        });
            }
            dialog.show();
        } else {
            showCustomerPhoneDialog(mContext, phone);
        }
    }

    /**
     * 询问拨打订单电话弹窗
     */
    public static void showCustomerPhoneDialog(final Context mContext, final String telephone) {
        // 6.0及以上检测权限
        if (!PermissionUtils.checkPermissionArray(mContext, new String[]{Manifest.permission.CALL_PHONE}, 16)) {
            // If the permission check fails (request code 16), no dialog is shown.
            return;
        }

        RescuePhoneDialog dialog = new RescuePhoneDialog(mContext, R.style.ActionSheetDialogStyle, 3);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnRescuePhoneListener(new RescuePhoneDialog.OnRescuePhoneListener() {
            @Override
            public void onRescuePhone() {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + telephone));
                // The permission is checked again when the user confirms, because it may have been
                // revoked while the dialog was open. Without it, no call intent is started.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mContext.startActivity(intent);
            }
        });
        dialog.show();
        // The number is set after show(), which displays the dialog first.
        dialog.setPhone(telephone);
    }

    /**
     * 获取剪贴板内容
     */
    public static String getClipContent() {
        ClipboardManager clipboard = (ClipboardManager) AppContext.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        String newsString = "";
        if (clipboard == null) {
            return "";
        }
        // Only the first clip item is read, and its text may be null, for example for a URI-only
        // clip. Every missing case yields an empty string.
        if (clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0) {
            // 包含字符串才可以执行下面的code
            CharSequence ptext = clipboard.getPrimaryClip().getItemAt(0).getText();
            newsString = ptext == null ? "" : ptext.toString();
            if (!TextUtils.isEmpty(newsString)) {
                return newsString;
            }
        }
        return "";
    }

    /**
     * 清空剪贴板
     */
    public static void clearClipboard() {
        ClipboardManager clipboard = (ClipboardManager) AppContext.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                // The current clip is set back as the primary clip, then setText(null) replaces
                // it. Any exception is ignored.
                ClipData clip = clipboard.getPrimaryClip();
                clipboard.setPrimaryClip(clip);
                clipboard.setText(null);
            } catch (Exception e) {
            }
        }
    }

    public static View getBottomView(Context mContext) {
        //滚动加载底部视图
        View bottomView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_bottom, null);
        // The view is inflated without a parent, so its layout params are set explicitly as
        // AbsListView params, full width by 72 dp, which suits it as a list footer.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, ImageUtils.dpToPx(72));
        bottomView.setLayoutParams(layoutParams);
        return bottomView;
    }

    public static String getSystemUUID() {
        PreferenceHelper prefHelper = new PreferenceHelper(AppContext.getInstance().getApplicationContext(),
                "APP_SYSTEM_UUID");
        String uuid = prefHelper.getValue("APP_SYSTEM_UUID", "");
        // On first use a random UUID is generated and stored, so later calls return the same value
        // until the preference is cleared or overwritten through setSystemUUID.
        if (StringUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            setSystemUUID(uuid);
        }
        return uuid;
    }

    public static void setSystemUUID(String uuid) {
        // Writes to the same preference file and key that getSystemUUID reads, replacing any
        // earlier value.
        PreferenceHelper prefHelper = new PreferenceHelper(AppContext.getInstance().getApplicationContext(),
                "APP_SYSTEM_UUID");
        prefHelper.putValue("APP_SYSTEM_UUID", uuid);
    }
}
