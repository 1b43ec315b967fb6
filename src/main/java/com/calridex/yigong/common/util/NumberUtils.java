package com.calridex.yigong.common.util;

import java.math.BigDecimal;
import java.util.Locale;

public class NumberUtils {

    /** A byte count as text: "512B", "1.50KB", "2.31MB", "1.02GB". */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024.0);
    }

    /** part as a whole percentage of total (0 when total is 0), capped at 100. */
    public static int getPercentage(long part, long total) {
        if (total <= 0) {
            return 0;
        }
        long percent = part * 100 / total;
        return (int) Math.max(0, Math.min(100, percent));
    }

    /** A number without trailing zeros: 12.50 → "12.5", 3.0 → "3". */
    public static String getDoubleString(double number) {
        return new BigDecimal(String.valueOf(number)).stripTrailingZeros().toPlainString();
    }
}
