package com.calridex.yigong.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calridex.testing.AppTest;
import com.calridex.yigong.common.provider.IMessagePovider;
import com.calridex.yigong.message.activity.ArticleDetailActivity;
import com.calridex.yigong.message.activity.HeadlineListActivity;
import com.calridex.yigong.message.activity.KnowledgeListActivity;
import com.calridex.yigong.message.activity.MessageListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The message jobs, each from its route against the stand-in server. */
@Config(qualifiers = "w400dp-h1400dp")
public class MessageJobsTest extends AppTest {

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.recyclerView);
    }

    private void tap(RecyclerView list, int position) {
        click(row(list, position).findViewById(R.id.contentLayout));
    }

    /** Notices with the unread count; a tapped notice is marked read (the last row too) and opens its link. */
    @Test
    public void notices() {
        loggedIn();
        MessageListActivity notices = route(path("/message/activity"), MessageListActivity.class);
        waitText(notices, R.id.title, "消息(3)");
        RecyclerView list = list(notices.getWindow().getDecorView());
        tap(list, 2); // the purchase order notice
        assertEquals("com.calridex.yigong.order.activity.OrderDetailActivity", startedClass());
        waitText(notices, R.id.title, "消息(2)");
        tap(list, 4); // the last one, no link
        waitText(notices, R.id.title, "消息(1)");
        ((SmartRefreshLayout) notices.findViewById(R.id.refreshLayout)).autoRefresh();
        idle();
        waitText(notices, R.id.msgCount, "1条未读消息");
        assertEquals("消息(1)", text(notices, R.id.title));
    }

    /** The message tab of "/message/main" in a plain host; mark all read. */
    @Test
    public void messageTab() {
        loggedIn();
        Host host = open(Host.class, null);
        Fragment tab = ((IMessagePovider) path("/message/main").navigation()).getMainMessageProvider();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        waitText(host, R.id.title, "消息(3)");
        waitText(host, R.id.msgCount, "3条未读消息");
        click(host, R.id.btnMarkAllRead);
        waitText(host, R.id.msgCount, "0条未读消息");
        assertEquals("消息", text(host, R.id.title));
    }

    /** Headlines (News only, also after a pull to refresh, paged by pull-up); a tap opens the article. */
    @Test
    public void headlines() {
        HeadlineListActivity headlines = route(path("/message/headline"), HeadlineListActivity.class);
        RecyclerView list = list(headlines.getWindow().getDecorView());
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = headlines.findViewById(R.id.refreshLayout);
        list.scrollToPosition(9); // at the end a pull-up loads page 2; then load-more stops
        idle();
        pull(refresh, -400);
        waitFor(() -> list.getAdapter().getItemCount() == 12 && texts(refresh).contains("没有更多数据了"));
        pull(refresh, -400); // a pull-up at the end loads nothing more
        assertTrue(texts(refresh).contains("没有更多数据了") && list.getAdapter().getItemCount() == 12);
        refresh.autoRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        click(row(list, 0));
        ArticleDetailActivity detail = next(ArticleDetailActivity.class);
        assertEquals("易供平台年终配件特惠开启", detail.getTitle().toString());
        waitFor(() -> !text(detail, R.id.articleContent).isEmpty());
    }

    /** Knowledge base: one tab per category, each with its own articles; open one. */
    @Test
    public void knowledge() {
        KnowledgeListActivity knowledge = route(path("/message/knowledge"), KnowledgeListActivity.class);
        ViewPager pager = knowledge.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals("保养知识", pager.getAdapter().getPageTitle(0));
        pager.setCurrentItem(1);
        idle();
        RecyclerView list = list(((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView());
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(row(list, 0));
        ArticleDetailActivity detail = next(ArticleDetailActivity.class);
        assertEquals("液压系统无力的常见原因", detail.getTitle().toString());
    }

    /** Article detail by its route. */
    @Test
    public void articleDetail() {
        ArticleDetailActivity detail = route(path("/message/article/detail/activity").withString("id", "ar2").withString("title", "头条"),
                ArticleDetailActivity.class);
        assertEquals("头条", detail.getTitle().toString());
        waitText(detail, R.id.articleTitle, "工程机械行业12月开工率回升");
        assertFalse(text(detail, R.id.articleContent).isEmpty());
    }
}
