/*
 * Declares the account endpoints as Retrofit calls: version check, password and WeChat login,
 * captcha sending and registration for repairmen and owners, password reset, payment and login
 * password changes, WeChat binding, agreement lookup, push account binding and logout. Each method
 * returns an RxJava Observable of BaseResponse, so the request runs only once something
 * subscribes, and the Retrofit instance needs an RxJava 2 call adapter. Several flows come as
 * pairs of paths, a send-captcha call for a cellphone followed by a matching submit call.
 */
package com.calridex.yigong.middleware.service;

import com.calridex.yigong.common.entity.VersionInfo;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.account.WxBindResponse;
import com.calridex.yigong.middleware.request.account.LoginRequest;
import com.calridex.yigong.middleware.request.account.PushAccountBindRequest;
import com.calridex.yigong.middleware.request.account.RegisterRequest;
import com.calridex.yigong.middleware.request.account.UpdatePasswordRequest;
import com.calridex.yigong.middleware.request.account.UpdateTranPasswordRequest;
import com.calridex.yigong.middleware.request.account.WxBindRequest;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths have no leading slash, so Retrofit resolves them against the path of the base URL.
 * FormUrlEncoded methods send their Field values as a form body, and their Headers line sets that
 * same form content type. Body methods serialize the request object with the configured converter
 * and throw IllegalArgumentException if it is null. Parameterless POSTs such as
 * sendCodeTranPassword and userLogout send an empty body. checkAppVersionUpdate writes buildNumber
 * into the query as a decimal string, and a null name leaves that query parameter out.
 */
public interface AccountService {

    /**
     * 检查App版本更新
     */
    @GET("app/client-version/update-check")
    Observable<BaseResponse<List<VersionInfo>>> checkAppVersionUpdate(@Query("name") String name,@Query("buildNumber") int buildNumber);

    /**
     * 登录
     */
    @POST("user/login")
    Observable<BaseResponse<String>> getLogin(@Body LoginRequest loginRequest);

    /**
     * 微信登录
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("user/login-by-weixin")
    Observable<BaseResponse<String>> wxLogin(@Field("authorizationCode") String authorizationCode);

    /**
     * 发送维修工注册验证码
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("artificer/register/send-captcha")
    Observable<BaseResponse<String>> sendCodeRepariman(@Field("cellphone") String cellphone);

    /**
     * 发送业主注册验证码
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("member/register/send-captcha")
    Observable<BaseResponse<String>> sendCodeOwner(@Field("cellphone") String cellphone);

    /**
     * 维修工注册
     */
    @POST("artificer/register/submit")
    Observable<BaseResponse<String>> registerRepairman(@Body RegisterRequest request);

    /**
     * 业主注册
     */
    @POST("member/register/submit")
    Observable<BaseResponse<String>> registerOwner(@Body RegisterRequest request);

    /**
     * 发送重设密码的验证码
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("user/reset-pwd/send-captcha")
    Observable<BaseResponse<String>> sendCodeResetPw(@Field("cellphone") String cellphone);

    /**
     * 重设密码
     */
    @POST("user/reset-pwd/submit")
    Observable<BaseResponse<String>> resetPw(@Body RegisterRequest request);

    //-------------------------------------个人中心-------------------------------------------

    /**
     * 发送设置交易密码验证码
     */
    @POST("user/update-pay-password/send-captcha")
    Observable<BaseResponse<String>> sendCodeTranPassword();

    /**
     * 设置交易密码
     */
    @POST("user/account/update-pay-password/submit")
    Observable<BaseResponse<String>> updateTranPassword(@Body UpdateTranPasswordRequest request);

    /**
     * 修改密码
     */
    @POST("user/update-password")
    Observable<BaseResponse<String>> updatePassword(@Body UpdatePasswordRequest request);

    /**
     * 绑定微信前校验手机号
     */
    @POST("user/bind-weixin/cellphone-check")
    Observable<BaseResponse<WxBindResponse>> wxPhoneCheck(@Body WxBindRequest request);

    /**
     * 发送业主绑定微信的验证码
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("member/bind-weixin/send-captcha")
    Observable<BaseResponse<String>> wxSendCodeOwner(@Field("cellphone") String cellphone);

    /**
     * 发送维修工绑定微信的验证码
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("artificer/bind-weixin/send-captcha")
    Observable<BaseResponse<String>> wxSendCodeRepairman(@Field("cellphone") String cellphone);

    /**
     * 业主绑定微信
     */
    @POST("member/bind-weixin/submit")
    Observable<BaseResponse<String>> wxOwnerBind(@Body WxBindRequest request);

    /**
     * 维修工绑定微信
     */
    @POST("artificer/bind-weixin/submit")
    Observable<BaseResponse<String>> wxRepairmanBind(@Body WxBindRequest request);

    /**
     * 按名称获取协议
     */
    @GET("viewer/agreement/get-by-name")
    Observable<BaseResponse<String>> getePrivateAgreement(@Query("name") String name);

    /**
     * 推送账号绑定
     */
    @POST("user/push-account/bind")
    Observable<BaseResponse<String>> pushAccountBind(@Body PushAccountBindRequest request);

    /**
     * 用户退出登录
     */
    @POST("user/logout")
    Observable<BaseResponse<String>> userLogout();
}
