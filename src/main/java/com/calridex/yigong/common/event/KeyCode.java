/*
 * Holds string keys grouped by area; only News defines any, two keys.
 */
package com.calridex.yigong.common.event;

public interface KeyCode {

    interface News {
        String NEWS_TYPE = "newstype";
        String NEWS_ID = "newsid";
    }

    interface Main {

    }

    interface Me {


    }

    interface Find {

    }

}
