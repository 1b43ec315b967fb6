/*
 * Shows the me tab, whose fragment comes from the ARouter provider at "/me/main", inside the Host
 * activity. One test checks the logged-in balance and phone, then the logged-out login prompt and
 * dash. The other test changes the avatar. No activity starts by itself under Robolectric, so each
 * for-result intent is taken from a shadow and its screen is opened by hand: the album, the
 * GET_CONTENT pick, then the crop. Each result is passed back to its caller, and the test waits
 * for the server profile's avatar URL to change.
 */
package com.calridex.yigong.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calridex.testing.AppTest;
import com.calridex.testing.Backend;
import com.calridex.yigong.common.activity.CropHeadPicActivity;
import com.calridex.yigong.common.provider.IMePovider;
import com.calridex.yigong.common.util.SPUtils;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** The me tab (from its provider "/me/main"), logged in and out; a new avatar. */
public class MeTabTest extends AppTest {

    /** A plain main screen that shows the tab the provider hands out. */
    public static class Host extends RxAppCompatActivity {
        @Override
        protected void onCreate(Bundle state) {
            // An AppCompat theme has to be in place before super.onCreate.
            setTheme(R.style.AppTheme);
            super.onCreate(state);
            FrameLayout frame = new FrameLayout(this);
            // An existing resource id is reused on the container, so the fragment transaction has
            // a view id to add into.
            frame.setId(R.id.custom_text);
            setContentView(frame);
            IMePovider provider = (IMePovider) ARouter.getInstance().build("/me/main").navigation();
            // commitNow attaches the fragment synchronously, so the tab's views exist once
            // onCreate returns.
            getSupportFragmentManager().beginTransaction().add(frame.getId(), provider.getMainMeProvider()).commitNow();
        }
    }

    @Test
    public void profileLoggedInAndOut() {
        loggedIn();
        Host tab = open(Host.class, null);
        waitText(tab, R.id.balance, "5000");
        assertEquals(Backend.STORE_PHONE, SPUtils.getAccountPhone(app));
        assertTrue(text(tab, R.id.coupon).length() > 0);

        // After logout a new Host is opened; the one opened first is left unchanged.
        SPUtils.logout(app);
        Host out = open(Host.class, null);
        waitText(out, R.id.userName, "点击登录");
        assertEquals("—", text(out, R.id.balance));
    }

    @Test
    public void newAvatar() throws Exception {
        loggedIn();
        // The avatar URL may be null; String.valueOf below turns it into "null", so the wait still
        // compares plain strings.
        String before = serverProfile().getAvatarUrl();
        Host tab = open(Host.class, null);
        waitText(tab, R.id.balance, "5000");
        click(tab, R.id.pic);

        // The album opens the platform's picker; the user picks one image file.
        IntentForResult album = shadowOf(tab).getNextStartedActivityForResult();
        EasyPhotosActivity picker = open(EasyPhotosActivity.class, album.intent);
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picked image is a real file copied from the me_head resource; REPLACE_EXISTING lets
        // a repeated run overwrite it.
        File image = new File(app.getCacheDir(), "picked.png");
        try (InputStream in = app.getResources().openRawResource(R.mipmap.me_head)) {
            Files.copy(in, image.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The picker gets the file URI as its pick result. The picker's own result is then passed
        // to the tab as the album result.
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        shadowOf(tab).receiveResult(album.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // Crop, then the tab uploads it and shows the new profile.
        IntentForResult crop = shadowOf(tab).getNextStartedActivityForResult();
        CropHeadPicActivity cropScreen = open(CropHeadPicActivity.class, crop.intent);
        click(cropScreen, R.id.btnConfirm);
        // Passing the crop screen's result back to the tab is what starts the upload.
        shadowOf(tab).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        waitFor(() -> !String.valueOf(before).equals(serverProfile().getAvatarUrl()));
        // The new URL must contain "avatar-" as well as differ from the old one.
        assertTrue(serverProfile().getAvatarUrl().contains("avatar-"));
    }
}
