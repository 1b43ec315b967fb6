/*
 * Static Android helpers with no shared state: connectivity, version and device details read from
 * a Context, base URL trimming, opening the dialer, and turning a JWT subject into a UserInfo.
 * Most catch exceptions and return a fallback (false, a placeholder text, 0, an empty string or
 * null) instead of throwing; getBasUrl and callPhone do not catch.
 */
package com.calridex.yigong.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.calridex.yigong.common.entity.UserInfo;

import java.lang.reflect.Method;

import io.jsonwebtoken.Claims;

/**
 * @Description: App工具
 */

public class AppUtil {

    /**
     * @return boolean 检查网络状态
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null ConnectivityManager, no active network or any exception all give false.
            if (cm != null) {
                NetworkInfo info = cm.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    // Reports a network only when the state is exactly CONNECTED as well as
                    // isConnected.
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }


    /**
     * 返回格式为  "http://www.baidu.com/"
     * @param url
     * @return
     */
    public static String getBasUrl(String url) {
        String head = "";
        int index = url.indexOf("://");
        if (index != -1) {
            head = url.substring(0, index + 3);
            url = url.substring(index + 3);
        }
        index = url.indexOf("/");
        if (index != -1) {
            url = url.substring(0, index + 1);
        }
        return head + url;
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static String getVersion(Context context) {
        try {
            PackageInfo manager = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String version = manager.versionName;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
            // Returns a fixed placeholder message rather than null, so callers get text that is
            // not a version name.
            return "没有获取到当前版本号";
        }
    }


    public static String getAppInfo(Context context) {
        // Builds ygcloud-<flavor>/android/<versionName>/<manufacturer>-<model>/<release>-<sdk>,
        // e.g. package com.calridex.store, version 2.1.0, release 11 and SDK 30 give
        // ygcloud-store/android/2.1.0/<manufacturer>-<model>/11-30.
        StringBuffer sb = new StringBuffer();
        sb.append("ygcloud-");
        if (context.getPackageName().equals("com.calridex.yigong")) {
            sb.append("member");
        } else if (context.getPackageName().equals("com.calridex.store")) {
            sb.append("store");
        }
        // Any other package name adds no flavor, so the text reads ygcloud-/android/ at this
        // point.
        sb.append("/android/");
        try {
            PackageInfo manager = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String version = manager.versionName;
            sb.append(version);
        } catch (Exception e) {
            e.printStackTrace();
            sb.append("没有获取到当前版本号");
        }
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        sb.append("/");
        sb.append(manufacturer + "-" + model);
        sb.append("/");
        String releaseVersion = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;
        sb.append(releaseVersion + "-" + sdkVersion);
        return sb.toString();
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo manager = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            int versionCode = manager.versionCode;
            return versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            // 0 signals that the version code could not be read.
            return 0;
        }
    }


    public static String getDeviceNo(Context context) {
        // Tries SIM slot 0 first and falls back to slot 1 when slot 0 gives null or empty; the
        // result can still be empty or null.
        String imeiStr = getIMEI(context, 0);
        if (TextUtils.isEmpty(imeiStr)) {
            imeiStr = getIMEI(context, 1);
        }
        return imeiStr;
    }


    public static String getIMEI(Context context, int slotId) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Class<?> mclass = telephonyManager.getClass();
            Method m = null;
            // Looks up getImei(int) by reflection on the runtime class; a missing method, a null
            // manager or an exception from the call lands in the empty catch and yields an empty
            // string.
            m = mclass.getMethod("getImei", int.class);
            String imei = (String) m.invoke(telephonyManager, slotId);
            return imei;
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * 拨打电话（打开拨号界面）
     *
     * @param mobile 电话号码
     */
    public static void callPhone(Context context, String mobile) {
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + mobile);
        intent.setData(data);
        context.startActivity(intent);
    }

    /**
     * java jwt处理
     *
     * @param tokenStr
     * @return
     */
    public static UserInfo parseJWT(String tokenStr) {
        try {
            // Null or empty tokens return null before any parsing.
            if (TextUtils.isEmpty(tokenStr)) return null;
            Claims claims = JwtParser.getInstance().parseJWT(tokenStr);
            String subject = claims.getSubject();
            Gson gson = new Gson();
            // Reads the JWT subject as UserInfo JSON; a failure in the token or the JSON is caught
            // and gives null.
            UserInfo userInfo = gson.fromJson(subject, UserInfo.class);
            return userInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
