/*
 * Binds a TopViewHolder: the unread-count text and the back icon, whose clicks call the holder's
 * gotoBack. unbind clears both fields and the stored click view, and it throws if it is called a
 * second time.
 */
package com.calridex.yigong.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.message.R;

public class MessageListAdapter$TopViewHolder_ViewBinding implements Unbinder {
  private MessageListAdapter.TopViewHolder target;

  private View view7f0b00af;

  @UiThread
  public MessageListAdapter$TopViewHolder_ViewBinding(final MessageListAdapter.TopViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.msgCount = Utils.findRequiredViewAsType(source, R.id.msgCount, "field 'msgCount'", TextView.class);
    // One lookup serves both the field and the click handler. The description names both uses, so
    // a missing id reports both.
    view = Utils.findRequiredView(source, R.id.gotoBack, "field 'gotoBack' and method 'gotoBack'");
    // castView checks that the found view is an ImageView before it is stored in the holder.
    target.gotoBack = Utils.castView(view, R.id.gotoBack, "field 'gotoBack'", ImageView.class);
    view7f0b00af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListAdapter.TopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgCount = null;
    target.gotoBack = null;

    // The raw view is kept in its own field, so its listener can still be removed after the
    // holder's gotoBack field has been nulled above.
    view7f0b00af.setOnClickListener(null);
    view7f0b00af = null;
  }
}
