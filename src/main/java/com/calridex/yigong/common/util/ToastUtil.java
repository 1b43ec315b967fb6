/*
 * Shows short toasts from any thread. A call made off the main thread is posted to the main
 * looper, and each new toast cancels the previous one through the shared field.
 */
package com.calridex.yigong.common.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.calridex.yigong.common.BaseApplication;

/**
 * Short toasts with the application context, from any thread.
 */
public class ToastUtil {

    /**
     * The last toast shown; it is only read and written on the main thread.
     */
    private static Toast toast;

    public static void showToast(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(msg);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(msg);
                }
            });
        }
    }

    private static void show(String msg) {
        // Cancelling first keeps rapid messages from queuing up behind one another.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
