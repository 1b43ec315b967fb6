/*
 * Collects the relative paths for the owner side: reading and saving the profile, browsing on-duty
 * repairmen and their reviews, creating a maintenance request, and listing, viewing, cancelling,
 * completing and rating maintenance orders.
 */
package com.calridex.yigong.middleware.config;

/**
 * The list and detail paths carry the member prefix. Cancel, complete and evaluate use a bare
 * maintenance-order prefix, which the repairman constants also use for their order actions.
 */
public class RequestUrlOwner {
    //获取业主信息
    public static final String USER_INFO = "member/profile";
    //保存业主信息
    public static final String USER_INFO_SAVE = "member/submit-information";
    //获取维修工信息
    public static final String REPAIRS_DETAIL = "member/maintenance/artificer-detail";
    //获取维修工评价列表
    public static final String REPAIRS_EVALUATIONS_LIST = "member/maintenance/artificer-evaluations";
    //创建工单
    public static final String REPAIRS_REQUEST = "member/maintenance/request";
    //获取在岗维修工列表
    public static final String REPAIRS_LIST = "member/maintenance/list-working-artificers";

    //业主工单列表
    public static final String OWNER_ORDER_LIST = "member/maintenance-order/list";
    //工单详情
    public static final String OWNER_ORDER_DETAIL = "member/maintenance-order/detail";

    //取消工单
    public static final String OWNER_ORDER_CANCEL = "maintenance-order/cancel";
    //业主 确认工单 完成
    public static final String OWNER_ORDER_COMPLETE = "maintenance-order/complete";
    //业主 评价
    public static final String OWNER_ORDER_EVALUATE = "maintenance-order/evaluate";

}
