package com.calridex.yigong.middleware.service;

import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.me.UserInfoResponse;
import com.calridex.yigong.middleware.entity.repairman.LocalChangeDetailResponse;
import com.calridex.yigong.middleware.entity.repairman.PicInfo;
import com.calridex.yigong.middleware.entity.repairman.RepairsOrderDetailResponse;
import com.calridex.yigong.middleware.entity.repairman.RepairsOrderListResponse;
import com.calridex.yigong.middleware.request.owner.RepairsOrderListRequest;
import com.calridex.yigong.middleware.request.repairman.LocalChangeRequest;
import com.calridex.yigong.middleware.request.repairman.ReportOrderSubmitRequest;
import com.calridex.yigong.middleware.request.repairman.UserInfoSaveRequest;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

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
 * 修理工相关接口
 */
public interface RepairmanService {

    /**
     * 获取用户信息
     *
     * @return
     */
    @GET("artificer/profile")
    Observable<BaseResponse<UserInfoResponse>> getUserInfo();

    /**
     * 保存用户信息
     *
     * @param request
     * @return
     */
    @POST("artificer/submit-information")
    Observable<BaseResponse<String>> saveUserInfo(@Body UserInfoSaveRequest request);

    /**
     * 上班
     *
     * @return
     */
    @POST("artificer/start-work")
    Observable<BaseResponse<String>> startWork();

    /**
     * 下班
     *
     * @return
     */
    @POST("artificer/stop-work")
    Observable<BaseResponse<String>> stopWork();

    /**
     * 上传修理工的工作场地照片
     *
     * @param images
     * @return
     */
    @Multipart
    @POST("artificer/upload-workspace-photos")
    Observable<BaseResponse<List<PicInfo>>> uploadWorkspacePhoto(@Part List<MultipartBody.Part> images);

    /**
     * 上传身份证照片
     *
     * @param image
     * @return
     */
    @Multipart
    @POST("artificer/upload-idcard-photo")
    Observable<BaseResponse<PicInfo>> uploadIdCardPhoto(@Part MultipartBody.Part image);

    /**
     * 获取维修订单列表
     *
     * @param request
     * @return
     */
    @POST("artificer/maintenance-order/list")
    Observable<BaseResponse<RepairsOrderListResponse>> getRepairsOrderList(@Body RepairsOrderListRequest request);

    /**
     * 获取维修订单详情
     *
     * @param orderId 订单编号
     * @return
     */
    @GET("artificer/maintenance-order/detail")
    Observable<BaseResponse<RepairsOrderDetailResponse>> getRepairsOrderDetail(@Query("orderId") String orderId);

    /**
     * 报修单上传诊断结果
     *
     * @param request
     * @return
     */
    @POST("artificer/maintenance-order/diagnose")
    Observable<BaseResponse<String>> reportOrderSubmit(@Body ReportOrderSubmitRequest request);

    /**
     * 上传报修结果图片
     *
     * @param multipartBody
     * @return
     */
    @POST("artificer/maintenance-order/upload-pictures")
    Observable<BaseResponse<List<PicInfo>>> uploadReportOrderPic(@Body RequestBody multipartBody);

    /**
     * 接收订单
     *
     * @param orderId 订单编号
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST("maintenance-order/accept")
    Observable<BaseResponse<String>> orderRecei(@Field("orderId") String orderId);

    /**
     * 放弃订单
     *
     * @param orderId 订单编号
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST("maintenance-order/waive")
    Observable<BaseResponse<String>> orderGiveUp(@Field("orderId") String orderId, @Field("remark") String remark);

    /**
     * 审核订单取消
     *
     * @param orderId 订单编号
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST("maintenance-order/approve-cancel-request")
    Observable<BaseResponse<String>> approveCancelRequest(@Field("orderId") String orderId, @Field("passFlag") boolean passFlag, @Field("remark") String remark);

    /**
     * 驻地变更申请
     *
     * @param request
     * @return
     */
    @POST("artificer/residence-change/requisition/apply")
    Observable<BaseResponse<String>> localChange(@Body LocalChangeRequest request);

    /**
     * 获取驻地变更申请详情
     *
     * @param repairsOrderId
     * @return
     */
    @GET("artificer/residence-change/requisition/get")
    Observable<BaseResponse<LocalChangeDetailResponse>> localChangeDetail(@Query("id") String repairsOrderId);
}
