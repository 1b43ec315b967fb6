package com.calridex.yigong.common.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import com.calridex.yigong.common.BaseApplication;

public class DisplayUtil {

    /** dp to px with the screen density of the application. */
    public static int dip2px(int dp) {
        float density = BaseApplication.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /** An amount with its decimal part drawn smaller, e.g. 12.5 → "12.5" with ".5" at 70 %. */
    public static CharSequence changTVsize(double value) {
        return changTVsize(NumberUtils.getDoubleString(value));
    }

    public static CharSequence changTVsize(String value) {
        if (value == null) {
            value = "0";
        }
        SpannableString text = new SpannableString(value);
        int dot = value.indexOf('.');
        if (dot >= 0) {
            text.setSpan(new RelativeSizeSpan(0.7f), dot, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
