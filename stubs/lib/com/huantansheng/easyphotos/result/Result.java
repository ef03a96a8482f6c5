/* Stand-in for EasyPhotos (com.huantansheng.easyphotos.result.Result): the photos currently selected in the album. */
package com.huantansheng.easyphotos.result;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public class Result {

    public static final ArrayList<Photo> photos = new ArrayList<>();

    private Result() {
    }
}
