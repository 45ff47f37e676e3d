/*
 * Holds one store that can be picked: its id, name, business type, location, logo path and a
 * selection flag. It is Serializable, so a chosen store can be passed whole between screens.
 */
package com.mibetra.xinaomanager.model.bean;

import java.io.Serializable;

/**
 * 巡检时选择的门店
 */
public class StoreInfo implements Serializable {
    private String brandID;//门店id
    private String name;//门店名称
    private String sellType;//业态
    private String location;//位置
    private String storeLogoPath;//门店logo
    /**
     * Starts as false. It is read through isSelect and written through setSelect, so a list can
     * mark each store on its own without touching the others.
     */
    private boolean isSelect;//是否选中

    public String getBrandID() {
        return brandID;
    }

    public void setBrandID(String brandID) {
        this.brandID = brandID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSellType() {
        return sellType;
    }

    public void setSellType(String sellType) {
        this.sellType = sellType;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getStoreLogoPath() {
        return storeLogoPath;
    }

    public void setStoreLogoPath(String storeLogoPath) {
        this.storeLogoPath = storeLogoPath;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
