/*
 * Three values, an id, a name and a checkFlag boolean, each with a getter and setter.
 */
package com.calridex.yigong.middleware.entity.product;

import java.io.Serializable;

/**
 * A machinery category option; checkFlag is client state.
 */
public class TypeInfo implements Serializable {
    private String id;
    private String name;
    private boolean checkFlag;

    public TypeInfo() {
    }

    /**
     * Sets only name and checkFlag; id stays null until setId is called.
     */
    public TypeInfo(String name, boolean checkFlag) {
        this.name = name;
        this.checkFlag = checkFlag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
