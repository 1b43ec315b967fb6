/*
 * Connects StoreSettingActivity to its layout with ButterKnife. It fills four view fields and
 * routes clicks on five views to the activity's methods through debounced listeners. unbind
 * reverses all of this once: it clears the fields and detaches every listener.
 */
package com.calridex.yigong.store.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.store.R;

public class StoreSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private StoreSettingActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View updateLayoutView;

  private View tranPasswordLayoutView;

  private View userAgreementLayoutView;

  private View telLayoutView;

  private View btnLogoutView;

  @UiThread
  public StoreSettingActivity_ViewBinding(StoreSettingActivity target) {
    // Looks the views up from the window's decor view, so they must be in the activity's content
    // by the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreSettingActivity_ViewBinding(final StoreSettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not of the given type.
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
    target.switchView = Utils.findRequiredViewAsType(source, R.id.switchView, "field 'switchView'", Switch.class);
    target.update = Utils.findRequiredViewAsType(source, R.id.update, "field 'update'", TextView.class);
    // updateLayout is both a field and a click target, so it is found once, then cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.updateLayout, "field 'updateLayout' and method 'updateLayout'");
    target.updateLayout = Utils.castView(view, R.id.updateLayout, "field 'updateLayout'", ConstraintLayout.class);
    updateLayoutView = view;
    // The debouncing listener ignores further clicks until the main thread has run on after one
    // click, so a double tap calls updateLayout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateLayout(p0);
      }
    });
    // The remaining four views only take clicks and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.tranPasswordLayout, "method 'tranPasswordLayout'");
    tranPasswordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tranPasswordLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userAgreementLayout, "method 'userAgreementLayout'");
    userAgreementLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userAgreementLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.telLayout, "method 'telLayout'");
    telLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.telLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogout, "method 'btnLogout'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLogout(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSettingActivity target = this.target;
    // A second unbind fails loudly instead of clearing an already-released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tel = null;
    target.switchView = null;
    target.update = null;
    target.updateLayout = null;

    // Removing the listeners drops their references to the activity, which the anonymous classes
    // captured.
    updateLayoutView.setOnClickListener(null);
    updateLayoutView = null;
    tranPasswordLayoutView.setOnClickListener(null);
    tranPasswordLayoutView = null;
    userAgreementLayoutView.setOnClickListener(null);
    userAgreementLayoutView = null;
    telLayoutView.setOnClickListener(null);
    telLayoutView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
