/*
 * Connects ActivitySearchActivity's annotated fields and click handlers to views in its layout,
 * and undoes that on unbind. The constructor finds each view by id, casts it to the field's type
 * and assigns it on the target. Three views also get debounced click listeners that call btnClear,
 * btnBack and btnSearch on the target. The target and those three views are kept so unbind can
 * null every field and detach the listeners; unbind may run only once.
 */
package com.calridex.yigong.product.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.common.view.ClearEditText;
import com.calridex.yigong.common.view.FlowLayout;
import com.calridex.yigong.product.R;

public class ActivitySearchActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as already cleared.
   */
  private ActivitySearchActivity target;

  /**
   * Held only so unbind can detach this view's click listener.
   */
  private View btnClearView;

  private View btnBackView;

  private View btnSearchView;

  @UiThread
  public ActivitySearchActivity_ViewBinding(ActivitySearchActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySearchActivity_ViewBinding(final ActivitySearchActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, the lookup fails, and its message names
    // the quoted field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.searchHistoryLayout = Utils.findRequiredViewAsType(source, R.id.searchHistoryLayout, "field 'searchHistoryLayout'", ConstraintLayout.class);
    target.searchKeyword = Utils.findRequiredViewAsType(source, R.id.searchKeyword, "field 'searchKeyword'", ClearEditText.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    // btnClear is both a field and a click target, so the view is found once, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btnClear, "field 'btnClear' and method 'btnClear'");
    target.btnClear = Utils.castView(view, R.id.btnClear, "field 'btnClear'", TextView.class);
    btnClearView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a fast
    // double tap reaches the target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClear(p0);
      }
    });
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", ConstraintLayout.class);
    target.recyclerViewKeyword = Utils.findRequiredViewAsType(source, R.id.recyclerViewKeyword, "field 'recyclerViewKeyword'", RecyclerView.class);
    // btnBack and btnSearch have no fields; only their click listeners are wired.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'btnSearch'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSearch(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySearchActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchHistoryLayout = null;
    target.searchKeyword = null;
    target.flowLayout = null;
    target.btnClear = null;
    target.noData = null;
    target.noDataLayout = null;
    target.recyclerViewKeyword = null;

    // Detaching the listeners stops these views from calling into the released target.
    btnClearView.setOnClickListener(null);
    btnClearView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
