/*
 * Produces image bytes for upload. PhotoUtil.decodeSampled shrinks the file by a power of two
 * while decoding. The bitmap is then written back as PNG, or as JPEG at falling quality until it
 * meets the size target.
 */
package com.bravobex.truck.tools;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 上传识别用的图片压缩
 */
public class PhotoHelper {

    /** 长边不超过的像素数 */
    private static final int MAX_SIDE = 1280;
    /** JPEG 压缩的目标大小 */
    private static final int MAX_BYTES = 500 * 1024;

    /**
     * 按长边 1280 像素缩小采样后压缩：PNG 仍为 PNG，其它为 JPEG（质量从 90 起每次降 10，
     * 直到不超过 500KB 或质量到 30）。无法解码时返回 null。
     */
    public static ByteArrayOutputStream getCompressImageStream(Context context, String path) {
        if (StringUtils.isEmpty(path)) {
            return null;
        }
        Bitmap bitmap = PhotoUtil.decodeSampled(path, MAX_SIDE, MAX_SIDE);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The type is read from the file's header through getBitmapType, not from the file
        // extension. PNG output is lossless and has no size target.
        if ("png".equals(PhotoUtil.getBitmapType(path))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return out;
        }
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // For example, a 700 KB result at quality 90 is redone at 80, then 70, and so on. At 30
        // the loop stops even if the output is still above 500 KB.
        while (out.size() > MAX_BYTES && quality > 30) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out;
    }
}
