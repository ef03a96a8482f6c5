/*
 * Starts the camera, gallery, multi-image selector and system crop screens with
 * startActivityForResult, and helps turn their results into decodable files. photograph stores the
 * chosen file name in the static imageName, so the caller can rebuild the photo path when request
 * code 1 returns. getImageAbsolutePath maps document, content and file Uris to filesystem paths
 * through the MediaStore data column. decodeSampled does the power-of-two downsampling that
 * convertToBitmap, convertToBitmap2 and PhotoHelper share.
 */
package com.bravobex.truck.tools;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.UUID;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 拍照、相册、裁剪及图片解码。请求码：1 拍照，2 相册，3 裁剪 / 多图选择。
 */
public class PhotoUtil {

    /**
     * Crop and multi-select both return code 3, so a caller that uses both must tell their results
     * apart some other way.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;
    private static final int REQUEST_CROP_OR_SELECT = 3;

    /**
     * 最近一次拍照的文件名，以 "/" 开头；照片在外部存储根目录（未挂载时在 getFilesDir()）下
     */
    public static String imageName;

    /**
     * 打开相机拍照，结果为请求码 1
     */
    public static void photograph(Activity activity) {
        // Stored in a static field because the camera result carries no path. The leading slash
        // lets the name be appended directly to the directory chosen below.
        imageName = "/" + System.currentTimeMillis() + ".jpg";
        File file;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            file = new File(Environment.getExternalStorageDirectory() + imageName);
        } else {
            file = new File(activity.getFilesDir() + imageName);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full image to this Uri, so the result Intent
        // need not carry any data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUri(activity, file));
        // These flags let the camera app write to a FileProvider content Uri it does not own.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 从系统相册选一张图片，结果为请求码 2（data.getData() 为图片 Uri）
     */
    public static void selectPictureFromAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // setDataAndType is used because setting data and type separately would clear each other.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * 用多图选择器选图（不裁剪），结果为请求码 3，data 的 "select_result" 为 ArrayList&lt;Image&gt;
     *
     * @param maxCount   最多选几张
     * @param selectMode 0 单选，1 多选
     * @param showCamera 1 时在列表中显示拍照入口
     */
    public static void selectPictureFromAlbumNotCrop(Activity activity, int maxCount, int selectMode, int showCamera) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, maxCount);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, selectMode);
        // Any value other than 1 hides the selector's camera entry.
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, showCamera == 1);
        activity.startActivityForResult(intent, REQUEST_CROP_OR_SELECT);
    }

    /**
     * 调用系统裁剪，输出 width x height 的图片到 outUri，结果为请求码 3
     */
    public static void startPhotoZoom(Activity activity, Uri inUri, int width, int height, Uri outUri) {
        // An implicit action: startActivityForResult throws ActivityNotFoundException if no
        // installed app handles it.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(inUri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // The aspect ratio equals the output size, so 300 x 200 yields a 3:2 frame scaled to
        // exactly 300 x 200 pixels.
        intent.putExtra("aspectX", width);
        intent.putExtra("aspectY", height);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        // The cropped image is written to outUri instead of being returned as a bitmap inside the
        // result Intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, REQUEST_CROP_OR_SELECT);
    }

    /**
     * 文件的 Uri：API 24 起通过 FileProvider（authority 为 包名 + ".provider"），之前为 file://
     */
    public static Uri getUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * 新建一个随机文件名的路径，用于存放裁剪后的图片（应用的外部图片目录，不可用时为 files 目录）；
     * 失败时返回 ""
     */
    public static String getPath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        // The name is 32 hex characters from a random UUID with the dashes removed, plus ".jpg".
        // Only the path is built; the file itself is not created.
        return new File(dir, UUID.randomUUID().toString().replace("-", "") + ".jpg").getAbsolutePath();
    }

    /**
     * 相册等返回的 Uri 对应的文件路径，取不到时返回 null
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        // Document Uris from the system picker are resolved by provider; an unrecognised authority
        // falls through to null.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String authority = uri.getAuthority();
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.externalstorage.documents".equals(authority)) {
                String[] split = docId.split(":");
                // For example, "primary:DCIM/a.jpg" maps to the external storage root plus
                // "/DCIM/a.jpg". Other volumes return null.
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                try {
                    // Expects a numeric document id. Any other form throws NumberFormatException
                    // and gives null.
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                String[] split = docId.split(":");
                Uri contentUri = null;
                // For example, "image:42" selects the images table and then queries the row with
                // _id 42; unknown prefixes give null.
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri != null && split.length > 1) {
                    return getDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
                }
            }
            return null;
        }
        // Plain content Uris, such as those from ACTION_PICK, are queried directly for their data
        // column.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] args) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, args, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws if the provider does not expose DATA, and the catch
                // returns null in that case.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            return null;
        } finally {
            // The finally block closes the cursor on every path, including the early returns and
            // the catch.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * 按 width x height 缩小采样解码，无法解码时返回 null
     */
    public static Bitmap convertToBitmap(String path, int width, int height) {
        return decodeSampled(path, width, height);
    }

    /**
     * 上传用：长边缩小采样到 1280 像素以内解码，无法解码时返回 null
     */
    public static Bitmap convertToBitmap2(String path) {
        return decodeSampled(path, 1280, 1280);
    }

    /**
     * 图片类型：BitmapFactory 读出的 MIME 类型去掉 "image/"（如 "png"、"jpeg"）；读不出时为 ""
     */
    public static String getBitmapType(String path) {
        if (StringUtils.isEmpty(path)) {
            return "";
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the header: decodeFile returns null without allocating pixels, but it still
        // fills outMimeType.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        String mime = options.outMimeType;
        if (mime == null) {
            return "";
        }
        // For example, "image/png" becomes "png"; a MIME type without the "image/" prefix is
        // returned whole.
        return mime.startsWith("image/") ? mime.substring("image/".length()) : mime;
    }

    /**
     * 解码时按 2 的幂缩小采样，使宽高不小于（且尽量接近）reqWidth x reqHeight
     */
    static Bitmap decodeSampled(String path, int reqWidth, int reqHeight) {
        if (StringUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // An unreadable or non-image file leaves these sizes at -1 or 0, so the method returns
        // null before decoding.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // The sample doubles only while both halved sides stay at or above the request. For
        // example, 4000 x 3000 with a 1280 request gives 2 and decodes to 2000 x 1500, while 1000
        // x 800 stays at 1.
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        // The loop only produces powers of two, and pixels are now decoded at that reduced size.
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
