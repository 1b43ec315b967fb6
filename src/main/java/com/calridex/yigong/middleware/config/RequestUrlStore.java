/*
 * Gathers the relative paths for the shop staff side: login, the shop profile and recent KPI
 * figures, the goods list, shelving and unshelving, purchase orders, restocking, stock-out
 * checklists and price updates.
 */
package com.calridex.yigong.middleware.config;

/**
 * Login and the profile paths use the shop and staff prefixes, while the goods and order paths sit
 * under the seller prefix.
 */
public class RequestUrlStore {
    //商品列表
    public static final String PRODUCT_LIST = "seller/machinery-part/goods/list";
    //登录
    public static final String STORE_LOGIN = "shop/staff/login";
    //获取商店信息
    public static final String STORE_INFO = "staff/shop/profile";
    //获取商店近期数据
    public static final String STAFF_SHOP_RECENT_CENSUS = "staff/shop/kpi-census";
    //上架
    public static final String GOODS_TURN_ON = "seller/goods/turn-on";
    //下架
    public static final String GOODS_TURN_OFF = "seller/goods/turn-off";
    //订单列表
    public static final String STORE_ORDER = "seller/purchase-order/list";
    //订单详情
    public static final String STORE_ORDER_DETAIL = "seller/purchase-order/get";
    //补货
    public static final String REPLENISH = "seller/goods/replenish";
    //生成出库单
    public static final String GENERATE_STOCK_OUT_CHECK_LIST = "seller/goods/generate-stockout-checklist";

    //(调零售价)更新建议售价
    public static final String UPDATE_GOODS_PRICES = "seller/goods/update-sale-prices";
}
