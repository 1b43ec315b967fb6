/*
 * Carries a list of brand ids; setBrandIds keeps the given list itself, not a copy.
 */
package com.calridex.yigong.middleware.request.product;

import java.util.List;

public class ModelOptionRequest {
    private List<String> brandIds;

    public List<String> getBrandIds() {
        return brandIds;
    }

    public void setBrandIds(List<String> brandIds) {
        this.brandIds = brandIds;
    }

}
