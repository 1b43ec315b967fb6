/*
 * Assigns the five view fields of ProductTypeFragment from views found by id in a source view,
 * failing if any id is missing. unbind sets the same five fields back to null, and no click
 * listeners are attached.
 */
package com.calridex.yigong.product.fragment;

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

public class ProductTypeFragment_ViewBinding implements Unbinder {
  private ProductTypeFragment target;

  @UiThread
  public ProductTypeFragment_ViewBinding(ProductTypeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // statusLayout is bound as a plain View, so no cast is checked.
    target.statusLayout = Utils.findRequiredView(source, R.id.statusLayout, "field 'statusLayout'");
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.bgLayout, "field 'bgLayout'", ImageView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", ConstraintLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductTypeFragment target = this.target;
    // Clearing target on the first unbind makes any second call throw instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.statusLayout = null;
    target.bgLayout = null;
    target.titleLayout = null;
    target.title = null;
  }
}
