/*
 * Named group holding a list of MacBrandInfo entries together with a checkFlag boolean.
 */
package com.calridex.yigong.middleware.entity.product;

import java.util.List;

public class MacTypeInfo {
    private String name;
    private List<MacBrandInfo> dataList;

    /**
     * checkFlag is a primitive boolean, so it reads false until setCheckFlag(true) is called. It
     * is stored apart from dataList and does not change it.
     */
    private boolean checkFlag;

    public boolean isCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(boolean checkFlag) {
        this.checkFlag = checkFlag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<MacBrandInfo> getDataList() {
        return dataList;
    }

    public void setDataList(List<MacBrandInfo> dataList) {
        this.dataList = dataList;
    }
}
