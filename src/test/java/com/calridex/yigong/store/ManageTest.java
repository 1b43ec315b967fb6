/*
 * Opens the store management overview from the dashboard, checks its figures and labels, then taps
 * each shortcut and checks the screen it starts.
 */
package com.calridex.yigong.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calridex.testing.AppTest;
import com.calridex.yigong.store.activity.StoreActivity;
import com.calridex.yigong.store.activity.StoreInfoActivity;
import com.calridex.yigong.store.activity.StoreManageActivity;
import com.calridex.yigong.store.activity.StoreSettingActivity;

import org.junit.Test;

/** The store management overview and its shortcuts. */
public class ManageTest extends AppTest {

    @Test
    public void overviewAndShortcuts() {
        loggedIn();
        StoreActivity store = launch(StoreActivity.class);
        waitText(store, R.id.storeName, "易供配件朝阳店");
        click(store, R.id.gotoShopInfo);
        StoreManageActivity manage = next(StoreManageActivity.class);
        // The online state text marks a loaded overview before the other fields are read.
        waitText(manage, R.id.state, "已上线");
        assertTrue(text(manage, R.id.balance).startsWith("￥5000"));
        assertTrue(text(manage, R.id.coupon).endsWith("张"));
        // No payout account is bound yet.
        assertEquals("未绑定", text(manage, R.id.bindAccount));

        click(manage, R.id.item1);
        assertTrue(startedClass().endsWith("BalanceListActivity"));
        click(manage, R.id.item12);
        // This shortcut starts its screen with platform 2.
        assertEquals(2, started().getIntExtra("platform", 0));
        click(manage, R.id.item3);
        assertTrue(startedClass().endsWith("CouponListActivity"));
        click(manage, R.id.item5);
        assertTrue(startedClass().endsWith("AddressListActivity"));
        click(manage, R.id.item6);
        assertEquals(StoreSettingActivity.class.getName(), startedClass());
        click(manage, R.id.item4);
        assertEquals(StoreInfoActivity.class.getName(), startedClass());
    }
}
