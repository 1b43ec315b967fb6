/*
 * Thin wrappers over android.util.Log. String.valueOf turns a null message into the text "null"
 * rather than failing.
 */
package com.calridex.yigong.common.util.log;

import android.util.Log;

/**
 * Log shorthand with a default tag.
 */
public class KLog {

    private static final String TAG = "KLog";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }
}
