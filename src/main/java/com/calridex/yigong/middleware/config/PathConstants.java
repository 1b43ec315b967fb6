package com.calridex.yigong.middleware.config;

/**
 * 路由activity、fragment获取路径
 */
public class PathConstants {

    /*应用内跳转路径*/
    /*---------------开始----------------*/
    /*欢迎界面*/
    public static final String WELCOME_ACTIVITY = "/welcome/activity";
    /*主页面*/
    public static final String MAIN_ACTIVITY = "/main/activity";
    /*公告主页面*/
    public static final String MESSAGE_MAIN = "/message/main";
    /*公告页面*/
    public static final String MESSAGE_ACTIVITY = "/message/activity";
    /*文章的详情页面*/
    public static final String ARTICLE_DETAIL_ACTIVITY = "/message/article/detail/activity";
    /*头条详情列表页面*/
    public static final String MESSAGE_HEADLINE = "/message/headline";
    /*知识列表页面*/
    public static final String MESSAGE_KNOWLEDGE = "/message/knowledge";
    /*商品首页Fragment界面*/
    public static final String HOME_MAIN = "/home/main";
    /*webview页面*/
    public static final String HOME_WEB = "/common/web";
    /*机械商城页面*/
    public static final String MAC_ACTIVITY = "/mac/activity";
    /*机械详情页面*/
    public static final String MAC_DETAIL_ACTIVITY = "/mac/detail/activity";
    /*设置界面*/
    public static final String SETTING_ACTIVITY = "/home/setting/activity";
    /*商品页面*/
    public static final String PRODUCT_ACTIVITY = "/product/activity";
    /*商品详情*/
    public static final String PRODUCT_DETAIL_ACTIVITY = "/product/detail/activity";
    /*商品活动列表*/
    public static final String ACTIVITY_LIST_ACTIVITY = "/product/activity/list/activity";
    /*商品搜索*/
    public static final String PRODUCT_SEARCHE_ACTIVITY = "/product/search/activity";
    /*商品类型分类*/
    public static final String PRODUCT_TYPE_MAIN = "/product/type/main";
    /*商品分类规格列表*/
    public static final String PRODUCT_TYPE_ACTIVITY = "/product/type/activity";
    /*购物车Fragment*/
    public static final String CART_MAIN = "/cart/main";
    /*购物车*/
    public static final String CART_ACTIVITY = "/cart/activity";
    /*“我的”Fragment界面*/
    public static final String ME_MAIN = "/me/main";
    /*地址列表界面*/
    public static final String ADDRESS_ACTIVITY = "/address/activity";
    /*新增地址界面*/
    public static final String ADDRESS_ADD_ACTIVITY = "/address/add/activity";
    /*余额账户页面*/
    public static final String BALANCE_LIST_ACTIVITY = "/balance/list/activity";
    /*订单售后*/
    public static final String ORDER_AFTER_SALE_ACTIVITY = "/order/after/sale/activity";
    /*订单售后-售后详情*/
    public static final String ORDER_AFTER_SALE_DETAIL_ACTIVITY = "/order/after/sale/detail/activity";
    /*用户协议页面*/
    public static final String PRIVATE_AGREEMENT_ACTIVITY = "/account/private/agreement/activity";
    /*优惠券界面*/
    public static final String COUPON_LIST_ACTIVITY = "/coupon/list/activity";
    /*优惠券使用界面*/
    public static final String COUPON_USE_ACTIVITY = "/coupon/use/activity";
    /*绑定收款账号*/
    public static final String BIND_ACCOUNT_ACTIVITY = "/me/bind/account/activity";
    /*门店管理*/
    public static final String STORE_ACTIVITY = "/store/activity";
    /*门店管理-登录*/
    public static final String STORE_LOGIN_ACTIVITY = "/store/login/activity";
    /*门店管理-订单详情*/
    public static final String STORE_ORDER_DETAIL_ACTIVITY = "/store/order/detail/activity";
    /*登录界面*/
    public static final String LOGIN_ACTIVITY = "/login/activity";
    /*购物车结算界面*/
    public static final String CART_CONFIRM_ACTIVITY = "/cart/confirm/activity";
    /*订单界面*/
    public static final String ORDER_ACTIVITY = "/order/activity";
    /*支付界面*/
    public static final String CART_PAY_INFO_ACTIVITY = "/cart/pay/info/activity";
    /*订单详情*/
    public static final String ORDER_DETAIL_ACTIVITY = "/order/detail/activity";
    /*交易密码界面*/
    public static final String TRAN_PASSWORD_ACTIVITY = "/account/tran/password/activity";
    /*修改密码界面*/
    public static final String UPDATE_PASSWORD_ACTIVITY = "/account/update/password/activity";
    /*测试界面*/
    public static final String TEST_ACTIVITY = "/me/test/activity";
    /*冻结资金*/
    public static final String FREEZE_LIST_ACTIVITY = "/freeze/list/activity";

    /*---------------业主模块----------------*/

    /*业主用户信息界面*/
    public static final String OWNER_USER_INFO_ACTIVITY = "/owner/user/info/activity";
    /*业主报修界面*/
    public static final String OWNER_REPAIRS_LIST_ACTIVITY = "/owner/repair/list/activity";
    /*业主订单-详情*/
    public static final String OWNER_ORDER_DETAIL = "/owner/order/detail";
    /*业主订单-列表*/
    public static final String OWNER_ORDER_LIST = "/owner/order/list";
    /*---------------师傅模块----------------*/
    /**
     * 师傅订单-列表
     */
    public static final String REPAIRMAN_ORDER_LIST = "/repairman/order/list";

    /**
     * 师傅订单-详情
     */
    public static final String REPAIRMAN_ORDER_DETAIL = "/repairman/order/detail";

    /**
     * 师傅填写用户信息
     */
    public static final String REPAIRMAN_USER_INFO_ACTIVITY = "/repairman/user/info/activity";
    /*师傅信息编辑*/
    public static final String REPAIRMAN_USER_INFO_ADD_ACTIVITY = "/repairman/user/info/add/activity";
    /*师傅订单接收页面*/
    public static final String REPAIRMAN_ORDER_RECEI_LIST_ACTIVITY = "/repairman/order/recei/list/activity";
    /*师傅端报单*/
    public static final String REPAIRMAN_REPORT_ORDER = "/repairman/report/order";
    /*地区切换显示*/
    public static final String REPAIRMAN_LOCAL_CHANGE_ACTIVITY = "/repairman/local/change/activity";
    /*扫码界面*/
    public static final String REPAIRMAN_SCAN_ACTIVITY = "/repairman/scan/activity";
    /*---------------师傅模块----------------*/
    /*---------------结束----------------*/


}
