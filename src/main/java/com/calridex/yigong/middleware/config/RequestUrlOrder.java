/*
 * Holds the relative endpoint paths for a buyer's purchase orders and after-sale requisitions as
 * string constants. No path starts with a slash. Every path except the shipping reminder sits
 * under the buyer prefix.
 */
package com.calridex.yigong.middleware.config;

/**
 * The class has only static constants, so callers read them through the class name and never need
 * an instance.
 */
public class RequestUrlOrder {
    //订单列表
    public static final String ORDER_LIST = "buyer/purchase-order/list";
    //订单详情
    public static final String ORDER_DETAIL = "buyer/purchase-order/get";
    //取消订单
    public static final String ORDER_CANCEL = "buyer/purchase-order/cancel";
    //提醒发货
    public static final String ORDER_REMIND = "purchase-order/remind-shipping";
    //确认收货
    public static final String ORDER_CONFIRM = "buyer/purchase-order/receive";

    //售后
    public static final String AFTER_SALE_PICS_UPLOAD = "buyer/post-sale/requisition/upload-evidences"; // 售后上传凭证
    /**
     * Apply and submit are separate paths under the same requisition prefix, so saving answers and
     * submitting are two requests.
     */
    public static final String AFTER_SALE_APPLY = "buyer/post-sale/requisition/apply"; //售后申请保存答案
    public static final String AFTER_SALE_APPLY_SUBMIT = "buyer/post-sale/requisition/submit"; //提交
    public static final String AFTER_SALE_LIST = "buyer/post-sale/requisition/list"; // 售后列表
    public static final String AFTER_SALE_DETAIL = "buyer/post-sale/requisition/get"; // 获取售后详情

    //取消售后
    public static final String AFTER_SALE_CANCEL="buyer/post-sale/requisition/cancel";
}
