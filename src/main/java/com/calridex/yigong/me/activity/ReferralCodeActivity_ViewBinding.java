/*
 * Binds ReferralCodeActivity's annotated fields to views found under a root view and sends four
 * button clicks to the activity's handler methods; unbind later undoes both. Construction must
 * come after the activity's layout is set, because every lookup is required and fails when its id
 * is absent. The clicked views are kept in fields here only so unbind can detach their listeners
 * and drop them.
 */
package com.calridex.yigong.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.common.view.ClearEditText;
import com.calridex.yigong.me.R;

public class ReferralCodeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which treats null as "already unbound".
   */
  private ReferralCodeActivity target;

  /**
   * Clicked views held so unbind can remove their listeners later.
   */
  private View view1891,view1847,view1850,view1863;

  @UiThread
  public ReferralCodeActivity_ViewBinding(ReferralCodeActivity target) {
    // Searches from the window's decor view, so the whole activity content is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReferralCodeActivity_ViewBinding(final ReferralCodeActivity target, View source) {
    this.target = target;

    target.referralCodeOwner = Utils.findRequiredViewAsType(source, R.id.referralCodeOwner, "field 'referralCodeOwner'", TextView.class);
    target.referralCodeOwnerLayout = Utils.findRequiredViewAsType(source, R.id.referralCodeOwnerLayout, "field 'referralCodeOwnerLayout'", ConstraintLayout.class);
    // One lookup serves both the openReferralCode field and its click handler; castView then
    // checks that this same view is a TextView.
    view1891 = Utils.findRequiredView(source, R.id.openReferralCode, "field 'openReferralCode' and method 'openReferralCode'");
    target.openReferralCode = Utils.castView(view1891, R.id.openReferralCode, "field 'openReferralCode'", TextView.class);
    // DebouncingOnClickListener forwards a click only when no other debounced click is already
    // being handled, so a rapid double tap calls openReferralCode once.
    view1891.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openReferralCode(p0);
      }
    });
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.inputLayout, "field 'inputLayout'", ConstraintLayout.class);
    target.referralCode = Utils.findRequiredViewAsType(source, R.id.referralCode, "field 'referralCode'", ClearEditText.class);
    view1847 = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    view1847.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack(p0);
      }
    });
    view1850 = Utils.findRequiredView(source, R.id.btnCopy, "method 'btnCopy'");
    view1850.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCopy(p0);
      }
    });
    view1863 = Utils.findRequiredView(source, R.id.btnBind, "method 'btnBind'");
    view1863.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBind(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferralCodeActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.referralCodeOwner = null;
    target.referralCodeOwnerLayout = null;
    target.openReferralCode = null;
    target.inputLayout = null;
    target.referralCode = null;

    // Detaching each listener drops the anonymous class's reference to the activity.
    view1891.setOnClickListener(null);
    view1891 = null;
    view1847.setOnClickListener(null);
    view1847 = null;
    view1850.setOnClickListener(null);
    view1850 = null;
    view1863.setOnClickListener(null);
    view1863 = null;
  }
}
