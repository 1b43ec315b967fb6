/*
 * Tests the order screens against the server's starting set of five orders, one in each of the
 * four state tabs. The list behind "/order/activity" has five tab fragments. The helpers find a
 * tab by its "type" argument through the shared orders field, so that field must be set before
 * tab, fragment or count are called. Outcomes are checked on screen and, through api calls, on the
 * server: order state, balance and after-sale requisitions. The detail, logistics and after-sale
 * screens are reached by route or from a detail row.
 */
package com.calridex.yigong.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calridex.testing.AppTest;
import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.middleware.entity.order.OrderInfo;
import com.calridex.yigong.order.activity.AfterSaleApplyActivity;
import com.calridex.yigong.order.activity.AfterSaleDetailActivity;
import com.calridex.yigong.order.activity.AfterSaleListActivity;
import com.calridex.yigong.order.activity.DeliveryActivity;
import com.calridex.yigong.order.activity.OrderDetailActivity;
import com.calridex.yigong.order.activity.OrderListActivity;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The order list by state, its actions, the detail, logistics and after-sales, by their routes. */
public class OrderTest extends AppTest {

    /**
     * The list screen being tested, assigned by openList or by a direct route call; the tab
     * helpers read their fragments from it.
     */
    private OrderListActivity orders;

    /** The list of tab i (0 全部 .. 4 已完成). */
    private RecyclerView tab(int i) {
        // The fragment must already have its view, because getView returns null before then.
        return fragment(i).getView().findViewById(R.id.recyclerView);
    }

