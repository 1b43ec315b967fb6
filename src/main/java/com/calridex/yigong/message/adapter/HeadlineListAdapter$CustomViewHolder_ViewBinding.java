/*
 * Finds the four views of a headline row inside the source view and stores them in the holder's
 * fields, then clears them on unbind. The constructor fills every field. unbind works once,
 * because it nulls the stored target and a second call throws IllegalStateException.
 */
package com.calridex.yigong.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.yigong.message.R;

public class HeadlineListAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private HeadlineListAdapter.CustomViewHolder target;

  @UiThread
  public HeadlineListAdapter$CustomViewHolder_ViewBinding(HeadlineListAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when source has no view with this id or the view has another
    // type. The quoted field name is used in its error message.
    target.contentItem = Utils.findRequiredViewAsType(source, R.id.contentItem, "field 'contentItem'", ConstraintLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleSub = Utils.findRequiredViewAsType(source, R.id.titleSub, "field 'titleSub'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadlineListAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so any later unbind call fails the null
    // check above instead of clearing a holder twice.
    this.target = null;

    target.contentItem = null;
    target.title = null;
    target.titleSub = null;
    target.pic = null;
  }
}
