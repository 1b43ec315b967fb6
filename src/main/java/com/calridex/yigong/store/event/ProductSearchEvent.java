package com.calridex.yigong.store.event;

/**
 * Posted by StoreProductActivity with the typed keyword; every goods tab reloads with it.
 */
public class ProductSearchEvent {

    private String keyword;

    public ProductSearchEvent(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
