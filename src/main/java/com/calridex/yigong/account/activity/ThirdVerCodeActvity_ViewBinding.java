/*
 * Connects ThirdVerCodeActvity's verCode and btnVerCode fields and its btnVerCode and btnBind
 * handlers to views in the layout. The constructor finds the views and attaches debounced click
 * listeners, and unbind clears the fields and listeners once.
 */
package com.calridex.yigong.account.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.account.R;

public class ThirdVerCodeActvity_ViewBinding implements Unbinder {
  private ThirdVerCodeActvity target;

  private View btnVerCodeView;

  private View btnBindView;

  @UiThread
  public ThirdVerCodeActvity_ViewBinding(ThirdVerCodeActvity target) {
    // The decor view is the lookup root, so the content view has to be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdVerCodeActvity_ViewBinding(final ThirdVerCodeActvity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field if the id is absent or is not an EditText.
    target.verCode = Utils.findRequiredViewAsType(source, R.id.verCode, "field 'verCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnVerCode, "field 'btnVerCode' and method 'btnVerCode'");
    target.btnVerCode = Utils.castView(view, R.id.btnVerCode, "field 'btnVerCode'", TextView.class);
    btnVerCodeView = view;
    // A debounced listener means rapid repeat taps result in a single btnVerCode call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnVerCode(p0);
      }
    });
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
    ThirdVerCodeActvity target = this.target;
    // Clearing target first makes any second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verCode = null;
    target.btnVerCode = null;

    btnVerCodeView.setOnClickListener(null);
    btnVerCodeView = null;
    btnBindView.setOnClickListener(null);
    btnBindView = null;
  }
}
