/*
 * Declares the home-screen and location endpoints as Retrofit calls returning RxJava Observables
 * of BaseResponse. They fetch home data, banners, preference and promotion goods, and machinery
 * column entries, report the user's location, and look up or save regions.
 */
package com.calridex.yigong.middleware.service;

import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.home.BannerInfo;
import com.calridex.yigong.middleware.entity.home.HomeResponse;
import com.calridex.yigong.middleware.entity.me.RegionInfo;
import com.calridex.yigong.middleware.entity.product.MacInfo;
import com.calridex.yigong.middleware.entity.product.ProductInfo;
import com.calridex.yigong.middleware.request.BaseListRequest;
import com.calridex.yigong.middleware.request.home.RegionByNameRequest;
import com.calridex.yigong.middleware.request.home.RegionListRequest;
import com.calridex.yigong.middleware.request.home.RegionRequest;
import com.calridex.yigong.middleware.request.home.UpdateLocationRequest;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getHomeInfo posts a BaseListRequest body even though it only reads home data, and a null body
 * fails with IllegalArgumentException before any request is sent. The banner and goods list calls
 * write limit into the query as a decimal string, and a null banner tag leaves that parameter out.
 */
public interface HomeService {

    /**
     *  获取首页数据
     */
    @POST("fortune/center/info")
    Observable<BaseResponse<HomeResponse>> getHomeInfo(@Body BaseListRequest baseListRequest);

    /**
     * 获取轮播图列表
     */
    @GET("viewer/banner/list")
    Observable<BaseResponse<List<BannerInfo>>> getHomeBannerList(@Query("limit") int limit, @Query("tag") String tag);

    /**
     * 获取首页猜你喜欢
     */
    @GET("buyer/goods/list-by-preference")
    Observable<BaseResponse<List<ProductInfo>>> getHomeGoodsList(@Query("limit") int limit);

    /**
     * 获取首页促销商品
     */
    @GET("buyer/goods/list-by-promotion-preference")
    Observable<BaseResponse<List<ProductInfo>>> getHomeActivityList();

    /**
     *  获取首页机械栏目列表
     */
    @GET("machinery/app-show-list")
    Observable<BaseResponse<List<MacInfo>>> getHomeMacList();

    /**
     * 上报定位
     */
    @POST("user/update-geo-position")
    Observable<BaseResponse<String>> updateLocation(@Body UpdateLocationRequest request);

    /**
     * 根据地区名称查询地区
     */
    @POST("region/get-by-names")
    Observable<BaseResponse<List<RegionInfo>>> regionByName(@Body RegionByNameRequest request);

    /**
     * 批量保存地区
     */
    @POST("region/list/add")
    Observable<BaseResponse<String>> regionListSave(@Body RegionListRequest request);

    /**
     * 保存地区
     */
    @POST("region/add")
    Observable<BaseResponse<String>> regionSave(@Body RegionRequest request);
}
