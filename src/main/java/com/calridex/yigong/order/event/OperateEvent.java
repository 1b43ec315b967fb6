package com.calridex.yigong.order.event;

/**
 * An action on an order row: type 1 cancel, 2 confirm receipt, 3 remind shipping; state is the
 * tab type the row belongs to.
 */
public class OperateEvent {
    private int type;
    private String id;
    private int state;

    public OperateEvent(int type, String id, int state) {
        this.type = type;
        this.id = id;
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public int getState() {
        return state;
    }
}
