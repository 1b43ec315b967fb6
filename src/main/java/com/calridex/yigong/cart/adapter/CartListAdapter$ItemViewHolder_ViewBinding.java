/*
 * Connects an ItemViewHolder to a cart item row. The constructor fills each of the holder's view
 * fields by id and type, and sends clicks on num and btnDelete to the holder's methods of the same
 * names through debouncing listeners. Those two views are also kept in this object's own fields,
 * because unbind needs them to remove the listeners after it has nulled the holder's fields. The
 * constructor runs on the UI thread when the holder is created, and unbind may run only once.
 */
package com.calridex.yigong.cart.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.cart.R;

public class CartListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CartListAdapter.ItemViewHolder target;

  /**
   * Kept only so unbind can detach the num click listener.
   */
  private View view7f0b0144;

  private View view7f0b0060;

  @UiThread
  public CartListAdapter$ItemViewHolder_ViewBinding(final CartListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class, so a layout
    // change that drops or retypes a view fails when the holder is created rather than at bind
    // time.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", ConstraintLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", TextView.class);
    target.activityTag = Utils.findRequiredViewAsType(source, R.id.activityTag, "field 'activityTag'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.productSpeci = Utils.findRequiredViewAsType(source, R.id.productSpeci, "field 'productSpeci'", TextView.class);
    target.apply = Utils.findRequiredViewAsType(source, R.id.apply, "field 'apply'", TextView.class);
    target.productBrand = Utils.findRequiredViewAsType(source, R.id.productBrand, "field 'productBrand'", TextView.class);
    target.alias = Utils.findRequiredViewAsType(source, R.id.alias, "field 'alias'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.btnMinus = Utils.findRequiredViewAsType(source, R.id.btnMinus, "field 'btnMinus'", ImageView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", ImageView.class);
    // num is both a field and a click target, so the view is found once, cast for the field, and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.num, "field 'num' and method 'num'");
    target.num = Utils.castView(view, R.id.num, "field 'num'", TextView.class);
    view7f0b0144 = view;
    // The debouncing listener lets a rapid double tap reach num only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.num(p0);
      }
    });
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.originalPrice, "field 'originalPrice'", TextView.class);
    target.disabledLayout = Utils.findRequiredView(source, R.id.disabledLayout, "field 'disabledLayout'");
    target.numLayout = Utils.findRequiredViewAsType(source, R.id.numLayout, "field 'numLayout'", ConstraintLayout.class);
    target.disabledFlag = Utils.findRequiredViewAsType(source, R.id.disabledFlag, "field 'disabledFlag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'btnDelete'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", TextView.class);
    view7f0b0060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDelete(p0);
      }
    });
    target.stockInfo = Utils.findRequiredViewAsType(source, R.id.stockInfo, "field 'stockInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared first, which marks the binding as used, while the
    // holder's views can still be nulled.
    CartListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.checkBox = null;
    target.activityTag = null;
    target.pic = null;
    target.productName = null;
    target.productSpeci = null;
    target.apply = null;
    target.productBrand = null;
    target.alias = null;
    target.price = null;
    target.unit = null;
    target.btnMinus = null;
    target.btnAdd = null;
    target.num = null;
    target.originalPrice = null;
    target.disabledLayout = null;
    target.numLayout = null;
    target.disabledFlag = null;
    target.btnDelete = null;
    target.stockInfo = null;

    // Removing the listeners drops their references to the holder, which the anonymous listener
    // classes capture.
    view7f0b0144.setOnClickListener(null);
    view7f0b0144 = null;
    view7f0b0060.setOnClickListener(null);
    view7f0b0060 = null;
  }
}
