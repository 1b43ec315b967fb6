/*
 * Connects a BalanceListAdapter.CustomViewHolder to one row's views. The constructor looks up
 * title, line, titleSub, amount, contentLayout and amountUnit by id in source and assigns them to
 * the holder. unbind nulls those fields and can be called only once.
 */
package com.calridex.yigong.me.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.yigong.me.R;

public class BalanceListAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private BalanceListAdapter.CustomViewHolder target;

  @UiThread
  public BalanceListAdapter$CustomViewHolder_ViewBinding(BalanceListAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so a row layout lacking any of these ids throws here instead of
    // leaving a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.titleSub = Utils.findRequiredViewAsType(source, R.id.titleSub, "field 'titleSub'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", ConstraintLayout.class);
    target.amountUnit = Utils.findRequiredViewAsType(source, R.id.amountUnit, "field 'amountUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceListAdapter.CustomViewHolder target = this.target;
    // target is cleared before the fields, so a repeat call fails fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.line = null;
    target.titleSub = null;
    target.amount = null;
    target.contentLayout = null;
    target.amountUnit = null;
  }
}
