/*
 * Exercises the cart screen from its route to a submitted order, checking both what the screens
 * show and what the server saved. Server state is read and changed through api calls to the cart,
 * address and order endpoints, so assertions do not rest on the screen alone. Row 0 of the cart
 * list is a header holding the count and the manage button; item rows follow, so row 1 shows
 * items().get(0), and the two seeded items make three rows. The field cart, set by openCart, is
 * what bar() searches, so openCart must run before bar.
 */
package com.calridex.yigong.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calridex.testing.AppTest;
import com.calridex.yigong.cart.activity.CartActivity;
import com.calridex.yigong.cart.activity.OrderConfirmActivity;
import com.calridex.yigong.common.provider.ICartPovider;
import com.calridex.yigong.me.activity.AddressAddActivity;
import com.calridex.yigong.me.activity.CouponUseActivity;
import com.calridex.yigong.middleware.entity.product.ProductInfo;
import com.calridex.yigong.middleware.event.AddAddressEvent;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.time.Duration;

/** The cart, from /cart/activity (and the /cart/main tab), to the submitted order. */
public class CartTest extends AppTest {

    /**
     * Set by openCart and read by bar(); null until the cart is opened.
     */
    private CartActivity cart;

    /**
     * rows counts the header plus one row per item, e.g. 3 for the two seeded items; the wait
     * covers the list loading after the screen opens.
     */
    private CartActivity openCart(int rows) {
        cart = route(path("/cart/activity"), CartActivity.class);
        waitFor(() -> rows(cart) == rows);
        return cart;
    }

    /** A view of the bottom bar (rows of the list use the same ids). */
    private View bar(int id) {
        // Searching inside bottomLayout keeps a row's view with the same id from being found
        // first.
        return cart.findViewById(R.id.bottomLayout).findViewById(id);
    }

    /**
     * The cart as the server holds it, so quantities and deletions are checked where they are
     * saved.
     */
    private static JsonArray items() {
        return api("GET", "buyer/shopping-cart/list", null).getAsJsonObject().getAsJsonArray("items");
    }

    /**
     * Builds the JSON body by joining strings: add("br3", 3) sends
     * {"goodsType":"MachineryPart","goodsBranchId":"br3","qty":3}; the id must not hold a quote.
     */
    private static void add(String branchId, int qty) {
        api("POST", "buyer/shopping-cart/add", "{\"goodsType\":\"MachineryPart\",\"goodsBranchId\":\"" + branchId + "\",\"qty\":" + qty + "}");
    }

    @Test
    public void viewAndSelect() {
        loggedIn();
        openCart(3);
        assertEquals("购物车(2)", text(cart, R.id.title));
        assertEquals("共2件商品", text(row(cart, 0).findViewById(R.id.cartCount)));
        // Ticking all then unticking the first item (row 1) clears the all-check and changes the
        // total price.
        click(bar(R.id.allCheck));
        assertTrue(bar(R.id.allCheck).isSelected());
        String both = text(bar(R.id.allPrice));
        click(row(cart, 1).findViewById(R.id.checkBox));
        assertFalse(bar(R.id.allCheck).isSelected());
        assertNotEquals(both, text(bar(R.id.allPrice)));

        // The cart tab is a Fragment obtained through the provider at "/cart/main"; commitNow adds
        // it at once, so getView is not null on the next line.
        RxAppCompatActivity host = open(Host.class, null);
        Fragment tab = ((ICartPovider) path("/cart/main").navigation()).getMainCartProvider();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView rv = tab.getView().findViewById(R.id.recyclerView);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
    }

