/*
 * Connects an ErrorViewHolder to its inflated row. The constructor finds the errorData view and
 * sends its clicks to the holder's errorData method; unbind removes that listener and drops the
 * holder, and a second unbind throws.
 */
package com.calridex.yigong.cart.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.cart.R;

public class CartListAdapter$ErrorViewHolder_ViewBinding implements Unbinder {
  private CartListAdapter.ErrorViewHolder target;

  private View view7f0b00ae;

  @UiThread
  public CartListAdapter$ErrorViewHolder_ViewBinding(final CartListAdapter.ErrorViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so the error layout must
    // contain errorData.
    view = Utils.findRequiredView(source, R.id.errorData, "method 'errorData'");
    view7f0b00ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.errorData(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0b00ae.setOnClickListener(null);
    view7f0b00ae = null;
  }
}
