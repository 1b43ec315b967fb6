/*
 * Runs the product search screen. It loads a saved keyword history and asks the presenter for
 * suggestion keywords while the user types. The chosen keyword goes either to a new result-list
 * screen or back to the opener, depending on mainFlag. initData fills searchHistoryList and reads
 * the intent extras, and initView, refreshView and the listeners all rely on those values.
 * Non-empty text shows the suggestion list once setKeywordList receives results, and empty text
 * brings the history panel back. Each accepted keyword goes through refreshHistoryData, which
 * moves it to the front of the history and saves the list as JSON.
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calridex.yigong.product.R;
import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.common.base.BaseMvpActivity;
import com.calridex.yigong.common.util.DisplayUtil;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.common.util.SoftInputUtil;
import com.calridex.yigong.common.util.StatusBarUtil;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.common.view.ClearEditText;
import com.calridex.yigong.common.view.FlowLayout;
import com.calridex.yigong.middleware.entity.product.ProductTypeInfo;
import com.calridex.yigong.product.R2;
import com.calridex.yigong.product.adapter.ActivitySearchKeywordAdapter;
import com.calridex.yigong.product.event.ProductSearchEvent;
import com.calridex.yigong.product.mvp.contract.ProductSearchContract;
import com.calridex.yigong.product.mvp.model.ProductSearchModel;
import com.calridex.yigong.product.mvp.presenter.ProductSearchPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/product/search/activity")
public class ProductSearchActivity extends BaseMvpActivity<ProductSearchModel, ProductSearchContract.View, ProductSearchPresenter>
        implements ProductSearchContract.View {

    /**
     * Shared-preferences key for the history, stored as a JSON array of strings. An empty string
     * here means there is no history.
     */
    public static final String PRODUCT_SEARCH_HISTORY = "product_search_history";
    @BindView(R2.id.flowLayout)
    FlowLayout flowLayout;
    @BindView(R2.id.btnClear)
    TextView btnClear;

    @BindView(R2.id.noData)
    TextView noData;
    @BindView(R2.id.recyclerViewKeyword)
    RecyclerView recyclerViewKeyword;
    @BindView(R2.id.searchHistoryLayout)
    ConstraintLayout searchHistoryLayout;

    /**
     * Holds the most recent keyword first. initData loads it, refreshHistoryData and btnClear
     * change it, and refreshView draws it as chips.
     */
    private List<String> searchHistoryList;
    @BindView(R2.id.searchKeyword)
    ClearEditText searchKeyword;

    private ActivitySearchKeywordAdapter keywordAdapter;

    /**
     * Starting text from the "data" extra, which setData puts into the edit box. It is null when
     * the extra is absent.
     */
    private String keyword = "";
    private String maintenanceOrderId;
    private int maintenanceOrderCount;
    /**
     * When true, a search opens ProductSearchResultListActivity and this screen stays open. When
     * false, the keyword is posted as a ProductSearchEvent and this screen finishes.
     */
    private boolean mainFlag = false;
    /**
     * Defaults to 1 when the extra is missing, and is only passed on to the result list.
     */
    private int platform = 1;
    /**
     * May be null. Its id narrows the keyword suggestions, and the whole object is passed on to
     * the result list.
     */
    private ProductTypeInfo typeInfo;

    @Override
    public int onBindLayout() {
        return com.calridex.yigong.product.R.layout.product_search_act_layout;
    }

    @Override
    public void initData() {
        setEnableToolbar(false);
        keyword = getIntent().getStringExtra("data");
        mainFlag = getIntent().getBooleanExtra("mainFlag", false);
        // Reads the saved JSON. An empty string, which btnClear writes, skips parsing and starts a
        // new empty list.
        String tempSearchHistoryStr = String.valueOf(SPUtils.get(this, PRODUCT_SEARCH_HISTORY, ""));
        if (!TextUtils.isEmpty(tempSearchHistoryStr)) {
            //如果存在text文本
            Gson gson = new Gson();
            // The TypeToken keeps the List<String> element type, so Gson builds a list of strings.
            searchHistoryList = gson.fromJson(tempSearchHistoryStr, new TypeToken<List<String>>() {
            }.getType());
        } else {
            searchHistoryList = new ArrayList<>();
        }

        maintenanceOrderId = getIntent().getStringExtra("maintenanceOrderId");
        maintenanceOrderCount = getIntent().getIntExtra("maintenanceOrderCount", 0);
        platform = getIntent().getIntExtra("platform", 1);
        typeInfo = (ProductTypeInfo) getIntent().getSerializableExtra("typeInfo");
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        searchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence content, int start, int before, int count) {
                // Each non-empty change asks the presenter for suggestions. The history panel is
                // hidden only later, in setKeywordList, when results arrive.
                if (!TextUtils.isEmpty(content.toString())) {
                    presenter.getKeywordList(content.toString(), maintenanceOrderId, typeInfo == null ? null : typeInfo.getId());
                } else {
                    searchHistoryLayout.setVisibility(View.VISIBLE);
                    recyclerViewKeyword.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search. Returning false leaves the
                // event to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    ((InputMethodManager) searchKeyword.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    searchAction();
                }
                return false;
            }
        });
        // dip2px converts the spacing so history chips keep the same physical gaps at any screen
        // density.
        flowLayout.setAlignByCenter(1);
        flowLayout.setHorizontalSpacing(DisplayUtil.dip2px(10));
        flowLayout.setVerticalSpacing(DisplayUtil.dip2px(8));
        refreshView();

        recyclerViewKeyword.setLayoutManager(new LinearLayoutManager(this));
        keywordAdapter = new ActivitySearchKeywordAdapter(this);
        recyclerViewKeyword.setAdapter(keywordAdapter);
        keywordAdapter.setItemClickListener(new BaseAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(String s, int position) {
                // Suggestions may carry red font tags around the matched part. Both quote styles
                // and the closing tag are stripped, so only plain text reaches the box and the
                // history. For example, <font color='red'>pump</font> 2 becomes pump 2. Setting
                // the text also fires the TextWatcher, which requests suggestions again.
                searchKeyword.setText(keywordAdapter.getDataList().get(position).replace("<font color=\"red\">", "").replace("<font color='red'>", "").replace("</font>", ""));
                searchKeyword.setSelection(searchKeyword.getText().length());
                // Uses the same branching as searchAction, applied to the tapped suggestion.
                if (mainFlag) {
                    if (!TextUtils.isEmpty(searchKeyword.getText().toString())) {
                        refreshHistoryData(searchKeyword.getText().toString());
                        refreshView();

                        Intent intent = new Intent(ProductSearchActivity.this.getContext(), ProductSearchResultListActivity.class);
                        intent.putExtra("data", searchKeyword.getText().toString());
                        intent.putExtra("maintenanceOrderId", maintenanceOrderId);
                        intent.putExtra("maintenanceOrderCount", maintenanceOrderCount);
                        intent.putExtra("typeInfo", typeInfo);
                        intent.putExtra("platform", platform);
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast("请输入要搜索的内容");
                    }
                } else {
                    if (!TextUtils.isEmpty(searchKeyword.getText().toString())) {
                        refreshHistoryData(searchKeyword.getText().toString());
                        refreshView();
                        EventBus.getDefault().post(new ProductSearchEvent(searchKeyword.getText().toString()));
                    } else {
                        EventBus.getDefault().post(new ProductSearchEvent(null));
                    }
                    finish();
                }
            }
        });
    }

    @Override
    public void setData() {
        // Opens the keyboard at once. A prefilled keyword goes in with the cursor at its end, and
        // setting it fires the TextWatcher, which requests suggestions.
        SoftInputUtil.showSoftInput(this, searchKeyword);
        if (!TextUtils.isEmpty(keyword)) {
            searchKeyword.setText(keyword);
            searchKeyword.setSelection(keyword.length());
        } else {
            searchKeyword.setText("");
            searchKeyword.setSelection(0);
        }
    }

    @Override
    public ProductSearchPresenter injectPresenter() {
        return new ProductSearchPresenter(this);
    }

    @OnClick(R2.id.btnBack)
    public void btnBack(View view) {
        finish();
    }

    @OnClick(R2.id.btnSearch)
    public void btnSearch(View view) {
        searchAction();
    }

    /**
     * Checks the box before acting. In main mode an empty box only shows a toast and nothing is
     * saved. Otherwise an empty box still posts an event with a null keyword, and the screen
     * closes in both cases.
     */
    private void searchAction() {
        if (mainFlag) {
            if (!TextUtils.isEmpty(searchKeyword.getText().toString())) {
                refreshHistoryData(searchKeyword.getText().toString());
                refreshView();

                Intent intent = new Intent(ProductSearchActivity.this.getContext(), ProductSearchResultListActivity.class);
                intent.putExtra("data", searchKeyword.getText().toString());
                intent.putExtra("maintenanceOrderId", maintenanceOrderId);
                intent.putExtra("maintenanceOrderCount", maintenanceOrderCount);
                intent.putExtra("typeInfo", typeInfo);
                intent.putExtra("platform", platform);
                startActivity(intent);
            } else {
                ToastUtil.showToast("请输入要搜索的内容");
            }
        } else {
            if (!TextUtils.isEmpty(searchKeyword.getText().toString())) {
                refreshHistoryData(searchKeyword.getText().toString());
                refreshView();
                EventBus.getDefault().post(new ProductSearchEvent(searchKeyword.getText().toString()));
            } else {
                EventBus.getDefault().post(new ProductSearchEvent(null));
            }
            finish();
        }
    }

    /**
     * Moves word to the front of the history and saves it. Example: with [b, a] and word a, the
     * loop removes a, giving [b]; reverse gives [b], add gives [b, a], and reverse again gives [a,
     * b]. The break right after remove is needed, because continuing the for-each after a removal
     * throws ConcurrentModificationException.
     */
    public void refreshHistoryData(String word) {
        Gson gson = new Gson();
        //判重处理
        for (String historyItem : searchHistoryList) {
            if (word.equals(historyItem)) {
                searchHistoryList.remove(historyItem);
                break;
            }
        }
        // If 30 entries remain after the duplicate check, the last one (the oldest) is dropped, so
        // adding word leaves 30.
        if (searchHistoryList != null && searchHistoryList.size() >= 30) {
            searchHistoryList.remove(searchHistoryList.size() - 1);
        }
        // Reversing, appending and reversing back places the word at index 0.
        Collections.reverse(searchHistoryList);
        searchHistoryList.add(word);
        Collections.reverse(searchHistoryList);

        SPUtils.put(this, PRODUCT_SEARCH_HISTORY, gson.toJson(searchHistoryList));
    }

    @OnClick(R2.id.btnClear)
    public void btnClear(View view) {
        // The empty string matches the emptiness check in initData, so the next launch starts with
        // a new list.
        SPUtils.put(this, PRODUCT_SEARCH_HISTORY, "");
        searchHistoryList.clear();
        refreshView();
    }

    /**
     * Rebinds every chip on each call. It then shows either the chips with the clear button or the
     * no-data text.
     */
    public void refreshView() {
        flowLayout.setAdapter(searchHistoryList, com.calridex.yigong.product.R.layout.activity_search_history_item_layout, new FlowLayout.ItemView<String>() {

            @Override
            protected void getCover(final String info, FlowLayout.ViewHolder holder, View contentView, final int position) {
                holder.setText(com.calridex.yigong.product.R.id.keyword, info);
            }

            @Override
            protected void onItemClick(final String info, int position, FlowLayout.ViewHolder holder) {
                searchKeyword.setText(info);
                searchKeyword.setSelection(info.length());
                if (!TextUtils.isEmpty(searchKeyword.getText().toString())) {
                    refreshHistoryData(searchKeyword.getText().toString());
                    refreshView();

                    Intent intent = new Intent(ProductSearchActivity.this.getContext(), ProductSearchResultListActivity.class);
                    intent.putExtra("data", searchKeyword.getText().toString());
                    intent.putExtra("maintenanceOrderId", maintenanceOrderId);
                    intent.putExtra("maintenanceOrderCount", maintenanceOrderCount);
                    intent.putExtra("typeInfo", typeInfo);
                    intent.putExtra("platform", platform);
                    startActivity(intent);
                }
            }
        });
        // An empty history hides the clear button, so btnClear can only be pressed while there are
        // entries.
        if (searchHistoryList.size() > 0) {
            flowLayout.setVisibility(View.VISIBLE);
            btnClear.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
        } else {
            flowLayout.setVisibility(View.GONE);
            btnClear.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Presenter callback with suggestion strings, which may contain font markup. It shows the
     * suggestion list in place of the history panel.
     */
    @Override
    public void setKeywordList(List<String> strings) {
        searchHistoryLayout.setVisibility(View.GONE);
        recyclerViewKeyword.setVisibility(View.VISIBLE);
        keywordAdapter.refresh(strings);
    }
}
