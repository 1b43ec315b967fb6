package com.calridex.yigong.middleware.config;

/**
 * 用于“我的”模块相关请求地址
 */
public class RequestUrlMe {
    //获取地区列表
    public static final String REGION_LIST = "region/list";
    //地址列表
    public static final String ADDRESS_LIST = "owner/delivery-address/list";
    //地址保存
    public static final String ADDRESS_SAVE = "owner/delivery-address/create";
    //地址更新
    public static final String ADDRESS_UPDATE = "owner/delivery-address/update";
    //地址删除
    public static final String ADDRESS_DELETE = "owner/delivery-address/delete";
    //如果区域是县的话，，此方法会用到
    public static final String REGION_LIST_BY_TYPE = "region/list-by-type";
    //更新头像
    public static final String UPLOAD_HEAD_PIC = "user/upload-avatar";
    //账户列表
    public static final String BALANCE_LIST = "user/funds-change/line/list";
    //冻结资本列表
    public static final String FREEZE_CAPITAL_LIST = "user/pending-income/line/list";
    //优惠券列表
    public static final String COUPON_LIST = "buyer/coupon/list";
    //发送绑定收款验证码
    public static final String BIND_ACCOUNT_SEND_CAPTCHA = "user/bind-collecting-account/send-captcha";
    //绑定收款账户
    public static final String FORTUNE_CENTER_INFO_BIND_ACCOUNT = "user/bind-collecting-account";
    //发送解绑收款验证码
    public static final String UNBIND_ACCOUNT_SEND_CAPTCHA = "user/unbind-collecting-account/send-captcha";
    //解绑收款账户
    public static final String FORTUNE_CENTER_INFO_UNBIND_ACCOUNT = "user/unbind-collecting-account";
    //业主信息
    public static final String OWNER_INFO = "member/profile";
    //师傅信息
    public static final String REPAIRMAN_INFO = "artificer/profile";
    //绑定推荐码
    public static final String BIND_REFERRER_CODE = "user/bind-referrer";
    //生成推荐码
    public static final String GENERATE_REFERRAL_CODE = "user/generate-referral-code";
    //获取授权信息
    public static final String GET_ALIPAY_AUTH_INFO = "user/get-alipay-app-auth-info";
}
