/*
 * Binds the activity's tab strip and view pager fields to their views in the layout, and nulls
 * both on unbind. Lookups happen in the constructor, so the activity's content must already be set
 * when the binding is created. The one-argument form searches the activity's window decor view.
 * Calling unbind a second time throws.
 */
package com.calridex.yigong.me.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.yigong.common.view.smarttablayout.SmartTabLayout;
import com.calridex.yigong.me.R;

/**
 * Binds CouponListActivity's tab strip and pager; no click handlers.
 */
public class CouponListActivity_ViewBinding implements Unbinder {
  private CouponListActivity target;

  @UiThread
  public CouponListActivity_ViewBinding(CouponListActivity target) {
    // Searches the whole window, so both views only need to exist somewhere in the activity's
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponListActivity_ViewBinding(CouponListActivity target, View source) {
    this.target = target;

    // Each lookup throws on a missing id or a wrong view type, so a layout without either view
    // fails here instead of later.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListActivity target = this.target;
    // Guards against a double unbind; the target is read into a local before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
