/*
 * Carries two booleans. deleteFlag stays false unless the two-argument constructor or
 * setDeleteFlag sets it.
 */
package com.calridex.yigong.middleware.event;

public class CartRefreshEvent {

    private boolean main = false;
    private boolean deleteFlag = false;

    /**
     * Leaves deleteFlag at its false default.
     */
    public CartRefreshEvent(boolean main) {
        this.main = main;
    }

    public CartRefreshEvent(boolean main,boolean deleteFlag) {
        this.main = main;
        this.deleteFlag = deleteFlag;
    }

    public boolean isDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(boolean deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public boolean isMain() {
        return main;
    }

    public void setMain(boolean main) {
        this.main = main;
    }
}
