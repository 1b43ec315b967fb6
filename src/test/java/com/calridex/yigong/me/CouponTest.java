package com.calridex.yigong.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.calridex.testing.AppTest;
import com.calridex.yigong.common.view.smarttablayout.SmartTabLayout;
import com.calridex.yigong.me.activity.CouponListActivity;
import com.calridex.yigong.me.activity.CouponUseActivity;
import com.calridex.yigong.middleware.entity.me.CouponInfo;
import com.calridex.yigong.middleware.event.SelectCouponEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;

/** Jobs 5 and 6: the coupon wallet with its three tabs; picking a coupon at checkout. */
public class CouponTest extends AppTest {

    @Test
    public void walletTabsAndUse() {
        loggedIn();
        CouponListActivity wallet = route(path("/coupon/list/activity"), CouponListActivity.class);
        ViewPager pager = wallet.findViewById(R.id.viewPager);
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

    public static class Picked {
        String id;

        @Subscribe
        public void on(SelectCouponEvent e) {
            id = e.getId();
        }
    }

    @Test
    public void pickAtCheckout() {
        loggedIn();
        ArrayList<CouponInfo> offered = new ArrayList<>();
        for (String id : new String[]{"c1", "c2"}) {
            CouponInfo c = new CouponInfo();
            c.setId(id);
            c.setName("满100减10");
            c.setDenomination(10);
            c.setMinConsumptionAmount(100);
            c.setEffectFromDate("2025-01-01 00:00:00");
            c.setEffectToDate("2030-12-31 23:59:59");
            offered.add(c);
        }
        Picked picked = new Picked();
        EventBus.getDefault().register(picked);
        try {
            CouponUseActivity use = route(path("/coupon/use/activity").withSerializable("data", offered),
                    CouponUseActivity.class);
            assertEquals(2, rows(use));
            click(row(use, 1));
            assertEquals("c2", picked.id);
            assertTrue(use.isFinishing());
        } finally {
            EventBus.getDefault().unregister(picked);
        }
    }
}
