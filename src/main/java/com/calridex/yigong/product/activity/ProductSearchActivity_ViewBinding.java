/*
 * Binds ProductSearchActivity's view fields and click handlers to its layout and releases them on
 * unbind. The constructor finds each required view by id and casts it to the field's type. It also
 * wires the clear, back and search buttons to btnClear, btnBack and btnSearch. The button views
 * are kept in fields so unbind can detach their listeners, and unbind nulls every bound field.
 */
package com.calridex.yigong.product.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.yigong.common.view.ClearEditText;
import com.calridex.yigong.common.view.FlowLayout;
import com.calridex.yigong.product.R;

public class ProductSearchActivity_ViewBinding implements Unbinder {
    private ProductSearchActivity target;

    /**
     * This and the two fields below are kept only so unbind can remove the click listener set on
     * each button.
     */
    private View view2131427437;

    private View view2131427442;

    private View view2131427456;

    @UiThread
    public ProductSearchActivity_ViewBinding(ProductSearchActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductSearchActivity_ViewBinding(final ProductSearchActivity target, View source) {
        this.target = target;

        View view;
        target.searchHistoryLayout = Utils.findRequiredViewAsType(source, R.id.searchHistoryLayout, "field 'searchHistoryLayout'", ConstraintLayout.class);
        target.searchKeyword = Utils.findRequiredViewAsType(source, R.id.searchKeyword, "field 'searchKeyword'", ClearEditText.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
        // btnClear is both a bound field and a click target. It is found once, cast for the field,
        // and then given its listener.
        view = Utils.findRequiredView(source, R.id.btnClear, "field 'btnClear' and method 'btnClear'");
        target.btnClear = Utils.castView(view, R.id.btnClear, "field 'btnClear'", TextView.class);
        view2131427442 = view;
        // The debouncing listener drops a click that arrives right after another one, so handlers
        // like finish or search do not run twice from one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClear(p0);
            }
        });
        target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
        target.recyclerViewKeyword = Utils.findRequiredViewAsType(source, R.id.recyclerViewKeyword, "field 'recyclerViewKeyword'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
        view2131427437 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnBack(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSearch, "method 'btnSearch'");
        view2131427456 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnSearch(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductSearchActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchHistoryLayout = null;
        target.searchKeyword = null;
        target.flowLayout = null;
        target.btnClear = null;
        target.noData = null;
        target.recyclerViewKeyword = null;

        // Removing the listeners releases the anonymous classes' references to the activity along
        // with the views.
        view2131427442.setOnClickListener(null);
        view2131427442 = null;
        view2131427437.setOnClickListener(null);
        view2131427437 = null;
        view2131427456.setOnClickListener(null);
        view2131427456 = null;
    }
}
