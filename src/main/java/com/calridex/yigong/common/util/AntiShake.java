/*
 * Keeps one OneClickUtil per string key, created on first use and kept for the object's life, and
 * hands each check to the instance for that key.
 */
package com.calridex.yigong.common.util;

import java.util.ArrayList;
import java.util.List;

public class AntiShake {
    private List<OneClickUtil> utils;

    public AntiShake() {
        utils = new ArrayList<>();
    }

    public boolean check(Object obj) {
        String methodName;
        if (obj == null) {
            // 未传标识时以调用方方法名区分
            methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        } else {
            methodName = obj.toString();
        }
        // Linear search by key; a new key appends one entry, so the list grows with each distinct
        // key.
        for (OneClickUtil util : utils) {
            if (util.getMethodName().equals(methodName)) {
                return util.check();
            }
        }
        OneClickUtil util = new OneClickUtil(methodName);
        utils.add(util);
        return util.check();
    }

    public boolean check() {
        // Takes the caller's name in this frame and passes it as a non-null key, so the null
        // branch above is skipped.
        return check(Thread.currentThread().getStackTrace()[2].getMethodName());
    }
}
