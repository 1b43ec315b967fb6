/*
 * Extends the after-sale summary with a reason, two remarks, approval and completion dates, a
 * refund amount and a list of image URLs. One object therefore carries every AfterSaleInfo field
 * plus these.
 */
package com.calridex.yigong.middleware.entity.order;

import java.util.List;

public class AfterSaleDetailResponse extends AfterSaleInfo {
    private String reason;
    private String remark;
    private String approvedDate;
    private String completedDate;
    private String approveRemark;
    /**
     * Defaults to 0.0 when never set, which cannot be told apart from a real zero refund.
     */
    private double refundAmount;
    /**
     * Serializing this object succeeds only if the list instance held here is itself serializable,
     * as ArrayList is.
     */
    private List<String> evilenceImageUrls;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getApprovedDate() {
        return approvedDate;
    }

    public void setApprovedDate(String approvedDate) {
        this.approvedDate = approvedDate;
    }

    public String getCompletedDate() {
        return completedDate;
    }
    public String getApproveRemark() {
        return approveRemark;
    }

    public void setApproveRemark(String approveRemark) {
        this.approveRemark = approveRemark;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public List<String> getEvilenceImageUrls() {
        return evilenceImageUrls;
    }
}