    private Fragment fragment(int i) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            // Tab i carries type i+1 in its arguments; for example, tab 1 has type 2.
            if (f.getArguments().getInt("type") == i + 1) {
                return f;
            }
        }
        // Reached when no attached fragment has that type, for example when the tab's fragment has
        // not been created yet.
        throw new AssertionError("no tab " + i);
    }

    private int count(int i) {
        return tab(i).getAdapter().getItemCount();
    }

    private static String state(String id) {
        // Reads the order state straight from the server, so the check does not depend on what the
        // screen shows.
        return api("GET", "buyer/purchase-order/get?id=" + id, null).getAsJsonObject().get("state").getAsString();
    }

    private OrderListActivity openList() {
        orders = route(path("/order/activity").withInt("state", 0), OrderListActivity.class);
        // The starting data holds five orders in all and one in each state tab.
        waitFor(() -> count(0) == 5 && count(1) == 1 && count(2) == 1 && count(3) == 1 && count(4) == 1);
        return orders;
    }

    private OrderDetailActivity detail(String id) {
        OrderInfo info = new OrderInfo();
        info.setId(id);
        // Only the id is set, and the screen loads the rest, so a filled-in order number marks the
        // end of loading.
        OrderDetailActivity d = route(path("/order/detail/activity").withSerializable("data", info), OrderDetailActivity.class);
        waitFor(() -> text(d, R.id.orderNo).length() > 0);
        return d;
    }

    @Test
    public void listByStateAndPaging() {
        loggedIn();
        // Seven new orders all land in tab 1: 1 + 7 = 8 there, and 5 + 7 = 12 in all, of which the
        // first page shows 10.
        for (int i = 0; i < 7; i++) {
            api("POST", "buyer/purchase-order/submit", "{\"goods\":[{\"goodsType\":\"MachineryPart\",\"goodsBranchId\":\"br1\",\"qty\":1}],\"deliveryAddressId\":\"a1\"}");
        }
        orders = route(path("/order/activity").withInt("state", 1), OrderListActivity.class);
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.viewPager)).getCurrentItem());
        waitFor(() -> count(0) == 10 && count(1) == 8 && count(2) == 1 && count(3) == 1 && count(4) == 1);
        // The adapter is cast to read its data list; the first order in tab 1 must still be in
        // state Waiting.
        assertEquals("Waiting", ((BaseAdapter<OrderInfo, ?>) tab(1).getAdapter()).getDataList().get(0).getState());
        // Scrolling to the last loaded row lets the pull-up trigger load-more, and page 2 adds the
        // remaining 2 orders, for 12.
        tab(0).scrollToPosition(9); // a pull-up at the end of the list loads page 2
        idle();
        pull(fragment(0).getView().findViewById(R.id.refreshLayout), -400);
        waitFor(() -> count(0) == 12);
        assertEquals("退款/售后", text(orders, R.id.rightText));
        click(orders, R.id.rightText);
        next(AfterSaleListActivity.class);
    }

    @Test
    public void listActions() {
        loggedIn();
        openList();
        click(row(tab(1), 0).findViewById(R.id.btnPay));                      // to the cashier, with the platform
        Intent pay = started();
        assertTrue(pay.getComponent().getClassName().endsWith("PayInfoActivity"));
        // The pay intent carries platform 1 and orderFlag true.
        assertEquals(1, pay.getIntExtra("platform", 0));
        assertTrue(pay.getBooleanExtra("orderFlag", false));
        click(row(tab(1), 0).findViewById(R.id.btnTel));
        assertEquals("tel:4008001234", started().getDataString());
        click(row(tab(1), 0).findViewById(R.id.btnNav));
        // The toast is checked for null before its text is read, because no toast may have
        // appeared yet.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("目的地"));
        click(row(tab(1), 0).findViewById(R.id.btnCancel));
        click(dialogView(R.id.btnConfirm));
        // Cancelling removes the order from tab 1, and the server then reports o1 as Cancelled.
        waitFor(() -> count(1) == 0);
        assertEquals("Cancelled", state("o1"));
        click(row(tab(2), 0).findViewById(R.id.btnRemind));
        waitToast("已提醒卖家发货");
        // Confirming receipt from tab 3 takes a second confirm in the dialog, which moves o3 to
        // Received.
        click(row(tab(3), 0).findViewById(R.id.btnConfirm));
        click(dialogView(R.id.btnConfirm));
        waitFor(() -> count(3) == 0);
        assertEquals("Received", state("o3"));
    }

    @Test
    public void detailActions() {
        loggedIn();
        OrderDetailActivity d = detail("o1");
        assertEquals("待付款", text(d, R.id.state));
        assertTrue(text(d, R.id.desc).contains("订单自动关闭"));
        click(d, R.id.btnTel);
        assertEquals("tel:4008001234", started().getDataString());
        click(d, R.id.btnPay);
        assertEquals(1, started().getIntExtra("platform", 0));
        click(d, R.id.btnCancel);
        click(dialogView(R.id.btnConfirm));
        waitFor(() -> "已取消".equals(text(d, R.id.state)));
        assertEquals("Cancelled", state("o1"));

        // Cancelling o2 refunds 620 to the balance.
        OrderDetailActivity paid = detail("o2");                              // paid from the balance: 620 back
        // The balance is read before cancelling so the refund can be measured.
        double balance = Double.parseDouble(serverProfile().getBalance());
        click(paid, R.id.btnCancel);
        click(dialogView(R.id.btnConfirm));
        waitFor(() -> "已取消".equals(text(paid, R.id.state)));
        // The balance is parsed as a double, so the refund is compared within 0.001.
        assertEquals(balance + 620, Double.parseDouble(serverProfile().getBalance()), 0.001);
    }

    @Test
    public void logistics() {
        loggedIn();
        OrderDetailActivity d = detail("o3");
        click(d, R.id.btnDelivery);
        DeliveryActivity delivery = next(DeliveryActivity.class);
        assertEquals("SF1234567890", text(delivery, R.id.invoiceNo));
        assertTrue(text(delivery, R.id.companyName).contains("顺丰"));
    }

    @Test
    public void afterSaleList() {
        loggedIn();
        AfterSaleListActivity list = route(path("/order/after/sale/activity"), AfterSaleListActivity.class);
        waitFor(() -> rows(list) == 1);
        assertTrue(text(row(list, 0).findViewById(R.id.productName)).length() > 0);
    }

    @Test
    public void afterSaleDetailAndCancel() {
        loggedIn();
        AfterSaleListActivity list = route(path("/order/after/sale/activity"), AfterSaleListActivity.class);
        waitFor(() -> rows(list) == 1);
        click(row(list, 0).findViewById(R.id.gotoDetail));
        AfterSaleDetailActivity detail = next(AfterSaleDetailActivity.class);
        waitFor(() -> "申请中".equals(text(detail, R.id.state)));
        click(detail, R.id.btnSubmit);
        click(dialogView(R.id.btnConfirm));
        waitFor(() -> "已撤销".equals(text(detail, R.id.state)));
        assertFalse(detail.findViewById(R.id.btnSubmit).isShown());
    }

    @Test
    public void applyForAfterSale() throws IOException {
        loggedIn();
        OrderDetailActivity d = detail("o4");
        // Order o4's detail lists one goods row, whose apply button opens the after-sale form.
        waitFor(() -> rows(d) == 1);
        click(row(d, 0).findViewById(R.id.btnApply));
        AfterSaleApplyActivity apply = next(AfterSaleApplyActivity.class);
        waitFor(() -> text(apply, R.id.productName).length() > 0);
        click(apply, R.id.btnSubmit);
        waitToast("请选择售后原因");                                            // an empty reason is refused
        click(apply, R.id.afterSaleReasonLayout);
        // The reason dialog's list; tapping its first row fills the reason field.
        RecyclerView reasons = (RecyclerView) dialogView(R.id.recycleView);
        click(row(reasons, 0));
        assertFalse(text(apply, R.id.afterSaleReason).isEmpty());

        click(row(apply.findViewById(R.id.afterSalePics), 0).findViewById(R.id.pic)); // the photo picker stand-in
        ShadowActivity.IntentForResult album = shadowOf(apply).getNextStartedActivityForResult();
        Activity picker = open(com.huantansheng.easyphotos.ui.EasyPhotosActivity.class, album.intent);
        // A temporary file whose file URI is returned as the picked image.
        File png = File.createTempFile("evidence", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // The picker's own file request receives the URI, and the picker's result is then passed
        // to the apply screen as the album result.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        shadowOf(apply).receiveResult(album.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The photo grid must show two cells once the picked image is added.
        waitFor(() -> apply.<RecyclerView>findViewById(R.id.afterSalePics).getAdapter().getItemCount() == 2);
        // Drops the intents already recorded on the application, so the check after submit is not
        // met by one launched earlier.
        shadowOf(app).clearNextStartedActivities();

        click(apply, R.id.btnSubmit);
        next(AfterSaleListActivity.class);
        // After submit the server lists two requisitions: the one already shown in the after-sale
        // list plus the new one.
        JsonElement items = api("POST", "buyer/post-sale/requisition/list", "{\"page\":1,\"size\":10}").getAsJsonObject().get("items");
        assertEquals(2, items.getAsJsonArray().size());
    }
}
