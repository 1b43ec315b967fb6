/*
 * Connects a ProductListAdapter.CustomViewHolder to the views inside one row. The constructor
 * looks up each widget by id in the row view and stores it in the holder's fields. It also sends
 * clicks on the add button to the holder's btnAdd method. unbind reverses this by clearing every
 * field and the click listener. It may run only once per instance.
 */
package com.calridex.yigong.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.product.R;

public class ProductListAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ProductListAdapter.CustomViewHolder target;

  /**
   * Kept so that unbind can still detach the click listener from the add button after the holder's
   * own btnAdd field has been cleared.
   */
  private View view2131427433;

  @UiThread
  public ProductListAdapter$CustomViewHolder_ViewBinding(
      final ProductListAdapter.CustomViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the row layout lacks the id or holds a view of another type,
    // so a renamed id breaks construction instead of leaving a null field.
    target.activityTag = Utils.findRequiredViewAsType(source, R.id.activityTag, "field 'activityTag'", TextView.class);
    target.recommendFlag = Utils.findRequiredViewAsType(source, R.id.recommendFlag, "field 'recommendFlag'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.productSpeci = Utils.findRequiredViewAsType(source, R.id.productSpeci, "field 'productSpeci'", TextView.class);
    target.apply = Utils.findRequiredViewAsType(source, R.id.apply, "field 'apply'", TextView.class);
    target.productBrand = Utils.findRequiredViewAsType(source, R.id.productBrand, "field 'productBrand'", TextView.class);
    target.alias = Utils.findRequiredViewAsType(source, R.id.alias, "field 'alias'", TextView.class);
    target.priceUnit = Utils.findRequiredViewAsType(source, R.id.priceUnit, "field 'priceUnit'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.originalPrice, "field 'originalPrice'", TextView.class);
    // The add button is looked up as a plain View first because the same reference serves both the
    // typed field and the listener registration.
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'btnAdd'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", ImageView.class);
    view2131427433 = view;
    // The debouncing listener drops a click that arrives back to back, before the earlier one has
    // been fully handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAdd(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListAdapter.CustomViewHolder target = this.target;
    // A second unbind on the same instance throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields makes the holder drop its references to the row's views.
    target.activityTag = null;
    target.recommendFlag = null;
    target.pic = null;
    target.productName = null;
    target.productSpeci = null;
    target.apply = null;
    target.productBrand = null;
    target.alias = null;
    target.priceUnit = null;
    target.price = null;
    target.originalPrice = null;
    target.btnAdd = null;

    // The listener captures the holder, so it is removed from the button as well.
    view2131427433.setOnClickListener(null);
    view2131427433 = null;
  }
}
