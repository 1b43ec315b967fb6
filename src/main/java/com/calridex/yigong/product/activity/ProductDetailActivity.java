/*
 * Shows one product's detail screen. The product and the screen flags arrive in the launch intent,
 * setData() asks the presenter for details, and setData(ProductDetailResponse) rebuilds from the
 * reply a pager of media pages, up to three tabs and a vertical list of stacked modules. The app
 * bar offset listener, the tab listener and the list scroll listener share the measured module
 * heights and a running scroll total, so the title fading, the tab highlight and the tab jumps
 * stay in step. Bottom buttons open quantity dialogs that add to the cart through the presenter,
 * post an AddProductEvent when a maintenance order id is set, or request settlement; a successful
 * settlement opens the order confirmation route. Main-thread EventBus subscribers open the gift,
 * applicable-model and photo-preview views, which read the stored reply.
 */
package com.calridex.yigong.product.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.calridex.dialog.CBDialogBuilder;
import com.calridex.yigong.product.R;
import com.calridex.yigong.product.R2;
import com.calridex.yigong.common.activity.PreviewPhotosActivity;
import com.calridex.yigong.common.base.BaseMvpActivity;
import com.calridex.yigong.common.event.LoginCloseEvent;
import com.calridex.yigong.common.util.AppUtil;
import com.calridex.yigong.common.util.DateUtil;
import com.calridex.yigong.common.util.DisplayUtil;
import com.calridex.yigong.common.util.PicUtil;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.common.util.SoftInputUtil;
import com.calridex.yigong.common.util.StatusBarUtil;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.common.util.log.KLog;
import com.calridex.yigong.common.view.FlowLayout;
import com.calridex.yigong.middleware.entity.cart.CartSettleResponse;
import com.calridex.yigong.middleware.entity.product.FullGiftRuleInfo;
import com.calridex.yigong.middleware.entity.product.ProductDetailResponse;
import com.calridex.yigong.middleware.entity.product.ProductInfo;
import com.calridex.yigong.middleware.event.AddProductEvent;
import com.calridex.yigong.middleware.event.HideEvent;
import com.calridex.yigong.middleware.event.ShowEvent;
import com.calridex.yigong.middleware.request.cart.AddCartRequest;
import com.calridex.yigong.middleware.request.cart.CartSettleGoods;
import com.calridex.yigong.middleware.request.cart.CartSettleRequest;
import com.calridex.yigong.middleware.request.product.ProductDetailRequest;
import com.calridex.yigong.product.adapter.ProductDetailApplyModelAdapter;
import com.calridex.yigong.product.adapter.ProductDetailLayoutActivityAdapter;
import com.calridex.yigong.product.adapter.ProductDetailLayoutDetailAdapter;
import com.calridex.yigong.product.adapter.ProductDetailLayoutInfoAdapter;
import com.calridex.yigong.product.adapter.ProductDetailLayoutManufactureAdapter;
import com.calridex.yigong.product.adapter.ProductDetailPicAdapter;
import com.calridex.yigong.product.event.ShowApplyEvent;
import com.calridex.yigong.product.event.ShowBuyPresentEvent;
import com.calridex.yigong.product.event.ShowPicsEvent;
import com.calridex.yigong.product.fragment.ProductDetailPicFragment;
import com.calridex.yigong.product.mvp.contract.ProductDetailContract;
import com.calridex.yigong.product.mvp.model.ProductDetailModel;
import com.calridex.yigong.product.mvp.presenter.ProductDetailPresenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opened through ARouter at this path. initData reads the extras "data" (a serialized
 * ProductInfo), "platform", "manageFlag", "maintenanceOrderId" and "productListFlag" from the
 * launching intent.
 */
