package com.calridex.yigong.cart.event;

/**
 * Asks the cart host to delete the item at position at once (swipe menu), without a dialog.
 */
public class DeleteImmeEvent {
    private boolean mainFlag;
    private int position;

    public DeleteImmeEvent(boolean mainFlag, int position) {
        this.mainFlag = mainFlag;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public boolean isMainFlag() {
        return mainFlag;
    }
}
