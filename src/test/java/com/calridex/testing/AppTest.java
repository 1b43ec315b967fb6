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
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.store.R;
import com.calridex.yigong.store.activity.LaunchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The base of the app's tests: the app against the stand-in server, its screens opened as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Application app;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startApp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Backend.setUp();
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

    /** Navigates to the ARouter path (extras set by the caller) and opens the screen it starts, which must be cls. */
    protected <T extends Activity> T route(Postcard postcard, Class<T> cls) {
        postcard.navigation();
        return next(cls);
    }

    protected static Postcard path(String path) {
        return ARouter.getInstance().build(path);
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
