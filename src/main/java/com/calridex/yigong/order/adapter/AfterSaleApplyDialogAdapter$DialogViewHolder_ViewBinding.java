/*
 * Connects a DialogViewHolder to the name and checkFlag text views inside its item view, and
 * undoes that link on unbind. The constructor fills the holder's fields from the item layout.
 * unbind nulls them so the holder keeps no view references, and it may run only once per binding.
 */
package com.calridex.yigong.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.yigong.common.R;

public class AfterSaleApplyDialogAdapter$DialogViewHolder_ViewBinding implements Unbinder {
  private AfterSaleApplyDialogAdapter.DialogViewHolder target;

  @UiThread
  public AfterSaleApplyDialogAdapter$DialogViewHolder_ViewBinding(
      AfterSaleApplyDialogAdapter.DialogViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.checkFlag = Utils.findRequiredViewAsType(source, R.id.checkFlag, "field 'checkFlag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleApplyDialogAdapter.DialogViewHolder target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.checkFlag = null;
  }
}
