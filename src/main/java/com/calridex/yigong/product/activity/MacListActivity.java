/*
 * A machine list screen with a keyword from the launching intent and three filters: a category
 * dropdown, a brand side panel and a model side panel. Every filter writes into one shared
 * MacListRequest, and each change asks the presenter to reload with it. The presenter answers
 * through refreshData, loadMoreData, loadFail and setFilterOption. Filter options are first
 * fetched after the first list result and fetched again on each category change. setFilterOption
 * groups brands and models by first pinyin letter and keeps entries the user already checked,
 * whose check flags are the selection state read when a filter is applied.
 */
package com.calridex.yigong.product.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.common.base.BaseRefreshActivity;
import com.calridex.yigong.common.event.LoginCloseEvent;
import com.calridex.yigong.common.util.AnimationUtils;
import com.calridex.yigong.common.util.StatusBarUtil;
import com.calridex.yigong.common.view.ClearEditText;
import com.calridex.yigong.middleware.entity.product.MacBrandInfo;
import com.calridex.yigong.middleware.entity.product.MacBrandTypeInfo;
import com.calridex.yigong.middleware.entity.product.MacFilterOptionsResponse;
import com.calridex.yigong.middleware.entity.product.MacInfo;
import com.calridex.yigong.middleware.entity.product.MacModelInfo;
import com.calridex.yigong.middleware.entity.product.MacModelTypeInfo;
import com.calridex.yigong.middleware.entity.product.TypeInfo;
import com.calridex.yigong.middleware.request.product.FilterOptionRequest;
import com.calridex.yigong.middleware.request.product.MacListRequest;
import com.calridex.yigong.product.R;
import com.calridex.yigong.product.R2;
import com.calridex.yigong.product.adapter.MacListAdapter;
import com.calridex.yigong.product.adapter.MacListModelTypeAdapter;
import com.calridex.yigong.product.adapter.ProductListMacTypeAdapter;
import com.calridex.yigong.product.adapter.ProductListTypeAdapter;
import com.calridex.yigong.product.mvp.contract.MacListContract;
import com.calridex.yigong.product.mvp.model.MacListModel;
import com.calridex.yigong.product.mvp.presenter.MacListPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path, so other modules can open it by path as well as by
 * class.
 */
