/*
 * Gives one page of coupons in items, while totalCount from BaseListResponse counts all pages.
 * items stays null when absent.
 */
package com.calridex.yigong.middleware.entity.me;

import com.calridex.yigong.middleware.entity.BaseListResponse;
import java.util.List;

public class CouponListResponse extends BaseListResponse {
    private List<CouponInfo> items;

    public List<CouponInfo> getItems() {
        return items;
    }

    public void setItems(List<CouponInfo> items) {
        this.items = items;
    }

}
