/*
 * Looks up the activity's ViewPager and SmartTabLayout by id and stores them in its fields, then
 * clears both on unbind. viewPager is bound first, so a layout missing both views reports the
 * pager. The constructors differ only in the root they search. unbind can succeed once.
 */
package com.calridex.yigong.message.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.yigong.common.view.smarttablayout.SmartTabLayout;
import com.calridex.yigong.message.R;

public class KnowledgeListActivity_ViewBinding implements Unbinder {
    private KnowledgeListActivity target;

    @UiThread
    public KnowledgeListActivity_ViewBinding(KnowledgeListActivity target) {
        // Uses the window's decor view as the search root, so the content view must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KnowledgeListActivity_ViewBinding(KnowledgeListActivity target, View source) {
        this.target = target;

        // Each lookup throws on a missing id or a wrong view type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SmartTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KnowledgeListActivity target = this.target;
        // A second unbind throws instead of quietly nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        // The activity must not use either field after this point.
        target.tabLayout = null;
    }
}
