/*
 * Connects StoreActivity to its layout: it fills each annotated view field from the source view
 * and wires eight click targets to the matching activity methods. Every lookup uses a required
 * lookup, so a missing view fails binding at once instead of leaving a null field. unbind reverses
 * the work by clearing the fields and removing the click listeners from the views it kept. It may
 * be called only once.
 */
package com.calridex.yigong.store.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calridex.yigong.store.R;

public class StoreActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as the marker that tells whether
   * binding has already been cleared.
   */
  private StoreActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener later; these eight fields are
   * used only for that.
   */
  private View view2131427979;

  private View view2131427539;

  private View view2131427538;

  private View view2131427533;

  private View view2131427534;

  private View view2131427537;

  private View view2131427536;

  private View view2131427535;

  @UiThread
  public StoreActivity_ViewBinding(StoreActivity target) {
    // Binds against the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreActivity_ViewBinding(final StoreActivity target, View source) {
    this.target = target;

    View view;
    // Assigns the activity's fields directly, which requires them to be non-private.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.waitAccount = Utils.findRequiredViewAsType(source, R.id.waitAccount, "field 'waitAccount'", TextView.class);
    target.saleAmount = Utils.findRequiredViewAsType(source, R.id.saleAmount, "field 'saleAmount'", TextView.class);
    target.shopIncome = Utils.findRequiredViewAsType(source, R.id.shopIncome, "field 'shopIncome'", TextView.class);
    target.proCost = Utils.findRequiredViewAsType(source, R.id.proCost, "field 'proCost'", TextView.class);
    target.waitSend = Utils.findRequiredViewAsType(source, R.id.waitSend, "field 'waitSend'", TextView.class);
    target.newUsers = Utils.findRequiredViewAsType(source, R.id.newUsers, "field 'newUsers'", TextView.class);
    target.newOrders = Utils.findRequiredViewAsType(source, R.id.newOrders, "field 'newOrders'", TextView.class);
    target.orderUsers = Utils.findRequiredViewAsType(source, R.id.orderUsers, "field 'orderUsers'", TextView.class);
    target.dayRadio = Utils.findRequiredViewAsType(source, R.id.dayRadio, "field 'dayRadio'", RadioButton.class);
    target.weekRadio = Utils.findRequiredViewAsType(source, R.id.weekRadio, "field 'weekRadio'", RadioButton.class);
    target.monthRadio = Utils.findRequiredViewAsType(source, R.id.monthRadio, "field 'monthRadio'", RadioButton.class);
    target.yearRadio = Utils.findRequiredViewAsType(source, R.id.yearRadio, "field 'yearRadio'", RadioButton.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
    // Assigning the shared local view and the kept field together lets each listener be attached
    // in a single step.
    view = Utils.findRequiredView(source, R.id.waitAccountItem, "method 'waitAccountItem'");
    view2131427979 = view;
    // Every click is passed through a debouncing listener before it reaches the activity method,
    // which holds back rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.waitAccountItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoShopProduct, "method 'gotoShopProduct'");
    view2131427539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoShopProduct(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoShopOrder, "method 'gotoShopOrder'");
    view2131427538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoShopOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoBuy, "method 'gotoBuy'");
    view2131427533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoBuy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoBuyOrder, "method 'gotoBuyOrder'");
    view2131427534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoBuyOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoShopInfo, "method 'gotoShopInfo'");
    view2131427537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoShopInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoMessage, "method 'gotoMessage'");
    view2131427536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMessage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoGoodsType, "method 'gotoGoodsType'");
    view2131427535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoGoodsType(p0);
      }
    });
  }

  /**
   * Reverses the constructor. It nulls every view field on the activity and removes each stored
   * click listener, so neither the activity nor the views keep the other alive after teardown.
   */
  @Override
  @CallSuper
  public void unbind() {
    StoreActivity target = this.target;
    // A second call finds target already null and throws, instead of silently doing the work
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.waitAccount = null;
    target.saleAmount = null;
    target.shopIncome = null;
    target.proCost = null;
    target.waitSend = null;
    target.newUsers = null;
    target.newOrders = null;
    target.orderUsers = null;
    target.dayRadio = null;
    target.weekRadio = null;
    target.monthRadio = null;
    target.yearRadio = null;
    target.storeName = null;

    // The listeners are removed in the same order the constructor attached them.
    view2131427979.setOnClickListener(null);
    view2131427979 = null;
    view2131427539.setOnClickListener(null);
    view2131427539 = null;
    view2131427538.setOnClickListener(null);
    view2131427538 = null;
    view2131427533.setOnClickListener(null);
    view2131427533 = null;
    view2131427534.setOnClickListener(null);
    view2131427534 = null;
    view2131427537.setOnClickListener(null);
    view2131427537 = null;
    view2131427536.setOnClickListener(null);
    view2131427536 = null;
    view2131427535.setOnClickListener(null);
    view2131427535 = null;
  }
}
