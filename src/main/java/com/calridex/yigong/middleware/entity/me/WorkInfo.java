/*
 * Describes a worker's experience and workspace as a serializable bean nested in UserInfoResponse.
 * The years string and all three lists start as an empty string and empty lists, so a fresh
 * instance returns non-null values for them, while workspaceAddress and workspaceName start null.
 */
package com.calridex.yigong.middleware.entity.me;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkInfo implements Serializable {

    private String durationOfEmployment="";//工作年限
    /**
     * getGoodSkills returns this live list, so adding to it changes this object; setGoodSkills can
     * replace it with null, losing the empty default.
     */
    private List<String> goodSkills=new ArrayList<>();//擅长技能
    /**
     * Nothing here keeps this flag consistent with the address, name or photo lists; each is set
     * on its own.
     */
    private boolean hasWorkspaceFlag;//是否有工作室
    private WorkAddressInfo workspaceAddress;//工作室地址
    private String workspaceName;//工作室名称
    private List<String> workspacePhotoUrls=new ArrayList<>();//工作室照片
    /**
     * The photo URL and photo name lists are not kept the same length or order by this class.
     */
    private List<String> workspacePhotoNames=new ArrayList<>();

    public String getDurationOfEmployment() {
        return durationOfEmployment;
    }

    public void setDurationOfEmployment(String durationOfEmployment) {
        this.durationOfEmployment = durationOfEmployment;
    }

    public List<String> getGoodSkills() {
        return goodSkills;
    }

    public void setGoodSkills(List<String> goodSkills) {
        this.goodSkills = goodSkills;
    }

    public boolean isHasWorkspaceFlag() {
        return hasWorkspaceFlag;
    }

    public void setHasWorkspaceFlag(boolean hasWorkspaceFlag) {
        this.hasWorkspaceFlag = hasWorkspaceFlag;
    }

    public WorkAddressInfo getWorkspaceAddress() {
        return workspaceAddress;
    }

    public void setWorkspaceAddress(WorkAddressInfo workspaceAddress) {
        this.workspaceAddress = workspaceAddress;
    }

    public String getWorkspaceName() {
        return workspaceName;
    }

    public void setWorkspaceName(String workspaceName) {
        this.workspaceName = workspaceName;
    }

    public List<String> getWorkspacePhotoUrls() {
        return workspacePhotoUrls;
    }

    public void setWorkspacePhotoUrls(List<String> workspacePhotoUrls) {
        this.workspacePhotoUrls = workspacePhotoUrls;
    }

    public List<String> getWorkspacePhotoNames() {
        return workspacePhotoNames;
    }

    public void setWorkspacePhotoNames(List<String> workspacePhotoNames) {
        this.workspacePhotoNames = workspacePhotoNames;
    }

}
