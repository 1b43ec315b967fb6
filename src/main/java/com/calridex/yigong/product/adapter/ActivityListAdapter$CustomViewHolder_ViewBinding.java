/*
 * Binds each view field of an ActivityListAdapter.CustomViewHolder to the matching child of the
 * item view and routes taps on the gotoBuy view to the holder's gotoBuy method. The constructor
 * performs every lookup at once. unbind reverses it by nulling the fields and detaching the click
 * listener, and it may run only once per binding.
 */
package com.calridex.yigong.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.product.R;

public class ActivityListAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private ActivityListAdapter.CustomViewHolder target;

  /**
   * Kept apart from target.gotoBuy so unbind can still reach the view and remove its listener
   * after the holder's fields are nulled.
   */
  private View gotoBuyView;

  @UiThread
  public ActivityListAdapter$CustomViewHolder_ViewBinding(ActivityListAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so every id listed here must
    // exist in the item layout.
    target.topLayout = Utils.findRequiredView(source, R.id.topLayout, "field 'topLayout'");
    target.activityTag = Utils.findRequiredViewAsType(source, R.id.activityTag, "field 'activityTag'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.productSpeci = Utils.findRequiredViewAsType(source, R.id.productSpeci, "field 'productSpeci'", TextView.class);
    target.apply = Utils.findRequiredViewAsType(source, R.id.apply, "field 'apply'", TextView.class);
    target.productBrand = Utils.findRequiredViewAsType(source, R.id.productBrand, "field 'productBrand'", TextView.class);
    target.alias = Utils.findRequiredViewAsType(source, R.id.alias, "field 'alias'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gotoBuy, "field 'gotoBuy' and method 'gotoBuy'");
    target.gotoBuy = Utils.castView(view, R.id.gotoBuy, "field 'gotoBuy'", TextView.class);
    gotoBuyView = view;
    // The debouncing listener collapses rapid repeat taps into a single gotoBuy call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gotoBuy(clicked);
      }
    });
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.originalPrice, "field 'originalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityListAdapter.CustomViewHolder target = this.target;
    // A second unbind fails fast because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.activityTag = null;
    target.pic = null;
    target.productName = null;
    target.productSpeci = null;
    target.apply = null;
    target.productBrand = null;
    target.alias = null;
    target.price = null;
    target.gotoBuy = null;
    target.originalPrice = null;

    // Removing the listener drops the anonymous class's reference to the holder it was created
    // for.
    gotoBuyView.setOnClickListener(null);
    gotoBuyView = null;
  }
}
