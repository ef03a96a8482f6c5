/*
 * Stand-in for EasyPhotos (com.huantansheng.easyphotos.ui.EasyPhotosActivity), the album: there is
 * no album UI. It keeps the photos already selected and adds the newest pictures from the app's
 * external pictures dir (getExternalFilesDir(DIRECTORY_PICTURES)) up to the count, then finishes
 * at once with RESULT_OK and the list under EasyPhotos.RESULT_PHOTOS (empty when there is none).
 */
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.result.Result;
import com.huantansheng.easyphotos.setting.Setting;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

public class EasyPhotosActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Photo> photos = new ArrayList<>(Result.photos);
        int max = Math.max(1, Setting.count);
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File f : files) {
                if (photos.size() >= max) {
                    break;
                }
                if (!f.isFile() || !isPicture(f.getName())) {
                    continue;
                }
                Photo photo = toPhoto(f);
                if (!photos.contains(photo)) {
                    photos.add(photo);
                }
            }
        }
        Result.photos.clear();
        Result.photos.addAll(photos);
        Intent data = new Intent();
        data.putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos);
        // Always RESULT_OK, even with an empty list, where the library album returns
        // RESULT_CANCELED when left with back.
        setResult(RESULT_OK, data);
        finish();
    }

    private static Photo toPhoto(File f) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(f.getAbsolutePath(), o);
        // With inJustDecodeBounds, a file that cannot be decoded leaves outWidth and outHeight at
        // -1 and outMimeType null, so it is listed as image/jpeg with size -1 by -1.
        String type = o.outMimeType != null ? o.outMimeType : "image/jpeg";
        Photo photo = new Photo(f.getName(), f.getAbsolutePath(), f.lastModified(), o.outWidth, o.outHeight,
                f.length(), 0, type);
        photo.selectedOriginal = Setting.showOriginalMenu;
        return photo;
    }

    private static boolean isPicture(String name) {
        String n = name.toLowerCase(Locale.US);
        return n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png") || n.endsWith(".webp")
                || n.endsWith(".gif") || n.endsWith(".bmp");
    }
}
