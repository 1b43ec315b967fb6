/*
 * Serializable detail view of one repair order. It gathers the member's name and phone, the linked
 * goods order id, the code, the address with latitude and longitude, and the artificer's name,
 * phone and workspace. It also holds a state string, vehicle and remark text, diagnostic picture
 * URLs, the required goods as an amount, a count and CartProductInfo lines, an EvalInfo
 * evaluation, and a list of RepairsOrderTrackInfo state-trail entries. It only stores and returns
 * these values, and no field is derived from another here.
 */
package com.calridex.yigong.middleware.entity.repairman;

import com.calridex.yigong.middleware.entity.cart.CartProductInfo;
import com.calridex.yigong.middleware.entity.owner.EvalInfo;

import java.io.Serializable;
import java.util.List;

public class RepairsOrderDetailResponse implements Serializable {
    private String id;
    private String memberFullName;
    private String memberCellphone;
    private String goodsOrderId;
    private String code;
    private String address;
    /**
     * lat and lng are primitive doubles, so a missing location reads as 0.0 rather than null, and
     * a zero coordinate cannot be told apart from an unset one.
     */
    private double lat;
    private double lng;
    private String artificerFullName;
    private String artificerCellphone;
    private String artificerWorkspaceName;
    /**
     * state is plain text, so this class enforces no set of valid states.
     */
    private String state;
    private String repairVehicle;
    private String remark;
    private List<String> diagnosticPictureUrls;
    /**
     * The required goods amount is a String while the count is an int that defaults to 0. The
     * class does not keep either in line with requiredGoodsLines, so whoever changes the lines
     * must update both values too.
     */
    private String requiredGoodsAmount;
    private int requiredGoodsCount;
    /**
     * Each required item reuses the cart's CartProductInfo type.
     */
    private List<CartProductInfo> requiredGoodsLines;
    /**
     * evaluation is null until setEvaluation runs. Any reader of it has to handle that null case.
     */
    private EvalInfo evaluation;
    /**
     * State-trail entries stay in whatever order the list was given, because nothing here sorts
     * them.
     */
    private List<RepairsOrderTrackInfo> stateTrails;


    /**
     * All list getters below return the stored list by reference, so callers share it and can
     * change it.
     */
    public int getRequiredGoodsCount() {
        return requiredGoodsCount;
    }

    public void setRequiredGoodsCount(int requiredGoodsCount) {
        this.requiredGoodsCount = requiredGoodsCount;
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

    public String getMemberFullName() {
        return memberFullName;
    }

    public void setMemberFullName(String memberFullName) {
        this.memberFullName = memberFullName;
    }

    public String getMemberCellphone() {
        return memberCellphone;
    }

    public void setMemberCellphone(String memberCellphone) {
        this.memberCellphone = memberCellphone;
    }

    public String getGoodsOrderId() {
        return goodsOrderId;
    }

    public void setGoodsOrderId(String goodsOrderId) {
        this.goodsOrderId = goodsOrderId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getArtificerWorkspaceName() {
        return artificerWorkspaceName;
    }

    public void setArtificerWorkspaceName(String artificerWorkspaceName) {
        this.artificerWorkspaceName = artificerWorkspaceName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getRepairVehicle() {
        return repairVehicle;
    }

    public void setRepairVehicle(String repairVehicle) {
        this.repairVehicle = repairVehicle;
    }

    /**
     * diagnosticPictureUrls holds the URLs as plain strings, with no format check.
     */
    public List<String> getDiagnosticPictureUrls() {
        return diagnosticPictureUrls;
    }

    public void setDiagnosticPictureUrls(List<String> diagnosticPictureUrls) {
        this.diagnosticPictureUrls = diagnosticPictureUrls;
    }

    public String getRequiredGoodsAmount() {
        return requiredGoodsAmount;
    }

    public void setRequiredGoodsAmount(String requiredGoodsAmount) {
        this.requiredGoodsAmount = requiredGoodsAmount;
    }

    public List<CartProductInfo> getRequiredGoodsLines() {
        return requiredGoodsLines;
    }

    public void setRequiredGoodsLines(List<CartProductInfo> requiredGoodsLines) {
        this.requiredGoodsLines = requiredGoodsLines;
    }

    public EvalInfo getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(EvalInfo evaluation) {
        this.evaluation = evaluation;
    }

    public List<RepairsOrderTrackInfo> getStateTrails() {
        return stateTrails;
    }

    public void setStateTrails(List<RepairsOrderTrackInfo> stateTrails) {
        this.stateTrails = stateTrails;
    }
}
