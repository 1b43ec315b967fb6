/*
 * Wires ActivityListActivity's tab layout, pager and right toolbar text from a root view, and
 * undoes this in unbind. A tap on rightText goes through a DebouncingOnClickListener into
 * target.rightText. The view is kept in rightTextView so unbind can detach the listener. unbind
 * nulls target first, so a second call throws.
 */
package com.calridex.yigong.product.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.common.view.smarttablayout.SmartTabLayout;
import com.calridex.yigong.product.R;

/**
 * Binds tabLayout, viewPager and the rightText click handler onto ActivityListActivity.
 */
public class ActivityListActivity_ViewBinding implements Unbinder {
  private ActivityListActivity target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View rightTextView;

  @UiThread
  public ActivityListActivity_ViewBinding(ActivityListActivity target) {
    // The window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityListActivity_ViewBinding(final ActivityListActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or the view has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rightText, "method 'rightText'");
    rightTextView = view;
    // DebouncingOnClickListener drops a click that follows a handled one too quickly, so a fast
    // double tap opens search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightText(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