@Route(path = "/mac/activity")
public class MacListActivity
        extends BaseRefreshActivity<MacListModel, MacListContract.View<MacInfo>, MacListPresenter, MacInfo>
        implements MacListContract.View<MacInfo> {

    @BindView(R2.id.noData)
    TextView noData;
    @BindView(R2.id.errorData)
    TextView errorData;

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the machine rows; item clicks read from its data list, so positions must match what it
     * shows.
     */
    private MacListAdapter adapter;
    /**
     * The one request that accumulates every active filter (search text, category ids, brand ids,
     * model ids). Each filter handler overwrites only its own field, so filters combine rather
     * than replace each other.
     */
    private MacListRequest request = new MacListRequest();
    /**
     * Set from the intent's "data" extra in initData and copied into the request as search text.
     */
    private String keyword = "";

    //brand

    @BindView(R2.id.brandFlag)
    TextView brandFlag;//品牌 过滤标识
    @BindView(R2.id.macBrandLayout)
    ConstraintLayout macBrandLayout;

    @BindView(R2.id.searchMacEditText)
    ClearEditText searchMacEditText;//品牌 搜索框
    @BindView(R2.id.recyclerViewMac)
    RecyclerView recyclerViewMac;//品牌列表
    /**
     * Renders macTypeInfoList as letter groups; it must be refreshed or notified whenever check
     * flags change.
     */
    private ProductListMacTypeAdapter macTypeAdapter;
    /**
     * Brand groups built by setFilterOption; the check flags on their MacBrandInfo items are the
     * current brand selection.
     */
    private List<MacBrandTypeInfo> macTypeInfoList;

    //product type

    @BindView(R2.id.typeFlagLayout)
    FrameLayout typeFlagLayout;
    @BindView(R2.id.typeFlag)
    TextView typeFlag;//产品类型 过滤标识
    @BindView(R2.id.typeListLayout)
    ConstraintLayout typeListLayout;
    @BindView(R2.id.typeSpace)
    View typeSpace;
    @BindView(R2.id.gridView)
    GridView gridView;

    /**
     * Created before any categories exist; setFilterOption supplies the list later through
     * setTypeInfoList.
     */
    private ProductListTypeAdapter typeAdapter;
    /**
     * Categories shown in the grid. Index 0 is the entry added locally in setFilterOption, and
     * choosing it clears the category filter.
     */
    private List<TypeInfo> typeInfoList;

    /**
     * Latest filter options received; while it is null, each list result triggers another options
     * fetch.
     */
    private MacFilterOptionsResponse filterOptionsResponse;

    //model type

    @BindView(R2.id.filterFlagLayout)
    FrameLayout filterFlagLayout;
    @BindView(R2.id.filterFlag)
    TextView filterFlag;//过滤标识
    @BindView(R2.id.partBrandLayout)
    ConstraintLayout partBrandLayout;

    @BindView(R2.id.searchPartEditText)
    ClearEditText searchPartEditText;//部件品牌 搜索框
    @BindView(R2.id.recyclerViewPart)
    RecyclerView recyclerViewPart;//部件品牌列表
    private MacListModelTypeAdapter partTypeAdapter;
    /**
     * Model groups built by setFilterOption; the check flags on their MacModelInfo items are the
     * current model selection.
     */
    private List<MacModelTypeInfo> macModelTypeInfoList;

    /**
     * True until the first onResume clears it.
     */
    private boolean firstFlag = true;

    @Override
    protected int onBindRreshLayout() {
        return R.id.refreshLayout;
    }

    @Override
    public MacListPresenter injectPresenter() {
        return new MacListPresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.mac_list_layout;
    }

    @Override
    public void initData() {
        setEnableToolbar(false);
        setLoginFlag(false);

        // getStringExtra returns null when no "data" extra was passed; that value goes into the
        // request unchanged.
        keyword = getIntent().getStringExtra("data");
        request.setSearchText(keyword);

    }

    @Override
    public void initView() {

        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MacListAdapter(this);
        recyclerView.setAdapter(adapter);

        // Opens the detail screen for the tapped row. MacInfo travels as an intent extra, so it
        // has to be Parcelable or Serializable.
        adapter.setItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object data, int position) {

                Intent intent = new Intent(getContext(), MacDetailActivity.class);
                // Reads the row from the adapter rather than from the data object handed to the
                // listener, so the position must index the adapter's current list.
                intent.putExtra("data", adapter.getDataList().get(position));
                startActivity(intent);

            }
        });

        typeAdapter = new ProductListTypeAdapter(getContext(), typeInfoList);
        gridView.setAdapter(typeAdapter);
        // Single-choice category picker. It updates the label, the list request and the filter
        // options, then closes the dropdown.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {//行业选择
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Tapping the category that is already checked does nothing, and the dropdown
                // stays open.
                if (typeInfoList.get(position).isCheckFlag()) {
                    return;
                }

                typeFlag.setText(typeInfoList.get(position).getName());//标识改变

                for (TypeInfo typeInfo : typeInfoList) {
                    typeInfo.setCheckFlag(false);
                }

                if (request != null) {//请求条件改变
                    // Position 0 sets the ids to null, removing the category from the request; any
                    // other position sends a one-element id list.
                    if (position == 0) {
                        request.setMachineryCategoryIds(null);
                    } else {
                        List<String> typeList = new ArrayList<>();
                        typeList.add(typeInfoList.get(position).getId());
                        request.setMachineryCategoryIds(typeList);
                    }
                    presenter.refreshData(request);//刷新数据
                }

                // Inside this block the name request refers to this new FilterOptionRequest, which
                // hides the list request field.
                FilterOptionRequest request = new FilterOptionRequest();//设置筛选条件请求
                if (position == 0) {
                    request.setMachineryCategoryIds(null);
                } else {
                    List<String> typeList = new ArrayList<>();
                    typeList.add(typeInfoList.get(position).getId());
                    request.setMachineryCategoryIds(typeList);
                }
                // Fetches brand and model options limited to the chosen category. When they
                // arrive, setFilterOption rebuilds both panels but keeps already checked entries.
                // The category grid is not rebuilt because its list is no longer empty.
                presenter.getFilterOption(request);

                typeInfoList.get(position).setCheckFlag(true);
                typeAdapter.notifyDataSetChanged();

                //标识 选中状态 取消
                typeFlagLayout.setSelected(false);
                // Closes the dropdown in the same steps as closeTypeLayout.
                typeFlag.setSelected(false);
                typeSpace.setVisibility(View.GONE);
                AnimationUtils.closeTop(MacListActivity.this, typeListLayout);
                typeListLayout.setVisibility(View.GONE);

            }
        });

        //部件分组显示
        recyclerViewPart.setLayoutManager(new LinearLayoutManager(this));
        // Model panel. Its groups come from setFilterOption, so the panel is empty until options
        // arrive.
        partTypeAdapter = new MacListModelTypeAdapter(this);
        recyclerViewPart.setAdapter(partTypeAdapter);

        //品牌分组显示
        recyclerViewMac.setLayoutManager(new LinearLayoutManager(this));
        // Brand panel. It fills the same way, from setFilterOption.
        macTypeAdapter = new ProductListMacTypeAdapter(this);
        recyclerViewMac.setAdapter(macTypeAdapter);


    }

    /**
     * First load. The request holds only the search text at this point, since no filter has been
     * chosen yet.
     */
    @Override
    public void setData() {
        // First load sends the request object, which holds only the keyword passed in, if any.
        presenter.refreshData(request);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (firstFlag) {
            firstFlag = false;
        }

    }

    /***************************************************************************************************
     *
     * 视图刷新
     *
     **************************************************************************************************/

    @Override
    public void refreshData(List<MacInfo> list) {
        // A null or empty result shows the no-data view in place of the list. The error view is
        // hidden in both branches.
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

        // Fetches unfiltered options after a list result for as long as none have been stored.
        // After the first success this branch is skipped, and later option fetches come only from
        // the category picker.
        if (filterOptionsResponse == null) {
            presenter.getFilterOption(new FilterOptionRequest());
        }
    }

    @Override
    public void loadMoreData(List<MacInfo> list) {
        // Appends the next page to the rows already shown, without the empty-list check that
        // refreshData makes.
        adapter.addAll(list);
    }

    @Override
    public void setFilterOption(MacFilterOptionsResponse optionsResponse) {
        // A null response leaves the stored options and all panels as they were.
        if (optionsResponse == null) {
            return;
        }

        filterOptionsResponse = optionsResponse;

        // The category grid is built only once. Later responses, including category-scoped ones,
        // leave it untouched, so the user's current category choice survives.
        if (typeInfoList == null || typeInfoList.size() <= 0) {

            typeInfoList = new ArrayList<>();
            // Local first entry, built with true so that it is the one checked at start.
            TypeInfo allType = new TypeInfo("全部", true);
            typeInfoList.add(allType);
            if (optionsResponse.getMachineryCategoryOptions() != null) {
                typeInfoList.addAll(optionsResponse.getMachineryCategoryOptions());
            }

            typeAdapter.setTypeInfoList(typeInfoList);

        }

        // Fixed group order: digits first, then capital letters. A group is built only for a
        // first-letter key in this array. An item whose letter is some other non-empty value goes
        // into the map but never into a group, so it is not shown.
        String[] arr = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9",
                "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
        };

        if (optionsResponse.getMachineryModelOptions() != null) {

            // Collects models the user has checked in the current groups before those groups are
            // replaced.
            List<MacModelInfo> selectModelList = new ArrayList<>();//记录已选择型号
            if (macModelTypeInfoList != null) {
                for (MacModelTypeInfo macModelTypeInfo : macModelTypeInfoList) {
                    for (MacModelInfo macModelInfo : macModelTypeInfo.getDataList()) {
                        if (macModelInfo.isCheckFlag()) {
                            selectModelList.add(macModelInfo);
                        }
                    }
                }
            }

            macModelTypeInfoList = new ArrayList<>();

            Map<String, List<MacModelInfo>> pinyinMap = new HashMap<>();
            List<MacModelInfo> none = new ArrayList<>();

            // Checked models go into the map before any new option. They therefore lead their
            // letter group and keep their check flags, even when the new options no longer contain
            // them.
            if (selectModelList.size() > 0) {
                for (MacModelInfo item : selectModelList) {
                    if (TextUtils.isEmpty(item.getFirstPinyinLetter())) {//没有拼音
                        none.add(item);
                        continue;
                    }

                    List<MacModelInfo> pinyinList = pinyinMap.get(item.getFirstPinyinLetter());
                    if (pinyinList == null) {
                        pinyinList = new ArrayList<>();
                    }

                    pinyinList.add(item);
                    pinyinMap.put(item.getFirstPinyinLetter(), pinyinList);

                }
            }

            for (MacModelInfo macModelInfo : optionsResponse.getMachineryModelOptions()) {

                boolean exitFlag = false;//是否存在于 用户选择的型号中

                // Skips a new option whose id matches a checked model, so it is not listed twice.
                // The kept entry is the old checked object. Example: with model 7 checked under B,
                // new options 7 and 9 under B give group B = [old 7 (checked), 9].
                if (selectModelList.size() > 0) {
                    for (MacModelInfo selectItem : selectModelList) {
                        if (macModelInfo.getId().equals(selectItem.getId())) {
                            exitFlag = true;
                            break;
                        }
                    }
                }

                if (exitFlag) {
                    continue;
                }

                // Items with no first letter, whether checked or new, go into the trailing
                // unknown-letter group.
                if (TextUtils.isEmpty(macModelInfo.getFirstPinyinLetter())) {//没有拼音
                    none.add(macModelInfo);
                    continue;
                }

                List<MacModelInfo> pinyinList = pinyinMap.get(macModelInfo.getFirstPinyinLetter());
                if (pinyinList == null) {
                    pinyinList = new ArrayList<>();
                }

                pinyinList.add(macModelInfo);
                pinyinMap.put(macModelInfo.getFirstPinyinLetter(), pinyinList);

            }

            // Walks the fixed keys in order, so groups come out sorted 0-9 then A-Z no matter what
            // order the map or response uses. Letters with no items produce no group.
            for (int i = 0; i < arr.length; i++) {
                List<MacModelInfo> pinyinList = pinyinMap.get(arr[i]);
                if (pinyinList == null || pinyinList.size() <= 0) {
                    continue;
                }

                MacModelTypeInfo macModelTypeInfo = new MacModelTypeInfo();
                macModelTypeInfo.setDataList(pinyinList);
                macModelTypeInfo.setTypeName(arr[i]);
                macModelTypeInfoList.add(macModelTypeInfo);

            }

            //没有拼音分组 在最后显示
            if (none.size() > 0) {
                MacModelTypeInfo macModelTypeInfo = new MacModelTypeInfo();
                macModelTypeInfo.setDataList(none);
                macModelTypeInfo.setTypeName("未知");
                macModelTypeInfoList.add(macModelTypeInfo);
            }

            // Replaces the model panel's content. Check flags carried over above keep the panel
            // and selectPartRequest consistent.
            partTypeAdapter.refresh(macModelTypeInfoList);

        }

        // Brands are rebuilt by the same steps as models: checked brands are kept first in their
        // group, matching new options are skipped, groups follow the same 0-9, A-Z order, and
        // brands with no letter go last.
        if (optionsResponse.getMachineryBrandOptions() != null) {

            // Must run before macTypeInfoList is replaced at 407, or the current selection would
            // be lost.
            List<MacBrandInfo> selectMacList = new ArrayList<>();//记录已选择品牌
            if (macTypeInfoList != null) {
                for (MacBrandTypeInfo macTypeInfo : macTypeInfoList) {
                    for (MacBrandInfo it : macTypeInfo.getDataList()) {
                        if (it.isCheckFlag()) {
                            selectMacList.add(it);
                        }
                    }
                }
            }

            macTypeInfoList = new ArrayList<>();
            List<MacBrandInfo> none = new ArrayList<>();

            Map<String, List<MacBrandInfo>> macPinyinMap = new HashMap<>();

            if (selectMacList.size() > 0) {
                for (MacBrandInfo macBrandInfo : selectMacList) {
                    if (TextUtils.isEmpty(macBrandInfo.getFirstPinyinLetter())) {
                        none.add(macBrandInfo);
                        continue;
                    }

                    List<MacBrandInfo> macBrandPinyinList = macPinyinMap.get(macBrandInfo.getFirstPinyinLetter());
                    if (macBrandPinyinList == null) {
                        macBrandPinyinList = new ArrayList<>();
                    }
                    macBrandPinyinList.add(macBrandInfo);
                    macPinyinMap.put(macBrandInfo.getFirstPinyinLetter(), macBrandPinyinList);

                }
            }

            for (MacBrandInfo macBrandInfo : optionsResponse.getMachineryBrandOptions()) {

                boolean exitFlag = false;//是否存在于 用户选择的品牌中

                if (selectMacList.size() > 0) {
                    for (MacBrandInfo selectItem : selectMacList) {
                        // Matching is by id, so a brand whose object is new but whose id is
                        // already checked is still treated as selected.
                        if (macBrandInfo.getId().equals(selectItem.getId())) {
                            exitFlag = true;
                            break;
                        }
                    }
                }

                if (exitFlag) {
                    continue;
                }

                if (TextUtils.isEmpty(macBrandInfo.getFirstPinyinLetter())) {//没有拼音
                    none.add(macBrandInfo);
                    continue;
                }

                List<MacBrandInfo> macBrandPinyinList = macPinyinMap.get(macBrandInfo.getFirstPinyinLetter());
                if (macBrandPinyinList == null) {
                    macBrandPinyinList = new ArrayList<>();
                }
                macBrandPinyinList.add(macBrandInfo);
                macPinyinMap.put(macBrandInfo.getFirstPinyinLetter(), macBrandPinyinList);
            }

            for (int i = 0; i < arr.length; i++) {
                List<MacBrandInfo> macBrandPinyinList = macPinyinMap.get(arr[i]);
                if (macBrandPinyinList == null || macBrandPinyinList.size() <= 0) {
                    continue;
                }
                MacBrandTypeInfo macBrandTypeInfo = new MacBrandTypeInfo();
                macBrandTypeInfo.setDataList(macBrandPinyinList);
                macBrandTypeInfo.setTypeName(arr[i]);
                macTypeInfoList.add(macBrandTypeInfo);

            }

            //没有拼音分组 在最后显示
            if (none.size() > 0) {
                MacBrandTypeInfo macBrandTypeInfo = new MacBrandTypeInfo();
                macBrandTypeInfo.setDataList(none);
                macBrandTypeInfo.setTypeName("未知");
                macTypeInfoList.add(macBrandTypeInfo);
            }

            // The panel shows the new groups immediately, even while it is open.
            macTypeAdapter.refresh(macTypeInfoList);

        }

    }

    @Override
    public void loadFail() {
        // Shows only the error view; tapping it retries through onRefreshEvent.
        refreshLayout.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
        errorData.setVisibility(View.VISIBLE);
    }

    /**
     * Reloads with the current request, so a pull-to-refresh keeps all active filters and the
     * search text.
     */
    @Override
    public void onRefreshEvent() {
        if (request != null) {
            presenter.refreshData(request);
        } else {
            presenter.refreshData();
        }
    }

    @Override
    public void onLoadMoreEvent() {
        // The presenter is called with no request here, unlike refreshData.
        presenter.loadMoreData();
    }

    @Override
    public void onAutoLoadEvent() {

    }

    /***************************************************************************************************
     *
     * dom 点击事件
     *
     **************************************************************************************************/
    @OnClick(R2.id.errorData)
    public void errorData(View v) {
        // Retry after a failed load, using the same filters as before.
        onRefreshEvent();
    }

    @OnClick(R2.id.btnBack)
    public void btnBack(View v) {
        finish();
    }

    /***************************************************************************************************
     *
     * 品牌筛选
     *
     **************************************************************************************************/
    @OnClick(R2.id.brandFlagLayout)
    public void brandLayout(View v) {
        // Opens the brand panel. Notifying the adapter makes its rows reflect the current check
        // flags.
        AnimationUtils.openRight(this, macBrandLayout);
        macBrandLayout.setVisibility(View.VISIBLE);

        macTypeAdapter.notifyDataSetChanged();

        // Closes the category dropdown if it is open, so only one filter surface is showing.
        if (typeFlagLayout.isSelected()) {
            closeTypeLayout();
        }

    }

    /**
     * Tapping outside the brand panel applies the brand selection, just as confirm does, before
     * the panel closes.
     */
    @OnClick(R2.id.macSpace)
    public void macSpace(View v) {
        selectMacRequest();//请求筛选
        AnimationUtils.closeRight(this, macBrandLayout);
        macBrandLayout.setVisibility(View.GONE);
    }

    @OnClick(R2.id.btnConfirmMac)
    public void btnConfirmMac(View v) {
        AnimationUtils.closeRight(this, macBrandLayout);
        macBrandLayout.setVisibility(View.GONE);
        selectMacRequest();//请求筛选
    }

    /**
     * Clears every brand check and reloads right away while the panel stays open. Nothing happens
     * until brand options have arrived.
     */
    @OnClick(R2.id.btnResetMac)
    public void btnResetMac(View v) {
        if (macTypeInfoList != null) {
            for (MacBrandTypeInfo macBrandTypeInfo : macTypeInfoList) {
                for (MacBrandInfo macBrandInfo : macBrandTypeInfo.getDataList()) {
                    macBrandInfo.setCheckFlag(false);
                }
            }
            macTypeAdapter.notifyDataSetChanged();
            selectMacRequest();//请求筛选
        }
    }

    /**
     * Builds the brand id list from check flags and reloads. An empty selection sets the ids to
     * null, which drops the brand filter. brandFlag's selected state marks whether the filter is
     * active.
     */
    private void selectMacRequest() {

        if (request != null) {

            List<String> macList = new ArrayList<>();
            if (macTypeInfoList != null) {
                for (MacBrandTypeInfo macTypeInfo : macTypeInfoList) {
                    for (MacBrandInfo it : macTypeInfo.getDataList()) {
                        if (it.isCheckFlag()) {
                            macList.add(it.getId());
                        }
                    }
                }
            }

            if (macList.size() > 0) {
                brandFlag.setSelected(true);
                request.setMachineryBrandIds(macList);
            } else {
                brandFlag.setSelected(false);
                request.setMachineryBrandIds(null);
            }

            presenter.refreshData(request);

        }

    }

    /***************************************************************************************************
     *
     * 类型筛选
     *
     **************************************************************************************************/
    @OnClick(R2.id.typeFlagLayout)
    public void typeFlagLayout(View v) {
        // The dropdown's open state is held in typeFlagLayout's selected flag. brandLayout and
        // filterFlagLayout read it to close the dropdown.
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
     * Closes the dropdown without changing the category; only a grid tap changes it.
     */
    private void closeTypeLayout() {
        typeFlagLayout.setSelected(false);
        typeFlag.setSelected(false);
        typeSpace.setVisibility(View.GONE);
        AnimationUtils.closeTop(this, typeListLayout);
        typeListLayout.setVisibility(View.GONE);
    }

    /**
     * Tapping outside the dropdown closes it and keeps the current category.
     */
    @OnClick(R2.id.spaceItem)
    public void spaceItem(View v) {
        closeTypeLayout();
    }

    /***************************************************************************************************
     *
     * 部件筛选
     *
     **************************************************************************************************/
    @OnClick(R2.id.filterFlagLayout)
    public void filterFlagLayout(View v) {
        // Opens the model panel in the same steps as brandLayout, closing the category dropdown if
        // it is open.
        AnimationUtils.openRight(this, partBrandLayout);
        partBrandLayout.setVisibility(View.VISIBLE);

        partTypeAdapter.notifyDataSetChanged();

        if (typeFlagLayout.isSelected()) {
            closeTypeLayout();
        }

    }

    /**
     * Tapping outside the model panel applies the model selection before the panel closes.
     */
    @OnClick(R2.id.partSpace)
    public void partSpace(View v) {
        selectPartRequest();
        AnimationUtils.closeRight(this, partBrandLayout);
        partBrandLayout.setVisibility(View.GONE);
    }

    @OnClick(R2.id.btnResetPart)
    public void btnResetPart(View v) {

        // Clears every model check. selectPartRequest then reloads with the model filter dropped,
        // and the adapter is notified so the open panel shows the cleared rows.
        if (macModelTypeInfoList != null) {
            for (MacModelTypeInfo macModelTypeInfo : macModelTypeInfoList) {
                if (macModelTypeInfo.getDataList() != null) {
                    for (MacModelInfo macModelInfo : macModelTypeInfo.getDataList()) {
                        macModelInfo.setCheckFlag(false);
                    }
                }
            }
        }

        selectPartRequest();//请求筛选
        partTypeAdapter.notifyDataSetChanged();

    }

    @OnClick(R2.id.btnConfirmPart)
    public void btnConfirmPart(View v) {
        selectPartRequest();//请求筛选
        AnimationUtils.closeRight(this, partBrandLayout);
        partBrandLayout.setVisibility(View.GONE);
    }

    /**
     * Model counterpart of selectMacRequest. It returns without reloading until model groups
     * exist.
     */
    private void selectPartRequest() {

        if (macModelTypeInfoList == null || request == null) {
            return;
        }

        List<String> modelList = new ArrayList<>();

        for (MacModelTypeInfo macModelTypeInfo : macModelTypeInfoList) {
            if (macModelTypeInfo.getDataList() != null) {
                for (MacModelInfo macModelInfo : macModelTypeInfo.getDataList()) {
                    if (macModelInfo.isCheckFlag()) {
                        modelList.add(macModelInfo.getId());
                    }
                }
            }
        }

        // An empty selection sets the model ids to null, and filterFlag is deselected to show that
        // no model filter is active.
        if (modelList.size() > 0) {
            filterFlag.setSelected(true);
            request.setMachineryModelIds(modelList);
        } else {
            filterFlag.setSelected(false);
            request.setMachineryModelIds(null);
        }

        presenter.refreshData(request);

    }


    /**
     * Runs on the main thread when a LoginCloseEvent is posted and reloads the list with the
     * current filters.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginCloseEvent event) {
        onRefreshEvent();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // Back closes an open side panel first, the brand panel before the model panel, without
        // applying its selection. It returns false without calling super, so that press does not
        // leave the activity. The category dropdown is not handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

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

        // With no side panel open, back and all other keys get the default handling.
        return super.onKeyDown(keyCode, event);
    }

}
