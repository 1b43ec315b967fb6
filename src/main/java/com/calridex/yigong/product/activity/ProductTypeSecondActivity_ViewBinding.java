/*
 * Binds the two lists of the second-level category screen from the activity's layout and clears
 * them on unbind. Both ids are required and must be RecyclerViews, or construction throws. unbind
 * throws if called a second time, because the first call clears target.
 */
package com.calridex.yigong.product.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.yigong.product.R;

public class ProductTypeSecondActivity_ViewBinding implements Unbinder {
  private ProductTypeSecondActivity target;

  @UiThread
  public ProductTypeSecondActivity_ViewBinding(ProductTypeSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductTypeSecondActivity_ViewBinding(ProductTypeSecondActivity target, View source) {
    this.target = target;

    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductTypeSecondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This binding sets no listeners, so unbind only has to null the two fields.
    target.recyclerView1 = null;
    target.recyclerView2 = null;
  }
}
