/*
 * Connects the product list screen's layout views to fields and click handlers on a
 * ProductListActivity, and later undoes those links. The constructor looks up each view under a
 * root view and assigns it to the activity's field, casting it to the expected widget type. For
 * clickable views it also installs a listener that forwards the click to the activity method of
 * the same name. The binding keeps its own reference to every view that got a listener. When
 * unbind runs, it clears the activity's fields, removes each listener through those references and
 * drops them.
 */
package com.calridex.yigong.product.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

/**
 * Implements Unbinder so the owner can release every view reference through one unbind call; an
 * instance is good for exactly one unbind, after which its target is null.
 */
public class ProductListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value is how unbind detects
   * that it has already run.
   */
  private ProductListActivity target;

  /**
   * Each view-typed field below holds one view that received a click listener, so unbind can
   * remove that listener later; they are the only references to views that have no matching field
   * on the activity.
   */
  private View view7f0b0072;

  private View view7f0b0267;

  private View view7f0b00db;

  private View view7f0b00ce;

  private View view7f0b00ed;

  private View view7f0b00ee;

  private View view7f0b01e4;

  private View view7f0b006d;

  private View view7f0b0268;

  private View view7f0b0067;

  private View view7f0b0156;

  private View view7f0b0075;

  private View view7f0b007c;

  private View view7f0b0078;

  private View view7f0b0076;

  private View view7f0b007d;

  private View view7f0b0202;

  private View view7f0b0190;

  private View view7f0b007e;

  private View view7f0b0077;

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window; the layout must already be in the window, or the first required lookup
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    // Reused scratch variable for the views that get click handlers, so one raw View can be both
    // cast into an activity field and stored for unbinding.
    View view;
    // findRequiredViewAsType looks up the id under source and casts it in one step; the quoted
    // description appears in the exception text when the view is missing or has the wrong type.
    target.searchKeyword = Utils.findRequiredViewAsType(source, R.id.searchKeyword, "field 'searchKeyword'", TextView.class);
    target.searchTextHint = Utils.findRequiredViewAsType(source, R.id.searchTextHint, "field 'searchTextHint'", TextView.class);
    // Views that need both a field and a click handler are found first as a plain View, so the
    // same object can be cast for the activity and also kept uncast in a binding field.
    view = Utils.findRequiredView(source, R.id.btnClear, "field 'btnClear' and method 'btnClear'");
    target.btnClear = Utils.castView(view, R.id.btnClear, "field 'btnClear'", ImageView.class);
    view7f0b0072 = view;
    // The debouncing listener ignores a click that comes in while an earlier debounced click is
    // still being handled. As a result, a fast double tap calls btnClear once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, passed through unchanged to the activity's handler.
        target.btnClear(p0);
      }
    });
    target.recommendFlag = Utils.findRequiredViewAsType(source, R.id.recommendFlag, "field 'recommendFlag'", CheckBox.class);
    target.selectBandName = Utils.findRequiredViewAsType(source, R.id.selectBandName, "field 'selectBandName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.typeFlagLayout, "field 'typeFlagLayout' and method 'typeFlagLayout'");
    target.typeFlagLayout = Utils.castView(view, R.id.typeFlagLayout, "field 'typeFlagLayout'", FrameLayout.class);
    view7f0b0267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.typeFlagLayout(p0);
      }
    });
    target.typeFlag = Utils.findRequiredViewAsType(source, R.id.typeFlag, "field 'typeFlag'", TextView.class);
    // typeSpace is assigned as a plain View with no cast, so any widget type with this id
    // satisfies the binding.
    target.typeSpace = Utils.findRequiredView(source, R.id.typeSpace, "field 'typeSpace'");
    view = Utils.findRequiredView(source, R.id.filterFlagLayout, "field 'filterFlagLayout' and method 'filterFlagLayout'");
    target.filterFlagLayout = Utils.castView(view, R.id.filterFlagLayout, "field 'filterFlagLayout'", FrameLayout.class);
    view7f0b00db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterFlagLayout(p0);
      }
    });
    target.filterFlag = Utils.findRequiredViewAsType(source, R.id.filterFlag, "field 'filterFlag'", TextView.class);
    target.typeListLayout = Utils.findRequiredViewAsType(source, R.id.typeListLayout, "field 'typeListLayout'", ConstraintLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.partBrandLayout = Utils.findRequiredViewAsType(source, R.id.partBrandLayout, "field 'partBrandLayout'", ConstraintLayout.class);
    target.recyclerViewPart = Utils.findRequiredViewAsType(source, R.id.recyclerViewPart, "field 'recyclerViewPart'", RecyclerView.class);
    // The three search inputs use the project's ClearEditText type; if the layout declares a
    // different widget for any of these ids, the cast here fails.
    target.searchPartEditText = Utils.findRequiredViewAsType(source, R.id.searchPartEditText, "field 'searchPartEditText'", ClearEditText.class);
    target.macBrandLayout = Utils.findRequiredViewAsType(source, R.id.macBrandLayout, "field 'macBrandLayout'", ConstraintLayout.class);
    target.recyclerViewMac = Utils.findRequiredViewAsType(source, R.id.recyclerViewMac, "field 'recyclerViewMac'", RecyclerView.class);
    target.searchMacEditText = Utils.findRequiredViewAsType(source, R.id.searchMacEditText, "field 'searchMacEditText'", ClearEditText.class);
    target.macModelLayout = Utils.findRequiredViewAsType(source, R.id.macModelLayout, "field 'macModelLayout'", ConstraintLayout.class);
    target.recyclerViewMacModel = Utils.findRequiredViewAsType(source, R.id.recyclerViewMacModel, "field 'recyclerViewMacModel'", RecyclerView.class);
    target.progressBarModel = Utils.findRequiredViewAsType(source, R.id.progressBarModel, "field 'progressBarModel'", ProgressBar.class);
    target.searchMacModelEditText = Utils.findRequiredViewAsType(source, R.id.searchMacModelEditText, "field 'searchMacModelEditText'", ClearEditText.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    // errorData is both shown as a TextView and clickable, so it goes through the same find, cast,
    // store and listen sequence as btnClear.
    view = Utils.findRequiredView(source, R.id.errorData, "field 'errorData' and method 'errorData'");
    target.errorData = Utils.castView(view, R.id.errorData, "field 'errorData'", TextView.class);
    view7f0b00ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.errorData(p0);
      }
    });
    target.cartNum = Utils.findRequiredViewAsType(source, R.id.cartNum, "field 'cartNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gotoCart, "field 'gotoCart' and method 'gotoCart'");
    target.gotoCart = Utils.castView(view, R.id.gotoCart, "field 'gotoCart'", ConstraintLayout.class);
    view7f0b00ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCart(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoCheckList, "field 'gotoCheckList' and method 'gotoCheckList'");
    target.gotoCheckList = Utils.castView(view, R.id.gotoCheckList, "field 'gotoCheckList'", ConstraintLayout.class);
    view7f0b00ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCheckList(p0);
      }
    });
    target.checkListNum = Utils.findRequiredViewAsType(source, R.id.checkListNum, "field 'checkListNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.searchItem, "field 'searchItem' and method 'searchItem'");
    target.searchItem = Utils.castView(view, R.id.searchItem, "field 'searchItem'", FrameLayout.class);
    view7f0b01e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchItem(p0);
      }
    });
    target.typeTitleLayout = Utils.findRequiredViewAsType(source, R.id.typeTitleLayout, "field 'typeTitleLayout'", ConstraintLayout.class);
    target.typeName = Utils.findRequiredViewAsType(source, R.id.typeName, "field 'typeName'", TextView.class);
    // From here on, views get a click handler but no activity field; the description names only
    // the method, and the binding field is the sole reference kept.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    view7f0b006d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.typeGotoSearch, "method 'typeGotoSearch'");
    view7f0b0268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.typeGotoSearch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brandLayout, "method 'brandLayout'");
    view7f0b0067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.brandLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.macSpace, "method 'macSpace'");
    view7f0b0156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.macSpace(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirmMac, "method 'btnConfirmMac'");
    view7f0b0075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnConfirmMac(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnResetMac, "method 'btnResetMac'");
    view7f0b007c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnResetMac(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMacModelBack, "method 'btnMacModelBack'");
    view7f0b0078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnMacModelBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirmMacModel, "method 'btnConfirmMacModel'");
    view7f0b0076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnConfirmMacModel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnResetMacModel, "method 'btnResetMacModel'");
    view7f0b007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnResetMacModel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spaceItem, "method 'spaceItem'");
    view7f0b0202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.spaceItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.partSpace, "method 'partSpace'");
    view7f0b0190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.partSpace(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnResetPart, "method 'btnResetPart'");
    view7f0b007e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnResetPart(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirmPart, "method 'btnConfirmPart'");
    view7f0b0077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnConfirmPart(p0);
      }
    });
  }

  /**
   * CallSuper requires any subclass overriding unbind to call this version, so the null check and
   * every listener removal still run.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductListActivity target = this.target;
    // A second unbind call fails here instead of reaching the listener removals below, where the
    // binding's view fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so the binding no longer points at the activity
    // even while the rest of the cleanup runs.
    this.target = null;

    // Nulling the activity's fields releases its references to the bound views. Code that still
    // uses one of these fields after unbind gets a NullPointerException.
    target.searchKeyword = null;
    target.searchTextHint = null;
    target.btnClear = null;
    target.recommendFlag = null;
    target.selectBandName = null;
    target.recyclerView = null;
    target.typeFlagLayout = null;
    target.typeFlag = null;
    target.typeSpace = null;
    target.filterFlagLayout = null;
    target.filterFlag = null;
    target.typeListLayout = null;
    target.gridView = null;
    target.partBrandLayout = null;
    target.recyclerViewPart = null;
    target.searchPartEditText = null;
    target.macBrandLayout = null;
    target.recyclerViewMac = null;
    target.searchMacEditText = null;
    target.macModelLayout = null;
    target.recyclerViewMacModel = null;
    target.progressBarModel = null;
    target.searchMacModelEditText = null;
    target.noData = null;
    target.errorData = null;
    target.cartNum = null;
    target.gotoCart = null;
    target.gotoCheckList = null;
    target.checkListNum = null;
    target.searchItem = null;
    target.typeTitleLayout = null;
    target.typeName = null;

    // Each listener is an anonymous class that captures the activity, so removing it lets the view
    // stop referencing the activity; only then is the binding's own reference dropped.
    view7f0b0072.setOnClickListener(null);
    view7f0b0072 = null;
    view7f0b0267.setOnClickListener(null);
    view7f0b0267 = null;
    view7f0b00db.setOnClickListener(null);
    view7f0b00db = null;
    view7f0b00ce.setOnClickListener(null);
    view7f0b00ce = null;
    view7f0b00ed.setOnClickListener(null);
    view7f0b00ed = null;
    view7f0b00ee.setOnClickListener(null);
    view7f0b00ee = null;
    view7f0b01e4.setOnClickListener(null);
    view7f0b01e4 = null;
    view7f0b006d.setOnClickListener(null);
    view7f0b006d = null;
    view7f0b0268.setOnClickListener(null);
    view7f0b0268 = null;
    view7f0b0067.setOnClickListener(null);
    view7f0b0067 = null;
    view7f0b0156.setOnClickListener(null);
    view7f0b0156 = null;
    view7f0b0075.setOnClickListener(null);
    view7f0b0075 = null;
    view7f0b007c.setOnClickListener(null);
    view7f0b007c = null;
    view7f0b0078.setOnClickListener(null);
    view7f0b0078 = null;
    view7f0b0076.setOnClickListener(null);
    view7f0b0076 = null;
    view7f0b007d.setOnClickListener(null);
    view7f0b007d = null;
    view7f0b0202.setOnClickListener(null);
    view7f0b0202 = null;
    view7f0b0190.setOnClickListener(null);
    view7f0b0190 = null;
    view7f0b007e.setOnClickListener(null);
    view7f0b007e = null;
    view7f0b0077.setOnClickListener(null);
    view7f0b0077 = null;
  }
}
