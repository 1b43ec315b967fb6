/*
 * Hooks clicks on the errorData view to ErrorViewHolder.errorData through ButterKnife's
 * DebouncingOnClickListener and removes that hook in unbind.
 */
package com.calridex.yigong.product.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.product.R;

public class ProductTypeFraAdapter$ErrorViewHolder_ViewBinding implements Unbinder {

  private ProductTypeFraAdapter.ErrorViewHolder target;

  private View errorDataView;

  @UiThread
  public ProductTypeFraAdapter$ErrorViewHolder_ViewBinding(final ProductTypeFraAdapter.ErrorViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks errorData; the view is kept so unbind can take the listener off
    // again.
    view = Utils.findRequiredView(source, R.id.errorData, "method 'errorData'");
    errorDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.errorData(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    // Removing the listener drops the anonymous class that holds target; a second unbind throws
    // above.
    errorDataView.setOnClickListener(null);
    errorDataView = null;
  }
}
