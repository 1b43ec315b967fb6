package com.calridex.yigong.common.util;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide-in / slide-out of the filter panels; the callers set the panel's visibility themselves.
 */
public class AnimationUtils {

    private static final long DURATION = 250;

    private static void slide(View view, float fromX, float toX, float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        view.startAnimation(animation);
    }

    /** Slides the view in from the right edge. */
    public static void openRight(Activity activity, View view) {
        slide(view, 1f, 0f, 0f, 0f);
    }

    /** Slides the view out to the right edge. */
    public static void closeRight(Activity activity, View view) {
        slide(view, 0f, 1f, 0f, 0f);
    }

    /** Slides the view down from above. */
    public static void openTop(Activity activity, View view) {
        slide(view, 0f, 0f, -1f, 0f);
    }

    /** Slides the view back up. */
    public static void closeTop(Activity activity, View view) {
        slide(view, 0f, 0f, 0f, -1f);
    }
}