@Route(path = "/product/detail/activity")
public class ProductDetailActivity extends BaseMvpActivity<ProductDetailModel, ProductDetailContract.View, ProductDetailPresenter> implements ProductDetailContract.View {
    /**
     * Product passed in the intent. Its id and branch id build the detail request, and its branch
     * id, type and promotion fields are reused by the cart, checklist and settle requests. When it
     * is null, those flows stop with an error toast.
     */
    private ProductInfo productInfo;
    @BindView(R2.id.bottomLayout)
    ConstraintLayout bottomLayout;
    @BindView(R2.id.cartLayout)
    ConstraintLayout cartLayout;
    @BindView(R2.id.checkListLayout)
    ConstraintLayout checkListLayout;
    @BindView(R2.id.btnBack2)
    ImageView btnBack2;
    @BindView(R2.id.btnShare2)
    ImageView btnShare2;
    @BindView(R2.id.currentPage)
    TextView currentPage;
    @BindView(R2.id.btnBuy)
    TextView btnBuy;
    @BindView(R2.id.gotoCart)
    TextView gotoCart;
    @BindView(R2.id.btnBack)
    ImageView btnBack;
    @BindView(R2.id.activityTag)
    TextView activityTag;
    @BindView(R2.id.btnAddCart)
    TextView btnAddCart;
    @BindView(R2.id.btnShare)
    ImageView btnShare;
    @BindView(R2.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R2.id.titleLayout)
    ConstraintLayout titleLayout;
    @BindView(R2.id.picLayout)
    ConstraintLayout picLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.totalPage)
    TextView totalPage;
    @BindView(R2.id.statusLayout)
    View statusLayout;
    /**
     * One fragment per pager page: a video page first when the reply has a video URL, then one
     * page per display image.
     */
    private List<ProductDetailPicFragment> picFragments;
    /**
     * Sub-adapters in list order: the optional promotion module, the info module, the optional
     * description and the optional vendor description. The tab listener relies on this order to
     * turn a tab index into an adapter position.
     */
    private List<DelegateAdapter.Adapter> adapters;
    private RecyclerView.RecycledViewPool viewPool;
    private ProductDetailPicAdapter picAdapter;
    private DelegateAdapter delegateAdapter;
    private VirtualLayoutManager layoutManager;
    /**
     * Adapter of the promotion module. It is set only when that module is built, and each
     * countdown tick refreshes its position 0.
     */
    private ProductDetailLayoutActivityAdapter activityAdapter;
    /**
     * Countdown to the end of the promotion. It is cancelled before every rebuild and in
     * onDestroy, so an older countdown cannot keep updating the list or trigger another reload.
     */
    private CountDownTimer timer;
    /**
     * Latest detail reply, null until the presenter first delivers one. Click handlers and event
     * subscribers read stock, availability, descriptions, phone and images from it.
     */
    private ProductDetailResponse response;
    /**
     * True while the list is dragging or settling. The tab listener ignores selections during that
     * time, so the tab highlights that onScrolled sets while scrolling do not turn into jumps.
     */
    private boolean isScrolled = false;
    /**
     * Measured pixel heights of the promotion, info and description modules, taken from the
     * visible list children. They set the tab boundaries in onScrolled and the values that tab
     * clicks write into recyclerViewScrollY.
     */
    private int viewHeight0 = 0;
    private int viewHeight1 = 0;
    private int viewHeight2 = 0;
    /**
     * Estimated scroll position of the list in pixels. onScrolled adds each dy, and a tab click
     * overwrites it with the start offset of the chosen module.
     */
    private int recyclerViewScrollY = 0;
    /**
     * Read from the intent with default 1, then passed to the info adapter, the cart route and the
     * confirmation route.
     */
    private int platform = 0;
    /**
     * 1 hides the bottom bar and leaves out the promotion module. The tab listener checks the same
     * value when it shifts adapter positions.
     */
    private int manageFlag = 0;
    /**
     * When non-empty, the checklist layout replaces the cart entry and cart button, and confirming
     * the add dialog posts the product instead of calling the cart API.
     */
    private String maintenanceOrderId;
    /**
     * When true, the detail request leaves out the promotion id and type taken from the intent.
     */
    private boolean productListFlag;

    /**
     * The presenter gets this activity as its view. Its getProductDetail, addCart and cartSettle
     * calls answer through setData(ProductDetailResponse) and settleSuccess.
     */
    @Override
    public ProductDetailPresenter injectPresenter() {
        return new ProductDetailPresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.product_detail_layout;
    }

    /**
     * Missing extras fall back to platform 1, manageFlag 0, no maintenance order and
     * productListFlag false. productInfo can still end up null, and setData() reports that with a
     * toast.
     */
    @Override
    public void initData() {
        setEnableToolbar(false);
        setLoginFlag(false);
        productInfo = (ProductInfo) getIntent().getSerializableExtra("data");
        platform = getIntent().getIntExtra("platform", 1);
        manageFlag = getIntent().getIntExtra("manageFlag", 0);
        maintenanceOrderId = getIntent().getStringExtra("maintenanceOrderId");
        productListFlag = getIntent().getBooleanExtra("productListFlag", false);
    }

    @Override
    public void initView() {
        // The status bar turns translucent with dark icons. statusLayout sits behind it and gets
        // the same background alpha as the title bar in the offset listener.
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages are 0-based and the counter is 1-based. With totalPage set to "/4" by
                // setData, page index 2 reads "3/4".
                currentPage.setText(String.valueOf(position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Fades the title area as the app bar collapses. The offset is 0 when the bar is fully
        // expanded and negative while it collapses, down to minus getTotalScrollRange() when it is
        // fully collapsed.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                KLog.e("verticalOffset-->" + offset);
                KLog.e("appBarLayout-->" + (appBarLayout.getHeight() - DisplayUtil.dip2px(73)));
                // Fully expanded: the title area becomes transparent, the tabs are hidden and the
                // first back button shows.
                if (offset == 0) {
                    // Page 0 gets a ShowEvent and any other page gets a HideEvent, both carrying
                    // the current page index and true. While the bar collapses, every page gets a
                    // HideEvent with false.
                    if (viewPager.getCurrentItem() == 0) {
                        EventBus.getDefault().post(new ShowEvent(viewPager.getCurrentItem(), true));
                    } else {
                        EventBus.getDefault().post(new HideEvent(viewPager.getCurrentItem(), true));
                    }
                    titleLayout.setBackgroundColor(Color.argb(0, 252, 252, 252));
                    statusLayout.setBackgroundColor(Color.argb(0, 252, 252, 252));
                    tabLayout.setAlpha(0);
                    tabLayout.setVisibility(View.GONE);

                    btnBack.setVisibility(View.VISIBLE);
                    btnBack2.setVisibility(View.GONE);
                    // Both branches do the same thing: both share buttons stay hidden and btnShare
                    // is reset to full opacity.
                    if (manageFlag == 1) {
                        btnShare.setAlpha(1);
                        btnShare.setVisibility(View.GONE);
                        btnShare2.setVisibility(View.GONE);
                        btnShare.setAlpha(1);
                    } else {
                        btnShare.setAlpha(1);
                        btnShare.setVisibility(View.GONE);
                        btnShare2.setVisibility(View.GONE);
                        btnShare.setAlpha(1);
                    }
                } else {
                    EventBus.getDefault().post(new HideEvent(viewPager.getCurrentItem(), false));
                    tabLayout.setVisibility(View.VISIBLE);
                    // Negating the offset gives the number of collapsed pixels, for example 150
                    // for an offset of -150.
                    BigDecimal src = new BigDecimal(-offset);
                    //被除数，除数，保留两位小数，向上进位
                    BigDecimal a = new BigDecimal(appBarLayout.getTotalScrollRange());
                    // With a scroll range of 400 and 150 collapsed pixels, 150 / 400 = 0.375,
                    // which rounds up to 0.38.
                    BigDecimal dest = src.divide(a, 2, BigDecimal.ROUND_UP);
                    float percent = dest.floatValue();

                    BigDecimal c = new BigDecimal(percent);
                    BigDecimal d = new BigDecimal(255);

                    // 0.38 × 255 = 96.9, and intValue truncates this to 96 for the background
                    // alpha.
                    int colorA = c.multiply(d).intValue();
                    // Only a partial collapse fades the title area. At the full range the else
                    // branch makes everything opaque at once.
                    if (-offset < appBarLayout.getTotalScrollRange()) {
                        // The clamps keep the color alpha within 0 to 255 and the view alpha
                        // within 0 to 1.
                        if (colorA > 255) {
                            colorA = 255;
                        }
                        if (percent > 1) {
                            percent = 1;
                        }
                        // The two back buttons crossfade around the halfway point. At percent
                        // 0.75, btnBack2 shows with alpha (0.75 − 0.5) × 2 = 0.5. At 0.38, btnBack
                        // shows with (0.5 − 0.38) × 2 = 0.24. Exactly 0.5 takes the else branch,
                        // where the alpha is 0.
                        if (percent > 0.5) {
                            float alpha = (percent - (float) 0.5) * 2;
                            btnBack.setVisibility(View.GONE);
                            btnBack2.setVisibility(View.VISIBLE);
                            btnBack2.setAlpha(alpha);

                            // In both branches the share buttons stay hidden, and btnShare2's
                            // alpha follows the back button.
                            if (manageFlag == 1) {
                                btnShare.setVisibility(View.GONE);
                                btnShare2.setVisibility(View.GONE);
                                btnShare2.setAlpha(alpha);
                            } else {
                                btnShare.setVisibility(View.GONE);
                                btnShare2.setVisibility(View.GONE);
                                btnShare2.setAlpha(alpha);
                            }
                        } else {
                            float alpha = ((float) 0.5 - percent) * 2;
                            btnBack.setVisibility(View.VISIBLE);
                            btnBack2.setVisibility(View.GONE);
                            btnBack.setAlpha(alpha);

                            // Same as above for the lower half, where btnShare's alpha follows
                            // btnBack.
                            if (manageFlag == 1) {
                                btnShare.setVisibility(View.GONE);
                                btnShare2.setVisibility(View.GONE);
                                btnShare.setAlpha(alpha);
                            } else {
                                btnShare.setVisibility(View.GONE);
                                btnShare2.setVisibility(View.GONE);
                                btnShare.setAlpha(alpha);
                            }
                        }
                        // The title bar and the status strip share colorA, so they fade as one
                        // band. The tabs fade with the raw fraction instead.
                        titleLayout.setBackgroundColor(Color.argb(colorA, 252, 252, 252));
                        statusLayout.setBackgroundColor(Color.argb(colorA, 252, 252, 252));
                        tabLayout.setAlpha(percent);
                    } else {
                        // Fully collapsed: the title strip is opaque, the tabs are fully visible
                        // and the second back button replaces the first.
                        titleLayout.setBackgroundColor(Color.argb(255, 252, 252, 252));
                        statusLayout.setBackgroundColor(Color.argb(255, 252, 252, 252));
                        tabLayout.setAlpha(1);
                        btnBack.setVisibility(View.GONE);
                        btnBack2.setVisibility(View.VISIBLE);

                        if (manageFlag == 1) {
                            btnShare2.setAlpha(1);
                            btnShare.setVisibility(View.GONE);
                            btnShare2.setVisibility(View.GONE);
                            btnShare2.setAlpha(1);
                        } else {
                            btnShare2.setAlpha(1);
                            btnShare.setVisibility(View.GONE);
                            btnShare2.setVisibility(View.GONE);
                            btnShare2.setAlpha(1);
                        }
                    }

                }
            }
        });
        // A tab click moves the app bar and jumps the list to the matching module.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                KLog.e("---->" + tab.getPosition());
                // This local variable shadows the field and reads the manager currently attached
                // to the list.
                VirtualLayoutManager layoutManager = (VirtualLayoutManager) recyclerView.getLayoutManager();
                // Skipped while isScrolled is true, so tab selections made by onScrolled during a
                // scroll do not jump the list back.
                if (tab != null && !isScrolled && layoutManager != null) {
                    // Tab 0 expands the app bar. Tabs 1 and 2 collapse it to its 73dp strip.
                    if (tab.getPosition() == 0) {
                        scrollToTop();
                        recyclerViewScrollY = 0;
                    } else if (tab.getPosition() == 1) {
                        scrollToBottom();
                        // The second module starts after the promotion and info heights plus the
                        // info module's 10dp bottom margin. For tab 2 the description height and
                        // its own 10dp margin are added as well. These values match the thresholds
                        // in onScrolled.
                        recyclerViewScrollY = DisplayUtil.dip2px(10) + viewHeight0 + viewHeight1;
                    } else if (tab.getPosition() == 2) {
                        scrollToBottom();
                        recyclerViewScrollY = DisplayUtil.dip2px(20) + viewHeight0 + viewHeight1 + viewHeight2;
                    }
                    // When the promotion module exists (non-empty promotion id and manageFlag 0,
                    // the same test setData uses to add it), every later module sits one adapter
                    // position further down, so tab 1 goes to position 2. Tab 0 goes to position
                    // 0, which is the promotion module itself.
                    if (tab.getPosition() != 0 && manageFlag == 0 && response != null && !TextUtils.isEmpty(response.getPromotionId())) {
                        layoutManager.scrollToPositionWithOffset(tab.getPosition() + 1, 0);
                    } else {
                        layoutManager.scrollToPositionWithOffset(tab.getPosition(), 0);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Tracks the scrolling state and picks the tab that matches the current scroll position.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state clears the flag. Dragging and settling both set it.
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    isScrolled = false;
                } else {
                    isScrolled = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // getChildAt indexes the attached child views, not adapter positions, so these are
                // the first three laid-out views. Any of them can be null when fewer children are
                // attached.
                View view0 = layoutManager.getChildAt(0);
                View view1 = layoutManager.getChildAt(1);
                View view2 = layoutManager.getChildAt(2);
                View activityLayout0 = null;
                View price0 = null;
                View title0 = null;
                View activityLayout1 = null;
                View price1 = null;
                View title1 = null;
                View activityLayout2 = null;
                View price2 = null;
                View title2 = null;
                // Each child is recognized by the marker view it contains: activityLayout, price
                // or detailTitle.
                if (view0 != null) {
                    activityLayout0 = view0.findViewById(R.id.activityLayout);
                    price0 = view0.findViewById(R.id.price);
                    title0 = view0.findViewById(R.id.detailTitle);
                }
                if (view1 != null) {
                    activityLayout1 = view1.findViewById(R.id.activityLayout);
                    price1 = view1.findViewById(R.id.price);
                    title1 = view1.findViewById(R.id.detailTitle);
                }
                if (view2 != null) {
                    activityLayout2 = view2.findViewById(R.id.activityLayout);
                    price2 = view2.findViewById(R.id.price);
                    title2 = view2.findViewById(R.id.detailTitle);
                }
                //按可见子项所含控件记录各模块高度，用于滚动时联动选中标签
                if (activityLayout0 != null) {
                    // Whichever attached child holds activityLayout supplies viewHeight0. A module
                    // that is no longer attached keeps its last measured height.
                    viewHeight0 = view0.getHeight();
                }
                if (activityLayout1 != null) {
                    viewHeight0 = view1.getHeight();
                }
                if (activityLayout2 != null) {
                    viewHeight0 = view2.getHeight();
                }

                // The child holding the price view gives the info module height.
                if (price0 != null) {
                    viewHeight1 = view0.getHeight();
                }
                if (price1 != null) {
                    viewHeight1 = view1.getHeight();
                }
                if (price2 != null) {
                    viewHeight1 = view2.getHeight();
                }

                // The child holding detailTitle gives the description module height.
                if (title0 != null) {
                    viewHeight2 = view0.getHeight();
                }
                if (title1 != null) {
                    viewHeight2 = view1.getHeight();
                }
                if (title2 != null) {
                    viewHeight2 = view2.getHeight();
                }

                // dy is positive when the content moves toward the end of the list, so the total
                // grows while the user scrolls down.
                recyclerViewScrollY += dy;
                KLog.e("view0--->" + view0);
                KLog.e("viewHeight0--->" + viewHeight0);
                KLog.e("view1--->" + view1);
                KLog.e("viewHeight1--->" + viewHeight1);
                KLog.e("view2--->" + view2);
                KLog.e("viewHeight2--->" + viewHeight2);
                KLog.e("recyclerViewScrollY--->" + recyclerViewScrollY);
                int offset = recyclerViewScrollY;
                // If either description is empty, setData adds at most two tabs, so only tabs 0
                // and 1 are chosen here (only tab 0 when both are empty). The split is the end of
                // the first two modules plus one 10dp bottom margin. Example: viewHeight0 300,
                // viewHeight1 800 and 10dp = 30px select tab 1 from offset 1130.
                if (response != null && (TextUtils.isEmpty(response.getDescription()) || TextUtils.isEmpty(response.getVendorDescription()))) {
                    if (offset >= viewHeight0 + viewHeight1 + DisplayUtil.dip2px(10)) {
                        // Selects the last tab, which is tab 1 when two tabs exist and tab 0 when
                        // there is only one.
                        tabLayout.getTabAt(tabLayout.getTabCount() - 1).select();
                    } else {
                        // Moves the indicator to tab 0 before selecting it.
                        tabLayout.setScrollPosition(0, 0, true);
                        tabLayout.getTabAt(0).select();
                    }
                    KLog.e("tabLayout---------->" + (offset >= viewHeight0 + viewHeight1 + DisplayUtil.dip2px(10)));
                } else {
                    // Three-tab layout. Example: heights of 300, 800 and 600 px with 10dp = 30 px
                    // select tab 1 from 1130 up to 1759, and tab 2 from 1760 (1700 plus 20dp = 60
                    // px).
                    if (offset >= viewHeight0 + viewHeight1 + DisplayUtil.dip2px(10) && offset < viewHeight0 + viewHeight1 + viewHeight2 + DisplayUtil.dip2px(20)) {
                        tabLayout.getTabAt(1).select();
                    } else if (offset >= viewHeight0 + viewHeight1 + viewHeight2 + DisplayUtil.dip2px(20)) {
                        tabLayout.getTabAt(2).select();
                    } else {
                        tabLayout.getTabAt(0).select();
                    }
                }
                KLog.e("scrollOffset--->" + offset);
            }
        });
        // With manageFlag 1 the whole bottom bar is hidden, so the cart, buy and checklist actions
        // cannot be reached from this screen.
        if (manageFlag == 1) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }
        // Without a maintenance order the cart entry shows. With one, the checklist layout takes
        // its place.
        if (TextUtils.isEmpty(maintenanceOrderId)) {
            gotoCart.setVisibility(View.VISIBLE);
            cartLayout.setVisibility(View.VISIBLE);
            checkListLayout.setVisibility(View.GONE);
        } else {
            gotoCart.setVisibility(View.GONE);
            cartLayout.setVisibility(View.GONE);
            checkListLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Expands the app bar by setting the behavior offset to 0, then applies the same styling as
     * the offset listener's fully expanded case. If the app bar has no AppBarLayout.Behavior, only
     * the styling changes.
     */
    public void scrollToTop() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();

        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            appBarLayoutBehavior.setTopAndBottomOffset(0);
            KLog.e("offset---" + (appBarLayoutBehavior.getTopAndBottomOffset()));
        }

        titleLayout.setBackgroundColor(Color.argb(0, 252, 252, 252));
        statusLayout.setBackgroundColor(Color.argb(0, 252, 252, 252));
        tabLayout.setAlpha(0);
        tabLayout.setVisibility(View.GONE);

        btnBack.setVisibility(View.VISIBLE);
        btnBack2.setVisibility(View.GONE);

        if (manageFlag == 1) {
            btnShare.setAlpha(1);
            btnShare.setVisibility(View.GONE);
            btnShare2.setVisibility(View.GONE);
            btnShare.setAlpha(1);
        } else {
            btnShare.setAlpha(1);
            btnShare.setVisibility(View.GONE);
            btnShare2.setVisibility(View.GONE);
            btnShare.setAlpha(1);
        }
    }

    /**
     * Collapses the app bar so that 73dp stays visible, then applies the styling of the offset
     * listener's fully collapsed case.
     */
    public void scrollToBottom() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();

        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            // The offset is minus the height beyond 73dp. For example, a 1200 px bar with 73dp =
            // 219 px at 3x density gives -981.
            int topAndBottomOffset = -(appBarLayout.getHeight() - DisplayUtil.dip2px(73));
            appBarLayoutBehavior.setTopAndBottomOffset(topAndBottomOffset);
            KLog.e("offset---" + (appBarLayoutBehavior.getTopAndBottomOffset()));
        }

        titleLayout.setBackgroundColor(Color.argb(255, 252, 252, 252));
        statusLayout.setBackgroundColor(Color.argb(255, 252, 252, 252));
        tabLayout.setAlpha(1);
        btnBack.setVisibility(View.GONE);
        btnBack2.setVisibility(View.VISIBLE);

        if (manageFlag == 1) {
            btnShare2.setAlpha(1);
            btnShare.setVisibility(View.GONE);
            btnShare2.setVisibility(View.GONE);
            btnShare2.setAlpha(1);
        } else {
            btnShare2.setAlpha(1);
            btnShare.setVisibility(View.GONE);
            btnShare2.setVisibility(View.GONE);
            btnShare2.setAlpha(1);
        }
    }

    /**
     * Starts or repeats the detail load. It also runs when the promotion countdown ends and on
     * LoginCloseEvent, and each call leads to a fresh setData(ProductDetailResponse) through the
     * presenter.
     */
    @Override
    public void setData() {
        if (productInfo != null) {
            ProductDetailRequest request = new ProductDetailRequest();
            request.setGoodsId(productInfo.getId());
            request.setGoodsBranchId(productInfo.getBranchId());
            // Opened from a product list: the promotion fields from the intent are left out of the
            // request.
            if (!productListFlag) {
                request.setPromotionId(productInfo.getPromotionId());
                request.setPromotionType(productInfo.getPromotionType());
            }
            // The maintenance order id is passed even when it is null or empty.
            request.setMaintenanceOrderId(maintenanceOrderId);
            presenter.getProductDetail(request);
        } else {
            ToastUtil.showToast("数据异常");
        }
    }

    /**
     * Presenter callback. It rebuilds the pager, tabs, list modules and countdown from scratch on
     * every reply, replacing the previous layout manager, view pool and sub-adapters.
     */
    @Override
    public void setData(ProductDetailResponse data) {
        response = data;
        // Cancelling before the rebuild stops the old countdown from ticking into the replaced
        // promotion adapter or firing another reload.
        if (timer != null) {
            timer.cancel();
        }
        // Availability only swaps the button backgrounds here. btnAddCart, btnAddCheckList and
        // btnBuy check isAvailable again before they open a dialog.
        if (response.isAvailable()) {
            btnAddCart.setBackgroundResource(R.drawable.product_detail_add_cart_bg);
            btnBuy.setBackgroundResource(R.drawable.product_detail_buy_bg);
        } else {
            btnAddCart.setBackgroundResource(R.drawable.product_detail_add_cart_unenable_bg);
            btnBuy.setBackgroundResource(R.drawable.product_detail_buy_unable_bg);
        }
        picFragments = new ArrayList<>();
        // The video page is page 0 when present, and each image fragment still gets its own
        // 0-based image index. With a video and three images there are four pages, and the images
        // carry indexes 0, 1 and 2.
        if (!TextUtils.isEmpty(response.getVideoUrl())) {
            picFragments.add(ProductDetailPicFragment.getInstance(0, null, response.getVideoUrl()));
        }
        if (response.getDisplayImageUrls() != null && response.getDisplayImageUrls().size() > 0) {
            for (int i = 0; i < response.getDisplayImageUrls().size(); i++) {
                picFragments.add(ProductDetailPicFragment.getInstance(i, response.getDisplayImageUrls().get(i), null));
            }
        }
        picAdapter = new ProductDetailPicAdapter(getSupportFragmentManager(), picFragments);
        // The limit equals the page count, so every page stays alive off screen.
        viewPager.setOffscreenPageLimit(picFragments.size());
        viewPager.setAdapter(picAdapter);
        // Shows "/" plus the page count, which is "/0" when the reply has neither a video nor
        // images.
        totalPage.setText("/" + picFragments.size());

        // Tab 0 is always added, a second tab only with a description, and another only with a
        // vendor description. That gives one to three tabs, in the same order as the modules after
        // the info module.
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab().setText("商品"));
        if (!TextUtils.isEmpty(response.getDescription())) {
            tabLayout.addTab(tabLayout.newTab().setText("详情"));
        }
        if (!TextUtils.isEmpty(response.getVendorDescription())) {
            tabLayout.addTab(tabLayout.newTab().setText("厂家"));
        }
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        layoutManager = new VirtualLayoutManager(this);
        layoutManager.setRecycleOffset(300);
        recyclerView.setLayoutManager(layoutManager);
        viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);
        adapters = new LinkedList<>();
        // The badge text falls back to an empty string when the reply has none.
        activityTag.setText(response.getPromotionBadge() == null ? "" : response.getPromotionBadge());
        // Same condition the tab listener uses for its position shift.
        if (!TextUtils.isEmpty(response.getPromotionId()) && manageFlag == 0) {
            // If either promotion date is missing, the badge is hidden and no remaining time is
            // set here.
            if (TextUtils.isEmpty(response.getPromotionEffectFromDate()) || TextUtils.isEmpty(response.getPromotionEffectToDate())) {
                activityTag.setVisibility(View.GONE);
            } else {
                // Both dates are parsed by DateUtil and compared with the server timestamp stored
                // in SPUtils rather than the device clock.
                long fromDate = DateUtil.parseTime(response.getPromotionEffectFromDate()).getTime();
                long toDate = DateUtil.parseTime(response.getPromotionEffectToDate()).getTime();
                // Inside the window, the remaining time is the end minus now; an end 90 seconds
                // after the server time gives 90000 ms. Outside the window the badge stays visible
                // and the remaining time keeps the reply's own value.
                if (SPUtils.getServerTimestamp(getContext()) >= fromDate && SPUtils.getServerTimestamp(getContext()) < toDate) {
                    activityTag.setVisibility(View.VISIBLE);
                    response.setRemainingTime((toDate - SPUtils.getServerTimestamp(getContext())));
                } else {
                    activityTag.setVisibility(View.VISIBLE);
                }
            }
            viewPool.setMaxRecycledViews(1, 4);
            SingleLayoutHelper activityHelper = new SingleLayoutHelper();
            activityAdapter = new ProductDetailLayoutActivityAdapter(this, activityHelper, response);
            adapters.add(activityAdapter);
            // A countdown runs only for a positive remaining time and ticks each second. Each tick
            // writes the remaining ms into the reply (data and response are the same object) and
            // notifies position 0 with that value as a payload.
            if (response.getRemainingTime() > 0) {
                timer = new CountDownTimer(response.getRemainingTime(), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        data.setRemainingTime(millisUntilFinished);
                        activityAdapter.notifyItemChanged(0, millisUntilFinished);
                    }

                    @Override
                    public void onFinish() {
                        // At zero the whole detail reloads, and the new reply rebuilds the list
                        // and may start a new countdown.
                        setData();
                    }
                };
                timer.start();
            }
        } else {
            activityTag.setVisibility(View.GONE);
        }

        // The info module is always added. Its 10dp bottom margin is the 10dp used in the tab
        // boundaries.
        viewPool.setMaxRecycledViews(2, 4);
        SingleLayoutHelper infoHelper = new SingleLayoutHelper();
        infoHelper.setMargin(0, 0, 0, DisplayUtil.dip2px(10));
        ProductDetailLayoutInfoAdapter infoAdapter = new ProductDetailLayoutInfoAdapter(this, infoHelper, response, platform, manageFlag);
        adapters.add(infoAdapter);

        // The description module is added under the same condition as its tab.
        if (!TextUtils.isEmpty(response.getDescription())) {
            viewPool.setMaxRecycledViews(3, 4);
            SingleLayoutHelper detailHelper = new SingleLayoutHelper();
            detailHelper.setMargin(0, 0, 0, DisplayUtil.dip2px(10));
            ProductDetailLayoutDetailAdapter detailAdapter = new ProductDetailLayoutDetailAdapter(this, detailHelper, response.getDescription());
            adapters.add(detailAdapter);
        }

        // The vendor module is added under the same condition as its tab, which is the second or
        // third tab depending on whether a description exists.
        if (!TextUtils.isEmpty(response.getVendorDescription())) {
            viewPool.setMaxRecycledViews(4, 4);
            SingleLayoutHelper manufactureHelper = new SingleLayoutHelper();
            manufactureHelper.setMargin(0, 0, 0, DisplayUtil.dip2px(10));
            ProductDetailLayoutManufactureAdapter manufactureAdapter = new ProductDetailLayoutManufactureAdapter(this, manufactureHelper, response.getVendorDescription());
            adapters.add(manufactureAdapter);
        }
        // Installs the sub-adapters in list order and redraws the list.
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * Cancels the countdown so that no tick or reload runs after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Both back buttons close the screen.
     */
    @OnClick({R2.id.btnBack, R2.id.btnBack2})
    public void btnBack(View view) {
        finish();
    }

    @OnClick({R2.id.btnShare, R2.id.btnShare2})
    public void btnShare(View view) {

    }

    /**
     * Calls the reply's service phone number. With no reply or no number, it calls the app's
     * fallback number resource instead.
     */
    @OnClick(R2.id.gotoService)
    public void gotoService(View view) {
        if (response != null && !TextUtils.isEmpty(response.getServicePhone())) {
            AppUtil.callPhone(getContext(), response.getServicePhone());
        } else {
            AppUtil.callPhone(getContext(), getString(R.string.company_tel_number));
        }
    }

    /**
     * Without a stored auth token this opens the login route. Otherwise it opens the cart with the
     * current platform.
     */
    @OnClick(R2.id.gotoCart)
    public void gotoCart(View view) {
        if (TextUtils.isEmpty(SPUtils.getAuth(getContext()))) {
            ARouter.getInstance().build("/login/activity").navigation();
        } else {
            ARouter.getInstance().build("/cart/activity").withInt("platform", platform).navigation();
        }
    }

    /**
     * Requires login. A missing reply is ignored, zero or negative stock shows a toast, and an
     * unavailable product does nothing.
     */
    @OnClick(R2.id.btnAddCart)
    public void btnAddCart(View view) {
        if (TextUtils.isEmpty(SPUtils.getAuth(getContext()))) {
            ARouter.getInstance().build("/login/activity").navigation();
        } else {
            if (response == null) {
                return;
            }
            if (response.getStock() <= 0) {
                ToastUtil.showToast("暂无库存，加入失败");
                return;
            }
            if (response.isAvailable()) {
                addCartDialog();
            }
        }
    }

    /**
     * Same checks as btnAddCart. addCartDialog chooses its checklist behavior from
     * maintenanceOrderId.
     */
    @OnClick(R2.id.btnAddCheckList)
    public void btnAddCheckList(View view) {
        if (TextUtils.isEmpty(SPUtils.getAuth(getContext()))) {
            ARouter.getInstance().build("/login/activity").navigation();
        } else {
            if (response == null) {
                return;
            }
            if (response.getStock() <= 0) {
                ToastUtil.showToast("暂无库存，加入失败");
                return;
            }
            if (response.isAvailable()) {
                addCartDialog();
            }
        }
    }

    /**
     * Quantity dialog for adding to the cart or checklist; it reads response, so it needs a
     * delivered reply. The plus and minus buttons only rewrite the text, and the text watcher
     * enforces the range of 1 to stock and the button states.
     */
    public void addCartDialog() {
        CBDialogBuilder builder = new CBDialogBuilder(this, 1);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        builder.setDialoglocation(11);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.product_detail_buy_dialog_layout, null);
        TextView title = view.findViewById(R.id.title);
        TextView btnCancel = view.findViewById(R.id.btnCancel);
        TextView btnConfirm = view.findViewById(R.id.btnConfirm);
        if (!TextUtils.isEmpty(maintenanceOrderId)) {
            title.setText("加入清单");
        }
        EditText numInput = view.findViewById(R.id.num);
        ImageView btnMinus = view.findViewById(R.id.btnMinus);
        ImageView btnAdd = view.findViewById(R.id.btnAdd);
        // Starting state: minus is off, and plus is off when stock is one or less.
        btnMinus.setEnabled(false);
        if (response.getStock() <= 1) {
            btnAdd.setEnabled(false);
        }
        numInput.setSelection(1);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Parses the current text, increments it and writes it back. The watcher then
                // clamps the value to stock and sets the buttons.
                int num = Integer.valueOf(numInput.getText().toString());
                num++;
                numInput.setText(String.valueOf(num));
                numInput.setSelection(String.valueOf(num).length());
            }
        });
        btnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A value below 1 is caught by the watcher, which rewrites the text to 1.
                int num = Integer.valueOf(numInput.getText().toString());
                num--;
                numInput.setText(String.valueOf(num));
                numInput.setSelection(String.valueOf(num).length());
            }
        });
        numInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Each rewrite here re-enters the watcher with the new text. Example with stock 5:
            // typing 8 becomes "5", and the second pass sees 5 ≥ 5 and disables plus. Typing 0
            // becomes "1".
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    int num = Integer.valueOf(charSequence.toString());
                    if (num <= 0) {
                        numInput.setText(String.valueOf(1));
                        numInput.setSelection(1);
                    } else {
                        if (num <= 1) {
                            btnMinus.setEnabled(false);
                        } else {
                            btnMinus.setEnabled(true);
                        }
                        if (response.getStock() > 0) {
                            if (num > response.getStock()) {
                                numInput.setText(String.valueOf(response.getStock()));
                                numInput.setSelection(String.valueOf(response.getStock()).length());
                            } else if (num >= response.getStock()) {
                                btnAdd.setEnabled(false);
                            } else {
                                btnAdd.setEnabled(true);
                            }
                        } else {
                            btnMinus.setEnabled(false);
                            btnAdd.setEnabled(false);
                        }
                    }
                } else {
                    // Empty text disables both buttons until a number is typed.
                    btnMinus.setEnabled(false);
                    btnAdd.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.show();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without productInfo the dialog closes with an error toast. An empty quantity
                // keeps it open with a prompt.
                if (productInfo != null) {
                    if (!TextUtils.isEmpty(numInput.getText().toString())) {
                        // Without a maintenance order the quantity goes to the cart API. With one,
                        // the quantity is set on productInfo and an AddProductEvent carries it to
                        // subscribers. Both paths close the dialog.
                        if (TextUtils.isEmpty(maintenanceOrderId)) {
                            AddCartRequest request = new AddCartRequest();
                            request.setGoodsType(productInfo.getType());
                            request.setGoodsBranchId(productInfo.getBranchId());
                            if (!TextUtils.isEmpty(numInput.getText().toString())) {
                                request.setQty(Integer.valueOf(numInput.getText().toString()));
                            }
                            presenter.addCart(request);
                        } else {
                            productInfo.setQty(Integer.valueOf(numInput.getText().toString()));
                            EventBus.getDefault().post(new AddProductEvent(productInfo));
                        }
                        dialog.dismiss();
                    } else {
                        ToastUtil.showToast("请输入商品数量");
                    }
                } else {
                    ToastUtil.showToast("数据异常");
                    dialog.dismiss();
                }

            }
        });
        // A one-shot timer shows the keyboard 300 ms after the dialog opens. TimerTask runs off
        // the main thread, so the call is posted with runOnUiThread, and cancelling inside run
        // ends the timer thread after its single run.
        Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SoftInputUtil.showSoftInputFromWindow(ProductDetailActivity.this, numInput);
                    }
                });
            }
        };
        timer.schedule(timerTask, 300);
    }

    /**
     * Only availability is checked here. There is no login or stock check before the buy dialog
     * opens.
     */
    @OnClick(R2.id.btnBuy)
    public void btnBuy(View view) {
        if (response != null && response.isAvailable()) {
            buyDialog();
        }
    }

    /**
     * Buy-now quantity dialog. Unlike addCartDialog, the plus and minus buttons also set their own
     * enabled states after changing the text, while the watcher still clamps the value to
     * 1..stock.
     */
    public void buyDialog() {
        CBDialogBuilder builder = new CBDialogBuilder(this, 1);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        builder.setDialoglocation(11);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.product_detail_buy_dialog_layout, null);
        TextView title = view.findViewById(R.id.title);
        TextView btnCancel = view.findViewById(R.id.btnCancel);
        TextView btnConfirm = view.findViewById(R.id.btnConfirm);
        title.setText("立即购买");
        EditText numInput = view.findViewById(R.id.num);
        ImageView btnMinus = view.findViewById(R.id.btnMinus);
        ImageView btnAdd = view.findViewById(R.id.btnAdd);
        btnMinus.setEnabled(false);
        if (response.getStock() <= 1) {
            btnAdd.setEnabled(false);
        }
        numInput.setSelection(1);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int num = Integer.valueOf(numInput.getText().toString());
                num++;
                numInput.setText(String.valueOf(num));
                if (num <= 1) {
                    btnMinus.setEnabled(false);
                } else {
                    btnMinus.setEnabled(true);
                }
                // Plus turns off at stock. For example, with stock 3, going from 2 to 3 disables
                // plus.
                if (num >= response.getStock()) {
                    btnAdd.setEnabled(false);
                } else {
                    btnAdd.setEnabled(true);
                }
            }
        });
        btnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int num = Integer.valueOf(numInput.getText().toString());
                num--;
                numInput.setText(String.valueOf(num));
                // Minus turns off at exactly 1. Values below 1 are rewritten by the watcher.
                if (num == 1) {
                    btnMinus.setEnabled(false);
                } else {
                    btnMinus.setEnabled(true);
                }
                if (num >= response.getStock()) {
                    btnAdd.setEnabled(false);
                } else {
                    btnAdd.setEnabled(true);
                }
            }
        });
        numInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    int num = Integer.valueOf(charSequence.toString());
                    if (num <= 0) {
                        numInput.setText(String.valueOf(1));
                        numInput.setSelection(1);
                    } else {
                        if (num <= 1) {
                            btnMinus.setEnabled(false);
                        } else {
                            btnMinus.setEnabled(true);
                        }
                        if (response.getStock() > 0) {
                            if (num > response.getStock()) {
                                numInput.setText(String.valueOf(response.getStock()));
                                numInput.setSelection(String.valueOf(response.getStock()).length());
                            } else if (num >= response.getStock()) {
                                btnAdd.setEnabled(false);
                            } else {
                                btnAdd.setEnabled(true);
                            }
                        } else {
                            btnMinus.setEnabled(false);
                            btnAdd.setEnabled(false);
                        }
                    }
                } else {
                    btnMinus.setEnabled(false);
                    btnAdd.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.show();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Confirm sends one settle line built from the intent product's branch id, promotion
        // fields and type plus the typed quantity. settleSuccess then opens the confirmation
        // route.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (productInfo != null) {
                    if (!TextUtils.isEmpty(numInput.getText().toString())) {
                        CartSettleRequest request = new CartSettleRequest();
                        List<CartSettleGoods> settleGoods = new ArrayList<>();
                        CartSettleGoods goods = new CartSettleGoods();
                        goods.setGoodsBranchId(productInfo.getBranchId());
                        goods.setPromotionType(productInfo.getPromotionType());
                        goods.setPromotionId(productInfo.getPromotionId());
                        goods.setGoodsType(productInfo.getType());
                        if (!TextUtils.isEmpty(numInput.getText().toString())) {
                            goods.setQty(Integer.valueOf(numInput.getText().toString()));
                        }
                        settleGoods.add(goods);
                        request.setGoods(settleGoods);
                        presenter.cartSettle(request);
                        dialog.dismiss();
                    } else {
                        ToastUtil.showToast("请输入商品数量");
                    }
                } else {
                    ToastUtil.showToast("数据异常");
                    dialog.dismiss();
                }

            }
        });
        Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SoftInputUtil.showSoftInputFromWindow(ProductDetailActivity.this, numInput);
                    }
                });
            }
        };
        timer.schedule(timerTask, 300);
    }

    /**
     * Opens the gift dialog on the main thread when a ShowBuyPresentEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBuyPresentEvent(ShowBuyPresentEvent event) {
        showBuyPresentDialog();
    }

    /**
     * Gift dialog: one tag per full-gift rule, plus the details of the first rule's gift goods.
     */
    public void showBuyPresentDialog() {
        CBDialogBuilder builder = new CBDialogBuilder(this, 1);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        builder.setDialoglocation(11);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.product_detail_dialog_buy_present_detail_layout, null);
        FlowLayout flowLayout = view.findViewById(R.id.flowLayout);
        TextView btnClose = view.findViewById(R.id.btnClose);
        ImageView pic = view.findViewById(R.id.pic);
        TextView productName = view.findViewById(R.id.productName);
        TextView productSpeci = view.findViewById(R.id.productSpeci);
        TextView applyTo = view.findViewById(R.id.apply);
        TextView productBrand = view.findViewById(R.id.productBrand);
        TextView alias = view.findViewById(R.id.alias);

        List<String> dataList = new ArrayList<>();
        if (response != null && response.getFullGiftRules() != null && response.getFullGiftRules().size() > 0) {
            for (FullGiftRuleInfo info : response.getFullGiftRules()) {
                // Each tag joins the minimum buy quantity and the gift quantity. For example,
                // minBuyQty 3 and qty 1 give "买3赠1".
                dataList.add("买" + info.getMinBuyQty() + "赠" + info.getQty());
            }
            // Only the first rule's goods are shown. Each empty field shows "-" after its label.
            FullGiftRuleInfo info = response.getFullGiftRules().get(0);
            PicUtil.showProductPic(info.getGoodsGridImageUrl(), pic);
            productName.setText(info.getGoodsName() == null ? "" : info.getGoodsName());
            if (TextUtils.isEmpty(info.getGoodsSpec())) {
                productSpeci.setText("规格：-");
            } else {
                productSpeci.setText("规格：" + info.getGoodsSpec());
            }
            if (TextUtils.isEmpty(info.getGoodsApplyToModels())) {
                applyTo.setText("适用：-");
            } else {
                applyTo.setText("适用：" + info.getGoodsApplyToModels());
            }
            if (TextUtils.isEmpty(info.getGoodsBrand())) {
                productBrand.setText("品牌：-");
            } else {
                productBrand.setText("品牌：" + info.getGoodsBrand());
            }
            if (TextUtils.isEmpty(info.getGoodsSplicedAlias())) {
                alias.setText("别名：-");
            } else {
                alias.setText("别名：" + info.getGoodsSplicedAlias());
            }
        } else {
            // Without rules, every label shows "-", the picture and name keep the layout's
            // content, and the tag list is empty.
            productSpeci.setText("规格：-");
            applyTo.setText("适用：-");
            productBrand.setText("品牌：-");
            alias.setText("别名：-");
        }
        flowLayout.setHorizontalSpacing(DisplayUtil.dip2px(5));
        flowLayout.setVerticalSpacing(DisplayUtil.dip2px(5));
        // Each tag text goes into R.id.keyword. Tag clicks do nothing.
        flowLayout.setAdapter(dataList, R.layout.product_detail_dialog_buy_present_item_layout, new FlowLayout.ItemView<String>() {
            @Override
            protected void getCover(String data, FlowLayout.ViewHolder holder, View picView, int position) {
                holder.setText(R.id.keyword, data);
            }

            @Override
            protected void onItemClick(String data, int position, FlowLayout.ViewHolder holder) {

            }
        });
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.show();
        btnClose.setOnClickListener(view1 -> dialog.dismiss());
    }

    /**
     * Opens a list dialog of applicable models filled from response.getApplyToModelList(). It
     * reads response directly, so it needs a delivered reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ShowApplyEvent event) {
        CBDialogBuilder builder = new CBDialogBuilder(this, 1);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        builder.setDialoglocation(11);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.product_detail_dialog_apply_model_layout, null);
        TextView btnClose = view.findViewById(R.id.btnClose);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ProductDetailApplyModelAdapter adapter = new ProductDetailApplyModelAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.refresh(response.getApplyToModelList());
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.show();
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Previews the display images only, without the video. The event index is used as a position
     * in this image-only list, which matches the 0-based image index each image fragment got in
     * setData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ShowPicsEvent event) {
        if (response != null && response.getDisplayImageUrls() != null && response.getDisplayImageUrls().size() > 0) {
            ArrayList<Photo> photos = new ArrayList<>();
            for (String url : response.getDisplayImageUrls()) {
                Photo photo = new Photo();
                photo.path = url;
                photos.add(photo);
            }
            PreviewPhotosActivity.start(this, event.getIndex(), photos);
        }
    }

    /**
     * On successful settlement, opens the confirmation route with the settle reply, the original
     * request and the platform.
     */
    @Override
    public void settleSuccess(CartSettleResponse data, CartSettleRequest request) {
        ARouter.getInstance().build("/cart/confirm/activity").withSerializable("data", data).withSerializable("request", request).withInt("platform", platform).navigation();
    }

    /**
     * When login closes, the detail reloads through setData().
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginCloseEvent event) {
        setData();
    }
}
