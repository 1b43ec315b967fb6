package com.calridex.yigong.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calridex.testing.AppTest;
import com.calridex.testing.Backend;
import com.calridex.yigong.account.activity.PrivateAgreementActivity;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.store.activity.LoginActivity;
import com.calridex.yigong.store.activity.StoreActivity;
import com.calridex.yigong.store.activity.StoreManageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;

/** The base screen behaviour (net-error retry, closing on an expired login). */
public class BaseScreensTest extends AppTest {

    /** The screen's request fails: the net-error view shows; its retry loads the screen again. */
    @Test
    public void netErrorViewRetries() throws IOException {
        pointAt("http://127.0.0.1:" + freePort() + "/api/");
        PrivateAgreementActivity screen = open(PrivateAgreementActivity.class, agreementIntent());
        waitFor(() -> isShown(screen.findViewById(R.id.view_net_error)));

        pointAt(Backend.url());
        click(screen.findViewById(R.id.btnNetRefresh));
        TextView text = screen.findViewById(R.id.agreementText);
        waitFor(() -> text.getText().length() > 0);
        assertFalse(isShown(screen.findViewById(R.id.view_net_error)));
    }

    /**
     * The server refuses the stored login (403): every screen closes but those readable logged out; the dashboard,
     * each of whose requests is refused, gives way to one login screen.
     */
    @Test
    public void expiredLoginClosesScreens() {
        loggedIn();
        SPUtils.put(app, "auth", "expired.login.token");
        PrivateAgreementActivity agreement = open(PrivateAgreementActivity.class, agreementIntent());
        StoreManageActivity manage = open(StoreManageActivity.class, null);
        StoreActivity dashboard = open(StoreActivity.class, null);
        waitFor(() -> ShadowToast.shownToastCount() == 3); // the refusals: the manage screen's one, the dashboard's two
        assertTrue(manage.isFinishing() && dashboard.isFinishing());
        assertFalse(agreement.isFinishing());
        assertEquals("", SPUtils.getAuth(app));
        assertEquals(LoginActivity.class.getName(), startedClass());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private Intent agreementIntent() {
        return new Intent(app, PrivateAgreementActivity.class)
                .putExtra("title", "用户协议及隐私政策").putExtra("name", "店铺协议");
    }

    private void pointAt(String url) {
        SPUtils.put(app, "hostUrl", url);
        RetrofitManager.setRetrofitManager(null);
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private static boolean isShown(View v) {
        return v != null && v.isShown();
    }
}
