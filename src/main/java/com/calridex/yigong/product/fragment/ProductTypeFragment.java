/*
 * Shows the product category list under a title bar that fades from transparent to opaque white as
 * the first list item scrolls away. A background image is moved by the same scroll offset. setData
 * asks ProductTypePresenter for categories, and the answers arrive through setData(List), which
 * appends them to ProductTypeFraAdapter, or through onError. The handlers for ProductTypeEvent,
 * and for a MainRefreshEvent that is global or has index 2, request the categories again.
 */
package com.calridex.yigong.product.fragment;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calridex.yigong.common.base.BaseMvpFragment;
import com.calridex.yigong.common.event.MainRefreshEvent;
import com.calridex.yigong.middleware.entity.product.ProductTypeInfo;
import com.calridex.yigong.product.R;
import com.calridex.yigong.product.R2;
import com.calridex.yigong.product.adapter.ProductTypeFraAdapter;
import com.calridex.yigong.product.event.ProductTypeEvent;
import com.calridex.yigong.product.mvp.contract.ProductTypeContract;
import com.calridex.yigong.product.mvp.model.ProductTypeModel;
import com.calridex.yigong.product.mvp.presenter.ProductTypePresenter;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductTypeFragment extends BaseMvpFragment<ProductTypeModel, ProductTypeContract.View, ProductTypePresenter> implements ProductTypeContract.View {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R2.id.statusLayout)
    View statusLayout;

    private ProductTypeFraAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Height of the first visible child, captured on the first scroll callback that finds one; 0
     * until then.
     */
    private int firstItemHeight = 0;
    private int moveY = 0;

    @BindView(R2.id.bgLayout)
    ImageView bgLayout;

    @BindView(R2.id.title)
    TextView title;

    @BindView(R2.id.titleLayout)
    ConstraintLayout titleLayout;

    public static ProductTypeFragment newInstance() {
        return new ProductTypeFragment();
    }

    @Override
    public void initData() {
        setEnableToolbar(false);
    }

    @Override
    public int onBindLayout() {
        return R.layout.product_type_fra_layout;
    }

    @Override
    public void initView(View view) {
        // The status-bar spacer is shown only from KITKAT (API 19) on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusLayout.setVisibility(View.VISIBLE);
        } else {
            statusLayout.setVisibility(View.GONE);
        }
        layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ProductTypeFraAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // getChildAt(0) is the first attached child, which is the topmost visible item and
                // not necessarily adapter position 0.
                View firstChild = layoutManager.getChildAt(0);
                if (firstItemHeight == 0 && firstChild != null) {
                    firstItemHeight = firstChild.getHeight();
                }

                moveY += dy;
                // The image is placed by the list's total scroll offset, not by moveY.
                bgLayout.setY(-recyclerView.computeVerticalScrollOffset());
                // Fade in the title bar while the first item scrolls out of view
                if (recyclerView.computeVerticalScrollOffset() < firstItemHeight) {
                    // The ratio is rounded to two decimals and then scaled to 0-255; for offset 60
                    // and height 200, 0.30 × 255 = 76.50, which intValue truncates to 76.
                    BigDecimal pt = new BigDecimal(recyclerView.computeVerticalScrollOffset())
                            .divide(new BigDecimal(firstItemHeight), 2, BigDecimal.ROUND_HALF_DOWN)
                            .multiply(new BigDecimal(255));
                    int alpha = pt.intValue();
                    if (alpha > 255) {
                        alpha = 255;
                    }
                    titleLayout.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                    title.setVisibility(View.GONE);
                } else {
                    // This branch is also taken while firstItemHeight is still 0, since a
                    // non-negative offset is never below it, so no division by zero occurs.
                    titleLayout.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    title.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    public void setData() {
        presenter.getGoodsCategories(true);
    }

    @Override
    public String getToolbarTitle() {
        return "分类";
    }


    @Override
    public ProductTypePresenter initPresenter() {
        return new ProductTypePresenter(mActivity);
    }

    @Override
    public void setData(List<ProductTypeInfo> data) {
        // Appends the categories to whatever the adapter already holds.
        adapter.addAll(data);
    }

    @Override
    public void onError() {
        // State 0 is set only when nothing is shown, so earlier results stay visible after a
        // failed reload.
        if (adapter.getDataList() == null || adapter.getDataList().size() <= 0) {
            adapter.setState(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ProductTypeEvent event) {
        // Each such event requests categories with the same true argument as the first load in
        // setData.
        presenter.getGoodsCategories(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(MainRefreshEvent event) {
        // Reloads for a refresh aimed at all pages, or otherwise only for index 2.
        if (event.isAllFlag()) {
            presenter.getGoodsCategories(true);
        } else {
            if (event.getIndex() == 2) {
                presenter.getGoodsCategories(true);
            }
        }
    }
}
