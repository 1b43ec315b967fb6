/*
 * Runs a product management screen with a search box and a two-page pager whose tabs are labelled
 * unlisted (index 0) and listed (every other index). A search, started either by the keyboard's
 * search action or by the btnSearch button, posts a ProductSearchEvent that carries the current
 * keyword. Counts arrive through ChangeEvent and are stored per tab. Only the selected tab shows
 * its count in parentheses and uses the larger bold style; on every page change and on every count
 * change, both tab labels are rebuilt from the stored counts.
 */
package com.calridex.yigong.store.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.yigong.common.base.BaseActivity;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.common.view.ClearEditText;
import com.calridex.yigong.common.view.smarttablayout.SmartTabLayout;
import com.calridex.yigong.store.R;
import com.calridex.yigong.store.R2;
import com.calridex.yigong.store.adapter.StoreProductTabAdapter;
import com.calridex.yigong.store.event.ChangeEvent;
import com.calridex.yigong.store.event.ProductSearchEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品管理
 */
public class StoreProductActivity extends BaseActivity {

    @BindView(R2.id.tabLayout)
    SmartTabLayout tabLayout;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.searchKeyword)
    ClearEditText searchKeyword;

    private StoreProductTabAdapter adapter;
    /**
     * Count for the unlisted tab, set from ChangeEvent type 1; it starts at 0, so the first label
     * reads 未上架(0) until an event arrives.
     */
    private int noPutAwayCount = 0;
    /**
     * Count for the listed tab, set from any ChangeEvent whose type is not 1.
     */
    private int putAwayCount = 0;

    @Override
    public int onBindLayout() {
        return R.layout.store_product_act_layout;
    }

    @Override
    public void initData() {
        setEnableToolbar(false);
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarMode(this,true, R.color.bg_color);
        searchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; every other action falls through
                // without posting anything.
                if(actionId == EditorInfo.IME_ACTION_SEARCH)
                {  //搜索按键action
                    InputMethodManager imm = (InputMethodManager) searchKeyword.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    EventBus.getDefault().post(new ProductSearchEvent(searchKeyword.getText().toString()));
                }
                // Returning false reports the action as unhandled, so the editor's default
                // handling still runs after the search is posted.
                return false;
            }
        });
        adapter = new StoreProductTabAdapter(getSupportFragmentManager(), getContext());
        // Keeps up to two pages on each side of the current one alive, so the pages are not
        // recreated when the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        // ViewPager does not report its initial page through onPageSelected, so tab 0 is given the
        // selected style and count label here by hand.
        TextView t = tabLayout.getTabAt(0).findViewById(R.id.custom_text);
        t.setTextColor(ContextCompat.getColor(getContext(), R.color.text_middle_color));
        t.setTextSize(16);
        t.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        t.setText("未上架("+ noPutAwayCount +")");
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int pos) {
                // Restyles every tab: the selected one gets 16sp bold and its count, the others
                // get 15sp normal with no count; both branches use the same color.
                for (int i = 0; i < adapter.getCount(); i++) {
                    TextView t = tabLayout.getTabAt(i).findViewById(R.id.custom_text);
                    if (pos == i) {
                        t.setTextColor(ContextCompat.getColor(getContext(),R.color.text_middle_color));
                        t.setTextSize(16);
                        t.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        t.setTextColor(ContextCompat.getColor(getContext(),R.color.text_middle_color));
                        t.setTextSize(15);
                        t.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                    // For example, with pos 1 and putAwayCount 3, tab 0 becomes 未上架 and tab 1
                    // becomes 已上架(3).
                    if(i == 0){
                        if(pos == i){
                            t.setText("未上架("+ noPutAwayCount +")");
                        }else{
                            t.setText("未上架");
                        }
                    }else{
                        if(pos == i){
                            t.setText("已上架("+ putAwayCount +")");
                        }else{
                            t.setText("已上架");
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void setData() {

    }

    @OnClick(R2.id.btnSearch)
    public void btnSearch(View view) {
        // Posts the same event as the keyboard search path, but does not hide the soft keyboard.
        EventBus.getDefault().post(new ProductSearchEvent(searchKeyword.getText().toString()));
    }

    @OnClick(R2.id.btnBack)
    public void btnBack(View view) {
        finish();
    }


    /**
     * Delivered on the main thread, so the tab views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeEvent event) {
        TextView noPutAwayText = tabLayout.getTabAt(0).findViewById(R.id.custom_text);
        TextView putAwayText = tabLayout.getTabAt(1).findViewById(R.id.custom_text);
        // Only the count named by the event type changes; the other count keeps its last value.
        if (event.getType() == 1) {
            noPutAwayCount = event.getCount();
        } else {
            putAwayCount = event.getCount();
        }
        // Only the text changes here, not the style. For example, on page 0 after a type 1 event
        // with count 5, the labels become 未上架(5) and 已上架.
        if (viewPager.getCurrentItem() == 0) {
            noPutAwayText.setText("未上架("+noPutAwayCount+")");
            putAwayText.setText("已上架");
        } else {
            noPutAwayText.setText("未上架");
            putAwayText.setText("已上架("+putAwayCount+")");
        }
    }
}
