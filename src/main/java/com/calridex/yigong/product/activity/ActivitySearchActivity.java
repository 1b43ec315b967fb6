/*
 * Drives a search screen for product listings. As the user types, the text box asks the presenter
 * for suggestion keywords. A search can start from the keyboard action, the search button, a
 * suggestion tap or a history tap; each sends an ActivityListRequest through the presenter. The
 * presenter's callbacks refreshData, loadMoreData and setKeywordList then decide which of the
 * history panel, suggestion list, result list or empty-state layout is visible. Search history
 * lives in searchHistoryList, is saved as JSON under ACTIVITY_SEARCH_HISTORY after each search,
 * and must exist before refreshView binds it. The fillingKeyword flag, shared by the tap handlers
 * and the text watcher, keeps text set by code from fetching suggestions.
 */
package com.calridex.yigong.product.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.common.base.BaseRefreshActivity;
import com.calridex.yigong.common.util.DisplayUtil;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.common.util.SoftInputUtil;
import com.calridex.yigong.common.util.StatusBarUtil;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.common.view.ClearEditText;
import com.calridex.yigong.common.view.FlowLayout;
import com.calridex.yigong.middleware.entity.product.ProductInfo;
import com.calridex.yigong.middleware.request.product.ActivityListRequest;
import com.calridex.yigong.product.R;
import com.calridex.yigong.product.R2;
import com.calridex.yigong.product.adapter.ActivityListAdapter;
import com.calridex.yigong.product.adapter.ActivitySearchKeywordAdapter;
import com.calridex.yigong.product.mvp.contract.ActivitySearchContract;
import com.calridex.yigong.product.mvp.model.ActivitySearchModel;
import com.calridex.yigong.product.mvp.presenter.ActivitySearchPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivitySearchActivity extends BaseRefreshActivity<ActivitySearchModel, ActivitySearchContract.View<ProductInfo>, ActivitySearchPresenter, ProductInfo>
        implements ActivitySearchContract.View<ProductInfo> {

    /**
     * Preference key whose value is a JSON array of strings, or an empty string once the history
     * has been cleared.
     */
    public static final String ACTIVITY_SEARCH_HISTORY = "activity_search_history";

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.searchHistoryLayout)
    ConstraintLayout searchHistoryLayout;
    @BindView(R2.id.searchKeyword)
    ClearEditText searchKeyword;
    @BindView(R2.id.flowLayout)
    FlowLayout flowLayout;
    @BindView(R2.id.btnClear)
    TextView btnClear;
    @BindView(R2.id.noData)
    TextView noData;
    @BindView(R2.id.noDataLayout)
    ConstraintLayout noDataLayout;
    @BindView(R2.id.recyclerViewKeyword)
    RecyclerView recyclerViewKeyword;

    private ActivityListAdapter adapter;

    /**
     * Kept newest first; loaded in initData, reordered and saved by refreshHistoryData, emptied by
     * btnClear.
     */
    private List<String> searchHistoryList;  //搜索历史关键词
    private ActivitySearchKeywordAdapter keywordAdapter;
    /**
     * Set only around a setText call, because setText runs the TextWatcher's onTextChanged at
     * once, and that method checks this flag.
     */
    private boolean fillingKeyword;  //程序填入关键词时不请求联想词

    @Override
    public int onBindLayout() {
        return R.layout.activity_search_act_layout;
    }

    @Override
    public void initData() {
        setEnableToolbar(false);   //去除标题栏

        // SPUtils.get returns an Object that defaults to "", so String.valueOf yields the stored
        // JSON. An empty value, on first launch or after btnClear, gives a fresh empty list
        // instead of being parsed.
        String json = String.valueOf(SPUtils.get(this,ACTIVITY_SEARCH_HISTORY,""));
        if (!TextUtils.isEmpty(json)){
            // The TypeToken carries the generic List<String> type to Gson, which erasure would
            // otherwise hide.
            searchHistoryList = new Gson().fromJson(json, new TypeToken<List<String>>(){}.getType());
        } else {
            searchHistoryList = new ArrayList<String>();
        }
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentStatus(this);//沉浸式处理
        StatusBarUtil.setStatusBarDarkTheme(this, true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ActivityListAdapter(this);
        recyclerView.setAdapter(adapter);
        // Opens the detail screen for the tapped product, taken from the adapter's current list
        // and cast to Serializable for the "data" extra.
        adapter.setItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object data, int position) {
                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                intent.putExtra("data", (Serializable) adapter.getDataList().get(position));
                startActivity(intent);
            }
        });

        searchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every non-empty edit typed by the user requests suggestions. An emptied field
                // switches back to history and hides results, suggestions and the empty state.
                if (!TextUtils.isEmpty(s.toString())){
                    //输入搜索关键词
                    if (!fillingKeyword) {
                        presenter.getKeywordList(s.toString());
                    }
                }else {
                    //显示搜索历史
                    searchHistoryLayout.setVisibility(View.VISIBLE);
                    // refreshLayout comes from the base class; it wraps the result list, and its
                    // id is the one onBindRreshLayout returns.
                    refreshLayout.setVisibility(View.GONE);
                    recyclerViewKeyword.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //监听键盘的搜索按钮
        searchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false leaves the event unconsumed
                // in every case.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) searchKeyword.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    searchAction();
                }
                return false;
            }
        });

        flowLayout.setAlignByCenter(1);
        // The 10dp horizontal and 8dp vertical gaps are converted to pixels for the flow layout.
        flowLayout.setHorizontalSpacing(DisplayUtil.dip2px(10));
        flowLayout.setVerticalSpacing(DisplayUtil.dip2px(8));

        //加载搜索历史
        refreshView();

        recyclerViewKeyword.setLayoutManager(new LinearLayoutManager(this));
        keywordAdapter = new ActivitySearchKeywordAdapter(this);
        recyclerViewKeyword.setAdapter(keywordAdapter);
        keywordAdapter.setItemClickListener(new BaseAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(String text, int position) {
                // Suggestions may wrap the matched text in red font tags, written with either
                // quote style. All of them are stripped, so the field and the request get plain
                // text: ab<font color="red">cd</font> becomes abcd.
                if (keywordAdapter.getDataList()!=null){
                    // Raised so the setText below does not start a new suggestion request for text
                    // the user did not type.
                    fillingKeyword = true;
                    searchKeyword.setText(keywordAdapter.getDataList().get(position).replace("<font color=\"red\">","").replace("<font color='red'>","").replace("</font>",""));
                    fillingKeyword = false;
                    // Puts the cursor after the filled-in text.
                    searchKeyword.setSelection(searchKeyword.getText().length());

                    // Same steps as searchAction without its empty check: search with the field
                    // text, move it to the front of the history, hide the keyboard.
                    ActivityListRequest request = new ActivityListRequest();
                    request.setSearchText(searchKeyword.getText().toString());
                    presenter.refreshData(request);

                    refreshHistoryData(searchKeyword.getText().toString());

                    //隐藏键盘
                    SoftInputUtil.hideSoftInput(ActivitySearchActivity.this, searchKeyword);
                }
            }
        });
    }

    @Override
    public void setData() {
        // Opens the keyboard on the search field so typing can start at once.
        SoftInputUtil.showSoftInput(this, searchKeyword);//打开键盘
    }

    @Override
    public ActivitySearchPresenter injectPresenter() {
        return new ActivitySearchPresenter(this, 0);
    }

    @Override
    protected int onBindRreshLayout() {
        return R.id.refreshLayout;
    }

    @Override
    public void refreshData(List<ProductInfo> list) {
        // Runs with the first page of a search; suggestions and history are hidden whatever the
        // outcome.
        recyclerViewKeyword.setVisibility(View.GONE);//隐藏关键词列表
        searchHistoryLayout.setVisibility(View.GONE);
        if (list != null && list.size() > 0) {
            adapter.refresh(list);
            // The adapter also gets the text currently in the field, next to the new list.
            adapter.setKeyword(searchKeyword.getText().toString());
            refreshLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        } else {
            adapter.refresh(null);
            refreshLayout.setVisibility(View.GONE);
            // With no results, the empty-state layout takes the result list's place.
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadMoreData(List<ProductInfo> list) {
        // Appends a further page to the results already shown.
        adapter.addAll(list);
    }

    @Override
    public void onRefreshEvent() {
        // Pull-to-refresh and load-more reach the presenter without a request; which search they
        // repeat is left to the presenter.
        presenter.refreshData();
    }

    @Override
    public void onLoadMoreEvent() {
        presenter.loadMoreData();
    }

    @Override
    public void onAutoLoadEvent() {

    }

    @OnClick(R2.id.btnBack)
    public void btnBack(View view){
        finish();
    }

    @OnClick(R2.id.btnSearch)
    public void btnSearch(View view){
        searchAction();
    }

    /**
     * Shared by the keyboard's search action and the search button; an empty field only shows a
     * toast asking for a keyword.
     */
    private void searchAction(){
        if (!TextUtils.isEmpty(searchKeyword.getText().toString())){
            ActivityListRequest request = new ActivityListRequest();
            request.setSearchText(searchKeyword.getText().toString());
            presenter.refreshData(request);

            refreshHistoryData(searchKeyword.getText().toString());

            //隐藏键盘
            SoftInputUtil.hideSoftInput(this, searchKeyword);
        } else {
            ToastUtil.showToast("请输入关键词搜索");
        }
    }

    //刷新历史记录
    public void refreshHistoryData(String searchText){
        // Moves searchText to the front of the history and saves it. A matching entry is removed
        // first so no keyword appears twice. Removing inside the for-each loop works only because
        // the loop breaks at once, before the iterator moves on.
        Gson gson = new Gson();
        for (String keyword1 : searchHistoryList){
            if (searchText.equals(keyword1)){
                searchHistoryList.remove(keyword1);
                break;
            }
        }
        //限制历史数量
        if(searchHistoryList!=null && searchHistoryList.size()>=30){
            searchHistoryList.remove(searchHistoryList.size() - 1);
        }

        // Reverse, append, reverse puts the new entry at index 0: [b, a] becomes [a, b], then [a,
        // b, c], then [c, b, a].
        Collections.reverse(searchHistoryList);
        searchHistoryList.add(searchText);
        Collections.reverse(searchHistoryList); //添加到第一位

        // The whole list is written as JSON, and initData reads it back the next time the screen
        // opens.
        SPUtils.put(this,ACTIVITY_SEARCH_HISTORY,gson.toJson(searchHistoryList));
    }

    @OnClick(R2.id.btnClear)
    public void btnClear(View view){
        // Stores an empty string, not an empty JSON array, which initData treats as no history.
        SPUtils.put(this,ACTIVITY_SEARCH_HISTORY,"");
        searchHistoryList.clear();
        // Rebinds the now empty list, so the chips and clear button hide and the no-data text
        // shows.
        refreshView();
    }

    //加载历史搜索的关键词
    public void refreshView() {
        // Binds searchHistoryList to the flow layout, one chip per keyword, then toggles the
        // chips, clear button and no-data text by whether the list has entries.
        flowLayout.setAdapter(searchHistoryList, R.layout.activity_search_history_item_layout, new FlowLayout.ItemView<String>() {
            @Override
            protected void getCover(String data, FlowLayout.ViewHolder holder, View view, int position) {
                holder.setText(R.id.keyword, data);
            }

            @Override
            protected void onItemClick(String data, int position, FlowLayout.ViewHolder holder) {
                // Raised so filling in the chip's keyword does not fetch suggestions.
                fillingKeyword = true;
                searchKeyword.setText(data);
                fillingKeyword = false;
                searchKeyword.setSelection(searchKeyword.getText().length());

                ActivityListRequest request = new ActivityListRequest();
                request.setSearchText(searchKeyword.getText().toString());
                presenter.refreshData(request);

                // A tapped chip also moves to the front of the saved history.
                refreshHistoryData(searchKeyword.getText().toString());

                //隐藏键盘
                SoftInputUtil.hideSoftInput(ActivitySearchActivity.this, searchKeyword);
            }
        });

        if (searchHistoryList.size()>0){
            flowLayout.setVisibility(View.VISIBLE);
            btnClear.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
        }else {
            flowLayout.setVisibility(View.GONE);
            btnClear.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setKeywordList(List<String> list) {
        // With suggestions, the suggestion list is shown. With none, only the history panel is
        // hidden, and the suggestion list keeps its visibility. The adapter gets the list either
        // way, null included.
        if (list != null && list.size() > 0) {
            recyclerViewKeyword.setVisibility(View.VISIBLE);
        } else {
            searchHistoryLayout.setVisibility(View.GONE);
        }
        keywordAdapter.refresh(list);
    }
}
