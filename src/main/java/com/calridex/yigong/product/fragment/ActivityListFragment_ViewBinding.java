/*
 * Binds ActivityListFragment's background image and recycler view by id when the binding is
 * created, and clears them again in unbind(). A missing view or a view of the wrong type fails
 * during construction, not later on first use.
 */
package com.calridex.yigong.product.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.yigong.product.R;

/**
 * ButterKnife binding of ActivityListFragment. The refresh layout is looked up by the base class,
 * not bound here.
 */
public class ActivityListFragment_ViewBinding implements Unbinder {
  private ActivityListFragment target;

  @UiThread
  public ActivityListFragment_ViewBinding(ActivityListFragment target, View source) {
    this.target = target;

    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.bgLayout, "field 'bgLayout'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityListFragment target = this.target;
    // Only one unbind is allowed; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target and then the fields drops this binding's references to the fragment's
    // views.
    this.target = null;

    target.bgLayout = null;
    target.recyclerView = null;
  }
}
