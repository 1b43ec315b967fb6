/*
 * Declares the buyer's order and after-sale endpoints as Retrofit calls returning RxJava
 * Observables of BaseResponse. Order calls list, fetch, cancel, remind shipping and confirm
 * receipt. After-sale calls list, fetch, apply, upload evidence, submit and cancel. The after-sale
 * steps are split across calls: afterSaleApply returns an AfterSaleApplyResponse,
 * uploadAfterSalePics returns PicInfo entries, and afterSaleApplySubmit posts the final request.
 */
package com.calridex.yigong.middleware.service;

import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.order.AfterSaleApplyResponse;
import com.calridex.yigong.middleware.entity.order.AfterSaleDetailResponse;
import com.calridex.yigong.middleware.entity.order.AfterSaleListResponse;
import com.calridex.yigong.middleware.entity.order.OrderDetailResponse;
import com.calridex.yigong.middleware.entity.order.OrderListResponse;
import com.calridex.yigong.middleware.entity.repairman.PicInfo;
import com.calridex.yigong.middleware.request.BaseListRequest;
import com.calridex.yigong.middleware.request.order.AfterSaleApplyRequest;
import com.calridex.yigong.middleware.request.order.AfterSaleApplySubmitRequest;
import com.calridex.yigong.middleware.request.order.AfterSaleDetailRequest;
import com.calridex.yigong.middleware.request.order.OrderListRequest;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * uploadAfterSalePics takes a raw okhttp RequestBody as its Body, so Retrofit sends it unchanged
 * with that body's own content type, and the caller must build the multipart or other payload
 * itself. orderRemind is the only path here without the buyer prefix. afterSaleCancel,
 * orderCancel, orderRemind and orderConfirm each post a single id form field.
 */
public interface OrderService {

    /**
     * 查询售后申请列表
     */
    @POST("buyer/post-sale/requisition/list")
    Observable<BaseResponse<AfterSaleListResponse>> getAfterSaleList(@Body BaseListRequest baseListRequest);

    /**
     *  查询售后申请详情
     */
    @POST("buyer/post-sale/requisition/get")
    Observable<BaseResponse<AfterSaleDetailResponse>> getAfterSaleDetail(@Body AfterSaleDetailRequest request);

    /**
     *  查询订单详情
     */
    @GET("buyer/purchase-order/get")
    Observable<BaseResponse<OrderDetailResponse>> getOrderDetail(@Query("id") String id);

    /**
     * 申请售后
     */
    @POST("buyer/post-sale/requisition/apply")
    Observable<BaseResponse<AfterSaleApplyResponse>> afterSaleApply(@Body AfterSaleApplyRequest request);

    /**
     * 取消售后申请
     * String id: 售后申请ID
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("buyer/post-sale/requisition/cancel")
    Observable<BaseResponse<String>> afterSaleCancel(@Field("id") String id);

    /**
     * 上传售后凭证
     */
    @POST("buyer/post-sale/requisition/upload-evidences")
    Observable<BaseResponse<List<PicInfo>>> uploadAfterSalePics(@Body RequestBody file);

    /**
     * 提交售后申请
     */
    @POST("buyer/post-sale/requisition/submit")
    Observable<BaseResponse<String>> afterSaleApplySubmit(@Body AfterSaleApplySubmitRequest request);

    /**
     * 查询购买订单列表
     */
    @POST("buyer/purchase-order/list")
    Observable<BaseResponse<OrderListResponse>> getOrderList(@Body OrderListRequest request);

    /**
     * 取消采购订单
     * String id: 采购订单ID
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("buyer/purchase-order/cancel")
    Observable<BaseResponse<String>> orderCancel(@Field("id") String id);

    /**
     * 催发货
     * String id: 采购订单ID
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("purchase-order/remind-shipping")
    Observable<BaseResponse<String>> orderRemind(@Field("id") String id);

    /**
     * 确认收货
     * String id: 采购订单ID
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("buyer/purchase-order/receive")
    Observable<BaseResponse<String>> orderConfirm(@Field("id") String id);
}
