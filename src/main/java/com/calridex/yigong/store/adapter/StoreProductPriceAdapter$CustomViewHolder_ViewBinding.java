/*
 * Finds the holder's label and price field in the inflated row by their ids and assigns them to
 * the holder's fields. unbind later nulls both fields and clears the target, so calling unbind a
 * second time throws IllegalStateException.
 */
package com.calridex.yigong.store.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.yigong.common.view.CursorEditText;
import com.calridex.yigong.store.R;

public class StoreProductPriceAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private StoreProductPriceAdapter.CustomViewHolder target;

  @UiThread
  public StoreProductPriceAdapter$CustomViewHolder_ViewBinding(
      StoreProductPriceAdapter.CustomViewHolder target, View source) {
    this.target = target;

    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", CursorEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreProductPriceAdapter.CustomViewHolder target = this.target;
    // The target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameText = null;
    target.name = null;
  }
}
