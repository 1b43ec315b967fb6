/*
 * Binds TestActivity's annotated fields to views under a root view and wires the save, location
 * and clear buttons to the activity's handlers; unbind undoes both. Every lookup is required, so
 * the layout must contain all eight field ids plus btnClear before construction. btnClear has a
 * click handler but no field, so it is held only in view1833 for unbind.
 */
package com.calridex.yigong.me.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.common.view.ClearEditText;
import com.calridex.yigong.me.R;

public class TestActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind, which treats null as "already unbound".
   */
  private TestActivity target;

  /**
   * Clicked views kept only so unbind can detach their listeners.
   */
  private View view1877,view1875,view1833;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    // Searches from the window's decor view, covering the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    target.productRadio = Utils.findRequiredViewAsType(source, R.id.productRadio, "field 'productRadio'", RadioButton.class);
    target.stagingRadio = Utils.findRequiredViewAsType(source, R.id.stagingRadio, "field 'stagingRadio'", RadioButton.class);
    target.testRadio = Utils.findRequiredViewAsType(source, R.id.testRadio, "field 'testRadio'", RadioButton.class);
    target.localRadio = Utils.findRequiredViewAsType(source, R.id.localRadio, "field 'localRadio'", RadioButton.class);
    target.localEditText = Utils.findRequiredViewAsType(source, R.id.localEditText, "field 'localEditText'", ClearEditText.class);
    // One lookup feeds both the btnSave field and its click listener; castView then checks that
    // the view is a TextView.
    view1877 = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'btnSave'");
    target.btnSave = Utils.castView(view1877, R.id.btnSave, "field 'btnSave'", TextView.class);
    // The debouncing listener ignores a click that arrives while another debounced click is being
    // handled, so a double tap saves once.
    view1877.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSave(p0);
      }
    });
    view1875 = Utils.findRequiredView(source, R.id.btnUpdateLocation, "field 'btnUpdateLocation' and method 'btnUpdateLocation'");
    target.btnUpdateLocation = Utils.castView(view1875, R.id.btnUpdateLocation, "field 'btnUpdateLocation'", TextView.class);
    view1875.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnUpdateLocation(p0);
      }
    });
    target.showText = Utils.findRequiredViewAsType(source, R.id.showText, "field 'showText'", TextView.class);
    view1833 = Utils.findRequiredView(source, R.id.btnClear, "method 'btnClear'");
    view1833.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClear(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productRadio = null;
    target.stagingRadio = null;
    target.testRadio = null;
    target.localRadio = null;
    target.localEditText = null;
    target.btnSave = null;
    target.btnUpdateLocation = null;
    target.showText = null;

    // Detaching each listener drops the anonymous class's hold on the activity.
    view1877.setOnClickListener(null);
    view1877 = null;
    view1875.setOnClickListener(null);
    view1875 = null;
    view1833.setOnClickListener(null);
    view1833 = null;
  }
}
