/*
 * Binds CropHeadPicActivity's views by id. It assigns the ClipImageLayout field and wires the
 * confirm and cancel buttons to confirmSelect and cancelSelect through debouncing click listeners.
 * The one-argument constructor searches the window's decor view. unbind clears the field and the
 * listeners and drops the target, so a second unbind throws IllegalStateException.
 */
package com.calridex.yigong.common.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.common.R;
import com.calridex.yigong.common.view.cropimage.ClipImageLayout;

public class CropHeadPicActivity_ViewBinding implements Unbinder {
  private CropHeadPicActivity target;

  /**
   * The button views are kept so unbind can detach their listeners later.
   */
  private View btnConfirm;

  private View btnCancel;

  @UiThread
  public CropHeadPicActivity_ViewBinding(CropHeadPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropHeadPicActivity_ViewBinding(final CropHeadPicActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field or method when the id is absent
    // from the layout.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ClipImageLayout.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'confirmSelect'");
    btnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmSelect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'cancelSelect'");
    btnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelSelect(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CropHeadPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
    btnCancel.setOnClickListener(null);
    btnCancel = null;
  }
}
