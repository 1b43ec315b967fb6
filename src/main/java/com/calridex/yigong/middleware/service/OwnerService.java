/*
 * Declares the HTTP calls that the owner side of the app makes through Retrofit, each method
 * mapping to one endpoint and returning an RxJava Observable of a BaseResponse that carries the
 * typed payload. Read calls fetch the working repairmen with their evaluations, one repairman's
 * detail or evaluation page, the member profile, and the repair-order list or detail. Action calls
 * save the profile, raise a repair request, and cancel, complete or evaluate an order. Returning
 * Observable needs an RxJava call adapter registered on the Retrofit instance that builds this
 * interface.
 */
package com.calridex.yigong.middleware.service;

import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.me.UserInfoResponse;
import com.calridex.yigong.middleware.entity.owner.RepairsDetailResponse;
import com.calridex.yigong.middleware.entity.owner.RepairsEvalListResponse;
import com.calridex.yigong.middleware.entity.owner.RepairsListResponse;
import com.calridex.yigong.middleware.entity.repairman.RepairsOrderDetailResponse;
import com.calridex.yigong.middleware.entity.repairman.RepairsOrderListResponse;
import com.calridex.yigong.middleware.request.owner.RepairsEvalListRequest;
import com.calridex.yigong.middleware.request.owner.RepairsListRequest;
import com.calridex.yigong.middleware.request.owner.RepairsOrderListRequest;
import com.calridex.yigong.middleware.request.owner.RepairsRequestRequest;
import com.calridex.yigong.middleware.request.owner.UserInfoSaveRequest;
import com.calridex.yigong.middleware.request.repairman.EvaluateRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OwnerService {

    /**
     * 获取修理工列表（workingArtificers）和多条修理工评论[evaluations]
     *
     * @param request
     * @return
     */
    @POST("member/maintenance/list-working-artificers")
    Observable<BaseResponse<RepairsListResponse>> getRepairsList(@Body RepairsListRequest request);

    /**
     * 获取修理工详情及评论
     *
     * @param artificerId 修理工ID
     * @return
     */
    @GET("member/maintenance/artificer-detail")
    Observable<BaseResponse<RepairsDetailResponse>> getRepairDetail(@Query("artificerId") String artificerId);

    /**
     * 获取某修理工评论列表
     *
     * @param request
     * @return
     */
    @POST("member/maintenance/artificer-evaluations")
    Observable<BaseResponse<RepairsEvalListResponse>> getRepairsEvalList(@Body RepairsEvalListRequest request);

    /**
     * 获取用户信息
     *
     * @return
     */
    @GET("member/profile")
    Observable<BaseResponse<UserInfoResponse>> getUserInfo();

    /**
     * 保存用户信息
     *
     * @param request
     * @return
     */
    @POST("member/submit-information")
    Observable<BaseResponse<String>> saveUserInfo(@Body UserInfoSaveRequest request);

    /**
     * 获取维修订单列表
     *
     * @param request
     * @return
     */
    @POST("member/maintenance-order/list")
    Observable<BaseResponse<RepairsOrderListResponse>> getRepairsOrderList(@Body RepairsOrderListRequest request);

    /**
     * 获取维修订单详情
     *
     * @param orderId 订单编号
     * @return
     */
    @GET("member/maintenance-order/detail")
    Observable<BaseResponse<RepairsOrderDetailResponse>> getRepairsOrderDetail(@Query("orderId") String orderId);

    /**
     * 发起维修请求
     *
     * @param request
     * @return
     */
    @POST("member/maintenance/request")
    Observable<BaseResponse<String>> repairsRequest(@Body RepairsRequestRequest request);

    /**
     * 取消订单
     *
     * @param orderId 订单编号
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST("maintenance-order/cancel")
    Observable<BaseResponse<String>> orderCancel(@Field("orderId") String orderId, @Field("remark") String remark);

    /**
     * 确认完成
     *
     * @param orderId 订单编号
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST("maintenance-order/complete")
    Observable<BaseResponse<String>> orderComplete(@Field("orderId") String orderId);

    /**
     * 订单评价
     *
     * @param request
     * @return
     */
    @POST("maintenance-order/evaluate")
    Observable<BaseResponse<String>> orderEvaluate(@Body EvaluateRequest request);
}
