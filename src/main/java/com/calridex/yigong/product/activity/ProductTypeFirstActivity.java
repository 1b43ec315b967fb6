/*
 * Shows the first level of the product category tree as a vertical list at the route
 * /product/type/activity. initView creates the adapter, and setData() asks the presenter for
 * categories. The presenter returns them through the contract method setData(List), which passes
 * them to the adapter. Because that method uses the adapter, results must arrive only after
 * initView has run.
 */
package com.calridex.yigong.product.activity;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calridex.yigong.common.base.BaseMvpActivity;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.middleware.entity.product.ProductTypeInfo;
import com.calridex.yigong.product.R;
import com.calridex.yigong.product.adapter.ProductTypeFirstAdapter;
import com.calridex.yigong.product.mvp.contract.ProductTypeContract;
import com.calridex.yigong.product.mvp.model.ProductTypeModel;
import com.calridex.yigong.product.mvp.presenter.ProductTypePresenter;

import java.util.List;

/**
 * 配件分类第一层级
 */
@Route(path = "/product/type/activity")
public class ProductTypeFirstActivity extends BaseMvpActivity<ProductTypeModel, ProductTypeContract.View, ProductTypePresenter> implements ProductTypeContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    // 适配器
    private ProductTypeFirstAdapter adapter;

    /**
     * The presenter receives this activity as the contract's View, which is how category results
     * reach setData(List).
     */
    @Override
    public ProductTypePresenter injectPresenter() {
        return new ProductTypePresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.product_type_first_layout;
    }

    @Override
    public void initData() {
        setEveFlag(true);
        setLoginFlag(false);
    }

    @Override
    public void initView() {
        setTitle("配件分类");
        // 状态栏设置
        StatusBarUtils.setStatusBarMode(this, true, R.color.color_white);
        mToolbar.setNavigationIcon(R.mipmap.shop_back);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_white));
        // A LinearLayoutManager with default settings lays the categories out in one vertical
        // column.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProductTypeFirstAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setData() {
        // 获取商品分类
        presenter.getGoodsCategories(false);
    }

    @Override
    public void setData(List<ProductTypeInfo> list) {
        adapter.addAll(list);
    }

    @Override
    public void onError() {

    }
}
