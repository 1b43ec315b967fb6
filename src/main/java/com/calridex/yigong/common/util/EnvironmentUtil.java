/*
 * Static helpers: Storage finds the app's cache and download directories, falling back from
 * external to internal storage and creating them. Package hands an APK file to the system
 * installer, choosing a content or file Uri by Android version.
 */
package com.calridex.yigong.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.calridex.yigong.common.BaseApplication;

import java.io.File;

/**
 * Storage places and APK installation.
 */
public class EnvironmentUtil {

    public static class Storage {

        public static boolean isExternalStorageWritable() {
            // True only for read-write mounted storage; mounted read-only is a different state.
            return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        }

        /** The app's cache directory, ending with a separator. */
        public static String getCachePath(Context context) {
            File dir = context.getExternalCacheDir();
            // getExternalCacheDir gives null when external storage is unavailable, so the internal
            // cache is used instead.
            if (dir == null) {
                dir = context.getCacheDir();
            }
            // The mkdirs result is ignored, since it is also false when the directory already
            // exists.
            dir.mkdirs();
            // The trailing separator lets callers append a file name directly, as
            // BitmapUtil.getScalePath does.
            return dir.getAbsolutePath() + File.separator;
        }

        /** The app's download directory (no trailing separator). */
        public static String getDownloadPath() {
            // Uses the application instance so no context is needed; it is only set once
            // BaseApplication.onCreate has run.
            Context context = BaseApplication.getInstance();
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (dir == null) {
                dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
            }
            dir.mkdirs();
            return dir.getAbsolutePath();
        }
    }

    public static class Package {

        /** Opens the system installer for the APK file. */
        public static void installApp(Context context, File file) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                } catch (IllegalArgumentException e) {
                    uri = Uri.fromFile(file);
                }
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // Needed because the context passed in may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
