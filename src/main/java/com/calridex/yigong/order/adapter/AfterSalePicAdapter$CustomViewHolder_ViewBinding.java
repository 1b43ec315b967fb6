/*
 * Connects an add-picture CustomViewHolder to its pic image view and sends taps on it to the
 * holder's btnGo. picView keeps the clicked view so unbind can detach the listener after clearing
 * the target and its field. A second unbind throws because target is already null.
 */
package com.calridex.yigong.order.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.order.R;

public class AfterSalePicAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private AfterSalePicAdapter.CustomViewHolder target;

  private View picView;

  @UiThread
  public AfterSalePicAdapter$CustomViewHolder_ViewBinding(
      final AfterSalePicAdapter.CustomViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pic, "field 'pic' and method 'btnGo'");
    target.pic = Utils.castView(view, R.id.pic, "field 'pic'", ImageView.class);
    picView = view;
    // Debouncing drops a tap that arrives before the previous one has been handled, which limits
    // duplicate AddPicEvent posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnGo(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSalePicAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;

    picView.setOnClickListener(null);
    picView = null;
  }
}
