/*
 * Fills every view field of an after-sale list row holder from the row layout and sends taps on
 * the gotoDetail text to the holder's gotoDetail method. The lookups run in the constructor, and
 * each must find a view of the declared type, otherwise binding fails before the row is shown.
 * unbind reverses all of this once: it clears the target, nulls every field and detaches the click
 * listener kept in gotoDetailView.
 */
package com.calridex.yigong.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.order.R;

public class AfterSaleListAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private AfterSaleListAdapter.CustomViewHolder target;

  private View gotoDetailView;

  @UiThread
  public AfterSaleListAdapter$CustomViewHolder_ViewBinding(
      final AfterSaleListAdapter.CustomViewHolder target, View source) {
    this.target = target;

    View view;
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", ConstraintLayout.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
    target.orderState = Utils.findRequiredViewAsType(source, R.id.orderState, "field 'orderState'", TextView.class);
    target.activityTag = Utils.findRequiredViewAsType(source, R.id.activityTag, "field 'activityTag'", TextView.class);
    target.recommendFlag = Utils.findRequiredViewAsType(source, R.id.recommendFlag, "field 'recommendFlag'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.productSpeci = Utils.findRequiredViewAsType(source, R.id.productSpeci, "field 'productSpeci'", TextView.class);
    target.apply = Utils.findRequiredViewAsType(source, R.id.apply, "field 'apply'", TextView.class);
    target.productBrand = Utils.findRequiredViewAsType(source, R.id.productBrand, "field 'productBrand'", TextView.class);
    target.alias = Utils.findRequiredViewAsType(source, R.id.alias, "field 'alias'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.afterSaleType = Utils.findRequiredViewAsType(source, R.id.afterSaleType, "field 'afterSaleType'", TextView.class);
    // gotoDetail is both a field and a click target, so the view is found once, cast for the
    // field, and kept for later listener removal.
    view = Utils.findRequiredView(source, R.id.gotoDetail, "field 'gotoDetail' and method 'gotoDetail'");
    target.gotoDetail = Utils.castView(view, R.id.gotoDetail, "field 'gotoDetail'", TextView.class);
    gotoDetailView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been processed,
    // which guards against starting the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoDetail(p0);
      }
    });
    // line is looked up as a plain View because the adapter only toggles its visibility.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleListAdapter.CustomViewHolder target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.orderNo = null;
    target.orderState = null;
    target.activityTag = null;
    target.recommendFlag = null;
    target.pic = null;
    target.productName = null;
    target.productSpeci = null;
    target.apply = null;
    target.productBrand = null;
    target.alias = null;
    target.price = null;
    target.num = null;
    target.afterSaleType = null;
    target.gotoDetail = null;
    target.line = null;

    // Removing the listener stops a later tap from calling gotoDetail on a holder whose fields are
    // already null.
    gotoDetailView.setOnClickListener(null);
    gotoDetailView = null;
  }
}
