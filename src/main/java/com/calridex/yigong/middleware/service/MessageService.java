/*
 * Declares the notice and article endpoints as Retrofit calls returning RxJava Observables of
 * BaseResponse. They cover a paged notice list, the unread count, marking all notices or a single
 * notice as read, and article list, detail and category lookups.
 */
package com.calridex.yigong.middleware.service;

import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.message.ArticleCategoryInfo;
import com.calridex.yigong.middleware.entity.message.ArticleInfo;
import com.calridex.yigong.middleware.entity.message.ArticleListResponse;
import com.calridex.yigong.middleware.entity.message.MessageListResponse;
import com.calridex.yigong.middleware.request.message.ArticleListRequest;
import com.calridex.yigong.middleware.request.message.MessageListRequest;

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
 * messageMarkAllRead is a POST with no parameters, so Retrofit sends an empty body, while
 * messageMarkRead sends the single notice id as a form field. getArticleDetail and
 * getArticleCategory pass their argument as a query parameter, which is left out when null.
 */
public interface MessageService {

    /**
     * 查看消息列表
     */
    @POST("owner/notice/list")
    Observable<BaseResponse<MessageListResponse>> getMessagetList(@Body MessageListRequest messageListRequest);

    /**
     * 获取未读消息数量
     */
    @GET("owner/notice/count-unread")
    Observable<BaseResponse<Integer>> getMessageUnreadCount();

    /**
     * 全部已读
     */
    @POST("owner/notice/mark-all-as-read")
    Observable<BaseResponse<String>> messageMarkAllRead();

    /**
     * 单个已读
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("owner/notice/mark-as-read")
    Observable<BaseResponse<String>> messageMarkRead(@Field("id") String id);

    /**
     * 获取文章列表
     */
    @POST("viewer/article/list")
    Observable<BaseResponse<ArticleListResponse>> getArticleList(@Body ArticleListRequest request);

    /**
     * 获取文章详情
     */
    @GET("viewer/article/get")
    Observable<BaseResponse<ArticleInfo>> getArticleDetail(@Query("id") String id);

    /**
     *  获取文章分类
     */
    @GET("viewer/article/category/list")
    Observable<BaseResponse<List<ArticleCategoryInfo>>> getArticleCategory(@Query("type") String type);
}
