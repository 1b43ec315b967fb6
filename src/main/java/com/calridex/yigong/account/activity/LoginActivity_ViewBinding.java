/*
 * Connects LoginActivity's four view fields and six click handlers to views in its layout, and
 * detaches them on unbind. Each required view is looked up by id. Views that are also fields are
 * cast to their declared type. Every clickable view gets a DebouncingOnClickListener that forwards
 * to the matching activity method, and is kept in a field so that unbind can remove its listener
 * after the activity's fields are cleared.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnLoginClickView;

  private View btnPwShowClickView;

  private View btnRegisterClickView;

  private View btnFindPasswordClickView;

  private View btnWxLoginClickView;

  private View tips2ClickView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The single-argument form searches the whole window decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", ClearEditText.class);
    // btnLogin is both a field and a click target, so one lookup serves both, and castView then
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'btnLogin'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", TextView.class);
    btnLoginClickView = view;
    // The debouncing wrapper ignores clicks that arrive in quick succession, so a double tap
    // submits one login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPwShow, "field 'btnPwShow' and method 'btnPwShow'");
    target.btnPwShow = Utils.castView(view, R.id.btnPwShow, "field 'btnPwShow'", CheckBox.class);
    btnPwShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPwShow(p0);
      }
    });
    // The remaining four views have click handlers only. Their views are kept solely so unbind can
    // clear the listeners.
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'btnRegister'");
    btnRegisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRegister(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFindPassword, "method 'btnFindPassword'");
    btnFindPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFindPassword(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWxLogin, "method 'btnWxLogin'");
    btnWxLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnWxLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tips2, "method 'tips2'");
    tips2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tips2(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws. Clearing target first marks these bindings as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind, so reading them
    // afterwards gives null.
    target.phone = null;
    target.password = null;
    target.btnLogin = null;
    target.btnPwShow = null;

    // Each stored view loses its listener, so no click can reach the activity after unbind.
    btnLoginClickView.setOnClickListener(null);
    btnLoginClickView = null;
    btnPwShowClickView.setOnClickListener(null);
    btnPwShowClickView = null;
    btnRegisterClickView.setOnClickListener(null);
    btnRegisterClickView = null;
    btnFindPasswordClickView.setOnClickListener(null);
    btnFindPasswordClickView = null;
    btnWxLoginClickView.setOnClickListener(null);
    btnWxLoginClickView = null;
    tips2ClickView.setOnClickListener(null);
    tips2ClickView = null;
  }
}
