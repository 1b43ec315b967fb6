/*
 * Fills a ProductListMacAdapter.CustomViewHolder with the four views of one row, looked up by id
 * in the row view, and clears them again in unbind. No click listeners are attached, so unbind
 * only nulls fields. Calling unbind twice throws.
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

import com.calridex.yigong.common.view.CircularImageView;
import com.calridex.yigong.product.R;

public class ProductListMacAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the bindings as already cleared.
   */
  private ProductListMacAdapter.CustomViewHolder target;

  @UiThread
  public ProductListMacAdapter$CustomViewHolder_ViewBinding(
      ProductListMacAdapter.CustomViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or holds a view of another type. This includes
    // the CircularImageView used for the logo.
    target.itemBg = Utils.findRequiredViewAsType(source, R.id.itemBg, "field 'itemBg'", ConstraintLayout.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CircularImageView.class);
    target.partName = Utils.findRequiredViewAsType(source, R.id.partName, "field 'partName'", TextView.class);
    target.checkFlag = Utils.findRequiredViewAsType(source, R.id.checkFlag, "field 'checkFlag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListMacAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBg = null;
    target.pic = null;
    target.partName = null;
    target.checkFlag = null;
  }
}
