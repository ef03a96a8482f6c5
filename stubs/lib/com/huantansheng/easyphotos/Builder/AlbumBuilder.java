/* Stand-in for EasyPhotos (com.huantansheng.easyphotos.Builder.AlbumBuilder): settings for opening the album. */
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.result.Result;
import com.huantansheng.easyphotos.setting.Setting;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.util.ArrayList;

public class AlbumBuilder {

    private final Activity activity;
    private final ArrayList<Photo> selectedPhotos = new ArrayList<>();

    public AlbumBuilder(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        this.activity = activity;
        Setting.isShowCamera = isShowCamera;
        Setting.imageEngine = imageEngine;
        Setting.count = 1;
        Setting.fileProviderAuthority = null;
        Setting.showOriginalMenu = false;
        Setting.originalMenuUsable = false;
        Setting.originalMenuUnusableHint = null;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        Setting.fileProviderAuthority = authority;
        return this;
    }

    public AlbumBuilder setCount(int count) {
        Setting.count = count;
        return this;
    }

    public AlbumBuilder setOriginalMenu(boolean isChecked, boolean usable, String unusableHint) {
        // Here isChecked lands in showOriginalMenu; in EasyPhotos this call shows the
        // original-size option and isChecked only sets whether it starts checked.
        Setting.showOriginalMenu = isChecked;
        Setting.originalMenuUsable = usable;
        Setting.originalMenuUnusableHint = unusableHint;
        return this;
    }

    public AlbumBuilder setSelectedPhotos(ArrayList<Photo> photos) {
        selectedPhotos.clear();
        if (photos != null) {
            selectedPhotos.addAll(photos);
        }
        return this;
    }

    public void start(int requestCode) {
        Result.photos.clear();
        Result.photos.addAll(selectedPhotos);
        // Launches this stub's EasyPhotosActivity, which picks photos without showing an album.
        activity.startActivityForResult(new Intent(activity, EasyPhotosActivity.class), requestCode);
    }

    /** Opens the album with photos already selected. */
    public void start(int requestCode, ArrayList<Photo> selected) {
        setSelectedPhotos(selected);
        start(requestCode);
    }
}
