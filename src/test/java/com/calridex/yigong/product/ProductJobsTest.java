/*
 * Drives the product screens end to end: the parts list with its filters and quick cart add,
 * keyword search, product detail actions, the machine list and detail, the category screens and
 * the promotions. Each test opens its first screen through route(path(...)) and follows screens
 * with next(...). Lists fill asynchronously, so steps wait on adapter counts or texts before
 * acting, and every asserted count follows from the fixed answers the backend gives. The private
 * helpers shorten lookups into RecyclerViews and GridViews. The class-wide qualifier gives a tall
 * 400x1400dp screen, so more rows of each list are laid out at once.
 */
package com.calridex.yigong.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calridex.testing.AppTest;
import com.calridex.yigong.common.event.LoginCloseEvent;
import com.calridex.yigong.common.provider.IProductTypePovider;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.common.view.smarttablayout.SmartTabLayout;
import com.calridex.yigong.middleware.entity.product.ProductInfo;
import com.calridex.yigong.product.activity.ActivityListActivity;
import com.calridex.yigong.product.activity.ActivitySearchActivity;
import com.calridex.yigong.product.activity.MacDetailActivity;
import com.calridex.yigong.product.activity.MacListActivity;
import com.calridex.yigong.product.activity.ProductDetailActivity;
import com.calridex.yigong.product.activity.ProductListActivity;
import com.calridex.yigong.product.activity.ProductSearchActivity;
import com.calridex.yigong.product.activity.ProductSearchResultListActivity;
import com.calridex.yigong.product.activity.ProductTypeFirstActivity;
import com.calridex.yigong.product.activity.ProductTypeSecondActivity;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** The product jobs, each from its route against the stand-in server. */
@Config(qualifiers = "w400dp-h1400dp")
public class ProductJobsTest extends AppTest {

