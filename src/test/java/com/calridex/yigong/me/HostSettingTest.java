/*
 * Tests the screen that chooses which server the app calls. It opens with the local radio checked,
 * shows Backend's URL and clears the saved auth. The test radio stores API.URL_HOST_SAVE_TEST,
 * while the local radio plus a typed address and save stores that address. Clear empties the
 * stored host. Each stored value is read back through SPUtils.
 */
package com.calridex.yigong.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import com.calridex.testing.AppTest;
import com.calridex.testing.Backend;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.me.activity.TestActivity;
import com.calridex.yigong.middleware.config.API;

import org.junit.Test;

/** The host setting screen: switch server, save a custom address, clear. */
public class HostSettingTest extends AppTest {

    @Test
    public void switchSaveAndClear() {
        loggedIn();
        TestActivity screen = route(path("/me/test/activity"), TestActivity.class);
        assertTrue(((RadioButton) screen.findViewById(R.id.localRadio)).isChecked());
        assertEquals("目前访问：" + Backend.url(), text(screen, R.id.showText));
        assertTrue("checking the stored server's radio logs out", TextUtils.isEmpty(SPUtils.getAuth(app)));
        assertEquals(View.GONE, screen.findViewById(R.id.btnUpdateLocation).getVisibility());

        click(screen, R.id.testRadio);
        // The host is read with an empty default, so an unset value reads as "".
        assertEquals(API.URL_HOST_SAVE_TEST, SPUtils.getHostUrl(app, ""));
        click(screen, R.id.localRadio);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.localEditText).getVisibility());
        // The local radio reveals the edit field, and the address typed there is what save stores.
        type(screen, R.id.localEditText, Backend.url());
        click(screen, R.id.btnSave);
        waitToast("保存成功");
        assertEquals(Backend.url(), SPUtils.getHostUrl(app, ""));

        click(screen, R.id.btnClear);
        waitToast("清除成功");
        assertEquals("", SPUtils.getHostUrl(app, ""));
    }
}
