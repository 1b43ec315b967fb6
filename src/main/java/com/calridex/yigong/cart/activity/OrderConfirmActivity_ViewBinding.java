/*
 * Connects OrderConfirmActivity's annotated fields and click methods to the views in its layout,
 * and undoes that on unbind. The constructor looks up each view by id and checks its type. It also
 * keeps the two clickable views so that their listeners can be removed later. unbind clears every
 * field and both listeners once; a second call throws.
 */
package com.calridex.yigong.cart.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.cart.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a repeated unbind is detected.
   */
  private OrderConfirmActivity target;

  /**
   * Coupon layout view, kept so that unbind can remove its click listener.
   */
  private View view7f0b008b;

  /**
   * Submit button view, kept only for removing its listener; the activity has no field for it.
   */
  private View view7f0b0073;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the view is missing or has another type, naming the field
    // in its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'totalAmount'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.totalNum = Utils.findRequiredViewAsType(source, R.id.totalNum, "field 'totalNum'", TextView.class);
    target.couponAmount = Utils.findRequiredViewAsType(source, R.id.couponAmount, "field 'couponAmount'", TextView.class);
    target.activityAmount = Utils.findRequiredViewAsType(source, R.id.activityAmount, "field 'activityAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.couponLayout, "field 'couponLayout' and method 'couponLayout'");
    target.couponLayout = Utils.castView(view, R.id.couponLayout, "field 'couponLayout'", ConstraintLayout.class);
    view7f0b008b = view;
    // DebouncingOnClickListener drops a second click that arrives before its reset runs on the
    // main thread, which limits double taps on these actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.couponLayout(p0);
      }
    });
    target.activityLayout = Utils.findRequiredViewAsType(source, R.id.activityLayout, "field 'activityLayout'", ConstraintLayout.class);
    target.allPrice = Utils.findRequiredViewAsType(source, R.id.allPrice, "field 'allPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cartSubmit, "method 'cartSubmit'");
    view7f0b0073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cartSubmit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // Unbinding twice is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.totalAmount = null;
    target.message = null;
    target.totalNum = null;
    target.couponAmount = null;
    target.activityAmount = null;
    target.couponLayout = null;
    target.activityLayout = null;
    target.allPrice = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view7f0b008b.setOnClickListener(null);
    view7f0b008b = null;
    view7f0b0073.setOnClickListener(null);
    view7f0b0073 = null;
  }
}
