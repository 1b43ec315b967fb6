/*
 * Checks the store dashboard: the store name and figures after login, switching the period and
 * pulling to refresh, and the privacy consent dialog shown when consent is not yet stored. Each
 * test logs in and launches StoreActivity directly.
 */
package com.calridex.yigong.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.RadioButton;

import com.calridex.testing.AppTest;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.store.activity.StoreActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** The dashboard — store name, figures per period, pull to refresh; the privacy consent. */
public class DashboardTest extends AppTest {

    /**
     * The waiting amount 320.5 is read again after autoRefresh, so a refresh must reload the same
     * figure; choosing the year option must also uncheck the day option, since the period choice
     * is exclusive.
     */
    @Test
    public void figuresAndRefresh() {
        loggedIn();
        StoreActivity store = launch(StoreActivity.class);
        waitText(store, R.id.storeName, "易供配件朝阳店");
        waitText(store, R.id.waitAccount, "320.5");
        RadioButton year = store.findViewById(R.id.yearRadio);
        click(year);
        assertTrue(year.isChecked());
        assertFalse(((RadioButton) store.findViewById(R.id.dayRadio)).isChecked());
        ((SmartRefreshLayout) store.findViewById(R.id.refreshLayout)).autoRefresh();
        waitText(store, R.id.waitAccount, "320.5");
    }

    /**
     * Stores privateFlag as false so the consent dialog shows on launch; its message holds exactly
     * two clickable spans, the first covering "《用户协议书》". Confirming stores consent and keeps the
     * dashboard open.
     */
    @Test
    public void privacyConsent() {
        loggedIn();
        SPUtils.put(app, "privateFlag", false);
        StoreActivity store = launch(StoreActivity.class);
        Spanned message = (Spanned) ((android.widget.TextView) dialogView(R.id.message)).getText();
        ClickableSpan[] links = message.getSpans(0, message.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals("《用户协议书》", message.subSequence(message.getSpanStart(links[0]), message.getSpanEnd(links[0])).toString());
        click(dialogView(R.id.btnConfirm));
        assertTrue(SPUtils.getPrivateFlag(app));
        assertFalse(store.isFinishing());

        // The flag is reset because the confirm above stored it; declining this second dialog
        // finishes the activity.
        SPUtils.put(app, "privateFlag", false);
        StoreActivity declined = launch(StoreActivity.class);
        click(dialogView(R.id.btnCancel));
        assertTrue(declined.isFinishing());
    }
}
