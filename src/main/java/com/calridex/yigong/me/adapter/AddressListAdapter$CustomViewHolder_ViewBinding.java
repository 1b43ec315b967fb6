/*
 * Connects an AddressListAdapter.CustomViewHolder to the views of one address row. The constructor
 * finds each view by id in source and stores it in the holder's fields. It also routes clicks on
 * the edit button to the holder's btnEdit method. unbind undoes this by clearing the fields and
 * detaching the listener, and it may run only once per binding.
 */
package com.calridex.yigong.me.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.me.R;

public class AddressListAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private AddressListAdapter.CustomViewHolder target;

  /**
   * Kept apart from target.btnEdit so that unbind can still remove the listener after the holder's
   * fields have been nulled.
   */
  private View btnEditView;

  @UiThread
  public AddressListAdapter$CustomViewHolder_ViewBinding(
      final AddressListAdapter.CustomViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id, so a row layout missing any of these
    // views fails here at bind time.
    target.receiName = Utils.findRequiredViewAsType(source, R.id.receiName, "field 'receiName'", TextView.class);
    target.receiTel = Utils.findRequiredViewAsType(source, R.id.receiTel, "field 'receiTel'", TextView.class);
    target.receiAddress = Utils.findRequiredViewAsType(source, R.id.receiAddress, "field 'receiAddress'", TextView.class);
    target.defaultFlag = Utils.findRequiredViewAsType(source, R.id.defaultFlag, "field 'defaultFlag'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    view = Utils.findRequiredView(source, R.id.btnEdit, "field 'btnEdit' and method 'btnEdit'");
    target.btnEdit = Utils.castView(view, R.id.btnEdit, "field 'btnEdit'", TextView.class);
    btnEditView = view;
    // The debouncing listener forwards a click to the holder and drops a repeat click that arrives
    // before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnEdit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListAdapter.CustomViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind finds it null and throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receiName = null;
    target.receiTel = null;
    target.receiAddress = null;
    target.defaultFlag = null;
    target.line2 = null;
    target.btnEdit = null;

    btnEditView.setOnClickListener(null);
    btnEditView = null;
  }
}
