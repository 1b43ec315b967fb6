/*
 * Connects a FreezeCapitalAdapter.CustomViewHolder to its row. The constructor looks up title,
 * line, titleSub, amount and contentLayout by id in source and assigns them to the holder, and
 * unbind nulls them again. No click handling is wired.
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

public class FreezeCapitalAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private FreezeCapitalAdapter.CustomViewHolder target;

  @UiThread
  public FreezeCapitalAdapter$CustomViewHolder_ViewBinding(
      FreezeCapitalAdapter.CustomViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a row layout missing any id throws during binding rather than
    // leaving a null field for onBindData.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.titleSub = Utils.findRequiredViewAsType(source, R.id.titleSub, "field 'titleSub'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreezeCapitalAdapter.CustomViewHolder target = this.target;
    // target is cleared first; a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.line = null;
    target.titleSub = null;
    target.amount = null;
    target.contentLayout = null;
  }
}
