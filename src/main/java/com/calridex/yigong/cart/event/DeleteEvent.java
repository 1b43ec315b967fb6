package com.calridex.yigong.cart.event;

/**
 * Asks the cart host to confirm and delete the item at position (long press on a row).
 */
public class DeleteEvent {
    private int position;
    private boolean mainFlag;

    public DeleteEvent(int position, boolean mainFlag) {
        this.position = position;
        this.mainFlag = mainFlag;
    }

    public int getPosition() {
        return position;
    }

    public boolean isMainFlag() {
        return mainFlag;
    }
}
