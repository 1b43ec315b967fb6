/*
 * Registered under a router path so the category screen can be looked up by that path. Each call
 * to getMainProductTypeProvider returns a fresh fragment from ProductTypeFragment.newInstance, and
 * init does nothing.
 */
package com.calridex.yigong.product.provider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calridex.yigong.common.provider.IProductTypePovider;
import com.calridex.yigong.product.fragment.ProductTypeFragment;

@Route(path = "/product/type/main")
public class ProductTypeProvider implements IProductTypePovider {
    @Override
    public Fragment getMainProductTypeProvider() {
        return ProductTypeFragment.newInstance();
    }

    @Override
    public void init(Context context) {
    }
}
