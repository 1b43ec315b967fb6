package com.calridex.yigong.middleware.entity.repairman;

import java.io.Serializable;

/**
 * An uploaded picture: name is the server file name sent back later, url shows it.
 */
public class PicInfo implements Serializable {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
