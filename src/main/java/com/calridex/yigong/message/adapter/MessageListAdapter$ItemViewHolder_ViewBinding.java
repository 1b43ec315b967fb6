/*
 * Fills the six view fields of an ItemViewHolder from its row layout and sets them back to null on
 * unbind. Every lookup is required: if the layout lacks one of these ids, construction throws, and
 * the message contains the quoted field name.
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

public class MessageListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MessageListAdapter.ItemViewHolder target;

  @UiThread
  public MessageListAdapter$ItemViewHolder_ViewBinding(MessageListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType checks the view's class before the assignment. An id that points to
    // the wrong widget type fails here, not later in onBindViewHolder.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", ConstraintLayout.class);
    target.msgTypeName = Utils.findRequiredViewAsType(source, R.id.msgTypeName, "field 'msgTypeName'", TextView.class);
    target.msgDate = Utils.findRequiredViewAsType(source, R.id.msgDate, "field 'msgDate'", TextView.class);
    target.msgContent = Utils.findRequiredViewAsType(source, R.id.msgContent, "field 'msgContent'", TextView.class);
    target.msgTypeIcon = Utils.findRequiredViewAsType(source, R.id.msgTypeIcon, "field 'msgTypeIcon'", ImageView.class);
    // unreadFlag is held as a plain View, so no cast is needed. The adapter only toggles its
    // visibility.
    target.unreadFlag = Utils.findRequiredView(source, R.id.unreadFlag, "field 'unreadFlag'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The binding is copied to a local so the field can be cleared first, before the holder's
    // fields are reset.
    MessageListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.msgTypeName = null;
    target.msgDate = null;
    target.msgContent = null;
    target.msgTypeIcon = null;
    target.unreadFlag = null;
  }
}
