/*
 * Connects a NodataViewHolder to the empty-cart row and sends debounced clicks on gotoProductList
 * to the holder's method of that name; unbind detaches the listener and throws if it is called a
 * second time.
 */
package com.calridex.yigong.cart.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.cart.R;

public class CartListAdapter$NodataViewHolder_ViewBinding implements Unbinder {
  private CartListAdapter.NodataViewHolder target;

  private View view7f0b00c9;

  @UiThread
  public CartListAdapter$NodataViewHolder_ViewBinding(final CartListAdapter.NodataViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The holder keeps no view field, so this is the only reference, and unbind needs it to remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.gotoProductList, "method 'gotoProductList'");
    view7f0b00c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoProductList(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0b00c9.setOnClickListener(null);
    view7f0b00c9 = null;
  }
}
