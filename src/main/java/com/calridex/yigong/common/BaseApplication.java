package com.calridex.yigong.common;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.config.Constants;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * The application: the context of the context-free helpers (ToastUtil, NetUtil, DisplayUtil...),
 * the HTTP client, the router and the WeChat api.
 */
public class BaseApplication extends Application {

    private static final String TAG = "BaseApplication";
    /** Package of the route tables that arouter-compiler generates. */
    private static final String ROUTES_PACKAGE = "com.alibaba.android.arouter.routes";
    /** The app's route tables (the app has no interceptor) and the ones ARouter ships. */
    private static final String[] ROUTE_TABLES = {"ARouter$$Root$$app", "ARouter$$Providers$$app",
            "ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi"};

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        RetrofitManager.init(this);
        initRouter();
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, Constants.WX_STORE_APPID, true);
        wxApi.registerApp(Constants.WX_STORE_APPID);
    }

    /**
     * ARouter finds its route tables by scanning the APK's dex files. Where there are none (the
     * app run on the JVM) it finds no table; the tables arouter-compiler made for this app (module
     * name "app") and the ones ARouter ships are then handed to it by name, through the hook its
     * build-time registration plugin uses (LogisticsCenter.register).
     */
    private void initRouter() {
        try {
            ARouter.init(this);
        } catch (RuntimeException e) {
            Log.w(TAG, "ARouter init: " + e.getMessage());
        }
        try {
            Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
            Field groupsIndex = warehouse.getDeclaredField("groupsIndex");
            groupsIndex.setAccessible(true);
            if (!((Map<?, ?>) groupsIndex.get(null)).isEmpty()) {
                return;
            }
            Class<?> center = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter");
            Method register = center.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, ROUTES_PACKAGE + "." + table);
            }
            // The router's start-up (interceptor service) ran while it knew no routes: run it again.
            Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            Field interceptorService = router.getDeclaredField("interceptorService");
            interceptorService.setAccessible(true);
            if (interceptorService.get(null) == null) {
                Method afterInit = router.getDeclaredMethod("afterInit");
                afterInit.setAccessible(true);
                afterInit.invoke(null);
            }
        } catch (Exception e) {
            Log.e(TAG, "ARouter route registration failed", e);
        }
    }
}
