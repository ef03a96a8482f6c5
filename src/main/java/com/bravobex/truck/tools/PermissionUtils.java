/*
 * Checks a list of runtime permissions and requests only the missing ones from an Activity. The
 * answer arrives later in onRequestPermissionsResult, where verifyPermissions decides whether
 * every entry was granted. A true return means the caller can go ahead now. A false return means
 * either a request was started or nothing could be requested.
 */
package com.bravobex.truck.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限
 */
public class PermissionUtils {

    /**
     * 全部已授予时返回 true；否则（context 是 Activity 时）申请未授予的权限并返回 false，
     * 结果在 Activity 的 onRequestPermissionsResult(requestCode, ...) 中处理。
     * API 33 起 WRITE_EXTERNAL_STORAGE 不再授予（分区存储），视为已授予。
     */
    public static boolean checkPermissionArray(Context context, String[] permissions, int requestCode) {
        // Null inputs return false without requesting anything; an empty array returns true below,
        // because nothing is denied.
        if (context == null || permissions == null) {
            return false;
        }
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // From API 33 this permission is skipped entirely, so it never appears in the request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                continue;
            }
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            return true;
        }
        if (context instanceof Activity) {
            // Only the denied subset is requested. A non-Activity context gets false with no
            // request and no later callback.
            ActivityCompat.requestPermissions((Activity) context, denied.toArray(new String[0]), requestCode);
        }
        return false;
    }

    /**
     * onRequestPermissionsResult 的结果是否全部授予（空数组视为未授予）
     */
    public static boolean verifyPermissions(int[] grantResults) {
        // An empty results array, which arrives when the request is interrupted, counts as not
        // granted.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
