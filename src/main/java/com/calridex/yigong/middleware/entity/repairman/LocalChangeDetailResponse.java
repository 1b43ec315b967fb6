package com.calridex.yigong.middleware.entity.repairman;

import com.calridex.yigong.middleware.entity.me.ResidenceInfo;
import java.io.Serializable;

public class LocalChangeDetailResponse implements Serializable {
    private String id;
    private String state;
    private String remark;
    private String createdDate;
    private String approveRemark;
    private ResidenceInfo residence;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getApproveRemark() {
        return approveRemark;
    }

    public void setApproveRemark(String approveRemark) {
        this.approveRemark = approveRemark;
    }

    public ResidenceInfo getResidence() {
        return residence;
    }

    public void setResidence(ResidenceInfo residence) {
        this.residence = residence;
    }

}
