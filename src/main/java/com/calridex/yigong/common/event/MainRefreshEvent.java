/*
 * Event object holding a boolean allFlag and an int index, both mutable after construction.
 */
package com.calridex.yigong.common.event;

public class MainRefreshEvent {

    private boolean allFlag;
    private int index;


    public MainRefreshEvent(boolean allFlag, int index) {
        this.allFlag = allFlag;
        this.index = index;
    }

    /**
     * index is left at the int default 0, identical to building with an index of 0.
     */
    public MainRefreshEvent(boolean allFlag) {
        this.allFlag = allFlag;
    }

    public boolean isAllFlag() {
        return allFlag;
    }

    public void setAllFlag(boolean allFlag) {
        this.allFlag = allFlag;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
