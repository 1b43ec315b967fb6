package com.calridex.yigong.product.event;

/**
 * Posted when a picture of the detail pager is tapped; index is the page to open the preview at.
 */
public class ShowPicsEvent {
    private int index;

    public ShowPicsEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
