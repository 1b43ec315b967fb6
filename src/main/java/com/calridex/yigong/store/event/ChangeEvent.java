package com.calridex.yigong.store.event;

/**
 * Posted by StoreProductPresenter after a first-page load: the tab type (1 unlisted, 2 listed) and
 * the total count the server reported, shown in that tab's title.
 */
public class ChangeEvent {

    private int type;
    private int count;

    public ChangeEvent(int type, int count) {
        this.type = type;
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }
}
