/*
 * Converts between Bitmaps and Base64 text. Decoding strips an optional data-URI prefix and
 * returns null on bad input. Encoding compresses to JPEG and returns an empty string for null
 * input. dpToPx uses the system display density, so it needs no Context.
 */
package com.bravobex.truck.tools;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片与 Base64、尺寸换算
 */
public class ImageUtils {

    /**
     * dp 转 px（按系统屏幕密度）
     */
    public static int dpToPx(int dp) {
        // The value is rounded, not truncated: 5 dp at density 2.75 is 13.75, which becomes 14.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Base64 图片（可带 "data:image/...;base64," 前缀）转 Bitmap，解析失败时返回 null
     */
    public static Bitmap base64toBitmap(String base64) {
        if (StringUtils.isEmpty(base64)) {
            return null;
        }
        String data = base64;
        int comma = data.indexOf("base64,");
        if (comma >= 0) {
            // Everything up to and including the first "base64," is dropped; a string without it
            // is decoded whole.
            data = data.substring(comma + "base64,".length());
        }
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Bitmap 压缩为 JPEG（质量 80）后转 Base64（无换行、无前缀）；bitmap 为 null 时返回 ""
     */
    public static String bitmaptoString(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG has no alpha channel, so transparent areas of the bitmap do not survive.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return OutputStreamtoBase64String(out);
    }

    /**
     * 流中的字节转 Base64（无换行）
     */
    public static String OutputStreamtoBase64String(ByteArrayOutputStream out) {
        if (out == null) {
            return "";
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
