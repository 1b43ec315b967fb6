/*
 * Sets ProductTypeFirstActivity's recyclerView from its layout on construction and clears it on
 * unbind. The one-argument constructor looks the view up in the window's decor view; the
 * two-argument one accepts any root.
 */
package com.calridex.yigong.product.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.yigong.product.R;

/**
 * ButterKnife binding of ProductTypeFirstActivity: its one list.
 */
public class ProductTypeFirstActivity_ViewBinding implements Unbinder {
  private ProductTypeFirstActivity target;

  @UiThread
  public ProductTypeFirstActivity_ViewBinding(ProductTypeFirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductTypeFirstActivity_ViewBinding(ProductTypeFirstActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the field, if the view is missing or is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductTypeFirstActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
