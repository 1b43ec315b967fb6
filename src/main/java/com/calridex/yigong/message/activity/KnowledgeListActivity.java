package com.calridex.yigong.message.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calridex.yigong.common.base.BaseMvpActivity;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.common.view.smarttablayout.SmartTabLayout;
import com.calridex.yigong.message.R;
import com.calridex.yigong.message.R2;
import com.calridex.yigong.message.adapter.KnowledgeListTabAdapter;
import com.calridex.yigong.message.mvp.contract.KnowledgeListContract;
import com.calridex.yigong.message.mvp.model.KnowledgeListModel;
import com.calridex.yigong.message.mvp.presenter.KnowledgeListPresenter;
import com.calridex.yigong.middleware.entity.message.ArticleCategoryInfo;
import com.calridex.yigong.middleware.request.message.ArticleCategoryRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows knowledge articles as one pager page per category, with a tab strip above the pages.
 */
@Route(path = "/message/knowledge")
public class KnowledgeListActivity extends BaseMvpActivity<KnowledgeListModel, KnowledgeListContract.View,
        KnowledgeListPresenter> implements KnowledgeListContract.View {

    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.tabLayout)
    SmartTabLayout tabLayout;

    private KnowledgeListTabAdapter adapter;

    @Override
    public int onBindLayout() {
        return R.layout.knowledge_list_act_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setTitle("知识库");

        StatusBarUtils.setStatusBarMode(this, true, R.color.bg_color);
        mToolbar.setNavigationIcon(R.mipmap.shop_back);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_color));

        // The listener is registered before any adapter exists. The tab styling below only makes
        // sense once setCategory has attached the pager.
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Restyles every tab on each page change. The selected tab is 16sp bold and the
                // others are 15sp normal, all in the same color.
                for (int i = 0; i < adapter.getCount(); i++) {
                    TextView textView = tabLayout.getTabAt(i).findViewById(R.id.custom_text);
                    if (position == i) {
                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_middle_color));
                        textView.setTextSize(16);
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_middle_color));
                        textView.setTextSize(15);
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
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
        ArticleCategoryRequest request = new ArticleCategoryRequest();
        // Asks for the "Knowledge" categories, and the result comes back through setCategory.
        request.setType("Knowledge");
        presenter.getArticleCategory(request);
    }

    @Override
    public KnowledgeListPresenter injectPresenter() {
        return new KnowledgeListPresenter(this);
    }

    /**
     * Builds the pager from the category list. This can run again, and each run replaces the
     * adapter.
     */
    @Override
    public void setCategory(List<ArticleCategoryInfo> list) {
        // A null or empty result becomes a single "无分类" category. The pager then always has at
        // least one page, and getTabAt(0) below always has a tab.
        if (list == null || list.size() <= 0) {
            list = new ArrayList<>();
            list.add(new ArticleCategoryInfo("无分类"));
        }

        // With only one category, the tab strip is hidden because there is nothing to switch
        // between.
        if (list.size() == 1) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }

        adapter = new KnowledgeListTabAdapter(getSupportFragmentManager(), getContext(), list);
        // Keeps every category page alive off screen, so moving between tabs does not rebuild
        // them. For 5 categories, all 5 fragments stay in memory.
        viewPager.setOffscreenPageLimit(list.size());
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);

        // The first tab is styled by hand because onPageSelected does not fire for the page shown
        // at start.
        TextView textView = tabLayout.getTabAt(0).findViewById(R.id.custom_text);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_middle_color));
        textView.setTextSize(16);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
}
