package com.calridex.yigong.middleware.config;

/**
 * 用于购物车地址
 */
public class RequestUrlCart {
    //购物车添加商品
    public static final String ADD_CART = "buyer/shopping-cart/add";
    //购物车列表
    public static final String CART_LIST = "buyer/shopping-cart/list";
    //购物车数量
    public static final String CART_COUNT = "buyer/shopping-cart/count";
    //购物车批量删除商品
    public static final String CART_BATCH_DELETE = "buyer/shopping-cart/batch-delete";
    //购物车清空
    public static final String CART_CLEAR = "buyer/shopping-cart/clear";
    //订单提交界面信息
    public static final String ORDER_CONFIRM_INFO = "buyer/purchase-order/checkout";
    //订单提交
    public static final String ORDER_SUBMIT = "buyer/purchase-order/submit";
    //支付提交
    public static final String PAY_SUBMIT = "payment/submit";
    //支付提交获取支付信息
    public static final String PAY_INFO = "buyer/purchase-order/payment";
    //检查订单状态
    public static final String CHECK_ORDER_STATUS = "buyer/purchase-order/check-pay-status";
    //快乐付查看银行卡列表
    public static final String KHPAY_BANK_LIST = "payment/khpay/bank/list";
    //添加银行卡列表
    public static final String KHPAY_BANK_ADD = "payment/khpay/bank/add";
    //发送快乐付验证码
    public static final String KHPAY_SEND_CAPTCHA = "payment/khpay/send-captcha";
    //快乐付提交
    public static final String KHPAY_SUBMIT = "payment/khpay/submit";
}
