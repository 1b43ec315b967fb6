/*
 * Connects an ErrorViewHolder to its row view. It finds the errorData view and sends that view's
 * clicks to the holder's errorData method. On unbind it removes the click listener and drops both
 * references.
 */
package com.calridex.yigong.message.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.message.R;

public class MessageListAdapter$ErrorViewHolder_ViewBinding implements Unbinder {
  private MessageListAdapter.ErrorViewHolder target;

  private View view7f0b0095;

  @UiThread
  public MessageListAdapter$ErrorViewHolder_ViewBinding(
      final MessageListAdapter.ErrorViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.errorData, "method 'errorData'");
    view7f0b0095 = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // click has finished being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.errorData(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once. A second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0b0095.setOnClickListener(null);
    view7f0b0095 = null;
  }
}
