/*
 * Binds ThirdBindPhoneActvity's phone field and sends clicks on the bind button to btnBind through
 * a debouncing listener. unbind clears the field and the listener, and it throws if the bindings
 * were already cleared.
 */
package com.calridex.yigong.account.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.account.R;
import com.calridex.yigong.common.view.ClearEditText;

public class ThirdBindPhoneActvity_ViewBinding implements Unbinder {
  private ThirdBindPhoneActvity target;

  private View btnBindView;

  @UiThread
  public ThirdBindPhoneActvity_ViewBinding(ThirdBindPhoneActvity target) {
    // Views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdBindPhoneActvity_ViewBinding(final ThirdBindPhoneActvity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no phone view of the ClearEditText class.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btnBind, "method 'btnBind'");
    btnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBind(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdBindPhoneActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared here, which makes a second unbind throw.
    this.target = null;

    target.phone = null;

    // Removing the listener means the button no longer reaches the activity through the handler.
    btnBindView.setOnClickListener(null);
    btnBindView = null;
  }
}
