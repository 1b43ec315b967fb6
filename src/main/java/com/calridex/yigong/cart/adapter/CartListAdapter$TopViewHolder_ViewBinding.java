/*
 * Connects a TopViewHolder to the cart header row. The constructor fills cartCount, btnManage and
 * gotoBack by id and type, and sends debounced clicks on btnManage and gotoBack to the holder's
 * methods of the same names. unbind nulls the three fields, then uses its own saved references to
 * detach both listeners; it throws if the bindings were already cleared.
 */
package com.calridex.yigong.cart.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.cart.R;

public class CartListAdapter$TopViewHolder_ViewBinding implements Unbinder {
  private CartListAdapter.TopViewHolder target;

  private View view7f0b0061;

  private View view7f0b00c8;

  @UiThread
  public CartListAdapter$TopViewHolder_ViewBinding(final CartListAdapter.TopViewHolder target,
      View source) {
    this.target = target;

    View view;
    // cartCount is display only, so it gets a field but no listener.
    target.cartCount = Utils.findRequiredViewAsType(source, R.id.cartCount, "field 'cartCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnManage, "field 'btnManage' and method 'btnManage'");
    target.btnManage = Utils.castView(view, R.id.btnManage, "field 'btnManage'", TextView.class);
    view7f0b0061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnManage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoBack, "field 'gotoBack' and method 'gotoBack'");
    target.gotoBack = Utils.castView(view, R.id.gotoBack, "field 'gotoBack'", ImageView.class);
    view7f0b00c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the holder reachable for nulling its fields after this.target is
    // cleared, which marks the binding as used up.
    CartListAdapter.TopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cartCount = null;
    target.btnManage = null;
    target.gotoBack = null;

    view7f0b0061.setOnClickListener(null);
    view7f0b0061 = null;
    view7f0b00c8.setOnClickListener(null);
    view7f0b00c8 = null;
  }
}
