/*
 * Serializable node of a category tree: id, name, icon and parentId describe the node, and
 * children holds nodes of this same class, so a whole tree nests inside one object. The two
 * booleans, showFlag and sameFlag, start false.
 */
package com.calridex.yigong.middleware.entity.product;

import java.io.Serializable;
import java.util.List;

public class ProductTypeInfo implements Serializable {
    private String id;
    private String name;
    private String icon;
    private String parentId;
    /**
     * Null until setChildren is called, which keeps the very list passed in rather than a copy.
     */
    private List<ProductTypeInfo> children;
    private boolean showFlag;
    private boolean sameFlag;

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

    public String getIcon() {
        return icon;
    }
    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public List<ProductTypeInfo> getChildren() {
        return children;
    }

    public void setChildren(List<ProductTypeInfo> children) {
        this.children = children;
    }

    public boolean isShowFlag() {
        return showFlag;
    }

    public void setShowFlag(boolean showFlag) {
        this.showFlag = showFlag;
    }

    public boolean isSameFlag() {
        return sameFlag;
    }

    public void setSameFlag(boolean sameFlag) {
        this.sameFlag = sameFlag;
    }

}
