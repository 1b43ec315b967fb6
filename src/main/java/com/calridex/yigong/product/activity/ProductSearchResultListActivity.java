/*
 * Shows a refreshable list of products matching a search, and lets the user narrow it by machinery
 * category, machinery brand and model, part brand, and a recommended-only switch. One shared
 * ProductListRequest holds every filter: each handler edits its own fields and calls
 * presenter.refreshData with the whole object, so filters stack. The lifecycle order is initData
 * reading intent extras, initView wiring adapters, then setData building the first request and
 * loading. Filter choices come back through setFilterOption, which groups brands into letter
 * sections and keeps earlier selections. A non-empty maintenanceOrderId switches the screen from
 * cart mode to checklist mode, which changes the bottom button and what a buy event does.
 */
package com.calridex.yigong.product.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.common.base.BaseRefreshActivity;
import com.calridex.yigong.common.event.LoginCloseEvent;
import com.calridex.yigong.common.util.AnimationUtils;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.common.util.StatusBarUtil;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.common.view.ClearEditText;
import com.calridex.yigong.middleware.entity.product.FilterOptionsResponse;
import com.calridex.yigong.middleware.entity.product.MacBrandInfo;
import com.calridex.yigong.middleware.entity.product.MacBrandTypeInfo;
import com.calridex.yigong.middleware.entity.product.MacModelInfo;
import com.calridex.yigong.middleware.entity.product.PartInfo;
import com.calridex.yigong.middleware.entity.product.PartTypeInfo;
import com.calridex.yigong.middleware.entity.product.ProductInfo;
import com.calridex.yigong.middleware.entity.product.ProductTypeInfo;
import com.calridex.yigong.middleware.entity.product.TypeInfo;
import com.calridex.yigong.middleware.event.AddProductEvent;
import com.calridex.yigong.middleware.event.CheckListEvent;
import com.calridex.yigong.middleware.event.CountRefreshEvent;
import com.calridex.yigong.middleware.request.cart.AddCartRequest;
import com.calridex.yigong.middleware.request.product.FilterOptionRequest;
import com.calridex.yigong.middleware.request.product.ProductListRequest;
import com.calridex.yigong.product.R;
import com.calridex.yigong.product.R2;
import com.calridex.yigong.product.adapter.ProductListAdapter;
import com.calridex.yigong.product.adapter.ProductListMacModelTypeAdapter;
import com.calridex.yigong.product.adapter.ProductListMacTypeAdapter;
import com.calridex.yigong.product.adapter.ProductListPartTypeAdapter;
import com.calridex.yigong.product.adapter.ProductListTypeAdapter;
import com.calridex.yigong.product.event.BuyEvent;
import com.calridex.yigong.product.event.ProductSearchEvent;
import com.calridex.yigong.product.mvp.contract.ProductListContract;
import com.calridex.yigong.product.mvp.model.ProductListModel;
import com.calridex.yigong.product.mvp.presenter.ProductListPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter results arrive through the overridden view callbacks below (refreshData, loadMoreData,
 * loadFail, cartCount, setFilterOption, setModelOption, modelLoading, modelLoadFail), and app-wide
 * updates arrive through the EventBus subscribers.
 */
public class ProductSearchResultListActivity extends BaseRefreshActivity<ProductListModel, ProductListContract.View<ProductInfo>, ProductListPresenter, ProductInfo> implements ProductListContract.View<ProductInfo> {

    private ProductListAdapter adapter;
    private ProductListTypeAdapter typeAdapter;
    /**
     * Stays null until the first non-null filter response; after that, index 0 is always the
     * synthetic "all" entry, which the category grid click relies on.
     */
    private List<TypeInfo> typeInfoList;
    /**
     * Shared query state for every filter handler. It starts non-null here, and setData may
     * replace it with a fresh instance when a keyword was passed in.
     */
    private ProductListRequest request = new ProductListRequest();
    @BindView(R2.id.searchKeyword)
    TextView searchKeyword;
    @BindView(R2.id.searchTextHint)
    TextView searchTextHint;
    /**
     * Overwritten in initData by the intent extra, which may be null; every later check uses
     * TextUtils.isEmpty, which treats null and "" the same.
     */
    private String keyword = "";
    @BindView(R2.id.noData)
    TextView noData;
    @BindView(R2.id.errorData)
    TextView errorData;
    @BindView(R2.id.recommendFlag)
    CheckBox recommendFlag;
    @BindView(R2.id.filterFlag)
    TextView filterFlag;
    @BindView(R2.id.gotoCart)
    ConstraintLayout gotoCart;
    @BindView(R2.id.gotoCheckList)
    ConstraintLayout gotoCheckList;
    @BindView(R2.id.checkListNum)
    TextView checkListNum;

    @BindView(R2.id.gridView)
    GridView gridView;

    @Override
    protected int onBindRreshLayout() {
        return R.id.refreshLayout;
    }

    @Override
    public ProductListPresenter injectPresenter() {
        return new ProductListPresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.product_list_layout;
    }

    private int platform;
    private String maintenanceOrderId;
    private int maintenanceOrderCount;
    private ProductTypeInfo typeInfo;

