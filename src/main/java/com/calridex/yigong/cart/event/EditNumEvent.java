/*
 * Asks the cart screen to open the quantity dialog. CartFragment handles it only when mainFlag is
 * true, and uses position as an index into its current item list.
 */
package com.calridex.yigong.cart.event;

public class EditNumEvent {
    private boolean mainFlag;
    private int position;

    public EditNumEvent(boolean mainFlag,int position){
        this.mainFlag = mainFlag;
        this.position = position;
    }

    public boolean isMainFlag() {
        return mainFlag;
    }

    public void setMainFlag(boolean mainFlag) {
        this.mainFlag = mainFlag;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
