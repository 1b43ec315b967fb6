package com.calridex.testing;

import android.content.Context;

import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.middleware.RetrofitManager;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/**
 * The test helper every test uses: the stand-in backend (stubs/server, com.calridex.stub.server.StubServer) runs once
 * per JVM on a free port of 127.0.0.1, and {@link #setUp()} points the app at it before each test.
 * The server is loaded by the system class loader, outside Robolectric's sandbox, so it keeps one state and a real clock.
 */
public final class Backend {
    /** Seeded store staff login (store LoginActivity) and its trade password. */
    public static final String STORE_ACCOUNT = "admin@S001";
    public static final String STORE_PASSWORD = "123456";
    public static final String STORE_PHONE = "13800000001";
    public static final String STORE_PAY_PASSWORD = "666666";
    /** Seeded member (account LoginActivity). */
    public static final String MEMBER_PHONE = "13900000002";
    public static final String MEMBER_PASSWORD = "123456";

    private static Object server;

    private Backend() { }

    /** Base URL http://127.0.0.1:PORT/api/ of the server, started on first use. */
    public static synchronized String url() {
        return (String) call("baseUrl");
    }

    /** Before each test: seed data back, the app's "hostUrl" set to the server, logged out, Retrofit rebuilt. */
    public static void setUp() {
        call("reset");
        Context ctx = RuntimeEnvironment.getApplication();
        SPUtils.put(ctx, "hostUrl", url());
        SPUtils.put(ctx, "auth", null);
        RetrofitManager.setRetrofitManager(null);
    }

    /** Starts the test logged in as a seeded user (staff account name or cellphone): stores its token as "auth". */
    public static void loginAs(String account) {
        SPUtils.put(RuntimeEnvironment.getApplication(), "auth", call("tokenFor", account));
        RetrofitManager.setRetrofitManager(null);
    }

    /** The last captcha the server issued for a phone number (it prints them instead of sending texts), or null. */
    public static String lastCaptcha(String phone) {
        return (String) call("lastCaptcha", phone);
    }

    private static synchronized Object call(String method, String... args) {
        try {
            if (server == null) {
                ClassLoader loader = ClassLoader.getSystemClassLoader();
                Class<?> type;
                try {
                    type = Class.forName("com.calridex.stub.server.StubServer", true, loader);
                } catch (ClassNotFoundException e) {
                    type = Class.forName("com.calridex.stub.server.StubServer");
                }
                server = type.getMethod("shared").invoke(null);
            }
            Class<?>[] types = new Class<?>[args.length];
            java.util.Arrays.fill(types, String.class);
            Method m = server.getClass().getMethod(method, types);
            return m.invoke(server, (Object[]) args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("stand-in server: " + method, e);
        }
    }
}
