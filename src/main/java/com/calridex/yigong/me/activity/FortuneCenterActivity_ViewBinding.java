/*
 * Connects FortuneCenterActivity's four TextView fields to views in the inflated layout and sends
 * clicks on the four item rows to item1 through item4. The second constructor does the binding.
 * unbind then clears the fields and detaches the listeners, and it may be called only once.
 */
package com.calridex.yigong.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.me.R;

public class FortuneCenterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as cleared.
     */
    private FortuneCenterActivity target;

    /**
     * The row views are kept so unbind can remove their click listeners.
     */
    private View item1View;
    private View item2View;
    private View item3View;
    private View item4View;

    @UiThread
    public FortuneCenterActivity_ViewBinding(FortuneCenterActivity target) {
        // Searches the window's whole decor view for the bound ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FortuneCenterActivity_ViewBinding(final FortuneCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is of a different type. A
        // layout change therefore fails here at once.
        target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
        target.freezeCapital = Utils.findRequiredViewAsType(source, R.id.freezeCapital, "field 'freezeCapital'", TextView.class);
        target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
        target.bindAccount = Utils.findRequiredViewAsType(source, R.id.bindAccount, "field 'bindAccount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item1, "method 'item1'");
        item1View = view;
        // DebouncingOnClickListener ignores a second click that arrives right after the first, so
        // a double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.item1(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item2, "method 'item2'");
        item2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.item2(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item3, "method 'item3'");
        item3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.item3(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item4, "method 'item4'");
        item4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.item4(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FortuneCenterActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.balance = null;
        target.freezeCapital = null;
        target.coupon = null;
        target.bindAccount = null;

        item1View.setOnClickListener(null);
        item1View = null;
        item2View.setOnClickListener(null);
        item2View = null;
        item3View.setOnClickListener(null);
        item3View = null;
        item4View.setOnClickListener(null);
        item4View = null;
    }
}
