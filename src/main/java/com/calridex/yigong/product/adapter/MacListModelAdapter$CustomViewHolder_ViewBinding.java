/*
 * Fills the four view fields of a MacListModelAdapter.CustomViewHolder from a row view and
 * releases them on unbind. The constructor resolves every id at once. A row layout lacking any of
 * them therefore fails as soon as the holder is created, not when data is bound.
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

public class MacListModelAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private MacListModelAdapter.CustomViewHolder target;

  @UiThread
  public MacListModelAdapter$CustomViewHolder_ViewBinding(MacListModelAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    target.itemBg = Utils.findRequiredViewAsType(source, R.id.itemBg, "field 'itemBg'", ConstraintLayout.class);
    // pic is resolved as CircularImageView, so the view under that id in the layout must be of
    // that class or a subclass.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CircularImageView.class);
    target.partName = Utils.findRequiredViewAsType(source, R.id.partName, "field 'partName'", TextView.class);
    target.checkFlag = Utils.findRequiredViewAsType(source, R.id.checkFlag, "field 'checkFlag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MacListModelAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind hit the check above.
    this.target = null;

    target.itemBg = null;
    target.pic = null;
    target.partName = null;
    target.checkFlag = null;
  }
}
