/*
 * Tests the cashier for the seeded order o1 and the bank-card screens it opens. Each payment
 * channel is driven up to its SDK or plug-in, whose answer is supplied by the test, and the
 * resulting toast and screen state are checked. The order's state is read back from the server:
 * the three unpaid answers must leave it "Waiting" before the balance payment turns it "Paid", so
 * the steps in cashier depend on their order. The card test posts the binding page's form itself
 * and hands the redirect back to the page's WebViewClient.
 */
package com.calridex.yigong.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.calridex.store.wxapi.WXPayEntryActivity;
import com.calridex.testing.AppTest;
import com.calridex.testing.Backend;
import com.calridex.yigong.cart.activity.KhpayBankAddActivity;
import com.calridex.yigong.cart.activity.KhpayBankListActivity;
import com.calridex.yigong.cart.activity.PayInfoActivity;
import com.calridex.yigong.cart.adapter.PayInfoAdapter;
import com.calridex.yigong.common.util.SPUtils;
import com.allinpay.unifypay.sdk.AllinpayActivity;
import com.calridex.yigong.middleware.entity.cart.ChannelInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** The cashier (/cart/pay/info/activity) and the bank-card screens it opens. */
public class PayTest extends AppTest {

    /**
     * Six channel rows and the order number show that order o1 has loaded before a channel is
     * picked.
     */
    private PayInfoActivity openCashier() {
        PayInfoActivity pay = route(path("/cart/pay/info/activity").withString("data", "o1"), PayInfoActivity.class);
        waitFor(() -> adapter(pay).getItemCount() == 6);
        assertTrue(text(pay, R.id.orderNo).contains("PO20261216001"));
        return pay;
    }

    private static PayInfoAdapter adapter(PayInfoActivity pay) {
        return (PayInfoAdapter) ((RecyclerView) pay.findViewById(R.id.recyclerView)).getAdapter();
    }

    /** Picks the channel (an AllinPay row by its method code) and taps pay. */
    private void pay(PayInfoActivity pay, String channel) {
        // Each row is matched on its method code when it has one, else on its pay channel. Every
        // matching row is tapped; with no match, pay is tapped with no new choice.
        RecyclerView rv = pay.findViewById(R.id.recyclerView);
        for (int i = 0; i < adapter(pay).getItemCount(); i++) {
            ChannelInfo row = adapter(pay).getDataList().get(i);
            if (channel.equals(row.getCode() != null ? row.getCode() : row.getPayChannel())) {
                click(row(rv, i));
            }
        }
        click(pay, R.id.btnPay);
    }

    /**
     * Maps each digit to a keypad grid position: '1' to '9' give 0 to 8 and '0' gives 10, so
     * "666666" taps position 5 six times.
     */
    private void keys(String password) {
        AdapterView<?> grid = (AdapterView<?>) dialogView(R.id.gridView);
        for (char d : password.toCharArray()) {
            int key = d == '0' ? 10 : d - '1';
            grid.performItemClick(null, key, key);
        }
        idle();
    }

    /**
     * State of order o1 as saved on the server.
     */
    private static String state() {
        return api("GET", "buyer/purchase-order/get?id=o1", null).getAsJsonObject().get("state").getAsString();
    }

    @Test
    public void cashier() {
        loggedIn();
        PayInfoActivity pay = openCashier();
        pay(pay, "WxpayApp");                                   // up to the WeChat SDK, which answers "cancelled"
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // Plays the SDK's callback: the WeChat entry screen receives a cancelled PayResp.
        open(WXPayEntryActivity.class, new Intent()).onResp(cancelled);
        waitToast("取消支付");
        assertFalse(pay.isFinishing());

        pay(pay, "AlipayApp");                                  // up to the Alipay SDK, which answers "not paid"
        waitToast("支付失败");
        assertFalse(pay.isFinishing());

        pay(pay, "B01");                                        // bank card: the AllinPay plug-in answers "not paid"
        Intent plugin = started();
        AllinpayActivity allinpay = open(AllinpayActivity.class, plugin);
        // Hands the plug-in's result code and intent back to the cashier as its activity result.
        shadowOf(pay).receiveResult(plugin, shadowOf(allinpay).getResultCode(), shadowOf(allinpay).getResultIntent());
        waitToast(AllinpayActivity.NOT_PAID_MESSAGE);
        assertFalse(pay.isFinishing());

        // None of the three answers paid the order.
        assertEquals("Waiting", state());

        // With the trade-password flag stored, balance payment asks for the password on the keypad
        // that keys() taps.
        SPUtils.put(app, "tranPasFlag", true);
        pay = openCashier();
        pay(pay, "Balance");
        keys("111111");
        // A wrong password is refused, and balance can be picked again on the same screen.
        waitToast("交易密码错误");
        pay(pay, "Balance");
        keys(Backend.STORE_PAY_PASSWORD);
        waitToast("支付成功");
        // A successful payment opens the order list and the server marks the order paid.
        Intent orders = started();
        assertTrue(orders.getComponent().getClassName().endsWith("order.activity.OrderListActivity"));
        assertEquals("Paid", state());
    }

    @Test
    public void bankCard() {
        loggedIn();
        PayInfoActivity pay = openCashier();
        pay(pay, "Khpay");                                      // no card yet: the bank's binding page
        KhpayBankAddActivity add = next(KhpayBankAddActivity.class);
        // The binding page's WebView is the first child of contentLayout.
        WebView web = (WebView) ((ViewGroup) add.findViewById(R.id.contentLayout)).getChildAt(0);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(web).getLastLoadDataWithBaseURL();
        // The form's action is cut out of the loaded HTML and joined to its base URL, then posted
        // with the card fields.
        String back = submit(page.baseUrl + page.data.replaceAll("(?s).*action=\"([^\"]+)\".*", "$1"),
                "paymentLineId=PLo1&bankType=CMB&accNo=6225880112345678&telephone=" + Backend.STORE_PHONE);
        // Feeding the redirect to shouldInterceptRequest, as the WebView would, is what moves on
        // to the card list.
        shadowOf(web).getWebViewClient().shouldInterceptRequest(web, request(back)); // the page returns after binding
        KhpayBankListActivity list = next(KhpayBankListActivity.class);
        waitFor(() -> text(list, R.id.bankName).contains("招商银行"));
        click(list, R.id.btnVerCode);
        // Both conditions mean the captcha was issued and the button is in its countdown.
        waitFor(() -> Backend.lastCaptcha(Backend.STORE_PHONE) != null && !list.findViewById(R.id.btnVerCode).isEnabled());
        ((android.widget.EditText) list.findViewById(R.id.verCode)).setText(Backend.lastCaptcha(Backend.STORE_PHONE));
        click(list, R.id.btnConfirm);
        // The card payment service answers unavailable; the order stays unpaid and the list stays
        // open.
        waitToast("快付通支付服务不可用，订单未支付");
        assertFalse(list.isFinishing());

        // With a card bound, the same channel now opens the card list directly.
        pay(pay, "Khpay");                                      // a card now: the card list
        assertTrue(text(next(KhpayBankListActivity.class), R.id.bankName).contains("招商银行"));
    }

    /** Sends the binding page's form as the page does; the redirect it answers with. */
    private static String submit(String action, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(action).openConnection();
            // Redirects are not followed, so the 302 and its Location header stay readable.
            c.setInstanceFollowRedirects(false);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            assertEquals(302, c.getResponseCode());
            return c.getHeaderField("Location");
        } catch (java.io.IOException e) {
            // An I/O failure fails the test instead of being thrown as a checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * A minimal main-frame GET request with no headers, enough for the client to read the URL.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
    }
}
