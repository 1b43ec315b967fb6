package com.calridex.yigong.middleware.service;

import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.product.ActivityListResponse;
import com.calridex.yigong.middleware.entity.product.FilterOptionsResponse;
import com.calridex.yigong.middleware.entity.product.MacFilterOptionsResponse;
import com.calridex.yigong.middleware.entity.product.MacInfo;
import com.calridex.yigong.middleware.entity.product.MacListResponse;
import com.calridex.yigong.middleware.entity.product.ProductDetailResponse;
import com.calridex.yigong.middleware.entity.product.ProductListResponse;
import com.calridex.yigong.middleware.entity.product.ProductTypeInfo;
import com.calridex.yigong.middleware.request.product.ActivityListRequest;
import com.calridex.yigong.middleware.request.product.FilterOptionRequest;
import com.calridex.yigong.middleware.request.product.MacListRequest;
import com.calridex.yigong.middleware.request.product.ModelOptionRequest;
import com.calridex.yigong.middleware.request.product.ProductDetailRequest;
import com.calridex.yigong.middleware.request.product.ProductListRequest;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 商品相关接口
 */
public interface ProductService {

    /**
     * 获取商品分类列表
     *
     * @return
     */
    @GET("buyer/goods/categories")
    Observable<BaseResponse<List<ProductTypeInfo>>> getGoodsCategories();

    /**
     * 获取商品列表
     *
     * @param request
     * @return
     */
    @POST("buyer/goods/machinery-part/list")
    Observable<BaseResponse<ProductListResponse>> getProductList(@Body ProductListRequest request);

    /**
     * 获取商品详情
     *
     * @param request
     * @return
     */
    @POST("buyer/goods/machinery-part/get")
    Observable<BaseResponse<ProductDetailResponse>> getProductDetail(@Body ProductDetailRequest request);

    /**
     * 获取零配件型号
     * @param request
     * @return
     */
    @POST("buyer/goods/machinery/model-options")
    Observable<BaseResponse<Map<String, Map<String, String>>>> getModelOption(@Body ModelOptionRequest request);

    //！！！！！！！ 机器信息 ====================================================================================================

    /**
     * 获取商品筛选选项
     *
     * @param request
     * @return
     */
    @POST("/api/buyer/goods/machinery-part/filter-keyword-options")
    Observable<BaseResponse<FilterOptionsResponse>> getFilterOption(@Body FilterOptionRequest request);
    /**
     * 获取机器筛选选项
     *
     * @param request
     * @return
     */
    @POST("machinery/filter-options")
    Observable<BaseResponse<MacFilterOptionsResponse>> getMacFilterOption(@Body FilterOptionRequest request);


    /**
     * 获取机器列表
     *
     * @param
     * @return
     */
    @POST("machinery/app-list")
    Observable<BaseResponse<MacListResponse>> getMacList(@Body MacListRequest request);

    /**
     * 获取机器详情
     *
     * @param
     * @return
     */
    @GET("machinery/app/get")
    Observable<BaseResponse<MacInfo>> getMacDetail(@Query("id") String maintenanceOrderId);

    //！！！！！！！ 机器信息 ====================================================================================================

    /**
     * 获取关键字列表
     *
     * @param keyword
     * @return
     */
    @GET("buyer/machinery-part/list-name-options")
    Observable<BaseResponse<List<String>>> getKeywordList(@Query("keyword") String keyword);

    /**
     * 获取关键字列表(2)
     *
     * @param keyword
     * @return
     */
    @GET("buyer/machinery-part/list-keyword-options")
    Observable<BaseResponse<List<String>>> getKeywordLists(@Query("keyword") String keyword,
                                                        @Query("maintenanceOrderId") String maintenanceOrderId,
                                                        @Query("categoryId") String categoryId);

    /**
     * 获取活动商品列表
     *
     * @return
     */
    @POST("buyer/goods/list-by-promotion")
    Observable<BaseResponse<ActivityListResponse>> getActivityList(@Body ActivityListRequest request);
}
