package com.calridex.yigong.middleware.config;

/**
 * 用于首页模块地址
 */
public class RequestUrlHome {
    //首页优选商品列表
    public static final String HOME_GOODS_LIST = "buyer/goods/list-by-preference";
    //首页活动商品列表
    public static final String HOME_ACTIVITY_LIST = "buyer/goods/list-by-promotion-preference";
    //首页机械列表
    public static final String HOME_MAC_LIST = "machinery/app-show-list";
    //首页BANNER列表
    public static final String HOME_BANNER_LIST = "viewer/banner/list";
    //首页权益数量
    public static final String HOME_INFO = "fortune/center/info";

    //上传区域信息给后台--保存区域逻辑
    public static final String REGION_LIST_SAVE = "region/list/add";
    //上传区域信息给后台--保存ip定位省市信息接口
    public static final String REGION_SAVE = "region/add";

    //更新定位信息到后台
    public static final String UPDATE_LOCATION = "user/update-geo-position";

    //获取省市区通过名称
    public static final String REGISON_BY_NAME = "region/get-by-names";
}
