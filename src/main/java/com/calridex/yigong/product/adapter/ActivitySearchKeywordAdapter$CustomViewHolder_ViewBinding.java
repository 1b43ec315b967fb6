/*
 * Binds the keyword TextView of an ActivitySearchKeywordAdapter.CustomViewHolder to its child
 * view, and clears that field on unbind. A second unbind throws IllegalStateException.
 */
package com.calridex.yigong.product.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.yigong.product.R;

public class ActivitySearchKeywordAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private ActivitySearchKeywordAdapter.CustomViewHolder target;

  @UiThread
  public ActivitySearchKeywordAdapter$CustomViewHolder_ViewBinding(ActivitySearchKeywordAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    // Throws if the item layout has no view with the keyword id.
    target.keyword = Utils.findRequiredViewAsType(source, R.id.keyword, "field 'keyword'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySearchKeywordAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyword = null;
  }
}
