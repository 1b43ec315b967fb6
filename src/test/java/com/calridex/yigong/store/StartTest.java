/*
 * Runs the app's start screen, LaunchActivity, under Robolectric and checks what happens around
 * its version check. One test taps update and follows it to an installer intent whose APK comes
 * through a content URI. Another denies permissions up front to show the request comes before any
 * dialog. A third denies storage at update time, and the app still moves on to LoginActivity. The
 * last calls the shared launch helper before and after loggedIn(), naming LoginActivity and then
 * StoreActivity.
 */
package com.calridex.yigong.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;

import com.calridex.testing.AppTest;
import com.calridex.yigong.common.util.EnvironmentUtil;
import com.calridex.yigong.store.activity.LaunchActivity;
import com.calridex.yigong.store.activity.LoginActivity;
import com.calridex.yigong.store.activity.StoreActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.Arrays;

/** The start — version check, the update offered (dialog, download, install), "cancel" going on. */
public class StartTest extends AppTest {

    @Test
    public void updateDownloadsAndInstalls() {
        // External storage is reported as mounted before the activity opens, so the launch already
        // sees it that way.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        open(LaunchActivity.class, null);
        // The version dialog must be showing once open returns. The same 1.1.0 also names the
        // downloaded file checked below.
        assertTrue(text(dialogView(R.id.versionName)).contains("1.1.0"));
        click(dialogView(R.id.btnUpdate));
        Intent install = started();
        // The intent taken after the click is checked as an installer request: ACTION_VIEW with
        // the APK MIME type.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri apk = install.getData(); // a file:// URI would throw FileUriExposedException on the device
        assertEquals("content", apk.getScheme());
        // The query below resolves this URI through the content resolver, so the authority must
        // name a provider the app has registered.
        assertEquals("com.calridex.store.fileprovider", apk.getAuthority());
        // The file name joins the fixed prefix with the offered version, so 1.1.0 gives
        // store_android_1.1.0.apk.
        File downloaded = new File(EnvironmentUtil.Storage.getDownloadPath(), "store_android_1.1.0.apk");
        assertTrue(downloaded.length() > 0);
        // The provider's row must give the same name and byte size as the file on disk. That ties
        // the URI to the downloaded APK. try-with-resources closes the cursor.
        try (Cursor file = app.getContentResolver().query(apk, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals(downloaded.getName(), file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(downloaded.length(), file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void asksForPermissionsBeforeTheVersionCheck() {
        // All three permissions are denied before the launch so that the activity has to ask for
        // them.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        LaunchActivity launch = open(LaunchActivity.class, null);
        ShadowActivity.PermissionsRequest asked = shadowOf(launch).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.READ_PHONE_STATE));
        // No dialog yet: the version check waits for the permission answer.
        assertNull(ShadowDialog.getLatestDialog());
        // A new int array is all zeros, and PERMISSION_GRANTED is 0. So each requested permission
        // is answered as granted, and the version dialog must then appear.
        launch.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);
        assertTrue(text(dialogView(R.id.versionName)).contains("1.1.0"));
    }

    @Test
    public void updateWithoutStorageGoesOn() {
        LaunchActivity launch = open(LaunchActivity.class, null);
        // Write storage is denied only after the launch, so the dialog still shows and the denial
        // is met when update is tapped.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(dialogView(R.id.btnUpdate));
        started(); // the system's permission screen, answered "deny"
        ShadowActivity.PermissionsRequest asked = shadowOf(launch).getLastRequestedPermission();
        // A denied answer must not end the start: a toast warns that updating is affected, and
        // LoginActivity still follows.
        launch.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        waitToast("更新功能将受影响");
        next(LoginActivity.class);
    }

    @Test
    public void cancelGoesToLoginOrDashboard() {
        launch(LoginActivity.class);
        loggedIn();
        launch(StoreActivity.class);
    }
}
