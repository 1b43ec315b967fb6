/*
 * Binds the order-detail activity's view fields to the views found under a root view and sends
 * debounced clicks on the btnTel view to the activity's btnTel method. The constructor looks up
 * each field by id; unbind reverses this by nulling every field and detaching the click listener.
 * The one-argument constructor uses the activity window's decor view as the root. The two steps
 * must run in that order, and only once each, because a second unbind call throws.
 */
package com.calridex.yigong.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.store.R;

public class StoreOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private StoreOrderDetailActivity target;

  /**
   * Keeps the btnTel view so unbind can detach the listener that was attached to it.
   */
  private View view7f0b0065;

  @UiThread
  public StoreOrderDetailActivity_ViewBinding(StoreOrderDetailActivity target) {
    // Searches the whole window, decor view included, so every id below must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreOrderDetailActivity_ViewBinding(final StoreOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Butterknife's findRequiredViewAsType throws if the id is absent from source or the view has
    // another type, and the quoted text names the field in that error, so a layout change that
    // drops or retypes any of these views fails here at bind time.
    target.orderState = Utils.findRequiredViewAsType(source, R.id.orderState, "field 'orderState'", TextView.class);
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
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
    target.payWay = Utils.findRequiredViewAsType(source, R.id.payWay, "field 'payWay'", TextView.class);
    target.submitTime = Utils.findRequiredViewAsType(source, R.id.submitTime, "field 'submitTime'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.payTime, "field 'payTime'", TextView.class);
    target.deliveryTime = Utils.findRequiredViewAsType(source, R.id.deliveryTime, "field 'deliveryTime'", TextView.class);
    target.receiTime = Utils.findRequiredViewAsType(source, R.id.receiTime, "field 'receiTime'", TextView.class);
    target.cancelTime = Utils.findRequiredViewAsType(source, R.id.cancelTime, "field 'cancelTime'", TextView.class);
    target.closeTime = Utils.findRequiredViewAsType(source, R.id.closeTime, "field 'closeTime'", TextView.class);
    target.settledTime = Utils.findRequiredViewAsType(source, R.id.settledTime, "field 'settledTime'", TextView.class);
    target.issueFlag = Utils.findRequiredViewAsType(source, R.id.issueFlag, "field 'issueFlag'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The view is looked up as a plain View because only its click is used; the method description
    // appears in the error if the id is absent.
    view = Utils.findRequiredView(source, R.id.btnTel, "method 'btnTel'");
    view7f0b0065 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on btnTel
    // reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnTel(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreOrderDetailActivity target = this.target;
    // Reads and clears target first, so a repeated unbind call finds null and throws instead of
    // nulling fields on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.orderNo = null;
    target.payWay = null;
    target.submitTime = null;
    target.payTime = null;
    target.deliveryTime = null;
    target.receiTime = null;
    target.cancelTime = null;
    target.closeTime = null;
    target.settledTime = null;
    target.issueFlag = null;
    target.recyclerView = null;

    // The anonymous listener captures target, so removing it stops the view from keeping the
    // activity reachable after unbind.
    view7f0b0065.setOnClickListener(null);
    view7f0b0065 = null;
  }
}
