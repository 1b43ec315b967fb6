package com.calridex.yigong.common.entity;

import java.io.Serializable;

/**
 * One entry of the app version check: the client name, the version tag, its change notes, the
 * APK download address and whether the update is forced.
 */
public class VersionInfo implements Serializable {

    private String name;
    private String tag;
    private String changes;
    private String downloadUrl;
    private boolean forceUpdateFlag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public String getChanges() {
        return changes;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean isForceUpdateFlag() {
        return forceUpdateFlag;
    }
}
