/*
 * Three independent checks on the money screens. The balance list shows five lines and is paged
 * with SmartRefreshLayout pull gestures. The "/freeze/list/activity" route shows frozen funds for
 * platform 1 and pending settlement for platform 2, each with its own title. The fortune center is
 * opened by a plain Intent, and its items either start the balance, frozen-funds or coupon screens
 * or open a dialog.
 */
package com.calridex.yigong.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.calridex.testing.AppTest;
import com.calridex.yigong.me.activity.BalanceListActivity;
import com.calridex.yigong.me.activity.CouponListActivity;
import com.calridex.yigong.me.activity.FortuneCenterActivity;
import com.calridex.yigong.me.activity.FreezeCapitalActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** Balance history, frozen / pending funds, the fortune center. */
public class FundsTest extends AppTest {

    @Test
    public void balanceHistoryPages() {
        loggedIn();
        BalanceListActivity list = route(path("/balance/list/activity"), BalanceListActivity.class);
        // All five balance lines arrive on the first page.
        waitFor(() -> rows(list) == 5);
        assertTrue(text(row(list, 0).findViewById(R.id.amount)).length() > 1);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        // One page holds all five lines, so load-more ends with "no more data"; a pull reloads page 1.
        waitFor(() -> texts(refresh).contains("没有更多数据了"));
        pull(refresh, -400); // a pull-up at the end loads nothing more
        assertTrue(texts(refresh).contains("没有更多数据了") && rows(list) == 5);
        // A positive offset pulls down, which reloads page 1; the list must settle again on the
        // same five rows and the end-of-data marker.
        pull(refresh, 400);
        waitFor(() -> texts(refresh).contains("没有更多数据了") && rows(list) == 5);
    }

    @Test
    public void frozenAndPendingFunds() {
        loggedIn();
        // platform 1 selects frozen funds, and each row's subtitle starts with a freeze time.
        FreezeCapitalActivity frozen = route(path("/freeze/list/activity").withInt("platform", 1),
                FreezeCapitalActivity.class);
        waitText(frozen, R.id.toolbar_title, "冻结资金");
        waitFor(() -> rows(frozen) == 1);
        assertTrue(text(row(frozen, 0).findViewById(R.id.titleSub)).startsWith("冻结时间："));
        // The same route with platform 2 shows pending settlement under its own title.
        FreezeCapitalActivity pending = route(path("/freeze/list/activity").withInt("platform", 2),
                FreezeCapitalActivity.class);
        waitText(pending, R.id.toolbar_title, "待结算");
        waitFor(() -> rows(pending) == 1);
    }

    @Test
    public void fortuneCenter() {
        loggedIn();
        FortuneCenterActivity center = open(FortuneCenterActivity.class, new Intent(app, FortuneCenterActivity.class));
        waitText(center, R.id.balance, "￥5000");
        assertEquals("未绑定", text(center, R.id.bindAccount));
        assertTrue(text(center, R.id.coupon).endsWith("张"));
        // Each of items 1, 2 and 4 is checked through the intent it launches.
        click(center, R.id.item1);
        assertEquals(BalanceListActivity.class.getName(), started().getComponent().getClassName());
        click(center, R.id.item2);
        assertEquals(FreezeCapitalActivity.class.getName(), started().getComponent().getClassName());
        click(center, R.id.item4);
        assertEquals(CouponListActivity.class.getName(), started().getComponent().getClassName());
        // item3 launches no screen; it shows a dialog holding a gotoAlipay button.
        click(center, R.id.item3);
        assertTrue(dialogView(R.id.gotoAlipay).isShown());
    }
}
