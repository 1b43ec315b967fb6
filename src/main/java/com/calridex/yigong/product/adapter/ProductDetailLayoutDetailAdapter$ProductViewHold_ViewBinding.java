/*
 * Binds the detail adapter's ProductViewHold to its item layout: the constructor finds the WebView
 * and the title view in the source view and stores them in the holder, and unbind clears those
 * fields again.
 */
package com.calridex.yigong.product.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.yigong.product.R;

public class ProductDetailLayoutDetailAdapter$ProductViewHold_ViewBinding implements Unbinder {
  private ProductDetailLayoutDetailAdapter.ProductViewHold target;

  @UiThread
  public ProductDetailLayoutDetailAdapter$ProductViewHold_ViewBinding(
      ProductDetailLayoutDetailAdapter.ProductViewHold target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes this lookup throw, so the item layout must
    // contain both ids.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.detailTitle, "field 'detailTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailLayoutDetailAdapter.ProductViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.detailTitle = null;
  }
}
