/*
 * Binds the activity's RecyclerView field to its view in the layout and clears it on unbind. The
 * one-argument constructor searches the window's decor view; the two-argument one searches a given
 * root. The binding is one-shot: unbind nulls its target and throws if called again.
 */
package com.calridex.yigong.message.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.yigong.message.R;

public class HeadlineListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null.
     */
    private HeadlineListActivity target;

    @UiThread
    public HeadlineListActivity_ViewBinding(HeadlineListActivity target) {
        // The decor view covers the whole window, so the list can sit anywhere in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HeadlineListActivity_ViewBinding(HeadlineListActivity target, View source) {
        this.target = target;

        // Throws at bind time, naming the field, if the id is missing or the view is not a
        // RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeadlineListActivity target = this.target;
        // The local copy is taken before the field is cleared, so the activity's field can still
        // be nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
