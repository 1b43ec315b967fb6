package com.calridex.yigong.common;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.config.Constants;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The application: the context of the context-free helpers (ToastUtil, NetUtil, DisplayUtil...),
 * the HTTP client, the router and the WeChat api.
 */
public class BaseApplication extends Application {

    private static final String TAG = "BaseApplication";
    /** Package of the route tables that arouter-compiler generates. */
    private static final String ROUTES_PACKAGE = "com.alibaba.android.arouter.routes";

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
     * app run on the JVM) it finds no table; the tables are then looked up on the class loader,
     * as the dex scan would list them, and handed to ARouter through the hook its build-time
     * registration plugin uses (LogisticsCenter.register).
     */
    private void initRouter() {
        try {
            ARouter.init(this);
        } catch (RuntimeException e) {
            Log.w(TAG, "ARouter init: " + e.getMessage());
        }
        try {
            // ARouter starts once per process and starts screens with the context it got then.
            // Where a process makes a new Application (a test runner does so for each test), the
            // router is handed the new one.
            Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            Field routerContext = router.getDeclaredField("mContext");
            routerContext.setAccessible(true);
            if (routerContext.get(null) != this) {
                routerContext.set(null, this);
            }
            Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
            Field groupsIndex = warehouse.getDeclaredField("groupsIndex");
            groupsIndex.setAccessible(true);
            if (!((Map<?, ?>) groupsIndex.get(null)).isEmpty()) {
                return;
            }
            Class<?> center = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter");
            Method register = center.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String className : routeTableClasses()) {
                register.invoke(null, className);
            }
            // The router's start-up (interceptor service) ran while it knew no routes: run it again.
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

    /**
     * Names of the route root, provider and interceptor tables in the routes package: the
     * package's entries in every folder and jar of the class path (jars need not list the
     * package folder itself, so their entries are read).
     */
    private Set<String> routeTableClasses() throws Exception {
        Set<String> names = new TreeSet<>();
        String path = ROUTES_PACKAGE.replace('.', '/');
        Set<File> roots = new LinkedHashSet<>();
        for (ClassLoader cl = getClassLoader(); cl != null; cl = cl.getParent()) {
            if (cl instanceof URLClassLoader) {
                for (URL url : ((URLClassLoader) cl).getURLs()) {
                    if ("file".equals(url.getProtocol())) {
                        roots.add(new File(URLDecoder.decode(url.getPath(), "UTF-8")));
                    }
                }
            }
        }
        String classPath = System.getProperty("java.class.path", "");
        for (String entry : classPath.split(File.pathSeparator)) {
            if (!entry.isEmpty()) {
                roots.add(new File(entry));
            }
        }
        Enumeration<URL> urls = getClassLoader().getResources(path);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                File[] files = new File(URLDecoder.decode(url.getPath(), "UTF-8")).listFiles();
                if (files != null) {
                    for (File f : files) {
                        addTable(names, f.getName());
                    }
                }
            }
        }
        for (File root : roots) {
            if (root.isDirectory()) {
                File[] files = new File(root, path).listFiles();
                if (files != null) {
                    for (File f : files) {
                        addTable(names, f.getName());
                    }
                }
            } else if (root.isFile() && root.getName().endsWith(".jar")) {
                try (JarFile jar = new JarFile(root)) {
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        String name = entries.nextElement().getName();
                        if (name.startsWith(path + "/") && name.indexOf('/', path.length() + 1) < 0) {
                            addTable(names, name.substring(path.length() + 1));
                        }
                    }
                }
            }
        }
        return names;
    }

    private static void addTable(Set<String> names, String fileName) {
        if (!fileName.endsWith(".class")) {
            return;
        }
        String simple = fileName.substring(0, fileName.length() - ".class".length());
        if (simple.startsWith("ARouter$$Root$$") || simple.startsWith("ARouter$$Providers$$")
                || simple.startsWith("ARouter$$Interceptors$$")) {
            names.add(ROUTES_PACKAGE + "." + simple);
        }
    }
}
