/*
 * Shows a paged product list and lets the user open a product or add it to a cart. The list can be
 * narrowed by search text, maintenance order, category, recommendation, accessory brands, and
 * machine brands with their models. initData reads the launch extras, initView wires the list, the
 * category grid and three brand lists, and setData builds the first ProductListRequest and asks
 * the presenter for it. The presenter answers through refreshData, loadMoreData, setFilterOption,
 * setModelOption and cartCount, and each filter panel writes its choice into the one shared
 * request before asking the presenter to reload. Check flags on the category, brand and model
 * objects hold the selection. A maintenance order id switches buys from the cart to posted events
 * and swaps the cart button for the check-list button.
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

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.calridex.yigong.middleware.event.OrderFinishEvent;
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
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under this router path so it can be opened by path. The View contract is typed with
 * ProductInfo, so the base refresh activity's paging callbacks deliver ProductInfo lists.
 */
@Route(path = "/product/activity")
public class ProductListActivity extends BaseRefreshActivity<ProductListModel, ProductListContract.View<ProductInfo>, ProductListPresenter, ProductInfo> implements ProductListContract.View<ProductInfo> {
    @BindView(R2.id.searchKeyword)
    TextView searchKeyword;
    @BindView(R2.id.searchTextHint)
    TextView searchTextHint;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.typeFlag)
    TextView typeFlag;
    @BindView(R2.id.filterFlag)
    TextView filterFlag;
    @BindView(R2.id.recommendFlag)
    CheckBox recommendFlag;
    @BindView(R2.id.noData)
    TextView noData;
    @BindView(R2.id.errorData)
    TextView errorData;

    /**
     * Last filter-options response. It stays null until the first one arrives, which is what makes
     * refreshData request options only once. setModelOption also looks up machine brands in it.
     */
    private FilterOptionsResponse filterOptionsResponse;
    /**
     * Accessory brands grouped by first letter and rebuilt by setFilterOption. The check flags on
     * their items are the current accessory-brand selection read by selectPartRequest.
     */
    private List<PartTypeInfo> partTypeInfoList;
    /**
     * Machine brands grouped by first letter. Check flags on the brands and on their attached
     * models are read by selectMacRequest, btnConfirmMac, btnClear and btnResetMac.
     */
    private List<MacBrandTypeInfo> macTypeInfoList;

    private ProductListAdapter adapter;
    /**
     * The single request that every filter changes before calling presenter.refreshData. It is
     * created here so the filters work even when setData keeps it, and it is reassigned only in
     * setData, always to a new object.
     */
    private ProductListRequest request = new ProductListRequest();

    /**
     * Replaced in initData by the data extra, which may be null. TextUtils.isEmpty treats null and
     * empty alike wherever this is read.
     */
    private String keyword = "";

    private boolean firstFlag = true;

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

    @Override
    public void initData() {
        setEnableToolbar(false);
        setLoginFlag(false);

        // Reads the launch extras. platform defaults to 1 when absent, and maintenanceOrderId and
        // typeInfo stay null when absent. Those two values later switch the screen between cart
        // and check-list mode, and between search bar and category title. initView and setData
        // read these fields, so this must run before them.
        keyword = getIntent().getStringExtra("data");
        platform = getIntent().getIntExtra("platform", 1);
        maintenanceOrderId = getIntent().getStringExtra("maintenanceOrderId");
        typeInfo = (ProductTypeInfo) getIntent().getSerializableExtra("typeInfo");
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProductListAdapter(this);
        recyclerView.setAdapter(adapter);

        // Opens details for the tapped row, taken from the adapter's list by position. It passes
        // the platform and order id on so the detail screen runs in the same mode.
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

        // Checking adds a recommended-only condition, and unchecking stores null rather than
        // false. Either way the list reloads with every other condition already in request kept.
        recommendFlag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (request != null) {
                    if (isChecked) {
                        request.setRecommendFlag(true);
                    } else {
                        request.setRecommendFlag(null);
                    }
                    presenter.refreshData(request);
                }
            }
        });

        // typeInfoList is still null here. setFilterOption builds it and hands it to this adapter
        // once options arrive.
        typeAdapter = new ProductListTypeAdapter(getContext(), typeInfoList);
        gridView.setAdapter(typeAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the category that is already checked returns at once, so no duplicate
                // reload or options request is made.
                if (typeInfoList.get(position).isCheckFlag()) {
                    return;
                }
                typeFlag.setText(typeInfoList.get(position).getName());
                for (TypeInfo info : typeInfoList) {
                    info.setCheckFlag(false);
                }
                if (request != null) {
                    // Position 0 is the entry that setFilterOption inserts first, so it clears the
                    // category filter. Any other position filters to that single category id.
                    if (position == 0) {
                        request.setMachineryCategoryIds(null);
                    } else {
                        List<String> typeList = new ArrayList<>();
                        typeList.add(typeInfoList.get(position).getId());
                        request.setMachineryCategoryIds(typeList);
                    }

                    presenter.refreshData(request);
                }
                // From here on, request names this new local options request, not the field.
                // Options are fetched again for the chosen machine category, keeping the product
                // category from typeInfo when there is one.
                FilterOptionRequest request = new FilterOptionRequest(maintenanceOrderId);
                if (position == 0) {
                    request.setMachineryCategoryIds(null);
                } else {
                    List<String> typeList = new ArrayList<>();
                    typeList.add(typeInfoList.get(position).getId());
                    request.setMachineryCategoryIds(typeList);
                }
                if (typeInfo != null) {
                    request.setCategoryId(typeInfo.getId());
                }
                presenter.getFilterOption(request);

                // After every flag was cleared above, only the tapped entry is checked. The
                // dropdown then closes with the same steps closeTypeLayout uses.
                typeInfoList.get(position).setCheckFlag(true);
                typeAdapter.notifyDataSetChanged();
                typeFlagLayout.setSelected(false);
                typeFlag.setSelected(false);
                typeSpace.setVisibility(View.GONE);
                AnimationUtils.closeTop(ProductListActivity.this, typeListLayout);
                typeListLayout.setVisibility(View.GONE);
            }
        });

        recyclerViewPart.setLayoutManager(new LinearLayoutManager(this));
        partTypeAdapter = new ProductListPartTypeAdapter(this);
        recyclerViewPart.setAdapter(partTypeAdapter);

        recyclerViewMac.setLayoutManager(new LinearLayoutManager(this));
        macTypeAdapter = new ProductListMacTypeAdapter(this);
        recyclerViewMac.setAdapter(macTypeAdapter);

        recyclerViewMacModel.setLayoutManager(new LinearLayoutManager(this));
        macModelTypeAdapter = new ProductListMacModelTypeAdapter(this);
        recyclerViewMacModel.setAdapter(macModelTypeAdapter);

        // A maintenance order id switches to check-list mode. refreshData repeats this choice and
        // also hides both buttons when no login token is stored.
        if (TextUtils.isEmpty(maintenanceOrderId)) {
            gotoCart.setVisibility(View.VISIBLE);
            gotoCheckList.setVisibility(View.GONE);
        } else {
            gotoCart.setVisibility(View.GONE);
            gotoCheckList.setVisibility(View.VISIBLE);
        }

        // When opened for a product category, the screen shows the category name instead of the
        // search bar.
        if (typeInfo != null) {
            searchItem.setVisibility(View.GONE);
            typeTitleLayout.setVisibility(View.VISIBLE);
            typeName.setText(typeInfo.getName());
        } else {
            searchItem.setVisibility(View.VISIBLE);
            typeTitleLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setData() {
        // Search text takes priority. With a keyword, a fresh request carries only the text, and
        // the maintenance order id is not set on it. Without a keyword but with an order, a fresh
        // request carries the order id. With neither, the request created with the field is kept.
        if (!TextUtils.isEmpty(keyword)) {
            searchKeyword.setText(keyword);
            searchKeyword.setVisibility(View.VISIBLE);
            searchTextHint.setVisibility(View.GONE);
            request = new ProductListRequest();
            request.setSearchText(keyword);
        } else {
            if (!TextUtils.isEmpty(maintenanceOrderId)) {
                searchKeyword.setText("");
                searchKeyword.setVisibility(View.GONE);
                searchTextHint.setVisibility(View.VISIBLE);
                request = new ProductListRequest();
                request.setMaintenanceOrderId(maintenanceOrderId);
            } else {
                searchKeyword.setText("");
                searchKeyword.setVisibility(View.GONE);
                searchTextHint.setVisibility(View.VISIBLE);
            }
        }
        // The category from the launch extras is added in every case, on top of the branch chosen
        // above.
        if (typeInfo != null) {
            request.setCategoryId(typeInfo.getId());
        }
        presenter.refreshData(request);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (firstFlag) {
            firstFlag = false;
        }
    }

    @Override
    public void refreshData(List<ProductInfo> dataList) {
        // A null or empty page hides the list and shows the empty view. The error view is hidden
        // in both cases, so a successful reload clears an earlier failure.
        if (dataList != null && dataList.size() > 0) {
            adapter.refresh(dataList);
            refreshLayout.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
        } else {
            refreshLayout.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }
        errorData.setVisibility(View.GONE);

        // The cart count is fetched only when a login token is stored and there is no maintenance
        // order. Otherwise the badge is set to 0 directly.
        if (!TextUtils.isEmpty(SPUtils.getAuth(getContext())) && TextUtils.isEmpty(maintenanceOrderId)) {
            presenter.cartCount();
        } else {
            cartNum.setText("0");
        }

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

        // Filter options are requested only while none have been received, so the first successful
        // list load triggers them. Category taps in the grid request them again on their own path.
        if (filterOptionsResponse == null) {
            FilterOptionRequest request = new FilterOptionRequest(maintenanceOrderId);
            if (typeInfo != null) {
                request.setCategoryId(typeInfo.getId());
            }
            presenter.getFilterOption(request);
        }
    }

    @Override
    public void loadMoreData(List<ProductInfo> dataList) {
        adapter.addAll(dataList);
    }

    /**
     * Shows only the error view. Tapping it calls errorData, which reloads through onRefreshEvent.
     */
    @Override
    public void loadFail() {
        refreshLayout.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
        errorData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefreshEvent() {
        // Reloads with the current filters. request is only ever assigned new objects in this
        // class, so the filtered call is the one taken.
        if (request != null) {
            presenter.refreshData(request);
        } else {
            presenter.refreshData();
        }
    }

    @Override
    public void onLoadMoreEvent() {
        presenter.loadMoreData();
    }

    @OnClick(R2.id.errorData)
    public void errorData(View view) {
        onRefreshEvent();
    }

    @OnClick(R2.id.btnBack)
    public void btnBack(View view) {
        finish();
    }

    @Override
    public void onAutoLoadEvent() {
    }

    @BindView(R2.id.searchMacEditText)
    ClearEditText searchMacEditText;
    @BindView(R2.id.macBrandLayout)
    ConstraintLayout macBrandLayout;
    @BindView(R2.id.recyclerViewMac)
    RecyclerView recyclerViewMac;
    private ProductListMacTypeAdapter macTypeAdapter;

    /**
     * Clears every machine-brand check flag and empties the model panel. selectMacRequest then
     * finds no selection, sets the label back to the prompt, hides this button and reloads.
     */
    @OnClick(R2.id.btnClear)
    public void btnClear(View view) {
        if (request != null) {
            selectBandName.setText("请选择整机品牌、车型");
            btnClear.setVisibility(View.GONE);
            for (MacBrandTypeInfo typeInfo : macTypeInfoList) {
                List<MacBrandInfo> list = typeInfo.getDataList();
                for (MacBrandInfo info : list) {
                    info.setCheckFlag(false);
                }
            }
            macModelTypeAdapter.refresh(null);
            macTypeAdapter.notifyDataSetChanged();
            selectMacRequest();
        }
    }

    /**
     * Opens the search screen with the current text, order id, order count and platform. This one
     * also passes typeInfo so the search keeps the category.
     */
    @OnClick(R2.id.typeGotoSearch)
    public void typeGotoSearch(View view) {
        ARouter.getInstance().build("/product/search/activity")
                .withString("data", searchKeyword.getText().toString())
                .withBoolean("mainFlag", true)
                .withString("maintenanceOrderId", maintenanceOrderId)
                .withInt("maintenanceOrderCount", maintenanceOrderCount)
                .withInt("platform", platform)
                .withSerializable("typeInfo", typeInfo)
                .navigation();
    }

    /**
     * Same as typeGotoSearch but without typeInfo. The search bar this is bound to is shown only
     * when no category was given.
     */
    @OnClick(R2.id.searchItem)
    public void searchItem(View view) {
        ARouter.getInstance().build("/product/search/activity")
                .withString("data", searchKeyword.getText().toString())
                .withBoolean("mainFlag", true)
                .withString("maintenanceOrderId", maintenanceOrderId)
                .withInt("maintenanceOrderCount", maintenanceOrderCount)
                .withInt("platform", platform)
                .navigation();
    }

    @OnClick(R2.id.gotoCart)
    public void gotoCart(View view) {
        ARouter.getInstance().build("/cart/activity").withInt("platform", platform).navigation();
    }

    @OnClick(R2.id.gotoCheckList)
    public void gotoCheckList(View view) {
        ARouter.getInstance().build("/repairman/report/order").navigation();
    }

    @BindView(R2.id.checkListNum)
    TextView checkListNum;
    @BindView(R2.id.cartNum)
    TextView cartNum;
    /**
     * Sticky, so on registration it receives the most recently posted count. The count is kept so
     * the search screens can be given it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(CheckListEvent event) {
        maintenanceOrderCount = event.getProductNum();
        checkListNum.setText(String.valueOf(event.getProductNum()));
    }

    /**
     * Opens the machine-brand panel from the right and closes the category dropdown if it is open,
     * so the two never overlap.
     */
    @OnClick(R2.id.brandLayout)
    public void brandLayout(View view) {
        AnimationUtils.openRight(this, macBrandLayout);
        macBrandLayout.setVisibility(View.VISIBLE);
        macTypeAdapter.notifyDataSetChanged();
        if (typeFlagLayout.isSelected()) {
            closeTypeLayout();
        }
    }

    /**
     * Tapping outside applies the current brand and model selection first, then closes both
     * panels.
     */
    @OnClick(R2.id.macSpace)
    public void macSpace(View view) {
        selectMacRequest();
        AnimationUtils.closeRight(this, macBrandLayout);
        macBrandLayout.setVisibility(View.GONE);
        macModelLayout.setVisibility(View.GONE);
    }

    /**
     * Collects checked brands across all letter groups. At least one is required before the model
     * panel opens, and it shows those brands with the models attached in setFilterOption or
     * setModelOption.
     */
    @OnClick(R2.id.btnConfirmMac)
    public void btnConfirmMac(View view) {
        List<MacBrandInfo> macBrandInfoList = new ArrayList<>();
        if (macTypeInfoList != null) {
            for (MacBrandTypeInfo macBrandTypeInfo : macTypeInfoList) {
                for (MacBrandInfo macBrandInfo : macBrandTypeInfo.getDataList()) {
                    if (macBrandInfo.isCheckFlag()) {
                        macBrandInfoList.add(macBrandInfo);
                    }
                }
            }
        }
        if (macBrandInfoList.size() <= 0) {
            ToastUtil.showToast("至少选择一个整机品牌");
            return;
        }
        AnimationUtils.openRight(this, macModelLayout);
        macModelLayout.setVisibility(View.VISIBLE);
        recyclerViewMacModel.setVisibility(View.VISIBLE);
        macModelTypeAdapter.refresh(macBrandInfoList);

        // The filter is applied right away, so a brand-only choice takes effect before any model
        // is picked.
        selectMacRequest();
    }

    /**
     * Does the same reset as btnClear, but does nothing at all while no brands have loaded.
     */
    @OnClick(R2.id.btnResetMac)
    public void btnResetMac(View view) {
        if (macTypeInfoList != null) {
            for (MacBrandTypeInfo macBrandTypeInfo : macTypeInfoList) {
                for (MacBrandInfo macBrandInfo : macBrandTypeInfo.getDataList()) {
                    macBrandInfo.setCheckFlag(false);
                }
            }
            macModelTypeAdapter.refresh(null);
            macTypeAdapter.notifyDataSetChanged();
            selectMacRequest();
        }
    }

    /**
     * Rebuilds the brand and model id lists and the summary label from the check flags, then
     * reloads. Each checked brand adds its name, then its checked model names each followed by /,
     * then 、. For brand A with models a1 and a2 checked and brand B with none, the buffer grows to
     * Aa1/a2/, then Aa1/a2、, then Aa1/a2、B、, and the label shows Aa1/a2、B.
     */
    private void selectMacRequest() {
        if (macTypeInfoList == null || request == null) {
            return;
        }
        StringBuffer buffer = new StringBuffer();
        List<String> modelList = new ArrayList<>();
        List<String> macList = new ArrayList<>();
        for (MacBrandTypeInfo macBrandTypeInfo : macTypeInfoList) {
            for (MacBrandInfo macBrandInfo : macBrandTypeInfo.getDataList()) {
                if (macBrandInfo.isCheckFlag()) {
                    macList.add(macBrandInfo.getId());
                    buffer.append(macBrandInfo.getName());
                    boolean flag = false;
                    // Models are read only under checked brands, so a checked model under an
                    // unchecked brand adds no id.
                    if (macBrandInfo.getModels() != null && macBrandInfo.getModels().size() > 0) {
                        for (MacModelInfo modelInfo : macBrandInfo.getModels()) {
                            if (modelInfo.isCheckFlag()) {
                                flag = true;
                                buffer.append(modelInfo.getName());
                                buffer.append("/");
                                modelList.add(modelInfo.getId());
                            }
                        }
                    }
                    // Drops the trailing / only when a model was added. A brand with no checked
                    // model keeps its own last character.
                    if (flag) {
                        buffer.deleteCharAt(buffer.length() - 1);
                    }
                    buffer.append("、");
                }
            }
        }

        // Empty lists become null, so no brand or model condition is left on the request.
        if (macList.size() > 0) {
            request.setMachineryBrandIds(macList);
        } else {
            request.setMachineryBrandIds(null);
        }

        if (modelList.size() > 0) {
            request.setMachineryModeIds(modelList);
        } else {
            request.setMachineryModeIds(null);
        }
        // The final character removed here is the last 、, and with no selection the label falls
        // back to the prompt text.
        if (buffer.length() > 0) {
            btnClear.setVisibility(View.VISIBLE);
            selectBandName.setText(buffer.deleteCharAt(buffer.length() - 1).toString());
        } else {
            btnClear.setVisibility(View.GONE);
            selectBandName.setText("请选择整机品牌、车型");
        }
        presenter.refreshData(request);
    }

    @BindView(R2.id.searchMacModelEditText)
    ClearEditText searchMacModelEditText;
    @BindView(R2.id.macModelLayout)
    ConstraintLayout macModelLayout;
    @BindView(R2.id.selectBandName)
    TextView selectBandName;
    @BindView(R2.id.btnClear)
    ImageView btnClear;
    @BindView(R2.id.recyclerViewMacModel)
    RecyclerView recyclerViewMacModel;
    @BindView(R2.id.progressBarModel)
    ProgressBar progressBarModel;
    private ProductListMacModelTypeAdapter macModelTypeAdapter;

    /**
     * Returns to the brand panel without applying anything.
     */
    @OnClick(R2.id.btnMacModelBack)
    public void btnMacModelBack(View view) {
        AnimationUtils.closeRight(this, macModelLayout);
        macModelLayout.setVisibility(View.GONE);
    }

    /**
     * Closes both panels and applies the brand and model selection.
     */
    @OnClick(R2.id.btnConfirmMacModel)
    public void btnConfirmMacModel(View view) {
        AnimationUtils.closeRight(this, macBrandLayout);
        macBrandLayout.setVisibility(View.GONE);
        macModelLayout.setVisibility(View.GONE);
        selectMacRequest();
    }

    /**
     * Unchecks only the models of brands currently shown in the model panel, keeps the brand
     * checks, then reapplies the filter.
     */
    @OnClick(R2.id.btnResetMacModel)
    public void btnResetMacModel(View view) {
        if (macModelTypeAdapter != null && macModelTypeAdapter.getDataList() != null) {
            for (MacBrandInfo brandInfo : macModelTypeAdapter.getDataList()) {
                if (brandInfo.getModels() != null && brandInfo.getModels().size() > 0) {
                    for (MacModelInfo modelInfo : brandInfo.getModels()) {
                        modelInfo.setCheckFlag(false);
                    }
                }
            }
            macModelTypeAdapter.notifyDataSetChanged();
        }
        selectMacRequest();
    }

    /**
     * The layout's selected state records whether the dropdown is open. brandLayout and
     * filterFlagLayout read it to close the dropdown before opening their panels.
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
     * Undoes every step of the open branch in typeFlagLayout, so selected state, dim space and
     * list stay in step.
     */
    private void closeTypeLayout() {
        typeFlagLayout.setSelected(false);
        typeFlag.setSelected(false);
        typeSpace.setVisibility(View.GONE);
        AnimationUtils.closeTop(ProductListActivity.this, typeListLayout);
        typeListLayout.setVisibility(View.GONE);
    }

    @OnClick(R2.id.spaceItem)
    public void spaceItem(View view) {
        closeTypeLayout();
    }

    @BindView(R2.id.typeFlagLayout)
    FrameLayout typeFlagLayout;
    @BindView(R2.id.typeSpace)
    View typeSpace;
    @BindView(R2.id.typeListLayout)
    ConstraintLayout typeListLayout;
    @BindView(R2.id.gridView)
    GridView gridView;
    /**
     * Categories for the grid, with index 0 being the all-categories entry. This stays null until
     * setFilterOption fills it.
     */
    private List<TypeInfo> typeInfoList;
    private ProductListTypeAdapter typeAdapter;

    @BindView(R2.id.filterFlagLayout)
    FrameLayout filterFlagLayout;
    @BindView(R2.id.partBrandLayout)
    ConstraintLayout partBrandLayout;
    @BindView(R2.id.recyclerViewPart)
    RecyclerView recyclerViewPart;
    @BindView(R2.id.searchPartEditText)
    ClearEditText searchPartEditText;
    private ProductListPartTypeAdapter partTypeAdapter;

    /**
     * Opens the accessory-brand panel and closes the category dropdown if it is open.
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
     * Tapping outside applies the accessory-brand selection, then closes the panel.
     */
    @OnClick(R2.id.partSpace)
    public void partSpace(View view) {
        selectPartRequest();
        AnimationUtils.closeRight(this, partBrandLayout);
        partBrandLayout.setVisibility(View.GONE);
    }

    /**
     * Unchecks every accessory brand, reapplies the now empty filter, then redraws the list.
     */
    @OnClick(R2.id.btnResetPart)
    public void btnResetPart(View view) {
        if (partTypeInfoList != null) {
            for (PartTypeInfo typeInfo : partTypeInfoList) {
                if (typeInfo.getDataList() != null) {
                    for (PartInfo partInfo : typeInfo.getDataList()) {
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
        selectPartRequest();
        AnimationUtils.closeRight(this, partBrandLayout);
        partBrandLayout.setVisibility(View.GONE);
    }

    /**
     * Collects checked accessory-brand ids over all groups. Any selection highlights filterFlag
     * and sets the brand ids, and none clears them to null. The list reloads in both cases.
     */
    private void selectPartRequest() {
        if (partTypeInfoList == null || request == null) {
            return;
        }
        List<String> partList = new ArrayList<>();
        for (PartTypeInfo typeInfo : partTypeInfoList) {
            if (typeInfo.getDataList() != null) {
                for (PartInfo partInfo : typeInfo.getDataList()) {
                    if (partInfo.isCheckFlag()) {
                        partList.add(partInfo.getId());
                    }
                }
            }
        }
        if (partList.size() > 0) {
            filterFlag.setSelected(true);
            request.setBrandIds(partList);
        } else {
            filterFlag.setSelected(false);
            request.setBrandIds(null);
        }
        presenter.refreshData(request);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ProductSearchEvent event) {
    }

    /**
     * Events flagged as coming from search are ignored here. Stock of 0 or less shows a toast and
     * stops. Without a maintenance order, the product's type and branch id go into an add-to-cart
     * request. With an order, the product is reposted as AddProductEvent instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void buyEvent(BuyEvent event) {
        if (event != null && event.getProductInfo() != null) {
            if (event.isSearchFlag()) {
                return;
            }
            if (event.getProductInfo().getStock() <= 0) {
                ToastUtil.showToast("暂无库存，加入失败");
                return;
            }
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

    /**
     * Stores the response, then builds the category list and rebuilds both alphabetical brand
     * lists. Categories are built only while typeInfoList is null or empty, so later responses,
     * such as those after a grid tap, keep the first list and its check flags.
     */
    @Override
    public void setFilterOption(FilterOptionsResponse response) {
        if (response != null) {
            filterOptionsResponse = response;

            if (typeInfoList == null || typeInfoList.size() <= 0) {
                typeInfoList = new ArrayList<>();
                typeInfoList.add(new TypeInfo("全部", true));
                if (response.getMachineryCategories() != null) {
                    typeInfoList.addAll(response.getMachineryCategories());
                }
                typeAdapter.setTypeInfoList(typeInfoList);
            }
            // Groups are emitted in this A to Z order. A non-empty first letter outside this array
            // matches no group and is left out of the list.
            String[] letter = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

            // 配件品牌
            if (response.getBrands() != null) {
                // Checked brands from the previous list are collected first and placed into their
                // groups before the new response. They keep their check flags and come first
                // within each group.
                List<PartInfo> selectList = new ArrayList<>();
                if (partTypeInfoList != null) {
                    for (PartTypeInfo partTypeInfo : partTypeInfoList) {
                        List<PartInfo> partInfoList = partTypeInfo.getDataList();
                        for (PartInfo partInfo : partInfoList) {
                            if (partInfo.isCheckFlag()) {
                                selectList.add(partInfo);
                            }
                        }
                    }
                }
                partTypeInfoList = new ArrayList<>();
                Map<String, List<PartInfo>> dataMap = new HashMap<>();
                List<PartInfo> unknownPartList = new ArrayList<>();
                if (selectList.size() > 0) {
                    for (PartInfo partInfo : selectList) {
                        if (TextUtils.isEmpty(partInfo.getFirstPinyinLetter())) {
                            unknownPartList.add(partInfo);
                        } else {
                            List<PartInfo> partInfoList = dataMap.get(partInfo.getFirstPinyinLetter());
                            if (partInfoList == null) {
                                partInfoList = new ArrayList<>();
                            }
                            partInfoList.add(partInfo);
                            dataMap.put(partInfo.getFirstPinyinLetter(), partInfoList);
                        }
                    }
                }
                // Response brands whose id matches a kept checked brand are skipped, so each id
                // appears once and the checked object wins. For example, with brand 7 checked
                // under B and a response listing 5 and 7 under B, group B becomes 7 (checked),
                // then 5.
                for (PartInfo partInfo : response.getBrands()) {
                    boolean flag = false;
                    if (selectList.size() > 0) {
                        for (PartInfo info : selectList) {
                            if (partInfo.getId().equals(info.getId())) {
                                flag = true;
                                break;
                            }
                        }
                    }
                    if (!flag) {
                        if (TextUtils.isEmpty(partInfo.getFirstPinyinLetter())) {
                            unknownPartList.add(partInfo);
                        } else {
                            List<PartInfo> partInfoList = dataMap.get(partInfo.getFirstPinyinLetter());
                            if (partInfoList == null) {
                                partInfoList = new ArrayList<>();
                            }
                            partInfoList.add(partInfo);
                            dataMap.put(partInfo.getFirstPinyinLetter(), partInfoList);
                        }
                    }
                }
                for (int i = 0; i < letter.length; i++) {
                    List<PartInfo> partInfoList = dataMap.get(letter[i]);
                    if (partInfoList != null && partInfoList.size() > 0) {
                        PartTypeInfo typeInfo = new PartTypeInfo();
                        typeInfo.setDataList(partInfoList);
                        typeInfo.setTypeName(letter[i]);
                        partTypeInfoList.add(typeInfo);
                    }
                }
                // Brands without a first letter go into one final group after the lettered ones.
                if (unknownPartList.size() > 0) {
                    PartTypeInfo typeInfo = new PartTypeInfo();
                    typeInfo.setDataList(unknownPartList);
                    typeInfo.setTypeName("未知");
                    partTypeInfoList.add(typeInfo);
                }
                partTypeAdapter.refresh(partTypeInfoList);
            }

            // 整机品牌
            if (response.getMachineryBrands() != null) {
                // Same regrouping for machine brands, keeping checked brands together with their
                // models.
                List<MacBrandInfo> selectList = new ArrayList<>();
                if (macTypeInfoList != null) {
                    for (MacBrandTypeInfo macBrandTypeInfo : macTypeInfoList) {
                        List<MacBrandInfo> macBrandInfoList = macBrandTypeInfo.getDataList();
                        for (MacBrandInfo macBrandInfo : macBrandInfoList) {
                            if (macBrandInfo.isCheckFlag()) {
                                selectList.add(macBrandInfo);
                            }
                        }
                    }
                }
                macTypeInfoList = new ArrayList<>();
                Map<String, List<MacBrandInfo>> dataMap = new HashMap<>();
                List<MacBrandInfo> unknownMacList = new ArrayList<>();
                if (selectList.size() > 0) {
                    for (MacBrandInfo macBrandInfo : selectList) {
                        if (TextUtils.isEmpty(macBrandInfo.getFirstPinyinLetter())) {
                            unknownMacList.add(macBrandInfo);
                        } else {
                            List<MacBrandInfo> macBrandInfoList = dataMap.get(macBrandInfo.getFirstPinyinLetter());
                            if (macBrandInfoList == null) {
                                macBrandInfoList = new ArrayList<>();
                            }
                            macBrandInfoList.add(macBrandInfo);
                            dataMap.put(macBrandInfo.getFirstPinyinLetter(), macBrandInfoList);
                        }
                    }
                }
                for (MacBrandInfo macBrandInfo : response.getMachineryBrands()) {
                    boolean flag = false;
                    if (selectList.size() > 0) {
                        for (MacBrandInfo info : selectList) {
                            if (macBrandInfo.getId().equals(info.getId())) {
                                flag = true;
                                break;
                            }
                        }
                    }
                    if (!flag) {
                        // Each new unchecked brand gets the models whose brandId matches its id,
                        // taken from the response just stored. Kept checked brands keep the models
                        // they already had, along with their check flags.
                        if (filterOptionsResponse.getMachineryModels() != null) {
                            List<MacModelInfo> modelInfoList = new ArrayList<>();
                            for (MacModelInfo modelInfo : filterOptionsResponse.getMachineryModels()) {
                                if (macBrandInfo.getId().equals(modelInfo.getBrandId())) {
                                    modelInfoList.add(modelInfo);
                                }
                            }
                            macBrandInfo.setModels(modelInfoList);
                        }
                        if (TextUtils.isEmpty(macBrandInfo.getFirstPinyinLetter())) {
                            unknownMacList.add(macBrandInfo);
                        } else {
                            List<MacBrandInfo> macBrandInfoList = dataMap.get(macBrandInfo.getFirstPinyinLetter());
                            if (macBrandInfoList == null) {
                                macBrandInfoList = new ArrayList<>();
                            }
                            macBrandInfoList.add(macBrandInfo);
                            dataMap.put(macBrandInfo.getFirstPinyinLetter(), macBrandInfoList);
                        }
                    }
                }
                for (int i = 0; i < letter.length; i++) {
                    List<MacBrandInfo> macBrandInfoList = dataMap.get(letter[i]);
                    if (macBrandInfoList != null && macBrandInfoList.size() > 0) {
                        MacBrandTypeInfo macBrandTypeInfo = new MacBrandTypeInfo();
                        macBrandTypeInfo.setDataList(macBrandInfoList);
                        macBrandTypeInfo.setTypeName(letter[i]);
                        macTypeInfoList.add(macBrandTypeInfo);
                    }
                }
                if (unknownMacList.size() > 0) {
                    MacBrandTypeInfo macBrandTypeInfo = new MacBrandTypeInfo();
                    macBrandTypeInfo.setDataList(unknownMacList);
                    macBrandTypeInfo.setTypeName("未知");
                    macTypeInfoList.add(macBrandTypeInfo);
                }
                macTypeAdapter.refresh(macTypeInfoList);
            }
        }
    }

    /**
     * Expects a map from brand id to a map from model id to model name. For each brand id found
     * among the stored response's machine brands, a fresh unchecked model list replaces that brand
     * object's models and the brand is shown in the model panel. Brand ids not found are dropped,
     * and the order follows the maps' key order.
     */
    @Override
    public void setModelOption(Map<String, Map<String, String>> dataMap) {
        recyclerViewMacModel.setVisibility(View.VISIBLE);
        progressBarModel.setVisibility(View.GONE);

        List<MacBrandInfo> newBrandList = new ArrayList<>();
        if (dataMap != null && dataMap.size() > 0) {
            Set<String> keySet = dataMap.keySet();
            for (String key : keySet) {
                List<MacModelInfo> modelInfoList = new ArrayList<>();
                Map<String, String> modelMap = dataMap.get(key);
                if (modelMap != null && modelMap.size() > 0) {
                    Set<String> modelKeySet = modelMap.keySet();
                    for (String modelKey : modelKeySet) {
                        MacModelInfo modelInfo = new MacModelInfo();
                        modelInfo.setId(modelKey);
                        modelInfo.setName(modelMap.get(modelKey));
                        modelInfoList.add(modelInfo);
                    }
                }
                if (filterOptionsResponse != null && filterOptionsResponse.getMachineryBrands() != null) {
                    for (MacBrandInfo info : filterOptionsResponse.getMachineryBrands()) {
                        if (info.getId().equals(key)) {
                            info.setModels(modelInfoList);
                            newBrandList.add(info);
                            break;
                        }
                    }
                }
            }
        }
        macModelTypeAdapter.refresh(newBrandList);
    }

    /**
     * While models load, the list is hidden behind the progress bar. modelLoadFail and
     * setModelOption both reverse this.
     */
    @Override
    public void modelLoading() {
        recyclerViewMacModel.setVisibility(View.GONE);
        progressBarModel.setVisibility(View.VISIBLE);
    }

    @Override
    public void modelLoadFail() {
        recyclerViewMacModel.setVisibility(View.VISIBLE);
        progressBarModel.setVisibility(View.GONE);
    }

    @BindView(R2.id.searchItem)
    FrameLayout searchItem;
    @BindView(R2.id.typeTitleLayout)
    ConstraintLayout typeTitleLayout;
    @BindView(R2.id.typeName)
    TextView typeName;
    @BindView(R2.id.gotoCart)
    ConstraintLayout gotoCart;
    @BindView(R2.id.gotoCheckList)
    ConstraintLayout gotoCheckList;

    /**
     * Set from the launch extras in initData. A non-empty value switches the screen into
     * check-list mode.
     */
    private String maintenanceOrderId;
    /**
     * Last count from CheckListEvent, passed on to the search screens.
     */
    private int maintenanceOrderCount;
    private int platform;
    private ProductTypeInfo typeInfo;

    /**
     * Closing login or finishing an order reloads with the current filters. That reload also
     * refreshes the cart badge and button visibility through refreshData.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginCloseEvent event) {
        onRefreshEvent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderFinishEvent event) {
        onRefreshEvent();
    }

    /**
     * Refetches only the cart badge; the list is not reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CountRefreshEvent event) {
        presenter.cartCount();
    }

    @Override
    public void cartCount(int cartCount) {
        cartNum.setText(String.valueOf(cartCount));
    }

    /**
     * Back closes the innermost open panel first: models, then machine brands, then accessory
     * brands. Returning false without calling super keeps the activity open. With none of these
     * open, or for other keys, default handling runs, and the category dropdown is not checked
     * here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (macModelLayout.getVisibility() == View.VISIBLE) {
                AnimationUtils.closeRight(this, macModelLayout);
                macModelLayout.setVisibility(View.GONE);
                return false;
            } else if (macBrandLayout.getVisibility() == View.VISIBLE) {
                AnimationUtils.closeRight(this, macBrandLayout);
                macBrandLayout.setVisibility(View.GONE);
                return false;
            } else if (partBrandLayout.getVisibility() == View.VISIBLE) {
                AnimationUtils.closeRight(this, partBrandLayout);
                partBrandLayout.setVisibility(View.GONE);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
