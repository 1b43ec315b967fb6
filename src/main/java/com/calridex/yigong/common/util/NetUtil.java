package com.calridex.yigong.common.util;

import com.calridex.yigong.common.BaseApplication;

/**
 * Network checks with the application context.
 */
public class NetUtil {

    /** True when a network is connected; otherwise toasts and returns false. */
    public static boolean checkNetToast() {
        if (AppUtil.isNetworkAvailable(BaseApplication.getInstance())) {
            return true;
        }
        ToastUtil.showToast("网络不可用，请检查网络设置");
        return false;
    }
}
