/*
 * Looks up each view the holder needs in the inflated item view, casts it to its expected type and
 * stores it in the matching holder field. The same pass attaches a debounced click listener to the
 * btnCheck view, which forwards each click to the holder's btnCheck method. unbind reverses the
 * work: it nulls every field it filled and detaches that listener. The constructor runs once per
 * holder, and unbind may run only once after it, because a second call finds target already null
 * and throws.
 */
package com.calridex.yigong.product.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.product.R;

public class ProductDetailLayoutActivityAdapter$ProductViewHold_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It stays non-null until unbind, and null afterwards
   * marks the bindings as cleared.
   */
  private ProductDetailLayoutActivityAdapter.ProductViewHold target;

  /**
   * Keeps the btnCheck view after the constructor so unbind can remove the listener set on it.
   */
  private View view2131427441;

  @UiThread
  public ProductDetailLayoutActivityAdapter$ProductViewHold_ViewBinding(final ProductDetailLayoutActivityAdapter.ProductViewHold target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing from source or the view has another
    // type. The quoted description names the field in that error.
    target.notStartedLayout = Utils.findRequiredViewAsType(source, R.id.notStartedLayout, "field 'notStartedLayout'", ConstraintLayout.class);
    target.startLayout = Utils.findRequiredViewAsType(source, R.id.startLayout, "field 'startLayout'", ConstraintLayout.class);
    target.fullPresentLayout = Utils.findRequiredViewAsType(source, R.id.fullPresentLayout, "field 'fullPresentLayout'", ConstraintLayout.class);
    target.activityTitle1 = Utils.findRequiredViewAsType(source, R.id.activityTitle1, "field 'activityTitle1'", TextView.class);
    target.priceTitle1 = Utils.findRequiredViewAsType(source, R.id.priceTitle1, "field 'priceTitle1'", TextView.class);
    target.priceUnit1 = Utils.findRequiredViewAsType(source, R.id.priceUnit1, "field 'priceUnit1'", TextView.class);
    target.price1 = Utils.findRequiredViewAsType(source, R.id.price1, "field 'price1'", TextView.class);
    target.activityNum1 = Utils.findRequiredViewAsType(source, R.id.activityNum1, "field 'activityNum1'", TextView.class);
    target.activityType1 = Utils.findRequiredViewAsType(source, R.id.activityType1, "field 'activityType1'", TextView.class);
    target.activityDay1 = Utils.findRequiredViewAsType(source, R.id.activityDay1, "field 'activityDay1'", TextView.class);
    target.activityTime1 = Utils.findRequiredViewAsType(source, R.id.activityTime1, "field 'activityTime1'", TextView.class);
    target.activityTitle2 = Utils.findRequiredViewAsType(source, R.id.activityTitle2, "field 'activityTitle2'", TextView.class);
    target.priceTitle2 = Utils.findRequiredViewAsType(source, R.id.priceTitle2, "field 'priceTitle2'", TextView.class);
    target.priceUnit2 = Utils.findRequiredViewAsType(source, R.id.priceUnit2, "field 'priceUnit2'", TextView.class);
    target.price2 = Utils.findRequiredViewAsType(source, R.id.price2, "field 'price2'", TextView.class);
    target.activityNum2 = Utils.findRequiredViewAsType(source, R.id.activityNum2, "field 'activityNum2'", TextView.class);
    target.activityType2 = Utils.findRequiredViewAsType(source, R.id.activityType2, "field 'activityType2'", TextView.class);
    target.activityDay2 = Utils.findRequiredViewAsType(source, R.id.activityDay2, "field 'activityDay2'", TextView.class);
    target.activityTime2Hour = Utils.findRequiredViewAsType(source, R.id.activityTime2Hour, "field 'activityTime2Hour'", TextView.class);
    target.activityTime2Minute = Utils.findRequiredViewAsType(source, R.id.activityTime2Minute, "field 'activityTime2Minute'", TextView.class);
    target.activityTime2Second = Utils.findRequiredViewAsType(source, R.id.activityTime2Second, "field 'activityTime2Second'", TextView.class);
    target.presentName = Utils.findRequiredViewAsType(source, R.id.presentName, "field 'presentName'", TextView.class);
    target.presentContent2 = Utils.findRequiredViewAsType(source, R.id.presentContent2, "field 'presentContent2'", TextView.class);
    target.presentContent1 = Utils.findRequiredViewAsType(source, R.id.presentContent1, "field 'presentContent1'", TextView.class);
    target.normalLayout = Utils.findRequiredViewAsType(source, R.id.normalLayout, "field 'normalLayout'", ConstraintLayout.class);
    target.soldOut = Utils.findRequiredViewAsType(source, R.id.soldOut, "field 'soldOut'", TextView.class);
    // btnCheck is only fetched as a plain View, since it needs only a click listener. Its
    // description names the method the click calls.
    view = Utils.findRequiredView(source, R.id.btnCheck, "method 'btnCheck'");
    view2131427441 = view;
    // The debouncing listener suppresses repeated clicks that come in quick succession, so one tap
    // produces one btnCheck call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final constructor parameter rather than this.target, so the call does not
        // depend on the field that unbind sets to null.
        target.btnCheck(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailLayoutActivityAdapter.ProductViewHold target = this.target;
    // A second unbind call ends here, so the fields are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so any later unbind call is rejected at
    // the check above.
    this.target = null;

    target.notStartedLayout = null;
    target.startLayout = null;
    target.fullPresentLayout = null;
    target.activityTitle1 = null;
    target.priceTitle1 = null;
    target.priceUnit1 = null;
    target.price1 = null;
    target.activityNum1 = null;
    target.activityType1 = null;
    target.activityDay1 = null;
    target.activityTime1 = null;
    target.activityTitle2 = null;
    target.priceTitle2 = null;
    target.priceUnit2 = null;
    target.price2 = null;
    target.activityNum2 = null;
    target.activityType2 = null;
    target.activityDay2 = null;
    target.activityTime2Hour = null;
    target.activityTime2Minute = null;
    target.activityTime2Second = null;
    target.presentName = null;
    target.presentContent2 = null;
    target.presentContent1 = null;
    target.normalLayout = null;
    target.soldOut = null;

    // Removing the listener drops the anonymous listener's reference to the holder. The view field
    // is cleared only after it has been used here.
    view2131427441.setOnClickListener(null);
    view2131427441 = null;
  }
}
