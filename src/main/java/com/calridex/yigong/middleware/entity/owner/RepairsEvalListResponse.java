/*
 * Extends BaseListResponse with an items list of EvalInfo. The reference is stored and returned
 * without copying, and it is null until set.
 */
package com.calridex.yigong.middleware.entity.owner;

import com.calridex.yigong.middleware.entity.BaseListResponse;

import java.util.List;

public class RepairsEvalListResponse extends BaseListResponse {

    public List<EvalInfo> getItems() {
        return items;
    }

    public void setItems(List<EvalInfo> items) {
        this.items = items;
    }

    private List<EvalInfo> items;
}
