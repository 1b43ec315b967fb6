/*
 * Shows a first-run guide of four pages inflated from layouts into a ViewPager, with four dot
 * indicators below. The dot for the current page uses welcome_dot and the other three use
 * welcome_dot_gray. onCreate stores a "welcomeFlag" preference as true before building the pages,
 * so the guide counts as seen as soon as it opens. The start button on the fourth page routes to
 * the main activity and finishes this one.
 */
package com.calridex.yigong.account.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.calridex.yigong.account.R;
import com.calridex.yigong.account.R2;
import com.calridex.yigong.common.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter path used by other code to open this guide.
 */
@Route(path = "/welcome/activity")
public class WelcomeActivity extends RxAppCompatActivity {

    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.dot1)
    View dot1;
    @BindView(R2.id.dot2)
    View dot2;
    @BindView(R2.id.dot3)
    View dot3;
    @BindView(R2.id.dot4)
    View dot4;

    /**
     * Page views in display order; a view's index equals its ViewPager position, and the adapter's
     * count is this list's size.
     */
    private List<View> views = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_act_layout);
        // Binding must follow setContentView because it searches the content just set, and
        // initView uses the bound fields.
        ButterKnife.bind(this);

        initData();
        initView();
    }

    public void initData() {
        // The flag is written when the guide opens, not when it is completed, so leaving early
        // still marks it as seen.
        SPUtils.put(getApplicationContext(), "welcomeFlag", true); // 标明已经看过引导页
    }

    public void initView() {
        // The dots start in the page-0 state by hand, because the page listener is attached after
        // the adapter and gets no call for the initial page.
        dot1.setBackgroundResource(R.drawable.welcome_dot);
        dot2.setBackgroundResource(R.drawable.welcome_dot_gray);
        dot3.setBackgroundResource(R.drawable.welcome_dot_gray);
        dot4.setBackgroundResource(R.drawable.welcome_dot_gray);

        // Inflated with no parent; the adapter attaches each view to the ViewPager container when
        // its page is needed.
        View view1 = LayoutInflater.from(this).inflate(R.layout.welcome_pager1_layout,null);
        View view2 = LayoutInflater.from(this).inflate(R.layout.welcome_pager2_layout,null);
        View view3 = LayoutInflater.from(this).inflate(R.layout.welcome_pager3_layout,null);
        View view4 = LayoutInflater.from(this).inflate(R.layout.welcome_pager4_layout,null);
        views.add(view1);
        views.add(view2);
        views.add(view3);
        views.add(view4);

        //Button空间的点击事件
        TextView btnStart = (TextView) view4.findViewById(R.id.btnStart);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after navigation takes the guide off the back stack, so Back from the
                // main screen does not return here.
                ARouter.getInstance().build("/main/activity").navigation();
                finish();
            }

        });

        //创建PagerAdapter
        PagerAdapter pagerAdapter = new PagerAdapter() {
            //数据源的长度
            @Override
            public int getCount() {
                // Always 4, because exactly four views are added above.
                return views.size();
            }

            //instantiateItem：将数据填充到View中；destroyItem：视图滑出缓存区域后调用，执行移除操作。
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The same stored view is returned as the page key, which isViewFromObject then
                // matches by identity.
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The view is detached from the container but stays in the list, so paging back
                // re-adds the same instance.
                container.removeView(views.get(position));
            }

            //设置view参数为位置对象的下标和该下标对应的显示内容是否一致
            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        };

        //为viewpager设置适配器
        viewPager.setAdapter(pagerAdapter);

        //为viewpager设置翻页监听器
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                //更改小圆点的显示样式
                switch (position) {
                    case 0:
                        dot1.setBackgroundResource(R.drawable.welcome_dot);
                        dot2.setBackgroundResource(R.drawable.welcome_dot_gray);
                        dot3.setBackgroundResource(R.drawable.welcome_dot_gray);
                        dot4.setBackgroundResource(R.drawable.welcome_dot_gray);
                        break;
                    case 1:
                        dot1.setBackgroundResource(R.drawable.welcome_dot_gray);
                        dot2.setBackgroundResource(R.drawable.welcome_dot);
                        dot3.setBackgroundResource(R.drawable.welcome_dot_gray);
                        dot4.setBackgroundResource(R.drawable.welcome_dot_gray);
                        break;
                    case 2:
                        dot1.setBackgroundResource(R.drawable.welcome_dot_gray);
                        dot2.setBackgroundResource(R.drawable.welcome_dot_gray);
                        dot3.setBackgroundResource(R.drawable.welcome_dot);
                        dot4.setBackgroundResource(R.drawable.welcome_dot_gray);
                        break;
                    case 3:
                        dot1.setBackgroundResource(R.drawable.welcome_dot_gray);
                        dot2.setBackgroundResource(R.drawable.welcome_dot_gray);
                        dot3.setBackgroundResource(R.drawable.welcome_dot_gray);
                        dot4.setBackgroundResource(R.drawable.welcome_dot);
                        break;
                    default:
                        break;
                }
            }

            // The interface requires this callback and onPageScrollStateChanged below; this screen
            // ignores both.
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

        });

    }
}
