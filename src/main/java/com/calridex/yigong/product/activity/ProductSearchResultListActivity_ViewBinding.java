/*
 * Binds views of the activity's layout to the activity's fields and forwards debounced clicks to
 * its handler methods, then undoes both in unbind. The one-argument constructor delegates to the
 * two-argument one, using the window's decor view as the root to search. Each lookup goes through
 * Butter Knife's Utils, which throws when the id is absent or the view has another type, and puts
 * the quoted field or method text in the message. Views that get a click listener are also stored
 * in this object's own fields, because unbind needs them to detach the listeners. Construction
 * comes first, and unbind may run only once.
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
 * Pairs one activity instance with the references needed to release it later, and target also
 * marks whether the binding is still live.
 */
public class ProductSearchResultListActivity_ViewBinding implements Unbinder {
  private ProductSearchResultListActivity target;

  /**
   * Each private View field below keeps a clicked view only so unbind can set its listener to
   * null. Activity fields with no handler, such as searchKeyword, are not kept here.
   */
  private View btnClearView;

  private View typeFlagLayoutView;

  private View filterFlagLayoutView;

  private View errorDataView;

  private View gotoCartView;

  private View gotoCheckListView;

  private View btnBackView;

  private View searchItemView;

  private View brandLayoutView;

  private View macSpaceView;

  private View btnConfirmMacView;

  private View btnResetMacView;

  private View btnMacModelBackView;

  private View btnConfirmMacModelView;

  private View btnResetMacModelView;

  private View spaceItemView;

  private View partSpaceView;

  private View btnResetPartView;

  private View btnConfirmPartView;

