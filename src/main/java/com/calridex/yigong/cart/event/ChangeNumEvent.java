/*
 * Carries a goods type, a goods branch id, a quantity and a main flag for a cart quantity change.
 * CartFragment acts on it only when the main flag is true, and copies the other three values into
 * an add-cart request.
 */
package com.calridex.yigong.cart.event;

public class ChangeNumEvent {
    private int num;

    private String goodsType;
    private String goodsBranchId;
    private boolean mainFlag;

    public ChangeNumEvent(String goodsType, String goodsBranchId, int num,boolean mainFlag){
        this.goodsType = goodsType;
        this.goodsBranchId = goodsBranchId;
        this.num = num;
        this.mainFlag = mainFlag;
    }

    /**
     * Leaves mainFlag false, so CartFragment ignores events built with this constructor.
     */
    public ChangeNumEvent(String goodsType, String goodsBranchId, int num){
        this.goodsType = goodsType;
        this.goodsBranchId = goodsBranchId;
        this.num = num;
    }

    /**
     * Sets only the quantity; type and branch id stay null and mainFlag stays false.
     */
    public ChangeNumEvent(int num){
        this.num = num;

    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsBranchId() {
        return goodsBranchId;
    }

    public void setGoodsBranchId(String goodsBranchId) {
        this.goodsBranchId = goodsBranchId;
    }

    public boolean isMainFlag() {
        return mainFlag;
    }

    public void setMainFlag(boolean mainFlag) {
        this.mainFlag = mainFlag;
    }
}
