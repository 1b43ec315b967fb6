/*
 * Runs in the order of the base activity's hooks. initData reads the intent extras, initView
 * styles the toolbar and finds the two text views, and setData asks the presenter for the article,
 * which later reaches setDetail. articleId carries the extra from initData to setData, so initData
 * has to run before setData.
 */
package com.calridex.yigong.message.activity;

import android.text.Html;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calridex.yigong.common.base.BaseMvpActivity;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.message.R;
import com.calridex.yigong.message.mvp.contract.ArticleDetailContract;
import com.calridex.yigong.message.mvp.model.ArticleDetailModel;
import com.calridex.yigong.message.mvp.presenter.ArticleDetailPresenter;
import com.calridex.yigong.middleware.config.PathConstants;
import com.calridex.yigong.middleware.entity.message.ArticleInfo;

/**
 * Shows one article (headline or knowledge): the "id" extra picks it on the server, the "title"
 * extra titles the screen until the article arrives.
 */
@Route(path = PathConstants.ARTICLE_DETAIL_ACTIVITY)
public class ArticleDetailActivity extends BaseMvpActivity<ArticleDetailModel, ArticleDetailContract.View, ArticleDetailPresenter>
        implements ArticleDetailContract.View {

    private TextView articleTitle;
    private TextView articleContent;

    /**
     * Sent to the presenter as read, including null when the intent has no "id" extra.
     */
    private String articleId;

    @Override
    public ArticleDetailPresenter injectPresenter() {
        return new ArticleDetailPresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.article_detail_act_layout;
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        // A missing extra gives an empty title instead of null.
        setTitle(title == null ? "" : title);
        articleId = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        // The status bar and toolbar both take bg_color, so the top of the screen reads as one
        // band.
        StatusBarUtils.setStatusBarMode(this, true, R.color.bg_color);
        mToolbar.setNavigationIcon(R.mipmap.shop_back);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_color));
        // Found by id because no binding class is used here; setDetail depends on initView having
        // set these fields.
        articleTitle = findViewById(R.id.articleTitle);
        articleContent = findViewById(R.id.articleContent);
    }

    @Override
    public void setData() {
        presenter.getArticleDetail(articleId);
    }

    @Override
    public void setDetail(ArticleInfo articleInfo) {
        // The server's title fills the body's headline; a null title shows as empty.
        articleTitle.setText(articleInfo.getTitle() == null ? "" : articleInfo.getTitle());
        // The body is HTML.
        articleContent.setText(Html.fromHtml(articleInfo.getContent()));
    }
}
