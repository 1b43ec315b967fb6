/*
 * Connects a MacDetailActivity to its layout: the constructor finds each required view under a
 * root view and stores it in a field of the activity. It also attaches debounced click listeners
 * that forward taps to the activity's btnBack, btnShare and gotoService methods. The five
 * clickable views are kept in fields here so that unbind can later remove their listeners. Binding
 * must run on the UI thread, and unbind works once; a second call throws.
 */
package com.calridex.yigong.product.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.calridex.yigong.product.R;

public class MacDetailActivity_ViewBinding implements Unbinder {
  private MacDetailActivity target;

  /**
   * Kept only so unbind can remove this listener, since the activity's btnBack field is set to
   * null before that happens.
   */
  private View btnBackClickView;

  private View btnShareClickView;

  private View btnBack2ClickView;

  private View btnShare2ClickView;

  private View checkListLayoutClickView;

  @UiThread
  public MacDetailActivity_ViewBinding(MacDetailActivity target) {
    // Searches from the window's decor view, so the whole activity hierarchy is covered. Every
    // lookup is required, so the layout holding these ids must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MacDetailActivity_ViewBinding(final MacDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is not found or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.statusLayout = Utils.findRequiredView(source, R.id.statusLayout, "field 'statusLayout'");
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'btnBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackClickView = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks on any debounced view until
    // the main thread re-enables them, so a quick double tap calls btnBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnBack(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'btnShare'");
    target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", ImageView.class);
    btnShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnShare(clickedView);
      }
    });
    // The second back and share buttons call the same activity methods as the first pair, so both
    // buttons of each pair behave alike.
    view = Utils.findRequiredView(source, R.id.btnBack2, "field 'btnBack2' and method 'btnBack'");
    target.btnBack2 = Utils.castView(view, R.id.btnBack2, "field 'btnBack2'", ImageView.class);
    btnBack2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnBack(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare2, "field 'btnShare2' and method 'btnShare'");
    target.btnShare2 = Utils.castView(view, R.id.btnShare2, "field 'btnShare2'", ImageView.class);
    btnShare2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnShare(clickedView);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.picLayout, "field 'picLayout'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.currentPage = Utils.findRequiredViewAsType(source, R.id.currentPage, "field 'currentPage'", TextView.class);
    target.totalPage = Utils.findRequiredViewAsType(source, R.id.totalPage, "field 'totalPage'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", ConstraintLayout.class);
    // A tap on this layout calls gotoService rather than a method named after the layout.
    view = Utils.findRequiredView(source, R.id.checkListLayout, "field 'checkListLayout' and method 'gotoService'");
    target.checkListLayout = Utils.castView(view, R.id.checkListLayout, "field 'checkListLayout'", ConstraintLayout.class);
    checkListLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gotoService(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MacDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of running the nulling steps
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields to null drops the activity's references to its views once the binding
    // is released.
    target.appBarLayout = null;
    target.statusLayout = null;
    target.titleLayout = null;
    target.btnBack = null;
    target.btnShare = null;
    target.btnBack2 = null;
    target.btnShare2 = null;
    target.tabLayout = null;
    target.picLayout = null;
    target.recyclerView = null;
    target.viewPager = null;
    target.currentPage = null;
    target.totalPage = null;
    target.bottomLayout = null;
    target.checkListLayout = null;

    // Each anonymous listener captured target, so removing it stops the view from keeping the
    // activity reachable.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    btnShareClickView.setOnClickListener(null);
    btnShareClickView = null;
    btnBack2ClickView.setOnClickListener(null);
    btnBack2ClickView = null;
    btnShare2ClickView.setOnClickListener(null);
    btnShare2ClickView = null;
    checkListLayoutClickView.setOnClickListener(null);
    checkListLayoutClickView = null;
  }
}
