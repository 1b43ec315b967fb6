/*
 * Walks the sales orders screen: five state tabs, paging on the first tab, the restock shortcut,
 * then an order's detail and calling the buyer. The orders field holds the screen and is set
 * before any helper runs, since the helpers reach each tab's list through its fragment manager.
 */
package com.calridex.yigong.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calridex.testing.AppTest;
import com.calridex.yigong.middleware.entity.order.OrderInfo;
import com.calridex.yigong.store.activity.StoreActivity;
import com.calridex.yigong.store.activity.StoreOrderActivity;
import com.calridex.yigong.store.activity.StoreOrderDetailActivity;
import com.calridex.yigong.store.adapter.StoreOrderAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** The sales orders — five state tabs, one-tap restock, the order detail and calling the buyer. */
public class OrdersTest extends AppTest {

    private StoreOrderActivity orders;

    @Test
    public void orders() {
        loggedIn();
        StoreActivity store = launch(StoreActivity.class);
        waitText(store, R.id.storeName, "易供配件朝阳店");
        click(store, R.id.gotoShopOrder);
        orders = next(StoreOrderActivity.class);
        // First-page counts per tab, in tab order: 10, 1, 1, 9 and 1.
        waitFor(() -> count(0) == 10 && count(1) == 1 && count(2) == 1 && count(3) == 9 && count(4) == 1);
        // all twelve orders: a pull-up at the end of the list loads page 2, then load-more stops
        SmartRefreshLayout refresh = (SmartRefreshLayout) list(0).getParent();
        // Scrolls to row 9, the last of the ten loaded, so the pull-up counts as reaching the end
        // of the list.
        list(0).scrollToPosition(9);
        idle();
        // The negative distance pulls upward, starting load-more for page 2.
        pull(refresh, -400);
        // Page 2 adds two orders, making 12, and the footer says there is no more data.
        waitFor(() -> count(0) == 12 && texts(refresh).contains("没有更多数据了"));
        pull(refresh, -400); // a pull-up at the end loads nothing more
        assertTrue(texts(refresh).contains("没有更多数据了") && count(0) == 12);
        ((ViewPager) orders.findViewById(R.id.viewPager)).setCurrentItem(4);
        waitFor(() -> count(4) == 1);
        // The last tab's single order carries the OutboundFailed state.
        assertEquals("OutboundFailed", adapter(4).getDataList().get(0).getState());

        click(orders, R.id.rightText);
        Intent cart = started();
        // The restock button opens the cart screen with platform 2.
        assertTrue(cart.getComponent().getClassName().endsWith("cart.activity.CartActivity"));
        assertEquals(2, cart.getIntExtra("platform", 0));

        // Captured before the click, so its code can be matched on the detail screen.
        OrderInfo first = adapter(0).getDataList().get(0);
        click(row(list(0), 0));
        StoreOrderDetailActivity detail = next(StoreOrderDetailActivity.class);
        waitText(detail, R.id.orderNo, first.getCode());
        assertTrue(text(detail, R.id.orderState).length() > 0);
        assertTrue(text(detail, R.id.desc).length() > 0);
        click(detail, R.id.btnTel);
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Calling the buyer starts a dial intent whose number begins with 139.
        assertTrue(dial.getDataString().startsWith("tel:139"));
    }

    private RecyclerView list(int tab) {
        // Relies on the fragment manager listing the tab fragments in tab order.
        return orders.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recyclerView);
    }

    private StoreOrderAdapter adapter(int tab) {
        return (StoreOrderAdapter) list(tab).getAdapter();
    }

    private int count(int tab) {
        return adapter(tab).getItemCount();
    }
}
