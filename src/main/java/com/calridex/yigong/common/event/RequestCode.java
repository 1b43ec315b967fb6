/*
 * Groups int request codes by area; only Me defines one, NEWS_TYPE_ADD as 4000.
 */
package com.calridex.yigong.common.event;

/**
 * @Description 总EventRequestCode
 */
public interface RequestCode {


    interface News {
    }

    interface Main {

    }

    // 我的
    interface Me {
        // 消息Code
        int NEWS_TYPE_ADD = 4000;
    }

    interface Find {

    }
}
