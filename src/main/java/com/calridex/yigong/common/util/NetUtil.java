package com.calridex.yigong.common.util;

import com.calridex.yigong.common.BaseApplication;

/**
 * Network checks with the application context.
 */
public class NetUtil {

    public static boolean isNetworkAvailable() {
        return AppUtil.isNetworkAvailable(BaseApplication.getInstance());
    }

    /** True when a network is connected; otherwise toasts and returns false. */
    public static boolean checkNetToast() {
        if (isNetworkAvailable()) {
            return true;
        }
        ToastUtil.showToast("网络不可用，请检查网络设置");
        return false;
    }
}
