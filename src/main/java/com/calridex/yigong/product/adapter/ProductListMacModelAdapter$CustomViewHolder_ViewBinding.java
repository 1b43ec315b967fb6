/*
 * Fills a ProductListMacModelAdapter.CustomViewHolder with the background layout, name text and
 * check mark of one row, found by id in the row view, and nulls them in unbind. There are no
 * listeners to detach. A second unbind throws.
 */
package com.calridex.yigong.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.yigong.product.R;

public class ProductListMacModelAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated call is caught.
   */
  private ProductListMacModelAdapter.CustomViewHolder target;

  @UiThread
  public ProductListMacModelAdapter$CustomViewHolder_ViewBinding(
      ProductListMacModelAdapter.CustomViewHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view has another type, so the layout and the holder
    // must change together.
    target.itemBg = Utils.findRequiredViewAsType(source, R.id.itemBg, "field 'itemBg'", ConstraintLayout.class);
    target.partName = Utils.findRequiredViewAsType(source, R.id.partName, "field 'partName'", TextView.class);
    target.checkFlag = Utils.findRequiredViewAsType(source, R.id.checkFlag, "field 'checkFlag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListMacModelAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBg = null;
    target.partName = null;
    target.checkFlag = null;
  }
}
