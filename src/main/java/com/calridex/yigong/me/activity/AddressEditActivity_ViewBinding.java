/*
 * Connects an AddressEditActivity to its views. The constructor finds six views in source, stores
 * them in the activity's annotated fields, and adds click listeners that call btnSave and
 * localLayout on the activity. unbind reverses the binding exactly once; a second call throws.
 */
package com.calridex.yigong.me.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.common.view.CursorEditText;
import com.calridex.yigong.me.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private AddressEditActivity target;

  /**
   * Remembered so unbind can detach the save listener.
   */
  private View btnSaveView;

  private View localLayoutView;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // Without an explicit root, the ids are looked up across the activity's entire decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if the id is missing or the view is not of the given class. The
    // quoted text names the field in that error.
    target.receiName = Utils.findRequiredViewAsType(source, R.id.receiName, "field 'receiName'", CursorEditText.class);
    target.receiTel = Utils.findRequiredViewAsType(source, R.id.receiTel, "field 'receiTel'", CursorEditText.class);
    target.receiLocal = Utils.findRequiredViewAsType(source, R.id.receiLocal, "field 'receiLocal'", TextView.class);
    target.receiAddress = Utils.findRequiredViewAsType(source, R.id.receiAddress, "field 'receiAddress'", CursorEditText.class);
    target.switchView = Utils.findRequiredViewAsType(source, R.id.switchView, "field 'switchView'", Switch.class);
    target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.defaultLayout, "field 'defaultLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'btnSave'");
    btnSaveView = view;
    // Clicks arriving before the debouncing listener resets are dropped, so one rapid double tap
    // saves once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSave(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.localLayout, "method 'localLayout'");
    localLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.localLayout(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    AddressEditActivity target = this.target;
    // A null target means bindings were already cleared, so repeated calls fail here instead of
    // acting on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receiName = null;
    target.receiTel = null;
    target.receiLocal = null;
    target.receiAddress = null;
    target.switchView = null;
    target.defaultLayout = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    localLayoutView.setOnClickListener(null);
    localLayoutView = null;
  }
}
