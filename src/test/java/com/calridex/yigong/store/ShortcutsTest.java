/*
 * Taps each dashboard shortcut and checks the screen it starts and its extras, then tests double
 * back to exit.
 */
package com.calridex.yigong.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import com.calridex.testing.AppTest;
import com.calridex.yigong.store.activity.StoreActivity;
import com.calridex.yigong.store.activity.StoreManageActivity;
import com.calridex.yigong.store.activity.StoreOrderActivity;
import com.calridex.yigong.store.activity.StoreProductActivity;

import org.junit.Test;

/** The dashboard's shortcuts, and leaving the app with back pressed twice. */
public class ShortcutsTest extends AppTest {

    @Test
    public void shortcutsAndExit() {
        loggedIn();
        StoreActivity store = launch(StoreActivity.class);
        waitText(store, R.id.storeName, "易供配件朝阳店");
        click(store, R.id.gotoShopProduct);
        assertEquals(StoreProductActivity.class.getName(), startedClass());
        click(store, R.id.gotoShopOrder);
        assertEquals(StoreOrderActivity.class.getName(), startedClass());
        click(store, R.id.gotoShopInfo);
        Intent manage = started();
        assertEquals(StoreManageActivity.class.getName(), manage.getComponent().getClassName());
        // The management screen gets the store data under "data".
        assertTrue(manage.hasExtra("data"));
        click(store, R.id.gotoBuy);
        // Buying starts its screen with platform 2, and so does the order list below.
        assertEquals(2, started().getIntExtra("platform", 0));
        click(store, R.id.gotoBuyOrder);
        Intent orders = started();
        assertTrue(orders.getComponent().getClassName().endsWith("order.activity.OrderListActivity"));
        assertEquals(2, orders.getIntExtra("platform", 0));
        click(store, R.id.waitAccountItem);
        assertTrue(startedClass().endsWith("me.activity.FreezeCapitalActivity"));
        click(store, R.id.gotoMessage);
        assertTrue(startedClass().endsWith("message.activity.MessageListActivity"));
        click(store, R.id.gotoGoodsType);
        // Only the class-name prefix is checked, so either ProductType screen passes.
        assertTrue(startedClass().startsWith("com.calridex.yigong.product.activity.ProductType"));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the exit hint and keeps the dashboard open.
        store.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        waitToast("再按一次退出程序~");
        assertFalse(store.isFinishing());
        // A second press finishes the dashboard.
        store.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(store.isFinishing());
    }
}
