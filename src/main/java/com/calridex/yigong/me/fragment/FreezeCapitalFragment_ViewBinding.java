/*
 * Looks up the fragment's RecyclerView under the root view it is given, stores it in the fragment,
 * and clears it on unbind. Only a constructor with an explicit root exists. unbind throws when it
 * runs a second time.
 */
package com.calridex.yigong.me.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.yigong.me.R;

/**
 * Binds FreezeCapitalFragment's list; no click handlers.
 */
public class FreezeCapitalFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only while bound; unbind sets it to null.
   */
  private FreezeCapitalFragment target;

  @UiThread
  public FreezeCapitalFragment_ViewBinding(FreezeCapitalFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreezeCapitalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's field is null, so code that runs later has to check it.
    target.recyclerView = null;
  }
}
