/*
 * Binds the four views of a part row into the holder's fields and clears them again through
 * ButterKnife's Unbinder. The constructor must run before unbind, and unbind may run only once per
 * instance.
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

public class ProductListPartAdapter$CustomViewHolder_ViewBinding implements Unbinder {

  private ProductListPartAdapter.CustomViewHolder target;

  @UiThread
  public ProductListPartAdapter$CustomViewHolder_ViewBinding(ProductListPartAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another class, so the row layout
    // must contain all four ids with these types.
    target.itemBg = Utils.findRequiredViewAsType(source, R.id.itemBg, "field 'itemBg'", ConstraintLayout.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CircularImageView.class);
    target.partName = Utils.findRequiredViewAsType(source, R.id.partName, "field 'partName'", TextView.class);
    target.checkFlag = Utils.findRequiredViewAsType(source, R.id.checkFlag, "field 'checkFlag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListPartAdapter.CustomViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes a second unbind call hit the exception above instead
    // of running twice.
    this.target = null;

    target.itemBg = null;
    target.pic = null;
    target.partName = null;
    target.checkFlag = null;
  }
}
