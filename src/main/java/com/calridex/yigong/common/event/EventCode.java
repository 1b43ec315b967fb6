/*
 * Groups int event codes in nested interfaces by area; only MeCode defines values, a contiguous
 * run from 4000 to 4004.
 */
package com.calridex.yigong.common.event;

public interface EventCode {

    interface NewsCode {
    };

    interface MainCode {


    }

    interface MeCode {
        // 消息类型相关
        int NEWS_TYPE_ADD = 4000;
        int NEWS_TYPE_DELETE = 4001;
        int NEWS_TYPE_UPDATE = 4002;
        int NEWS_TYPE_QUERY = 4003;
        // 新闻详情
        int news_detail_add = 4004;
    }

    interface FindCode {
    };
}
