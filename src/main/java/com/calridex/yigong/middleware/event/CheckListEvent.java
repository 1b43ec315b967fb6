/*
 * Event carrying an int product count that only the constructor sets.
 */
package com.calridex.yigong.middleware.event;

public class CheckListEvent {
    private int productNum;

    public CheckListEvent(int productNum) {
        this.productNum = productNum;
    }

    public int getProductNum() {
        return productNum;
    }

}
