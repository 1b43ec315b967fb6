package com.calridex.yigong.middleware.service;

import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.cart.CartInfo;
import com.calridex.yigong.middleware.entity.order.OrderDetailResponse;
import com.calridex.yigong.middleware.entity.store.ProductListResponse;
import com.calridex.yigong.middleware.entity.store.StoreInfoResponse;
import com.calridex.yigong.middleware.entity.store.StoreOrderListResponse;
import com.calridex.yigong.middleware.entity.store.StoreRecentCensusResponse;
import com.calridex.yigong.middleware.request.store.LoginRequest;
import com.calridex.yigong.middleware.request.store.ReplenishGoodsInfo;
import com.calridex.yigong.middleware.request.store.StoreGoodsRequest;
import com.calridex.yigong.middleware.request.store.StoreGoodsUpdatePriceRequest;
import com.calridex.yigong.middleware.request.store.StoreOrderListRequest;
import com.calridex.yigong.middleware.request.store.StoreProductListRequest;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 商店相关接口
 */
public interface StoreService {

    /**
     * 商店登录
     *
     * @param request
     * @return
     */
    @POST("shop/staff/login")
    Observable<BaseResponse<String>> storeLogin(@Body LoginRequest request);

    /**
     * 获取商品列表
     *
     * @param request
     * @return
     */
    @POST("seller/machinery-part/goods/list")
    Observable<BaseResponse<ProductListResponse>> getProductList(@Body StoreProductListRequest request);

    /**
     * 商品补货
     *
     * @param orderInfos
     * @return
     */
    @POST("seller/goods/replenish")
    Observable<BaseResponse<String>> replenishGoodsList(@Body List<ReplenishGoodsInfo> orderInfos);

    /**
     * 商品上架
     *
     * @param request
     * @return
     */
    @POST("seller/goods/turn-on")
    Observable<BaseResponse<String>> goodsTurnOn(@Body StoreGoodsRequest request);

    /**
     * 商品下架
     *
     * @param request
     * @return
     */
    @POST("seller/goods/turn-off")
    Observable<BaseResponse<String>> goodsTurnOff(@Body StoreGoodsRequest request);

    /**
     * 根据选填的明细生成出库单
     *
     * @return
     */
    @POST("seller/goods/generate-stockout-checklist")
    Observable<BaseResponse<List<CartInfo>>> generateStoreOutCheckList();

    /**
     * 商品改价
     *
     * @param request
     */
    @POST("seller/goods/update-sale-prices")
    Observable<BaseResponse<String>> updateGoodsPrices(@Body StoreGoodsUpdatePriceRequest request);

    /**
     * 采购订单（出库单）列表
     * @param request
     * @return
     */
    @POST("seller/purchase-order/list")
    Observable<BaseResponse<StoreOrderListResponse>> getStoreOrder(@Body StoreOrderListRequest request);

    /**
     * 订单详情
     * @param purchaseOrderId
     * @return
     */
    @GET("seller/purchase-order/get")
    Observable<BaseResponse<OrderDetailResponse>> getStoreOrderDetail(@Query("id") String purchaseOrderId);

    /**
     * 获取商店近期信息
     * @param fromDate
     * @param toDate
     * @return
     */
    @GET("staff/shop/kpi-census")
    Observable<BaseResponse<StoreRecentCensusResponse>> getStoreRecentCensus(@Query("fromDate") String fromDate,
                                                                             @Query("toDate") String toDate);

    /**
     * 获取商店信息
     * @return
     */
    @GET("staff/shop/profile")
    Observable<BaseResponse<StoreInfoResponse>> getStoreInfo();
}
