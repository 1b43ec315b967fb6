/*
 * Connects a product row's layout to the fields of its view holder and wires the apply button's
 * click to the holder's handler. The constructor must run first, looking up each view by id in the
 * given root. Later, unbind nulls those fields and detaches the listener. It may run only once,
 * since the cleared target marks the binding as done.
 */
package com.calridex.yigong.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.order.R;

public class OrderDetailProductAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. Unbind sets it to null and then treats a null here as already
   * unbound.
   */
  private OrderDetailProductAdapter.ProductViewHolder target;

  /**
   * Kept separately so unbind can remove the click listener after the holder's btnApply field has
   * been cleared.
   */
  private View btnApplyView;

  @UiThread
  public OrderDetailProductAdapter$ProductViewHolder_ViewBinding(
      final OrderDetailProductAdapter.ProductViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the row layout or the view has another
    // type, so a layout mismatch fails at bind time rather than later.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", ConstraintLayout.class);
    target.activityTag = Utils.findRequiredViewAsType(source, R.id.activityTag, "field 'activityTag'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.productSpeci = Utils.findRequiredViewAsType(source, R.id.productSpeci, "field 'productSpeci'", TextView.class);
    target.apply = Utils.findRequiredViewAsType(source, R.id.apply, "field 'apply'", TextView.class);
    target.productBrand = Utils.findRequiredViewAsType(source, R.id.productBrand, "field 'productBrand'", TextView.class);
    target.alias = Utils.findRequiredViewAsType(source, R.id.alias, "field 'alias'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.present = Utils.findRequiredViewAsType(source, R.id.present, "field 'present'", TextView.class);
    target.presentNum = Utils.findRequiredViewAsType(source, R.id.presentNum, "field 'presentNum'", TextView.class);
    target.recommendFlag = Utils.findRequiredViewAsType(source, R.id.recommendFlag, "field 'recommendFlag'", TextView.class);
    // Fetched as a plain view first because the same view serves both as the field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.btnApply, "field 'btnApply' and method 'btnApply'");
    target.btnApply = Utils.castView(view, R.id.btnApply, "field 'btnApply'", TextView.class);
    btnApplyView = view;
    // The debouncing listener ignores a further click that arrives before the current one has
    // settled, so a quick double tap calls btnApply once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnApply(clicked);
      }
    });
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.originalPrice, "field 'originalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailProductAdapter.ProductViewHolder target = this.target;
    // A second call throws here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.activityTag = null;
    target.pic = null;
    target.productName = null;
    target.productSpeci = null;
    target.apply = null;
    target.productBrand = null;
    target.alias = null;
    target.price = null;
    target.num = null;
    target.present = null;
    target.presentNum = null;
    target.recommendFlag = null;
    target.btnApply = null;
    target.originalPrice = null;

    // Removing the listener drops the anonymous class's reference to the holder.
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
  }
}
