/*
 * ARouter provider interface that supplies the Fragment used for the main product category screen.
 */
package com.calridex.yigong.common.provider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IProductTypePovider extends IProvider {

    // 商品分类
    Fragment getMainProductTypeProvider();

}
