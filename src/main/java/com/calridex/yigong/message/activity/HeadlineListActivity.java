package com.calridex.yigong.message.activity;

import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.common.base.BaseRefreshActivity;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.message.R;
import com.calridex.yigong.message.R2;
import com.calridex.yigong.message.adapter.HeadlineListAdapter;
import com.calridex.yigong.message.mvp.contract.ArticleListContract;
import com.calridex.yigong.message.mvp.model.ArticleListModel;
import com.calridex.yigong.message.mvp.presenter.ArticleListPresenter;
import com.calridex.yigong.middleware.entity.message.ArticleInfo;
import com.calridex.yigong.middleware.request.message.ArticleListRequest;

import java.util.List;

/**
 * Lists articles of type "News" in a refreshable list, and opens the detail screen on tap.
 */
@Route(path = "/message/headline")
public class HeadlineListActivity extends BaseRefreshActivity<ArticleListModel, ArticleListContract.View<ArticleInfo>, ArticleListPresenter, ArticleInfo>
        implements ArticleListContract.View<ArticleInfo> {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    private HeadlineListAdapter adapter;

    @Override
    public ArticleListPresenter injectPresenter() {
        return new ArticleListPresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.headline_list_act_layout;
    }

    @Override
    public void initView() {
        setTitle("易头条");

        StatusBarUtils.setStatusBarMode(this, true, R.color.bg_color);
        mToolbar.setNavigationIcon(R.mipmap.shop_back);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_color));

        // The adapter is created here, before any data arrives, so the refresh and load-more
        // callbacks always have a list to fill.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HeadlineListAdapter(this);
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new BaseAdapter.OnItemClickListener<ArticleInfo>() {
            @Override
            public void onItemClick(ArticleInfo articleInfo, int position) {
                // The detail screen gets the article through the "title" and "id" extras.
                Intent intent = new Intent(getContext(), ArticleDetailActivity.class);
                intent.putExtra("title", articleInfo.getTitle());
                intent.putExtra("id", articleInfo.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Loads the first page of "News" articles; pull-to-refresh comes here too.
     */
    @Override
    public void setData() {
        ArticleListRequest request = new ArticleListRequest();
        request.setType("News");
        presenter.refreshData(request);
    }

    @Override
    protected int onBindRreshLayout() {
        return R.id.refreshLayout;
    }

    @Override
    public void refreshData(List<ArticleInfo> list) {
        // A refresh replaces the shown list, while load-more appends to it.
        adapter.refresh(list);
    }

    @Override
    public void loadMoreData(List<ArticleInfo> list) {
        adapter.addAll(list);
    }

    @Override
    public void onRefreshEvent() {
        setData();
    }

    @Override
    public void onLoadMoreEvent() {
        presenter.loadMoreData();
    }

    @Override
    public void onAutoLoadEvent() {

    }
}
