package com.calridex.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.config.Constants;
import com.calridex.yigong.middleware.entity.me.UserInfoResponse;
import com.calridex.yigong.store.R;
import com.calridex.yigong.store.activity.LaunchActivity;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/** The base of the app's tests: the app against the stand-in server, its screens opened as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** A plain screen that hosts a tab (a fragment another area provides), as the app's main screen would. */
    public static class Host extends RxAppCompatActivity {
    }

    protected Application app;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startApp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Backend.setUp();
        routerStartsScreensFrom(app);
    }

    /** ARouter starts once per process and starts screens with the context it got then; the runner makes an Application per test. */
    private static void routerStartsScreensFrom(Application app) {
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void closeScreens() {
        idle(); // lets ButterKnife's click debounce (one flag for the whole JVM) reset
        for (ActivityController<?> c : screens) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
    }

    /** As a previous session leaves it: the seeded store staff member's token stored, the privacy text accepted. */
    protected void loggedIn() {
        Backend.loginAs(Backend.STORE_ACCOUNT);
        SPUtils.put(app, "privateFlag", true);
    }

    /** Starts the app from its launcher, declines the offered update and opens the screen it goes on to. */
    protected <T extends Activity> T launch(Class<T> next) {
        open(LaunchActivity.class, null);
        click(dialogView(R.id.btnCancel));
        return next(next);
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        screens.add(c);
        idle();
        return c.get();
    }

    /** The next intent the app started (waiting for it). */
    protected Intent started() {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    protected String startedClass() {
        return started().getComponent().getClassName();
    }

    /** The next screen the app started, which must be cls, opened with the app's intent. */
    protected <T extends Activity> T next(Class<T> cls) {
        Intent intent = started();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    /** The user comes back to screen a (the one above it closed). */
    protected void back(Activity a) {
        for (ActivityController<?> c : screens) {
            if (c.get() == a) {
                c.pause().resume();
            }
        }
        idle();
    }

    /** The intent by which WeChat hands its answer to the app's callback screen (as the WeChat SDK checks it). */
    protected Intent fromWeChat(Class<? extends Activity> callback, BaseResp resp) {
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        String content = "weixin://sendresp?appid=" + Constants.WX_STORE_APPID, weChat = "com.tencent.mm";
        int sdkVersion = 0x27000D00;
        return new Intent(app, callback).putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", weChat)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, weChat));
    }

    /** Navigates to the ARouter path (extras set by the caller) and opens the screen it starts, which must be cls. */
    protected <T extends Activity> T route(Postcard postcard, Class<T> cls) {
        postcard.navigation();
        return next(cls);
    }

    protected static Postcard path(String path) {
        return ARouter.getInstance().build(path);
    }

    /** The profile of the logged-in user as the server has it now. */
    protected static UserInfoResponse serverProfile() {
        return RetrofitManager.getInstance().getMeService().getOwnerUserInfo().blockingFirst().getContent();
    }

    /** Calls the server directly as the logged-in user (setting up or checking what a screen can't show). */
    protected static JsonElement api(String method, String path, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Backend.url() + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", SPUtils.getAuth(RuntimeEnvironment.getApplication()));
            if (body != null) {
                boolean form = !body.startsWith("{");
                c.setRequestProperty("Content-Type", form ? "application/x-www-form-urlencoded" : "application/json");
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return JsonParser.parseString(s.next()).getAsJsonObject().get("content");
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A view of the dialog on top, once a dialog holding it shows. */
    protected View dialogView(int id) {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(id) != null;
        });
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    protected void click(View v) {
        assertTrue("not shown", v != null && v.isShown());
        v.performClick();
        idle();
    }

    protected void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    protected static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    protected static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    /** The texts of the shown text views under root, in order. */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root instanceof TextView && root.isShown()) {
            texts.add(text(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return texts;
    }

    /** The first view under root (itself included) of that type, or null. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The number of rows of the screen's list (R.id.recyclerView). */
    protected static int rows(Activity a) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Row i of the screen's list (R.id.recyclerView). */
    protected View row(Activity a, int i) {
        return row((RecyclerView) a.findViewById(R.id.recyclerView), i);
    }

    /** Row i of a list, once it is there, laid out on a tall screen so every row exists. */
    protected View row(RecyclerView list, int i) {
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            return list.findViewHolderForAdapterPosition(i) != null;
        });
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** A finger pulls the view down by dy pixels and lets go. */
    protected void pull(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 10 + dy * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, 10 + dy, 0));
        idle();
    }

    /** In the region picker dialog on top, picks the first region at each of its four levels. */
    protected void pickRegion() {
        for (int level = 0; level < 4; level++) {
            ListView regions = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
            waitFor(() -> regions.getAdapter() != null && regions.getAdapter().getCount() > 0 && regions.isShown());
            regions.performItemClick(null, 0, 0);
            idle();
        }
    }

    /** Waits until the view shows the text (the answer of the server arrived). */
    protected void waitText(Activity a, int id, String expected) {
        waitFor(() -> text(a, id).contains(expected));
    }

    protected void waitToast(String expected) {
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Runs the main thread (and its clock) until ok holds: the HTTP answers arrive on other threads. */
    protected void waitFor(BooleanSupplier ok) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            idle();
            if (ok.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
