/*
 * Binds MacListActivity's view fields and click handlers to views found by id under a root view,
 * and undoes that binding in unbind. The constructor looks up each id once and stores it in the
 * matching activity field. For clickable ids it also installs a debouncing listener that forwards
 * the click to the activity method of the same purpose, and it keeps that view in a private field
 * here, because several of them (back, brand, space, confirm and reset buttons) have no field on
 * the activity. unbind is valid at most once after construction: it nulls the activity fields,
 * detaches each listener and drops the stored views.
 */
package com.calridex.yigong.product.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.common.view.ClearEditText;
import com.calridex.yigong.product.R;

public class MacListActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, kept until unbind; a null value marks the binding as already cleared and
   * is what the guard in unbind checks.
   */
  private MacListActivity target;

  /**
   * Each private View field holds a view that received a click listener, so unbind can remove it;
   * the twelve tracked here are exactly the listener views, while plain lookups need only their
   * activity field nulled.
   */
  private View typeFlagLayoutView;

  private View filterFlagLayoutView;

  private View errorDataView;

  private View btnBackView;

  private View brandFlagLayoutView;

  private View macSpaceView;

  private View btnConfirmMacView;

  private View btnResetMacView;

  private View spaceItemView;

  private View partSpaceView;

  private View btnResetPartView;

  private View btnConfirmPartView;

  @UiThread
  public MacListActivity_ViewBinding(MacListActivity target) {
    // Searches from the window's decor view, so every id below must exist somewhere in the
    // activity's window; binding before the layout is set makes the first required lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MacListActivity_ViewBinding(final MacListActivity target, View source) {
    this.target = target;

    // Reused as scratch for each id that needs a listener, with or without an activity field.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent, and also fails when the view is not of the given class, so a layout that drops or
    // retypes a view fails here at bind time instead of later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Ids with both a field and a handler are looked up once; castView type-checks the same view
    // for the field while the untyped reference receives the listener.
    view = Utils.findRequiredView(source, R.id.typeFlagLayout, "field 'typeFlagLayout' and method 'typeFlagLayout'");
    target.typeFlagLayout = Utils.castView(view, R.id.typeFlagLayout, "field 'typeFlagLayout'", FrameLayout.class);
    typeFlagLayoutView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one is released
    // on the next frame, so a rapid double tap reaches typeFlagLayout once. The anonymous class
    // captures target, which is why unbind must clear these listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.typeFlagLayout(clickedView);
      }
    });
    target.typeFlag = Utils.findRequiredViewAsType(source, R.id.typeFlag, "field 'typeFlag'", TextView.class);
    // typeSpace is bound as a plain View, so no type check is applied to it.
    target.typeSpace = Utils.findRequiredView(source, R.id.typeSpace, "field 'typeSpace'");
    view = Utils.findRequiredView(source, R.id.filterFlagLayout, "field 'filterFlagLayout' and method 'filterFlagLayout'");
    target.filterFlagLayout = Utils.castView(view, R.id.filterFlagLayout, "field 'filterFlagLayout'", FrameLayout.class);
    filterFlagLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.filterFlagLayout(clickedView);
      }
    });
    target.filterFlag = Utils.findRequiredViewAsType(source, R.id.filterFlag, "field 'filterFlag'", TextView.class);
    target.brandFlag = Utils.findRequiredViewAsType(source, R.id.brandFlag, "field 'brandFlag'", TextView.class);
    target.typeListLayout = Utils.findRequiredViewAsType(source, R.id.typeListLayout, "field 'typeListLayout'", ConstraintLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.partBrandLayout = Utils.findRequiredViewAsType(source, R.id.partBrandLayout, "field 'partBrandLayout'", ConstraintLayout.class);
    target.recyclerViewPart = Utils.findRequiredViewAsType(source, R.id.recyclerViewPart, "field 'recyclerViewPart'", RecyclerView.class);
    target.searchPartEditText = Utils.findRequiredViewAsType(source, R.id.searchPartEditText, "field 'searchPartEditText'", ClearEditText.class);
    target.macBrandLayout = Utils.findRequiredViewAsType(source, R.id.macBrandLayout, "field 'macBrandLayout'", ConstraintLayout.class);
    target.recyclerViewMac = Utils.findRequiredViewAsType(source, R.id.recyclerViewMac, "field 'recyclerViewMac'", RecyclerView.class);
    target.searchMacEditText = Utils.findRequiredViewAsType(source, R.id.searchMacEditText, "field 'searchMacEditText'", ClearEditText.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.errorData, "field 'errorData' and method 'errorData'");
    target.errorData = Utils.castView(view, R.id.errorData, "field 'errorData'", TextView.class);
    errorDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.errorData(clickedView);
      }
    });
    // btnBack has a handler but no activity field; btnBackView is the only reference that lets
    // unbind detach its listener.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnBack(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.brandFlagLayout, "method 'brandLayout'");
    brandFlagLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.brandLayout(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.macSpace, "method 'macSpace'");
    macSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.macSpace(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirmMac, "method 'btnConfirmMac'");
    btnConfirmMacView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnConfirmMac(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnResetMac, "method 'btnResetMac'");
    btnResetMacView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnResetMac(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.spaceItem, "method 'spaceItem'");
    spaceItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.spaceItem(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.partSpace, "method 'partSpace'");
    partSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.partSpace(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnResetPart, "method 'btnResetPart'");
    btnResetPartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnResetPart(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirmPart, "method 'btnConfirmPart'");
    btnConfirmPartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnConfirmPart(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MacListActivity target = this.target;
    // A second call finds target already null and throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the steps below means any later call trips the guard, even if one
    // of those steps throws.
    this.target = null;

    // Nulling the activity fields stops code running after unbind from reaching views of a
    // discarded layout; a later dereference throws NullPointerException instead.
    target.recyclerView = null;
    target.typeFlagLayout = null;
    target.typeFlag = null;
    target.typeSpace = null;
    target.filterFlagLayout = null;
    target.filterFlag = null;
    target.brandFlag = null;
    target.typeListLayout = null;
    target.gridView = null;
    target.partBrandLayout = null;
    target.recyclerViewPart = null;
    target.searchPartEditText = null;
    target.macBrandLayout = null;
    target.recyclerViewMac = null;
    target.searchMacEditText = null;
    target.noData = null;
    target.errorData = null;

    // Setting the listener to null breaks the path from each view back to the captured activity;
    // the view reference is then dropped from this object too.
    typeFlagLayoutView.setOnClickListener(null);
    typeFlagLayoutView = null;
    filterFlagLayoutView.setOnClickListener(null);
    filterFlagLayoutView = null;
    errorDataView.setOnClickListener(null);
    errorDataView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    brandFlagLayoutView.setOnClickListener(null);
    brandFlagLayoutView = null;
    macSpaceView.setOnClickListener(null);
    macSpaceView = null;
    btnConfirmMacView.setOnClickListener(null);
    btnConfirmMacView = null;
    btnResetMacView.setOnClickListener(null);
    btnResetMacView = null;
    spaceItemView.setOnClickListener(null);
    spaceItemView = null;
    partSpaceView.setOnClickListener(null);
    partSpaceView = null;
    btnResetPartView.setOnClickListener(null);
    btnResetPartView = null;
    btnConfirmPartView.setOnClickListener(null);
    btnConfirmPartView = null;
  }
}
