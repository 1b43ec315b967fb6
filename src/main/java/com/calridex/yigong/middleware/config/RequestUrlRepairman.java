/*
 * Lists the relative paths a repairman's client calls: reading and saving the profile, the order
 * list and detail, order actions, going on and off duty, identity and workspace photo uploads,
 * order pictures and diagnosis, and residence-change requests.
 */
package com.calridex.yigong.middleware.config;

/**
 * USER_INFO and USER_INFO_SAVE share their names with the owner constants but point at the
 * artificer prefix, so the class a caller picks decides which profile is read or saved.
 */
public class RequestUrlRepairman {
    //获取维修工信息
    public static final String USER_INFO = "artificer/profile";
    //保存维修工信息
    public static final String USER_INFO_SAVE = "artificer/submit-information";
    //工单列表
    public static final String REPAIRMAN_ORDER_LIST = "artificer/maintenance-order/list";
    //工单详情
    public static final String REPAIRMAN_ORDER_DETAIL = "artificer/maintenance-order/detail";
    //同意取消工单申请
    public static final String APPROVE_CANCEL_REQUEST = "maintenance-order/approve-cancel-request";
    //放弃工单
    public static final String ORDER_GIVE_UP = "maintenance-order/waive";
    //接受工单
    public static final String ORDER_RECEI = "maintenance-order/accept";
    //上下班
    public static final String START_WORK = "artificer/start-work";
    /**
     * Going off duty is its own endpoint, separate from the start path just above, even though
     * both sit under one comment.
     */
    public static final String STOP_WORK = "artificer/stop-work";
    //上传身份证照片
    public static final String UPLOAD_IDCARD_PHOTO = "artificer/upload-idcard-photo";
    //上传工作场所照片
    public static final String UPLOAD_WORKSPCACE_PHOTO = "artificer/upload-workspace-photos";

    //上传报修工单图片
    public static final String REPORT_ORDER_PIC_UPLOAD = "artificer/maintenance-order/upload-pictures";
    //提交工单诊断
    public static final String REPORT_ORDER_SUBMIT = "artificer/maintenance-order/diagnose";


    //调换当地申请
    public static final String LOCAL_CHANGE = "artificer/residence-change/requisition/apply"; //调换当地
    /**
     * Uses the same residence-change requisition prefix as the apply path, but with get instead of
     * apply.
     */
    public static final String LOCAL_CHANGE_DETAIL = "artificer/residence-change/requisition/get"; //当地详情


}
