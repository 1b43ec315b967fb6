/*
 * Binds the price, name and machinery-detail views of a MacDetailLayoutInfoAdapter.ProductViewHold
 * to the children of its item view. The constructor looks up every view at once and throws when a
 * required id is missing. unbind nulls each field and may be called only once, because target is
 * cleared on the first call.
 */
package com.calridex.yigong.product.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.yigong.product.R;

public class MacDetailLayoutInfoAdapter$ProductViewHold_ViewBinding implements Unbinder {
  private MacDetailLayoutInfoAdapter.ProductViewHold target;

  @UiThread
  public MacDetailLayoutInfoAdapter$ProductViewHold_ViewBinding(MacDetailLayoutInfoAdapter.ProductViewHold target,
      View source) {
    this.target = target;

    // priceLayout is cast to ConstraintLayout, so the layout's view under this id must be that
    // type or the cast fails.
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.priceLayout, "field 'priceLayout'", ConstraintLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.priceUnit = Utils.findRequiredViewAsType(source, R.id.priceUnit, "field 'priceUnit'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.macType = Utils.findRequiredViewAsType(source, R.id.macType, "field 'macType'", TextView.class);
    target.modelType = Utils.findRequiredViewAsType(source, R.id.modelType, "field 'modelType'", TextView.class);
    target.macBrand = Utils.findRequiredViewAsType(source, R.id.macBrand, "field 'macBrand'", TextView.class);
    target.macModel = Utils.findRequiredViewAsType(source, R.id.macModel, "field 'macModel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MacDetailLayoutInfoAdapter.ProductViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes a repeated unbind throw.
    this.target = null;

    target.priceLayout = null;
    target.price = null;
    target.priceUnit = null;
    target.productName = null;
    target.macType = null;
    target.modelType = null;
    target.macBrand = null;
    target.macModel = null;
  }
}
