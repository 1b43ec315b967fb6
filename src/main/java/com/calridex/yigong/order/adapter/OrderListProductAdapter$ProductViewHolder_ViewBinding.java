/*
 * Looks up each view of a product row by id in the row's root view and stores it on the matching
 * field of the product view holder, then clears those fields again on unbind. The constructor
 * fills every field through Utils.findRequiredViewAsType, which throws if an id is absent from the
 * layout or the view has another class. Unbind is allowed only once: it nulls its target first and
 * throws on any later call.
 */
package com.calridex.yigong.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.yigong.order.R;

public class OrderListProductAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it is set to null by unbind, which is how a second unbind is detected.
   */
  private OrderListProductAdapter.ProductViewHolder target;

  @UiThread
  public OrderListProductAdapter$ProductViewHolder_ViewBinding(
      OrderListProductAdapter.ProductViewHolder target, View source) {
    // The target is kept so unbind can later clear the same holder's fields.
    this.target = target;

    // The quoted field description is used only in the error message when the view is missing or
    // has the wrong class.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", ConstraintLayout.class);
    target.activityTag = Utils.findRequiredViewAsType(source, R.id.activityTag, "field 'activityTag'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.productSpeci = Utils.findRequiredViewAsType(source, R.id.productSpeci, "field 'productSpeci'", TextView.class);
    target.apply = Utils.findRequiredViewAsType(source, R.id.apply, "field 'apply'", TextView.class);
    target.productBrand = Utils.findRequiredViewAsType(source, R.id.productBrand, "field 'productBrand'", TextView.class);
    target.alias = Utils.findRequiredViewAsType(source, R.id.alias, "field 'alias'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.originalPrice, "field 'originalPrice'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.present = Utils.findRequiredViewAsType(source, R.id.present, "field 'present'", TextView.class);
    target.presentNum = Utils.findRequiredViewAsType(source, R.id.presentNum, "field 'presentNum'", TextView.class);
    target.recommendFlag = Utils.findRequiredViewAsType(source, R.id.recommendFlag, "field 'recommendFlag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before this.target is cleared, so the fields below can
    // still be reached.
    OrderListProductAdapter.ProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the references to the row's views while the holder object itself
    // may stay alive.
    target.contentLayout = null;
    target.activityTag = null;
    target.pic = null;
    target.productName = null;
    target.productSpeci = null;
    target.apply = null;
    target.productBrand = null;
    target.alias = null;
    target.price = null;
    target.originalPrice = null;
    target.num = null;
    target.present = null;
    target.presentNum = null;
    target.recommendFlag = null;
  }
}
