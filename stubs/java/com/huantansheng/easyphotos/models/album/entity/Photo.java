/*
 * Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry here serves.
 * A picked image as the app reads it: `path` is a readable file path. Parcelable, so it travels in
 * the result extra "keyOfEasyPhotosResult" and in the crop screen's "data" extra.
 */
package com.huantansheng.easyphotos.models.album.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Photo implements Parcelable {

    public String path;

    public Photo() {
    }

    public Photo(String path) {
        this.path = path;
    }

    protected Photo(Parcel in) {
        path = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
