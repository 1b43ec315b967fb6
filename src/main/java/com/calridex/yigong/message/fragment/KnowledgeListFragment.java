/*
 * Shows one list page whose rows come from ArticleListPresenter. setData builds a new
 * ArticleListRequest for knowledge articles in the stored category and hands it to refreshData,
 * while load-more only asks the presenter for the next page. The presenter answers through
 * refreshData, which replaces the adapter's items, and loadMoreData, which appends to them.
 * categoryId travels in the arguments set by getInstance, so the fragment must be built through it
 * to carry a filter. Tapping a row opens ArticleDetailActivity with that row's title and id.
 */
package com.calridex.yigong.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.common.base.BaseRefreshFragment;
import com.calridex.yigong.message.R;
import com.calridex.yigong.message.activity.ArticleDetailActivity;
import com.calridex.yigong.message.adapter.KnowledgeListAdapter;
import com.calridex.yigong.message.mvp.contract.ArticleListContract;
import com.calridex.yigong.message.mvp.model.ArticleListModel;
import com.calridex.yigong.message.mvp.presenter.ArticleListPresenter;
import com.calridex.yigong.middleware.entity.message.ArticleInfo;
import com.calridex.yigong.middleware.request.message.ArticleListRequest;

import java.util.List;

/**
 * One page of the knowledge base: the "Knowledge" articles of one category (all of them when the
 * category has no id), paged; a tap opens the article.
 */
public class KnowledgeListFragment extends BaseRefreshFragment<ArticleListModel, ArticleListContract.View<ArticleInfo>,
        ArticleListPresenter, ArticleInfo> implements ArticleListContract.View<ArticleInfo> {

    /** List kind handed to the presenter: knowledge articles. */
    private static final int TYPE_KNOWLEDGE = 1;

    private RecyclerView recyclerView;
    private KnowledgeListAdapter adapter;
    /**
     * Null means no category filter; it is set once, in initData.
     */
    private String categoryId;

    /**
     * A null categoryId is stored as is and later sent as no category.
     */
    public static Fragment getInstance(String categoryId) {
        KnowledgeListFragment fragment = new KnowledgeListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onBindLayout() {
        return R.layout.knowledge_list_fra_layout;
    }

    @Override
    public void initData() {
        // The fragment shows no toolbar of its own, which is why getToolbarTitle returns null.
        setEnableToolbar(false);
        // Missing arguments give a null category, the same as getInstance(null).
        categoryId = getArguments() == null ? null : getArguments().getString("categoryId");
    }

    @Override
    public void initView(View rootView) {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new KnowledgeListAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        // Uses the extra keys that ArticleDetailActivity reads: "title" for the screen title until
        // the article loads, and "id" for the lookup.
        adapter.setItemClickListener(new BaseAdapter.OnItemClickListener<ArticleInfo>() {
            @Override
            public void onItemClick(ArticleInfo info, int position) {
                Intent intent = new Intent(mActivity, ArticleDetailActivity.class);
                intent.putExtra("title", info.getTitle());
                intent.putExtra("id", info.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void setData() {
        // A new request is built on each call, with the type and category set from scratch.
        ArticleListRequest request = new ArticleListRequest();
        request.setType("Knowledge");
        request.setCategoryId(categoryId);
        presenter.refreshData(request);
    }

    @Override
    public ArticleListPresenter initPresenter() {
        // The presenter gets the list kind when it is created, apart from the request's type
        // string.
        return new ArticleListPresenter(mActivity, TYPE_KNOWLEDGE);
    }

    @Override
    protected int onBindRreshLayout() {
        // Id of the refresh container in knowledge_list_fra_layout that the base class drives.
        return R.id.refreshLayout;
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Override
    public void refreshData(List<ArticleInfo> list) {
        // Replaces everything shown, so a refresh never keeps rows from the previous list.
        adapter.refresh(list);
    }

    @Override
    public void loadMoreData(List<ArticleInfo> list) {
        // Appends the new page after the rows already shown.
        adapter.addAll(list);
    }

    @Override
    public void onRefreshEvent() {
        // Always refresh with this page's filter (type and category).
        setData();
    }

    @Override
    public void onLoadMoreEvent() {
        // Passes no request: the next page comes from whatever the presenter kept from the last
        // refresh.
        presenter.loadMoreData();
    }

    /**
     * Left empty, so an auto-load event does nothing on this page.
     */
    @Override
    public void onAutoLoadEvent() {

    }
}
