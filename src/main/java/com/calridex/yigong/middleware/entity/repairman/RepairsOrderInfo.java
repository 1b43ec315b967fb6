/*
 * Serializable summary of one repair order, more compact than RepairsOrderDetailResponse. It keeps
 * the id, code, linked goods order id, location, member phone and avatar, state, required goods
 * amount and count, and the artificer's name, phone, avatar, workspace and duration of employment.
 * It also holds diagnosed and created dates as strings and an evaluatedFlag instead of a full
 * evaluation. It carries no lists, only single values, which it stores and returns without logic.
 */
package com.calridex.yigong.middleware.entity.repairman;

import java.io.Serializable;

public class RepairsOrderInfo implements Serializable {
    private String id;
    private String code;
    private String goodsOrderId;
    /**
     * evaluatedFlag is a primitive boolean, so it reads false until it is set. It is a yes/no
     * marker, whereas the detail response holds a full EvalInfo object.
     */
    private boolean evaluatedFlag;
    /**
     * lat and lng default to 0.0 when never set, so zero coordinates cannot be told apart from
     * missing ones.
     */
    private double lat;
    private double lng;
    private String address;
    private String memberCellphone;
    private String memberAvatarUrl;
    /**
     * state is free text, and this class enforces no set of allowed states.
     */
    private String state;
    /**
     * requiredGoodsAmount is text while requiredGoodsCount is an int that defaults to 0. Neither
     * value is checked against the other.
     */
    private String requiredGoodsAmount;
    /**
     * diagnosedDate and createdDate are raw strings, with no parsing or format check. Comparing
     * them as text orders them correctly only if their format happens to sort that way.
     */
    private String diagnosedDate;
    private int requiredGoodsCount;
    private String artificerFullName;
    private String artificerCellphone;
    private String artificerAvatarUrl;
    /**
     * durationOfEmployment is also a String, so its unit and format are left to whatever code
     * fills it.
     */
    private String durationOfEmployment;
    private String artificerWorkspaceName;
    private String createdDate;

    public String getMemberAvatarUrl() {
        return memberAvatarUrl;
    }

    public void setMemberAvatarUrl(String memberAvatarUrl) {
        this.memberAvatarUrl = memberAvatarUrl;
    }

    public String getDiagnosedDate() {
        return diagnosedDate;
    }

    public void setDiagnosedDate(String diagnosedDate) {
        this.diagnosedDate = diagnosedDate;
    }

    public String getDurationOfEmployment() {
        return durationOfEmployment;
    }

    public void setDurationOfEmployment(String durationOfEmployment) {
        this.durationOfEmployment = durationOfEmployment;
    }

    public String getGoodsOrderId() {
        return goodsOrderId;
    }

    public void setGoodsOrderId(String goodsOrderId) {
        this.goodsOrderId = goodsOrderId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMemberCellphone() {
        return memberCellphone;
    }

    public void setMemberCellphone(String memberCellphone) {
        this.memberCellphone = memberCellphone;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getRequiredGoodsCount() {
        return requiredGoodsCount;
    }

    public void setRequiredGoodsCount(int requiredGoodsCount) {
        this.requiredGoodsCount = requiredGoodsCount;
    }

    public String getRequiredGoodsAmount() {
        return requiredGoodsAmount;
    }

    public void setRequiredGoodsAmount(String requiredGoodsAmount) {
        this.requiredGoodsAmount = requiredGoodsAmount;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getArtificerFullName() {
        return artificerFullName;
    }

    public void setArtificerFullName(String artificerFullName) {
        this.artificerFullName = artificerFullName;
    }

    public String getArtificerCellphone() {
        return artificerCellphone;
    }

    public void setArtificerCellphone(String artificerCellphone) {
        this.artificerCellphone = artificerCellphone;
    }

    public String getArtificerAvatarUrl() {
        return artificerAvatarUrl;
    }

    public void setArtificerAvatarUrl(String artificerAvatarUrl) {
        this.artificerAvatarUrl = artificerAvatarUrl;
    }

    public String getArtificerWorkspaceName() {
        return artificerWorkspaceName;
    }

    public void setArtificerWorkspaceName(String artificerWorkspaceName) {
        this.artificerWorkspaceName = artificerWorkspaceName;
    }

    public boolean isEvaluatedFlag() {
        return evaluatedFlag;
    }

    public void setEvaluatedFlag(boolean evaluatedFlag) {
        this.evaluatedFlag = evaluatedFlag;
    }
}
