/*
 * Describes one machine listing: id, name, a cover image, category, brand, model and model-type
 * names, a price, a contact cellphone, a description, a video and display images. Category, brand
 * and model are carried as names only, not as ids or MacBrandInfo and MacModelInfo objects, so
 * they cannot be joined to those entities by id.
 */
package com.calridex.yigong.middleware.entity.product;

import java.io.Serializable;
import java.util.List;

public class MacInfo implements Serializable {
    private String id;
    private String name;
    private String image;
    private String machineryCategoryName;
    private String machineryBrandName;
    private String machineryModelName;
    private String machineryModelTypeName;
    /**
     * Held as a string rather than a number, so no arithmetic or numeric comparison happens on it
     * here, and any text the source sends is kept.
     */
    private String price;
    private String cellphone;
    private String description;
    private String displayVideo;
    /**
     * The getter hands back this stored list itself, so edits to it change this listing.
     */
    private List<String> displayImages;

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

    public String getImage() {
        return image;
    }
    public String getMachineryCategoryName() {
        return machineryCategoryName;
    }
    public String getMachineryBrandName() {
        return machineryBrandName;
    }
    public String getMachineryModelName() {
        return machineryModelName;
    }
    public String getMachineryModelTypeName() {
        return machineryModelTypeName;
    }
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDisplayVideo() {
        return displayVideo;
    }
    public List<String> getDisplayImages() {
        return displayImages;
    }
}
