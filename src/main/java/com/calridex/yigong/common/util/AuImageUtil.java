package com.calridex.yigong.common.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

public class AuImageUtil {

    /** Saves the bitmap as PNG at the path (parent folders are made); false on failure. */
    public static boolean savePhotoToSDCard(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            return false;
        }
    }
}