  /**
   * Searches from the decor view, so the activity's content must already be inflated. A layout
   * missing any of the required ids makes construction fail instead of leaving a field null.
   */
  @UiThread
  public ProductSearchResultListActivity_ViewBinding(
      ProductSearchResultListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding runs in the order written, and any failed lookup stops it at that point. Fields
   * assigned before the failure stay set on the activity.
   */
  @UiThread
  public ProductSearchResultListActivity_ViewBinding(
      final ProductSearchResultListActivity target, View source) {
    this.target = target;

    // view is a scratch reference that is reassigned before every clickable lookup. The same
    // object is cast into the activity field and also stored for unbind.
    View view;
    target.searchKeyword = Utils.findRequiredViewAsType(source, R.id.searchKeyword, "field 'searchKeyword'", TextView.class);
    target.searchTextHint = Utils.findRequiredViewAsType(source, R.id.searchTextHint, "field 'searchTextHint'", TextView.class);
    // For a view that is both a field and a click target, one untyped lookup serves three uses:
    // castView checks that it is an ImageView for the field, the same object is kept in
    // btnClearView, and it receives the listener.
    view = Utils.findRequiredView(source, R.id.btnClear, "field 'btnClear' and method 'btnClear'");
    target.btnClear = Utils.castView(view, R.id.btnClear, "field 'btnClear'", ImageView.class);
    btnClearView = view;
    // DebouncingOnClickListener disables clicks until its re-enable task runs on the main thread,
    // so a double tap calls btnClear only once. That flag is shared by every debounced listener,
    // so a quick tap on another bound view in the same interval is dropped too. The clicked view
    // is passed to the handler as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClear(p0);
      }
    });
    target.recommendFlag = Utils.findRequiredViewAsType(source, R.id.recommendFlag, "field 'recommendFlag'", CheckBox.class);
    target.selectBandName = Utils.findRequiredViewAsType(source, R.id.selectBandName, "field 'selectBandName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // typeFlagLayout and filterFlagLayout follow the same find, cast, store and listen steps as
    // btnClear, cast to FrameLayout.
    view = Utils.findRequiredView(source, R.id.typeFlagLayout, "field 'typeFlagLayout' and method 'typeFlagLayout'");
    target.typeFlagLayout = Utils.castView(view, R.id.typeFlagLayout, "field 'typeFlagLayout'", FrameLayout.class);
    typeFlagLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.typeFlagLayout(p0);
      }
    });
    target.typeFlag = Utils.findRequiredViewAsType(source, R.id.typeFlag, "field 'typeFlag'", TextView.class);
    // typeSpace is taken as a plain View, so the only check is that the id exists.
    target.typeSpace = Utils.findRequiredView(source, R.id.typeSpace, "field 'typeSpace'");
    view = Utils.findRequiredView(source, R.id.filterFlagLayout, "field 'filterFlagLayout' and method 'filterFlagLayout'");
    target.filterFlagLayout = Utils.castView(view, R.id.filterFlagLayout, "field 'filterFlagLayout'", FrameLayout.class);
    filterFlagLayoutView = view;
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
    // The three search boxes are cast to the app's ClearEditText, so the layout must declare that
    // exact class for these ids or binding throws.
    target.searchPartEditText = Utils.findRequiredViewAsType(source, R.id.searchPartEditText, "field 'searchPartEditText'", ClearEditText.class);
    target.macBrandLayout = Utils.findRequiredViewAsType(source, R.id.macBrandLayout, "field 'macBrandLayout'", ConstraintLayout.class);
    target.recyclerViewMac = Utils.findRequiredViewAsType(source, R.id.recyclerViewMac, "field 'recyclerViewMac'", RecyclerView.class);
    target.searchMacEditText = Utils.findRequiredViewAsType(source, R.id.searchMacEditText, "field 'searchMacEditText'", ClearEditText.class);
    target.macModelLayout = Utils.findRequiredViewAsType(source, R.id.macModelLayout, "field 'macModelLayout'", ConstraintLayout.class);
    target.recyclerViewMacModel = Utils.findRequiredViewAsType(source, R.id.recyclerViewMacModel, "field 'recyclerViewMacModel'", RecyclerView.class);
    target.progressBarModel = Utils.findRequiredViewAsType(source, R.id.progressBarModel, "field 'progressBarModel'", ProgressBar.class);
    target.searchMacModelEditText = Utils.findRequiredViewAsType(source, R.id.searchMacModelEditText, "field 'searchMacModelEditText'", ClearEditText.class);
    target.cartNum = Utils.findRequiredViewAsType(source, R.id.cartNum, "field 'cartNum'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.errorData, "field 'errorData' and method 'errorData'");
    target.errorData = Utils.castView(view, R.id.errorData, "field 'errorData'", TextView.class);
    errorDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.errorData(p0);
      }
    });
    // gotoCart and gotoCheckList are ConstraintLayouts used as whole tap areas. castView verifies
    // that container type, so changing the tag for these ids in the layout breaks binding.
    view = Utils.findRequiredView(source, R.id.gotoCart, "field 'gotoCart' and method 'gotoCart'");
    target.gotoCart = Utils.castView(view, R.id.gotoCart, "field 'gotoCart'", ConstraintLayout.class);
    gotoCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCart(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoCheckList, "field 'gotoCheckList' and method 'gotoCheckList'");
    target.gotoCheckList = Utils.castView(view, R.id.gotoCheckList, "field 'gotoCheckList'", ConstraintLayout.class);
    gotoCheckListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCheckList(p0);
      }
    });
    target.checkListNum = Utils.findRequiredViewAsType(source, R.id.checkListNum, "field 'checkListNum'", TextView.class);
    // From btnBack onward, each view has a handler method but no matching activity field. The
    // failure text therefore names only the method, and this object holds the only reference to
    // the view.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchItem, "method 'searchItem'");
    searchItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brandLayout, "method 'brandLayout'");
    brandLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.brandLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.macSpace, "method 'macSpace'");
    macSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.macSpace(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirmMac, "method 'btnConfirmMac'");
    btnConfirmMacView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnConfirmMac(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnResetMac, "method 'btnResetMac'");
    btnResetMacView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnResetMac(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMacModelBack, "method 'btnMacModelBack'");
    btnMacModelBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnMacModelBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirmMacModel, "method 'btnConfirmMacModel'");
    btnConfirmMacModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnConfirmMacModel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnResetMacModel, "method 'btnResetMacModel'");
    btnResetMacModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnResetMacModel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spaceItem, "method 'spaceItem'");
    spaceItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.spaceItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.partSpace, "method 'partSpace'");
    partSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.partSpace(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnResetPart, "method 'btnResetPart'");
    btnResetPartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnResetPart(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirmPart, "method 'btnConfirmPart'");
    btnConfirmPartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnConfirmPart(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSearchResultListActivity target = this.target;
    // A second call throws here, because the first call cleared target before doing anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields, so activity code that runs after unbind sees null instead
    // of detached views.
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
    target.cartNum = null;
    target.noData = null;
    target.errorData = null;
    target.gotoCart = null;
    target.gotoCheckList = null;
    target.checkListNum = null;

    // Each listener is an anonymous class that captures target, so removing it cuts the path from
    // the view back to the activity. Nulling the stored field then drops this object's own
    // reference. The constructor sets all of these fields, so none is null on a normal unbind.
    btnClearView.setOnClickListener(null);
    btnClearView = null;
    typeFlagLayoutView.setOnClickListener(null);
    typeFlagLayoutView = null;
    filterFlagLayoutView.setOnClickListener(null);
    filterFlagLayoutView = null;
    errorDataView.setOnClickListener(null);
    errorDataView = null;
    gotoCartView.setOnClickListener(null);
    gotoCartView = null;
    gotoCheckListView.setOnClickListener(null);
    gotoCheckListView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    searchItemView.setOnClickListener(null);
    searchItemView = null;
    brandLayoutView.setOnClickListener(null);
    brandLayoutView = null;
    macSpaceView.setOnClickListener(null);
    macSpaceView = null;
    btnConfirmMacView.setOnClickListener(null);
    btnConfirmMacView = null;
    btnResetMacView.setOnClickListener(null);
    btnResetMacView = null;
    btnMacModelBackView.setOnClickListener(null);
    btnMacModelBackView = null;
    btnConfirmMacModelView.setOnClickListener(null);
    btnConfirmMacModelView = null;
    btnResetMacModelView.setOnClickListener(null);
    btnResetMacModelView = null;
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
