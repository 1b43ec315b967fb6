/*
 * Declares the personal-centre endpoints as Retrofit calls returning RxJava Observables of
 * BaseResponse. They cover repairman and owner profiles, referrer binding, referral code
 * generation, binding and unbinding a withdrawal account, delivery addresses, balance,
 * pending-income and coupon lists, avatar upload, region lookups and Alipay authorization info.
 * Binding and unbinding the withdrawal account each have a parameterless send-captcha call, and
 * the code is then passed as the captcha form field to bindAccount or unbindAccount.
 */
package com.calridex.yigong.middleware.service;

import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.me.AddressInfo;
import com.calridex.yigong.middleware.entity.me.BalanceListResponse;
import com.calridex.yigong.middleware.entity.me.CouponListResponse;
import com.calridex.yigong.middleware.entity.me.FreezeCapitalListResponse;
import com.calridex.yigong.middleware.entity.me.RegionInfo;
import com.calridex.yigong.middleware.entity.me.UserInfoResponse;
import com.calridex.yigong.middleware.request.account.AddressSaveRequest;
import com.calridex.yigong.middleware.request.me.BalanceListRequest;
import com.calridex.yigong.middleware.request.me.CouponListRequest;
import com.calridex.yigong.middleware.request.me.FreezeCapitalListRequest;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * saveAddress and updateAddress post the same AddressSaveRequest type to different paths, so
 * whether a record is created or changed depends only on which method is called. uploadHeadPic is
 * a multipart request whose single Part annotation has no name, so the MultipartBody.Part passed
 * in must carry its own form-data name and file body. regionListByType and regionList send their
 * arguments as query parameters, and Retrofit leaves out any that are null.
 */
public interface MeService {

    /**
     * 获取维修工用户信息
     */
    @GET("artificer/profile")
    Observable<BaseResponse<UserInfoResponse>> getUserInfo();

    /**
     * 获取业主用户信息
     */
    @GET("member/profile")
    Observable<BaseResponse<UserInfoResponse>> getOwnerUserInfo();

    /**
     * 推荐人绑定
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("user/bind-referrer")
    Observable<BaseResponse<String>> bindReferralCode(@Field("referralCode") String referralCode);

    /**
     * 绑定提现账号
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("user/bind-collecting-account")
    Observable<BaseResponse<String>> bindAccount(@Field("authorizationCode")String authorizationCode, @Field("realName")String realName, @Field("type")String type, @Field("captcha")String captcha);

    /**
     * 绑定提现账号-发送验证码
     */
    @POST("user/bind-collecting-account/send-captcha")
    Observable<BaseResponse<String>> bindAccountSendCaptcha();

    /**
     * 获取地址列表
     */
    @GET("owner/delivery-address/list")
    Observable<BaseResponse<List<AddressInfo>>> getAddressList();

    /**
     * 添加地址
     */
    @POST("owner/delivery-address/create")
    Observable<BaseResponse<String>> saveAddress(@Body AddressSaveRequest request);

    /**
     * 修改地址
     */
    @POST("owner/delivery-address/update")
    Observable<BaseResponse<String>> updateAddress(@Body AddressSaveRequest request);

    /**
     * 删除地址
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("owner/delivery-address/delete")
    Observable<BaseResponse<String>> deleteAddress(@Field("id") String id);

    /**
     * 查询余额明细
     */
    @POST("user/funds-change/line/list")
    Observable<BaseResponse<BalanceListResponse>> getBalanceList(@Body BalanceListRequest request);

    /**
     * 查询待入账明细
     */
    @POST("user/pending-income/line/list")
    Observable<BaseResponse<FreezeCapitalListResponse>> getFreezeCapitalList(@Body FreezeCapitalListRequest request);

    /**
     * 查询优惠券
     */
    @POST("buyer/coupon/list")
    Observable<BaseResponse<CouponListResponse>> getCouponList(@Body CouponListRequest request);

    /**
     * 上传头像
     */
    @Multipart
    @POST("user/upload-avatar")
    Observable<BaseResponse<String>> uploadHeadPic(@Part MultipartBody.Part file);

    /**
     * 根据地区类型及父级地区查询地区
     */
    @GET("region/list-by-type")
    Observable<BaseResponse<List<RegionInfo>>> regionListByType(@Query("type") String type, @Query("parentId") String parentId);

    /**
     * 根据叶节点类型查询地区
     */
    @GET("region/list")
    Observable<BaseResponse<List<RegionInfo>>> regionList(@Query("leafType") String leafType);

    /**
     * 获取支付宝授权信息
     */
    @GET("user/get-alipay-app-auth-info")
    Observable<BaseResponse<String>> getAlipayAuthInfo();

    /**
     * 生成推荐码
     */
    @POST("user/generate-referral-code")
    Observable<BaseResponse<String>> generateReferralCode();

    /**
     * 解绑提现账号-发送验证码
     */
    @POST("user/unbind-collecting-account/send-captcha")
    Observable<BaseResponse<String>> unbindAccountSendCaptcha();

    /**
     * 解绑提现账号
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("user/unbind-collecting-account")
    Observable<BaseResponse<String>> unbindAccount(@Field("captcha") String captcha);
}
