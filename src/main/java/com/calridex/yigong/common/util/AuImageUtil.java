package com.calridex.yigong.common.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;

public class AuImageUtil {

    /** Saves the bitmap as PNG at the path; false on failure. */
    public static boolean savePhotoToSDCard(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            return false;
        }
    }
}
