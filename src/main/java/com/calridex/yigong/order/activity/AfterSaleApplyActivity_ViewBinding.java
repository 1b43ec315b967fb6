/*
 * Connects the activity's view fields and click handlers to the views of its layout. The
 * constructor finds each required view in the source view, which is the window's decor view by
 * default, and stores it in the matching activity field. It also hooks the five clickable views to
 * their activity methods through debouncing listeners. The description strings name the field or
 * method when a view is missing or has the wrong type. unbind clears every field and listener and
 * may be called only once.
 */
package com.calridex.yigong.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.order.R;

public class AfterSaleApplyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and a second call detects this.
   */
  private AfterSaleApplyActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners. Submit and the two
   * selector rows have no field on the activity, so these are the only references to them here.
   */
  private View btnMinusView;

  private View btnAddView;

  private View btnSubmitView;

  private View afterSaleTypeLayoutView;

  private View afterSaleReasonLayoutView;

  @UiThread
  public AfterSaleApplyActivity_ViewBinding(AfterSaleApplyActivity target) {
    // Using the decor view means the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleApplyActivity_ViewBinding(final AfterSaleApplyActivity target, View source) {
    this.target = target;

    View view;
    target.activityTag = Utils.findRequiredViewAsType(source, R.id.activityTag, "field 'activityTag'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.productSpeci = Utils.findRequiredViewAsType(source, R.id.productSpeci, "field 'productSpeci'", TextView.class);
    target.apply = Utils.findRequiredViewAsType(source, R.id.apply, "field 'apply'", TextView.class);
    target.productBrand = Utils.findRequiredViewAsType(source, R.id.productBrand, "field 'productBrand'", TextView.class);
    target.recommendFlag = Utils.findRequiredViewAsType(source, R.id.recommendFlag, "field 'recommendFlag'", TextView.class);
    target.alias = Utils.findRequiredViewAsType(source, R.id.alias, "field 'alias'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    // btnMinus and btnAdd are both fields and click targets, so each view is found once, cast to
    // ImageView, stored, and given a listener.
    view = Utils.findRequiredView(source, R.id.btnMinus, "field 'btnMinus' and method 'btnMinus'");
    target.btnMinus = Utils.castView(view, R.id.btnMinus, "field 'btnMinus'", ImageView.class);
    btnMinusView = view;
    // Clicks pass through the debouncing listener before they reach the activity's handler method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnMinus(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'btnAdd'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", ImageView.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAdd(p0);
      }
    });
    target.afterSaleType = Utils.findRequiredViewAsType(source, R.id.afterSaleType, "field 'afterSaleType'", TextView.class);
    target.afterSaleReason = Utils.findRequiredViewAsType(source, R.id.afterSaleReason, "field 'afterSaleReason'", TextView.class);
    target.afterSaleNum = Utils.findRequiredViewAsType(source, R.id.afterSaleNum, "field 'afterSaleNum'", EditText.class);
    target.afterSalePics = Utils.findRequiredViewAsType(source, R.id.afterSalePics, "field 'afterSalePics'", RecyclerView.class);
    // Submit and the two selector rows need only a click handler, so they are found without a cast
    // and stored only for unbinding.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'btnSubmit'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.afterSaleTypeLayout, "method 'afterSaleTypeLayout'");
    afterSaleTypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.afterSaleTypeLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.afterSaleReasonLayout, "method 'afterSaleReasonLayout'");
    afterSaleReasonLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.afterSaleReasonLayout(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleApplyActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the activity drop its references to the layout once it is
    // unbound.
    target.activityTag = null;
    target.pic = null;
    target.productName = null;
    target.productSpeci = null;
    target.apply = null;
    target.productBrand = null;
    target.recommendFlag = null;
    target.alias = null;
    target.price = null;
    target.num = null;
    target.btnMinus = null;
    target.btnAdd = null;
    target.afterSaleType = null;
    target.afterSaleReason = null;
    target.afterSaleNum = null;
    target.afterSalePics = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    btnMinusView.setOnClickListener(null);
    btnMinusView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    afterSaleTypeLayoutView.setOnClickListener(null);
    afterSaleTypeLayoutView = null;
    afterSaleReasonLayoutView.setOnClickListener(null);
    afterSaleReasonLayoutView = null;
  }
}
