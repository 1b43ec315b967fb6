/*
 * Shows the orders screen as a tab strip over a pager of order lists, and runs a restock flow from
 * the toolbar. The tab strip and pager are wired in initView, and every tab change posts an
 * OrderListRefreshEvent carrying the 1-based tab position. Tapping the right toolbar text asks the
 * presenter for a check list, which comes back through setStoreOutCheckList. That list is turned
 * into ReplenishGoodsInfo entries and sent back to the presenter, and replenishSucess then opens
 * the cart route. Order detail and message events re-post a refresh for whichever tab is current.
 */
package com.calridex.yigong.store.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calridex.yigong.common.base.BaseMvpActivity;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.common.view.smarttablayout.SmartTabLayout;
import com.calridex.yigong.middleware.entity.cart.CartInfo;
import com.calridex.yigong.middleware.event.MessageRefreshEvent;
import com.calridex.yigong.middleware.event.OrderDetailOperateEvent;
import com.calridex.yigong.middleware.event.OrderListRefreshEvent;
import com.calridex.yigong.middleware.request.store.ReplenishGoodsInfo;
import com.calridex.yigong.store.R;
import com.calridex.yigong.store.R2;
import com.calridex.yigong.store.adapter.StoreOrderTabAdapter;
import com.calridex.yigong.store.mvp.contract.StoreOrderOperateContract;
import com.calridex.yigong.store.mvp.model.StoreOrderOperateModel;
import com.calridex.yigong.store.mvp.presenter.StoreOrderOperatePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the contract's View, so the presenter reports back through setStoreOutCheckList and
 * replenishSucess.
 */
public class StoreOrderActivity extends BaseMvpActivity<StoreOrderOperateModel, StoreOrderOperateContract.View, StoreOrderOperatePresenter> implements StoreOrderOperateContract.View {

    @BindView(R2.id.tabLayout)
    SmartTabLayout tabLayout;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    /**
     * Created in initView; onPageSelected reads its getCount to restyle every tab label, so it
     * must exist before any page is selected.
     */
    private StoreOrderTabAdapter adapter;

    @Override
    public StoreOrderOperatePresenter injectPresenter() {
        // The presenter is given this activity as its view, which is how the callbacks below reach
        // it.
        return new StoreOrderOperatePresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.store_order_act_layout;
    }

    /**
     * Left empty because this screen reads no intent extras.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setTitle("订单管理");
        StatusBarUtils.setStatusBarMode(this, true, R.color.bg_color);
        mToolbar.setNavigationIcon(R.mipmap.shop_back);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.bg_color));
        rightText.setText("一键补货");
        adapter = new StoreOrderTabAdapter(getSupportFragmentManager(), getContext());
        // Keeps up to five pages on each side of the current one alive, so switching tabs does not
        // tear down the nearby list pages.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(adapter);
        // This runs after setAdapter because getTabAt below expects the tabs to be built already.
        tabLayout.setViewPager(viewPager);
        // The first tab is styled by hand because ViewPager does not call onPageSelected for the
        // page it starts on. Every tab view must contain R.id.custom_text, or this lookup returns
        // null.
        TextView textView = tabLayout.getTabAt(0).findViewById(R.id.custom_text);
        textView.setTextColor(ContextCompat.getColor(getContext(),R.color.text_middle_color));
        textView.setTextSize(16);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The event is 1-based, so selecting tab 0 posts 1 and selecting tab 2 posts 3.
                EventBus.getDefault().post(new OrderListRefreshEvent(position+1));
                // Selected tab is bold and larger, the others normal
                for (int i = 0; i < adapter.getCount(); i++) {
                    // The loop walks every page the adapter reports, so each label is reset and no
                    // previously selected tab keeps the bold style.
                    TextView customTvPage = tabLayout.getTabAt(i).findViewById(R.id.custom_text);
                    if (position == i) {
                        customTvPage.setTextColor(ContextCompat.getColor(getContext(),R.color.text_middle_color));
                        customTvPage.setTextSize(16);
                        customTvPage.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        customTvPage.setTextColor(ContextCompat.getColor(getContext(),R.color.text_middle_color));
                        customTvPage.setTextSize(15);
                        customTvPage.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void setData() {

    }

    @OnClick(R2.id.rightText)
    public void rightText(View view) {
        // The result comes back asynchronously through setStoreOutCheckList rather than as a
        // return value.
        presenter.generateStoreOutCheckList();
    }

    @Override
    public void setStoreOutCheckList(List<CartInfo> cartInfoList) {
        // A null or empty list sends no request and only shows a toast.
        if (cartInfoList != null && cartInfoList.size() > 0) {
            List<ReplenishGoodsInfo> replenishGoodsInfos = new ArrayList<>();
            // Each cart line becomes one entry with its goodsId and orderQty. For example, lines
            // of quantity 3 and 5 become two entries of quantity 3 and 5. Lines sharing a goodsId
            // are not merged.
            for (CartInfo cartInfo : cartInfoList) {
                ReplenishGoodsInfo replenishGoodsInfo = new ReplenishGoodsInfo();
                replenishGoodsInfo.setGoodsId(cartInfo.getGoodsId());
                replenishGoodsInfo.setQty(cartInfo.getOrderQty());
                replenishGoodsInfos.add(replenishGoodsInfo);
            }
            presenter.replenishGoodsList(replenishGoodsInfos);
        } else {
            ToastUtil.showToast("无需补货");
        }
    }

    @Override
    public void replenishSucess() {
        // Opens the "/cart/activity" route with the int extra platform set to 2.
        ARouter.getInstance().build("/cart/activity").withInt("platform", 2).navigation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderDetailOperateEvent event) {
        // Uses the same getCurrentItem()+1 numbering as onPageSelected, so only the list on screen
        // is asked to reload after a detail operation.
        EventBus.getDefault().post(new OrderListRefreshEvent(viewPager.getCurrentItem()+1));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageRefreshEvent event) {
        // Same refresh as the detail-operation handler, triggered by a message refresh instead.
        EventBus.getDefault().post(new OrderListRefreshEvent(viewPager.getCurrentItem()+1));
    }
}
