/*
 * Binds the product activity's tab layout, pager and search field from a root view, and sends
 * debounced clicks on btnSearch and btnBack to the matching activity methods. unbind nulls these
 * fields, detaches both listeners, and throws if it is called a second time.
 */
package com.calridex.yigong.store.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.common.view.ClearEditText;
import com.calridex.yigong.common.view.smarttablayout.SmartTabLayout;
import com.calridex.yigong.store.R;

public class StoreProductActivity_ViewBinding implements Unbinder {
  private StoreProductActivity target;

  /**
   * Keeps the btnSearch view so unbind can remove its listener.
   */
  private View view7f0b0064;

  /**
   * Keeps the btnBack view so unbind can remove its listener.
   */
  private View view7f0b0059;

  @UiThread
  public StoreProductActivity_ViewBinding(StoreProductActivity target) {
    // Uses the window's decor view as the root, so every id looked up below must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreProductActivity_ViewBinding(final StoreProductActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is missing from source or the view
    // has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.searchKeyword = Utils.findRequiredViewAsType(source, R.id.searchKeyword, "field 'searchKeyword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'btnSearch'");
    view7f0b0064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSearch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    view7f0b0059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreProductActivity target = this.target;
    // Clearing target before the fields makes any second unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.searchKeyword = null;

    // Both listeners capture target, so detaching them releases the activity from these views.
    view7f0b0064.setOnClickListener(null);
    view7f0b0064 = null;
    view7f0b0059.setOnClickListener(null);
    view7f0b0059 = null;
  }
}
