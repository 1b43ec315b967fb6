/*
 * Connects AfterSaleDetailActivity's annotated fields to the views in its window and routes clicks
 * on btnSubmit to its btnSubmit method. The constructor looks up every id, casts it to the field's
 * type and assigns it. unbind reverses this by nulling each field and removing the click listener.
 * unbind may be called only once.
 */
package com.calridex.yigong.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.order.R;

public class AfterSaleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also makes the null value mark that bindings are gone.
   */
  private AfterSaleDetailActivity target;

  /**
   * Kept only so that unbind can detach the click listener it set.
   */
  private View btnSubmitView;

  @UiThread
  public AfterSaleDetailActivity_ViewBinding(AfterSaleDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleDetailActivity_ViewBinding(final AfterSaleDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is missing from the layout or the
    // view is not of the requested type.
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
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.stateDescText = Utils.findRequiredViewAsType(source, R.id.stateDescText, "field 'stateDescText'", TextView.class);
    target.stateDesc = Utils.findRequiredViewAsType(source, R.id.stateDesc, "field 'stateDesc'", TextView.class);
    target.afterSaleNo = Utils.findRequiredViewAsType(source, R.id.afterSaleNo, "field 'afterSaleNo'", TextView.class);
    target.afterSaleType = Utils.findRequiredViewAsType(source, R.id.afterSaleType, "field 'afterSaleType'", TextView.class);
    target.afterSaleReason = Utils.findRequiredViewAsType(source, R.id.afterSaleReason, "field 'afterSaleReason'", TextView.class);
    target.afterSaleNum = Utils.findRequiredViewAsType(source, R.id.afterSaleNum, "field 'afterSaleNum'", TextView.class);
    target.afterSaleAmount = Utils.findRequiredViewAsType(source, R.id.afterSaleAmount, "field 'afterSaleAmount'", TextView.class);
    target.afterSaleApplyDate = Utils.findRequiredViewAsType(source, R.id.afterSaleApplyDate, "field 'afterSaleApplyDate'", TextView.class);
    target.afterSaleCheckDateText = Utils.findRequiredViewAsType(source, R.id.afterSaleCheckDateText, "field 'afterSaleCheckDateText'", TextView.class);
    target.afterSaleCheckDate = Utils.findRequiredViewAsType(source, R.id.afterSaleCheckDate, "field 'afterSaleCheckDate'", TextView.class);
    target.afterSaleCompletedDateText = Utils.findRequiredViewAsType(source, R.id.afterSaleCompletedDateText, "field 'afterSaleCompletedDateText'", TextView.class);
    target.afterSaleCompletedDate = Utils.findRequiredViewAsType(source, R.id.afterSaleCompletedDate, "field 'afterSaleCompletedDate'", TextView.class);
    target.afterSalePics = Utils.findRequiredViewAsType(source, R.id.afterSalePics, "field 'afterSalePics'", RecyclerView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", ConstraintLayout.class);
    // Bound as a plain View, so no type cast is checked.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'btnSubmit'");
    btnSubmitView = view;
    // A debouncing listener ignores a click that follows another too quickly, so a double tap
    // cannot open two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleDetailActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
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
    target.state = null;
    target.stateDescText = null;
    target.stateDesc = null;
    target.afterSaleNo = null;
    target.afterSaleType = null;
    target.afterSaleReason = null;
    target.afterSaleNum = null;
    target.afterSaleAmount = null;
    target.afterSaleApplyDate = null;
    target.afterSaleCheckDateText = null;
    target.afterSaleCheckDate = null;
    target.afterSaleCompletedDateText = null;
    target.afterSaleCompletedDate = null;
    target.afterSalePics = null;
    target.bottomLayout = null;
    target.line = null;

    // The anonymous listener refers to the activity, so it is detached before the button reference
    // is dropped.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
