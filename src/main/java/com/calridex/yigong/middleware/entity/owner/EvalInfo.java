/*
 * Mutable record of one evaluation: the appraiser's name and avatar URL, a float general score,
 * and a creation date kept as an unparsed string, each behind a plain getter and setter.
 */
package com.calridex.yigong.middleware.entity.owner;

public class EvalInfo {
    private String appraiserName;
    private String appraiserAvatarUrl;
    /**
     * A float with no range check, so any value, including a negative or NaN, is stored as given.
     */
    private float generalScore;
    private String createdDate;

    public String getAppraiserName() {
        return appraiserName;
    }

    public void setAppraiserName(String appraiserName) {
        this.appraiserName = appraiserName;
    }

    public String getAppraiserAvatarUrl() {
        return appraiserAvatarUrl;
    }

    public void setAppraiserAvatarUrl(String appraiserAvatarUrl) {
        this.appraiserAvatarUrl = appraiserAvatarUrl;
    }

    public float getGeneralScore() {
        return generalScore;
    }

    public void setGeneralScore(float generalScore) {
        this.generalScore = generalScore;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }
}
