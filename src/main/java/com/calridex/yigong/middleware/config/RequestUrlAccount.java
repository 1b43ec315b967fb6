/*
 * Holds relative endpoint paths for login, registration, captcha, password, WeChat binding, push
 * and agreement requests. None starts with a slash, so a base ending in "/api/" resolves
 * "user/login" to ".../api/user/login".
 */
package com.calridex.yigong.middleware.config;

/**
 * 用于账户模块请求地址
 */
public class RequestUrlAccount {

    //检查app是否需要更新
    public static final String CHECK_APP_VERSION_UPDATE = "app/client-version/update-check";
    //用户登录
    public static final String LOGIN = "user/login";
    // 用户注销
    public static final String USER_LOGOUT = "user/logout";

    /**
     * Owner registration uses the member prefix. The repairman version below uses the artificer
     * prefix with the same suffix.
     */
    public static final String REGISTER_OWNER = "member/register/submit";

    public static final String REGISTER_REPAIRMAN = "artificer/register/submit";

    /**
     * Sends the captcha that the owner registration submit expects, so it is called before
     * REGISTER_OWNER.
     */
    public static final String SEND_CODE_OWNER = "member/register/send-captcha";

    /**
     * Repairman counterpart of the owner captcha path; it is requested before REGISTER_REPAIRMAN.
     */
    public static final String SEND_CODE_REPAIRMAN = "artificer/register/send-captcha";

    // 密码重置
    public static final String RESET_PW = "user/reset-pwd/submit";

    // 发送密码重置验证码
    public static final String SEND_CODE_RESET_PW = "user/reset-pwd/send-captcha";

    // 更改密码
    public static final String UPDATE_PASSWORD = "user/update-password";
    /*微信登录*/
    public static final String WX_LOGIN = "user/login-by-weixin";
    /*微信绑定--业主*/
    public static final String WX_OWNER_BIND = "member/bind-weixin/submit";
    /*微信绑定--师傅*/
    public static final String WX_REPAIRMAN_BIND = "artificer/bind-weixin/submit";
    /*微信绑定--业主--验证码*/
    public static final String WX_SEND_CODE_OWNER = "member/bind-weixin/send-captcha";
    /*微信绑定--师傅--验证码*/
    public static final String WX_SEND_CODE_REPAIRMAN = "artificer/bind-weixin/send-captcha";
    /*微信手机号检查*/
    public static final String WX_PHONE_CHECK = "user/bind-weixin/cellphone-check";
    /*设置推送账号*/
    public static final String PUSH_ACCOUNT_BIND = "user/push-account/bind";
    /*协议*/
    public static final String PRIVATE_AGREEMENT = "viewer/agreement/get-by-name";
    /*更新交易密码*/
    public static final String UPDATE_TRAN_PASSWORD = "user/account/update-pay-password/submit";
    /*发送交易密码验证码*/
    public static final String SEND_CODE_UPDATE_TRAN_PASSWORD = "user/update-pay-password/send-captcha";
}
