/*
 * Binds KhpayBankListActivity's bank name, phone, code input and code button views. Clicks on the
 * bank name, the code button and the confirm button go to the activity's matching methods. The
 * constructor searches the given root, or the window's decor view, and throws on any missing or
 * mistyped view. unbind may run once; it clears the fields and detaches the three listeners.
 */
package com.calridex.yigong.cart.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.cart.R;
import com.calridex.yigong.common.view.ClearEditText;

public class KhpayBankListActivity_ViewBinding implements Unbinder {
  private KhpayBankListActivity target;

  private View bankNameView;

  private View btnVerCodeView;

  /**
   * Confirm has no activity field, so this is its only reference for removing the listener.
   */
  private View btnConfirmView;

  @UiThread
  public KhpayBankListActivity_ViewBinding(KhpayBankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KhpayBankListActivity_ViewBinding(final KhpayBankListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bankName, "field 'bankName' and method 'bankName'");
    target.bankName = Utils.castView(view, R.id.bankName, "field 'bankName'", TextView.class);
    bankNameView = view;
    // Debounced, so a quick second tap before the first is handled does not open the card picker
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bankName(p0);
      }
    });
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
    target.verCode = Utils.findRequiredViewAsType(source, R.id.verCode, "field 'verCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btnVerCode, "field 'btnVerCode' and method 'btnVerCode'");
    target.btnVerCode = Utils.castView(view, R.id.btnVerCode, "field 'btnVerCode'", TextView.class);
    btnVerCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnVerCode(p0);
      }
    });
    // Only the click is bound here; the activity never holds this view.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'btnConfirm'");
    btnConfirmView = view;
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
    KhpayBankListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind throw above.
    this.target = null;

    target.bankName = null;
    target.tel = null;
    target.verCode = null;
    target.btnVerCode = null;

    // The listeners are removed so the bound views stop referencing the activity.
    bankNameView.setOnClickListener(null);
    bankNameView = null;
    btnVerCodeView.setOnClickListener(null);
    btnVerCodeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
