/*
 * Generic id-and-name item with a selection flag. It is reused for floor areas, store types and
 * other option lists, so code that uses it must tell from context which kind a list holds.
 */
package com.mibetra.xinaomanager.model.bean;

/**
 * id 和名称: 楼层区域、门店类型、巡检类目、问题区域等
 */
public class XunjianLocationInfo {
    private String locationId;//id
    private String locationName;//名称
    /**
     * Defaults to false and is changed only through setSelect.
     */
    private boolean isSelect;//是否选中

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
