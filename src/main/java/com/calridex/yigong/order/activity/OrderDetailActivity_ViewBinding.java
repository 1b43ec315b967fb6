/*
 * Connects the views of an order-detail layout to fields of OrderDetailActivity and forwards
 * clicks on seven of them to its handler methods, then undoes all of it in unbind. The
 * one-argument constructor searches the activity's window decor view; the two-argument constructor
 * searches any given root, looking each id up once and checking its type. Five buttons get both a
 * field and a click handler, while btnTel and btnNav get only a handler. Each clickable view is
 * also held here so unbind can detach its listener; unbind works once per binding and throws on a
 * second call.
 */
package com.calridex.yigong.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.order.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is what marks
   * the binding as cleared.
   */
  private OrderDetailActivity target;

  /**
   * Each of these seven view fields is kept so unbind can remove the listener after the activity's
   * own fields are nulled.
   */
  private View btnCancelView;

  private View btnPayView;

  private View btnRemindView;

  private View btnDeliveryView;

  private View btnConfirmView;

  private View btnTelView;

  private View btnNavView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the decor view as the root, so every id must exist somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the given class, and
    // the quoted text names the field in that error. A layout missing any of these ids therefore
    // fails here rather than later with a null field.
    target.orderState = Utils.findRequiredViewAsType(source, R.id.state, "field 'orderState'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.receiName = Utils.findRequiredViewAsType(source, R.id.receiName, "field 'receiName'", TextView.class);
    target.receiTel = Utils.findRequiredViewAsType(source, R.id.receiTel, "field 'receiTel'", TextView.class);
    target.receiAddress = Utils.findRequiredViewAsType(source, R.id.receiAddress, "field 'receiAddress'", TextView.class);
    target.messageLayout = Utils.findRequiredViewAsType(source, R.id.messageLayout, "field 'messageLayout'", ConstraintLayout.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.totalNum = Utils.findRequiredViewAsType(source, R.id.totalNum, "field 'totalNum'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'totalAmount'", TextView.class);
    target.totalPay = Utils.findRequiredViewAsType(source, R.id.totalPay, "field 'totalPay'", TextView.class);
    target.couponLayout = Utils.findRequiredViewAsType(source, R.id.couponLayout, "field 'couponLayout'", ConstraintLayout.class);
    target.couponAmount = Utils.findRequiredViewAsType(source, R.id.couponAmount, "field 'couponAmount'", TextView.class);
    target.operateLayout = Utils.findRequiredViewAsType(source, R.id.operateLayout, "field 'operateLayout'", LinearLayout.class);
    // The view is looked up once and reused for the typed field, the stored reference and the
    // listener, so all three point to the same instance.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'btnCancel'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    // The debouncing listener drops rapid repeat clicks and forwards the first one to the
    // activity's btnCancel handler with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'btnPay'");
    target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", TextView.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRemind, "field 'btnRemind' and method 'btnRemind'");
    target.btnRemind = Utils.castView(view, R.id.btnRemind, "field 'btnRemind'", TextView.class);
    btnRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRemind(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelivery, "field 'btnDelivery' and method 'btnDelivery'");
    target.btnDelivery = Utils.castView(view, R.id.btnDelivery, "field 'btnDelivery'", TextView.class);
    btnDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDelivery(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'btnConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnConfirm(p0);
      }
    });
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
    target.payWay = Utils.findRequiredViewAsType(source, R.id.payWay, "field 'payWay'", TextView.class);
    target.submitTime = Utils.findRequiredViewAsType(source, R.id.submitTime, "field 'submitTime'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.payTime, "field 'payTime'", TextView.class);
    target.deliveryTime = Utils.findRequiredViewAsType(source, R.id.deliveryTime, "field 'deliveryTime'", TextView.class);
    target.receiTime = Utils.findRequiredViewAsType(source, R.id.receiTime, "field 'receiTime'", TextView.class);
    target.cancelTime = Utils.findRequiredViewAsType(source, R.id.cancelTime, "field 'cancelTime'", TextView.class);
    target.closeTime = Utils.findRequiredViewAsType(source, R.id.closeTime, "field 'closeTime'", TextView.class);
    target.settledTime = Utils.findRequiredViewAsType(source, R.id.settledTime, "field 'settledTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // btnTel has a handler but no field on the activity, so this object's btnTelView is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.btnTel, "method 'btnTel'");
    btnTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnTel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNav, "method 'btnNav'");
    btnNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNav(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so even if a later step throws, the binding already counts
    // as cleared.
    this.target = null;

    target.orderState = null;
    target.desc = null;
    target.receiName = null;
    target.receiTel = null;
    target.receiAddress = null;
    target.messageLayout = null;
    target.message = null;
    target.totalNum = null;
    target.totalAmount = null;
    target.totalPay = null;
    target.couponLayout = null;
    target.couponAmount = null;
    target.operateLayout = null;
    target.btnCancel = null;
    target.btnPay = null;
    target.btnRemind = null;
    target.btnDelivery = null;
    target.btnConfirm = null;
    target.orderNo = null;
    target.payWay = null;
    target.submitTime = null;
    target.payTime = null;
    target.deliveryTime = null;
    target.receiTime = null;
    target.cancelTime = null;
    target.closeTime = null;
    target.settledTime = null;
    target.recyclerView = null;

    // Listeners are removed through the views stored here, because the activity's button fields
    // were just set to null and btnTel and btnNav never had fields.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    btnRemindView.setOnClickListener(null);
    btnRemindView = null;
    btnDeliveryView.setOnClickListener(null);
    btnDeliveryView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnTelView.setOnClickListener(null);
    btnTelView = null;
    btnNavView.setOnClickListener(null);
    btnNavView = null;
  }
}
