package com.calridex.yigong.middleware.event;

/**
 * 更新购物车物品数量
 */
public class CartCountRefreshEvent {
}
