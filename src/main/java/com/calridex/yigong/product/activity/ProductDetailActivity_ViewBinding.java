/*
 * Binds ProductDetailActivity's view fields and click handlers to views found by id under a root
 * view, and undoes the binding in unbind. The constructor resolves each id, assigns the typed view
 * to the activity field, and for clickable ids attaches a debouncing listener that calls the
 * matching activity method, remembering that view privately. Two pairs of buttons share a handler,
 * and gotoService and btnAddCheckList get handlers without fields. unbind may run only once after
 * construction: it nulls every activity field, then removes and forgets each listener.
 */
package com.calridex.yigong.product.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.calridex.yigong.product.R;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity until unbind; null afterwards, which the guard in unbind uses to reject a
   * repeat call.
   */
  private ProductDetailActivity target;

  /**
   * Private references to the nine views carrying listeners, kept so unbind can detach them,
   * including the two with no activity field.
   */
  private View btnBackView;

  private View btnShareView;

  private View btnBack2View;

  private View btnShare2View;

  private View btnAddCartView;

  private View btnBuyView;

  private View gotoCartView;

  private View gotoServiceView;

  private View btnAddCheckListView;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set and
    // contain every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException naming the quoted field, and a view of another
    // class fails the type check, so layout changes surface at bind time.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // statusLayout is stored as a plain View, so its type is not checked.
    target.statusLayout = Utils.findRequiredView(source, R.id.statusLayout, "field 'statusLayout'");
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'btnBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // The debouncing listener ignores a click arriving before the previous one is released on the
    // next frame; it captures target, which unbind later breaks by clearing the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnBack(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'btnShare'");
    target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", ImageView.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnShare(clickedView);
      }
    });
    // btnBack2 has its own field but is wired to the same btnBack method as btnBack, so both
    // buttons run identical activity code; btnShare2 likewise shares btnShare.
    view = Utils.findRequiredView(source, R.id.btnBack2, "field 'btnBack2' and method 'btnBack'");
    target.btnBack2 = Utils.castView(view, R.id.btnBack2, "field 'btnBack2'", ImageView.class);
    btnBack2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnBack(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare2, "field 'btnShare2' and method 'btnShare'");
    target.btnShare2 = Utils.castView(view, R.id.btnShare2, "field 'btnShare2'", ImageView.class);
    btnShare2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnShare(clickedView);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.picLayout, "field 'picLayout'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.currentPage = Utils.findRequiredViewAsType(source, R.id.currentPage, "field 'currentPage'", TextView.class);
    target.totalPage = Utils.findRequiredViewAsType(source, R.id.totalPage, "field 'totalPage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAddCart, "field 'btnAddCart' and method 'btnAddCart'");
    target.btnAddCart = Utils.castView(view, R.id.btnAddCart, "field 'btnAddCart'", TextView.class);
    btnAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnAddCart(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBuy, "field 'btnBuy' and method 'btnBuy'");
    target.btnBuy = Utils.castView(view, R.id.btnBuy, "field 'btnBuy'", TextView.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnBuy(clickedView);
      }
    });
    target.activityTag = Utils.findRequiredViewAsType(source, R.id.activityTag, "field 'activityTag'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.gotoCart, "field 'gotoCart' and method 'gotoCart'");
    target.gotoCart = Utils.castView(view, R.id.gotoCart, "field 'gotoCart'", TextView.class);
    gotoCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gotoCart(clickedView);
      }
    });
    target.cartLayout = Utils.findRequiredViewAsType(source, R.id.cartLayout, "field 'cartLayout'", ConstraintLayout.class);
    target.checkListLayout = Utils.findRequiredViewAsType(source, R.id.checkListLayout, "field 'checkListLayout'", ConstraintLayout.class);
    // gotoService has a handler but no activity field, so gotoServiceView is the only reference
    // unbind has to detach it; btnAddCheckList below is handled the same way.
    view = Utils.findRequiredView(source, R.id.gotoService, "method 'gotoService'");
    gotoServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gotoService(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddCheckList, "method 'btnAddCheckList'");
    btnAddCheckListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnAddCheckList(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity target = this.target;
    // Throws on a second call because target was set to null by the first, so the owner must
    // unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the steps below so that any later call trips the guard, even if one of those
    // steps throws.
    this.target = null;

    // Nulling the activity fields stops later code from reaching views of a discarded layout; any
    // dereference after unbind throws NullPointerException.
    target.appBarLayout = null;
    target.statusLayout = null;
    target.titleLayout = null;
    target.btnBack = null;
    target.btnShare = null;
    target.btnBack2 = null;
    target.btnShare2 = null;
    target.tabLayout = null;
    target.picLayout = null;
    target.recyclerView = null;
    target.viewPager = null;
    target.currentPage = null;
    target.totalPage = null;
    target.btnAddCart = null;
    target.btnBuy = null;
    target.activityTag = null;
    target.bottomLayout = null;
    target.gotoCart = null;
    target.cartLayout = null;
    target.checkListLayout = null;

    // Removing each listener breaks the reference from the view to the captured activity, then the
    // stored view is dropped from this object.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnBack2View.setOnClickListener(null);
    btnBack2View = null;
    btnShare2View.setOnClickListener(null);
    btnShare2View = null;
    btnAddCartView.setOnClickListener(null);
    btnAddCartView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    gotoCartView.setOnClickListener(null);
    gotoCartView = null;
    gotoServiceView.setOnClickListener(null);
    gotoServiceView = null;
    btnAddCheckListView.setOnClickListener(null);
    btnAddCheckListView = null;
  }
}
