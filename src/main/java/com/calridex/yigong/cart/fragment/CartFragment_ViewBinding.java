/*
 * Connects a CartFragment's view fields and click handlers to the views under a layout root, and
 * removes those connections on unbind. The constructor looks up each required view by id, casts it
 * to the field's type and assigns it to the target. For the manage, delete and submit views it
 * also installs a click listener that calls the matching fragment method. The binding keeps the
 * target and those three clickable views so that unbind can null the fragment's fields and detach
 * the listeners. Each binding can be unbound only once.
 */
package com.calridex.yigong.cart.fragment;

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

import com.calridex.yigong.cart.R;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks a binding that has already
   * been released.
   */
  private CartFragment target;

  /**
   * The btnManage view, kept only so that unbind can remove its click listener.
   */
  private View view7f0b0061;

  /**
   * The btnDelete view, kept for the same listener cleanup in unbind.
   */
  private View view7f0b0060;

  /**
   * The cartSubmit view; the fragment has no field for it, so this reference is the only one used
   * to detach its listener.
   */
  private View view7f0b0073;

  @UiThread
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails the whole bind with an exception whose message uses the quoted
    // description, so a layout without this id cannot be bound.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.statusLayout = Utils.findRequiredView(source, R.id.statusLayout, "field 'statusLayout'");
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.bgLayout, "field 'bgLayout'", ImageView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", ConstraintLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // A single lookup serves both the field and the click binding, which is why the description
    // names both uses.
    view = Utils.findRequiredView(source, R.id.btnManage, "field 'btnManage' and method 'btnManage'");
    target.btnManage = Utils.castView(view, R.id.btnManage, "field 'btnManage'", TextView.class);
    view7f0b0061 = view;
    // DebouncingOnClickListener drops further clicks that arrive right after one it has accepted,
    // so a quick double tap reaches btnManage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnManage(clicked);
      }
    });
    target.allPrice = Utils.findRequiredViewAsType(source, R.id.allPrice, "field 'allPrice'", TextView.class);
    target.allCheck = Utils.findRequiredViewAsType(source, R.id.allCheck, "field 'allCheck'", TextView.class);
    target.totalLayout = Utils.findRequiredViewAsType(source, R.id.totalLayout, "field 'totalLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'btnDelete'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", TextView.class);
    view7f0b0060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnDelete(clicked);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", ConstraintLayout.class);
    // This view is bound only as a click target; it is never assigned to a field.
    view = Utils.findRequiredView(source, R.id.cartSubmit, "method 'cartSubmit'");
    view7f0b0073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cartSubmit(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartFragment target = this.target;
    // A second unbind throws instead of passing silently, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeat call fails at the check above.
    this.target = null;

    target.recyclerView = null;
    target.statusLayout = null;
    target.bgLayout = null;
    target.titleLayout = null;
    target.title = null;
    target.btnManage = null;
    target.allPrice = null;
    target.allCheck = null;
    target.totalLayout = null;
    target.btnDelete = null;
    target.bottomLayout = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable after unbind.
    view7f0b0061.setOnClickListener(null);
    view7f0b0061 = null;
    view7f0b0060.setOnClickListener(null);
    view7f0b0060 = null;
    view7f0b0073.setOnClickListener(null);
    view7f0b0073 = null;
  }
}
