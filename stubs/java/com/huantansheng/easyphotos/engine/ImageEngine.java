/*
 * Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry here serves.
 * The image loader the app hands to EasyPhotos.createAlbum (the app's GlideEngine implements it).
 */
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    /** Loads the image at uri into imageView. */
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
