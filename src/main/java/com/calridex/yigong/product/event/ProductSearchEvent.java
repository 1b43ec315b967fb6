package com.calridex.yigong.product.event;

/**
 * Posted by the search screen when it was opened without mainFlag: carries the typed keyword
 * (null when the box was empty) back to the list screen that opened it.
 */
public class ProductSearchEvent {
    private String searchText;

    public ProductSearchEvent(String searchText) {
        this.searchText = searchText;
    }

    public String getSearchText() {
        return searchText;
    }
}
