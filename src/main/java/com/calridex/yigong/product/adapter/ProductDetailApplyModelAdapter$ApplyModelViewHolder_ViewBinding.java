/*
 * Attaches the brandName and models text views of a row to an ApplyModelViewHolder and detaches
 * them on unbind. The binding keeps its holder until unbind, which may be called only once.
 */
package com.calridex.yigong.product.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.yigong.product.R;

public class ProductDetailApplyModelAdapter$ApplyModelViewHolder_ViewBinding implements Unbinder {
  private ProductDetailApplyModelAdapter.ApplyModelViewHolder target;

  @UiThread
  public ProductDetailApplyModelAdapter$ApplyModelViewHolder_ViewBinding(ProductDetailApplyModelAdapter.ApplyModelViewHolder target,
      View source) {
    this.target = target;

    // Both ids are required, so a row layout lacking either one throws here when the holder is
    // built.
    target.brandName = Utils.findRequiredViewAsType(source, R.id.brandName, "field 'brandName'", TextView.class);
    target.models = Utils.findRequiredViewAsType(source, R.id.models, "field 'models'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailApplyModelAdapter.ApplyModelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandName = null;
    target.models = null;
  }
}
