/*
 * Looks up the list, empty-state and add-button views of an AddressListActivity under a root view,
 * stores them in its fields, and sends clicks from two different views to the same gotoAdd
 * handler. The constructor must run before unbind. unbind may run only once, because it clears the
 * target reference that it checks on entry.
 */
package com.calridex.yigong.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.me.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View view7f0b007b;

  private View view7f0b007a;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this constructor runs, or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", ConstraintLayout.class);
    // The gotoAdd view is both stored as a field and given a click listener, so one lookup serves
    // both uses.
    view = Utils.findRequiredView(source, R.id.gotoAdd, "field 'gotoAdd' and method 'gotoAdd'");
    target.gotoAdd = Utils.castView(view, R.id.gotoAdd, "field 'gotoAdd'", TextView.class);
    view7f0b007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAdd(p0);
      }
    });
    // The gotoAddSub view is only a click target and gets no field, yet it calls the same gotoAdd
    // handler as the button above.
    view = Utils.findRequiredView(source, R.id.gotoAddSub, "method 'gotoAdd'");
    view7f0b007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAdd(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyLayout = null;
    target.gotoAdd = null;

    // Clearing the listeners before dropping the references stops the views from keeping the
    // activity reachable through the anonymous listeners.
    view7f0b007b.setOnClickListener(null);
    view7f0b007b = null;
    view7f0b007a.setOnClickListener(null);
    view7f0b007a = null;
  }
}
