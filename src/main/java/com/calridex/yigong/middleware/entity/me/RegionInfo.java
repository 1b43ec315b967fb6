/*
 * Holds one region node; parentId names the node one level up, and type names the level as a plain
 * string. Nothing here checks that a parent exists or that the type is one of the known levels.
 */
package com.calridex.yigong.middleware.entity.me;

import java.io.Serializable;

/**
 * A region (province, city, county or street), as region/list-by-type returns it.
 */
public class RegionInfo implements Serializable {
    private String id;
    private String name;
    private String type;
    private String parentId;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

}
