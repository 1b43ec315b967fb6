/*
 * Registers under route "/cart/main" a provider that returns the cart home fragment from
 * CartFragment.newInstance on each request; init does nothing with the context.
 */
package com.calridex.yigong.cart.provider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calridex.yigong.cart.fragment.CartFragment;
import com.calridex.yigong.common.provider.ICartPovider;

@Route(path = "/cart/main")
public class CartProvider implements ICartPovider {
    @Override
    public Fragment getMainCartProvider() {
        return CartFragment.newInstance();//返回购物车首页
    }

    @Override
    public void init(Context context) {
    }
}
