/*
 * Binds a TranPasswordActivity's views and click handlers from a view hierarchy, and undoes that
 * binding. The constructor looks up each required view by id, stores it in the activity's fields,
 * and sends clicks on three of them to the activity's methods of the same name through debouncing
 * listeners. Those clickable views are also kept in the *Ref fields here, so unbind() can detach
 * their listeners later. unbind() can succeed only once after construction; it nulls the activity
 * fields and the listener references.
 */
package com.calridex.yigong.account.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.account.R;
import com.calridex.yigong.common.view.ClearEditText;

public class TranPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the binding as already released.
   */
  private TranPasswordActivity target;

  /**
   * The Ref fields exist only so unbind() can remove the listeners set in the constructor.
   */
  private View btnVerCodeRef;

  private View btnPwShowRef;

  private View btnConfirmRef;

  @UiThread
  public TranPasswordActivity_ViewBinding(TranPasswordActivity target) {
    // The window's decor view is the search root, so views anywhere in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TranPasswordActivity_ViewBinding(final TranPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted string
    // names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.verCode = Utils.findRequiredViewAsType(source, R.id.verCode, "field 'verCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btnVerCode, "field 'btnVerCode' and method 'btnVerCode'");
    target.btnVerCode = Utils.castView(view, R.id.btnVerCode, "field 'btnVerCode'", TextView.class);
    btnVerCodeRef = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnVerCode(p0);
      }
    });
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btnPwShow, "field 'btnPwShow' and method 'btnPwShow'");
    target.btnPwShow = Utils.castView(view, R.id.btnPwShow, "field 'btnPwShow'", CheckBox.class);
    btnPwShowRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPwShow(p0);
      }
    });
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    // btnConfirm has a click method but no activity field, so this view is held only in
    // btnConfirmRef.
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
    TranPasswordActivity target = this.target;
    // A second call fails here instead of reaching the already-nulled Ref fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.phone = null;
    target.verCode = null;
    target.btnVerCode = null;
    target.password = null;
    target.btnPwShow = null;
    target.hint = null;

    btnVerCodeRef.setOnClickListener(null);
    btnVerCodeRef = null;
    btnPwShowRef.setOnClickListener(null);
    btnPwShowRef = null;
    btnConfirmRef.setOnClickListener(null);
    btnConfirmRef = null;
  }
}
