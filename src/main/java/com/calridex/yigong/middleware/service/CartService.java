/*
 * Declares the shopping-cart and checkout endpoints as Retrofit calls returning RxJava Observables
 * of BaseResponse. The calls cover listing, counting, adding, deleting and clearing cart entries,
 * checkout, order submission, fetching payment info, submitting payment and checking an order's
 * pay status by ID. A separate group of khpay calls handles bank cards, a payment captcha and
 * khpay submission.
 */
package com.calridex.yigong.middleware.service;

import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.cart.CardInfo;
import com.calridex.yigong.middleware.entity.cart.CartListResponse;
import com.calridex.yigong.middleware.entity.cart.CartSettleResponse;
import com.calridex.yigong.middleware.entity.cart.KhpayBankAddResponse;
import com.calridex.yigong.middleware.entity.cart.PayInfoResponse;
import com.calridex.yigong.middleware.request.cart.AddCartRequest;
import com.calridex.yigong.middleware.request.cart.CartSettleRequest;
import com.calridex.yigong.middleware.request.cart.KhpaySendCaptchaRequest;
import com.calridex.yigong.middleware.request.cart.KhpaySubmitRequest;
import com.calridex.yigong.middleware.request.cart.OrderSubmitRequest;
import com.calridex.yigong.middleware.request.cart.PaySubmitRequest;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * batchDeleteCart sends every cart ID in one ids form field, so the caller must join them into a
 * single string first. khpayBankList and hkpayBankAdd are GETs keyed by a paymentLineId query
 * parameter, which Retrofit leaves out when it is null; getPayInfo and checkOrderStatus handle id
 * the same way. cartCount and addCart carry an Integer inside the BaseResponse, not a string.
 */
public interface CartService {

    /**
     * 获取购物车列表
     */
    @GET("buyer/shopping-cart/list")
    Observable<BaseResponse<CartListResponse>> getCartList();

    /**
     * 获取购物车数量
     */
    @GET("buyer/shopping-cart/count")
    Observable<BaseResponse<Integer>> cartCount();

    /**
     * 清空购物车
     */
    @POST("buyer/shopping-cart/clear")
    Observable<BaseResponse<String>> clearCart();

    /**
     * 添加购物车
     */
    @POST("buyer/shopping-cart/add")
    Observable<BaseResponse<Integer>> addCart(@Body AddCartRequest request);

    /**
     * 批量删除购物车 String ids: 购物车id
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("buyer/shopping-cart/batch-delete")
    Observable<BaseResponse<String>> batchDeleteCart(@Field("ids") String ids);

    /**
     * 结算处理
     */
    @POST("buyer/purchase-order/checkout")
    Observable<BaseResponse<CartSettleResponse>> cartSettle(@Body CartSettleRequest request);

    /**
     * 获取支付信息
     */
    @GET("buyer/purchase-order/payment")
    Observable<BaseResponse<PayInfoResponse>> getPayInfo(@Query("id") String id);

    /**
     * 提交订单
     */
    @POST("buyer/purchase-order/submit")
    Observable<BaseResponse<String>> orderSubmit(@Body OrderSubmitRequest request);

    /**
     * 确认支付
     */
    @POST("payment/submit")
    Observable<BaseResponse<String>> paySubmit(@Body PaySubmitRequest request);

    /**
     * 校验订单状态
     */
    @GET("buyer/purchase-order/check-pay-status")
    Observable<BaseResponse<String>> checkOrderStatus(@Query("id") String id);

    /**
     * 获取khpay银行卡列表
     */
    @GET("payment/khpay/bank/list")
    Observable<BaseResponse<ArrayList<CardInfo>>> khpayBankList(@Query("paymentLineId") String paymentLineId);

    /**
     * khpay绑卡
     */
    @GET("payment/khpay/bank/add")
    Observable<BaseResponse<KhpayBankAddResponse>> hkpayBankAdd(@Query("paymentLineId") String paymentLineId);

    /**
     * 发送khpay支付验证码
     */
    @POST("payment/khpay/send-captcha")
    Observable<BaseResponse<String>> khpaySendCaptcha(@Body KhpaySendCaptchaRequest request);

    /**
     * khpay支付提交
     */
    @POST("payment/khpay/submit")
    Observable<BaseResponse<String>> khpaySubmit(@Body KhpaySubmitRequest request);
}
