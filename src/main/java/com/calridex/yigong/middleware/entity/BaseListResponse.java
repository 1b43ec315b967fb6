package com.calridex.yigong.middleware.entity;

import java.io.Serializable;

/**
 * Base of the paged answers: totalCount is the number of rows over all pages; subclasses add the
 * page's rows as items.
 */
public class BaseListResponse implements Serializable {
    private int totalCount;

    public int getTotalCount() {
        return totalCount;
    }
}
