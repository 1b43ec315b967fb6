/*
 * Binds a MeAdapter.TopViewHolder to its header layout with ButterKnife: pic and userName are
 * stored in holder fields and also get click listeners that call holder methods of the same name,
 * grade is a plain field, and btnSetting only gets a listener. unbind clears the three fields,
 * detaches the three listeners and throws if called a second time.
 */
package com.calridex.yigong.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.me.R;

public class MeAdapter$TopViewHolder_ViewBinding implements Unbinder {
  private MeAdapter.TopViewHolder target;

  private View picView;

  private View userNameView;

  private View btnSettingView;

  @UiThread
  public MeAdapter$TopViewHolder_ViewBinding(final MeAdapter.TopViewHolder target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once and then cast to the field
    // type, so a missing id or a widget of the wrong type throws here.
    view = Utils.findRequiredView(source, R.id.pic, "field 'pic' and method 'pic'");
    target.pic = Utils.castView(view, R.id.pic, "field 'pic'", ImageView.class);
    picView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userName, "field 'userName' and method 'userName'");
    target.userName = Utils.castView(view, R.id.userName, "field 'userName'", TextView.class);
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userName(p0);
      }
    });
    target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSetting, "method 'btnSetting'");
    btnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSetting(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeAdapter.TopViewHolder target = this.target;
    // Single-use guard: the first call nulls target, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.userName = null;
    target.grade = null;

    picView.setOnClickListener(null);
    picView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;
  }
}
