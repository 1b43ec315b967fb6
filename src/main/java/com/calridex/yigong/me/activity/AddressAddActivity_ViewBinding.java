/*
 * Connects an AddressAddActivity to its views. The two-argument constructor looks up six views in
 * source and assigns them to the activity's annotated fields. It also sets click listeners on the
 * save button and the region row, which forward to btnSave and localLayout. unbind undoes all of
 * this once by clearing the fields and the listeners; a second call throws.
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

public class AddressAddActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound marker. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private AddressAddActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View btnSaveView;

  private View localLayoutView;

  @UiThread
  public AddressAddActivity_ViewBinding(AddressAddActivity target) {
    // The one-argument form searches the activity's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressAddActivity_ViewBinding(final AddressAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The string
    // names the field in that error.
    target.receiName = Utils.findRequiredViewAsType(source, R.id.receiName, "field 'receiName'", CursorEditText.class);
    target.receiTel = Utils.findRequiredViewAsType(source, R.id.receiTel, "field 'receiTel'", CursorEditText.class);
    target.receiLocal = Utils.findRequiredViewAsType(source, R.id.receiLocal, "field 'receiLocal'", TextView.class);
    target.receiAddress = Utils.findRequiredViewAsType(source, R.id.receiAddress, "field 'receiAddress'", CursorEditText.class);
    target.switchView = Utils.findRequiredViewAsType(source, R.id.switchView, "field 'switchView'", Switch.class);
    target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.defaultLayout, "field 'defaultLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'btnSave'");
    btnSaveView = view;
    // DebouncingOnClickListener ignores further clicks until it resets, so a quick double tap on
    // save reaches btnSave once.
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
    AddressAddActivity target = this.target;
    // Reading target into a local first lets the fields be cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receiName = null;
    target.receiTel = null;
    target.receiLocal = null;
    target.receiAddress = null;
    target.switchView = null;
    target.defaultLayout = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // classes.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    localLayoutView.setOnClickListener(null);
    localLayoutView = null;
  }
}
