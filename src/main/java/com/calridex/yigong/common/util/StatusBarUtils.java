package com.calridex.yigong.common.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Status bar colour and text mode of a screen.
 */
public class StatusBarUtils {

    /** Colours the status bar and picks dark (darkText) or light icons and text. */
    public static void setStatusBarMode(Activity activity, boolean darkText, @ColorRes int colorId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
        StatusBarUtil.setStatusBarDarkTheme(activity, darkText);
    }
}
