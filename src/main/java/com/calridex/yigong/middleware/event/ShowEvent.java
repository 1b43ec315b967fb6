/*
 * Carries a position index and a top flag, both mutable through setters.
 */
package com.calridex.yigong.middleware.event;

public class ShowEvent {

    private int currPosition;

    private boolean topFlag;

    public ShowEvent(int currPosition, boolean topFlag) {
        this.currPosition = currPosition;
        this.topFlag = topFlag;
    }

    /**
     * topFlag keeps Java's default of false here, so new ShowEvent(3) equals new ShowEvent(3,
     * false).
     */
    public ShowEvent(int currPosition) {
        this.currPosition = currPosition;
    }

    public int getCurrPosition() {
        return currPosition;
    }

    public void setCurrPosition(int currPosition) {
        this.currPosition = currPosition;
    }

    public boolean isTopFlag() {
        return topFlag;
    }

    public void setTopFlag(boolean topFlag) {
        this.topFlag = topFlag;
    }

}
