package com.calridex.yigong.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import com.calridex.testing.AppTest;
import com.calridex.yigong.store.activity.LaunchActivity;
import com.calridex.yigong.store.activity.LoginActivity;
import com.calridex.yigong.store.activity.StoreActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

/** Job 1: the start — version check, the update offered (dialog, download, install), "cancel" going on. */
public class StartTest extends AppTest {

    @Test
    public void updateDownloadsAndInstalls() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        open(LaunchActivity.class, null);
        assertTrue(text(dialogView(R.id.versionName)).contains("1.1.0"));
        click(dialogView(R.id.btnUpdate));
        Intent install = started();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void cancelGoesToLoginOrDashboard() {
        launch(LoginActivity.class);
        loggedIn();
        launch(StoreActivity.class);
    }
}
