/*
 * Connects a picture-detail CustomViewHolder to its pic image view and routes taps on that view to
 * the holder's btnGo. The view is kept in picView so unbind can remove the click listener as well
 * as clear the holder's field. unbind works once per binding.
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

public class AfterSaleDetailPicAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private AfterSaleDetailPicAdapter.CustomViewHolder target;

  private View picView;

  @UiThread
  public AfterSaleDetailPicAdapter$CustomViewHolder_ViewBinding(
      final AfterSaleDetailPicAdapter.CustomViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pic, "field 'pic' and method 'btnGo'");
    target.pic = Utils.castView(view, R.id.pic, "field 'pic'", ImageView.class);
    picView = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so btnGo is not run twice for one quick double tap.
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
    AfterSaleDetailPicAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;

    picView.setOnClickListener(null);
    picView = null;
  }
}
