/*
 * Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry here serves.
 * createAlbum(...) returns the builder the app chains; start(requestCode) opens
 * ui.EasyPhotosActivity, which picks images through the platform picker (ACTION_GET_CONTENT) and
 * answers with RESULT_PHOTOS = "keyOfEasyPhotosResult" (ArrayList<Photo>, each with a file path).
 */
package com.huantansheng.easyphotos;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public final class EasyPhotos {

    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    private EasyPhotos() {
    }

    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, null, isShowCamera, imageEngine);
    }

    public static AlbumBuilder createAlbum(Fragment fragment, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(null, fragment, isShowCamera, imageEngine);
    }
}