    /**
     * Looks the id up under the given root rather than an activity, so it also works on a
     * fragment's view; the generic findViewById casts the result to RecyclerView, and the result
     * is null if the id is not under that root.
     */
    private static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    /**
     * The adapter is checked for null first because it may be attached only after the data
     * arrives; the count must equal n exactly, so a list that grows past n keeps the wait going.
     */
    private void waitCount(RecyclerView list, int n) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
    }

    /** The list inside row position of a grouped list. */
    private RecyclerView nested(RecyclerView list, int position) {
        // For grouped lists, where each row holds its own inner list under R.id.recyclerView, such
        // as the part-brand groups and the category cards.
        return row(list, position).findViewById(R.id.recyclerView);
    }

    /**
     * Waits until the grid has more than position items, so the click lands on a loaded cell; for
     * position 2 that means at least three cells.
     */
    private void pick(GridView grid, int position) {
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > position);
        // The clicked view is passed as null and the row id equals the position, so the grid's
        // item listener must not rely on the view argument.
        grid.performItemClick(null, position, position);
        // Lets the work queued by the click run before the caller checks the list.
        idle();
    }

    /** Parts list of the store (platform 2): category and part-brand filters, quick add to the cart. */
    @Test
    public void partsList() {
        loggedIn();
        // Platform 2 is passed as an int extra; the search test below checks that this value
        // reaches the next screen.
        ProductListActivity parts = route(path("/product/activity").withInt("platform", 2), ProductListActivity.class);
        // Found through the window's decor view, while the group list below comes straight from
        // the activity; both look up the same view tree.
        RecyclerView rows = list(parts.getWindow().getDecorView(), R.id.recyclerView);
        RecyclerView groups = parts.findViewById(R.id.recyclerViewPart);
        // Six rows before any filter; the grid pick below narrows them to one, and position 0
        // brings back all six.
        waitCount(rows, 6);
        // The cart count reads 2 before anything is added, so the single quick add below must
        // raise it to 3.
        waitText(parts, R.id.cartNum, "2");
        pick(parts.findViewById(R.id.gridView), 2); // 装载机
        waitCount(rows, 1);
        waitFor(() -> groups.getAdapter().getItemCount() == 1); // its part brands came too (a separate answer)
        pick(parts.findViewById(R.id.gridView), 0); // 全部
        waitCount(rows, 6);
        // Opens the part-brand panel, whose three groups come from a separate answer, hence the
        // wait on the group adapter.
        click(parts, R.id.filterFlagLayout);
        waitFor(() -> groups.getAdapter().getItemCount() == 3);
        // The first brand of the third group is picked, and the confirm below applies it, leaving
        // two rows.
        click(row(nested(groups, 2), 0)); // 派克
        click(parts, R.id.btnConfirmPart);
        waitCount(rows, 2);
        // The quick-add button of the first remaining row: a success toast, then the count moves
        // from 2 to 3.
        click(row(rows, 0).findViewById(R.id.btnAdd));
        waitToast("加入购物车成功");
        waitText(parts, R.id.cartNum, "3");
    }

    /** Search screen with suggestions, results with a filter; history kept, platform carried along. */
    @Test
    public void search() {
        // Unlike the parts-list test, this one runs without logging in.
        ProductListActivity parts = route(path("/product/activity").withInt("platform", 2), ProductListActivity.class);
        click(parts, R.id.searchItem);
        ProductSearchActivity input = next(ProductSearchActivity.class);
        // One typed character is enough to bring up the suggestion list.
        type(input, R.id.searchKeyword, "滤");
        RecyclerView suggestions = input.findViewById(R.id.recyclerViewKeyword);
        // isShown is true only when the view and all its ancestors are visible, so this waits for
        // the suggestion list to appear as well as to fill.
        waitFor(() -> suggestions.isShown() && suggestions.getAdapter().getItemCount() > 0);
        click(input, R.id.btnSearch);
        ProductSearchResultListActivity results = next(ProductSearchResultListActivity.class);
        RecyclerView rows = results.findViewById(R.id.recyclerView);
        // Two results for "滤" before the brand filter cuts them to one.
        waitCount(rows, 2);
        click(results, R.id.brandLayout);
        RecyclerView brands = results.findViewById(R.id.recyclerViewMac);
        waitCount(brands, 2);
        click(row(nested(brands, 1), 0)); // 小松: only 机油滤清器 fits its PC200-8
        click(results, R.id.btnConfirmMac);
        waitCount(rows, 1);
        // The keyword is stored in shared preferences under product_search_history; only
        // containment is checked, so the stored format may vary.
        assertTrue(String.valueOf(SPUtils.get(app, "product_search_history", "")).contains("滤"));
        click(results, R.id.searchItem);
        ProductSearchActivity again = next(ProductSearchActivity.class);
        // The search box of the results screen reopens the search screen with the same platform
        // extra, 2.
        assertEquals(2, again.getIntent().getIntExtra("platform", 0));
    }

    /** Product detail: add to the cart, buy now, open the cart, call service. */
    @Test
    public void productDetail() {
        loggedIn();
        // Only the id and branch id are set; the detail screen loads the rest itself.
        ProductInfo info = new ProductInfo();
        info.setId("g1");
        info.setBranchId("br1");
        // The product goes in as a Serializable under "data", alongside the productListFlag
        // boolean.
        ProductDetailActivity detail = route(path("/product/detail/activity").withSerializable("data", info)
                .withBoolean("productListFlag", true), ProductDetailActivity.class);
        TabLayout tabs = detail.findViewById(R.id.tabLayout);
        // Tabs appear once the detail has loaded, so the buttons below act on a filled screen.
        waitFor(() -> tabs.getTabCount() > 0);
        // Both add to cart and buy now pass through a dialog whose confirm button does the actual
        // work.
        click(detail, R.id.btnAddCart);
        click(dialogView(R.id.btnConfirm));
        waitToast("加入购物车成功");
        click(detail, R.id.btnBuy);
        click(dialogView(R.id.btnConfirm));
        // Screens outside this package are compared by class name as a string.
        assertEquals("com.calridex.yigong.cart.activity.OrderConfirmActivity", startedClass());
        click(detail, R.id.gotoCart);
        assertEquals("com.calridex.yigong.cart.activity.CartActivity", startedClass());
        click(detail, R.id.gotoService);
        // Calling service starts a dial intent rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, started().getAction());
    }

    /** Machine list with the category filter, then a machine's detail (reload keeps its tabs), then a keyword search. */
    @Test
    public void machines() {
        // Without extras the machine list shows all three machines.
        MacListActivity machines = route(path("/mac/activity"), MacListActivity.class);
        RecyclerView rows = machines.findViewById(R.id.recyclerView);
        waitCount(rows, 3);
        // The same grid position 2 leaves a single machine, whose row opens its detail.
        pick(machines.findViewById(R.id.gridView), 2); // 装载机
        waitCount(rows, 1);
        click(row(rows, 0));
        MacDetailActivity detail = next(MacDetailActivity.class);
        TabLayout tabs = detail.findViewById(R.id.tabLayout);
        // Two tabs and a visible bottom bar mark a loaded detail.
        waitFor(() -> tabs.getTabCount() == 2 && detail.findViewById(R.id.bottomLayout).isShown());
        // The posted LoginCloseEvent makes the detail reload; after idle the tab count is still 2,
        // so reloading does not add a second set of tabs.
        EventBus.getDefault().post(new LoginCloseEvent());
        idle();
        assertEquals(2, tabs.getTabCount());
        click(detail, R.id.checkListLayout);
        // The check-list button starts an intent carrying the number as tel: data.
        assertEquals("tel:13800000001", started().getDataString());

        // A string passed as "data" acts as the search keyword: "三一" matches two machines.
        MacListActivity search = route(path("/mac/activity").withString("data", "三一"), MacListActivity.class);
        waitCount(search.findViewById(R.id.recyclerView), 2);
    }

    /** The category tab of "/product/type/main" in a plain host, the category screen, the second level. */
    @Test
    public void categories() {
        // The category tab is a fragment, so it is hosted in a plain activity opened with no
        // intent.
        Host host = open(Host.class, null);
        // The route resolves to a provider object; cast to IProductTypePovider, it hands over the
        // fragment for the main category tab.
        Fragment tab = ((IProductTypePovider) path("/product/type/main").navigation()).getMainProductTypeProvider();
        // commitNow adds the fragment synchronously, so tab.getView() on the next line already
        // returns its view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView cards = list(tab.getView(), R.id.recyclerView);
        // Four category cards, each holding an inner list of categories.
        waitCount(cards, 4);
        click(row(nested(cards, 1), 1)); // 活塞环: no sub-categories, its parts at once
        ProductListActivity filter = next(ProductListActivity.class);
        assertEquals("活塞环", text(filter, R.id.typeName));
        waitCount(filter.findViewById(R.id.recyclerView), 1);

        // The category screen opened by route shows three groups.
        ProductTypeFirstActivity first = route(path("/product/type/activity"), ProductTypeFirstActivity.class);
        RecyclerView firstRows = first.findViewById(R.id.recyclerView);
        waitCount(firstRows, 3);
        click(row(nested(firstRows, 0), 0)); // 滤清器: has sub-categories
        ProductTypeSecondActivity browse = next(ProductTypeSecondActivity.class);
        // Picking a first-level item on the left fills the second list, whose first entry then
        // opens the parts list for that category.
        click(row(browse.findViewById(R.id.recyclerView1), 1)); // 柴油滤清器
        click(row(browse.findViewById(R.id.recyclerView2), 0));
        ProductListActivity parts = next(ProductListActivity.class);
        assertEquals("柴油滤清器", text(parts, R.id.typeName));
        waitCount(parts.findViewById(R.id.recyclerView), 1);
    }

    /** The promotions screen from its route: tabs (special offer, gifts), then the promotion search. */
    @Test
    public void promotions() {
        ActivityListActivity promotions = route(path("/product/activity/list/activity"), ActivityListActivity.class);
        ViewPager pager = promotions.findViewById(R.id.viewPager);
        // The pager's adapter is cast to FragmentPagerAdapter to reach each tab's fragment through
        // getItem.
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) pager.getAdapter();
        // The first tab's list holds one promotion.
        waitCount(list(tabs.getItem(0).getView(), R.id.recyclerView), 1);
        click(((SmartTabLayout) promotions.findViewById(R.id.tabLayout)).getTabAt(2)); // 买赠
        // Clicking the third tab on the SmartTabLayout moves the pager to item 2.
        assertEquals(2, pager.getCurrentItem());
        waitCount(list(tabs.getItem(2).getView(), R.id.recyclerView), 1);

        // The right-hand title text opens the promotion search.
        click(promotions, R.id.rightText);
        ActivitySearchActivity search = next(ActivitySearchActivity.class);
        type(search, R.id.searchKeyword, "滤");
        click(search, R.id.btnSearch);
        RecyclerView rows = search.findViewById(R.id.recyclerView);
        // The result list must be both visible and hold two rows for "滤".
        waitFor(() -> rows.isShown() && rows.getAdapter().getItemCount() == 2);
        click(row(rows, 0));
        // Tapping a result opens the product detail.
        assertEquals(ProductDetailActivity.class.getName(), startedClass());
    }
}
