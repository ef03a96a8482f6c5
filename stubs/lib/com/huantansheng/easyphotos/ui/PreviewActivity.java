/*
 * Stand-in for EasyPhotos (com.huantansheng.easyphotos.ui.PreviewActivity): shows one photo full
 * screen. Album index -1 means the selected photos (Result.photos); the photo at currIndex is
 * shown through the album's ImageEngine (or decoded directly without one). A tap closes it.
 */
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.result.Result;
import com.huantansheng.easyphotos.setting.Setting;

public class PreviewActivity extends Activity {

    private static final String KEY_ALBUM_ITEM_INDEX = "keyOfPreviewAlbumItemIndex";
    private static final String KEY_PHOTO_INDEX = "keyOfPreviewPhotoIndex";

    public static void start(Activity act, int albumItemIndex, int currIndex) {
        Intent intent = new Intent(act, PreviewActivity.class);
        intent.putExtra(KEY_ALBUM_ITEM_INDEX, albumItemIndex);
        intent.putExtra(KEY_PHOTO_INDEX, currIndex);
        act.startActivityForResult(intent, 13);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> finish());
        setContentView(imageView);

        // The album index extra is never read: every call previews Result.photos, and an index out
        // of range leaves a black screen.
        int index = getIntent().getIntExtra(KEY_PHOTO_INDEX, 0);
        if (index >= 0 && index < Result.photos.size()) {
            Photo photo = Result.photos.get(index);
            if (Setting.imageEngine != null) {
                Setting.imageEngine.loadPhoto(this, photo.path, imageView);
            } else {
                BitmapFactory.Options o = new BitmapFactory.Options();
                // Without an engine, the picture is decoded at half its width and height.
                o.inSampleSize = 2;
                imageView.setImageBitmap(BitmapFactory.decodeFile(photo.path, o));
            }
        }
    }
}
