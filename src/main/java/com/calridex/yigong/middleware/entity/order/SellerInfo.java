/*
 * Describes a seller: id, name, cellphone and telephone numbers, and an address held as a
 * ResidenceInfo.
 */
package com.calridex.yigong.middleware.entity.order;

import com.calridex.yigong.middleware.entity.me.ResidenceInfo;
import java.io.Serializable;

public class SellerInfo implements Serializable {
    private String id;
    private String name;
    private String cellphone;
    private String telephone;
    /**
     * Typed as ResidenceInfo, so a WorkAddressInfo, which extends it, can also be stored here. The
     * field is null until setAddress is called, and the setter keeps the instance it was passed
     * rather than a copy.
     */
    private ResidenceInfo address;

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

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public ResidenceInfo getAddress() {
        return address;
    }

    public void setAddress(ResidenceInfo address) {
        this.address = address;
    }

}