    @Test
    public void changeQuantity() {
        loggedIn();
        openCart(3);
        // Row 1 is items().get(0), so its plus button must raise that item's saved quantity by
        // one.
        int qty = items().get(0).getAsJsonObject().get("qty").getAsInt();
        click(row(cart, 1).findViewById(R.id.btnAdd));
        waitFor(() -> items().get(0).getAsJsonObject().get("qty").getAsInt() == qty + 1);

        int stock = items().get(0).getAsJsonObject().get("stock").getAsInt();
        click(row(cart, 1).findViewById(R.id.num));
        EditText num = (EditText) dialogView(R.id.num);
        // The quantity dialog caps input at the item's stock: 99999 is shown as the stock value
        // before confirming.
        num.setText("99999");
        assertEquals(String.valueOf(stock), num.getText().toString());
        click(dialogView(R.id.btnConfirm));
        waitFor(() -> items().get(0).getAsJsonObject().get("qty").getAsInt() == stock);
        // Both the saved quantity and the row's own number must become the stock.
        waitFor(() -> text(row(cart, 1).findViewById(R.id.num)).equals(String.valueOf(stock)));
    }

    @Test
    public void removeAndClear() {
        loggedIn();
        // Two more items give four items, hence five rows with the header.
        add("br2", 1);
        add("br5", 1);
        openCart(5);
        click(row(cart, 1).findViewById(R.id.btnDelete));                   // swipe menu: at once
        waitFor(() -> items().size() == 3 && rows(cart) == 4);
        longPress(row(cart, 1).findViewById(R.id.contentLayout));           // long press: asks first
        assertNull(shadowOf(app).peekNextStartedActivity());                  // and opens no product
        click(dialogView(R.id.btnConfirm));
        waitFor(() -> items().size() == 2 && rows(cart) == 3);

        // The header's manage button switches the bottom bar to its delete button.
        click(row(cart, 0).findViewById(R.id.btnManage));
        click(row(cart, 1).findViewById(R.id.checkBox));
        assertTrue(bar(R.id.btnDelete).isShown());                            // still managing after a tick
        click(bar(R.id.btnDelete));
        waitFor(() -> items().size() == 1);
        click(bar(R.id.allCheck));
        click(bar(R.id.btnDelete));                                           // every item checked: clear
        // With the cart empty, row 1 becomes the empty view holding gotoProductList.
        waitFor(() -> items().size() == 0 && row(cart, 1).findViewById(R.id.gotoProductList) != null);
        // Tapping manage again leaves manage mode and brings back the total bar.
        click(row(cart, 0).findViewById(R.id.btnManage));
        assertTrue(bar(R.id.totalLayout).isShown());
    }