    @Override
    public void initData() {
        setEnableToolbar(false);
        setLoginFlag(false);
        // The "data" extra is the search text typed on the search screen; searchItem sends it back
        // under the same key.
        keyword = getIntent().getStringExtra("data");
        // Defaults to 1 when the caller gives no platform. The value is only forwarded to the
        // detail screen, the cart route and the search route.
        platform = getIntent().getIntExtra("platform", 1);
        maintenanceOrderId = getIntent().getStringExtra("maintenanceOrderId");
        // Defaults to 0. It only seeds the checklist badge in setData; CheckListEvent updates the
        // badge later.
        maintenanceOrderCount = getIntent().getIntExtra("maintenanceOrderCount", 0);
        // Optional category that fixes categoryId on both the product request and every
        // filter-option request.
        typeInfo = (ProductTypeInfo) getIntent().getSerializableExtra("typeInfo");
    }

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        // The keyword is handed to the adapter once here; later ProductSearchEvent updates do not
        // change it.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProductListAdapter(this, true);
        adapter.setKeyword(keyword);
        recyclerView.setAdapter(adapter);

        // Reads the product from the adapter's own list by position rather than from the data
        // argument, and forwards the platform and maintenance order so the detail screen works in
        // the same mode.
        adapter.setItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object data, int position) {
                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                intent.putExtra("data", adapter.getDataList().get(position));
                intent.putExtra("productListFlag", true);
                intent.putExtra("platform", platform);
                intent.putExtra("maintenanceOrderId", maintenanceOrderId);
                startActivity(intent);
            }
        });

        // Each toggle of the recommended checkbox immediately reloads the list with all the other
        // filters kept as they are.
        recommendFlag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (request != null) {
                    if (isChecked) {
                        request.setRecommendFlag(true);
                    } else {
                        // Unchecking stores null rather than false, so the request carries no
                        // recommend value instead of asking for non-recommended products.
                        request.setRecommendFlag(null);
                    }
                    presenter.refreshData(request);
                }
            }
        });

        // typeInfoList is still null at this point; setFilterOption later hands the filled list to
        // the adapter through setTypeInfoList.
        typeAdapter = new ProductListTypeAdapter(getContext(),typeInfoList);
        gridView.setAdapter(typeAdapter);
        // Picking a category does three things: it reloads products, it reloads the brand filter
        // options limited to that category, and it collapses the dropdown. The steps run in that
        // order.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Shows the chosen name on the dropdown header, for example the "all" label when
                // position 0 is tapped.
                typeFlag.setText(typeInfoList.get(position).getName());

                for (TypeInfo info : typeInfoList) {
                    info.setCheckFlag(false);
                }
                if (request != null) {
                    if (position == 0) {  //全部商品
                        request.setMachineryCategoryIds(null);
                    } else {
                        // A single-element list, because the grid selects exactly one category at
                        // a time.
                        List<String> list = new ArrayList<>();
                        list.add(typeInfoList.get(position).getId());
                        request.setMachineryCategoryIds(list);
                    }
                    presenter.refreshData(request);
                }
                // This local FilterOptionRequest shadows the field, so from here down "request" no
                // longer means the product query.
                FilterOptionRequest request = new FilterOptionRequest(maintenanceOrderId);
                // The search text comes from the visible label, which setData and
                // ProductSearchEvent keep in step with the query.
                request.setSearchText(searchKeyword.getText().toString());
                if (position == 0) {  //全部商品
                    request.setMachineryCategoryIds(null);
                } else {
                    List<String> list = new ArrayList<>();
                    list.add(typeInfoList.get(position).getId());
                    request.setMachineryCategoryIds(list);
                }
                if (typeInfo != null) {
                    request.setCategoryId(typeInfo.getId());
                }
                presenter.getFilterOption(request);
                // All flags were cleared above, so exactly one entry is marked afterwards.
                typeInfoList.get(position).setCheckFlag(true);
                typeAdapter.notifyDataSetChanged();
                // Repeats the steps of closeTypeLayout inline, so the header's selected state
                // again means "dropdown closed".
                typeFlagLayout.setSelected(false);
                typeFlag.setSelected(false);
                typeSpace.setVisibility(View.GONE);
                AnimationUtils.closeTop(ProductSearchResultListActivity.this, typeListLayout);
                typeListLayout.setVisibility(View.GONE);
            }
        });


        // Adapters for the part-brand panel, the machinery-brand panel and the model layer start
        // empty; setFilterOption and btnConfirmMac fill them.
        recyclerViewPart.setLayoutManager(new LinearLayoutManager(this));
        partTypeAdapter = new ProductListPartTypeAdapter(this);
        recyclerViewPart.setAdapter(partTypeAdapter);

        recyclerViewMac.setLayoutManager(new LinearLayoutManager(this));
        macTypeAdapter = new ProductListMacTypeAdapter(this);
        recyclerViewMac.setAdapter(macTypeAdapter);

        recyclerViewMacModel.setLayoutManager(new LinearLayoutManager(this));
        macModelTypeAdapter = new ProductListMacModelTypeAdapter(this);
        recyclerViewMacModel.setAdapter(macModelTypeAdapter);


        // Initial mode only. refreshData later hides both buttons when there is no saved auth
        // value.
        if (TextUtils.isEmpty(maintenanceOrderId)) {
            gotoCart.setVisibility(View.VISIBLE);
            gotoCheckList.setVisibility(View.GONE);
        } else {
            gotoCart.setVisibility(View.GONE);
            gotoCheckList.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void setData() {
        // With a keyword, the request is rebuilt so it holds only the search text. Without one,
        // the request created at field initialisation is kept and searchSearchText stays unset.
        if (!TextUtils.isEmpty(keyword)) {
            searchKeyword.setText(keyword);
            searchKeyword.setVisibility(View.VISIBLE);
            searchTextHint.setVisibility(View.GONE);
            request = new ProductListRequest();
            request.setSearchText(keyword);
        } else {
            searchKeyword.setText("");
            searchKeyword.setVisibility(View.GONE);
            searchTextHint.setVisibility(View.VISIBLE);
        }

        // Scopes the product query to the maintenance order when the screen was opened from one.
        if (!TextUtils.isEmpty(maintenanceOrderId)) {
            request.setMaintenanceOrderId(maintenanceOrderId);
        }
        if (typeInfo != null) {
            request.setCategoryId(typeInfo.getId());
        }

        // The first load. Its result reaches refreshData, which then asks for filter options.
        presenter.refreshData(request);

        // Only checklist mode shows the count, taken from the intent until a CheckListEvent
        // arrives.
        if (!TextUtils.isEmpty(maintenanceOrderId)) {
            checkListNum.setText(String.valueOf(maintenanceOrderCount));
        }
    }

    private boolean firstFlag = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (firstFlag) {
            firstFlag = false;
        }
    }

    @Override
    public void onAutoLoadEvent() {

    }

    @OnClick(R2.id.errorData)
    public void errorData(View view) {
        onRefreshEvent();
    }

    /**
     * Handles the first page of a reload. A null or empty list swaps the list for the no-data view
     * instead of showing an empty list.
     */
    @Override
    public void refreshData(List<ProductInfo> list) {
        if (list != null && list.size() > 0) {
            adapter.refresh(list);
            refreshLayout.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            errorData.setVisibility(View.GONE);
        } else {
            refreshLayout.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            errorData.setVisibility(View.GONE);
        }
        // The cart count is fetched only when an auth value is saved and the screen is in cart
        // mode, so logged-out users and checklist mode never ask for it.
        if (!TextUtils.isEmpty(SPUtils.getAuth(getContext()))) {
            if (TextUtils.isEmpty(maintenanceOrderId)) {
                presenter.cartCount();
            }
        }

        // Runs again on every reload, so a login completed elsewhere (LoginCloseEvent leads to
        // onRefreshEvent and back here) reveals the right button.
        if (!TextUtils.isEmpty(SPUtils.getAuth(getContext()))) {
            if (TextUtils.isEmpty(maintenanceOrderId)) {
                gotoCart.setVisibility(View.VISIBLE);
                gotoCheckList.setVisibility(View.GONE);
            } else {
                gotoCart.setVisibility(View.GONE);
                gotoCheckList.setVisibility(View.VISIBLE);
            }
        } else {
            gotoCart.setVisibility(View.GONE);
            gotoCheckList.setVisibility(View.GONE);
        }

        // Filter options are requested after each reload until a non-null response has been
        // stored. Later option loads come only from category picks.
        if (filterOptionsResponse == null) {
            FilterOptionRequest request = new FilterOptionRequest(maintenanceOrderId);
            request.setSearchText(searchKeyword.getText().toString());
            if (typeInfo != null) {
                request.setCategoryId(typeInfo.getId());
            }
            presenter.getFilterOption(request);
        }
    }

    /**
     * Appends the next page onto the current list; onLoadMoreEvent asks the presenter for the page
     * without passing the request.
     */
    @Override
    public void loadMoreData(List<ProductInfo> list) {
        adapter.addAll(list);
    }

    /**
     * Shows the error view, and tapping it calls errorData, which retries through onRefreshEvent.
     */
    @Override
    public void loadFail() {
        refreshLayout.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
        errorData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefreshEvent() {
        if (request != null) {
            presenter.refreshData(request);
        } else {
            // Falls back to the presenter's no-argument reload when no request object exists.
            presenter.refreshData();
        }
    }

    @Override
    public void onLoadMoreEvent() {
        presenter.loadMoreData();
    }

    @OnClick(R2.id.btnBack)
    public void btnBack(View view) {
        finish();
    }

    @BindView(R2.id.cartNum)
    TextView cartNum;

    /**
     * Shows the count the presenter returns, either from refreshData in cart mode or from a
     * CountRefreshEvent.
     */
    @Override
    public void cartCount(int count) {
        cartNum.setText(String.valueOf(count));
    }


    /*******************************************品牌、车型布局******************************************/
    @BindView(R2.id.macBrandLayout)
    ConstraintLayout macBrandLayout;
    @BindView(R2.id.macModelLayout)
    ConstraintLayout macModelLayout;
    @BindView(R2.id.recyclerViewMac)
    RecyclerView recyclerViewMac;
    @BindView(R2.id.searchMacEditText)
    ClearEditText searchMacEditText;

    private ProductListMacTypeAdapter macTypeAdapter;
    private List<MacBrandTypeInfo> macTypeInfoList;

    /*****************************************二级布局*****************************************/
    @BindView(R2.id.searchMacModelEditText)
    ClearEditText searchMacModelEditText;
    @BindView(R2.id.recyclerViewMacModel)
    RecyclerView recyclerViewMacModel;
    private ProductListMacModelTypeAdapter macModelTypeAdapter;
    @BindView(R2.id.progressBarModel)
    ProgressBar progressBarModel;

    @BindView(R2.id.typeFlag)
    TextView typeFlag;
    @BindView(R2.id.typeListLayout)
    ConstraintLayout typeListLayout;
    @BindView(R2.id.typeSpace)
    View typeSpace;
    @BindView(R2.id.typeFlagLayout)
    FrameLayout typeFlagLayout;


    @BindView(R2.id.partBrandLayout)
    ConstraintLayout partBrandLayout;
    @BindView(R2.id.recyclerViewPart)
    RecyclerView recyclerViewPart;
    @BindView(R2.id.searchPartEditText)
    ClearEditText searchPartEditText;
    private ProductListPartTypeAdapter partTypeAdapter;
    private List<PartTypeInfo> partTypeInfoList;

    @BindView(R2.id.btnClear)
    ImageView btnClear;
    @BindView(R2.id.selectBandName)
    TextView selectBandName;

    @BindView(R2.id.filterFlagLayout)
    FrameLayout filterFlagLayout;


    /**
     * Clears the whole machinery-brand filter from the summary row. It unchecks every brand and
     * empties the model layer, then selectMacRequest resets the label, nulls the brand and model
     * ids, and reloads.
     */
    @OnClick(R2.id.btnClear)
    public void btnClear(View view) {
        if (request != null) {
            selectBandName.setText("请选择整机品牌、车型");
            btnClear.setVisibility(View.GONE);
            // Only brand flags are cleared. Model flags may remain, but selectMacRequest reads
            // models only under checked brands, so they are ignored.
            for (MacBrandTypeInfo info : macTypeInfoList) {
                for (MacBrandInfo macBrandInfo : info.getDataList()) {
                    macBrandInfo.setCheckFlag(false);
                }
            }
            macModelTypeAdapter.refresh(null);
            macTypeAdapter.notifyDataSetChanged();
            selectMacRequest();
        }
    }

    /**
     * Opens the search screen pre-filled with the current text and the same mode extras, then
     * finishes this screen so the new search replaces it instead of stacking on it.
     */
    @OnClick(R2.id.searchItem)
    public void searchItem(View view) {
        ARouter.getInstance().build("/product/search/activity")
                        .withString("data",searchKeyword.getText().toString())
                        .withBoolean("mainFlag",true)
                        .withString("maintenanceOrderId", maintenanceOrderId)
                        .withInt("maintenanceOrderCount", maintenanceOrderCount)
                        .withSerializable("typeInfo", typeInfo)
                        .withInt("platform", platform)
                        .navigation();
        finish();
    }

    @OnClick(R2.id.gotoCart)
    public void gotoCart(View view) {
        ARouter.getInstance().build("/cart/activity")
                .withInt("platform",platform)
                .navigation();
    }

    @OnClick(R2.id.gotoCheckList)
    public void gotoCheckList(View view) {
        ARouter.getInstance().build("/repairman/report/order")
                .navigation();
    }

    /**
     * Because the subscription is sticky, the last count posted before this subscriber registers
     * is still delivered on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CheckListEvent event) {
        checkListNum.setText(String.valueOf(event.getProductNum()));
    }

    /*******************************************品牌配件型号******************************************/
    @OnClick(R2.id.brandLayout)
    public void brandLayout(View view) {
        // notifyDataSetChanged redraws the check marks, which may have changed since the panel was
        // last open. The category dropdown is closed so only one overlay is open.
        AnimationUtils.openRight(this, macBrandLayout);
        macBrandLayout.setVisibility(View.VISIBLE);
        macTypeAdapter.notifyDataSetChanged();
        if (typeFlagLayout.isSelected()) {
            closeTypeLayout();
        }
    }

    /**
     * Tapping outside the brand panel applies the current selection before closing both the brand
     * panel and the model layer.
     */
    @OnClick(R2.id.macSpace)
    public void macSpace(View view) {
        // Applies first, so a brand ticked and then dismissed still filters the list.
        selectMacRequest();
        AnimationUtils.closeRight(this, macBrandLayout);
        macBrandLayout.setVisibility(View.GONE);
        macModelLayout.setVisibility(View.GONE);
    }

    /**
     * Moves from the brand panel to the model layer for the checked brands. It also applies the
     * brand filter at once, so the list narrows before any model is chosen.
     */
    @OnClick(R2.id.btnConfirmMac)
    public void btnConfirmMac(View view) {
        List<MacBrandInfo> list = new ArrayList<>();
        if (macTypeInfoList != null) {
            for (MacBrandTypeInfo info : macTypeInfoList) {
                for (MacBrandInfo macBrandInfo : info.getDataList()) {
                    if (macBrandInfo.isCheckFlag()) {
                        list.add(macBrandInfo);
                    }
                }
            }
        }
        // Requires at least one ticked brand; otherwise a toast is shown and the model layer stays
        // closed.
        if (list.size() > 0) {
            AnimationUtils.openRight(this, macModelLayout);
            macModelLayout.setVisibility(View.VISIBLE);
            recyclerViewMacModel.setVisibility(View.VISIBLE);

            // The model layer is given the same MacBrandInfo objects held in macTypeInfoList.
            macModelTypeAdapter.refresh(list);
            selectMacRequest();
        } else {
            ToastUtil.showToast("至少选择一个整机品牌");
        }
    }

    /**
     * Like btnClear but triggered inside the panel. It does nothing when no filter options have
     * loaded yet.
     */
    @OnClick(R2.id.btnResetMac)
    public void btnResetMac(View view) {
        if (macTypeInfoList != null) {
            for (MacBrandTypeInfo info : macTypeInfoList) {
                for (MacBrandInfo macBrandInfo : info.getDataList()) {
                    macBrandInfo.setCheckFlag(false);
                }
            }
            macModelTypeAdapter.refresh(null);
            macTypeAdapter.notifyDataSetChanged();
            selectMacRequest();
        }
    }

    /**
     * Rebuilds the machinery brand and model filter from the check flags, sets the summary label,
     * and reloads. Nothing happens before filter options exist. Trace: brand "A" with models "m1"
     * and "m2" ticked, plus brand "B" with none, gives "Am1/m2、B、", and the final trim leaves
     * "Am1/m2、B". Brand ids are [A, B] and model ids are [m1, m2].
     */
    private void selectMacRequest() {
        if (macTypeInfoList != null && request != null) {
            // The label text: each checked brand's name, then its checked model names joined by
            // "/", then a "、" separator.
            StringBuffer buffer = new StringBuffer();
            List<String> MacModeIds = new ArrayList<>();
            List<String> MacBandIds = new ArrayList<>();
            for (MacBrandTypeInfo info : macTypeInfoList) {
                for (MacBrandInfo macBrandInfo : info.getDataList()) {
                    // Reset for each brand so the trailing "/" is trimmed only when this brand
                    // contributed at least one model.
                    boolean flag = false;
                    if (macBrandInfo.isCheckFlag()) {
                        MacBandIds.add(macBrandInfo.getId());
                        buffer.append(macBrandInfo.getName());
                        if (macBrandInfo.getModels() != null && macBrandInfo.getModels().size() > 0) {
                            for (MacModelInfo modelInfo : macBrandInfo.getModels()) {
                                if (modelInfo.isCheckFlag()) {
                                    buffer.append(modelInfo.getName());
                                    buffer.append("/");
                                    MacModeIds.add(modelInfo.getId());
                                    flag = true;
                                }
                            }
                        }
                        // Removes the "/" left after the last model of this brand.
                        if (flag) {
                            buffer.deleteCharAt(buffer.length() - 1);
                        }
                        buffer.append("、");
                    }
                }
            }
            // Empty id lists become null so the request carries no brand or model filter rather
            // than an empty one.
            if (MacBandIds.size() > 0) {
                request.setMachineryBrandIds(MacBandIds);
            } else {
                request.setMachineryBrandIds(null);
            }
            if (MacModeIds.size() > 0) {
                request.setMachineryModeIds(MacModeIds);
            } else {
                request.setMachineryModeIds(null);
            }

            // A non-empty buffer always ends with "、", which is removed here before display.
            if (buffer.length() > 0) {
                btnClear.setVisibility(View.VISIBLE);
                selectBandName.setText(buffer.deleteCharAt(buffer.length() - 1).toString());
            } else {
                btnClear.setVisibility(View.GONE);
                selectBandName.setText("请选择整机品牌、车型");
            }
            presenter.refreshData(request);
        }
    }

    /**
     * Returns from the model layer to the brand panel without applying anything.
     */
    @OnClick(R2.id.btnMacModelBack)
    public void btnMacModelBack(View view) {
        AnimationUtils.closeRight(this, macModelLayout);
        macModelLayout.setVisibility(View.GONE);
    }

    /**
     * Closes both layers and applies the brand and model filter.
     */
    @OnClick(R2.id.btnConfirmMacModel)
    public void btnConfirmMacModel(View view) {
        AnimationUtils.closeRight(this, macBrandLayout);
        macBrandLayout.setVisibility(View.GONE);
        macModelLayout.setVisibility(View.GONE);
        selectMacRequest();
    }

    /**
     * Unticks only the models of the brands shown in the model layer. The brand ticks stay, so the
     * list falls back to brand-only filtering.
     */
    @OnClick(R2.id.btnResetMacModel)
    public void btnResetMacModel(View view) {
        if (macModelTypeAdapter != null && macModelTypeAdapter.getDataList() != null) {
            for (MacBrandInfo info : macModelTypeAdapter.getDataList()) {
                if (info.getModels() != null && info.getModels().size() > 0) {
                    for (MacModelInfo modelInfo : info.getModels()) {
                        modelInfo.setCheckFlag(false);
                    }
                }
            }
            macModelTypeAdapter.notifyDataSetChanged();
        }
        selectMacRequest();
    }

    /**
     * The header's selected state works as the open/closed flag for the category dropdown;
     * closeTypeLayout clears it again.
     */
    @OnClick(R2.id.typeFlagLayout)
    public void typeFlagLayout(View view) {
        if (typeFlagLayout.isSelected()) {
            closeTypeLayout();
        } else {
            typeFlagLayout.setSelected(true);
            typeFlag.setSelected(true);
            typeSpace.setVisibility(View.VISIBLE);

            AnimationUtils.openTop(this, typeListLayout);
            typeListLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Reverses each of the four opening steps, so every path that closes the dropdown leaves the
     * same state.
     */
    private void closeTypeLayout() {
        typeFlagLayout.setSelected(false);
        typeFlag.setSelected(false);
        typeSpace.setVisibility(View.GONE);
        AnimationUtils.closeTop(this, typeListLayout);
        typeListLayout.setVisibility(View.GONE);
    }

    /**
     * The dimmed space below the dropdown closes it without changing the category.
     */
    @OnClick(R2.id.spaceItem)
    public void spaceItem(View view) {
        closeTypeLayout();
    }

    /**
     * Opens the part-brand panel and redraws its check marks. It closes the category dropdown the
     * same way brandLayout does.
     */
    @OnClick(R2.id.filterFlagLayout)
    public void filterFlagLayout(View view) {
        AnimationUtils.openRight(this, partBrandLayout);
        partBrandLayout.setVisibility(View.VISIBLE);
        partTypeAdapter.notifyDataSetChanged();
        if (typeFlagLayout.isSelected()) {
            closeTypeLayout();
        }

    }

    /**
     * Tapping outside the part panel applies the ticked brands before closing, the same as
     * confirming.
     */
    @OnClick(R2.id.partSpace)
    public void partSpace(View view) {
        selectPartRequest();
        AnimationUtils.closeRight(this, partBrandLayout);
        partBrandLayout.setVisibility(View.GONE);
    }

    /**
     * Unticks every part brand, then reloads without a brand filter through selectPartRequest, and
     * redraws the panel.
     */
    @OnClick(R2.id.btnResetPart)
    public void btnResetPart(View view) {
        if (partTypeInfoList != null) {
            for (PartTypeInfo info : partTypeInfoList) {
                if (info.getDataList() != null) {
                    for (PartInfo partInfo : info.getDataList()) {
                        partInfo.setCheckFlag(false);
                    }
                }
            }

        }
        selectPartRequest();
        partTypeAdapter.notifyDataSetChanged();

    }

    @OnClick(R2.id.btnConfirmPart)
    public void btnConfirmPart(View view) {
        //这里传配件品牌id
        selectPartRequest();
        AnimationUtils.closeRight(this, partBrandLayout);
        partBrandLayout.setVisibility(View.GONE);

    }

    /**
     * Collects the ids of every ticked part brand into brandIds, or null when none are ticked, and
     * marks the filter header selected only while at least one is active. Nothing happens before
     * filter options have loaded.
     */
    private void selectPartRequest() {
        if (partTypeInfoList != null && request != null) {
            List<String> list = new ArrayList<>();
            for (PartTypeInfo info : partTypeInfoList) {
                if (info.getDataList() != null) {
                    for (PartInfo partInfo : info.getDataList()) {
                        if (partInfo.isCheckFlag()) {
                            list.add(partInfo.getId());
                        }
                    }
                }
            }
            if (list.size() > 0) {
                filterFlag.setSelected(true);
                request.setBrandIds(list);
            } else {
                filterFlag.setSelected(false);
                request.setBrandIds(null);
            }

            presenter.refreshData(request);
        }
    }

    /**
     * The last non-null options response. While it is null, refreshData keeps requesting options,
     * and setModelOption looks brands up in it.
     */
    private FilterOptionsResponse filterOptionsResponse;

    /**
     * A null response is ignored and the stored one is kept.
     */
    @Override
    public void setFilterOption(FilterOptionsResponse filterOptionsResponse) {
        //初始化品牌数据
        if (filterOptionsResponse != null) {
            this.filterOptionsResponse = filterOptionsResponse;
            // Categories are built only once, so later option loads after a category pick leave
            // the grid and its check flags untouched.
            if (typeInfoList == null || typeInfoList.size() <= 0) {
                typeInfoList = new ArrayList<>();
                // Inserted first and pre-checked, which is why position 0 in the grid means "all".
                typeInfoList.add(new TypeInfo("全部", true));
                if (filterOptionsResponse.getMachineryCategories() != null) {
                    typeInfoList.addAll(filterOptionsResponse.getMachineryCategories());
                }
                typeAdapter.setTypeInfoList(typeInfoList);
            }

            // Sets the order of the letter sections. A brand whose non-empty first letter is not
            // one of these 26 strings is put in the map but never read back into a section.
            String[] type = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
            //配件品牌数据
            if (filterOptionsResponse.getBrands() != null) {
                // Brands ticked before this response are gathered so their objects, with their
                // flags, go first in their sections. Example: an earlier pick with id 7 under "B",
                // and a response of id 3 under "B", id 7 under "B" and id 9 with no letter. The
                // result is section B [7, 3] followed by the no-letter section [9].
                List<PartInfo> selectPartInfoList = new ArrayList<>();
                if (partTypeInfoList != null) { //记录之前选中的数据
                    for (PartTypeInfo info : partTypeInfoList) {
                        for (PartInfo partInfo : info.getDataList()) {
                            if (partInfo.isCheckFlag()) {
                                selectPartInfoList.add(partInfo);
                            }
                        }
                    }
                }
                // Rebuilt from scratch on each response, so part brands not in the response are
                // dropped unless they were ticked.
                partTypeInfoList = new ArrayList<>();

                Map<String, List<PartInfo>> map = new HashMap<>();
                List<PartInfo> listNo = new ArrayList<>();
                // Adds the kept selections before the response brands so they lead their sections.
                if (selectPartInfoList.size() > 0) {
                    for (PartInfo curInfo : selectPartInfoList) {  //选中的
                        if (TextUtils.isEmpty(curInfo.getFirstPinyinLetter())) {
                            listNo.add(curInfo);
                        } else {
                            List<PartInfo> infoList = map.get(curInfo.getFirstPinyinLetter());
                            if (infoList == null) {
                                infoList = new ArrayList<>();
                            }
                            infoList.add(curInfo);
                            map.put(curInfo.getFirstPinyinLetter(), infoList);
                        }

                    }
                }
                for (PartInfo curInfo : filterOptionsResponse.getBrands()) {
                    boolean flag = false; //是否选择
                    if (selectPartInfoList.size() > 0) {
                        for (PartInfo checkInfo : selectPartInfoList) { //选中的
                            // Skips a response brand when its id matches a kept selection, so the
                            // same brand never appears twice and the ticked object is the one
                            // kept.
                            if (curInfo.getId().equals(checkInfo.getId())) { //过滤掉之前选中的数据
                                flag = true;
                                break;
                            }
                        }
                    }
                    if (flag) {
                        continue;
                    }
                    if (TextUtils.isEmpty(curInfo.getFirstPinyinLetter())) {
                        listNo.add(curInfo);
                    } else {
                        List<PartInfo> infoList = map.get(curInfo.getFirstPinyinLetter());
                        if (infoList == null) {
                            infoList = new ArrayList<>();
                        }
                        infoList.add(curInfo);
                        map.put(curInfo.getFirstPinyinLetter(), infoList);
                    }
                }
                // Walks the letters in order and adds a section only for letters that have brands,
                // so empty letters get no header.
                for (int i = 0; i < type.length; i++) {
                    List<PartInfo> infoList = map.get(type[i]);
                    if (infoList != null && infoList.size() > 0) {
                        PartTypeInfo typeInfo = new PartTypeInfo();
                        typeInfo.setDataList(infoList);
                        typeInfo.setTypeName(type[i]);
                        partTypeInfoList.add(typeInfo);
                    }
                }
                // Brands without a first letter form one last section.
                if (listNo.size() > 0) {
                    PartTypeInfo typeInfo = new PartTypeInfo();
                    typeInfo.setDataList(listNo);
                    typeInfo.setTypeName("未知");
                    partTypeInfoList.add(typeInfo);
                }
                partTypeAdapter.refresh(partTypeInfoList);
            }
            //整机品牌
            if (filterOptionsResponse.getMachineryBrands() != null) {
                // Machinery brands use the same keep-selection and letter grouping as part brands
                // above, and also attach each new brand's models.
                List<MacBrandInfo> selectPartInfoList = new ArrayList<>();
                if (macTypeInfoList != null) { //记录之前选中的数据
                    for (MacBrandTypeInfo info : macTypeInfoList) {
                        for (MacBrandInfo partInfo : info.getDataList()) {
                            if (partInfo.isCheckFlag()) {
                                selectPartInfoList.add(partInfo);
                            }
                        }
                    }
                }
                // Rebuilt on each response; kept selections keep their old model lists and model
                // ticks.
                macTypeInfoList = new ArrayList<>();
                List<MacBrandInfo> listNo = new ArrayList<>();
                Map<String, List<MacBrandInfo>> map = new HashMap<>();

                if (selectPartInfoList.size() > 0) {
                    for (MacBrandInfo curInfo : selectPartInfoList) {  //选中的
                        if (TextUtils.isEmpty(curInfo.getFirstPinyinLetter())) {
                            listNo.add(curInfo);
                        } else {
                            List<MacBrandInfo> infoList = map.get(curInfo.getFirstPinyinLetter());
                            if (infoList == null) {
                                infoList = new ArrayList<>();
                            }
                            infoList.add(curInfo);
                            map.put(curInfo.getFirstPinyinLetter(), infoList);
                        }

                    }
                }

                // For a brand already kept, the continue below skips the model attach, so its
                // earlier model choices survive the reload.
                for (MacBrandInfo curInfo : filterOptionsResponse.getMachineryBrands()) {
                    boolean flag = false; //是否选择
                    if (selectPartInfoList.size() > 0) {
                        for (MacBrandInfo checkInfo : selectPartInfoList) { //选中的
                            if (curInfo.getId().equals(checkInfo.getId())) { //过滤掉之前选中的数据
                                flag = true;
                                break;
                            }
                        }
                    }
                    if (flag) {
                        continue;
                    }
                    // Models are matched to a brand by brandId. When the response has no model
                    // list, the brand keeps whatever models it already had.
                    if (filterOptionsResponse.getMachineryModels() != null) {
                        List<MacModelInfo> macModelInfos = new ArrayList<>();
                        for (MacModelInfo modelInfo : filterOptionsResponse.getMachineryModels()) {
                            if (curInfo.getId().equals(modelInfo.getBrandId())) {
                                macModelInfos.add(modelInfo);
                            }
                        }
                        curInfo.setModels(macModelInfos);
                    }
                    if (TextUtils.isEmpty(curInfo.getFirstPinyinLetter())) {
                        listNo.add(curInfo);
                    } else {
                        List<MacBrandInfo> infoList = map.get(curInfo.getFirstPinyinLetter());
                        if (infoList == null) {
                            infoList = new ArrayList<>();
                        }
                        infoList.add(curInfo);
                        map.put(curInfo.getFirstPinyinLetter(), infoList);
                    }
                }
                // Section order follows the same A–Z walk as the part brands, with the no-letter
                // section last.
                for (int i = 0; i < type.length; i++) {
                    List<MacBrandInfo> infoList = map.get(type[i]);
                    if (infoList != null && infoList.size() > 0) {
                        MacBrandTypeInfo typeInfo = new MacBrandTypeInfo();
                        typeInfo.setDataList(infoList);
                        typeInfo.setTypeName(type[i]);
                        macTypeInfoList.add(typeInfo);
                    }
                }
                if (listNo.size() > 0) {
                    MacBrandTypeInfo typeInfo = new MacBrandTypeInfo();
                    typeInfo.setDataList(listNo);
                    typeInfo.setTypeName("未知");
                    macTypeInfoList.add(typeInfo);
                }

                macTypeAdapter.refresh(macTypeInfoList);
            }
        }

    }

    /**
     * Takes a map of brand id to (model id to model name) and rebuilds the model layer from it.
     * Brand keys that match no brand in the stored options response are skipped, and the brand
     * order follows the map's iteration order.
     */
    @Override
    public void setModelOption(Map<String, Map<String, String>> map) {
        recyclerViewMacModel.setVisibility(View.VISIBLE);
        progressBarModel.setVisibility(View.GONE);
        List<MacBrandInfo> list = new ArrayList<>();
        // A null or empty map leaves the list empty, so the model layer is cleared.
        if (map != null && map.size() > 0) {
            for (String key : map.keySet()) {
                List<MacModelInfo> modelInfoList = new ArrayList<>();
                Map<String, String> modelMap = map.get(key);
                if (modelMap != null && modelMap.size() > 0) {
                    for (String key1 : modelMap.keySet()) {
                        MacModelInfo modelInfo = new MacModelInfo();
                        modelInfo.setId(key1);
                        modelInfo.setName(modelMap.get(key1));
                        modelInfoList.add(modelInfo);
                    }
                }
                // The models are set on the brand objects of the stored response, and the new
                // model objects start unticked.
                if (filterOptionsResponse != null && filterOptionsResponse.getMachineryBrands() != null) {
                    for (MacBrandInfo macBrandInfo : filterOptionsResponse.getMachineryBrands()) {
                        if (macBrandInfo.getId().equals(key)) { // 找出来
                            MacBrandInfo info = macBrandInfo;
                            info.setModels(modelInfoList);
                            list.add(info);
                            break;
                        }
                    }
                }
            }
        }
        // Replaces the model layer's contents; the loading indicator was already hidden above.
        macModelTypeAdapter.refresh(list);
    }

    /**
     * Hides the model list behind the progress bar while models load; setModelOption or
     * modelLoadFail reverses this.
     */
    @Override
    public void modelLoading() {
        recyclerViewMacModel.setVisibility(View.GONE);
        progressBarModel.setVisibility(View.VISIBLE);
    }

    /**
     * On failure the list is shown again with whatever it held before loading.
     */
    @Override
    public void modelLoadFail() {
        recyclerViewMacModel.setVisibility(View.VISIBLE);
        progressBarModel.setVisibility(View.GONE);

    }

    /**
     * Handles buy taps from this screen's list. Events without the search flag set, or without a
     * product, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void buyEvent(BuyEvent event) {
        if (event != null && event.getProductInfo() != null && event.isSearchFlag()) {
            // A stock of zero or below is refused with a toast before any request is made.
            if (event.getProductInfo().getStock() <= 0) {
                ToastUtil.showToast("暂无库存，加入失败");
            } else {
                // In cart mode the product is added to the cart by type and branch id. In
                // checklist mode it is re-posted as an AddProductEvent for another subscriber to
                // handle.
                if (TextUtils.isEmpty(maintenanceOrderId)) {
                    ProductInfo productInfo = event.getProductInfo();
                    AddCartRequest request = new AddCartRequest();
                    request.setGoodsType(productInfo.getType());
                    request.setGoodsBranchId(productInfo.getBranchId());
                    presenter.addCart(request);
                } else {
                    EventBus.getDefault().post(new AddProductEvent(event.getProductInfo()));
                }
            }
        }
    }

    /**
     * A non-empty text replaces the query text, reloads and shows the label. An empty or missing
     * text clears the query text to null and shows the hint again. In both cases every other
     * filter is kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ProductSearchEvent event) {
        if (request != null && event != null && !TextUtils.isEmpty(event.getSearchText())) {
            request.setSearchText(event.getSearchText());
            presenter.refreshData(request);
            searchKeyword.setText(event.getSearchText());
            searchKeyword.setVisibility(View.VISIBLE);
            searchTextHint.setVisibility(View.GONE);
        } else {
            // Null rather than "" removes the search text from the query.
            request.setSearchText(null);
            presenter.refreshData(request);
            searchKeyword.setText("");
            searchKeyword.setVisibility(View.GONE);
            searchTextHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * After a login closes, a reload runs refreshData again, and that call re-evaluates the
     * auth-dependent buttons and the cart count.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginCloseEvent event) {
        onRefreshEvent();
    }

    /**
     * Unlike refreshData, this fetch of the cart count does not check auth or mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CountRefreshEvent event) {
        presenter.cartCount();
    }

    /**
     * Back closes the innermost open overlay, one per press: first the model layer, then the brand
     * panel, then the part panel. None of these closes applies the selection. The category
     * dropdown is not checked here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (macModelLayout.getVisibility() == View.VISIBLE) {
                AnimationUtils.closeRight(this, macModelLayout);
                macModelLayout.setVisibility(View.GONE);
                // Returning false without calling super consumes the press, so the activity does
                // not finish while an overlay was open.
                return false;
            }
            if (macBrandLayout.getVisibility() == View.VISIBLE) {
                AnimationUtils.closeRight(this, macBrandLayout);
                macBrandLayout.setVisibility(View.GONE);
                return false;
            }
            if (partBrandLayout.getVisibility() == View.VISIBLE) {
                AnimationUtils.closeRight(this, partBrandLayout);
                partBrandLayout.setVisibility(View.GONE);
                return false;
            }
        }
        // With no overlay open, the press goes to the default handling, which normally finishes
        // the activity.
        return super.onKeyDown(keyCode, event);
    }
}
