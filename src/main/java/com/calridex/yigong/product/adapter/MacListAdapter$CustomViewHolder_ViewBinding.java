/*
 * Looks up six required child views of a machinery list row and assigns them to the matching
 * fields of a MacListAdapter.CustomViewHolder. unbind sets those fields back to null. The
 * constructor resolves every field at once. Each instance may be unbound only once, because unbind
 * clears its own target reference.
 */
package com.calridex.yigong.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.yigong.product.R;

public class MacListAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private MacListAdapter.CustomViewHolder target;

  @UiThread
  public MacListAdapter$CustomViewHolder_ViewBinding(MacListAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws instead of leaving the field null when the id is missing or
    // the view has another type. The quoted field name goes into that error message.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.apply = Utils.findRequiredViewAsType(source, R.id.apply, "field 'apply'", TextView.class);
    target.productBrand = Utils.findRequiredViewAsType(source, R.id.productBrand, "field 'productBrand'", TextView.class);
    target.priceUnit = Utils.findRequiredViewAsType(source, R.id.priceUnit, "field 'priceUnit'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MacListAdapter.CustomViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.productName = null;
    target.apply = null;
    target.productBrand = null;
    target.priceUnit = null;
    target.price = null;
  }
}
