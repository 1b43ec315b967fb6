package com.calridex.yigong.middleware.config;

/**
 * 用于消息模块地址
 */
public class RequestUrlMessage {
    //公告列表
    public static final String MESSAGE_LIST = "owner/notice/list";
    //公告未读数量
    public static final String MESSAGE_UNREAD_COUNT = "owner/notice/count-unread";
    //公告标注已读
    public static final String MESSAGE_MARK_READ = "owner/notice/mark-as-read";
    //公告全部标注已读
    public static final String MESSAGE_MARK_ALL_READ = "owner/notice/mark-all-as-read";
    //头条或者知识分类列表
    public static final String ARTICLE_CATEGORY_LIST = "viewer/article/category/list";
    //文章列表
    public static final String ARTICLE_LIST = "viewer/article/list";
    //文章详情
    public static final String ARTICLE_DETAIL = "viewer/article/get";
}
