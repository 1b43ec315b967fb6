/*
 * Connects an OrderListAdapter.CustomViewHolder to its item layout. The constructor looks up each
 * view by id inside source and stores it in the holder's matching field. For the seven action
 * views it also attaches a click listener that calls the holder method of the same name. Those
 * seven views are kept in this object's own fields so that unbind can detach their listeners
 * later. unbind clears both the holder's fields and those listeners, and may be called only once
 * per instance.
 */
package com.calridex.yigong.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.order.R;

public class OrderListAdapter$CustomViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled in. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private OrderListAdapter.CustomViewHolder target;

    /**
     * Separate references to the clickable views, kept so unbind can still remove their listeners
     * after the holder's fields have been cleared.
     */
    private View btnCancelView;
    private View btnPayView;
    private View btnRemindView;
    private View btnDeliveryView;
    private View btnConfirmView;
    private View btnTelView;
    private View btnNavView;

    @UiThread
    public OrderListAdapter$CustomViewHolder_ViewBinding(OrderListAdapter.CustomViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view there is not a
        // TextView. The quoted text is used only in that error message.
        target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
        target.orderState = Utils.findRequiredViewAsType(source, R.id.orderState, "field 'orderState'", TextView.class);
        target.totalNum = Utils.findRequiredViewAsType(source, R.id.totalNum, "field 'totalNum'", TextView.class);
        target.totalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'totalAmount'", TextView.class);
        target.totalPay = Utils.findRequiredViewAsType(source, R.id.totalPay, "field 'totalPay'", TextView.class);
        // Each clickable view is fetched once as a plain View, cast for the holder field, stored
        // for unbind, and given a listener. The same pattern repeats for all seven action views.
        view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'btnCancel'");
        target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", TextView.class);
        btnCancelView = view;
        // The debouncing listener ignores further clicks until a re-enable task it posts to the
        // view's queue has run, so a quick double tap calls btnCancel only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.btnCancel(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'btnPay'");
        target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", TextView.class);
        btnPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.btnPay(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRemind, "field 'btnRemind' and method 'btnRemind'");
        target.btnRemind = Utils.castView(view, R.id.btnRemind, "field 'btnRemind'", TextView.class);
        btnRemindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.btnRemind(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDelivery, "field 'btnDelivery' and method 'btnDelivery'");
        target.btnDelivery = Utils.castView(view, R.id.btnDelivery, "field 'btnDelivery'", TextView.class);
        btnDeliveryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.btnDelivery(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'btnConfirm'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.btnConfirm(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnTel, "field 'btnTel' and method 'btnTel'");
        // btnTel and btnNav are layouts rather than text views, so the cast targets
        // ConstraintLayout. Any other view type at this id fails the cast.
        target.btnTel = Utils.castView(view, R.id.btnTel, "field 'btnTel'", ConstraintLayout.class);
        btnTelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.btnTel(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNav, "field 'btnNav' and method 'btnNav'");
        target.btnNav = Utils.castView(view, R.id.btnNav, "field 'btnNav'", ConstraintLayout.class);
        btnNavView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.btnNav(clicked);
            }
        });
        // line is bound as a plain View, so any view type at this id is accepted.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderListAdapter.CustomViewHolder target = this.target;
        // Guards against a second unbind, which would otherwise dereference the click views that
        // were already set to null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderNo = null;
        target.orderState = null;
        target.totalNum = null;
        target.totalAmount = null;
        target.totalPay = null;
        target.btnCancel = null;
        target.btnPay = null;
        target.btnRemind = null;
        target.btnDelivery = null;
        target.btnConfirm = null;
        target.btnTel = null;
        target.btnNav = null;
        target.line = null;
        target.recyclerView = null;

        // Removing each listener drops the anonymous listener's reference to the holder.
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnPayView.setOnClickListener(null);
        btnPayView = null;
        btnRemindView.setOnClickListener(null);
        btnRemindView = null;
        btnDeliveryView.setOnClickListener(null);
        btnDeliveryView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        btnTelView.setOnClickListener(null);
        btnTelView = null;
        btnNavView.setOnClickListener(null);
        btnNavView = null;
    }
}
