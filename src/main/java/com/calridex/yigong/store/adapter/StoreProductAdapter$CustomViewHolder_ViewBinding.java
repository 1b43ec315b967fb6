/*
 * Connects the views and click handlers of a StoreProductAdapter row to its CustomViewHolder. The
 * constructor finds each view by id and assigns it to a holder field. For the info area, edit
 * button and operate button, it also installs a listener that forwards clicks to the holder method
 * of the same name. unbind nulls the fields and removes those three listeners, so it must follow
 * the constructor, and a second call throws.
 */
package com.calridex.yigong.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.store.R;

public class StoreProductAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private StoreProductAdapter.CustomViewHolder target;

  /**
   * The three clickable views are kept here, separate from the holder fields, so unbind can still
   * reach them to remove their listeners after those fields are nulled.
   */
  private View infoLayoutClickView;

  private View btnEditClickView;

  private View btnOperateClickView;

  @UiThread
  public StoreProductAdapter$CustomViewHolder_ViewBinding(StoreProductAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click binding. The message names both, so a
    // missing id reports which one failed.
    view = Utils.findRequiredView(source, R.id.infoLayout, "field 'infoLayout' and method 'infoLayout'");
    target.infoLayout = Utils.castView(view, R.id.infoLayout, "field 'infoLayout'", ConstraintLayout.class);
    infoLayoutClickView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a rapid double tap reaches the holder only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view. The holder reads the product from that view's tag.
        target.infoLayout(p0);
      }
    });
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.productSpeci = Utils.findRequiredViewAsType(source, R.id.productSpeci, "field 'productSpeci'", TextView.class);
    target.apply = Utils.findRequiredViewAsType(source, R.id.apply, "field 'apply'", TextView.class);
    target.productBrand = Utils.findRequiredViewAsType(source, R.id.productBrand, "field 'productBrand'", TextView.class);
    target.alias = Utils.findRequiredViewAsType(source, R.id.alias, "field 'alias'", TextView.class);
    target.priceDesc = Utils.findRequiredViewAsType(source, R.id.priceDesc, "field 'priceDesc'", TextView.class);
    target.inventory = Utils.findRequiredViewAsType(source, R.id.inventory, "field 'inventory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnEdit, "field 'btnEdit' and method 'btnEdit'");
    target.btnEdit = Utils.castView(view, R.id.btnEdit, "field 'btnEdit'", TextView.class);
    btnEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnEdit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOperate, "field 'btnOperate' and method 'btnOperate'");
    target.btnOperate = Utils.castView(view, R.id.btnOperate, "field 'btnOperate'", TextView.class);
    btnOperateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOperate(p0);
      }
    });
    // The divider is bound as a plain View, so no type cast or check is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreProductAdapter.CustomViewHolder target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoLayout = null;
    target.pic = null;
    target.productName = null;
    target.productSpeci = null;
    target.apply = null;
    target.productBrand = null;
    target.alias = null;
    target.priceDesc = null;
    target.inventory = null;
    target.btnEdit = null;
    target.btnOperate = null;
    target.line = null;

    // Listeners are detached last so the rows' views no longer refer back to this holder.
    infoLayoutClickView.setOnClickListener(null);
    infoLayoutClickView = null;
    btnEditClickView.setOnClickListener(null);
    btnEditClickView = null;
    btnOperateClickView.setOnClickListener(null);
    btnOperateClickView = null;
  }
}
