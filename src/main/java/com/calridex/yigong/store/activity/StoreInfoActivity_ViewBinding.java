/*
 * Connects the store info screen's eleven TextView fields to views in its layout and later
 * disconnects them. The constructor searches a root view for each id and assigns the match to the
 * activity field of the same name. unbind clears those fields again and may run only once.
 */
package com.calridex.yigong.store.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.yigong.store.R;

public class StoreInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as released.
   */
  private StoreInfoActivity target;

  @UiThread
  public StoreInfoActivity_ViewBinding(StoreInfoActivity target) {
    // Without an explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreInfoActivity_ViewBinding(StoreInfoActivity target, View source) {
    this.target = target;

    // Each match is cast to TextView; the quoted field name is used in the error if the id is
    // absent or the view has another type.
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
    target.storeTel = Utils.findRequiredViewAsType(source, R.id.storeTel, "field 'storeTel'", TextView.class);
    target.storeLink = Utils.findRequiredViewAsType(source, R.id.storeLink, "field 'storeLink'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.shopLocal = Utils.findRequiredViewAsType(source, R.id.shopLocal, "field 'shopLocal'", TextView.class);
    target.shopAddress = Utils.findRequiredViewAsType(source, R.id.shopAddress, "field 'shopAddress'", TextView.class);
    target.storeIntro = Utils.findRequiredViewAsType(source, R.id.storeIntro, "field 'storeIntro'", TextView.class);
    target.issueRate = Utils.findRequiredViewAsType(source, R.id.issueRate, "field 'issueRate'", TextView.class);
    target.repairRate = Utils.findRequiredViewAsType(source, R.id.repairRate, "field 'repairRate'", TextView.class);
    target.geneRate = Utils.findRequiredViewAsType(source, R.id.geneRate, "field 'geneRate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreInfoActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping views after the layout is released.
    target.state = null;
    target.storeName = null;
    target.storeTel = null;
    target.storeLink = null;
    target.phone = null;
    target.shopLocal = null;
    target.shopAddress = null;
    target.storeIntro = null;
    target.issueRate = null;
    target.repairRate = null;
    target.geneRate = null;
  }
}
