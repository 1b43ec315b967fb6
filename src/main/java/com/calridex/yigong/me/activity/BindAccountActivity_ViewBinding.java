/*
 * Looks up eight view fields of a BindAccountActivity under a root view and attaches click
 * listeners that call its btnVerCode and btnConfirm handlers. unbind nulls those fields and
 * removes both listeners. Because unbind clears the target it checks on entry, a second call
 * throws.
 */
package com.calridex.yigong.me.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.common.view.ClearEditText;
import com.calridex.yigong.me.R;

public class BindAccountActivity_ViewBinding implements Unbinder {
  private BindAccountActivity target;

  private View view7f0b0052;

  private View view7f0b0038;

  @UiThread
  public BindAccountActivity_ViewBinding(BindAccountActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAccountActivity_ViewBinding(final BindAccountActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.verCode = Utils.findRequiredViewAsType(source, R.id.verCode, "field 'verCode'", ClearEditText.class);
    // btnVerCode is both stored as a field and wired to its click handler from a single lookup.
    view = Utils.findRequiredView(source, R.id.btnVerCode, "field 'btnVerCode' and method 'btnVerCode'");
    target.btnVerCode = Utils.castView(view, R.id.btnVerCode, "field 'btnVerCode'", TextView.class);
    view7f0b0052 = view;
    // The debouncing listener drops rapid repeat clicks, so a fast double tap does not call the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnVerCode(p0);
      }
    });
    target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", ClearEditText.class);
    target.realNameItem = Utils.findRequiredViewAsType(source, R.id.realNameItem, "field 'realNameItem'", LinearLayout.class);
    // inputLine and line are stored as plain View objects with no cast, because the activity only
    // changes their visibility.
    target.inputLine = Utils.findRequiredView(source, R.id.inputLine, "field 'inputLine'");
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // btnConfirm gets only a click listener and no field on the activity.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'btnConfirm'");
    view7f0b0038 = view;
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
    BindAccountActivity target = this.target;
    // Fails on a second unbind, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.phone = null;
    target.verCode = null;
    target.btnVerCode = null;
    target.realName = null;
    target.realNameItem = null;
    target.inputLine = null;
    target.line = null;

    // Removing the listeners lets the views stop holding references to the activity.
    view7f0b0052.setOnClickListener(null);
    view7f0b0052 = null;
    view7f0b0038.setOnClickListener(null);
    view7f0b0038 = null;
  }
}
