package com.calridex.yigong.me;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.calridex.testing.Backend;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.me.UserInfoResponse;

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

/** The me screens run against the stand-in server, logged in as the seeded store staff member. */
@RunWith(RobolectricTestRunner.class)
public abstract class MeTestBase {

    protected Application app;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startServer() {
        app = RuntimeEnvironment.getApplication();
        Backend.setUp();
        Backend.loginAs(Backend.STORE_ACCOUNT);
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

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        screens.add(c);
        idle();
        return c.get();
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

    /** Starts the screen of an ARouter route as the app does, then opens it. */
    protected <T extends Activity> T route(Postcard postcard, Class<T> cls) {
        postcard.navigation();
        return next(cls);
    }

    protected <T extends Activity> T next(Class<T> cls) {
        Intent intent = started();
        assertTrue(intent.getComponent().getClassName(), cls.getName().equals(intent.getComponent().getClassName()));
        return open(cls, intent);
    }

    protected Intent started() {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The profile of the logged-in user as the server has it now. */
    protected UserInfoResponse profile() {
        return RetrofitManager.getInstance().getMeService().getOwnerUserInfo().blockingFirst().getContent();
    }

    protected void click(View v) {
        assertNotNull(v);
        assertTrue("not shown", v.isShown());
        v.performClick();
        idle();
    }

    protected void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    protected void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static int rows(Activity a) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Row i of the list (laid out), as a view. */
    protected View row(Activity a, int i) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        list.scrollToPosition(i);
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** True when a shown TextView under root says exactly s. */
    protected static boolean shows(View root, String s) {
        if (root instanceof TextView && root.isShown() && s.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), s)) {
                    return true;
                }
            }
        }
        return false;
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

    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected View dialogView(int id) {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(id) != null;
        });
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    protected void waitText(Activity a, int id, String expected) {
        waitFor(() -> text(a, id).contains(expected));
    }

    protected void waitToast(String expected) {
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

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
