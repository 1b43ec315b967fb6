/*
 * Shows the children of one first-level category in a left list and, in a right list, the children
 * of the selected one. initData reads the parent from the "data" intent extra and marks its first
 * child as selected through showFlag. setData then fills the left list and loads the right list
 * from the first flagged child. Later selections arrive as ProductTypeSelectEvent on the main
 * thread and refresh the right list.
 */
package com.calridex.yigong.product.activity;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calridex.yigong.common.base.BaseActivity;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.middleware.entity.product.ProductTypeInfo;
import com.calridex.yigong.product.R;
import com.calridex.yigong.product.adapter.ProductTypeSecondLeftAdapter;
import com.calridex.yigong.product.adapter.ProductTypeSecondRightAdapter;
import com.calridex.yigong.product.event.ProductTypeSelectEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductTypeSecondActivity extends BaseActivity {

    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;

    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;

    // 第一层级分类信息
    private ProductTypeInfo typeInfo;

    // 适配器
    private ProductTypeSecondLeftAdapter leftAdapter;
    private ProductTypeSecondRightAdapter rightAdapter;

    @Override
    public int onBindLayout() {
        return R.layout.product_type_second_layout;
    }

    @Override
    public void initData() {
        // 获取第一层级分类信息
        typeInfo = (ProductTypeInfo) getIntent().getSerializableExtra("data");
        // 设置默认选中第一个
        if(typeInfo != null && typeInfo.getChildren() != null && typeInfo.getChildren().size() > 0) {
            ProductTypeInfo t = typeInfo.getChildren().get(0);
            t.setShowFlag(true);
        }
        setEveFlag(true);
        setLoginFlag(false);
    }

    @Override
    public void initView() {
        if(typeInfo != null) {
            setTitle(typeInfo.getName());
        }
        // 状态栏设置
        StatusBarUtils.setStatusBarMode(this, true, R.color.color_white);
        mToolbar.setNavigationIcon(R.mipmap.shop_back);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_white));

        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        leftAdapter = new ProductTypeSecondLeftAdapter(this);
        recyclerView1.setAdapter(leftAdapter);

        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        rightAdapter = new ProductTypeSecondRightAdapter(this);
        recyclerView2.setAdapter(rightAdapter);
    }

    @Override
    public void setData() {
        if(typeInfo != null) {
            leftAdapter.addAll(typeInfo.getChildren());
            if(typeInfo.getChildren() != null && typeInfo.getChildren().size() > 0) {
                // 右侧列表显示选中分类的子分类，没有子分类时显示其自身
                for (ProductTypeInfo t : typeInfo.getChildren()) {
                    if(t.isShowFlag()) {
                        if(t.getChildren() == null || t.getChildren().size() <= 0) {
                            List<ProductTypeInfo> list = new ArrayList<>();
                            t.setSameFlag(true);
                            list.add(t);
                            t.setChildren(list);
                        }
                        rightAdapter.addAll(t.getChildren());
                        break;
                    }
                }
            }
        }
    }

    /**
     * 监听事件总线
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void buyEvent(ProductTypeSelectEvent event) {
        // Applies the same self-wrapping as setData to the event's category, then passes the right
        // list through refreshData instead of the addAll used on the first load.
        ProductTypeInfo t = event.getTypeInfo();
        if(t.getChildren() == null || t.getChildren().size() <= 0) {
            List<ProductTypeInfo> list = new ArrayList<>();
            t.setSameFlag(true);
            list.add(t);
            t.setChildren(list);
        }
        rightAdapter.refreshData(t.getChildren());
    }
}
