/*
 * Opens store settings through the dashboard and management screens and checks each item: the
 * version label, the voice switch stored in preferences, the update dialog, the trade password and
 * agreement screens, the service call, and logout. Logout must start the login screen, finish
 * settings and clear the stored auth, with nothing else started afterwards.
 */
package com.calridex.yigong.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calridex.testing.AppTest;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.store.activity.LoginActivity;
import com.calridex.yigong.store.activity.StoreActivity;
import com.calridex.yigong.store.activity.StoreManageActivity;
import com.calridex.yigong.store.activity.StoreSettingActivity;

import org.junit.Test;

/** Settings — version, voice switch, update check, trade password, service call, agreement, logout. */
public class SettingsTest extends AppTest {

    @Test
    public void settings() {
        loggedIn();
        StoreActivity store = launch(StoreActivity.class);
        waitText(store, R.id.storeName, "易供配件朝阳店");
        click(store, R.id.gotoShopInfo);
        StoreManageActivity manage = next(StoreManageActivity.class);
        click(manage, R.id.item6);
        StoreSettingActivity settings = next(StoreSettingActivity.class);
        // The version label begins with V1.
        assertTrue(text(settings, R.id.update).startsWith("V1."));
        click(settings, R.id.switchView);
        // One tap turns voice off, so it must be on beforehand.
        assertFalse(SPUtils.voiceFlag(app));

        click(settings, R.id.updateLayout);
        // The update check offers version 1.1.0, and the dialog is cancelled.
        assertTrue(text(dialogView(R.id.versionName)).contains("1.1.0"));
        click(dialogView(R.id.btnCancel));
        click(settings, R.id.tranPasswordLayout);
        Intent tranPassword = started();
        assertTrue(tranPassword.getComponent().getClassName().endsWith("TranPasswordActivity"));
        // The trade password screen gets platform 2.
        assertEquals(2, tranPassword.getIntExtra("platform", 0));
        click(settings, R.id.userAgreementLayout);
        // The agreement screen is given its title through the name extra.
        assertEquals("店铺协议", started().getStringExtra("name"));
        click(settings, R.id.telLayout);
        // The service call is confirmed in a dialog before dialing.
        click(dialogView(R.id.btnConfirm));
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());

        click(settings, R.id.btnLogout);
        click(dialogView(R.id.btnConfirm));
        assertEquals(LoginActivity.class.getName(), startedClass());
        assertTrue(settings.isFinishing());
        assertTrue(SPUtils.getAuth(app).isEmpty());
        // Runs the remaining queued work, then checks that no other activity was started after the
        // login screen.
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
