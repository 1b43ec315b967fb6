/*
 * Binds the info adapter's ProductViewHold: the constructor finds the price block and the product
 * text views in the source view, and hooks a click listener on the apply view that calls the
 * holder's gotoApply. unbind nulls every field and detaches that listener, and it throws if it is
 * called a second time.
 */
package com.calridex.yigong.product.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.product.R;

public class ProductDetailLayoutInfoAdapter$ProductViewHold_ViewBinding implements Unbinder {
  private ProductDetailLayoutInfoAdapter.ProductViewHold target;

  /**
   * Kept so that unbind can remove the click listener after the holder's apply field has been
   * cleared.
   */
  private View applyView;

  @UiThread
  public ProductDetailLayoutInfoAdapter$ProductViewHold_ViewBinding(
      final ProductDetailLayoutInfoAdapter.ProductViewHold target, View source) {
    this.target = target;

    View view;
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.priceLayout, "field 'priceLayout'", ConstraintLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.productSpeci = Utils.findRequiredViewAsType(source, R.id.productSpeci, "field 'productSpeci'", TextView.class);
    // The apply view is looked up as a plain View because it serves both as a field and as the
    // click source; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.apply, "field 'apply' and method 'gotoApply'");
    target.apply = Utils.castView(view, R.id.apply, "field 'apply'", TextView.class);
    applyView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before the first one has
    // been processed, so a quick double tap reaches gotoApply only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gotoApply(clicked);
      }
    });
    target.productBrand = Utils.findRequiredViewAsType(source, R.id.productBrand, "field 'productBrand'", TextView.class);
    target.vendor = Utils.findRequiredViewAsType(source, R.id.vendor, "field 'vendor'", TextView.class);
    target.alias = Utils.findRequiredViewAsType(source, R.id.alias, "field 'alias'", TextView.class);
    target.parts = Utils.findRequiredViewAsType(source, R.id.parts, "field 'parts'", TextView.class);
    target.packaging = Utils.findRequiredViewAsType(source, R.id.packaging, "field 'packaging'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.productInventory = Utils.findRequiredViewAsType(source, R.id.productInventory, "field 'productInventory'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.originalPrice, "field 'originalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailLayoutInfoAdapter.ProductViewHold target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceLayout = null;
    target.price = null;
    target.productName = null;
    target.productSpeci = null;
    target.apply = null;
    target.productBrand = null;
    target.vendor = null;
    target.alias = null;
    target.parts = null;
    target.packaging = null;
    target.unit = null;
    target.productInventory = null;
    target.originalPrice = null;

    // The anonymous listener captures the target, so removing it drops that reference from the
    // view.
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
