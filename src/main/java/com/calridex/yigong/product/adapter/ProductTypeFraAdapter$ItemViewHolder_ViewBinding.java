/*
 * Fills the seven view fields of ProductTypeFraAdapter.ItemViewHolder from a card layout and
 * clears them in unbind, following ButterKnife's Unbinder contract. It matches the binding of
 * ProductTypeFirstAdapter's holder, and both adapters inflate the same card layout, so they rely
 * on the same ids.
 */
package com.calridex.yigong.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.yigong.product.R;

public class ProductTypeFraAdapter$ItemViewHolder_ViewBinding implements Unbinder {

  private ProductTypeFraAdapter.ItemViewHolder target;

  @UiThread
  public ProductTypeFraAdapter$ItemViewHolder_ViewBinding(ProductTypeFraAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view type differs, naming the field
    // in the message.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", ConstraintLayout.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnShow = Utils.findRequiredViewAsType(source, R.id.btnShow, "field 'btnShow'", ConstraintLayout.class);
    target.btnShowText = Utils.findRequiredViewAsType(source, R.id.btnShowText, "field 'btnShowText'", TextView.class);
    target.btnShowPic = Utils.findRequiredViewAsType(source, R.id.btnShowPic, "field 'btnShowPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductTypeFraAdapter.ItemViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first is what turns a second unbind into the exception above.
    this.target = null;

    target.contentLayout = null;
    target.pic = null;
    target.name = null;
    target.recyclerView = null;
    target.btnShow = null;
    target.btnShowText = null;
    target.btnShowPic = null;
  }
}
