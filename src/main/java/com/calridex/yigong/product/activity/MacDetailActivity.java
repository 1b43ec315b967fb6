/*
 * Shows a detail screen for one MacInfo record. It reads the record passed in the intent, asks the
 * presenter to load the full record by id, and builds the screen from the result: a paged picture
 * and video header, plus a VirtualLayout list with an info section and an optional description
 * section. The collapsing AppBarLayout's offset drives the title bar's fade: background alpha,
 * which back button is visible, and ShowEvent or HideEvent posts for the current page. Tabs and
 * list stay in step both ways. Selecting a tab moves the app bar and jumps the list, and list
 * scrolling adds up a y offset that is compared against measured section heights to reselect a
 * tab. EventBus events open the photo preview and reload the record after a login close.
 */
package com.calridex.yigong.product.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.calridex.yigong.common.activity.PreviewPhotosActivity;
import com.calridex.yigong.common.base.BaseMvpActivity;
import com.calridex.yigong.common.event.LoginCloseEvent;
import com.calridex.yigong.common.util.AppUtil;
import com.calridex.yigong.common.util.DisplayUtil;
import com.calridex.yigong.common.util.StatusBarUtil;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.common.util.log.KLog;
import com.calridex.yigong.middleware.entity.product.MacInfo;
import com.calridex.yigong.middleware.event.HideEvent;
import com.calridex.yigong.middleware.event.ShowEvent;
import com.calridex.yigong.product.R;
import com.calridex.yigong.product.R2;
import com.calridex.yigong.product.adapter.MacDetailLayoutInfoAdapter;
import com.calridex.yigong.product.adapter.ProductDetailLayoutDetailAdapter;
import com.calridex.yigong.product.adapter.ProductDetailPicAdapter;
import com.calridex.yigong.product.event.ShowPicsEvent;
import com.calridex.yigong.product.fragment.ProductDetailPicFragment;
import com.calridex.yigong.product.mvp.contract.MacDetailContract;
import com.calridex.yigong.product.mvp.model.MacDetailModel;
import com.calridex.yigong.product.mvp.presenter.MacDetailPresenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mac/detail/activity")
public class MacDetailActivity extends BaseMvpActivity<MacDetailModel, MacDetailContract.View, MacDetailPresenter>
        implements MacDetailContract.View {

    /**
     * Record received from the intent in initData. Only its id is used, to request the full record
     * in setData().
     */
    private MacInfo macInfo;
    private List<DelegateAdapter.Adapter> adapters;
    private DelegateAdapter delegateAdapter;   //adapter嵌套
    private VirtualLayoutManager layoutManager; //列表布局管理器
    private RecyclerView.RecycledViewPool viewPool; //recyeclerview池化
    /**
     * True while the list is dragging or settling. Set in onScrollStateChanged and checked in
     * onTabSelected, so tab selections made by the scroll listener do not scroll the list again.
     */
    private boolean isScrolled = false;
    private List<ProductDetailPicFragment> picFragments;
    private ProductDetailPicAdapter picAdapter;
    /**
     * Pixel heights of the list children that contain activityLayout, price and detailTitle,
     * refreshed on every scroll. The tab thresholds in onScrolled and onTabSelected are sums of
     * these plus 10dp or 20dp.
     */
    private int viewHeight0 = 0;
    private int viewHeight1 = 0;
    private int viewHeight2 = 0;
    /**
     * Running sum of every dy seen by onScrolled, used as the list's absolute scroll position.
     * onTabSelected overwrites it with the start offset of the section it jumps to.
     */
    private int recyclerViewScrollY = 0;

    @BindView(R2.id.titleLayout)
    ConstraintLayout titleLayout;

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R2.id.currentPage)
    TextView currentPage;

    @BindView(R2.id.totalPage)
    TextView totalPage;

    @BindView(R2.id.viewPager)
    ViewPager viewPager;

    @BindView(R2.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R2.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R2.id.statusLayout)
    View statusLayout;

    @BindView(R2.id.btnBack)
    ImageView btnBack;

    @BindView(R2.id.btnBack2)
    ImageView btnBack2;

    @BindView(R2.id.btnShare)
    ImageView btnShare;

    @BindView(R2.id.btnShare2)
    ImageView btnShare2;

    @BindView(R2.id.bottomLayout)
    ConstraintLayout bottomLayout;

    @BindView(R2.id.picLayout)
    ConstraintLayout picLayout;

    @BindView(R2.id.checkListLayout)
    ConstraintLayout checkListLayout;

    /**
     * Full record delivered through setData(MacInfo). It stays null until then, so onScrolled,
     * gotoService and the ShowPicsEvent handler all null-check it first.
     */
    private MacInfo response;

    public MacDetailActivity() {

    }

    @Override
    public MacDetailPresenter injectPresenter() {
        // The presenter is given this activity as its MacDetailContract.View.
        return new MacDetailPresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.mac_detail_layout;
    }

    @Override
    public void initData() {
        setEnableToolbar(false);
        setLoginFlag(false);
        // The intent extra "data" must hold a serialized MacInfo. If it is missing, macInfo stays
        // null and setData() shows a toast instead of loading.
        macInfo = (MacInfo) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initView() {
        // statusLayout is recolored together with titleLayout in every branch below, so the area
        // behind the translucent status bar fades with the title bar.
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // ViewPager positions start at 0, so the first page shows as "1" next to
                // totalPage's "/N".
                currentPage.setText(String.valueOf(position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                KLog.e("verticalOffset-->" + verticalOffset);
                KLog.e("appBarLayout-->" + (appBarLayout.getHeight() - DisplayUtil.dip2px(73)));
                // verticalOffset is 0 when the app bar is fully expanded and becomes more negative
                // as it collapses. When expanded, the title bar is transparent, the tabs are
                // hidden, page 0 gets a ShowEvent and any other page gets a HideEvent.
                if (verticalOffset == 0) {
                    if (viewPager.getCurrentItem() == 0) {
                        EventBus.getDefault().post(new ShowEvent(viewPager.getCurrentItem(), true));
                    } else {
                        EventBus.getDefault().post(new HideEvent(viewPager.getCurrentItem(), true));
                    }
                    titleLayout.setBackgroundColor(Color.argb((int) 0, 252, 252, 252));
                    statusLayout.setBackgroundColor(Color.argb((int) 0, 252, 252, 252));
                    tabLayout.setAlpha(0);
                    tabLayout.setVisibility(View.GONE);
                    btnBack.setVisibility(View.VISIBLE);
                    btnBack2.setVisibility(View.GONE);
                } else {
                    EventBus.getDefault().post(new HideEvent(viewPager.getCurrentItem(), false));
                    tabLayout.setVisibility(View.VISIBLE);
                    // alpha is -offset divided by totalScrollRange, rounded up to 2 decimals.
                    // Example: offset -150 with range 400 gives 0.375, rounded to 0.38. Then
                    // opacity2 = 0.38 × 255 = 96.9, which intValue truncates to 96.
                    BigDecimal opacity = new BigDecimal(-verticalOffset);
                    float alpha = opacity.divide(new BigDecimal(appBarLayout.getTotalScrollRange()), 2, BigDecimal.ROUND_UP)
                            .floatValue();
                    int opacity2 = new BigDecimal(alpha)
                            .multiply(new BigDecimal(255))
                            .intValue();
                    // Below the full scroll range the fade is partial. At or past it, everything
                    // is set fully opaque in the else branch.
                    if (-verticalOffset < appBarLayout.getTotalScrollRange()) {
                        opacity2 = opacity2 > 255 ? 255 : opacity2;
                        if (alpha > 1) {
                            alpha = 1;
                        }
                        // Cross-fades the two back buttons. Above half collapsed, btnBack2 fades
                        // in with alpha (alpha-0.5)*2, so 0.75 gives 0.5. Below half, btnBack
                        // fades out with alpha (0.5-alpha)*2, so 0.25 gives 0.5. Both share
                        // buttons stay hidden in either branch.
                        if (alpha > 0.5d) {
                            float alpha2 = (alpha - 0.5f) * 2;
                            btnBack.setVisibility(View.GONE);
                            btnBack2.setVisibility(View.VISIBLE);
                            btnBack2.setAlpha(alpha2);
                            btnShare.setVisibility(View.GONE);
                            btnShare2.setVisibility(View.GONE);
                            btnShare2.setAlpha(alpha2);
                        } else {
                            float alpha3 = (0.5f - alpha) * 2;
                            btnBack.setVisibility(View.VISIBLE);
                            btnBack2.setVisibility(View.GONE);
                            btnBack.setAlpha(alpha3);
                            btnShare.setVisibility(View.GONE);
                            btnShare2.setVisibility(View.GONE);
                            btnShare.setAlpha(alpha3);
                        }
                        titleLayout.setBackgroundColor(Color.argb((int) (opacity2), 252, 252, 252));
                        statusLayout.setBackgroundColor(Color.argb((int) opacity2, 252, 252, 252));
                        tabLayout.setAlpha(alpha);
                    } else {
                        // Fully collapsed: the same end state that scrollToBottom() applies.
                        titleLayout.setBackgroundColor(Color.argb((int) 255, 252, 252, 252));
                        statusLayout.setBackgroundColor(Color.argb((int) 255, 252, 252, 252));
                        tabLayout.setAlpha(1);
                        btnBack.setVisibility(View.GONE);
                        btnBack2.setVisibility(View.VISIBLE);
                        btnShare2.setAlpha(1);
                        btnShare.setVisibility(View.GONE);
                        btnShare2.setVisibility(View.GONE);
                        btnShare2.setAlpha(1);
                    }
                }
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                KLog.e("---->" + tab.getPosition());
                VirtualLayoutManager layoutManager = (VirtualLayoutManager) recyclerView.getLayoutManager();
                // Skipped while isScrolled is true, so tab selections made from onScrolled during
                // a user scroll do not re-scroll the list.
                if (tab != null && !isScrolled && layoutManager != null) {
                    // Tab 0 expands the app bar and the other tabs collapse it.
                    // recyclerViewScrollY is set to where the chosen section starts so
                    // onScrolled's thresholds keep matching. Example: heights 400 and 200 with
                    // 10dp = 30px give 630 for tab 1.
                    if (tab.getPosition() == 0) {
                        scrollToTop();
                        recyclerViewScrollY = 0;
                    } else if (tab.getPosition() == 1) {
                        scrollToBottom();
                        recyclerViewScrollY = viewHeight0 + viewHeight1 + DisplayUtil.dip2px(10);
                    } else if (tab.getPosition() == 2) {
                        scrollToBottom();
                        recyclerViewScrollY = viewHeight0 + viewHeight1 + viewHeight2 + DisplayUtil.dip2px(20);
                    }
                    // The tab index doubles as the adapter position. This holds because setData
                    // adds the info section at 0 and the description section at 1, and adds tab 1
                    // only together with that section.
                    layoutManager.scrollToPositionWithOffset(tab.getPosition(), 0);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only the first three attached children are examined. Each child is matched by
                // the marker view it contains, and its height is stored in the matching field. A
                // field whose child is not attached keeps its last measured value.
                View view0 = layoutManager.getChildAt(0);
                View view1 = layoutManager.getChildAt(1);
                View view2 = layoutManager.getChildAt(2);
                View detailTitle0 = null;
                View detailTitle1 = null;
                View detailTitle2 = null;
                View price0 = null;
                View price1 = null;
                View price2 = null;
                View activity0 = null;
                View activity1 = null;
                View activity2 = null;
                if (view0 != null) {
                    detailTitle0 = view0.findViewById(R.id.detailTitle);
                    price0 = view0.findViewById(R.id.price);
                    activity0 = view0.findViewById(R.id.activityLayout);
                }
                if (view1 != null) {
                    detailTitle1 = view1.findViewById(R.id.detailTitle);
                    price1 = view1.findViewById(R.id.price);
                    activity1 = view1.findViewById(R.id.activityLayout);
                }
                if (view2 != null) {
                    detailTitle2 = view2.findViewById(R.id.detailTitle);
                    price2 = view2.findViewById(R.id.price);
                    activity2 = view2.findViewById(R.id.activityLayout);
                }
                if (activity0 != null) {
                    viewHeight0 = view0.getHeight();
                }
                if (activity1 != null) {
                    viewHeight0 = view1.getHeight();
                }
                if (activity2 != null) {
                    viewHeight0 = view2.getHeight();
                }
                if (price0 != null) {
                    viewHeight1 = view0.getHeight();
                }
                if (price1 != null) {
                    viewHeight1 = view1.getHeight();
                }
                if (price2 != null) {
                    viewHeight1 = view2.getHeight();
                }
                if (detailTitle0 != null) {
                    viewHeight2 = view0.getHeight();
                }
                if (detailTitle1 != null) {
                    viewHeight2 = view1.getHeight();
                }
                if (detailTitle2 != null) {
                    viewHeight2 = view2.getHeight();
                }
                // Adding up the dy values gives the list's total scroll since the last reset in
                // onTabSelected.
                recyclerViewScrollY += dy;
                KLog.e("view0--->" + view0);
                KLog.e("viewHeight0--->" + viewHeight0);
                KLog.e("view1--->" + view1);
                KLog.e("viewHeight1--->" + viewHeight1);
                KLog.e("view2--->" + view2);
                KLog.e("viewHeight2--->" + viewHeight2);
                KLog.e("recyclerViewScrollY--->" + recyclerViewScrollY);
                int scrollOffset = recyclerViewScrollY;
                // Without a description, setData adds only one tab, so tab 0 is selected in both
                // branches. The else branch also snaps the indicator to it.
                if (response != null && TextUtils.isEmpty(response.getDescription())) {
                    if (scrollOffset >= (viewHeight0 + viewHeight1 + DisplayUtil.dip2px(10))) {
                        tabLayout.getTabAt(0).select();
                    } else {
                        tabLayout.setScrollPosition(0, 0, true);
                        tabLayout.getTabAt(0).select();
                    }
                    KLog.e("tabLayout---------->" + (scrollOffset >= (viewHeight0 + viewHeight1 + DisplayUtil.dip2px(10))));
                } else {
                    // Example: heights 400, 200 and 800 with 10dp = 30px and 20dp = 60px. An
                    // offset below 630 selects tab 0. From 630 up to 1460 the first branch selects
                    // tab 1, and at 1460 or more the else-if also selects tab 1.
                    if (scrollOffset >= (viewHeight0 + viewHeight1 + DisplayUtil.dip2px(10))
                            && scrollOffset < (viewHeight0 + viewHeight1 + viewHeight2 + DisplayUtil.dip2px(20))) {
                        tabLayout.getTabAt(1).select();
                    } else if (scrollOffset >= (viewHeight0 + viewHeight1 + viewHeight2 + DisplayUtil.dip2px(20))) {
                        tabLayout.getTabAt(1).select();
                    } else {
                        tabLayout.getTabAt(0).select();
                    }
                }
                KLog.e("scrollOffset--->" + scrollOffset);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // isScrolled is true for both dragging and settling, and false only when idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrolled = false;
                } else {
                    isScrolled = true;
                }
            }
        });
        // Initial state only. setData(MacInfo) shows bottomLayout when the record has a cellphone.
        bottomLayout.setVisibility(View.GONE);
        checkListLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Forces the app bar fully expanded by setting its behavior offset to 0, which is a restricted
     * API, hence the SuppressLint. It then applies the same expanded styling the offset listener
     * uses at offset 0. The offset is left alone if the behavior is not an AppBarLayout.Behavior.
     */
    @SuppressLint("RestrictedApi")
    public void scrollToTop() {
        CoordinatorLayout.LayoutParams params_temp = (CoordinatorLayout.LayoutParams)
                appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior_temp = params_temp.getBehavior();
        if (behavior_temp instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior behavior_temp_2 = (AppBarLayout.Behavior) behavior_temp;
            behavior_temp_2.setTopAndBottomOffset(0);
            KLog.e("offset---" + behavior_temp_2.getTopAndBottomOffset());
        }
        titleLayout.setBackgroundColor(Color.argb((int) 0, 252, 252, 252));
        statusLayout.setBackgroundColor(Color.argb((int) 0, 252, 252, 252));
        tabLayout.setAlpha(0);
        tabLayout.setVisibility(View.GONE);
        btnBack.setVisibility(View.VISIBLE);
        btnBack2.setVisibility(View.GONE);
        btnShare.setAlpha(1);
        btnShare.setVisibility(View.GONE);
        btnShare2.setVisibility(View.GONE);
        btnShare.setAlpha(1);
    }

    /**
     * Collapses the app bar to an offset of minus (its height minus 73dp), the same amount the
     * offset listener logs, then applies fully opaque styling. Example: height 900px with 73dp =
     * 219px at 3x density gives an offset of -681.
     */
    @SuppressLint("RestrictedApi")
    public void scrollToBottom() {
        CoordinatorLayout.LayoutParams params_temp = (CoordinatorLayout.LayoutParams)
                appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior_temp = params_temp.getBehavior();
        if (behavior_temp instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior behavior_temp_2 = (AppBarLayout.Behavior) behavior_temp;
            behavior_temp_2.setTopAndBottomOffset(-(appBarLayout.getHeight() - DisplayUtil.dip2px(73)));
            KLog.e("offset---" + behavior_temp_2.getTopAndBottomOffset());
        }
        titleLayout.setBackgroundColor(Color.argb((int) 255, 252, 252, 252));
        statusLayout.setBackgroundColor(Color.argb((int) 255, 252, 252, 252));
        tabLayout.setAlpha(1);
        btnBack.setVisibility(View.GONE);
        btnBack2.setVisibility(View.VISIBLE);
        btnShare2.setAlpha(1);
        btnShare.setVisibility(View.GONE);
        btnShare2.setVisibility(View.GONE);
        btnShare2.setAlpha(1);
    }

    /**
     * Requests the full record by id. It also runs again on LoginCloseEvent. Without macInfo it
     * only shows a toast.
     */
    @Override
    public void setData() {
        if (macInfo != null) {
            presenter.getMacDetail(macInfo.getId());
        } else {
            ToastUtil.showToast("数据异常");
        }
    }

    /**
     * Builds one header page per media item: the video first if there is one, then each image.
     * Image fragments are numbered from 0 even when a video page comes before them. Example: a
     * video and 3 images give 4 pages, totalPage "/4", and image indexes 0 to 2.
     */
    @Override
    public void setData(MacInfo data) {
        this.response = data;
        picFragments = new ArrayList<>();
        if (!TextUtils.isEmpty(data.getDisplayVideo())) {
            picFragments.add(ProductDetailPicFragment.getInstance(0, null, data.getDisplayVideo()));
        }
        if (data.getDisplayImages() != null && data.getDisplayImages().size() > 0) {
            for (int i = 0; i < data.getDisplayImages().size(); i++) {
                picFragments.add(ProductDetailPicFragment.getInstance(i, data.getDisplayImages().get(i), null));
            }
        }
        picAdapter = new ProductDetailPicAdapter(getSupportFragmentManager(), picFragments);
        // Setting the offscreen limit to the page count keeps every page fragment alive instead of
        // recreating it on swipe.
        viewPager.setOffscreenPageLimit(picFragments.size());
        viewPager.setAdapter(picAdapter);
        totalPage.setText("/" + picFragments.size());
        // Tabs are rebuilt on each load. The second tab exists only when the description is
        // non-empty, the same condition that adds the description adapter below.
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab().setText("商品"));
        if (!TextUtils.isEmpty(data.getDescription())) {
            tabLayout.addTab(tabLayout.newTab().setText("详情"));
        }
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // A new layout manager, pool and DelegateAdapter are created on every call and replace the
        // previous ones. The scroll listener reads this layoutManager field.
        layoutManager = new VirtualLayoutManager(this);
        layoutManager.setRecycleOffset(300);
        recyclerView.setLayoutManager(layoutManager);
        viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);
        adapters = new LinkedList<>();

        // View type 2 gets up to 4 pooled views. Type 3 is configured only when the description
        // section is added.
        viewPool.setMaxRecycledViews(2, 4);
        SingleLayoutHelper singleHelper = new SingleLayoutHelper();
        // Each section gets a 10dp bottom margin. The tab thresholds add 10dp or 20dp to the
        // summed section heights.
        singleHelper.setMargin(0, 0, 0, DisplayUtil.dip2px(10));
        MacDetailLayoutInfoAdapter infoAdapter = new MacDetailLayoutInfoAdapter(this, singleHelper, data);
        adapters.add(infoAdapter);
        if (!TextUtils.isEmpty(data.getDescription())) {
            viewPool.setMaxRecycledViews(3, 4);
            SingleLayoutHelper singleHelper1 = new SingleLayoutHelper();
            singleHelper1.setMargin(0, 0, 0, DisplayUtil.dip2px(10));
            ProductDetailLayoutDetailAdapter detailAdapter = new ProductDetailLayoutDetailAdapter(this,
                    singleHelper1, data.getDescription(), "设备详情");
            adapters.add(detailAdapter);
        }
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
        // The bottom bar appears only when the record has a cellphone number.
        if (TextUtils.isEmpty(data.getCellphone())) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R2.id.btnBack, R2.id.btnBack2})
    public void btnBack(View view) {
        // Both back buttons, expanded and collapsed, close the screen.
        finish();
    }

    @OnClick({R2.id.btnShare, R2.id.btnShare2})
    public void btnShare(View view) {
    }

    @OnClick(R2.id.checkListLayout)
    public void gotoService(View view) {
        // Dials the record's cellphone. It falls back to the company_tel_number string resource
        // when the record is not loaded yet or has no number.
        if(response == null || TextUtils.isEmpty(response.getCellphone())){
            AppUtil.callPhone(getContext(),getString(R.string.company_tel_number));
        }else {
            AppUtil.callPhone(getContext(), response.getCellphone());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ShowPicsEvent event) {
        // The preview list holds only display images, not the video, so event.getIndex() is an
        // image position. This matches the image indexes given to the fragments in
        // setData(MacInfo).
        if (response != null && response.getDisplayImages() != null && response.getDisplayImages().size() > 0) {
            ArrayList<Photo> photos = new ArrayList<>();
            for (String url : response.getDisplayImages()) {
                Photo photo = new Photo();
                photo.path = url;
                photos.add(photo);
            }
            PreviewPhotosActivity.start(this, event.getIndex(), photos);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(LoginCloseEvent event) {
        // Reloads the record once a LoginCloseEvent arrives on the main thread.
        setData();
    }
}
