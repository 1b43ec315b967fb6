/*
 * Mutable profile holder that pairs a contact number, avatar, full name and WorkInfo with an
 * aggregate float evaluation score, an int total and an availability flag. Members are independent
 * getter and setter pairs. The score and total are stored as supplied and are never computed from
 * evaluation entries here.
 */
package com.calridex.yigong.middleware.entity.owner;

import com.calridex.yigong.middleware.entity.me.WorkInfo;

public class RepairsDetailResponse {
    private String cellphone;
    private String avatarUrl;
    private String fullName;
    private WorkInfo workInfo;
    private float generalEvaluationScore;
    /**
     * Zero is the default, so an unset total reads the same as a real count of zero.
     */
    private int total;
    /**
     * Defaults to false until set, so an object built without it reports not available.
     */
    private boolean availableFlag;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public WorkInfo getWorkInfo() {
        return workInfo;
    }

    public void setWorkInfo(WorkInfo workInfo) {
        this.workInfo = workInfo;
    }

    public float getGeneralEvaluationScore() {
        return generalEvaluationScore;
    }

    public void setGeneralEvaluationScore(float generalEvaluationScore) {
        this.generalEvaluationScore = generalEvaluationScore;
    }

    public boolean isAvailableFlag() {
        return availableFlag;
    }

    public void setAvailableFlag(boolean availableFlag) {
        this.availableFlag = availableFlag;
    }
}
