/*
 * Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry here serves.
 * The builder chained after EasyPhotos.createAlbum; start(requestCode) opens the picker screen for
 * a result on the calling activity or fragment. Camera, puzzle and clean menus are not offered.
 */
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.util.ArrayList;

public class AlbumBuilder {

    private final Activity activity;
    private final Fragment fragment;
    private int count = 1;
    private ArrayList<Photo> selectedPhotos;

    public AlbumBuilder(Activity activity, Fragment fragment, boolean isShowCamera, ImageEngine imageEngine) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        return this;
    }

    public AlbumBuilder setCameraLocation(int location) {
        return this;
    }

    public AlbumBuilder setPuzzleMenu(boolean show) {
        return this;
    }

    public AlbumBuilder setCleanMenu(boolean show) {
        return this;
    }

    /** Most photos to pick. */
    public AlbumBuilder setCount(int count) {
        this.count = Math.max(1, count);
        return this;
    }

    /** Photos already picked: the result is these plus the new picks, the newest `count` kept. */
    public AlbumBuilder setSelectedPhotos(ArrayList<Photo> photos) {
        this.selectedPhotos = photos;
        return this;
    }

    public void start(int requestCode) {
        Activity host = activity != null ? activity : fragment.requireActivity();
        Intent intent = new Intent(host, EasyPhotosActivity.class);
        intent.putExtra(EasyPhotosActivity.EXTRA_COUNT, count);
        if (selectedPhotos != null) {
            intent.putParcelableArrayListExtra(EasyPhotosActivity.EXTRA_SELECTED, new ArrayList<>(selectedPhotos));
        }
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
