package com.calridex.yigong.middleware.entity.repairman;

import java.io.Serializable;

public class RepairsOrderTrackInfo implements Serializable {
    private String state;
    private String remark;
    private String createdDate;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

}