    /** A finger held on the view past the long-press time, then lifted. */
    private void longPress(View v) {
        long down = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Advancing the main looper's clock past the long-press timeout, with 200 ms to spare,
        // runs the pending long-click while the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        // The lift keeps the first down time, so it ends the same gesture.
        v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    @Test
    public void openProduct() {
        loggedIn();
        openCart(3);
        String branchId = items().get(0).getAsJsonObject().get("goodsBranchId").getAsString();
        click(row(cart, 1).findViewById(R.id.contentLayout));
        // Tapping the first item's content starts the product detail screen, checked by class name
        // suffix, with the item's branch id inside the ProductInfo extra.
        Intent detail = started();
        assertTrue(detail.getComponent().getClassName().endsWith("product.activity.ProductDetailActivity"));
        assertEquals(branchId, ((ProductInfo) detail.getSerializableExtra("data")).getBranchId());
    }

    @Test
    public void settleAndConfirm() {
        loggedIn();
        // Deleting the seeded addresses a1 and a2 leaves none, so the confirm screen must ask for
        // one.
        api("POST", "owner/delivery-address/delete", "id=a1");
        api("POST", "owner/delivery-address/delete", "id=a2");
        add("br3", 3);                                                        // 1280: both 满200减20 and 满1000减100 apply
        openCart(3);
        click(bar(R.id.allCheck));
        click(bar(R.id.cartSubmit));
        OrderConfirmActivity confirm = next(OrderConfirmActivity.class);     // no address yet: asks for one
        assertEquals("您还没有收货地址，快点去添加吧!", text(dialogView(R.id.message)));
        click(confirm, R.id.cartSubmit);
        waitToast("请选择收货地址");                                          // and refuses to submit
        click(dialogView(R.id.btnConfirm));
        AddressAddActivity add = next(AddressAddActivity.class);
        type(add, R.id.receiName, "张三");
        type(add, R.id.receiTel, "13800000001");
        type(add, R.id.receiAddress, "建国路1号");
        click(add, R.id.localLayout);
        // Chooses the address region, which the save requires here along with the typed fields.
        pickRegion();
        click(add, R.id.btnSave);
        waitFor(() -> text(row(confirm, 0).findViewById(R.id.addressName)).equals("张三"));
        // With the seeded addresses gone, index 0 of the server's list is the one just saved
        // through the screen.
        String first = api("GET", "owner/delivery-address/list", null).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();

        // A second address made through the API, shown on the confirm screen only once the event
        // is posted.
        String second = address("李四");
        EventBus.getDefault().post(new AddAddressEvent(second));             // what the add page posts on save
        waitFor(() -> text(row(confirm, 0).findViewById(R.id.addressName)).equals("李四"));

        waitFor(() -> confirm.findViewById(R.id.couponLayout).isShown());    // the coupon taking off the most, at once
        // 1280 minus the 100 coupon gives 1180.
        assertEquals("100", text(confirm, R.id.couponAmount));
        assertEquals("1180", text(confirm, R.id.allPrice));
        click(confirm, R.id.couponLayout);                                    // pick another one
        CouponUseActivity use = next(CouponUseActivity.class);
        // Two coupons apply to 1280; row 0 is the 20 one, giving 1280 minus 20 = 1260.
        assertEquals(2, rows(use));
        click(row(use, 0));
        waitFor(() -> text(confirm, R.id.couponAmount).equals("20"));
        assertEquals("1260", text(confirm, R.id.allPrice));

        click(row(confirm, 0));                                               // then choose an address in the list
        Activity pick = next(com.calridex.yigong.me.activity.AddressListActivity.class);
        // Both addresses are listed, the screen-saved one first, and picking it replaces the
        // second on the confirm screen.
        waitFor(() -> rows(pick) == 2);
        assertEquals("张三", text(row(pick, 0).findViewById(R.id.receiName)));
        click(row(pick, 0));
        waitFor(() -> text(row(confirm, 0).findViewById(R.id.addressName)).equals("张三"));
        ((EditText) confirm.findViewById(R.id.message)).setText("上午送货");
        click(confirm, R.id.cartSubmit);
        // Submitting starts the cashier with the new order id in "data", which is used to read the
        // order back from the server.
        Intent pay = started();
        assertTrue(pay.getComponent().getClassName().endsWith("PayInfoActivity"));
        JsonObject order = api("GET", "buyer/purchase-order/get?id=" + pay.getStringExtra("data"), null).getAsJsonObject();
        // The saved order must carry the address picked last, the remark, the 20 coupon and the
        // 1260 payable amount.
        assertEquals(first, order.getAsJsonObject("deliveryAddress").get("id").getAsString());
        assertEquals("上午送货", order.get("remark").getAsString());
        assertEquals(20, order.get("couponDeductAmount").getAsDouble(), 0.001);
        assertEquals(1260, order.get("payableAmount").getAsDouble(), 0.001);
    }

    /**
     * The create call answers with the new id as a JSON string. The region ids are fixed, and the
     * contact is joined into the JSON, so it must not hold a quote.
     */
    private static String address(String contact) {
        return api("POST", "owner/delivery-address/create", "{\"contact\":\"" + contact + "\",\"phone\":\"13800000001\","
                + "\"provinceId\":\"110000\",\"cityId\":\"110100\",\"countyId\":\"110105\",\"streetId\":\"110105001\","
                + "\"location\":\"建国路1号\"}").getAsString();
    }
}
