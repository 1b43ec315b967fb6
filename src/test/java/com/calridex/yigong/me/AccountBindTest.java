/*
 * Binds a payout account through the "/me/bind/account/activity" route with bindFlag true, then
 * unbinds it through the same route with bindFlag false. Each pass asks for a verification code,
 * which Backend records for the store phone, and types that code back. Success is judged by the
 * account type in the server-side profile, not by what the screen shows.
 */
package com.calridex.yigong.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.calridex.testing.AppTest;
import com.calridex.testing.Backend;
import com.calridex.yigong.me.activity.BindAccountActivity;

import org.junit.Test;

/** Bind a payout account (code and real name), then unbind it. */
public class AccountBindTest extends AppTest {

    @Test
    public void bindThenUnbind() {
        loggedIn();
        BindAccountActivity bind = route(path("/me/bind/account/activity")
                .withBoolean("bindFlag", true).withString("data", "alipay-auth-code").withInt("type", 2), BindAccountActivity.class);
        click(bind, R.id.btnVerCode);
        // The code request is asynchronous, so the test waits until Backend has recorded one
        // before reading it into the form.
        waitFor(() -> Backend.lastCaptcha(Backend.STORE_PHONE) != null);
        waitText(bind, R.id.btnVerCode, "秒后可重发");
        type(bind, R.id.realName, "王建国");
        type(bind, R.id.verCode, Backend.lastCaptcha(Backend.STORE_PHONE));
        click(bind, R.id.btnConfirm);
        waitFor(bind::isFinishing);
        assertEquals("Alipay", serverProfile().getCollectingAccountType());

        // Keeps the code used for binding so that the unbind step can tell a freshly sent code
        // from this old one.
        String first = Backend.lastCaptcha(Backend.STORE_PHONE);
        BindAccountActivity unbind = route(path("/me/bind/account/activity").withBoolean("bindFlag", false),
                BindAccountActivity.class);
        // In unbind mode the real-name row is hidden, so only the code is entered.
        assertTrue(!unbind.findViewById(R.id.realNameItem).isShown());
        click(unbind, R.id.btnVerCode);
        waitFor(() -> Backend.lastCaptcha(Backend.STORE_PHONE) != null && !Backend.lastCaptcha(Backend.STORE_PHONE).equals(first));
        type(unbind, R.id.verCode, Backend.lastCaptcha(Backend.STORE_PHONE));
        click(unbind, R.id.btnConfirm);
        waitFor(unbind::isFinishing);
        assertNotNull(serverProfile());
        // After unbinding, the profile may report the account type as null or as an empty string;
        // the check accepts either.
        assertTrue(serverProfile().getCollectingAccountType() == null || serverProfile().getCollectingAccountType().isEmpty());
    }
}
