/*
 * Binds KhpayBankAddActivity's single container view. The constructor finds the required content
 * layout in the given root, or in the window's decor view. unbind clears that field and the
 * target, and throws if called a second time.
 */
package com.calridex.yigong.cart.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.yigong.cart.R;

public class KhpayBankAddActivity_ViewBinding implements Unbinder {
  private KhpayBankAddActivity target;

  @UiThread
  public KhpayBankAddActivity_ViewBinding(KhpayBankAddActivity target) {
    // Searches the whole window, so the id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KhpayBankAddActivity_ViewBinding(KhpayBankAddActivity target, View source) {
    this.target = target;

    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KhpayBankAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
  }
}
