/*
 * Routes clicks on RoleActivity's two role buttons to gotoRepair and gotoOwner through debouncing
 * listeners. It binds no fields, so unbind only removes the two listeners, and it throws if the
 * bindings are already cleared.
 */
package com.calridex.yigong.account.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.account.R;

public class RoleActivity_ViewBinding implements Unbinder {
  private RoleActivity target;

  private View gotoRepairView;

  private View gotoOwnerView;

  @UiThread
  public RoleActivity_ViewBinding(RoleActivity target) {
    // Views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoleActivity_ViewBinding(final RoleActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, and the message names the handler.
    view = Utils.findRequiredView(source, R.id.gotoRepair, "method 'gotoRepair'");
    gotoRepairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRepair(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoOwner, "method 'gotoOwner'");
    gotoOwnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoOwner(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    gotoRepairView.setOnClickListener(null);
    gotoRepairView = null;
    gotoOwnerView.setOnClickListener(null);
    gotoOwnerView = null;
  }
}
