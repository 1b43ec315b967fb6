/*
 * Opens the coupon wallet and waits for its first page to show a use button. It then taps each of
 * the three tabs and checks that the pager moves to the matching page. Last, it taps use and
 * checks that the launched intent targets a class in the product activity package.
 */
package com.calridex.yigong.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.calridex.testing.AppTest;
import com.calridex.yigong.common.view.smarttablayout.SmartTabLayout;
import com.calridex.yigong.me.activity.CouponListActivity;

import org.junit.Test;

/** The coupon wallet with its three tabs (picking a coupon at checkout is in CartTest). */
public class CouponTest extends AppTest {

    @Test
    public void walletTabsAndUse() {
        loggedIn();
        CouponListActivity wallet = route(path("/coupon/list/activity"), CouponListActivity.class);
        ViewPager pager = wallet.findViewById(R.id.viewPager);
        // The first page's view is captured once and used again after the tabs are switched back
        // to 0.
        View unused = pager.getChildAt(0);
        waitFor(() -> unused.findViewById(R.id.btnUse) != null && unused.findViewById(R.id.btnUse).isShown());
        SmartTabLayout tabs = wallet.findViewById(R.id.tabLayout);
        click(tabs.getTabAt(1));
        assertEquals(1, pager.getCurrentItem());
        click(tabs.getTabAt(2));
        assertEquals(2, pager.getCurrentItem());
        click(tabs.getTabAt(0));
        click(unused.findViewById(R.id.btnUse));
        assertTrue(started().getComponent().getClassName().contains(".product.activity."));
    }
}
