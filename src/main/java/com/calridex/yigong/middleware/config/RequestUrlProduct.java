/*
 * Keeps the relative paths for browsing shelved parts, search suggestions, promotion listings,
 * categories and filter options, and the machinery list, detail and filter options.
 */
package com.calridex.yigong.middleware.config;

/**
 * Every path here is relative except the filter keyword path, which begins with a slash and an api
 * segment. The machinery paths also lack the buyer prefix that the goods paths use.
 */
public class RequestUrlProduct {
    //上货架（商品）列表
    public static final String PRODUCT_LIST = "buyer/goods/machinery-part/list";
    //搜索建议产品列表
    public static final String PART_KEYWORD_OPTIONS = "buyer/machinery-part/list-keyword-options";

    //搜索推荐商品列表
    public static final String FILTER_KEYWORD_OPTION = "/api/buyer/goods/machinery-part/filter-keyword-options";

    //促销活动商品列表
    public static final String ACTIVITY_LIST = "buyer/goods/list-by-promotion";
    //上货架商品详情
    public static final String PRODUCT_DETAIL = "buyer/goods/machinery-part/get";
    //商品分类
    public static final String GOODS_CATEGORIES = "buyer/goods/categories";
    //型号（形式）
    public static final String MODEL_POTION = "buyer/goods/machinery/model-options";
    //细分品类
    public static final String FILTER_OPTION = "buyer/goods/machinery-part/filter-options";
    //名称筛选项
    public static final String PART_NAME_OPTIONS = "buyer/machinery-part/list-name-options";

    //设备列表
    public static final String MAC_LIST = "machinery/app-list";
    //设备详情
    public static final String MAC_DETAIL = "machinery/app/get";
    //设备列表筛选条件
    public static final String MAC_FILTER_OPTION = "machinery/filter-options";
}
