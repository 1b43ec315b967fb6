/*
 * Pairs a type code with a display name and a checked flag. It does not implement Serializable, so
 * Java serialization of it, or of any object holding it in a field, fails.
 */
package com.calridex.yigong.middleware.entity.order;

/**
 * An option of the after-sale dialogs (type or reason); checkFlag is client state.
 */
public class TypeInfo {
    private String type;
    private String name;
    private boolean checkFlag;

    public TypeInfo() {
    }

    /**
     * Leaves checkFlag false, so options built this way start unchecked.
     */
    public TypeInfo(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(boolean checkFlag) {
        this.checkFlag = checkFlag;
    }

}
