/*
 * Carries one user's profile as a serializable bean: account figures, contact and identity data,
 * residence and its change request, referral and payment-password flags, organisation names, and a
 * nested WorkInfo. Every field has a getter and setter that store and return the value unchanged,
 * so no validation, conversion or copying happens in this class and callers own any consistency
 * between fields.
 */
package com.calridex.yigong.middleware.entity.me;

import java.io.Serializable;
import java.util.List;

public class UserInfoResponse implements Serializable {
    
    /**
     * Balance, coupon count and points are strings, not numbers, so any arithmetic or comparison
     * needs parsing by the caller; with no initializer each stays null until set.
     */
    private String balance;
    private String usableCouponCount;
    private String point;

    private String cellphone;
    private String avatarUrl;
    private String fullName;
    private String customerLevelName;

    private ResidenceInfo residence;// 常驻住址
    /**
     * The change request id and its state are independent strings; nothing here ties them to each
     * other or to residence, so a caller updating one must update the others itself.
     */
    private String residenceChangeRequestId;
    private String residenceChangeRequestState;
    /**
     * Plain string with no allowed values enforced here.
     */
    private String state;

    /**
     * Primitive booleans default to false, so a flag that was never set reads the same as an
     * explicit false.
     */
    private boolean payPasswordSetFlag;//是否设置了支付密码
    private boolean boundReferrerFlag;//是否绑定过推荐人
    private String referralCode;//推荐码

    private String operatingCenterName;//运营中心
    private String shopName;// 所属门店

    /**
     * Both dates are plain strings; no format is parsed or checked in this class.
     */
    private String registeredDate;//注册时间
    private String approvedDate;//认证通过时间
    private String approveRemark;//认证失败时填写的失败原因
    private String idCardNo;
    /**
     * The photo URL and photo name lists are separate; this class keeps no length or order link
     * between them, and both are null until set, unlike the lists in WorkInfo, which start empty.
     */
    private List<String> idCardPhotoUrls;
    private List<String> idCardPhotoNames;
    /**
     * Like balance, an amount held as a string that callers must parse.
     */
    private String pendingIncome;
    /**
     * Null until set; a newly built WorkInfo has empty lists but a null address and name.
     */
    private WorkInfo workInfo;
    /**
     * Separate from WorkInfo's own workspacePhotoUrls; setting one never updates the other, so a
     * reader must know which of the two was filled.
     */
    private List<String> workspacePhotoUrls;
    private String collectingAccountType;
    /**
     * Defaults to false when never set.
     */
    private boolean workingFlag;

    public String getCollectingAccountType() {
        return collectingAccountType;
    }

    public void setCollectingAccountType(String collectingAccountType) {
        this.collectingAccountType = collectingAccountType;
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

    public String getCustomerLevelName() {
        return customerLevelName;
    }

    public void setCustomerLevelName(String customerLevelName) {
        this.customerLevelName = customerLevelName;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getPendingIncome() {
        return pendingIncome;
    }

    public void setPendingIncome(String pendingIncome) {
        this.pendingIncome = pendingIncome;
    }

    public String getUsableCouponCount() {
        return usableCouponCount;
    }

    public void setUsableCouponCount(String usableCouponCount) {
        this.usableCouponCount = usableCouponCount;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public ResidenceInfo getResidence() {
        return residence;
    }

    public void setResidence(ResidenceInfo residence) {
        this.residence = residence;
    }

    public String getResidenceChangeRequestId() {
        return residenceChangeRequestId;
    }

    public void setResidenceChangeRequestId(String residenceChangeRequestId) {
        this.residenceChangeRequestId = residenceChangeRequestId;
    }

    public String getResidenceChangeRequestState() {
        return residenceChangeRequestState;
    }

    public void setResidenceChangeRequestState(String residenceChangeRequestState) {
        this.residenceChangeRequestState = residenceChangeRequestState;
    }

    public String getOperatingCenterName() {
        return operatingCenterName;
    }

    public void setOperatingCenterName(String operatingCenterName) {
        this.operatingCenterName = operatingCenterName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    /**
     * Returns the stored list itself, so edits made through the returned list change this object.
     */
    public List<String> getIdCardPhotoUrls() {
        return idCardPhotoUrls;
    }

    public void setIdCardPhotoUrls(List<String> idCardPhotoUrls) {
        this.idCardPhotoUrls = idCardPhotoUrls;
    }

    public String getRegisteredDate() {
        return registeredDate;
    }

    public void setRegisteredDate(String registeredDate) {
        this.registeredDate = registeredDate;
    }

    public String getApprovedDate() {
        return approvedDate;
    }

    public void setApprovedDate(String approvedDate) {
        this.approvedDate = approvedDate;
    }

    public String getApproveRemark() {
        return approveRemark;
    }

    public void setApproveRemark(String approveRemark) {
        this.approveRemark = approveRemark;
    }

    public List<String> getWorkspacePhotoUrls() {
        return workspacePhotoUrls;
    }

    public void setWorkspacePhotoUrls(List<String> workspacePhotoUrls) {
        this.workspacePhotoUrls = workspacePhotoUrls;
    }

    public WorkInfo getWorkInfo() {
        return workInfo;
    }

    public void setWorkInfo(WorkInfo workInfo) {
        this.workInfo = workInfo;
    }

    /**
     * The is prefix follows the JavaBeans convention for booleans, which maps this getter to the
     * property payPasswordSetFlag.
     */
    public boolean isPayPasswordSetFlag() {
        return payPasswordSetFlag;
    }

    public void setPayPasswordSetFlag(boolean payPasswordSetFlag) {
        this.payPasswordSetFlag = payPasswordSetFlag;
    }

    public boolean isBoundReferrerFlag() {
        return boundReferrerFlag;
    }

    public void setBoundReferrerFlag(boolean boundReferrerFlag) {
        this.boundReferrerFlag = boundReferrerFlag;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public List<String> getIdCardPhotoNames() {
        return idCardPhotoNames;
    }

    public void setIdCardPhotoNames(List<String> idCardPhotoNames) {
        this.idCardPhotoNames = idCardPhotoNames;
    }

    public boolean isWorkingFlag() {
        return workingFlag;
    }

    public void setWorkingFlag(boolean workingFlag) {
        this.workingFlag = workingFlag;
    }
}
