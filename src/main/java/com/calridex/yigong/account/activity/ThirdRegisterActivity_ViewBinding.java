/*
 * Connects ThirdRegisterActivity's annotated fields and click handlers to views in its layout. The
 * constructor looks up each view by id and stores it in the matching activity field, and it wires
 * click listeners that call the handler methods. unbind undoes all of this exactly once.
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

public class ThirdRegisterActivity_ViewBinding implements Unbinder {
  private ThirdRegisterActivity target;

  private View btnVerCodeView;

  private View btnPwShowView;

  private View btnRegisterView;

  private View tips2View;

  @UiThread
  public ThirdRegisterActivity_ViewBinding(ThirdRegisterActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set before binding,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdRegisterActivity_ViewBinding(final ThirdRegisterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type. The quoted description names the
    // field in that error message.
    target.verCode = Utils.findRequiredViewAsType(source, R.id.verCode, "field 'verCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btnVerCode, "field 'btnVerCode' and method 'btnVerCode'");
    target.btnVerCode = Utils.castView(view, R.id.btnVerCode, "field 'btnVerCode'", TextView.class);
    btnVerCodeView = view;
    // The debouncing listener suppresses a second click that arrives before the first one has been
    // handled, so a fast double tap calls btnVerCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnVerCode(p0);
      }
    });
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btnPwShow, "field 'btnPwShow' and method 'btnPwShow'");
    target.btnPwShow = Utils.castView(view, R.id.btnPwShow, "field 'btnPwShow'", CheckBox.class);
    btnPwShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPwShow(p0);
      }
    });
    // btnRegister and tips2 have no view fields in the activity. The View is kept here only so
    // that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'btnRegister'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRegister(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tips2, "method 'tips2'");
    tips2View = view;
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
    ThirdRegisterActivity target = this.target;
    // A second unbind call fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verCode = null;
    target.btnVerCode = null;
    target.password = null;
    target.btnPwShow = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    btnVerCodeView.setOnClickListener(null);
    btnVerCodeView = null;
    btnPwShowView.setOnClickListener(null);
    btnPwShowView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tips2View.setOnClickListener(null);
    tips2View = null;
  }
}
