/*
 * Fills a ProductListMacModelTypeAdapter.CustomViewHolder with the heading text, nested
 * RecyclerView and logo of one group row, found by id in the row view, and nulls them in unbind.
 * Only fields are cleared. A second unbind throws IllegalStateException.
 */
package com.calridex.yigong.product.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.yigong.common.view.CircularImageView;
import com.calridex.yigong.product.R;

public class ProductListMacModelTypeAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private ProductListMacModelTypeAdapter.CustomViewHolder target;

  @UiThread
  public ProductListMacModelTypeAdapter$CustomViewHolder_ViewBinding(
      ProductListMacModelTypeAdapter.CustomViewHolder target, View source) {
    this.target = target;

    target.letterName = Utils.findRequiredViewAsType(source, R.id.letterName, "field 'letterName'", TextView.class);
    // The nested list must exist in the layout under this id, because the adapter sets its layout
    // manager and adapter on every bind.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CircularImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListMacModelTypeAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.letterName = null;
    target.recyclerView = null;
    target.pic = null;
  }
}
