/*
 * Wires a MeAdapter.MeViewHolder to its inflated row with ButterKnife. The constructor looks up
 * four TextViews by id and stores them in the holder's fields. It then finds sixteen clickable
 * views, keeps each in a field of its own, and gives each a debouncing listener that forwards the
 * click to the holder method of the same name. unbind reverses this: it nulls the holder's fields,
 * detaches every listener and drops the stored views. The constructor runs once per holder before
 * any click can arrive, and unbind may run only once, because a second call finds target null and
 * throws.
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

public class MeAdapter$MeViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder that receives the bound views and the click callbacks; unbind sets it to null, and
   * that null is also how a repeated unbind is detected.
   */
  private MeAdapter.MeViewHolder target;

  /**
   * Each of these sixteen view fields exists only so unbind can remove the listener it was given;
   * none of them is handed to the holder.
   */
  private View balanceLayoutView;

  private View freezeLayoutView;

  private View couponLayoutView;

  private View beanLayoutView;

  private View gotoOrderView;

  private View gotoWaitPayOrderView;

  private View gotoWaitSendOrderView;

  private View gotoWaitReceiView;

  private View gotoAfterSaleView;

  private View gotoRepairOrderView;

  private View gotoReceivedView;

  private View gotoRepairView;

  private View gotoFinishedView;

  private View gotoUserInfoView;

  private View gotoFortuneCenterView;

  private View gotoFriendView;

  /**
   * Runs on the UI thread. Every lookup is required: if source lacks any of the twenty ids, or a
   * label is not a TextView, ButterKnife throws instead of leaving a field null, so the layout
   * must keep all of them.
   */
  @UiThread
  public MeAdapter$MeViewHolder_ViewBinding(final MeAdapter.MeViewHolder target, View source) {
    this.target = target;

    View view;
    // The four value labels become holder fields only; clicks are taken by the separate layout
    // views bound below.
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.freeze = Utils.findRequiredViewAsType(source, R.id.freeze, "field 'freeze'", TextView.class);
    target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
    target.bean = Utils.findRequiredViewAsType(source, R.id.bean, "field 'bean'", TextView.class);
    // The one local view is reused from here on, and each found view is stored in its field before
    // the listener is set, so unbind can reach it later.
    view = Utils.findRequiredView(source, R.id.balanceLayout, "method 'balanceLayout'");
    balanceLayoutView = view;
    // The anonymous listener captures the final target parameter, not the field, so it would keep
    // calling the holder after unbind nulls the field; that is why unbind also detaches it.
    // ButterKnife's debouncing listener ignores repeat clicks, on top of the holder's own
    // anti-shake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.balanceLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.freezeLayout, "method 'freezeLayout'");
    freezeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.freezeLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.couponLayout, "method 'couponLayout'");
    couponLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.couponLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.beanLayout, "method 'beanLayout'");
    beanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.beanLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoOrder, "method 'gotoOrder'");
    gotoOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoWaitPayOrder, "method 'gotoWaitPayOrder'");
    gotoWaitPayOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoWaitPayOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoWaitSendOrder, "method 'gotoWaitSendOrder'");
    gotoWaitSendOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoWaitSendOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoWaitRecei, "method 'gotoWaitRecei'");
    gotoWaitReceiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoWaitRecei(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoAfterSale, "method 'gotoAfterSale'");
    gotoAfterSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAfterSale(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoRepairOrder, "method 'gotoRepairOrder'");
    gotoRepairOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRepairOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoReceied, "method 'gotoReceied'");
    gotoReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoReceied(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoRepair, "method 'gotoRepair'");
    gotoRepairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRepair(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoFinished, "method 'gotoFinished'");
    gotoFinishedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoFinished(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoUserInfo, "method 'gotoUserInfo'");
    gotoUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoUserInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoFortuneCenter, "method 'gotoFortuneCenter'");
    gotoFortuneCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoFortuneCenter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoFriend, "method 'gotoFriend'");
    gotoFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoFriend(p0);
      }
    });
  }

  /**
   * Tears the binding down; CallSuper means an override must call through to this.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeAdapter.MeViewHolder target = this.target;
    // A second call sees target already null and throws IllegalStateException, so the holder's
    // fields are cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the rest of the teardown, so the guard above trips on any later call even if a
    // step below throws.
    this.target = null;

    target.balance = null;
    target.freeze = null;
    target.coupon = null;
    target.bean = null;

    // Detaching a listener drops its captured reference to the holder; nulling the field then
    // stops this binding from keeping the view alive.
    balanceLayoutView.setOnClickListener(null);
    balanceLayoutView = null;
    freezeLayoutView.setOnClickListener(null);
    freezeLayoutView = null;
    couponLayoutView.setOnClickListener(null);
    couponLayoutView = null;
    beanLayoutView.setOnClickListener(null);
    beanLayoutView = null;
    gotoOrderView.setOnClickListener(null);
    gotoOrderView = null;
    gotoWaitPayOrderView.setOnClickListener(null);
    gotoWaitPayOrderView = null;
    gotoWaitSendOrderView.setOnClickListener(null);
    gotoWaitSendOrderView = null;
    gotoWaitReceiView.setOnClickListener(null);
    gotoWaitReceiView = null;
    gotoAfterSaleView.setOnClickListener(null);
    gotoAfterSaleView = null;
    gotoRepairOrderView.setOnClickListener(null);
    gotoRepairOrderView = null;
    gotoReceivedView.setOnClickListener(null);
    gotoReceivedView = null;
    gotoRepairView.setOnClickListener(null);
    gotoRepairView = null;
    gotoFinishedView.setOnClickListener(null);
    gotoFinishedView = null;
    gotoUserInfoView.setOnClickListener(null);
    gotoUserInfoView = null;
    gotoFortuneCenterView.setOnClickListener(null);
    gotoFortuneCenterView = null;
    gotoFriendView.setOnClickListener(null);
    gotoFriendView = null;
  }
}
