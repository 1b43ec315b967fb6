/*
 * Connects a CouponListAdapter.CustomViewHolder to one coupon row. The constructor finds each view
 * by id, stores it in the holder, and routes btnUse clicks to the holder's btnUse method. unbind
 * clears the holder's fields and detaches the click listener. Because target is nulled first,
 * unbind refuses a second call.
 */
package com.calridex.yigong.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.me.R;

public class CouponListAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private CouponListAdapter.CustomViewHolder target;

  /**
   * Held separately so that unbind can remove the listener after target.btnUse has been nulled.
   */
  private View btnUseView;

  @UiThread
  public CouponListAdapter$CustomViewHolder_ViewBinding(
      final CouponListAdapter.CustomViewHolder target, View source) {
    this.target = target;

    View view;
    // The holder field tile is bound to the title id; the lookup depends only on the id, not on
    // the field name.
    target.tile = Utils.findRequiredViewAsType(source, R.id.title, "field 'tile'", TextView.class);
    target.titleSub = Utils.findRequiredViewAsType(source, R.id.titleSub, "field 'titleSub'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.priceUnit = Utils.findRequiredViewAsType(source, R.id.priceUnit, "field 'priceUnit'", TextView.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnUse, "field 'btnUse' and method 'btnUse'");
    target.btnUse = Utils.castView(view, R.id.btnUse, "field 'btnUse'", TextView.class);
    btnUseView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so
    // the route opens once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnUse(p0);
      }
    });
    // These two lookups come after the click wiring, but they are just as required: a missing pic
    // or line id throws here.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tile = null;
    target.titleSub = null;
    target.price = null;
    target.priceUnit = null;
    target.rule = null;
    target.date = null;
    target.btnUse = null;
    target.pic = null;
    target.line = null;

    // The listener is detached through the saved view, because target.btnUse was already nulled
    // above.
    btnUseView.setOnClickListener(null);
    btnUseView = null;
  }
}
