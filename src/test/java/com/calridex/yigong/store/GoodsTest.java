/*
 * Drives the store's goods screen reached from the dashboard: the two tabs with their counts,
 * shelving an item, editing its prices, opening its detail and searching. The goods field holds
 * the screen and is set inside the test before any helper runs, since every helper reads tab
 * fragments and adapters through it. Helpers find a row by goods name rather than position, as the
 * lists reload and reorder after each change. Tab 0 holds goods not on sale, tab 1 goods on sale.
 */
package com.calridex.yigong.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calridex.testing.AppTest;
import com.calridex.yigong.middleware.entity.product.ProductInfo;
import com.calridex.yigong.store.activity.StoreActivity;
import com.calridex.yigong.store.activity.StoreProductActivity;
import com.calridex.yigong.store.adapter.StoreProductAdapter;

import org.junit.Test;

/** The goods — two tabs, search, shelve, prices per customer level, the goods detail. */
public class GoodsTest extends AppTest {

    /**
     * Null until goods() sets it; the helpers below dereference it.
     */
    private StoreProductActivity goods;

    @Test
    public void goods() {
        loggedIn();
        StoreActivity store = launch(StoreActivity.class);
        waitText(store, R.id.storeName, "易供配件朝阳店");
        click(store, R.id.gotoShopProduct);
        goods = next(StoreProductActivity.class);
        // Two goods off the shelf and four on sale before any change.
        waitFor(() -> count(0) == 2 && count(1) == 4);
        // The tab label carries the count of its list.
        assertEquals("未上架(2)", text(tab(0)));

        // put 活塞环组件 (off the shelf) on sale: both tabs reload
        View off = row(0, "活塞环组件");
        // A row off the shelf shows the shelve button.
        assertEquals("上架", text(off.findViewById(R.id.btnOperate)));
        click(off.findViewById(R.id.btnOperate));
        click(dialogView(R.id.btnConfirm));
        waitToast("上架成功");
        // Shelving moves one item across: 2 becomes 1, 4 becomes 5.
        waitFor(() -> count(0) == 1 && count(1) == 5);

        // new prices for 启动马达 (waiting)
        ProductInfo edited = product(0, "启动马达");
        // The edit button opens a dialog listing one price per customer level.
        click(row(0, "启动马达").findViewById(R.id.btnEdit));
        RecyclerView prices = (RecyclerView) dialogView(R.id.recyclerView);
        EditText first = row(prices, 0).findViewById(R.id.name);
        first.requestFocus();
        // The text includes the currency sign; the saved price then reads 1350, as checked below.
        first.setText("￥1350");
        click(dialogView(R.id.btnConfirm));
        waitToast("更新成功");
        // Compared by identity: the wait ends once the list holds a new object for this name, i.e.
        // after the list has reloaded.
        waitFor(() -> product(0, "启动马达") != edited);
        // Delta 0, so the first sale price must be exactly 1350.
        assertEquals(1350, product(0, "启动马达").getSalePrices().get(0).getPrice(), 0);
        assertTrue(text(row(0, "启动马达").findViewById(R.id.priceDesc)).contains("1350"));

        // the goods detail gets the goods id; the row keeps its own
        ProductInfo listed = adapter(1).getDataList().get(0);
        // The row's id is kept to prove that opening the detail leaves it unchanged.
        String rowId = listed.getId();
        click(row(1, listed.getName()).findViewById(R.id.infoLayout));
        Intent detail = started();
        assertTrue(detail.getComponent().getClassName().endsWith("ProductDetailActivity"));
        // The detail receives a ProductInfo whose id is the goods id, not the row's own id.
        assertEquals(listed.getGoodsId(), ((ProductInfo) detail.getSerializableExtra("data")).getId());
        // manageFlag 1 opens the detail in its management form.
        assertEquals(1, detail.getIntExtra("manageFlag", 0));
        assertEquals(rowId, listed.getId());

        // search both tabs
        ((EditText) goods.findViewById(R.id.searchKeyword)).setText("滤清器");
        click(goods, R.id.btnSearch);
        // The search applies to both tabs: two items on sale and an off-shelf label showing 0.
        waitFor(() -> count(1) == 2 && text(tab(0)).equals("未上架(0)"));
    }

    private Fragment tabFragment(int tab) {
        // Relies on the fragment manager listing the tab fragments in tab order.
        return goods.getSupportFragmentManager().getFragments().get(tab);
    }

    private View tab(int tab) {
        // The label is the custom_text view inside the tab, read as text by the callers.
        return ((com.calridex.yigong.common.view.smarttablayout.SmartTabLayout) goods.findViewById(R.id.tabLayout))
                .getTabAt(tab).findViewById(R.id.custom_text);
    }

    private RecyclerView list(int tab) {
        return tabFragment(tab).getView().findViewById(R.id.recyclerView);
    }

    private StoreProductAdapter adapter(int tab) {
        return (StoreProductAdapter) list(tab).getAdapter();
    }

    private int count(int tab) {
        return adapter(tab).getItemCount();
    }

    private ProductInfo product(int tab, String name) {
        // Returns the first goods whose name matches, and throws an AssertionError when none does.
        for (ProductInfo p : adapter(tab).getDataList()) {
            if (name.equals(p.getName())) {
                return p;
            }
        }
        throw new AssertionError("no goods " + name);
    }

    /** The row of the tab's list that shows the goods named so. */
    private View row(int tab, String name) {
        // indexOf finds the object product() just took from the same list, giving the row's
        // position.
        int position = adapter(tab).getDataList().indexOf(product(tab, name));
        return row(list(tab), position);
    }
}
