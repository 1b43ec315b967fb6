package com.calridex.yigong.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import android.view.View;
import android.widget.TextView;

import com.calridex.testing.Backend;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.middleware.config.Constants;
import com.calridex.yigong.store.activity.LaunchActivity;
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

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The store app run from its launcher against the stand-in server; helpers to drive its screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class StoreTestBase {

    protected static final String STAFF = Backend.STORE_ACCOUNT;
    protected Application app;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startServer() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Backend.setUp();
        // ARouter is set up once per JVM: route from this test's application, as the app's one process does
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
        for (ActivityController<?> c : screens) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
    }

    /** As a previous session leaves it: the staff member's token stored, the privacy text accepted. */
    protected void loggedIn() {
        Backend.loginAs(STAFF);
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

    /** The user comes back to a screen (another one was on top of it). */
    protected void backTo(Activity a) {
        for (ActivityController<?> c : screens) {
            if (c.get() == a) {
                c.pause().resume();
                idle();
            }
        }
    }

    /** The next screen the app started, which must be cls, opened with the app's intent. */
    protected <T extends Activity> T next(Class<T> cls) {
        Intent intent = started();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    /** The next intent the app started (waiting for it). */
    protected Intent started() {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The next started screen: its class name. */
    protected String startedClass() {
        return started().getComponent().getClassName();
    }

    /** A view of the dialog on top, once a dialog holding it shows. */
    protected View dialogView(int id) {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(id) != null;
        });
        return ShadowDialog.getLatestDialog().findViewById(id);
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

    protected void click(View v) {
        assertNotNull(v);
        assertTrue(v.isShown());
        v.performClick();
        idle();
    }

    protected void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    protected static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.findViewById(id));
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
        long end = System.currentTimeMillis() + 10_000;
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
