/*
 * Binds an UpdatePasswordActivity's three ClearEditText fields, three show/hide CheckBoxes and the
 * confirm button from a view hierarchy. Each CheckBox and the confirm button get debouncing click
 * listeners that call the activity's methods of the same name. Those four clickable views are kept
 * in the *Ref fields so unbind() can remove their listeners. unbind() can succeed only once; it
 * nulls the activity's fields and these references.
 */
package com.calridex.yigong.account.activity;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.account.R;
import com.calridex.yigong.common.view.ClearEditText;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value means the binding was already released.
   */
  private UpdatePasswordActivity target;

  private View btnPwShowOldRef;

  private View btnPwShowNewRef;

  private View btnPwShowNew2Ref;

  private View btnConfirmRef;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // The decor view is used as the search root, so every id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    // The text fields are bound as fields only; their focus listeners are set by the activity's
    // initView.
    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.oldPassword, "field 'oldPassword'", ClearEditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'newPassword'", ClearEditText.class);
    target.newPassword2 = Utils.findRequiredViewAsType(source, R.id.newPassword2, "field 'newPassword2'", ClearEditText.class);
    // One lookup serves both the field and the click method; it throws if the id is missing, and
    // the cast throws if the view is not a CheckBox.
    view = Utils.findRequiredView(source, R.id.btnPwShowOld, "field 'btnPwShowOld' and method 'btnPwShowOld'");
    target.btnPwShowOld = Utils.castView(view, R.id.btnPwShowOld, "field 'btnPwShowOld'", CheckBox.class);
    btnPwShowOldRef = view;
    // Debouncing drops rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPwShowOld(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPwShowNew, "field 'btnPwShowNew' and method 'btnPwShowNew'");
    target.btnPwShowNew = Utils.castView(view, R.id.btnPwShowNew, "field 'btnPwShowNew'", CheckBox.class);
    btnPwShowNewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPwShowNew(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPwShowNew2, "field 'btnPwShowNew2' and method 'btnPwShowNew2'");
    target.btnPwShowNew2 = Utils.castView(view, R.id.btnPwShowNew2, "field 'btnPwShowNew2'", CheckBox.class);
    btnPwShowNew2Ref = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPwShowNew2(p0);
      }
    });
    // The confirm button has no activity field, so it is stored only in btnConfirmRef for
    // unbind().
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'btnConfirm'");
    btnConfirmRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnConfirm(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // A repeated unbind() fails here, before it can use the nulled Ref fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPassword = null;
    target.newPassword = null;
    target.newPassword2 = null;
    target.btnPwShowOld = null;
    target.btnPwShowNew = null;
    target.btnPwShowNew2 = null;

    // Removing the listeners breaks the link from the views to the anonymous listeners, which hold
    // the activity.
    btnPwShowOldRef.setOnClickListener(null);
    btnPwShowOldRef = null;
    btnPwShowNewRef.setOnClickListener(null);
    btnPwShowNewRef = null;
    btnPwShowNew2Ref.setOnClickListener(null);
    btnPwShowNew2Ref = null;
    btnConfirmRef.setOnClickListener(null);
    btnConfirmRef = null;
  }
}
