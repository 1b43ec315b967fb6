/*
 * Connects the store manage screen's four TextView fields and seven clickable rows to the
 * activity. The constructor finds each view under a root and assigns the text views to fields. It
 * gives each row a listener that passes clicks to the activity method of the same name. unbind
 * clears the fields, removes the seven listeners and may run only once.
 */
package com.calridex.yigong.store.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.store.R;

public class StoreManageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as released.
   */
  private StoreManageActivity target;

  /**
   * The row views are kept only so unbind can remove their click listeners.
   */
  private View item1View;

  private View item12View;

  private View item2View;

  private View item3View;

  private View item4View;

  private View item5View;

  private View item6View;

  @UiThread
  public StoreManageActivity_ViewBinding(StoreManageActivity target) {
    // Without an explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can call it.
   */
  @UiThread
  public StoreManageActivity_ViewBinding(final StoreManageActivity target, View source) {
    this.target = target;

    View view;
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
    target.bindAccount = Utils.findRequiredViewAsType(source, R.id.bindAccount, "field 'bindAccount'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    // Rows are looked up without a cast because only their click listener matters; the quoted
    // method name is used in the error if the id is absent.
    view = Utils.findRequiredView(source, R.id.item1, "method 'item1'");
    item1View = view;
    // The debouncing listener filters rapid repeated taps before doClick passes the tap on to
    // item1.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.item1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item12, "method 'item12'");
    item12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.item12(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item2, "method 'item2'");
    item2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.item2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item3, "method 'item3'");
    item3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.item3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item4, "method 'item4'");
    item4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.item4(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item5, "method 'item5'");
    item5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.item5(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item6, "method 'item6'");
    item6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.item6(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreManageActivity target = this.target;
    // A second call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balance = null;
    target.coupon = null;
    target.bindAccount = null;
    target.state = null;

    // Removing each listener drops the anonymous objects that refer to the activity, and nulling
    // the row fields releases the views.
    item1View.setOnClickListener(null);
    item1View = null;
    item12View.setOnClickListener(null);
    item12View = null;
    item2View.setOnClickListener(null);
    item2View = null;
    item3View.setOnClickListener(null);
    item3View = null;
    item4View.setOnClickListener(null);
    item4View = null;
    item5View.setOnClickListener(null);
    item5View = null;
    item6View.setOnClickListener(null);
    item6View = null;
  }
}
