/*
 * Binds the pic, btnPlay and videoView fields of ProductDetailPicFragment to views found by id in
 * a source view. Clicks on pic and btnPlay are routed to btnPic and btnPlay through debouncing
 * listeners. The click views are kept so unbind can remove the listeners, after which it nulls
 * every field it set.
 */
package com.calridex.yigong.product.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.product.R;

public class ProductDetailPicFragment_ViewBinding implements Unbinder {
  private ProductDetailPicFragment target;

  private View picClickView;
  private View btnPlayClickView;

  @UiThread
  public ProductDetailPicFragment_ViewBinding(final ProductDetailPicFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.pic, "field 'pic' and method 'btnPic'");
    target.pic = Utils.castView(view, R.id.pic, "field 'pic'", ImageView.class);
    picClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPlay, "field 'btnPlay' and method 'btnPlay'");
    target.btnPlay = Utils.castView(view, R.id.btnPlay, "field 'btnPlay'", ImageView.class);
    btnPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPlay(p0);
      }
    });
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailPicFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.btnPlay = null;
    target.videoView = null;

    // Removing the listeners stops further clicks from reaching the fragment.
    picClickView.setOnClickListener(null);
    picClickView = null;
    btnPlayClickView.setOnClickListener(null);
    btnPlayClickView = null;
  }
}
