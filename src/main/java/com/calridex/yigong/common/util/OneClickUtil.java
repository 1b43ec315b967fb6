package com.calridex.yigong.common.util;

/**
 * Click guard of one key: check() is true (drop the click) when it comes within 1 s of the last
 * accepted one.
 */
public class OneClickUtil {

    private static final int CLICK_INTERVAL = 1000;

    private final String methodName;
    private long lastTime;

    public OneClickUtil(String methodName) {
        this.methodName = methodName;
    }

    public String getMethodName() {
        return methodName;
    }

    public boolean check() {
        long now = System.currentTimeMillis();
        if (lastTime != 0 && now - lastTime < CLICK_INTERVAL) {
            return true;
        }
        lastTime = now;
        return false;
    }
}
